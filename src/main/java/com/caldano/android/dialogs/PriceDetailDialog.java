/*
 * Bottom sheet listing price periods. Each row shows a time range, a total per-unit price and its
 * electricity and service fee parts, with the current period highlighted. The list comes from
 * newInstance or setDatas, and onCreateView hands it to an inner adapter on a vertical
 * RecyclerView. The back icon dismisses the sheet. onCreate and onSaveInstanceState pass the
 * fragment to AutoParamCompat, pairing with the @AutoParam key on the list field.
 */
package com.caldano.android.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationPriceBean;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部样式 ListDialog
 */
public class PriceDetailDialog<T> extends BottomSheetDialogFragment {
    /**
     * Starts as an empty list, so the adapter has a list even when none was supplied. setDatas
     * replaces the reference rather than copying it.
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();

    public static <T> PriceDetailDialog<T> newInstance(List<T> datas) {
        PriceDetailDialog<T> dialog = new PriceDetailDialog<>();
        dialog.setDatas(datas);
        return dialog;
    }

    /**
     * Returns this for chaining. It only takes effect for a view created afterwards, since
     * onCreateView reads the field once when building the adapter.
     */
    public PriceDetailDialog<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.BottomListDialogTheme);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_price, container, false);
        RecyclerView rvData = view.findViewById(R.id.rvData);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> PriceDetailDialog.this.dismiss());
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomListAdapter adapter = new BottomListAdapter(datas);
        rvData.setAdapter(adapter);
        return view;
    }

    public interface Callback<T> {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * 列表适配器
     */
    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public BottomListAdapter(@Nullable List<T> data) {
            super(R.layout.item_dialog_price, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder baseViewHolder, T item) {
            // Formats to two decimals, e.g. 0.8 becomes 0.80.
            DecimalFormat df = new DecimalFormat("0.00");
            // Items must be StationPriceBean; any other type throws ClassCastException when the
            // row binds.
            StationPriceBean priceBean = (StationPriceBean) item;
            baseViewHolder.getAdapterPosition();
            LinearLayout llRoot = baseViewHolder.getView(R.id.llRoot);
            TextView tvTime = baseViewHolder.getView(R.id.tvTime);
            TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);
            TextView tvCurrentTitle = baseViewHolder.getView(R.id.tvCurrentTitle);
            TextView tvPriceDesp = baseViewHolder.getView(R.id.tvPriceDesp);
            tvTime.setText(String.format("%s - %s", priceBean.getStartTime(), priceBean.getEndTime()));
            SpanUtils s = SpanUtils.with(tvPrice);
            s.a("¥");
            // Shows the sum of both fees, followed by the per-unit suffix: 0.80 electricity plus
            // 0.45 service gives 1.25.
            s.a(df.format(priceBean.getElectricityFee() + priceBean.getServiceFee()));
            s.h(SizeUtils.a(20));
            s.e();
            s.a("/度");
            s.d();
            // With those fees the line reads 电费 ¥0.80+服务费 ¥0.45.
            tvPriceDesp.setText(String.format("电费 ¥%2s+服务费 ¥%s", df.format(priceBean.getElectricityFee()), df.format(priceBean.getServiceFee())));
            float alpha;
            // The current period shows its title at full opacity, while other rows hide it and are
            // dimmed to 0.6. Both branches set the title and alpha because RecyclerView reuses row
            // views.
            if (priceBean.isCurrentTime()) {
                tvCurrentTitle.setVisibility(View.VISIBLE);
                alpha = 1f;
            } else {
                tvCurrentTitle.setVisibility(View.GONE);
                alpha = 0.6f;
            }
            llRoot.setAlpha(alpha);
        }
    }


}
