/*
 * Turns a list of jump configuration entries into one outward jump. Each entry's skip type picks
 * one of four slots: app package, WeChat mini program, Alipay mini program or official account
 * name. When a type repeats, later entries overwrite earlier ones. jumpByAppSkipTypes tries the
 * slots in a fixed order: launch the installed app, open the WeChat mini program, open the Alipay
 * mini program, open the store page for the package, and finally show a dialog that offers to copy
 * the official account name. getJumpButtonText fills the same slots from the station detail
 * entries and picks a label in a similar order, so the button text matches the jump the user will
 * get.
 */
package com.pelmelin.cdm.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.v3.MessageDialog;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.framework.common.Config;
import com.umeng.umcrash.UMCrash;

import java.util.List;

import timber.log.Timber;

public class JumpUtil {

    /**
     * 获取应用启动Intent
     */
    public static Intent getLaunchIntent(final String packageName) {
        // Returns null instead of an intent when the package has no launcher activity, which
        // covers an empty name and a package that is not installed, so callers must check for
        // null.
        String launcherActivityName = getLauncherActivityName(packageName);
        if (isBlank(launcherActivityName)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(packageName, launcherActivityName);
        // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than on top of the
        // caller's back stack.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 获取 Launcher 启动的 Activity
     */
    private static String getLauncherActivityName(final String pkg) {
        // An empty package gives an empty result, which getLaunchIntent treats as blank.
        if (TextUtils.isEmpty(pkg)) return "";
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Limiting the query to pkg returns only that package's launcher entries; if there are
        // several, the first one is used.
        intent.setPackage(pkg);
        List<ResolveInfo> info = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0);
        return info == null || info.size() == 0 ? "" : info.get(0).activityInfo.name;
    }

    /**
     * 获取包是否可用
     */
    private static boolean isPackageEnabled(final String packageName) {
        // Blank names are rejected before the lookup. A package that is not installed raises
        // NameNotFoundException and also gives false, so false means either missing or disabled.
        if (isBlank(packageName)) return false;
        PackageManager packageManager = Utils.getApp().getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (final PackageManager.NameNotFoundException ignore) {
            return false;
        }
    }

    /**
     * Unlike TextUtils.isEmpty, this also treats a string of only whitespace as blank. For
     * example, "  " gives true, while " a" gives false once the loop reaches the second character.
     */
    private static boolean isBlank(String s) {
        if (s == null) return true;
        boolean whitespace = true;
        int length = s.length();
        for (int i = 0; i < length; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                whitespace = false;
                break;
            }
        }
        return whitespace;
    }

