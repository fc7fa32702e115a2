/*
 * Checks the framework layer under Robolectric: BaseActivity's binding, extra injection, click
 * binding and page switching; the alert and loading dialogs from the configured UI provider; the
 * toasts of the error transformer; and ReqCompat's result delivery. setUp runs before each test
 * because MMKV, Config and LoadSir are set up there, and the tests reach them through
 * Config.getUIProvider and the base activity's LoadService. Rx errors that post work to the main
 * thread are flushed by idling the main Looper before asserting.
 */
package com.pelmelin.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmelin.framework.base.BaseActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.error.EmptyDataException;
import com.pelmelin.framework.common.error.ErrorHandlerManager;
import com.pelmelin.framework.common.ui.UIProvider;
import com.pelmelin.framework.common.ui.dialog.i.IAlertDialog;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.paging.callback.ErrorCallback;
import com.pelmelin.framework.common.util.paging.util.LoadSirHelper;
import com.pelmelin.framework.common.util.req.ReqCompat;
import com.pelmelin.framework.common.util.transformers.rx2.ErrorHandlerTransformer;
import com.pelmelin.framework.databinding.LayoutEmptyBinding;
import com.kingja.loadsir.core.LoadService;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before defaultMMKV is called on the next line.
        MMKV.initialize(app);
        Config.init(app, MMKV.defaultMMKV(), new UIProvider());
        // The page switching in the first test uses the LoadSir setup committed here.
        LoadSirHelper.createBuilder().commit();
    }

    /** A screen as the app writes them: a binding, @AutoParam extras and @OnClick handlers. */
    public static class EmptyPageActivity extends BaseActivity<LayoutEmptyBinding> {
        /**
         * Filled from the intent extra named "title" when the activity is built.
         */
        @AutoParam(key = "title")
        String title;
        int retries;

        /**
         * Bound to the retry view of the inflated layout; the handler receives the clicked view.
         */
        @OnClick(R.id.tvEmptyRetry)
        void onRetryClick(View v) {
            retries++;
        }

        /**
         * Exposes the protected binding, so the test can click through the generated field.
         */
        LayoutEmptyBinding page() {
            return binding;
        }

        /**
         * Exposes the protected LoadService, so the test can switch pages directly.
         */
        LoadService pages() {
            return loadService;
        }
    }

    @Test
    public void baseActivityInflatesBindingFillsParamsBindsClicksAndSwitchesPages() {
        Intent intent = new Intent(app, EmptyPageActivity.class).putExtra("title", "站点");
        EmptyPageActivity activity = Robolectric.buildActivity(EmptyPageActivity.class, intent).setup().get();

        assertEquals("站点", activity.title);
        activity.setTitle(activity.title);
        TextView title = activity.findViewById(R.id.tv_titlebar_title);
        assertEquals("站点", title.getText().toString());

        activity.page().tvEmptyRetry.performClick();
        assertEquals(1, activity.retries);

        // The error callback shows its llError view; showSuccess hides it again and shows the
        // bound layout's root.
        activity.pages().showCallback(ErrorCallback.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llError).getVisibility());
        activity.pages().showSuccess();
        assertEquals(View.GONE, activity.findViewById(R.id.llError).getVisibility());
        assertEquals(View.VISIBLE, activity.page().getRoot().getVisibility());
    }

    @Test
    public void alertDialogShowsItsTextsAndCallsBack() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IAlertDialog dialog = Config.getUIProvider().createAlertDialog(activity);
        AtomicInteger clicks = new AtomicInteger();
        dialog.setTitle("提示");
        dialog.setContent("确定退出登录吗？");
        dialog.setPositiveButton("确定", v -> clicks.incrementAndGet());
        // With null text and a null listener, the negative button ends up hidden, as the assertion
        // below shows.
        dialog.setNegativeButton(null, null);
        dialog.show();

        // The latest dialog is the one just shown, since no other dialog opens in between.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("提示", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定退出登录吗？", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_negative).getVisibility());
        shown.findViewById(R.id.btn_positive).performClick();
        assertEquals(1, clicks.get());

        // A loading dialog is only shown and dismissed; isShowing has to follow both calls.
        IDialog loading = Config.getUIProvider().createLoadingDialog(activity);
        loading.show();
        assertTrue(loading.isShowing());
        loading.dismiss();
        assertFalse(loading.isShowing());
    }

    @Test
    public void errorHandlerTransformerShowsTheRegisteredHandlersMessage() {
        // The handler maps an error to a message and returns null for errors it does not handle.
        ErrorHandlerManager.getInstance().addHandler(e -> e instanceof IllegalStateException ? "请先登录" : null);
        AtomicReference<Throwable> received = new AtomicReference<>();

        Observable.error(new IllegalStateException("unauthorized"))
                .compose(new ErrorHandlerTransformer<>())
                .subscribe(o -> { }, received::set);
        // Flushes queued main-thread work, so the toast has been posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The error still reaches the subscriber after the toast is shown.
        assertTrue(received.get() instanceof IllegalStateException);

        ShadowToast.reset();
        Observable.error(new EmptyDataException())
                .compose(new ErrorHandlerTransformer<>())
                .subscribe(o -> { }, e -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // EmptyDataException produces no toast through this transformer.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void reqCompatDeliversTheStartedActivitysResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Intent> result = new AtomicReference<>();
        AtomicInteger resultCode = new AtomicInteger();
        // The action only serves to match the result; receiveResult pairs it with this same intent
        // object.
        Intent pick = new Intent("com.pelmelin.cdm.PICK_CITY");

        ReqCompat.startActivityForResult(activity, pick, (code, data) -> {
            resultCode.set(code);
            result.set(data);
        });
        // Robolectric delivers the result as if the started activity had finished with RESULT_OK
        // and the cityName extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityName", "深圳市"));

        assertEquals(Activity.RESULT_OK, resultCode.get());
        assertEquals("深圳市", result.get().getStringExtra("cityName"));
    }
}
