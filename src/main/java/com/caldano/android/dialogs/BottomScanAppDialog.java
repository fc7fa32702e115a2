/*
 * Lists fee options in a bottom sheet, one row per element of datas. Each element is treated as a
 * StationDetailBean.ActivityFeeListBean. A row shows a recommended tag on the first row, a
 * stacked-activity button, up to two discount labels and a price per unit. Its scan button first
 * sends a createHost request and then opens the app links through JumpUtil. newInstance stores the
 * activity and skipId in static fields that every instance shares, and onDestroy clears the static
 * activity. A footer row closes the sheet.
 */
package com.caldano.android.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldano.android.R;
import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationDetailBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.ui.activities.CommonActiveDetailActivity;
import com.caldano.android.utils.JumpUtil;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.util.autoparam.AutoParam;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BottomScanAppDialog<T> extends BottomSheetDialogFragment {
    
    /**
     * A static Activity is replaced by each newInstance call and cleared when a dialog is destroyed.
     */
    private static AppCompatActivity activity;
    /**
     * Static and replaced by each newInstance call; createHost sends whatever value is current
     * when a scan button is tapped.
     */
    private static String skipId;
    /**
     * The "0.00" pattern always gives two decimals; for example, a fee of 1.2 is shown as "1.20".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    
    /**
     * Saved and restored via AutoParam under "datas"; every element must be an
     * ActivityFeeListBean, or the cast in convert fails.
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();
    
    /**
     * No setter here; it is package-visible and stays null unless code in the package assigns it.
     */
    Callback<T> callback;
    
    public interface Callback<T> {
        boolean onConfirm(T data, int position);
    }
    
    /**
     * The static fields are written before the instance is built, so they apply to whichever
     * dialog instance reads them next.
     */
    public static <T> BottomScanAppDialog<T> newInstance(AppCompatActivity activity, String skipId, List<T> datas) {
        BottomScanAppDialog.activity = activity;
        BottomScanAppDialog.skipId = skipId;
        return new BottomScanAppDialog<T>().setDatas(datas);
    }
    
    public BottomScanAppDialog<T> setDatas(List<T> datas) {
        this.datas = datas;
        return this;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //从保存的状态或参数中恢复 @AutoParam 字段
        AutoParamCompat.restoreParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);
    }
    
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottomscanapp, container, false);
        RecyclerView rvData = contentView.findViewById(R.id.rvData);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new BottomListAdapter(datas);
        rvData.setAdapter(adapter);
        
        if (adapter.E() > 0) {
            adapter.a0();
        }
        // Inflated with a null root because it becomes an adapter footer rather than a child of a
        // known parent; this is why the InflateParams lint is suppressed.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_close, null, false);
        adapter.i(footer);
        footer.setOnClickListener(v -> dismiss());
        return contentView;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存参数到Bundle
        AutoParamCompat.saveParams(this, outState);
    }
    
    /**
     * Clearing the static reference when the dialog is destroyed means the static field does not
     * keep the activity after the dialog is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }
    
    
    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        
        public BottomListAdapter(@Nullable List<T> data) {
            super(R.layout.item_bottomscanapp, data);
        }
        
        @Override
        @SuppressLint("SetTextI18n")
        protected void convert(BaseViewHolder holder, T data) {
            // An element of any other type throws ClassCastException here when its row is bound.
            StationDetailBean.ActivityFeeListBean bean = (StationDetailBean.ActivityFeeListBean) data;
            int position = holder.getAdapterPosition();
            
            TextView tvRecommend = holder.getView(R.id.tvRecommend);
            // Only the row at adapter position 0 shows the recommended tag. The others use
            // INVISIBLE rather than GONE, so they keep the tag's space and the rows stay aligned.
            if (position == 0) {
                tvRecommend.setVisibility(View.VISIBLE);
            } else {
                tvRecommend.setVisibility(View.INVISIBLE);
            }
            
            TextView tvPriceUnit = holder.getView(R.id.tvPriceUnit);
            TextView tvActive1 = holder.getView(R.id.tvActive1);
            TextView tvActive2 = holder.getView(R.id.tvActive2);
            TextView btnJoinActive = holder.getView(R.id.btnJoinActive);
            TextView btnScanCode = holder.getView(R.id.btnScanCode);
            // True when againName is null or empty; that case selects the greyed-out button style.
            boolean isNoActive = TextUtils.isEmpty(bean.getAgainName());
            btnJoinActive.setVisibility(View.VISIBLE);
            if (isNoActive) {
                btnJoinActive.setText("暂无叠加\n活动");
                btnJoinActive.setTextColor(Color.parseColor("#66000000"));
                btnJoinActive.setBackgroundResource(R.drawable.shape_no_active);
                // The listener is cleared because a recycled holder may still carry the click
                // action of an earlier row.
                btnJoinActive.setOnClickListener(null);
            } else {
                btnJoinActive.setTextColor(Color.parseColor(("#6A43D1")));
                btnJoinActive.setBackgroundResource(R.drawable.shape_join_active);
                btnJoinActive.setText(bean.getAgainName());
                // The click listener is only set in this branch; the other branch clears it.
                btnJoinActive.setOnClickListener(v -> CommonActiveDetailActivity.newIntent(getActivity(), bean.getAgainActivityId()));
            }
            btnScanCode.setText(String.format("使用%s扫码", bean.getAppName()));
            btnScanCode.setOnClickListener(v -> {
                // A null or empty skip list shows a failure toast and starts neither the request
                // nor the jump.
                if (bean.getAppSkipTypeResponseList() == null || bean.getAppSkipTypeResponseList().isEmpty()) {
                    Config.getInstance().getToaster().show("获取信息失败");
                } else {
                    // The host request is sent without waiting for its reply; the jump runs right
                    // after it.
                    createHost(bean);
                    // Each skip entry's link and type are copied, in order, into JumpUtil's own
                    // data type.
                    List<JumpUtil.AppSkipTypeData> list = new ArrayList<>();
                    for (int i = 0; i < bean.getAppSkipTypeResponseList().size(); i++) {
                        JumpUtil.AppSkipTypeData data1 = new JumpUtil.AppSkipTypeData();
                        data1.setLink(bean.getAppSkipTypeResponseList().get(i).getSkipLink());
                        data1.setType(bean.getAppSkipTypeResponseList().get(i).getSkipType());
                        list.add(data1);
                    }
                    JumpUtil.skipToTarget((AppCompatActivity) getActivity(), list);
                }
            });
            
            // Both labels are reset to GONE first because a recycled holder may still show the
            // previous row's labels.
            tvActive1.setVisibility(View.GONE);
            tvActive2.setVisibility(View.GONE);
            // A null or empty list of activity names shows a single no-discount label in a faded
            // colour.
            if (bean.getActivityName() == null || bean.getActivityName().isEmpty()) {
                tvActive1.setVisibility(View.VISIBLE);
                tvActive1.setTextColor(Color.parseColor("#666A43D1"));
                tvActive1.setText("无折扣");
                tvActive2.setVisibility(View.GONE);
            } else {
                // Only indexes 0 and 1 fill a view, so with four names only the first two are
                // shown; the break at i > 2 only ends the loop.
                for (int i = 0; i < bean.getActivityName().size(); i++) {
                    if (i > 2) {
                        break;
                    }
                    if (i == 0) {
                        tvActive1.setVisibility(View.VISIBLE);
                        tvActive1.setText(bean.getActivityName().get(i));
                    }
                    if (i == 1) {
                        tvActive2.setVisibility(View.VISIBLE);
                        tvActive2.setText(bean.getActivityName().get(i));
                    }
                }
            }
            
            SpanUtils sceneSpan = SpanUtils.with(tvPriceUnit);
            // The fee is formatted with priceFormat, so a fee of 3 becomes "3.00", followed by the
            // unit text.
            sceneSpan.a(String.format("%s", priceFormat.format(bean.getFee())));
            sceneSpan.h(SizeUtils.a(20));
            sceneSpan.a(" 元/度");
            sceneSpan.d();
            
            // The whole row also reports the item and its click-time position to the callback, and
            // closes the sheet on a true return.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    if (callback.onConfirm(data, holder.getAdapterPosition())) {
                        dismiss();
                    }
                }
            });
        }
    }
    
    /**
     * Builds the request from the row's app code, the static skipId and the station-detail
     * location constant.
     */
    private void createHost(StationDetailBean.ActivityFeeListBean data) {
        CreateHostReq hostReq = new CreateHostReq();
        hostReq.setAppCode(data.getAppCode());
        hostReq.setSkipId(skipId);
        hostReq.setSkipLocation(CreateHostReq.STATIONDETAIL);
        ApiHelper.getCommonApi().createHost(hostReq)
                .f(ResponseTransformer.create())
                .f(SchedulersIoMainTransformer.create())
                .b(new RespObserver<Resp<Object>>(false) {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                    }
                });
    }
}
