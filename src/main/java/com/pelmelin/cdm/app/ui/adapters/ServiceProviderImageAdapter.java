/*
 * Shows a list of image URL strings, loading each one center-cropped into the ivShow view of its
 * item.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceProviderImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ServiceProviderImageAdapter(int layoutResId, @Nullable List<String> data) {
        // The caller chooses the item layout, so whatever layout is passed must contain an
        // ImageView with id ivShow, because convert looks it up on every bind.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String s) {
        ImageView ivShow = holder.getView(R.id.ivShow);

        ImageLoaderHelper.getInstance().loadCenterCrop(s,ivShow);
    }
}
