// Stand-in for PhotoView (com.github.chrisbanes.photoview, not on Maven Central): a single tap on the view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
