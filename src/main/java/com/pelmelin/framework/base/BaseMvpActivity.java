/*
 * Adds a presenter to BaseActivity. It is created and attached after the base onCreate has set up
 * the binding and load service, and initialized in onPostCreate, after the subclass's onCreate. A
 * null presenter is skipped.
 */
package com.pelmelin.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.base.mvp.IBasePresenter;

public abstract class BaseMvpActivity<P extends IBasePresenter, VB extends ViewBinding>
    extends BaseActivity<VB> {

  protected P presenter;

  protected abstract P createPresenter();

  @Override protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override protected void onPostCreate(@Nullable Bundle bundle) {
    super.onPostCreate(bundle);
    if (presenter != null) {
      presenter.init();
    }
  }

}
