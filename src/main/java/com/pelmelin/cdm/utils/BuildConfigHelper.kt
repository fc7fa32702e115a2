/*
 * Build-flavor checks; as written, both isOnlineBuild and isOfflineBuild return false.
 */
package com.pelmelin.cdm.utils

object BuildConfigHelper {
    fun isOnlineBuild(): Boolean {
        return !"Online".equals("Online", true)
    }

    fun isOfflineBuild(): Boolean {
        return false
    }
}
