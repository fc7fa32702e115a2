/*
 * Lists the user's coupons in a pull-to-refresh list and adds a toolbar icon that opens the coupon
 * rules page in BrowserActivity. A refresh asks the presenter for coupons, and the presenter
 * answers with showCoupons or showEmptyCoupons. Both answers replace the adapter's list and end
 * the refresh. Load-more is turned off, so a single request fills the whole list.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.MyCouponBean;
import com.pelmelin.cdm.app.mvp.contracts.MyCouponActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.MyCouponActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.MyCouponRvAdapter;
import com.pelmelin.cdm.databinding.ActivityMyCouponBinding;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseMvpActivity<MyCouponActivityContract.Presenter, ActivityMyCouponBinding>
        implements MyCouponActivityContract.View {

    /**
     * The adapter starts with an empty list, which is replaced as a whole on each result.
     */
    private MyCouponRvAdapter couponAdapter = new MyCouponRvAdapter(new ArrayList<>());

    private void addExplainButton() {
        // The icon is built in code, centred vertically and given a 15dp end margin, then added to
        // the right side of the toolbar.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.ic_my_coupon_explain);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMarginEnd(SizeUtils.dp2px(15));
        imageView.setLayoutParams(layoutParams);

        getToolbar().addRightView(imageView);
        imageView.setOnClickListener(this::openCouponRule);
    }

    private void openCouponRule(View view) {
        startActivity(BrowserActivity.createIntent(getSelf(), "http://prod.coupon-service.example/activity/#/couponRule", "找桩优惠劵使用规则"));
    }

    @Override
    protected MyCouponActivityContract.Presenter createPresenter() {
        return new MyCouponActivityPresenter();
    }

    @Override
    public void showEmptyCoupons() {
        // Runs when no coupons come back, so the refresh layout is still told the load has ended
        // and the list is emptied.
        couponAdapter.setList(new ArrayList<>());
        binding.refreshMyCoupon.finishRefresh();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar icon and the adapter are set up before the first load starts.
        addExplainButton();
        binding.rvMyCoupon.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMyCoupon.setAdapter(couponAdapter);
        binding.refreshMyCoupon.setEnableLoadMore(false);
        // The first load starts when the screen opens, and refreshes reach
        // presenter.requestCoupons through onRefresh.
        binding.refreshMyCoupon.autoRefresh();
        binding.refreshMyCoupon.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.requestCoupons();
    }

    @Override
    public void showCoupons(List<MyCouponBean> myCoupons) {
        // The new list replaces the old one rather than being appended, and ending the refresh
        // stops the pull indicator.
        couponAdapter.setList(myCoupons);
        binding.refreshMyCoupon.finishRefresh();
    }
}