    /**
     * 按跳转配置依次尝试打开app、微信小程序、支付宝小程序、应用商店或公众号
     */
    public static void jumpByAppSkipTypes(AppCompatActivity context, List<AppSkipTypeData> appSkipTypes) {
        // A null or empty list shows the failure toast and returns without trying any jump.
        if (appSkipTypes == null || appSkipTypes.isEmpty()) {
            Config.getUIProvider().createToast().show("获取信息失败");
            return;
        }

        String packageName = null;
        String miniWeChat = null;
        String miniAlipay = null;
        String officialAccountName = null;

        // Entries with a null or empty skipType are skipped, and so are types that findTypeByValue
        // does not recognise. The last entry of a type wins: two TYPE_ANDROID entries leave
        // packageName holding the second link.
        for (int i = 0; i < appSkipTypes.size(); i++) {
            AppSkipTypeData response = appSkipTypes.get(i);
            if (response == null || TextUtils.isEmpty(response.getSkipType())) {
                continue;
            }
            APPTYPE.APP_JUMP_TYPE appJumpType = APPTYPE.APP_JUMP_TYPE.findTypeByValue(response.getSkipType());
            if (appJumpType != null) {
                switch (appJumpType) {
                    case TYPE_ANDROID:
                        packageName = response.getSkipLink();
                        break;
                    case TYPE_LITE:
                        miniWeChat = response.getSkipLink();
                        break;
                    case ALI_TYPE_LITE:
                        miniAlipay = response.getSkipLink();
                        break;
                    case TYPE_PUBLIC:
                        officialAccountName = response.getSkipLink();
                        break;
                }
            }

        }

        //跳包
        if (!TextUtils.isEmpty(packageName)) {
            // The app is launched directly only if it is installed, enabled and has a launcher
            // activity. If startActivity throws, the failure is logged to UMCrash and the flow
            // continues to the mini program and store steps instead of returning.
            Timber.d("Android链接:%s", packageName);
            if (isPackageEnabled(packageName)) {
                Intent intent = JumpUtil.getLaunchIntent(packageName);
                if (intent != null) {
                    try {
                        context.startActivity(intent);
                        Timber.d("打开包名%s->app成功", packageName);
                        return;
                    } catch (Exception e) {
                        UMCrash.generateCustomLog(packageName, "open package error");
                        Timber.d("打开app失败了%s", e.getMessage());
                    }
                }
            }
        }

        //跳微信小程序
        if (!TextUtils.isEmpty(miniWeChat)) {
            Timber.d("小程序链接:%s", miniWeChat);
            // This step runs only when the WeChat package is installed and enabled. Any exception
            // while opening the mini program falls through to the later options.
            if (isPackageEnabled("com.tencent.mm")) {
                try {
                    String link = null;
                    // For the fixed id that shareMiniProgram also opens, a home link is built from
                    // the stored user, with "用户_<id>" as the name when the nickname is empty. For
                    // any other id, or when no user is stored, link stays null.
                    if ("YOUR_MINI_PROGRAM_ID".equals(miniWeChat)) {
                        UserInfoBean userInfo = LoginHelper.getInstance().getUserInfo();
                        if (userInfo != null) {
                            String userName = "";
                            if (TextUtils.isEmpty(userInfo.getNickName())) {
                                userName = String.format("用户_%s", userInfo.getId());
                            } else {
                                userName = userInfo.getNickName();
                            }
                            link = AppShareLink.buildHomeLink(userInfo.getPhone(), userInfo.getPortrait(), userName);
                        }
                    }
                    WXHelper.Companion.openMiniProgram(miniWeChat, link);
                    return;

                } catch (Exception e) {
                    Timber.d("打开小程序失败了%s", e.getMessage());
                }
            } else {
                // Without WeChat, the install-WeChat toast ends the flow only if no Alipay id,
                // account name or package is set; otherwise the later steps still run.
                if (TextUtils.isEmpty(miniAlipay) &&
                        TextUtils.isEmpty(officialAccountName) &&
                        TextUtils.isEmpty(packageName)) {
                    Config.getUIProvider().createToast().show("请先安装微信");
                    return;
                }
            }
        }

        //跳转支付宝小程序
        if (!TextUtils.isEmpty(miniAlipay)) {
            Timber.d("小程序链接:%s", miniAlipay);
            if (isPackageEnabled("com.eg.android.AlipayGphone")) {
                try {
                    String urlStr = "alipays://platformapi/startapp?appId=" + miniAlipay;
                    Uri uri = Uri.parse(urlStr);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without Alipay, its toast ends the flow only if neither an account name nor a
                // package remains to try.
                if (TextUtils.isEmpty(officialAccountName) && TextUtils.isEmpty(packageName)) {
                    Config.getUIProvider().createToast().show("请先安装支付宝");
                    return;
                }
            }
        }


        //跳应用商店
        if (!TextUtils.isEmpty(packageName)) {
            // This step is reached when a package is set but its app could not be launched,
            // because it is not installed, is disabled or failed to start. The step always
            // returns, so the account dialog appears only if the store intent itself throws.
            try {
                String destinationUrl = "market://details?id=" + packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(destinationUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                showOfficialAccountDialog(context, officialAccountName);
            }
            return;
        }

        // Last fallback, reached when no package was configured. It shows the account dialog, or
        // the failure toast if the account name is empty too.
        showOfficialAccountDialog(context, officialAccountName);

    }

    /**
     * 带上当前登录用户信息打开小程序,未登录时提示登录
     */
    public static void shareMiniProgram(String userId, String title) {
        // Login requires both a stored phone and an openId. The user is then read again through
        // getUserInfo, which parses the saved JSON.
        if (LoginHelper.getInstance().isLoggedIn()) {
            UserInfoBean userInfo = LoginHelper.getInstance().getUserInfo();
            String userName = "";
            if (TextUtils.isEmpty(userInfo.getNickName())) {
                userName = String.format("用户_%s", userInfo.getId());
            } else {
                userName = userInfo.getNickName();
            }
            // The link carries the user's phone, portrait and display name plus userId and title,
            // and is opened on the same fixed id that jumpByAppSkipTypes handles specially.
            String link = AppShareLink.buildHomeLinkWithOrder(
                    userInfo.getPhone(),
                    userInfo.getPortrait(),
                    userName,
                    userId, title);
            WXHelper.Companion.openMiniProgram("YOUR_MINI_PROGRAM_ID", link);
        } else {
            Config.getUIProvider().createToast().show("检测到当前未登录,请登录后使用该功能");
        }

    }

    /**
     * 获取 底部按钮 文本
     *
     * @param charging             为 true 时直接返回扫码启动文本
     * @param operateName          运营商名称
     * @param appSkipTypeResponses 跳转配置
     */
    public static String getJumpButtonText(boolean charging, String operateName,
                                           List<StationDetailBean.ActivityFeeListBean.AppSkipTypeResponseListBean> appSkipTypeResponses) {
        // When charging is true the function returns before touching the list, so a null list is
        // accepted; otherwise a null or empty list gives an empty label.
        if (charging) {
            return "点击启动扫码";
        }
        if (appSkipTypeResponses == null || appSkipTypeResponses.isEmpty()) {
            return "";
        }


        String packageName = null;
        String miniWeChat = null;
        String miniAlipay = null;
        String officialAccountName = null;

        // Fills the slots the same way as jumpByAppSkipTypes: invalid entries are skipped and the
        // last entry of each type wins.
        for (int i = 0; i < appSkipTypeResponses.size(); i++) {
            StationDetailBean.ActivityFeeListBean.AppSkipTypeResponseListBean response = appSkipTypeResponses.get(i);
            if (response == null || TextUtils.isEmpty(response.getSkipType())) {
                continue;
            }
            APPTYPE.APP_JUMP_TYPE appJumpType = APPTYPE.APP_JUMP_TYPE.findTypeByValue(response.getSkipType());
            if (appJumpType != null) {
                switch (appJumpType) {
                    case TYPE_ANDROID:
                        packageName = response.getSkipLink();
                        break;
                    case TYPE_LITE:
                        miniWeChat = response.getSkipLink();
                        break;
                    case ALI_TYPE_LITE:
                        miniAlipay = response.getSkipLink();
                        break;
                    case TYPE_PUBLIC:
                        officialAccountName = response.getSkipLink();
                        break;
                }
            }

        }

        // Labels follow the launch order: installed app, then WeChat, then Alipay, each only when
        // its host package is enabled. For example, operateName "X" with the app installed gives
        // "打开Xapp".
        if (!TextUtils.isEmpty(packageName) && isPackageEnabled(packageName)) {
            return String.format("打开%s" + "app", operateName);
        }

        if (!TextUtils.isEmpty(miniWeChat) && isPackageEnabled("com.tencent.mm")) {
            return String.format("打开%s" + "小程序", operateName);
        }


        if (!TextUtils.isEmpty(miniAlipay) && isPackageEnabled("com.eg.android.AlipayGphone")) {
            return String.format("打开%s" + "小程序", operateName);
        }

        // A configured package whose app is not installed still gets the generic label, matching
        // the store fallback in jumpByAppSkipTypes.
        if (!TextUtils.isEmpty(packageName)) {
            return "前往使用";
        }

        if (!TextUtils.isEmpty(officialAccountName)) {
            return "请前往公众号进行充电";
        }

        // Also reached when only mini program ids are set but their host apps are missing.
        return "前往使用";

    }

    private static void showOfficialAccountDialog(AppCompatActivity context, String officialAccountName) {
        // The copy button puts the account name on the clipboard and tells the user to search for
        // it in WeChat. An empty name shows the failure toast instead of a dialog.
        if (!TextUtils.isEmpty(officialAccountName)) {
            MessageDialog.show(context,
                            "微信公众号名称", officialAccountName)
                    .setCancelButton("取消", (dialog, v) -> false)
                    .setOkButton("复制", (baseDialog, v) -> {
                        ClipBoardUtil.copyToClipboard(context, officialAccountName);
                        Config.getUIProvider().createToast().show("成功复制,请到微信搜索公众号");
                        return false;
                    }).setCancelable(false)
                    .show();
        } else {
            Config.getUIProvider().createToast().show("获取信息失败");
        }
    }

    /**
     * Holds one jump configuration entry. skipType picks the slot through
     * APPTYPE.APP_JUMP_TYPE.findTypeByValue, and skipLink is the package name, mini program id or
     * account name for that slot.
     */
    public static class AppSkipTypeData {

        private String skipType;
        private String skipLink;

        public String getSkipLink() {
            return skipLink;
        }

        public String getSkipType() {
            return skipType;
        }

        public void setSkipLink(String skipLink) {
            this.skipLink = skipLink;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }
    }
}
