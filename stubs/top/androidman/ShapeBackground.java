// Stand-in for SuperButton (top.androidman, not on Maven Central): the rounded, filled background the Super views share.
package top.androidman;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

final class ShapeBackground {

    private final GradientDrawable drawable = new GradientDrawable();

    /** Reads normalColor and corner (attrs_superbutton.xml). */
    ShapeBackground(View view, AttributeSet attrs) {
        Context context = view.getContext();
        int colorAttr = context.getResources().getIdentifier("normalColor", "attr", context.getPackageName());
        int cornerAttr = context.getResources().getIdentifier("corner", "attr", context.getPackageName());
        int color = 0x00000000;
        float corner = 0;
        boolean hasColor = false;
        if (attrs != null && colorAttr != 0 && cornerAttr != 0) {
            int[] ids = {colorAttr, cornerAttr};
            Arrays.sort(ids);
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            int colorIndex = ids[0] == colorAttr ? 0 : 1;
            hasColor = a.hasValue(colorIndex);
            color = a.getColor(colorIndex, color);
            corner = a.getDimension(1 - colorIndex, corner);
            a.recycle();
        }
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(corner);
        // Without normalColor the view keeps the background its layout gave it until setNormalColor.
        if (hasColor) view.setBackground(drawable);
    }

    void setNormalColor(View view, int color) {
        drawable.setColor(color);
        if (view.getBackground() != drawable) view.setBackground(drawable);
        view.invalidate();
    }
}
