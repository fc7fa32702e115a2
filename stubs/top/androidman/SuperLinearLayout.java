// Stand-in for SuperButton's SuperLinearLayout (top.androidman, not on Maven Central): a LinearLayout with a rounded, filled background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class SuperLinearLayout extends LinearLayout {

    private final ShapeBackground background;

    public SuperLinearLayout(Context context) {
        this(context, null);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ShapeBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(this, color);
    }
}
