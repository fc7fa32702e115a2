/*
 * Receives the path of entities chosen in the picker, one per level.
 */
package com.caldano.android.dialogs.multilevel;

import java.util.List;

public interface OnConfirmCallback<T extends INamedEntity> {
    void onConfirm(List<T> entities);

}
