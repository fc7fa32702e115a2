/*
 * Item shown in a picker level under the name it returns.
 */
package com.caldano.android.dialogs.multilevel;

import java.io.Serializable;

public interface INamedEntity extends Serializable {
    String _getDisplayName_();
}
