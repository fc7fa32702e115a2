/*
 * Shows a bottom sheet of price options, each row bound as an ActivityFeeListBean. A row shows a
 * recommended tag on the first row, the fee, up to two activity names, an extra-activity button
 * and a scan button naming the app, followed by a footer that closes the sheet. Tapping scan sends
 * a host request and an event, then jumps to the app using the row's skip types. Tapping the
 * extra-activity button opens that activity's detail page, and tapping the row goes to callback,
 * which closes the sheet when it returns true. skipId, skipLocation and pageSource are static and
 * shared by all instances; datas is saved and restored through @AutoParam.
 */
package com.pelmelin.cdm.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.CreateHostReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationDetailBean.ActivityFeeListBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.ui.activities.CommonActiveDetailActivity;
import com.pelmelin.cdm.utils.JumpUtil;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.util.autoparam.AutoParam;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BottomScanAppDialog<T> extends BottomSheetDialogFragment {

    /**
     * Not saved with the instance state; while it is null, row taps do nothing.
     */
    Callback<T> callback;

    /**
     * Static, so it is shared by every instance; it is sent with both the host request and the
     * scan event.
     */
    private static String skipId;//用于后台上报
    private static String skipLocation;//用于后台上报
    private static String pageSource;//用于后台上报
    /**
     * This static activity reference outlives the dialog. The app jump uses the fragment's own
     * host instead.
     */
    private static AppCompatActivity activity;

    /**
     * 要展示的数据列表
     */
    @AutoParam(key = "datas")
    List<T> datas = new ArrayList<>();

    /**
     * Four decimal places with a leading zero, so 1.2 becomes 1.2000 and 0.35 becomes 0.3500.
     */
    private DecimalFormat feeFormat = new DecimalFormat("0.0000");

    /**
     * Sends a host request for the row's app code, with the static skipId and the fixed location
     * CreateHostReq.STATIONDETAIL. The call is not awaited, because onScanClick goes on to the
     * jump right after subscribing, and success only runs the base observer.
     */
    private void createHost(ActivityFeeListBean info) {
        CreateHostReq req = new CreateHostReq();
        req.setAppCode(info.getAppCode());
        req.setSkipId(skipId);
        req.setSkipLocation(CreateHostReq.STATIONDETAIL);
        ApiHelper.getApi()
                .createHost(req)
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Object>>(false) {
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                    }
                });
    }

    /**
     * 执行构造方法，之后分别是 onCreat -> onCreatView -> remaining lifecycle
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so datas is restored from the saved state or arguments
        // first.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);

        // 样式设置建议重写这个方法，view方法实际效果受这里影响
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);
    }

    /**
     * OPTIONAL
     * If you return a View from here, you will later be able to retrieve it with getView().
     * If you don't have a view to provide, just return null.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottomscanapp, container, false);

        RecyclerView rvData = view.findViewById(R.id.rvData);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));

        BaseQuickAdapter<T, BaseViewHolder> adapter = new BottomListAdapter(datas);
        rvData.setAdapter(adapter);
        // Removes any footer already on the adapter, so exactly one close footer follows the rows.
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeAllFooterView();
        }

        // Inflated without a parent because the adapter attaches it as a footer; a tap anywhere on
        // it dismisses the sheet.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_close, null, false);
        adapter.addFooterView(footerView);
        footerView.setOnClickListener(this::onCloseClick);

        return view;
    }

    private class BottomListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public BottomListAdapter(@Nullable List<T> data) {
            super(R.layout.item_bottomscanapp, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, T item) {
            // Unchecked cast: every element of datas must be an ActivityFeeListBean, whatever T is
            // declared as, or binding throws ClassCastException.
            ActivityFeeListBean info = ((ActivityFeeListBean) item);

            // Only position 0 shows the recommended tag; other rows use INVISIBLE, so the tag
            // still takes up its space and the rows stay aligned.
            int currentPosition = holder.getAdapterPosition();
            //是否推荐
            TextView tvRecommend = holder.getView(R.id.tvRecommend);
            if (currentPosition == 0) {
                tvRecommend.setVisibility(View.VISIBLE);
            }else{
                tvRecommend.setVisibility(View.INVISIBLE);
            }
            //价格
            TextView tvPriceUnit = holder.getView(R.id.tvPriceUnit);
            //叠加活动
            LinearLayout llActive = holder.getView(R.id.llActive);
            TextView tvActive1 = holder.getView(R.id.tvActive1);
            TextView tvActive2 = holder.getView(R.id.tvActive2);
            TextView btnJoinActive = holder.getView(R.id.btnJoinActive);
            //扫码
            TextView btnScanCode = holder.getView(R.id.btnScanCode);

            //加入叠加活动
            if (TextUtils.isEmpty(info.getAgainName())) {
                // An empty or null name shows a greyed placeholder, and clearing the listener
                // makes it ignore taps.
                btnJoinActive.setVisibility(View.VISIBLE);
                btnJoinActive.setText("暂无叠加\n活动");
                btnJoinActive.setTextColor(Color.parseColor("#66000000"));
                btnJoinActive.setBackgroundResource(R.drawable.shape_no_active);
                btnJoinActive.setOnClickListener(null);
            } else {
                btnJoinActive.setVisibility(View.VISIBLE);
                btnJoinActive.setTextColor(Color.parseColor("#6A43D1"));
                btnJoinActive.setBackgroundResource(R.drawable.shape_join_active);
                btnJoinActive.setText(info.getAgainName());
                // Only this branch sets a click listener. The "no activity" branch clears it, so a
                // recycled row does not keep the listener of an earlier item.
                btnJoinActive.setOnClickListener(v -> onActivityClick(info, v));
            }

            //扫码
            btnScanCode.setText(String.format("使用%s扫码", info.getAppName()));
            // The listener captures this row's info, so each bind replaces the target left by the
            // previous item on a recycled view.
            btnScanCode.setOnClickListener(v -> onScanClick(info, v));

            //活动
            tvActive1.setVisibility(View.GONE);
            // Every activity view is hidden first, so a recycled row does not keep names from an
            // earlier item.
            tvActive2.setVisibility(View.GONE);
            llActive.setVisibility(View.GONE);
            //判断是否有活动 目前只取前3个
            if (info.getActivityName() != null && !info.getActivityName().isEmpty()) {

                // Only indices 0 and 1 have a view, so at most two names appear; with three names,
                // the third is not shown.
                for (int i = 0; i < info.getActivityName().size() && i <= 2; i++) {
                    if (i == 0) {
                        //有一个显示
                        llActive.setVisibility(View.VISIBLE);
                        tvActive1.setVisibility(View.VISIBLE);
                        tvActive1.setText(info.getActivityName().get(i));
                    }
                    if (i == 1) {
                        //有2个
                        llActive.setVisibility(View.VISIBLE);
                        tvActive2.setVisibility(View.VISIBLE);
                        tvActive2.setText(info.getActivityName().get(i));
                    }
                }
            } else {
                llActive.setVisibility(View.GONE);
                tvActive1.setVisibility(View.GONE);
                tvActive1.setTextColor(Color.parseColor("#666A43D1"));
                tvActive1.setText("无折扣");
                tvActive2.setVisibility(View.GONE);
            }

            // Builds one span: the fee formatted by feeFormat in a 20dp font, then the unit text;
            // for example, a fee of 1.2 shows as "1.2000 元/度".
            SpanUtils.with(tvPriceUnit)
                    .append(String.format("%s", feeFormat.format(info.getFee())))
                    .setFontSize(SizeUtils.dp2px(20))
                    .append(" 元/度")
                    .create();
            // 设置点击监听
            holder.itemView.setOnClickListener(v -> onItemClick(item, holder, v));
        }

        /**
         * The index is read at click time with getAdapterPosition; a true return from the callback
         * dismisses the sheet.
         */
        private void onItemClick(Object item, BaseViewHolder holder, View v) {
            if (callback != null && callback.onItemSelected((T) item, holder.getAdapterPosition())) {
                dismiss();
            }
        }

        /**
         * 跳转叠加活动详情页
         *
         * @param info
         * @param v
         */
        private void onActivityClick(ActivityFeeListBean info, View v) {
            // Reached only from rows with a non-empty extra activity name, so getAgainActivityId
            // belongs to that activity.
            CommonActiveDetailActivity.createIntent(getActivity(), info.getAgainActivityId());
        }

        private void onScanClick(ActivityFeeListBean info, View v) {
            // When the skip types are null or empty, a toast is shown and the method returns
            // early, so no request, event or jump happens.
            if (info.getAppSkipTypeResponseList() == null || info.getAppSkipTypeResponseList().isEmpty()) {
                Config.getUIProvider().createToast().show("获取信息失败");
                return;
            }
            // The host request and the event are sent before the jump, and neither is awaited.
            createHost(info);
            CommonDataSender.getInstance().sendGotoCharge(pageSource, skipId, skipLocation, info.getAppName());
            List<JumpUtil.AppSkipTypeData> appSkipTypeDataList = new ArrayList<>();
            // Copies the link and type of each entry, in order, into JumpUtil's own data type.
            for (int i = 0; i < info.getAppSkipTypeResponseList().size(); i++) {
                JumpUtil.AppSkipTypeData skipTypeData = new JumpUtil.AppSkipTypeData();
                skipTypeData.setSkipLink(info.getAppSkipTypeResponseList().get(i).getSkipLink());
                skipTypeData.setSkipType(info.getAppSkipTypeResponseList().get(i).getSkipType());
                appSkipTypeDataList.add(skipTypeData);
            }
            // Uses the fragment's current host activity, cast to AppCompatActivity, rather than
            // the static activity field.
            JumpUtil.jumpByAppSkipTypes((AppCompatActivity) getActivity(), appSkipTypeDataList);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  // 先保存父类的数据
        // Saves datas only; callback and the static fields are not written.
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * Return true to dismiss the sheet, or false to keep it open.
     */
    public interface Callback<T> {
        /**
         * 条目被选中
         *
         * @param item 选中的条目对象
         * @param idx  选中的条目下标
         * @return true 关闭对话框，否则不关闭
         */
        boolean onItemSelected(T item, int idx);
    }

    /**
     * Click target of the footer view added in onCreateView.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

}
