/*
 * Manages a grid of chosen pictures capped at maxImageCount. A trailing placeholder entry with
 * isAddButton set acts as the add tile. convert sizes each cell to fit the grid's span count,
 * shows either the add icon or the image with a delete icon, and forwards add and delete taps to
 * an OnOperateListener. addImages, removeItem and resetItems edit the data list and keep the
 * placeholder in line with the cap; getPictureEntities returns only the real pictures.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.ui.entity.SelectPictureEntity;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * @description 图片
 */
public class SelectPictureCommonAdapter extends BaseQuickAdapter<SelectPictureEntity, BaseViewHolder> {
    /**
     * Gap in pixels between columns; it is subtracted from the grid width before dividing it among
     * the spans.
     */
    private int horizontalSpacing = SizeUtils.dp2px(15);
    /**
     * Applied as a top margin on every cell.
     */
    private int verticalSpacing = SizeUtils.dp2px(15);
    /**
     * Corner radius passed to the image loader for real pictures.
     */
    private int cornerRadius = 3;
    /**
     * The cell height is this ratio times the cell width, so 1 gives square cells.
     */
    private float aspectRatio = 1f;
    private OnOperateListener operateListener;

    /**
     * Up to 9 pictures; once the real pictures reach this count, the placeholder is dropped.
     */
    private int maxImageCount = 9;//最大数量

    public SelectPictureCommonAdapter(@Nullable List<SelectPictureEntity> data) {
        super(R.layout.item_selectpicturecommon, data);
        // The placeholder is appended only when the initial list is below the cap. For example, 3
        // pictures become 4 items, while 9 stay at 9.
        if (data != null) {
            if (data.size() < maxImageCount) {
                getData().add(new SelectPictureEntity("", "", true));//添加占位
            }
        }

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SelectPictureEntity item) {
        // This position is captured at bind time for the delete click. It stays correct because
        // every edit here calls notifyDataSetChanged, which rebinds all cells.
        int adapterPosition = helper.getAdapterPosition();
        FrameLayout flRoot = helper.getView(R.id.flRoot);
        ImageView ivCover = helper.getView(R.id.ivCover);
        ImageView ivDelete = helper.getView(R.id.ivDelete);

        // Sizing needs the attached RecyclerView and its layout manager. Without them the cell is
        // left unbound, and only a GridLayoutManager gets cells sized and wired.
        RecyclerView rv = (RecyclerView) getRecyclerViewOrNull();
        if (rv == null || rv.getLayoutManager() == null) {
            return;
        }
        if (rv.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
            // The cell width is the measured width minus the gaps, divided by the span count. With
            // 1080px, 3 spans and a 45px gap, that is (1080 - 90) / 3 = 330px, and the height is
            // 330px at ratio 1.
            int itemW = (rv.getMeasuredWidth() - horizontalSpacing * (layoutManager.getSpanCount() - 1)) / layoutManager.getSpanCount();
            flRoot.getLayoutParams().width = itemW;
            flRoot.getLayoutParams().height = (int) (aspectRatio * itemW);
            ((RecyclerView.LayoutParams) flRoot.getLayoutParams()).setMargins(0, verticalSpacing, 0, 0);

            // Only an add-button item with an empty URL or local path is treated as the add tile.
            if (item.isAddButton() && (item.getUrl().isEmpty() || item.getLocalPath().isEmpty())) {//添加
                ivCover.setImageResource(R.mipmap.ic_add_img);
                ivDelete.setVisibility(View.GONE);
                ivCover.setOnClickListener(this::onAddClick);
            } else {
                // The click listener is cleared so a recycled add tile does not keep opening the
                // picker from an image cell.
                ivCover.setOnClickListener(null);
                // A local path takes priority over the URL.
                if (!TextUtils.isEmpty(item.getLocalPath())) {
                    Timber.d("本地图片");
                    ImageLoaderHelper.getInstance().loadWithRadius(item.getLocalPath(), ivCover, cornerRadius);
                } else {
                    ImageLoaderHelper.getInstance().loadWithRadius(item.getUrl(), ivCover, cornerRadius);
                }
                ivDelete.setVisibility(View.VISIBLE);
            }
            ivDelete.setOnClickListener(v -> {
                onDeleteClick(adapterPosition, v);
            });
        }
    }

    private void onAddClick(View v) {
        if (operateListener != null) {
            operateListener.onAddPicture();
        }
    }

    private void onDeleteClick(int position, View v) {
        if (operateListener != null) {
            operateListener.onDeletePicture(position);
        }
    }

    /**
     * At the cap, the list may hold 9 real pictures and no placeholder. After removing one, a
     * placeholder is added back unless one is already present. For example, 9 real pictures become
     * 8 pictures plus the add tile.
     */
    public void removeItem(int position) {
        if (getData().size() >= maxImageCount) {
            getData().remove(position);
            //防止，多选图片时，添加的图片之前已经有了占位图
            boolean hasAdd = false;
            for (SelectPictureEntity entity : getData()) {
                if (entity.isAddButton()) {
                    hasAdd = true;
                    break;
                }
            }
            if (!hasAdd) {
                getData().add(new SelectPictureEntity("", "", true));//添加占位
            }
        } else {
            getData().remove(position);
        }
        notifyDataSetChanged();
    }


    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public interface OnOperateListener {
        void onAddPicture();

        void onDeletePicture(int position);
    }

    /**
     * 添加图片
     */
    public void addImages(List<SelectPictureEntity> list) {
        if (list == null) return;
        // When the real pictures plus the new ones reach the cap, the last item is dropped before
        // inserting. For example, 7 pictures plus the placeholder, with 2 added, leaves 9 pictures
        // and no add tile.
        if (getPictureEntities().size() + list.size() >= maxImageCount) {
            getData().remove(getData().size() - 1);//先移除占位
        }

        // Each picture is inserted at index 0, so new pictures go before existing ones in reverse
        // order: adding A then B gives B, A, then the older items.
        for (int i = 0; i < list.size(); i++) {
            getData().add(0, list.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * Leaves only the placeholder, so the grid shows just the add tile.
     */
    public void resetItems() {
        getData().clear();
        getData().add(new SelectPictureEntity("", "", true));//添加占位
        notifyDataSetChanged();
    }

    /**
     * 获取图片列表
     */
    public List<SelectPictureEntity> getPictureEntities() {
        // Builds a new list of real pictures, skipping the placeholder, in their current display
        // order.
        List<SelectPictureEntity> fromList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isAddButton()) {// 添加真实数据
                fromList.add(getData().get(i));
            }
        }
        return fromList;
    }

}
