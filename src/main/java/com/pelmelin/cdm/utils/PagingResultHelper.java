/*
 * Applies one page of query results to a RecyclerView whose adapter must be a BaseQuickAdapter,
 * and returns the page number to request next. Page 1 replaces the adapter's list and shows or
 * hides the empty view. Later pages append their items. The returned page number advances only
 * when the page contained items.
 */
package com.pelmelin.cdm.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：带有分页查询结果显示
 */
public class PagingResultHelper {

    public static PagingResultHelper newInstance() {
        return new PagingResultHelper();

    }


    /**
     * 统一业务逻辑处理 加载数据 问题
     *
     * @param nextPageNum 下一页的页码
     * @param list        列表返回数据
     * @param view        需要显示列表的view, adapter 必须为 BaseQuickAdapter
     * @param emptyView   没有数据的占位View
     * @return 有数据时返回页码加一, 否则返回原页码
     */
    public <T> int applyPagingResult(int nextPageNum,
                                     List<T> list,
                                     RecyclerView view, View emptyView) {
        int currentPageNum = 1;
        // Any other adapter type, including a null adapter, throws ClassCastException before
        // anything changes.
        if (!(view.getAdapter() instanceof BaseQuickAdapter)) {
            throw new ClassCastException("adapter 类型错误,adapter必须为${BaseQuickAdapter<T, BaseViewHolder>}");
        }

        // 第一页且数据为空,清空数据,直接返回
        if (list == null && nextPageNum == currentPageNum) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            ((BaseQuickAdapter) view.getAdapter()).setList(new ArrayList<T>());
            return currentPageNum;
        }

        // 启动加载第一页 数据为空重置
        if (nextPageNum == currentPageNum) {
            // For an empty first page the list is cleared and the empty view shown; the
            // RecyclerView's own visibility is not changed.
            if (list.isEmpty()) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                ((BaseQuickAdapter) view.getAdapter()).setList(new ArrayList<T>());
            } else {
                ((BaseQuickAdapter) view.getAdapter()).setList(list);
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);

                }
                view.setVisibility(View.VISIBLE);
            }

        } else {
            // 非第一页 数据为空不重置
            if (list != null) {
                ((BaseQuickAdapter) view.getAdapter()).addData(list);
            }
            // On later pages the empty view is hidden even when no items arrived, so the earlier
            // items stay visible.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            view.setVisibility(View.VISIBLE);
        }

        // For example, nextPageNum 3 with ten items returns 4; an empty or null list returns 3
        // again.
        if (list == null || list.isEmpty()) {
            return nextPageNum;
        }

        nextPageNum++;

        return nextPageNum;
    }


}
