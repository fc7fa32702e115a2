/*
 * Wraps the WeChat open SDK. registerApp2 creates the shared IWXAPI and registers the app, and
 * every method that sends a request uses that static api, so registerApp2 must run first. Path
 * builders assemble mini-program page paths with query parameters and the device's unique id;
 * launchMiniProgram opens a page, while shareMiniProgram and shareWebpage send share messages.
 * Mini-program shares take a thumbnail from a Glide-loaded image or a bundled cover, scale it to
 * 350x280 and keep it under a byte limit with compressBitmap before sendMiniProgramMessage sends
 * it.
 */
package com.pelmelin.cdm.utils;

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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class WeChatHelper {
    /**
     * Page paths inside the mini program; the builders below append query strings to them.
     */
    private static String pricelistPath = "pages/pricelist/index";
    private static String servicePath = "pages/service/index";
    private static String stationPath = "pages/station/index";
    private static String activeSharePath = "pages/activeshare/index";
    private static String readEwmPath = "pages/readewm/index?url=";

    /**
     * 微信相关
     */
    private static IWXAPI api;

    /**
     * 发送微信认证请求
     */
    public static boolean sendAuthRequest() {
        // Needs registerApp2 first, since api is null until then; the response arrives later
        // through the SDK, and state is sent back with it.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_user_auth";
        return api.sendReq(req);
    }

    /**
     * 压缩图片
     */
    public static byte[] compressBitmap(Bitmap image, int maxThumbLen) {
        // Starts with a PNG at quality 100 and switches to JPEG only if that is at least
        // maxThumbLen KB.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.PNG, options, baos);
        // Each pass lowers quality by 10, so the last pass uses 20 and the result may still be
        // over the limit. Example with maxThumbLen 128: the limit is 131072 bytes, and a
        // 200000-byte PNG is re-encoded as JPEG at 100, then 90, until a result is below 131072 or
        // quality 20 has been tried.
        while (baos.toByteArray().length >= maxThumbLen * 1024 && options != 10) {
            // 清空baos
            baos.reset();
            // 压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * 优惠活动分享 微信小程序路径
     */
    public static String getActivityUrl(String activeId) {
        // The activity id is appended as given, without encoding.
        StringBuilder path = new StringBuilder(activeSharePath + "?ActivityId=" + activeId);
        // Example: activeId 7 gives pages/activeshare/index?ActivityId=7&imei= followed by the
        // device id.
        path.append("&imei=").append(DeviceUtils.getUniqueDeviceId());
        return path.toString();
    }

    /**
     * 油价公示 微信小程序路径
     */
    public static String getPriceListUrl(String stationLng, String stationLat, String code) {
        StringBuilder priceListPath = new StringBuilder();
        // Values go in unencoded and in this fixed order; StringBuilder writes a null argument as
        // the text null.
        priceListPath.append(pricelistPath)
                .append("?stationLng=").append(stationLng)
                .append("&stationLat=").append(stationLat)
                .append("&areaCode=").append(code)
                .append("&imei=").append(DeviceUtils.getUniqueDeviceId());
        return priceListPath.toString();
    }

    /**
     * 阅读二维码文字信息 微信小程序路径
     */
    public static String getReadEwmUrl(String url) {
        // The argument is appended unencoded; for example, abc gives pages/readewm/index?url=abc.
        return readEwmPath + url;
    }

    /**
     * 设备详情 微信小程序路径
     */
    public static String getServiceUrl(String appId, String areaCode, String appCode) {
        StringBuilder servicePath1 = new StringBuilder();
        // Same pattern: fixed key order, raw values, and the device id last as imei.
        servicePath1.append(servicePath)
                .append("?appId=").append(appId)
                .append("&areaCode=").append(areaCode)
                .append("&appCode=").append(appCode)
                .append("&imei=").append(DeviceUtils.getUniqueDeviceId());
        return servicePath1.toString();
    }

    /**
     * 加油站 微信小程序路径
     */
    public static String getStationUrl(String stationLng, String stationLat, String stationInfoId, String activeId, String areaCode) {
        StringBuilder stationPath1 = new StringBuilder();
        stationPath1.append(stationPath)
                .append("?stationLng=").append(stationLng)
                .append("&stationLat=").append(stationLat)
                .append("&stationInfoId=").append(stationInfoId)
                .append("&imei=").append(DeviceUtils.getUniqueDeviceId())
                .append("&areaCode=").append(areaCode);
        // ActivityId comes last and only for a non-empty activeId; null or empty leaves it out.
        if (!TextUtils.isEmpty(activeId))
            stationPath1.append("&ActivityId=").append(activeId);
        return stationPath1.toString();
    }

    /**
     * 跳转微信小程序
     */
    public static boolean launchMiniProgram(String userName, String path) {
        // A null or empty user name returns false before api is touched; a null path is sent as an
        // empty string.
        if (TextUtils.isEmpty(userName))
            return false;

        if (path == null)
            path = "";
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页

        if ("YOUR_MINI_PROGRAM_ID".equals(userName))
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        else
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版

        // The return value says whether the SDK accepted the request, not whether the page opened.
        return api.sendReq(req);
    }

    public static void registerApp2(final Context context) {
        //注册应用到微信
        final String appId = "YOUR_WECHAT_APP_ID";

        // The third argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(context, appId, true);

        // The result is kept so the refresh broadcast below registers again only when this first
        // attempt failed.
        boolean registered = api.registerApp(appId);
        if (registered)
            Timber.d("注册微信api成功");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                Timber.d("注册微信api成功");
                if (!registered)
                    api.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 分享微信小程序
     */
    public static void shareMiniProgram(final String path, final String imgUrl, final String title, final String desc, final IDialog shareDialog) {
        // The dialog is dismissed after sending, both on the no-URL path and on both Glide
        // outcomes.
        if (shareDialog != null)
            shareDialog.show();

        // With no image URL the bundled cover is used at once; otherwise the send happens inside
        // Glide's callback after the load.
        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap defaultThumb = BitmapFactory.decodeResource(Config.getContext().getResources(), R.mipmap.ic_share_cover);
            // Every thumbnail is scaled to 350x280 before compression, so the byte limit applies
            // to an image of that size.
            Bitmap smallerBitmap = Bitmap.createScaledBitmap(defaultThumb, 350, 280, true);  // 固定压缩成350*280
            defaultThumb.recycle();

            byte[] thumb = compressBitmap(smallerBitmap, 128);

            sendMiniProgramMessage(path, title, desc, thumb);
            if (shareDialog != null)
                shareDialog.dismiss();
        } else {
            // Hardware bitmaps are disallowed so the loaded pixels can be read for scaling and
            // compression.
            ImageLoaderHelper.getInstance().glideWith(Config.getContext()).asBitmap().load(imgUrl).disallowHardwareConfig().into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap smallerBitmap = Bitmap.createScaledBitmap(resource, 350, 280, true);   // 固定压缩成350*280
                    resource.recycle();

                    byte[] thumb = compressBitmap(smallerBitmap, 128);

                    sendMiniProgramMessage(path, title, desc, thumb);
                    if (shareDialog != null)
                        shareDialog.dismiss();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    // A failed load falls back to the bundled cover, so the share is still sent.
                    Bitmap defaultThumb = BitmapFactory.decodeResource(Config.getContext().getResources(), R.mipmap.ic_share_cover);
                    Bitmap smallerBitmap = Bitmap.createScaledBitmap(defaultThumb, 350, 280, true);  // 固定压缩成350*280
                    defaultThumb.recycle();

                    byte[] thumb = compressBitmap(smallerBitmap, 128);

                    sendMiniProgramMessage(path, title, desc, thumb);
                    if (shareDialog != null)
                        shareDialog.dismiss();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * 分享小程序给微信
     *
     * @param path  分享的网页地址 <br></>
     * @param title 网页标题 <br></>
     * @param desc  网页描述 <br></>
     * @param thumb 位图 <br></>
     * @return 是否分享成功
     */
    public static boolean sendMiniProgramMessage(String path, String title, String desc, byte[] thumb) {
        // Only a null thumbnail is rejected; compressBitmap never returns null, so shares built in
        // this class pass this check.
        if (thumb == null) {
            Config.getUIProvider().createToast().show("分享图片不能为空");
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The same path serves as both the fallback web URL and the mini-program page path.
        miniProgramObj.webpageUrl = path;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        miniProgramObj.path = path;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, which the SDK returns with the
        // response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0;
        return api.sendReq(req);
    }

    /**
     * 分享网页
     */
    public static void shareWebpage(String url, String title, String desc) {
        // Sends a web link with the launcher icon as thumbnail, under the same 128 KB limit
        // (131072 bytes); the send result is ignored.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        Bitmap bitmap = BitmapFactory.decodeResource(Config.getContext().getResources(), R.mipmap.ic_launcher);// 位图
        msg.thumbData = compressBitmap(bitmap, 128);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0; // WXSceneSession  是分享到好友会话，WXSceneTimeline 是分享到朋友圈，WXSceneFavorite 是收藏

        api.sendReq(req);
    }

}
