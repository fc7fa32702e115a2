package com.pelmelin.cdm.exts

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * 判断是浮点数是否为整数
 */
fun Double.isWholeNumber(): Boolean {
    // Splits the decimal string on the dot; 3.0 gives "0" and yields true, 2.5 gives "5" and
    // yields false.
    return try {
        this.toString().split("\\.".toRegex())[1].toInt() == 0
    } catch (e: Exception) {
        // Exponent forms such as 1.0E10 leave a fraction part that toInt cannot parse, so they
        // land here and return false.
        false
    }
}

/**
 * Passing -1 clears the left drawable; any other id is loaded from resources with no theme.
 */
fun TextView.setLeftDrawableRes(@DrawableRes id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(if (id == -1) null else ResourcesCompat.getDrawable(resources, id, null), null, null, null)
}
