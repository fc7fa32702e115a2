/*
 * Mirrors BaseActivity for fragments. onCreateView wraps the subclass's reflectively inflated
 * binding in a shared layout with a hidden toolbar, onViewCreated attaches the load service, event
 * bus and click binding, and onResume drives the lazyLoad hook. Unlike the activity, the status
 * bar setup is off by default and reruns on every resume. The firstResume flag is shared between
 * onResume and onDestroyView, so each newly created view reports its first load. The Rx helpers
 * end streams when the view is destroyed.
 */
package com.caldano.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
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
import com.caldano.framework.databinding.BaseFragmentLayoutBinding;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements IBaseView {

    protected VB binding;
    private ViewGroup rootView;
    private IToolbar toolbar;
    protected AppCompatActivity activity;
    private FrameLayout contentContainer;
    /**
     * True until the first onResume of the current view; onDestroyView sets it back.
     */
    private boolean firstResume = true;
    protected LoadService loadService;
    protected IUIProvider uiProvider;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws.
        activity = (AppCompatActivity) context;
        uiProvider = Config.getUIProvider();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate一个view，但不要添加给container
        BaseFragmentLayoutBinding baseBinding = BaseFragmentLayoutBinding.inflate(LayoutInflater.from(activity));
        // The base layout is inflated without the container as parent; the framework attaches the
        // returned root itself.
        this.rootView = baseBinding.getRoot();
        this.contentContainer = this.rootView.findViewById(R.id.base_fragment_content_container);
        this.toolbar = rootView.findViewById(R.id.base_fragment_default_toolbar);
        // The toolbar must exist in the base layout, because there is no null check here unlike in
        // BaseActivity. Back presses reach the host only while the fragment is attached.
        this.toolbar.setBackButtonClickListener(v->{
                    if (getActivity() != null){
                        getActivity().onBackPressed();
                    }
        });
        this.toolbar.setVisible(View.GONE);
        //根据泛型参数反射创建ViewBinding
        if (this.getClass().getGenericSuperclass() != null){
            // Same rule as BaseActivity: the last type argument of the direct superclass must be
            // the binding class.
            Type[] actualTypeArguments = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments();
            if (actualTypeArguments.length > 0) {
                // Uses the inflater passed in, while the base layout above comes from the
                // activity's inflater.
                this.binding = ViewBindingUtil.inflateBinding(inflater, (Class<VB>) actualTypeArguments[actualTypeArguments.length - 1]);
                if (this.binding != null){
                    contentContainer.addView(this.binding.getRoot());
                }
            }
        }
        return baseBinding.getRoot();
    }

    protected boolean isToolbarEnabled(){
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //在这里绑定事件,保证rootView不为null
        View loadTarget = contentContainer;
        if (useFragmentAsLoadTarget()) {
            loadTarget = rootView;
        }
        if (getLoadTargetView() != null) {
            loadTarget = getLoadTargetView();
        }
        loadService = LoadSir.b().c(loadTarget, this::onLoadRetry);
        // If the result is null, the initial state call is skipped.
        if (loadService != null){
            loadService.e();
        }
        if (isEventBusEnabled()) {
            if (!EventBus.c().j(this)) {
                EventBus.c().p(this);
            }
        }
        // Click binding runs last, once all views are in place.
        ClickBinder.bindFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Fragment可见时触发懒加载
        if (firstResume) {
            lazyLoad(true);
            firstResume = false;
        } else {
            lazyLoad(false);
        }
        // Opt-in here, unlike BaseActivity, and repeated on every resume rather than run once.
        if (isImmersionEnabled()){
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting firstResume makes a view rebuilt from the back stack load as if it were new.
        super.onDestroyView();
        //还原Fragment初始化状态
        firstResume = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.f(this);
        if (EventBus.c().j(this)){
            EventBus.c().r(this);
        }
        // The binding is cleared only in onDestroy, so between onDestroyView and onDestroy it
        // still points at the old views.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * 是否启用沉浸式状态栏，默认为false
     */
    public boolean isImmersionEnabled(){
        return false;
    }

    public void initImmersionBar(){
        ImmersionBar immersionBar = ImmersionBar.l0(this);
        immersionBar.c0(true, 0.2f);
        //默认添加标题栏，在rootView中查找
        if (isToolbarEnabled()) {
            // The toolbar id is looked up in rootView, so this needs onCreateView to have run.
            immersionBar.e0(R.id.base_fragment_default_toolbar, rootView);
        }
        immersionBar.C();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Ends at DESTROY_VIEW rather than DESTROY, so streams stop when the view is torn down
        // even if the fragment instance lives on.
        return LifecyleProviderCompat.fragmentProxy(this).a(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public <S> ObservableTransformer<S, S> dialogTransformer(boolean... cancelable) {
        // Uses getContext(), so the fragment must be attached. Cancelable is false unless the
        // first argument is true.
        IDialog dialog = this.uiProvider.createDialog(getContext());
        if (cancelable != null && cancelable.length > 0){
            dialog.setCancelable(cancelable[0]);
        }else {
            dialog.setCancelable(false);
        }
        return new IDialogTransformer<>(dialog, this);
    }

    @Override
    public <S> ObservableTransformer<S, S> bindLoading() {
        // Uses the load service from onViewCreated; before that it is null.
        return new ILoadingTransformer<>(loadService, this);
    }

    public IToast getToast() {
        return uiProvider.getToast();
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 是否使用Fragment的根View作为LoadTarget
     */
    public boolean useFragmentAsLoadTarget(){
        return false;
    }

    public View getLoadTargetView(){
        return null;
    }

    /**
     * isInited is true on the first resume of each view and false afterwards.
     */
    protected void lazyLoad(boolean isInited){

    }

    public void onLoadRetry(View v){
    }


    /**
     * 指定打开一个Activity
     */
    protected void openActivity(Class<? extends Activity> cls){
        Intent intent = new Intent(this.getContext(), cls);
        startActivity(intent);
    }

}
