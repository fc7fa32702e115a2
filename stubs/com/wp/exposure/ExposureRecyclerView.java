// Stand-in for RVExposure (com.wp.exposure, not on Maven Central): a RecyclerView that reports items coming into and leaving view.
package com.wp.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ExposureRecyclerView extends RecyclerView {

    /** Share of an item's area that must be on screen for it to count as seen. */
    private static final float VISIBLE_SHARE = 0.5f;

    private IExposureStateChangeListener listener;
    private final Set<Integer> exposed = new HashSet<>();
    private boolean paused;
    private final Rect visible = new Rect();

    public ExposureRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ExposureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkExposure();
            }
        });
    }

    public void setExposureStateChangeListener(IExposureStateChangeListener listener) {
        this.listener = listener;
        checkExposure();
    }

    /** Items on screen stop counting as seen until {@link #onResume()}. */
    public void onPause() {
        paused = true;
        for (Iterator<Integer> it = exposed.iterator(); it.hasNext(); ) {
            int position = it.next();
            it.remove();
            if (listener != null) listener.onExposureStateChange(position, false);
        }
    }

    /** Items on screen count as seen again. */
    public void onResume() {
        paused = false;
        checkExposure();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkExposure();
    }

    private void checkExposure() {
        if (listener == null || paused) return;
        Set<Integer> now = new HashSet<>();
        if (isShown()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getChildAdapterPosition(child);
                if (position == NO_POSITION) continue;
                int area = child.getWidth() * child.getHeight();
                if (area > 0 && child.getLocalVisibleRect(visible)
                        && visible.width() * visible.height() >= area * VISIBLE_SHARE) {
                    now.add(position);
                }
            }
        }
        for (Iterator<Integer> it = exposed.iterator(); it.hasNext(); ) {
            int position = it.next();
            if (!now.contains(position)) {
                it.remove();
                listener.onExposureStateChange(position, false);
            }
        }
        for (int position : now) {
            if (exposed.add(position)) listener.onExposureStateChange(position, true);
        }
    }
}
