package com.pelmelin.cdm.utils

/**
 * Where a WeChat share goes: a chat or the timeline. The code is the one a web page passes to the
 * share bridge.
 */
enum class SHARESCENE(val code: Int) {
    WX_SCENE_SESSION(0),
    WX_SCENE_TIMELINE(1);

    companion object {
        /** An unknown code shares to a chat, WeChat's default scene. */
        fun fromCode(code: Int): SHARESCENE = values().firstOrNull { it.code == code } ?: WX_SCENE_SESSION
    }
}
