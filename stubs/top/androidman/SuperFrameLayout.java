// Stand-in for SuperButton's SuperFrameLayout (top.androidman, not on Maven Central): a FrameLayout with a rounded, filled background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class SuperFrameLayout extends FrameLayout {

    private final ShapeBackground background;

    public SuperFrameLayout(Context context) {
        this(context, null);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ShapeBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(this, color);
    }
}
