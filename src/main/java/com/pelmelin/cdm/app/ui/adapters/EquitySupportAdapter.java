/*
 * Each row shows only the item's authority picture, loaded through ImageLoaderHelper with a 6px
 * corner radius. No text or other fields are bound.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EquitySupportAdapter extends BaseQuickAdapter<StationDetailBean.AuthorityListBean, BaseViewHolder> {
    public EquitySupportAdapter(@Nullable List<StationDetailBean.AuthorityListBean> data) {
        super(R.layout.item_equitysupport, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StationDetailBean.AuthorityListBean item) {
        ImageView imageView = holder.getView(R.id.ivCover);
        ImageLoaderHelper.getInstance().loadWithRadius(item.getAuthorityPicture(), imageView, 6);
    }
}
