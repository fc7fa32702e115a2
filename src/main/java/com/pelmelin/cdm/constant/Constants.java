/*
 * Holds shared string constants: preference and cache keys, web page addresses, Android package
 * names and an image-processing suffix. Fields of an interface are implicitly public static final,
 * so every value here is a compile-time constant. Code that refers to them may have the values
 * inlined at compile time.
 */
package com.pelmelin.cdm.constant;

public interface Constants {

    // 维护公告标志位
    String KEY_ALTER_NOTICE = "alter_notice";

    /**
     * These page addresses share one host and path and differ only in the route after the hash.
     */
    String URL_AGREEMENT = "http://prod.app.example/activity/#/agreement";
    String URL_PRIVACY = "http://prod.app.example/activity/#/privacy";
    String URL_PROBLEM = "http://prod.app.example/activity/#/problem";
    String URL_RECOMMEND_FRIEND = "http://prod.app.example/activity/?um_chnnl=share&um_from_appkey=YOUR_UMENG_APP_KEY#/zhaozlink?linkId=usr171iuj8dvl9f4";
    String URL_ABOUT_US = "http://prod.app.example/activity/#/aboutus";
    String URL_UNREGISTER = "http://prod.app.example/activity/#/cancellation";
    String URL_TUCAO = "http://prod.app.example/activity/#/debunkdesc";
    String URL_COUPON_RULE = "http://prod.app.example/activity/#/couponRule";
    // APP sp 
    String KEY_VERSION = "versionCode";
    String KEY_USER = "user_info";
    //首页引导key
    String KEY_SHOW_MAIN_GUIDE = "key_show_main_guide";
    // 推送
    // 活动ID
    String PUSH_ACTIVITY_ID = "activityId";

    /**
     * Android application package names, kept as plain strings.
     */
    String ALI_PAY_PKG ="com.eg.android.AlipayGphone";
    String WECHAT_PKG="com.tencent.mm";

    /**
     * Both suffixes hold the same text, which asks for images resized to width 800 and converted
     * to jpg. Changing one does not change the other.
     */
    String OSS_QUALITY ="/resize,w_800/auto-orient,0/format,jpg",
            OSS_SHARE_QUALITY ="/resize,w_800/auto-orient,0/format,jpg";



    //缓存城市
    String KEY_CACHE_CITY_LIST = "cache_city_list";

    //缓存切换城市列表
    String KEY_CACHE_HISTROY_CITY = "cache_histroy_city";
    
    //注册-同意用户协议
    String KEY_AGREE_USE ="key_agree_use";
}
