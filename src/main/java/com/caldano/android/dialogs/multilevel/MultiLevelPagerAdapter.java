/*
 * Drives a drill-down picker in which each ViewPager page is a RecyclerView list holding one level
 * of entities. The root level loads as soon as the adapter is built. Choosing an item on a page
 * cuts off every later page and selection, records the choice, and loads that item's children as a
 * new page. When a level comes back empty or the load fails, the current selection path goes to
 * the confirm callback instead. Entry k of selectedEntities and entry k of selectedIndexes are
 * both the choice made on page k.
 */
package com.caldano.android.dialogs.multilevel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldano.android.widgets.FixPagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MultiLevelPagerAdapter extends PagerAdapter {
    /**
     * Holds list views handed back by destroyItem so instantiateItem can reuse them; it keeps at
     * most five, and offer drops any view beyond that.
     */
    private Queue<RecyclerView> recycledViews = new LinkedBlockingQueue<>(5);
    private List<List<INamedEntity>> pages = new ArrayList<>();
    private List<INamedEntity> selectedEntities = new ArrayList<>();
    private List<Integer> selectedIndexes = new ArrayList<>();
    private IDataSet dataSet;
    private ViewPager viewPager;
    private FixPagerSlidingTabStrip tabStrip;
    private OnConfirmCallback callback;
    private CompositeDisposable disposables;
    /**
     * 页面预加载策略
     */
    private boolean notifyFixed = false;
    /**
     * viewPager是否回收视图
     */
    private boolean recycleViews = true;


    public MultiLevelPagerAdapter(CompositeDisposable disposables,
                                  IDataSet dataSource,
                                  ViewPager viewPager,
                                  FixPagerSlidingTabStrip tabsStripView) {
        super();
        this.dataSet = dataSource;
        this.viewPager = viewPager;
        this.tabStrip = tabsStripView;
        this.disposables = disposables;
        loadRootEntities();
    }

    private void addPage(List<INamedEntity> entities) {
        // A null or empty level adds no page and leaves the current item where it is.
        if (entities == null || entities.size() == 0) {
            return;
        }
        pages.add(entities);
        notifyDataSetChanged();
        // The new page is one past the page the choice was made on, so this moves the pager onto
        // it.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Example: with pages [A, B, C] and a pick at index 4 on page 0, pages becomes [A] and both
     * selection lists are cut to size 0. They then hold the new entity and 4, so there is one page
     * and one selection until the children arrive.
     */
    private void truncateAndSelect(int position, int index, INamedEntity entity) {
        pages = pages.subList(0, position + 1);
        selectedEntities = selectedEntities.subList(0, Math.max(0, position));
        selectedIndexes = selectedIndexes.subList(0, Math.max(0, position));
        selectedEntities.add(entity);
        selectedIndexes.add(index);
        notifyDataSetChanged();
    }

    private void loadRootEntities() {
        Disposable disposable = dataSet.loadRootItems().L(Schedulers.b())
            .A(AndroidSchedulers.a())
            .I(entities -> {
                if (entities != null && entities.size() > 0) {
                    addPage(entities);
                } else {
                    // At construction nothing has been chosen, so an empty root level confirms
                    // straight away with an empty list.
                    confirmSelection();
                }
            }, throwable -> {
                confirmSelection();
            });
        disposables.b(disposable);

    }

    private void confirmSelection() {
        if (callback != null) {
            callback.onConfirm(this.selectedEntities);
        }

    }

    private void loadChildEntities(INamedEntity selected) {
        // Keeps the selection list as it was at request time; truncateAndSelect swaps in a new
        // list on every pick, so any later pick makes this reference differ.
        final List<INamedEntity> requested = selectedEntities;
        Disposable disposable = dataSet.loadChildItems(selectedEntities).L(Schedulers.b()).A(AndroidSchedulers.a())
            .I(
                entities -> {
                    // A reply for a pick that has since been replaced is dropped, here and in the
                    // error branch, so a slow load cannot add a page or confirm a selection that
                    // is no longer current.
                    if (requested != selectedEntities) {
                        return;
                    }
                    if (entities != null && entities.size() > 0) {
                        addPage(entities);
                    } else {
                        confirmSelection();
                    }
                    tabStrip.notifyDataSetChanged();

                },
                throwable -> {
                    if (requested != selectedEntities) {
                        return;
                    }
                    confirmSelection();
                    tabStrip.notifyDataSetChanged();
                }
            );
        disposables.b(disposable);
    }

    @Override
    public void destroyItem(ViewGroup view, int i, Object object) {
        RecyclerView recyclerView = (RecyclerView) object;
        view.removeView(recyclerView);
        MultiLevelListAdapter adapter = (MultiLevelListAdapter) recyclerView.getAdapter();
        // Clears the items but leaves the adapter on the view, so a pooled view reuses that
        // adapter in instantiateItem instead of getting a new one.
        adapter.setItems(null);
        recyclerView.removeAllViews();
        //回收视图
        if (recycleViews) {
            recycledViews.offer(recyclerView);
        }

    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on each
        // notifyDataSetChanged, so each page's selection listener is rebuilt with its current
        // position.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (selectedEntities.size() > position) {
            return selectedEntities.get(position)._getDisplayName_();
        }
        // Pages with no choice yet, normally the last one, show this prompt as their tab title.
        return "请选择";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RecyclerView listView = null;
        if (recycleViews) {
            listView = recycledViews.poll();
        }
        if (listView == null) {
            listView = new RecyclerView(container.getContext());
            listView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        }
        MultiLevelListAdapter adapter = (MultiLevelListAdapter) listView.getAdapter();
        if (adapter == null) {
            adapter = new MultiLevelListAdapter();
        }
        adapter.setItems(pages.get(position));
        if (selectedIndexes.size() > position) {
            adapter.setSelectedPosition(selectedIndexes.get(position));
        }
        adapter.setOnSelectedCallBack((index, entity) -> {
            // The pick is recorded first, so that loadChildEntities captures the new selection
            // list.
            truncateAndSelect(position, index, entity);
            loadChildEntities(entity);
        });
        listView.setAdapter(adapter);
        container.addView(listView);
        return listView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public MultiLevelPagerAdapter setOnConfirmCallback(OnConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // With notifyFixed false, the offscreen limit equals the page count; for example, 3 pages
        // give a limit of 3, so every page stays attached.
        viewPager.setOffscreenPageLimit(notifyFixed ? 1 : pages.size());

    }


}
