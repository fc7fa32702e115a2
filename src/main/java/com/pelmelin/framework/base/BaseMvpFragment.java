/*
 * Adds a presenter to BaseFragment. It is created and attached in onAttach, before any view
 * exists, and initialized in onViewCreated once the base class has registered the load service. A
 * null presenter is skipped, and each attach creates a new one.
 */
package com.pelmelin.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.base.mvp.IBasePresenter;

public abstract class BaseMvpFragment<P extends IBasePresenter, VB extends ViewBinding>
    extends BaseFragment<VB> {

  protected P presenter;

  protected abstract P createPresenter();

  // 绑定并初始化
  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  // 初始化
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    if (presenter != null) {
      presenter.init();
    }
  }

}
