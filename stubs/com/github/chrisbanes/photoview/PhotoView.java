// Stand-in for PhotoView (com.github.chrisbanes.photoview, not on Maven Central): an image view that zooms and pans by touch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This stub offers only tap listening and the attacher; PhotoView also has setters for scale,
 * rotation and scale type.
 */
public class PhotoView extends AppCompatImageView {

    PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) attacher.update();
    }
}
