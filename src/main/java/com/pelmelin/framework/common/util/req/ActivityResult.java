/*
 * Holds the code and Intent data returned from a started activity. Both setters return this, so
 * they can be chained.
 */
package com.pelmelin.framework.common.util.req;

import android.content.Intent;

public class ActivityResult {

  private Intent data;

  private int requestCode;

  public ActivityResult setData(Intent data) {
    this.data = data;
    return this;
  }

  public ActivityResult setRequestCode(int requestCode) {
    this.requestCode = requestCode;
    return this;
  }
}
