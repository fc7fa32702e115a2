/*
 * Gives each RecyclerView item an offset on the sides where it meets a neighbour, and paints those
 * gaps in one colour. getItemOffsets works out the gaps from the item's adapter position and, in a
 * grid, from its column. onDraw calls getItemOffsets again for each visible child and fills each
 * side whose offset is above zero, so the painted bands match the gaps that layout used. The
 * orientation and size are final, so they are fixed when the decoration is built.
 */
package com.pelmelin.cdm.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：横向(0)、纵向(1)列表在相邻两项之间，网格(2)在列与行之间留出 size 像素，并以 color 填充
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_DIV = 0;
    public static final int VERTICAL_DIV = 1;
    public static final int GRID_DIV = 2;

    private final int orientation;
    private final int size;
    /**
     * The colour and fill style are set once in the constructor. onDraw also reads this paint's
     * alpha to decide whether to draw at all.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemDecorationPowerful(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A layout manager that is not a GridLayoutManager counts as one column. So GRID_DIV on a
     * linear list gives each item after the first only a top gap (left 0, right size - size = 0).
     */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A view that is being removed or has no adapter position gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (orientation == GRID_DIV) {
            int spanCount = spanCount(parent);
            // The column assumes each item fills one span. The split keeps the gap between columns
            // at size and the outer edges at 0. Example with 3 columns and size 9: column 0 gets
            // left 0 and right 6, column 1 gets 3 and 3, column 2 gets 6 and 0. Each pair of
            // neighbours adds up to 9, and every item loses the same 6 px, so the columns stay
            // equal in width.
            int column = position % spanCount;
            outRect.left = column * size / spanCount;
            outRect.right = size - (column + 1) * size / spanCount;
            // Every row except the first gets a gap of size above it.
            outRect.top = position >= spanCount ? size : 0;
        } else if (position < count - 1) {
            if (orientation == HORIZONTAL_DIV) {
                outRect.right = size;
            } else {
                outRect.bottom = size;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Reusing getItemOffsets means the painted bands always sit exactly in the space that
            // layout left.
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            }
            if (offsets.left > 0) {
                c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
            }
            if (offsets.top > 0) {
                c.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
