// Stand-in for SuperButton's SuperRelativeLayout (top.androidman, not on Maven Central): a RelativeLayout with a rounded, filled background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class SuperRelativeLayout extends RelativeLayout {

    private final ShapeBackground background;

    public SuperRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ShapeBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(this, color);
    }
}
