/*
 * The proxy fragments call this with a started activity's result code and its data.
 */
package com.pelmelin.framework.common.util.req;

import android.content.Intent;

public interface OnStartActivityResultCallback {

    void onActivityResult(int requestCode, Intent data);

}
