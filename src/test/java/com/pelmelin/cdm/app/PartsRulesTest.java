/*
 * Checks the parts the screens rely on, each built on its own rather than reached through a
 * screen: the colouring of a pile status line, the login gate, the mine presenter when the server
 * refuses a request, and dialogs surviving a rebuilt activity. The login tests share the
 * LoginHelper singleton, so each saves its own user before acting.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.mvp.contracts.MineFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.MineFragmentPresenter;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.style_util.PowerPileStyle;
import com.pelmelin.cdm.dialogs.ChargeAboutDialog;
import com.pelmelin.cdm.dialogs.CommonADDialog;
import com.pelmelin.cdm.dialogs.NewUserCouponDialog;
import com.pelmelin.cdm.dialogs.NewUserCouponNoticeDialog;
import com.pelmelin.cdm.dialogs.ReLocationConfirmDialog;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Rules that the screens' parts carry and the jobs rest on. */
public class PartsRulesTest extends AppTest {

    /**
     * The idle count goes in position and the total in count; passing -1 as idle asks for the line
     * that shows only the total.
     */
    private static PileWrapperEntity pile(int idle, int total) {
        PileWrapperEntity entity = new PileWrapperEntity();
        entity.setLabel("快充");
        entity.setPosition(idle);
        entity.setCount(total);
        return entity;
    }

    @Test
    public void pileLineShowsIdleOverTotalAndMarksAStationBusy() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());

        // One idle pile out of four marks the station busy, so the line gets exactly one red
        // foreground span.
        PowerPileStyle.bindStatus(line, pile(1, 4));
        assertEquals("快充　闲 1 / 4", line.getText().toString());
        ForegroundColorSpan[] red = ((Spanned) line.getText()).getSpans(0, line.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(Color.RED, red[0].getForegroundColor());

        // This binds to the same TextView as before, so finding no span also shows that the
        // earlier red span is not carried over; two idle of three counts as NORMAL.
        PowerPileStyle.bindStatus(line, pile(2, 3));
        assertEquals(PowerPileStyle.STATUS.NORMAL, PowerPileStyle.getStatus(pile(2, 3)));
        assertEquals(0, ((Spanned) line.getText()).getSpans(0, line.length(), ForegroundColorSpan.class).length);

        // With -1 idle the idle-over-total form is dropped and only the total is shown, followed
        // by 个.
        PowerPileStyle.bindStatus(line, pile(-1, 6));
        assertEquals("快充　6个", line.getText().toString());
    }

    @Test
    public void loginGateLetsThroughOnlyAUserWithWeChatAndPhone() {
        // A plain FragmentActivity is enough as the host the gate needs.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger passed = new AtomicInteger();
        UserInfoBean user = new UserInfoBean();
        user.setOpenId("wx-open-id");
        LoginHelper.getInstance().saveUserInfo(user);

        // The user has an open id but no phone. Only the first of the six callbacks counts passes,
        // and it must not run; the user must also not count as logged in.
        LoginStatusHelper.startLogin(screen, () -> { passed.incrementAndGet(); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE, u -> Unit.INSTANCE, b -> Unit.INSTANCE);
        assertEquals(0, passed.get());
        assertFalse(LoginHelper.getInstance().isLoggedIn());

        // The same user is saved again, now with a phone, so the identical call must let it
        // through once.
        user.setPhone("13900000000");
        LoginHelper.getInstance().saveUserInfo(user);
        LoginStatusHelper.startLogin(screen, () -> { passed.incrementAndGet(); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE, u -> Unit.INSTANCE, b -> Unit.INSTANCE);
        assertEquals(1, passed.get());
    }

    /** The mine page's view as the presenter sees it. */
    private static class MinePage implements MineFragmentContract.View {
        /**
         * This stays null until the presenter reports a count, so only a real callback can change
         * it.
         */
        Integer couponCount;

        @Override public void showUserInfo(UserInfoBean userInfoBean) { }
        @Override public void showCouponCount(int count) { couponCount = count; }
        /**
         * Binding to an Observable that never emits means the lifecycle never cuts the request
         * short. The two transformers below pass items through unchanged, so no loading UI is
         * needed.
         */
        @Override public <T> LifecycleTransformer<T> bindUntilDestroy() { return RxLifecycle.bind(Observable.never()); }
        @Override public <S> ObservableTransformer<S, S> loadingTransformer() { return upstream -> upstream; }
        @Override public <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable) { return upstream -> upstream; }
    }

    @Test
    public void aRefusedRequestResetsTheBadgeAndEndsTheStaleLogin() {
        UserInfoBean stale = new UserInfoBean();
        stale.setOpenId("wx-open-id");
        stale.setPhone("13900000000");
        LoginHelper.getInstance().saveUserInfo(stale);
        MinePage page = new MinePage();
        // It is preset to a non-zero value so that a reset to 0 can be told apart from no answer
        // at all.
        page.couponCount = 3;
        MineFragmentPresenter presenter = new MineFragmentPresenter();
        presenter.attachView(page);

        // the app holds a user but the server has no session for this device: it refuses
        presenter.requestCouponCount();
        // The request answers asynchronously, so the test polls until the badge drops to 0 before
        // checking the login state.
        waitUntil(() -> page.couponCount == 0);

        assertFalse(LoginHelper.getInstance().isLoggedIn());
    }

    @Test
    public void dialogsOverAScreenComeBackWhenTheSystemRebuildsIt() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = screen.get().getSupportFragmentManager();
        new ChargeAboutDialog("杭州市", "00:00~08:00").show(manager, "about");
        new ReLocationConfirmDialog(() -> Unit.INSTANCE).show(manager, "relocate");
        new NewUserCouponDialog(registered -> Unit.INSTANCE).show(manager, "coupon");
        new NewUserCouponNoticeDialog(null, "去使用", () -> Unit.INSTANCE).show(manager, "notice");
        new CommonADDialog(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "查看", () -> Unit.INSTANCE).show(manager, "ad");
        // Each show only queues a fragment transaction; idling the main looper commits all five
        // before the rebuild.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one, so each tag is looked up in the new
        // activity's fragment manager.
        screen.recreate();
        for (String tag : new String[] {"about", "relocate", "coupon", "notice", "ad"}) {
            assertTrue(tag, screen.get().getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment);
        }
    }
}
