// Stand-in for hongyang's flowlayout (com.zhy.view.flowlayout, not on Maven Central): a flow of adapter tags that toggle selection on tap.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * The max_select XML attribute is not read here, unlike the library, which takes the selection
     * limit from it; the limit stays -1, meaning no limit, until setMaxSelectCount is called.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(() -> {
            selected.clear();
            changeAdapter();
        });
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout holder = new FrameLayout(getContext());
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            MarginLayoutParams lp = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagView.setDuplicateParentStateEnabled(true);
            holder.addView(tagView, new FrameLayout.LayoutParams(
                    tagParams == null ? LayoutParams.WRAP_CONTENT : tagParams.width,
                    tagParams == null ? LayoutParams.WRAP_CONTENT : tagParams.height));
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            addView(holder, lp);
            if (preChecked.contains(i)) setChecked(i, holder, true);
            final int position = i;
            holder.setOnClickListener(v -> onTagTapped(position, holder));
        }
    }

    private void setChecked(int position, FrameLayout holder, boolean checked) {
        // Selection shows as the holder's selected state, whereas the library's tag holder is
        // Checkable and sets the checked state, so selectors keyed on state_checked do not react
        // in this stub.
        holder.setSelected(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, holder.getChildAt(0));
        } else {
            selected.remove(position);
            adapter.unSelected(position, holder.getChildAt(0));
        }
    }

    private void onTagTapped(int position, FrameLayout holder) {
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                setChecked(position, holder, false);
            } else if (maxSelectCount == 1 && selected.size() == 1) {
                int old = selected.iterator().next();
                setChecked(old, (FrameLayout) getChildAt(old), false);
                setChecked(position, holder, true);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                setChecked(position, holder, true);
            }
            if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(holder.getChildAt(0), position, this);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
