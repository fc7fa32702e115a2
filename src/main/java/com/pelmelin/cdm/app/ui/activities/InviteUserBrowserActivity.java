/*
 * Hosts an invite web page inside a WebView fragment. The activity takes url and activityId as
 * extras (see createIntent), hands them to BrowserFragment as arguments, and sends the back key to
 * the fragment, which steps back through web history before finishing the activity. The fragment
 * pairs itself with the name WXShare in its script-object map, which exposes doLogin and doShare.
 * After a login, or once user info with a phone number arrives, loadInviteUrl reloads the page
 * with the area code and activityId rebuilt into its query.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.advert.InviteActivityParams;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.ActivityBrowserBinding;
import com.pelmelin.cdm.databinding.FragmentBrowserBinding;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.SHARESCENE;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.framework.base.BaseActivity;
import com.pelmelin.framework.base.abs.AbstractBrowserFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class InviteUserBrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * These keys must match the extra names written by createIntent.
     */
    @AutoParam(key = "url")
    String url;

    @AutoParam(key = "activityId")
    String activityId;

    private BrowserFragment browserFragment;

    public static Intent createIntent(Context context, String url, String activityId) {
        Intent i = new Intent(context, InviteUserBrowserActivity.class);
        i.putExtra("url", url);
        i.putExtra("activityId", activityId);
        return i;
    }

    /**
     * For the back key, super is skipped and the fragment alone decides between going back in web
     * history and finishing. browserFragment is set in onPostCreate, so it must exist before this
     * runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            browserFragment.goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setTitle("");
        browserFragment = BrowserFragment.newInstance(url, activityId);
        // Puts a new fragment into flContainer each time onPostCreate runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, browserFragment).commit();
    }

    public static class BrowserFragment extends AbstractBrowserFragment<FragmentBrowserBinding> {

        @AutoParam(key = "url")
        String url;

        @AutoParam(key = "activityId")
        String activityId;

        private String loadedUrl;

        /**
         * Argument keys match the fragment's AutoParam keys.
         */
        public static BrowserFragment newInstance(String url, String activityId) {
            BrowserFragment fragment = new BrowserFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("activityId", activityId);
            fragment.setArguments(args);
            return fragment;
        }


        // Reloads the current page without its query, rebuilt with the city and activity id
        void loadInviteUrl() {

            String currentUrl = binding.wbContent.getUrl();

            if(currentUrl.contains("?"))
            {
                currentUrl = binding.wbContent.getUrl().split("\\?")[0];
            }


            // Combines the stripped base URL with the area code current at this moment and this
            // fragment's activityId.
            String builtChargingInviteUrl = InviteActivityParams.Companion.buildUrl(
                    currentUrl, AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), activityId);

            binding.wbContent.loadUrl(builtChargingInviteUrl);

            // Schedules reload() on the main looper 100 ms after loadUrl. reload() acts on
            // whatever page the WebView holds when it fires.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        reloadWebView();
                    }, 100
            );

        }

        private void reloadWebView() {
            binding.wbContent.reload();
        }

        @Override
        protected Map<String, Object> createJsObjects() {
            Map<String, Object> map = new HashMap<>();
            map.put("WXShare", this);
            return map;
        }

        @Override
        protected WebView getWebView() {
            return binding.wbContent;
        }

        @Override
        protected void onPageStarted() {
            super.onPageStarted();
        }

        @Override
        protected void onPageLoaded(String url) {
            super.onPageLoaded(url);

            loadedUrl = url;
        }

        /**
         * Steps back one page when the WebView has history; otherwise finishes the host activity.
         */
        void goBackOrFinish() {
            if (getWebView() != null && getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                activity.finish();
            }
        }

        /**
         * Called from page script. Of the callbacks given to startLogin, the first one and the
         * last one (when loggedIn is true) reload the page via loadInviteUrl. The second shows a
         * notice, a result with success false shows a failure toast, and user info goes to
         * onUserInfoLoaded.
         */
        @JavascriptInterface
        public void doLogin() {
            LoginStatusHelper.instance.startLogin(
                    this,
                    () -> {
                        loadInviteUrl();
                        return null;
                    },
                    () -> {
                        getToast().show("暂仅支持微信登录");
                        return null;
                    },
                    () -> null,
                    (started, success) -> {
                        if (!success) {
                            getToast().show("登录失败,请重试");
                        }
                        return null;
                    },
                    bean -> {
                        onUserInfoLoaded(bean);
                        return null;
                    },
                    loggedIn -> {
                        if (loggedIn) {
                            loadInviteUrl();
                        }
                        return null;
                    }
            );
        }

        /**
         * A null bean only shows the failure toast. Otherwise the info is saved first, then either
         * SetPhoneActivity opens or the page reloads.
         */
        void onUserInfoLoaded(UserInfoBean bean) {
            if (bean != null) {
                LoginHelper.getInstance().saveUserInfo(bean);
                // A phone number has to be bound before the invite page is usable
                if (TextUtils.isEmpty(bean.getPhone())) {
                    startActivity(SetPhoneActivity.class);
                } else {
                    loadInviteUrl();
                }
            } else {
                getToast().show("登录失败,请重试");
            }
        }

        @JavascriptInterface
        public void doShare(String title, String link, String content, int code) {

            // Passes the link, an empty second argument, the title, the content and the scene that
            // SHARESCENE.fromCode maps from code.
            WXHelper.Companion.shareWebPage(
                    link,
                    "",
                    title,
                    content,
                    SHARESCENE.Companion.fromCode(code));


        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Blocks http resources inside https pages. The version check is there because
            // setMixedContentMode exists only from Lollipop onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.wbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            // LOAD_NO_CACHE makes each load fetch from the network instead of the WebView cache.
            binding.wbContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Loads only after both settings are applied, so the first load already uses them.
            loadUrl(url);

            Timber.d("邀请好友url%s", url);
        }


    }
}
