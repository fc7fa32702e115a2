/*
 * Wraps each screen in a shared layout that holds a toolbar and a content container, inflates the
 * subclass's view binding into that container, and wires loading states, event bus subscription,
 * click binding and the status bar in onCreate. Subclasses steer this through overridable hooks
 * such as useActivityAsLoadTarget, getLoadTargetView, isEventBusEnabled and
 * shouldInitImmersionBar. The setContentView overloads are redirected into the container, so the
 * toolbar stays in place. The Rx helpers tie streams to the activity's destruction, to a blocking
 * dialog or to the load service.
 */
package com.caldano.framework.base;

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
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.caldano.framework.AppManager;
import com.caldano.framework.R;
import com.caldano.framework.ViewBindingUtil;
import com.caldano.framework.base.mvp.IBaseView;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.click.ClickBinder;
import com.caldano.framework.common.ui.IToast;
import com.caldano.framework.common.ui.IUIProvider;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.ui.toolbar.IToolbar;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;
import com.caldano.framework.common.util.lifecycle.rx2.LifecyleProviderCompat;
import com.caldano.framework.common.util.transformers.rx2.IDialogTransformer;
import com.caldano.framework.common.util.transformers.rx2.ILoadingTransformer;
import com.caldano.framework.common.util.utils.InputMethodSoftUtil;
import com.caldano.framework.databinding.BaseActivityLayoutBinding;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements IBaseView {

    private IToolbar toolbar;
    private FrameLayout contentContainer;
    protected VB binding;
    protected IUIProvider uiProvider;
    protected LoadService loadService;

    /**
     * Order matters here. Parameters are injected from the saved state and intent extras before
     * super.onCreate, and the base layout must be set before the container, toolbar and binding
     * are looked up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //获取UI提供者
        uiProvider = Config.getUIProvider();

        //自动填充值
        AutoParamCompat.injectParams(this, savedInstanceState, getIntent().getExtras());
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared AppManager stack; onDestroy removes it again.
        AppManager.getInstance().push(this);
        // Calls the superclass setter on purpose: the overrides below write into contentContainer,
        // which only exists once this base layout is set.
        super.setContentView(BaseActivityLayoutBinding.inflate(LayoutInflater.from(this)).getRoot());
        this.contentContainer = findViewById(R.id.base_content_container);
        this.toolbar = findViewById(R.id.base_default_toolbar);
        // The toolbar may be missing from the layout; setTitle and setToolbarVisibility then fall
        // back to other paths.
        if (this.toolbar != null){
            setSupportActionBar(this.toolbar.getToolbar());
            //去掉Toolbar上默认的标题
            if (getSupportActionBar() != null){
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            this.toolbar.setBackButtonClickListener(v -> onBackPressed());
            this.toolbar.setTitle(getTitle());
            this.toolbar.setDividerVisible(false);
        }
        //根据泛型参数反射创建ViewBinding
        if (getClass().getGenericSuperclass() != null){
            // Reads the type arguments of the direct superclass, so the concrete class must extend
            // BaseActivity or BaseMvpActivity itself and give its binding class last. For example,
            // a class extending BaseMvpActivity<SomePresenter, SomeBinding> gets SomeBinding.
            Type[] actualTypeArguments = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments();
            if (actualTypeArguments.length > 0) {
                this.binding = ViewBindingUtil.inflateBinding(getLayoutInflater(), (Class<VB>) actualTypeArguments[actualTypeArguments.length - 1]);
                // A null binding means reflection failed; the container then stays empty until
                // setContentView is called.
                if (this.binding != null){
                    contentContainer.addView(binding.getRoot());
                }
            }
        }
        if (shouldInitImmersionBar()) {
            initImmersionBar();
        }

        // Load target precedence: the content container by default, the whole activity when
        // useActivityAsLoadTarget is true, and a non-null getLoadTargetView over both.
        Object loadTarget = contentContainer;
        if (useActivityAsLoadTarget()) {
            loadTarget = this;
        }

        if (getLoadTargetView() != null) {
            loadTarget = getLoadTargetView();
        }
        // The retry callback goes to onLoadRetry; the stored service is what bindLoading uses
        // later.
        this.loadService = LoadSir.b().c(loadTarget, this::onLoadRetry);
        this.loadService.e();
        // Registration happens only when the subclass opts in through isEventBusEnabled.
        if (isEventBusEnabled()){
            if (!EventBus.c().j(this)){
                EventBus.c().p(this);
            }
        }
        // Click binding runs last, once the binding and content views are in place.
        ClickBinder.bindActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden before the event is dispatched; override
        // shouldHideKeyboardOnTouch to return false to keep it open.
        if (shouldHideKeyboardOnTouch()) {
            InputMethodSoftUtil.hideSoftInputOnTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否需要触屏隐藏键盘
     */
    protected boolean shouldHideKeyboardOnTouch(){
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check does not consult isEventBusEnabled.
        if (EventBus.c().j(this)){
            EventBus.c().r(this);
        }
        // Takes this activity off the AppManager stack, so peek no longer returns it.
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
        // Saved after the superclass, into the same bundle that onCreate later hands to
        // injectParams.
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * 获取IToast
     */
    public IToast getToast(){
        return uiProvider.getToast();
    }

    public IToolbar getToolbar(){
        return this.toolbar;
    }

    public AppCompatActivity getAppCompatActivity(){
        return this;
    }

    public Context asContext(){
        return this;
    }

    /**
     * 判断是否订阅广播
     * @return 返回true直接订阅广播
     */
    public boolean isEventBusEnabled(){
        return false;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean shouldInitImmersionBar() {
        return true;
    }

    /**
     * 是否使用Activity作为LoadTarget,默认为在ContentContainer上注册
     */
    public boolean useActivityAsLoadTarget() {
        return false;
    }

    /**
     * A view returned here beats both the content container and useActivityAsLoadTarget as load
     * target; it is read only during onCreate.
     */
    public View getLoadTargetView(){
        return null;
    }

    /**
     * 加载重试
     */
    protected void onLoadRetry(View v){

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, then placed inside contentContainer rather than in the
        // window's content.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Replaces everything in the container, including a root added from the reflective
        // binding; it is valid only after onCreate has found contentContainer.
        contentContainer.removeAllViews();
        addContentView(view, params);
    }

    /**
     * 设置布局
     */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        if (view != null) {
            contentContainer.addView(view, params);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.k0(this);
        immersionBar.K(false);
        immersionBar.c0(true, 0.2f);
        //默认添加标题栏
        if (isToolbarEnabled()) {
            immersionBar.d0(R.id.base_default_toolbar);
        }
        immersionBar.C();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Streams composed with this end when the activity reaches DESTROY.
        return LifecyleProviderCompat.activityProxy(this).a(ActivityEvent.DESTROY);
    }

    @Override
    public <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable) {
        // A new dialog is made on every call, and only the first argument counts. For example,
        // dialogTransformer() gives a non-cancelable dialog and dialogTransformer(true) a
        // cancelable one.
        IDialog dialog = uiProvider.createDialog(asContext());
        if (cancelable != null && cancelable.length > 0){
            dialog.setCancelable(cancelable[0]);
        }else {
            dialog.setCancelable(false);
        }
        return new IDialogTransformer<>(dialog, this);
    }

    @Override
    public <S> ObservableTransformer<S, S> bindLoading() {
        // Drives the load service set up in onCreate, so call it only after onCreate.
        return new ILoadingTransformer<>(loadService, this);
    }

    @Override
    public void setTitle(int titleId) {
        // Titles go to the custom toolbar when one exists, because onCreate hides the default
        // action bar title.
        if (toolbar != null){
            toolbar.setTitle(titleId);
        }else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbar != null){
            toolbar.setTitle(title);
        }else {
            super.setTitle(title);
        }
    }

    public View inflateView(@LayoutRes int layoutId){
        return getLayoutInflater().inflate(layoutId, null);
    }

    /**
     * 指定打开一个Activity
     */
    protected void openActivity(Class<? extends Activity> cls){
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected void setToolbarVisibility(int visibility){
        IToolbar toolbar = getToolbar();
        if (toolbar != null){
            // A toolbar that is itself a view is shown or hidden whole; otherwise only its inner
            // toolbar view changes.
            if (toolbar instanceof View){
                ((View) toolbar).setVisibility(visibility);
            }else {
                ViewGroup toolbarView = toolbar.getToolbar();
                if (toolbarView != null){
                    toolbarView.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * In this class the flag only decides whether initImmersionBar passes the toolbar id.
     */
    protected boolean isToolbarEnabled(){
        return true;
    }
}
