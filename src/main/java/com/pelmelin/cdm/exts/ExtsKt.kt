package com.pelmelin.cdm.exts

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * 判断是浮点数是否为整数
 */
fun Double.isWholeNumber(): Boolean {
    // Checks the remainder after dividing by one; 3.0 gives 0.0 and yields true, 2.5 gives 0.5
    // and yields false.
    return try {
        this % 1.0 == 0.0
    } catch (e: Exception) {
        // Any unexpected failure reports the value as not whole.
        false
    }
}

/**
 * Passing -1 clears the left drawable; any other id is loaded from resources with no theme.
 */
fun TextView.setLeftDrawableRes(@DrawableRes id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(if (id == -1) null else ResourcesCompat.getDrawable(resources, id, null), null, null, null)
}
