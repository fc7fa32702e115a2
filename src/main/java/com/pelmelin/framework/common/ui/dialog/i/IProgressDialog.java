/*
 * A progress dialog has the alert-dialog contract and adds no members of its own.
 */
package com.pelmelin.framework.common.ui.dialog.i;

public interface IProgressDialog extends IAlertDialog {
}
