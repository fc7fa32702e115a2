/*
 * Binds coupons to list rows. Each row shows a large number with a unit (a discount rate or a
 * money amount), a condition line, the coupon type name, the end date and collapsible usage rules.
 * Discount coupons show the rate and a maximum deduction; other coupons show the ceiling amount
 * and the minimum spend. The rules text is parsed from HTML, and tapping the tip label opens or
 * closes it while swapping the arrow icon to match.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.MyCouponBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCouponRvAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MyCouponRvAdapter(@Nullable List<MyCouponBean> data) {
        super(R.layout.rv_item_my_coupon, data);
    }

    /**
     * Does nothing when the description is empty, so a coupon without rules never opens its tip.
     * The visibility of the content view is the only state, and the arrow icon follows it.
     */
    private void toggleTip(MyCouponBean item, TextView tvUseTipContent, TextView tvUseTip, View view) {
        if (TextUtils.isEmpty(item.getDescription())) {
            return;
        }
        // 切换显示隐藏
        if (tvUseTipContent.getVisibility() == View.GONE) {
            tvUseTipContent.setVisibility(View.VISIBLE);
            Drawable icon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_my_coupon_tip_arrow_up);
            tvUseTip.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            tvUseTipContent.setVisibility(View.GONE);
            Drawable icon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_my_coupon_tip_arrow_down);
            tvUseTip.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyCouponBean item) {
        TextView tvDiscountTitle = helper.getView(R.id.tvDiscountTitle);
        TextView tvDiscountDesp = helper.getView(R.id.tvDiscountDesp);
        TextView tvCouponTitle = helper.getView(R.id.tvCouponTitle);
        TextView tvCouponExpire = helper.getView(R.id.tvCouponExpire);
        TextView tvUseTip = helper.getView(R.id.tvUseTip);
        TextView tvUseTipContent = helper.getView(R.id.tvUseTipContent);

        if (item._isDiscountCoupon()) {
            // The discount is turned into text so that a whole rate can lose its ending below; a
            // rate such as 8.5 is kept as "8.5".
            String discount = String.valueOf(item.getDiscount());
            if (discount.endsWith(".0")) {
                // Only the trailing ".0" is removed. Example: "8.0" becomes "8".
                discount = discount.substring(0, discount.length() - 2);
            }
            // Only the number gets the 30dp font size, and the unit appended after it keeps the
            // view's own size.
            SpanUtils.with(tvDiscountTitle)
                    .append(discount)
                    .setFontSize(SizeUtils.dp2px(30))
                    .append("折")
                    .create();
            tvDiscountDesp.setText(String.format("最高抵扣%s元", item.getDiscountCeiling()));
        } else {
            // Non-discount coupons show the ceiling as their face value and coverPrice as the
            // minimum spend.
            SpanUtils.with(tvDiscountTitle)
                    .append(String.valueOf(item.getDiscountCeiling()))
                    .setFontSize(SizeUtils.dp2px(30))
                    .append("元")
                    .create();
            tvDiscountDesp.setText(String.format("满%s元可用", item.getCoverPrice()));
        }
        tvCouponTitle.setText(item._getCouponTypeName());
        tvCouponExpire.setText("有效期至：" + item.getEndDate());
        // 规则说明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvUseTipContent.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvUseTipContent.setText(Html.fromHtml(item.getDescription()));
        }

        // The listener captures this row's views and item, and each bind replaces it with one for
        // the current coupon.
        tvUseTip.setOnClickListener(view -> toggleTip(item, tvUseTipContent, tvUseTip, view));

    }
}
