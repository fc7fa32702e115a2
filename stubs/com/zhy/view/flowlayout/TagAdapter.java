// Stand-in for hongyang's flowlayout (com.zhy.view.flowlayout, not on Maven Central): makes the tag views and keeps the preselected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}
