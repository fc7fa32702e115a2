// Stand-in for SuperButton (top.androidman, not on Maven Central): a text button with a rounded, filled background.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperButton extends AppCompatTextView {

    private final ShapeBackground background;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ShapeBackground(this, attrs);
    }

    public void setNormalColor(int color) {
        background.setNormalColor(this, color);
    }
}
