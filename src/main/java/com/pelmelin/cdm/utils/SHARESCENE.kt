package com.pelmelin.cdm.utils

/**
 * Where a WeChat share goes: a chat (0) or the moments timeline (1), the codes the H5 pages send.
 */
enum class SHARESCENE(val code: Int) {
    WX_SCENE_SESSION(0),
    WX_SCENE_TIMELINE(1);

    companion object {
        /**
         * An unknown code shares to a chat.
         */
        fun fromCode(code: Int): SHARESCENE {
            return values().firstOrNull { it.code == code } ?: WX_SCENE_SESSION
        }
    }
}
