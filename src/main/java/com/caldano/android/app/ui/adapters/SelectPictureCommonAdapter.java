/*
 * Shows a grid of chosen pictures, followed by an add tile while fewer than maxCount entries are
 * present; the add tile is an entity whose isAdd flag is true. The constructor appends the tile,
 * addPictures puts new pictures in front and drops the tile at the limit, and removeItem puts it
 * back. convert sizes each cell from the RecyclerView's measured width and span count, so cells
 * are sized only under a GridLayoutManager. Add and delete taps go to the OnOperateListener the
 * caller sets, and getPictures returns the entries without the tile.
 */
package com.caldano.android.app.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.app.ui.entity.SelectPictureEntity;
import com.caldano.android.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class SelectPictureCommonAdapter extends BaseQuickAdapter<SelectPictureEntity, BaseViewHolder> {

    private int horizontalSpacing = SizeUtils.a(15f);

    private int topMargin = SizeUtils.a(15f);

    private int imageRadius = 3;

    /**
     * Cell height is the computed cell width times this ratio, so 1 gives square cells.
     */
    private float aspectRatio = 1f;

    /**
     * Limit checked by the constructor, addPictures and removeItem to decide whether the add tile
     * is present.
     */
    private int maxCount = 9;


    private OnOperateListener operateListener;


    public SelectPictureCommonAdapter(@Nullable List<SelectPictureEntity> data) {
        super(R.layout.item_selectpicturecommon, data);
        // With null data nothing is appended; with 3 pictures the list becomes 4 entries with the
        // add tile last.
        if (data != null && data.size() < maxCount) {
            getData().add(new SelectPictureEntity("", "", true));
        }
    }


    public void addPictures(List<SelectPictureEntity> pictures) {
        if (pictures == null) return;
        // Drop the trailing add button once the limit is reached
        if (getPictures().size() + pictures.size() >= maxCount
                && !getData().isEmpty() && getData().get(getData().size() - 1).isAdd()) {
            // Only a trailing add tile is removed, so a list without one is left unchanged here.
            getData().remove(getData().size() - 1);
        }
        // Each picture is inserted at index 0, so a batch lands reversed and ahead of existing
        // ones: [A, add] plus [B, C] becomes [C, B, A, add].
        for (int i = 0; i < pictures.size(); i++) {
            getData().add(0, pictures.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * Drops every picture and leaves the add tile as the only entry.
     */
    public void resetToAddButton() {
        getData().clear();
        getData().add(new SelectPictureEntity("", "", true));
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectPictureEntity selectPictureEntity) {
        // Captured at bind time and handed to onDeleteClick later, so a click reports the position
        // the row had when it was last bound.
        int position = baseViewHolder.getAdapterPosition();
        FrameLayout flRoot = baseViewHolder.getView(R.id.flRoot);
        ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
        ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);
        RecyclerView recyclerView = (RecyclerView) P().get();
        // Without a grid layout manager the method returns here, so the cell keeps its old size
        // and gets no click listeners.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Spacing is shared between columns only: with a width of 1000, spacing 40 and 3 spans,
        // (1000 - 80) / 3 = 306 by integer division.
        int realWidth = (recyclerView.getMeasuredWidth() - horizontalSpacing * (layoutManager.getSpanCount() - 1)) / layoutManager.getSpanCount();
        flRoot.getLayoutParams().width = realWidth;
        flRoot.getLayoutParams().height = (int) (realWidth * aspectRatio);
        ((RecyclerView.LayoutParams) flRoot.getLayoutParams()).setMargins(0, topMargin, 0, 0);

        // The add tile shows a fixed icon, hides the delete button and reports taps through
        // onAddClick.
        if (selectPictureEntity.isAdd()) {
            ivCover.setImageResource(R.mipmap.ic_add_img);
            ivDelete.setVisibility(View.GONE);
            ivCover.setOnClickListener(v -> {
                if (operateListener != null) {
                    operateListener.onAddClick();
                }
            });
        } else {
            // A non-empty local path wins over the URL, so a freshly picked picture loads from the
            // device.
            if (!TextUtils.isEmpty(selectPictureEntity.getLocalPath())) {
                Timber.a("本地图片");
                ImageLoaderHelper.getInstance().loadRoundImage(selectPictureEntity.getLocalPath(), ivCover, imageRadius);
            } else {
                ImageLoaderHelper.getInstance().loadRoundImage(selectPictureEntity.getUrl(), ivCover, imageRadius);
            }
            ivDelete.setVisibility(View.VISIBLE);
        }

        // Set for both kinds of entry; on the add tile the delete view is hidden, so only picture
        // rows can fire it.
        ivDelete.setOnClickListener(v -> {
            if (operateListener != null) {
                operateListener.onDeleteClick(position);
            }
        });
    }


    /**
     * Builds a new list in display order with every add tile filtered out.
     */
    public List<SelectPictureEntity> getPictures() {
        List<SelectPictureEntity> data = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isAdd()) {
                data.add(getData().get(i));
            }
        }
        return data;
    }


    public void removeItem(int pos) {
        // At or above maxCount entries the add tile may be absent, so it is re-appended after
        // removal: 9 pictures, remove one, gives 8 pictures plus the tile. The pos value indexes
        // getData, tile included.
        if (getData().size() >= maxCount) {
            getData().remove(pos);
            boolean hasAdd = false;
            for (SelectPictureEntity item : getData()) {
                if (item.isAdd()) {
                    hasAdd = true;
                    break;
                }
            }
            if (!hasAdd) {
                getData().add(new SelectPictureEntity("", "", true));
            }
        } else {
            getData().remove(pos);
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces any earlier listener; with null, taps are ignored.
     */
    public void setOnOperateListener(OnOperateListener onAddImageClickListener) {
        this.operateListener = onAddImageClickListener;
    }


    public interface OnOperateListener {
        void onAddClick();

        void onDeleteClick(int position);
    }
}
