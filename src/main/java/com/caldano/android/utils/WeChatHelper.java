/*
 * Wraps the WeChat open SDK: registerWeChat creates the shared api handle, and every send goes
 * through it. The get...Url methods build mini-program page paths with query strings, and
 * launchMiniProgram opens a page directly. shareMiniProgram loads a cover image, shrinks it with
 * compressThumb and passes the bytes to sendMiniProgramMessage, which sends the share to a chat
 * session.
 */
package com.caldano.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.caldano.android.R;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.ui.dialog.i.IDialog;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class WeChatHelper {

    //小程序path
    private static String servicePagePath = "pages/service/index";
    /**
     * Each page path is the prefix before "?" in the matching get...Url method and is not
     * reassigned anywhere in this class.
     */
    private static String pricelistPagePath = "pages/pricelist/index";
    private static String stationPagePath = "pages/station/index";
    private static String activeSharePagePath = "pages/activeshare/index";

    /**
     * Shared by launchMiniProgram and sendMiniProgramMessage and assigned only in registerWeChat,
     * so calling either sender before registration throws NullPointerException.
     */
    private static IWXAPI api;


    //注册
    public static void registerWeChat(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        final boolean registered = api.registerApp("YOUR_WECHAT_APP_ID");
        if (registered)
            Timber.a("注册微信api成功");
        //将应用注册到微信
        context.registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Timber.a("注册微信api成功");
                        // The registration is retried on each refresh broadcast only when the
                        // first registerApp call returned false; after a successful first call the
                        // broadcast only logs.
                        if (!registered)
                            api.registerApp("YOUR_WECHAT_APP_ID");
                    }
                },
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        );
    }

    /**
     * 拉起小程序
     */
    public static boolean launchMiniProgram(String usrName, String path) {
        // A null or empty mini-program id returns false at once without sending anything.
        if (TextUtils.isEmpty(usrName))
            return false;

        // A null path becomes "", so the request carries an empty page path rather than null.
        if (path == null)
            path = "";

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = usrName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        return api.sendReq(req);
    }

    //打开服务中心
    public static String getServiceUrl(String shareCode, String licenseNo, String distributeId) {
        // Values are joined with no URL encoding, and a null argument becomes the text "null";
        // parameters appear in the order appId, areaCode, appCode, imei.
        return servicePagePath + "?appId=" + shareCode
                + "&areaCode=" + licenseNo
                + "&appCode=" + distributeId
                + "&imei=" + DeviceUtils.c();
    }

    //打开电子价目表
    public static String getPricelistUrl(String lng, String lat, String stationInfoId) {
        return pricelistPagePath + "?stationLng=" + lng
                + "&stationLat=" + lat
                + "&areaCode=" + stationInfoId
                + "&imei=" + DeviceUtils.c();
    }

    //打开充电站
    public static String getStationUrl(String stationLng, String stationLat, String stationInfoId, String activityId) {
        // For example getStationUrl("120.1", "30.2", "7", null) gives
        // pages/station/index?stationLng=120.1&stationLat=30.2&stationInfoId=7&imei= followed by
        // the value of DeviceUtils.c().
        String url = stationPagePath + "?stationLng=" + stationLng
                + "&stationLat=" + stationLat
                + "&stationInfoId=" + stationInfoId
                + "&imei=" + DeviceUtils.c();
        // The ActivityId pair is added only when activityId is non-empty, so a null or "" id
        // leaves it out.
        if (!TextUtils.isEmpty(activityId)) {
            url += "&ActivityId=" + activityId;
        }
        return url;
    }

    //打开活动分享
    public static String getActivityShareUrl(String ActivityId) {
        // ActivityId is appended as is, so a % inside it is kept literally.
        String url = activeSharePagePath + "?ActivityId=" + ActivityId + "&imei=" + DeviceUtils.c();
        return url;
    }

    /**
     * @param usrName 小程序页面路径
     * @param url     分享封面图片地址，为空时使用应用图标
     */
    public static void shareMiniProgram(String usrName, String url, String title, String description, IDialog mDialog) {
        // The dialog is shown first and dismissed in each branch that sends; the empty override i
        // leaves it open.
        mDialog.show();
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().with(Config.getContext()).f().D0(url).L0().X(300, 300).u0(
                    new CustomTarget<Bitmap>() {
                        @Override
                        public void b(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The loaded bitmap is shrunk toward 128 KB before sending, and
                            // usrName is passed on as the page path of the share.
                            sendMiniProgramMessage(usrName, title, description, compressThumb(resource, 128));
                            mDialog.dismiss();
                        }

                        @Override
                        public void i(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void e(@Nullable Drawable errorDrawable) {
                            // e falls back to the launcher icon as the cover, so the share still
                            // goes out with the same title and description.
                            Bitmap bitmap = BitmapFactory.decodeResource(Config.getContext().getResources(), R.mipmap.ic_launcher);
                            sendMiniProgramMessage(usrName, title, description, compressThumb(bitmap, 128));
                            mDialog.dismiss();
                        }
                    }
            );
        } else {
            // With no cover URL the launcher icon is used at once and no image load is started.
            Bitmap bitmap = BitmapFactory.decodeResource(Config.getContext().getResources(), R.mipmap.ic_launcher);
            sendMiniProgramMessage(usrName, title, description, compressThumb(bitmap, 128));
            mDialog.dismiss();
        }
    }

    /**
     * Encodes first as lossless PNG; only when that exceeds MAX_SIZE_INT_KB kilobytes does it
     * switch to JPEG at falling quality.
     */
    public static byte[] compressThumb(Bitmap bitmap, int MAX_SIZE_INT_KB) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The loop encodes at quality 100, 90 and so on down to 20, stopping when the output fits
        // or options reaches 10; if even quality 20 is too large, those bytes are returned.
        int options = 100;
        // The size is compared in bytes, so anything above the limit is re-encoded.
        while (baos.toByteArray().length > MAX_SIZE_INT_KB * 1024 && options != 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    //分享小程序
    public static boolean sendMiniProgramMessage(String webpageUrl, String title, String description, byte[] miniProImg) {
        // compressThumb always returns an array, so only a direct caller passing null reaches this
        // toast and false result.
        if (miniProImg == null) {
            Config.getUiProvider().getToaster().show("分享图片不能为空");
            return false;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;         // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;     // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序id
        // The same string fills webpageUrl and path, so a path built by a get...Url method serves
        // both fields.
        miniProgramObj.path = webpageUrl;            // 小程序页面路径

        WXMediaMessage mMediaMessage = new WXMediaMessage(miniProgramObj);
        mMediaMessage.title = title;                                             // 小程序消息title
        mMediaMessage.description = description;                                                    // 小程序消息desc
        mMediaMessage.thumbData = miniProImg;
        // 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction id, so two shares started in
        // the same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        return api.sendReq(req);
    }
}
