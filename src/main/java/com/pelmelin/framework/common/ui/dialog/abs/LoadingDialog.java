package com.pelmelin.framework.common.ui.dialog.abs;

import com.pelmelin.framework.common.ui.dialog.i.IDialog;

/**
 * @Description 加载动画
 */
public abstract class LoadingDialog extends BaseDialog implements IDialog {
}
