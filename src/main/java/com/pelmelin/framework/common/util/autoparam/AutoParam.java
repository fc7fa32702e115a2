package com.pelmelin.framework.common.util.autoparam;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled from the intent extras or fragment arguments under this key (the field's name
 * when no key is given), and kept in the saved state.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoParam {
    String key() default "";
}
