/*
 * Base fragment that puts a hidden-by-default toolbar and a content container around the
 * subclass's view binding, registers a load-state service on its view and tracks when the page is
 * really visible. Visibility combines the parent's visibility, the hidden state, whether the view
 * exists and the resumed state. Lifecycle callbacks re-evaluate it and fire onPageEnter or
 * onPageLeave only on a change, passing that change down to child BaseFragments. The host must be
 * an AppCompatActivity.
 */
package com.pelmelin.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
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
import com.pelmelin.framework.databinding.BaseFragmentLayoutBinding;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements IBaseView {

    protected IUIProvider uiProvider;

    protected AppCompatActivity activity;

    protected LoadService loadService;

    private ViewGroup rootView;

    private FrameLayout contentContainer;

    private IToolbar toolbar;

    protected VB binding;

    /**
     * Counts entries since the view was last created; zero marks the first entry, and
     * onDestroyView resets it.
     */
    private int enterCount = 0;

    /**
     * Last computed visibility; the callbacks fire only when a new computation differs from it.
     */
    private boolean visible = false;

    protected boolean viewCreated = false;

    /**
     * 返回按钮点击
     */
    private void onBackButtonClick(View v) {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void updateVisibility() {

        boolean visibility = computeVisibility();

        // Example: view created and resumed turns false into true, giving onPageEnter(true) and
        // enterCount 1; a pause gives onPageLeave, and the next resume gives onPageEnter(false).
        if (this.visible != visibility) {
            this.visible = visibility;
            if (visible) {
                onPageEnter(enterCount == 0);
                enterCount++;
            } else {
                onPageLeave();
            }

            // Children are re-evaluated after this fragment changes, since their own result
            // depends on this fragment's visibility.
            List<Fragment> childFragments = getChildFragmentManager().getFragments();
            if (childFragments.size() > 0) {
                for (Fragment fragment : childFragments) {
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).updateVisibility();
                    }
                }
            }
        }

    }

    private boolean computeVisibility() {

        Fragment parent = getParentFragment();

        boolean parentVisible = true;

        // A BaseFragment parent is checked with the full rule, recursively up the chain; any other
        // parent only with isVisible().
        if (parent != null) {
            if (parent instanceof BaseFragment) {
                parentVisible = ((BaseFragment) parent).computeVisibility();
            } else {
                parentVisible = parent.isVisible();
            }
        }

        return parentVisible && !isHidden() && viewCreated && isResumed();

    }

    /**
     * 页面入场
     *
     * @param firstTime 是否是第一次入场
     */
    protected void onPageEnter(boolean firstTime) {
        // Default only logs to standard output; override it to react when the page becomes
        // visible.
        System.out.println(">>>--------------------" + this + "----------------PageEnter");
    }

    /**
     * 页面离场
     */
    protected void onPageLeave() {
        System.out.println(">>>--------------------" + this + "----------------PageLeave");
    }

    public IToast getToast() {
        return uiProvider.createToast();
    }

    /**
     * 页面跳转
     *
     * @param cls 将要被打开的Activity
     */
    protected void navigateTo(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override public <S> ObservableTransformer<S, S> loadingTransformer() {
        return new ILoadingTransformer<>(loadService, this);
    }

    @Override public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Ends at DESTROY_VIEW, not DESTROY, so streams stop when the view goes, even while the
        // fragment instance remains.
        return LifecyleProviderCompat.getFragmentProxy(this).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public void initImmersionBar() {
        ImmersionBar imbar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2F);

        // The toolbar id is looked up inside rootView, so this has to run after onCreateView.
        if (hasDefaultToolbar())
            imbar.titleBar(R.id.base_fragment_default_toolbar, rootView);

        imbar.init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) context;
        uiProvider = Config.getUIProvider();
    }


    public View inflateLayout(@LayoutRes int layoutResID) {
        return getLayoutInflater().inflate(layoutResID, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Parameters come from savedInstanceState and the arguments bundle and are injected before
        // the framework's onCreate.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base layout is inflated without a parent using the activity's inflater, while the
        // binding below uses the inflater passed in.
        BaseFragmentLayoutBinding baseFragmentLayoutBinding = BaseFragmentLayoutBinding.inflate(LayoutInflater.from(this.activity));

        rootView = baseFragmentLayoutBinding.getRoot();

        contentContainer = rootView.findViewById(R.id.base_fragment_content_container);

        toolbar = rootView.findViewById(R.id.base_fragment_default_toolbar);
        // The layout must contain this toolbar, since it is used without a null check; it starts
        // GONE until a subclass shows it.
        toolbar.setBackButtonClickListener(this::onBackButtonClick);
        toolbar.setVisible(View.GONE);

        // Same rule as the activity: only a parameterized direct superclass whose last type
        // argument is a class is used; otherwise no binding is inflated.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            if (types.length > 0 && types[types.length - 1] instanceof Class) {
                // With BaseMvpFragment<P, VB>, the binding is the last of two type arguments,
                // which is why the last index is taken.
                VB vb = ViewBindingUtil.inflateBinding(inflater,(Class<VB>) types[types.length - 1]);
                this.binding = vb;
                if (vb != null) {
                    contentContainer.addView(vb.getRoot());
                }
            }
        }


        return baseFragmentLayoutBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this);
        // EventBus is registered in onViewCreated but unregistered only here, so a recreated view
        // relies on the isRegistered guard there.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewCreated before updateVisibility makes a visible page fire onPageLeave;
        // resetting enterCount afterwards gives the next view onPageEnter(true) again.
        viewCreated = false;
        updateVisibility();
        enterCount = 0;
        // The binding refers to the destroyed view, so it is dropped; the next onCreateView
        // inflates a new one.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The immersion bar is off by default and, when enabled, is reapplied on every resume.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        updateVisibility();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewCreated = true;

        // Target priority: getLoadTargetView if it is non-null, else rootView when
        // useRootViewAsLoadTarget is true, else the content container.
        View loadTarget = contentContainer;

        if (useRootViewAsLoadTarget()) {
            loadTarget = rootView;
        }

        this.loadService = LoadSir.getDefault().register(
                getLoadTargetView() != null ? getLoadTargetView() : loadTarget,
                this::onRetry
        );

        if (loadService != null) {
            loadService.showSuccess();
        }

        // Guarded because the view, and this call with it, can be created more than once for one
        // fragment instance.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ClickBinder.bindFragment(this);

        // Runs last, after viewCreated is set, so a fragment already resumed and shown can enter
        // without waiting for another callback.
        updateVisibility();
    }

    @Override public <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable) {
        IDialog dialog = uiProvider.createLoadingDialog(getContext());

        // Same rule as the activity: only the first vararg counts, and passing none means not
        // cancelable.
        if (cancelable != null && cancelable.length > 0) {
            dialog.setCancelable(cancelable[0]);
        } else {
            dialog.setCancelable(false);
        }

        return new IDialogTransformer<>(dialog, this);
    }

    public boolean useRootViewAsLoadTarget() {
        return false;
    }

    public View getLoadTargetView() {
        return null;
    }

    public boolean useEventBus() {
        return false;
    }

    public void onRetry(View v) {

    }

    protected boolean hasDefaultToolbar() {
        return true;
    }

    public boolean isImmersionEnabled() {
        return false;
    }
}
