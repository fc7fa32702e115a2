/*
 * Base activity that wraps every screen in a shared layout with a toolbar and a content container,
 * then inflates the subclass's view binding into that container. onCreate fixes the order: UI
 * provider and parameters, stack registration, base layout, toolbar, binding, immersion bar,
 * load-state service, EventBus and click binding. Every setContentView variant is redirected into
 * the container, so the toolbar stays in place. Subclasses steer the setup through overridable
 * hooks and use the Rx transformers to tie streams to the loading view, a dialog or the activity's
 * lifetime.
 */
package com.pelmelin.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.pelmelin.framework.AppManager;
import com.pelmelin.framework.R;
import com.pelmelin.framework.ViewBindingUtil;
import com.pelmelin.framework.base.mvp.IBaseView;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.ClickBinder;
import com.pelmelin.framework.common.ui.IToast;
import com.pelmelin.framework.common.ui.IUIProvider;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.ui.toolbar.IToolbar;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;
import com.pelmelin.framework.common.util.lifecycle.rx2.LifecyleProviderCompat;
import com.pelmelin.framework.common.util.transformers.rx2.IDialogTransformer;
import com.pelmelin.framework.common.util.transformers.rx2.ILoadingTransformer;
import com.pelmelin.framework.common.util.utils.InputMethodSoftUtil;
import com.pelmelin.framework.databinding.BaseActivityLayoutBinding;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements IBaseView {

    protected IUIProvider uiProvider;

    private FrameLayout contentContainer;

    private IToolbar toolbar;

    protected VB binding;

    protected LoadService loadService;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    public IToolbar getToolbar() {
        return toolbar;
    }

    public View inflateLayout(@LayoutRes int layoutResID) {
        return getLayoutInflater().inflate(layoutResID, null);
    }

    protected void initImmersionBar() {
        // Status-bar icons are drawn dark and the library's keyboard handling is off; with the
        // default toolbar, that toolbar is marked as the title bar.
        ImmersionBar imbar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2F);

        // Only the immersion bar reads this flag; onCreate looks up the toolbar regardless of it.
        if (hasDefaultToolbar()) {
            imbar.titleBar(R.id.base_default_toolbar);
        }

        imbar.init();
    }


    public AppCompatActivity getSelf() {
        return this;
    }

    @Override public <S> ObservableTransformer<S, S> loadingTransformer() {
        return new ILoadingTransformer<>(loadService, this);
    }

    public IToast getToast() {
        return uiProvider.createToast();
    }

    public Context getContext() {
        return this;
    }


    @Override public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return LifecyleProviderCompat.getActivityProxy(this).bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected boolean hasDefaultToolbar() {
        return true;
    }

    protected boolean shouldUseImmersionBar() {
        return true;
    }

    protected void setToolbarVisibility(int visibility) {
        IToolbar toolbar = getToolbar();
        if (toolbar != null) {
            // An IToolbar may be a View itself or may wrap a separate ViewGroup; in the second
            // case the inner view is shown or hidden.
            if (toolbar instanceof View) {
                ((View) toolbar).setVisibility(visibility);
            } else {
                ViewGroup vg = toolbar.getToolbar();
                if (vg != null) vg.setVisibility(visibility);
            }
        }
    }

    protected void navigateTo(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public boolean useActivityAsLoadTarget() {
        return false;
    }

    public View getLoadTargetView() {
        return null;
    }

    /**
     * 重试点击
     */
    protected void onRetry(View v) {

    }

    public boolean useEventBus() {
        return false;
    }


    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // A null view is ignored; null params fall back to the container's default layout
        // parameters.
        if (view != null) {
            if (params != null) contentContainer.addView(view, params);
            else contentContainer.addView(view);
        }
    }

    protected boolean shouldHideInputOnTouch() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first offered to the soft-keyboard helper and then dispatched normally, so
        // returning false from the hook skips only the helper.
        if (shouldHideInputOnTouch()) {
            InputMethodSoftUtil.handleTouchEvent(this, ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        uiProvider = Config.getUIProvider();
        // Injection runs before the framework's onCreate, and its saved-state source pairs with
        // saveParams in onSaveInstanceState.
        AutoParamCompat.injectParams(this, savedInstanceState, getIntent().getExtras());

        super.onCreate(savedInstanceState);

        AppManager.getInstance().pushActivity(this);


        /** make sure set contentview first */
        /** 确保首先设置contentview */
        super.setContentView(BaseActivityLayoutBinding.inflate(LayoutInflater.from(this)).getRoot());

        // The base layout has to go through super.setContentView, because this class's own
        // setContentView overrides dereference this field, which is still null until this lookup.
        contentContainer = findViewById(R.id.base_content_container);

        // When found, the toolbar becomes the support action bar with its built-in title hidden,
        // so the titles shown come from the toolbar's own setTitle, seeded here with the activity
        // title.
        toolbar = findViewById(R.id.base_default_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar.getToolbar());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            toolbar.setBackButtonClickListener(this::onBackButtonClick);
            toolbar.setTitle(getTitle());
            toolbar.setMenuVisible(false);
        }

        // Only a parameterized direct superclass whose last type argument is a class is used;
        // otherwise no binding is inflated.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            // Example: LoginActivity extends BaseMvpActivity<LoginPresenter, ActivityLoginBinding>
            // gives two arguments, and the last one, ActivityLoginBinding, is inflated. Taking the
            // last argument lets the MVP subclasses work.
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            if (types.length > 0 && types[types.length - 1] instanceof Class) {
                VB vb = ViewBindingUtil.inflateBinding(
                    getLayoutInflater(),
                    (Class<VB>) types[types.length - 1]
                );
                // binding is null when ViewBindingUtil fails, and then nothing is added to the
                // container.
                this.binding = vb;
                if (vb != null) {
                    contentContainer.addView(vb.getRoot());
                }
            }
        }

        if (shouldUseImmersionBar()) {
            initImmersionBar();
        }

        // Target priority: getLoadTargetView if it is non-null, else the activity when
        // useActivityAsLoadTarget is true, else the content container.
        Object loadTarget = contentContainer;

        if (useActivityAsLoadTarget()) {
            loadTarget = this;
        }

        this.loadService = LoadSir.getDefault().register(
            getLoadTargetView() != null ? getLoadTargetView() : loadTarget,
            this::onRetry
        );

        // Starts in the success state, so the content is visible until a loading or error state is
        // requested.
        loadService.showSuccess();

        // The isRegistered check prevents a second register call for the same instance.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ClickBinder.bindActivity(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Removes this activity from the AppManager stack that onCreate pushed it onto, and calls
        // finish on it.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the injected parameters into outState, so injectParams can read them back from
        // savedInstanceState after recreation.
        AutoParamCompat.saveParams(this, outState);
    }

    @Override
    public void setContentView(View view) {
        // All setContentView overloads end in setContentView(View, LayoutParams), which fills the
        // container rather than the whole window.
        setContentView(view, null);
    }

    @Override
    public void setTitle(int titleId) {
        if (toolbar != null) toolbar.setTitle(titleId);
        else super.setTitle(titleId);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout root's own layout params are not applied;
        // the container's defaults are used instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Clearing first makes each call replace earlier content, including the binding root added
        // in onCreate.
        contentContainer.removeAllViews();
        addContentView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbar != null) toolbar.setTitle(title);
        else super.setTitle(title);
    }

    @Override public <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable) {
        IDialog dialog = uiProvider.createLoadingDialog(getContext());
        // Only the first vararg is read: dialogTransformer() and dialogTransformer(false) give a
        // non-cancelable dialog, and dialogTransformer(true) gives a cancelable one.
        if (cancelable != null && cancelable.length > 0) {
            dialog.setCancelable(cancelable[0]);
        } else {
            dialog.setCancelable(false);
        }

        return new IDialogTransformer<>(dialog, this);
    }




}
