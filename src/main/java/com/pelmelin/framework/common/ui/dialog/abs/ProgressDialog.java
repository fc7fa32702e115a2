package com.pelmelin.framework.common.ui.dialog.abs;

import com.pelmelin.framework.common.ui.dialog.i.IProgressDialog;

/**
 * Base for progress dialogs built on the alert dialog.
 */
public abstract class ProgressDialog extends AlertDialog implements IProgressDialog {
}
