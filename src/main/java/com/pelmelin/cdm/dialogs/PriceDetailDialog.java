/*
 * Shows a bottom sheet that lists price periods, one row per item. A caller builds it with
 * newInstance, which stores the list through setDatas. onCreate then lets AutoParamCompat fill
 * fields from saved state or arguments before the theme is set, and onCreateView hands the list to
 * the inner adapter. Each row casts its item to StationPriceBean and shows the time span, the
 * summed per-unit price, the fee breakdown and, for the current period, a highlighted look. The
 * back icon only dismisses.
 */
package com.pelmelin.cdm.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceDetailDialog<T> extends BottomSheetDialogFragment {

    /**
     * Starts as an empty list until setDatas or injection replaces the reference.
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();

    public interface Callback<T> {

    }

    /**
     * The list is only held in a field and is not put into the arguments. Whether it survives
     * re-creation depends on AutoParamCompat.saveParams and injectParams.
     */
    public static <T> PriceDetailDialog<T> newInstance(List<T> datas) {
        return new PriceDetailDialog<T>().setDatas(datas);
    }

    /**
     * Returns this so newInstance can chain it. Call it before the view is created: onCreateView
     * passes the list reference to the adapter once, and the adapter does not see a later
     * reassignment.
     */
    public PriceDetailDialog<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are in place before the view is built.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog itself is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // attachToRoot is false because the fragment attaches the returned view itself.
        View mMainView = mInflater.inflate(R.layout.dialog_price, container, false);
        RecyclerView rvData = mMainView.findViewById(R.id.rvData);
        mMainView.findViewById(R.id.ivBack).setOnClickListener(v -> onBackClicked(v));
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(new BottomListAdapter(datas));

        return mMainView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    /**
     * Every item must be a StationPriceBean; any other type throws ClassCastException in convert.
     */
    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public BottomListAdapter(@Nullable List<T> data) {
            super(R.layout.item_dialog_price, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Four fixed decimals, e.g. 1.2 becomes "1.2000".
            DecimalFormat format = new DecimalFormat("0.0000");

            StationPriceBean data = (StationPriceBean) item;
            helper.getAdapterPosition();
            LinearLayout llRoot = (LinearLayout) helper.getView(R.id.llRoot);
            TextView tvTime = (TextView) helper.getView(R.id.tvTime);
            TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
            TextView tvCurrentTitle = (TextView) helper.getView(R.id.tvCurrentTitle);
            TextView tvPriceDesp = (TextView) helper.getView(R.id.tvPriceDesp);
            tvTime.setText(String.format("%s - %s", data.getStartTime(), data.getEndTime()));
            // Sums the two fees, so 0.5 and 0.25 give "¥0.7500/度". Only the number is 20dp and
            // bold, because SpanUtils applies size and weight to the span appended just before
            // them.
            SpanUtils.with(tvPrice)
                    .append("¥").append(format.format(data.getElectricityFee() + data.getServiceFee())).setFontSize(SizeUtils.dp2px(20)).setBold()
                    .append("/度").create();
            // The %2s width never pads, because each formatted number is at least six characters
            // long.
            tvPriceDesp.setText(String.format("电费 ¥%2s+服务费 ¥%s",
                    format.format(data.getElectricityFee()),
                    format.format(data.getServiceFee())));

            // Both branches set visibility and alpha, so a recycled row never keeps the look of
            // the item it showed before.
            if (data.isCurrentTime()) {
                tvCurrentTitle.setVisibility(View.VISIBLE);
                llRoot.setAlpha(1.0f);
            } else {
                tvCurrentTitle.setVisibility(View.GONE);
                llRoot.setAlpha(0.6f);
            }
        }
    }

}
