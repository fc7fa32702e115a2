// Stand-in for SmartRefreshLayout v2 (io.github.scwang90, not usable without Jetifier): hosts a content view, pull-down refresh and load-more.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once load-more was switched on or off by hand; a load-more listener then leaves it as it is. */
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean footerFollowWhenNoMoreData = false;
    private boolean headerTranslationContent = true;
    private boolean overScrollBounce = true;
    private boolean scrollContentWhenLoaded = true;
    private boolean noMoreData = false;
    private int reboundDuration = 300;
    private int[] primaryColors;

    /** Pull distance in pixels: positive while the header shows, negative while the footer is pulled. */
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::autoLoadMoreIfAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs are passed on to ViewGroup and read no further. The library reads its own XML
        // attributes for these options, but in this stub every option keeps its field default
        // until a setter is called.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpComponents();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpComponents();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacksAndMessages(null);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    private void setUpComponents() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null || content.getParent() != this) content = child; // a page-state frame may wrap it since
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (header != null) {
            header.getView().bringToFront();
            if (primaryColors != null) header.setPrimaryColors(primaryColors);
        }
        if (footer != null) footer.setNoMoreData(noMoreData);
        updateFooterVisibility();
    }

    private void updateFooterVisibility() {
        if (footer == null) return;
        boolean shown = state == RefreshState.Loading || state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad || (noMoreData && footerFollowWhenNoMoreData && enableLoadMore);
        footer.getView().setVisibility(shown ? VISIBLE : GONE);
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content != null && content.getParent() != this) setUpComponents();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int footerHeight = 0;
        if (footer != null && footer.getView().getVisibility() != GONE) {
            measureChild(footer.getView(), widthMeasureSpec, heightMeasureSpec);
            footerHeight = footer.getView().getMeasuredHeight();
        }
        if (header != null) measureChild(header.getView(), widthMeasureSpec, heightMeasureSpec);
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int spec = mode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - footerHeight), MeasureSpec.EXACTLY);
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, content.getLayoutParams().width), spec);
            contentHeight = content.getMeasuredHeight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) height = contentHeight + footerHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int contentTop = headerTranslationContent ? Math.max(spinner, 0) : 0;
        int contentBottom = contentTop;
        if (content != null && content.getVisibility() != GONE) {
            contentBottom = contentTop + content.getMeasuredHeight() + Math.min(spinner, 0);
            content.layout(0, contentTop + Math.min(spinner, 0), content.getMeasuredWidth(), contentBottom);
        }
        if (footer != null && footer.getView().getVisibility() != GONE) {
            View v = footer.getView();
            v.layout(0, contentBottom, width, contentBottom + v.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            int top = Math.max(spinner, 0) - v.getMeasuredHeight();
            int left = (width - v.getMeasuredWidth()) / 2;
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---------------------------------------------------------------- touch

    /** The scrolling view inside the content (a list inside a frame, say), else the content itself. */
    private View scrollTarget() {
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View v) {
        if (v == null || v.getVisibility() != VISIBLE) return null;
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean contentFull() {
        View target = scrollTarget();
        return target != null && (target.canScrollVertically(1) || target.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && (enableLoadMoreWhenContentNotFull || contentFull());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == RefreshState.Refreshing || state == RefreshState.Loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) dragging = true;
                else if (dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1)) dragging = true;
                if (dragging) downY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && content == null;
        int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
        int footerHeight = footer == null ? 0 : Math.max(footer.getView().getMeasuredHeight(), 1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull is half the finger travel, with no upper limit. The library applies a
                // drag rate and slows the pull past the header height toward a maximum drag
                // distance.
                int pull = (int) ((ev.getY() - downY) / 2);
                if (pull > 0 && enableRefresh) {
                    moveSpinner(pull, pull >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (pull < 0 && canLoadMore()) {
                    moveSpinner(pull, -pull >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0, RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                else {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int value, RefreshState newState) {
        spinner = overScrollBounce ? value : Math.max(value, 0);
        setState(newState);
        requestLayout();
    }

    private void animateSpinner(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(reboundDuration);
        animator.addUpdateListener(a -> {
            spinner = (int) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        updateFooterVisibility();
        notifyComponent(header, old, newState);
        notifyComponent(footer, old, newState);
    }

    private void notifyComponent(RefreshComponent component, RefreshState old, RefreshState newState) {
        if (component != null) component.onStateChanged(this, old, newState);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(header == null ? 0 : header.getView().getMeasuredHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(0);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void autoLoadMoreIfAtEnd() {
        if (state != RefreshState.None || !enableAutoLoadMore || content == null || !canLoadMore()) return;
        View target = scrollTarget();
        if (target.isShown() && !target.canScrollVertically(1) && target.canScrollVertically(-1)) startLoadMore();
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.Refreshing);
        handler.post(() -> {
            if (state != RefreshState.Refreshing) return;
            animateSpinner(header == null ? 0 : header.getView().getMeasuredHeight());
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The state drops straight to None and the spinner rebounds at once. The library first
            // passes through a refresh-finish state and a short delay, and it also takes an
            // optional success flag.
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            // Unlike finishLoadMore in the library, there is no load-finish state or delay here.
            // The footer is hidden as soon as the state leaves Loading.
            int footerHeight = footer == null ? 0 : footer.getView().getHeight();
            setState(RefreshState.None);
            if (scrollContentWhenLoaded && content != null && footerHeight > 0) {
                View target = scrollTarget();
                target.post(() -> target.scrollBy(0, footerHeight));
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) finishRefresh();
        else if (state == RefreshState.Loading) finishLoadMore();
        else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    private void setNoMoreData(boolean value) {
        noMoreData = value;
        if (footer != null) footer.setNoMoreData(value);
        updateFooterVisibility();
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        updateFooterVisibility();
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        updateFooterVisibility();
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        overScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        primaryColors = colors;
        // Only the header receives the colours here. The library passes them to the footer as
        // well.
        if (header != null) header.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null while load-more was never set by hand turns it off again. The library's
        // listener setters can only switch load-more on, never off.
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }
}
