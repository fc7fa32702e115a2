/*
 * Robolectric tests that point ApiHelper at a MockWebServer through a system property and check
 * three paths. A list response is parsed into its bean and sent with the expected request path. A
 * 401 code in the body becomes a CodeException that clears the saved user, posts a logout event
 * and shows a toast. A session cookie from the login goes with the next request. Each test sets up
 * MMKV, Config and ApiHelper again and leaves ApiErrorHandler as the only error handler.
 */
package com.pelmelin.cdm.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.error.CodeException;
import com.pelmelin.framework.common.error.ErrorHandlerManager;
import com.pelmelin.framework.common.ui.UIProvider;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ApiHelper and CommonApi against servers on loopback, as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own server; start picks a
     * free port.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by onLoggedOut with each logout event posted during the test.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before defaultMMKV can return the store that Config keeps.
        MMKV.initialize(app);
        Config.init(app, MMKV.defaultMMKV(), new UIProvider());
        server.start();
        // Set before ApiHelper.init, so init sees this server's URL.
        System.setProperty(ApiHelper.SERVER_PROPERTY, server.url("/").toString());
        ApiHelper.init(app);
        EventBus.getDefault().register(this);
        // the manager is process-wide and other tests add handlers: only the app's own one here
        errorHandlers().clear();
        ErrorHandlerManager.getInstance().addHandler(new ApiErrorHandler());
    }

    private static List<?> errorHandlers() throws Exception {
        Field handlers = ErrorHandlerManager.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        // field.get returns the manager's own list object, so clearing it empties the manager's
        // handlers.
        return (List<?>) handlers.get(ErrorHandlerManager.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Cleared again so the handler added in setUp does not reach tests that run later.
        errorHandlers().clear();
        System.clearProperty(ApiHelper.SERVER_PROPERTY);
        server.shutdown();
    }

    @Subscribe
    public void onLoggedOut(Event.LoginOutUnRegisterEvent event) {
        events.add(event);
    }

    /** Records what reaches the observer. */
    static class Recorder<T> extends RespObserver<T> {
        T success;
        Throwable error;

        Recorder(boolean showErrorToast) {
            super(showErrorToast);
        }

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onError(Throwable e) {
            // super.onError keeps RespObserver's own error handling in the path before the error
            // is recorded.
            super.onError(e);
            error = e;
        }
    }

    @Test
    public void listEndpointArrivesAsItsBean() throws Exception {
        // The body uses the server's envelope: a string code, with the page of records under data.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"total\":1,\"records\":"
                + "[{\"id\":\"7\",\"title\":\"新人礼\",\"h5Link\":\"http://h5/7\",\"type\":3,\"isEnd\":true}]}}"));

        Recorder<Resp<ActiveListBean>> observer = new Recorder<>(false);
        ApiHelper.getApi().findByPage(2, 10, 1, "510100")
                .compose(ResponseTransformer.create())
                .subscribe(observer);

        // Read straight after subscribe, with no wait.
        ActiveListBean.RecordsBean record = observer.success.getData().getRecords().get(0);
        assertEquals("7", record.getId());
        assertEquals("新人礼", record.getTitle());
        assertEquals("http://h5/7", record.getH5Link());
        assertEquals(3, record.getType());
        assertTrue(record.isIsEnd());
        // The query keeps the argument order: findByPage(2, 10, 1, "510100") gives
        // pageNum=2&pageSize=10&type=1&areaCode=510100.
        RecordedRequest request = server.takeRequest();
        assertEquals("/gateway/recommendnew/actvivty/findByPage?pageNum=2&pageSize=10&type=1&areaCode=510100",
                request.getPath());
    }

    @Test
    public void failureCodeReachesOnErrorAndEndsTheLogin() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setOpenId("wx-open-id");
        // A saved user with a phone and an openId is the logged-in state that the 401 must clear.
        LoginHelper.getInstance().saveUserInfo(user);
        // The 401 is in the body; the HTTP status stays at MockResponse's default of 200.
        server.enqueue(new MockResponse().setBody("{\"code\":\"401\",\"message\":\"未登录\"}"));

        // true, so the failure's toast can be checked below.
        Recorder<Resp<UserInfoBean>> observer = new Recorder<>(true);
        ApiHelper.getApi().findUserInfo()
                .compose(ResponseTransformer.create())
                .subscribe(observer);

        assertNull(observer.success);
        // The body's 401 reaches onError as a CodeException carrying ApiErrorHandler's
        // login-invalid code.
        assertEquals(ApiErrorHandler.CODE_LOGIN_INVALID, ((CodeException) observer.error).getCode());
        assertNull(LoginHelper.getInstance().getUserInfo());
        // Exactly one logout event was posted, and it is marked as a log-out.
        assertEquals(1, events.size());
        assertTrue(((Event.LoginOutUnRegisterEvent) events.get(0)).isLoginOut());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginCookieGoesWithTheNextRequest() throws Exception {
        // The login response sets a SESSION cookie, and its data is a bare boolean.
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "SESSION=s1; Path=/")
                .setBody("{\"code\":\"200\",\"data\":false}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"data\":{\"nickName\":\"阿明\"}}"));

        // Not composed with the transformer; only the cookie it leaves matters here.
        ApiHelper.getApi().weChatLogin("wx-code").subscribe(new Recorder<>(false));
        Recorder<Resp<UserInfoBean>> observer = new Recorder<>(false);
        ApiHelper.getApi().findUserInfo().compose(ResponseTransformer.create()).subscribe(observer);

        // takeRequest returns requests in arrival order: first the login, with its code in the
        // query.
        assertEquals("/gateway/auth/userInfoApi/weChatLogin?code=wx-code", server.takeRequest().getPath());
        // The second request carries the login's session, so the client keeps cookies between
        // calls.
        assertEquals("SESSION=s1", server.takeRequest().getHeader("Cookie"));
        assertEquals("阿明", observer.success.getData().getNickName());
    }
}
