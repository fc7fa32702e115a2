package com.pelmelin.cdm.constant

/************************************************************
 * 路由动态地址
 *
 * @Package com.pelmelin.cdm.constant
 *
 ************************************************************/

/**
 * MainActivity地址
 */
const val PATH_MAIN = "/path/activity/main"

/**
 * GuideActivity 地址
 */
const val PATH_GUIDE = "/path/activity/guide"
