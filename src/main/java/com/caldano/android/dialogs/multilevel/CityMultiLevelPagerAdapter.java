/*
 * Shows a multi-level pick as ViewPager pages, one list per level, fed by an IDataSet. The
 * constructor requests the root level; picking an item on page n trims pages, path and indexes
 * back to n, records the pick, and asks the data set for the children of the new path. A non-empty
 * child list becomes the next page and the pager moves forward to it; an empty list or a failure
 * instead hands the picked path to the confirm callback. Tab titles echo the picked names, and
 * page views are RecyclerViews reused through a small queue.
 */
package com.caldano.android.dialogs.multilevel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.caldano.android.widgets.FixPagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class CityMultiLevelPagerAdapter extends PagerAdapter {
    private CompositeDisposable disposables;

    /**
     * Holds up to 5 detached lists for reuse.
     */
    private Queue<RecyclerView> recycledViews = new LinkedBlockingQueue<>(5);
    /**
     * One item list per level; the index equals the pager position.
     */
    private List<List<INamedEntity>> pages = new ArrayList<>();
    /**
     * Picked entity per level, the same length as selectedIndexes; its list reference also marks
     * which child load is current.
     */
    private List<INamedEntity> selectedPath = new ArrayList<>();
    /**
     * Picked row per level, restored into each page's adapter when the page is rebuilt.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    private IDataSet dataSet;
    private OnConfirmCallback confirmCallback;
    private boolean singlePageMode = false;
    private boolean recycleViews = true;
    private ViewPager viewPager;
    private FixPagerSlidingTabStrip tabStrip;

    public CityMultiLevelPagerAdapter(CompositeDisposable disposables, IDataSet dataSet, ViewPager viewPager, FixPagerSlidingTabStrip tabStrip) {
        this.disposables = disposables;
        this.dataSet = dataSet;
        this.viewPager = viewPager;
        this.tabStrip = tabStrip;
        loadFirstPage();
    }

    private void appendPage(List<INamedEntity> items) {
        // Null or empty lists add no page, so the pager only moves when there is a level to show.
        if (items != null && items.size() != 0) {
            pages.add(items);
            notifyDataSetChanged();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    // Drops every level after the given page and records the new selection on it
    private void selectItem(int page, int pos, INamedEntity item) {
        // Picking on page 1 of 3 keeps pages 0 and 1 and trims path and indexes to one entry each,
        // then appends the pick and its row so both hold 2 entries; on page 0 they are trimmed to
        // empty first.
        pages = pages.subList(0, page + 1);
        selectedPath = selectedPath.subList(0, Math.max(0, page));
        selectedIndexes = selectedIndexes.subList(0, Math.max(0, page));
        selectedPath.add(item);
        selectedIndexes.add(pos);
        // Because getItemPosition reports POSITION_NONE, this rebuilds every page and tab title.
        notifyDataSetChanged();
    }

    private void loadFirstPage() {
        // The first handler gets the root list and the second any failure; an empty result or a
        // failure goes straight to confirmation with an empty path.
        Disposable disposable = dataSet.loadRootItems()
                .L(Schedulers.b())
                .A(AndroidSchedulers.a())
                .I(items -> {
                    if (items != null && items.size() > 0) {
                        appendPage(items);
                    } else {
                        confirmSelection();
                    }
                }, throwable -> {
                    confirmSelection();
                });
        disposables.b(disposable);
    }

    private void confirmSelection() {
        if (confirmCallback != null) {
            // The list handed over is the adapter's own selectedPath field.
            confirmCallback.onConfirm(selectedPath);
        }
    }

    private void loadNextPage(INamedEntity parent) {
        // Each pick assigns selectedPath a new subList, so a reply for an older pick finds a
        // different reference and is dropped.
        final List<INamedEntity> requested = selectedPath;
        // The whole picked path is sent, with the latest pick last.
        Disposable disposable = dataSet.loadChildItems(selectedPath)
                .L(Schedulers.b())
                .A(AndroidSchedulers.a())
                .I(items -> {
                    if (requested != selectedPath) {
                        return;
                    }
                    if (items != null && items.size() > 0) {
                        appendPage(items);
                    } else {
                        confirmSelection();
                    }
                    // Tab titles are refreshed after the pages or path change.
                    tabStrip.notifyDataSetChanged();
                }, throwable -> {
                    if (requested != selectedPath) {
                        return;
                    }
                    confirmSelection();
                    tabStrip.notifyDataSetChanged();
                });
        disposables.b(disposable);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RecyclerView view = (RecyclerView) object;
        container.removeView(view);
        ((CityMultiLevelListAdapter) view.getAdapter()).setItems(null);
        view.removeAllViews();
        if (recycleViews) {
            // When the queue already holds 5, offer returns false and this view is not kept.
            recycledViews.offer(view);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so each notify re-creates all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (selectedPath.size() > position) {
            return selectedPath.get(position)._getDisplayName_();
        }
        // Placeholder title for a level with no pick yet.
        return "请选择";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RecyclerView view = recycleViews ? recycledViews.poll() : null;
        if (view == null) {
            view = new RecyclerView(container.getContext());
            view.setLayoutManager(new LinearLayoutManager(container.getContext()));
        }
        CityMultiLevelListAdapter adapter = new CityMultiLevelListAdapter();
        List<INamedEntity> items = pages.get(position);

        // Sort by the first letter of the pinyin of each display name
        Collections.sort(items, (item1, item2) -> {
            try {
                String t1 = Pinyin.toPinyin(item1._getDisplayName_(), "");
                String t2 = Pinyin.toPinyin(item2._getDisplayName_(), "");
                return t1.substring(0, 1).compareTo(t2.substring(0, 1));
            } catch (Exception e) {
                return 0;
            }
        });
        adapter.setItems(items);

        // Sorting an already sorted list keeps the same order, so the stored row index still
        // points at the same entity.
        if (selectedIndexes.size() > position) {
            adapter.setSelectedPosition(selectedIndexes.get(position));
        }
        adapter.setOnSelectedCallBack((pos, item) -> {
            // position is this page's index, captured when the page is built.
            selectItem(position, pos, item);
            loadNextPage(item);
        });
        view.setAdapter(adapter);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public CityMultiLevelPagerAdapter setOnConfirmCallback(OnConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Keeps every page alive off screen, or only 1 in single-page mode.
        viewPager.setOffscreenPageLimit(singlePageMode ? 1 : pages.size());
    }
}
