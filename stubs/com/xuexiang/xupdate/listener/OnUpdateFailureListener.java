// Stand-in for XUpdate's OnUpdateFailureListener (com.github.xuexiangjys:XUpdate, not on Maven Central): told when a check ends without an offer.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
