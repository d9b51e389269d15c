/*
 * Binds each order to a row with its trademark name, order id, price, a status string and the
 * trademark logo. Only unpaid orders (status 0) show the delete icon, which is registered as a
 * child-click view. The icon is hidden first on every bind, so a recycled row does not keep it
 * from another order.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderData;

import java.util.List;

/**
 * 我的订单
 */

public class UserOrderAdapter extends BaseQuickAdapter<MyOrderData.OrderInfo, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public UserOrderAdapter(int layoutResId, @Nullable List<MyOrderData.OrderInfo> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderData.OrderInfo item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        helper.setText(R.id.tv_order_title, item.tradeMarkName);
        helper.setText(R.id.tv_order_num, item.orderId);
        // An amount of "0" shows a status string instead of a price. Any other amount gets the
        // yuan sign, so "120" becomes "¥120".
        if (item.amount.equals("0")) {
            helper.setText(R.id.tv_order_price, R.string.text_brand_status);
        } else {
            helper.setText(R.id.tv_order_price, "¥" + item.amount);
        }
        helper.addOnClickListener(R.id.iv_order_delete);
        ImageView ivDelete = helper.getView(R.id.iv_order_delete);
        ivDelete.setVisibility(View.GONE);
        // 0 means unpaid, 1 to 5 paid, -1 cancelled, and 6 or more finished. Values below -1 leave
        // whatever status text the recycled row had. For example, status 3 shows the paid string
        // with the delete icon hidden.
        if (item.status == 0) {
            helper.setText(R.id.tv_order_status, R.string.text_pay_state_no_pay);
            ivDelete.setVisibility(View.VISIBLE);
        } else if (item.status >= 1 && item.status < 6) {
            helper.setText(R.id.tv_order_status, R.string.text_pay_state_ok_pay);
        } else if (item.status == -1) {
            helper.setText(R.id.tv_order_status, R.string.text_pay_state_cancel_pay);
        } else if (item.status == 6) {
            helper.setText(R.id.tv_order_status, R.string.text_pay_state_finish_order);
        } else if (item.status >= 6) {
            helper.setText(R.id.tv_order_status, R.string.text_pay_state_finish_order);
        }

        ImageView ivBrandImg = helper.getView(R.id.iv_search_brand_img);
        // A null or empty logo clears any pending request and shows the default mipmap. Otherwise
        // the default mipmap loads as a thumbnail until the logo arrives.
        if (!TextUtils.isEmpty(item.tradeMarkLogo)) {
            // The options object is empty, so Glide's defaults apply.
            RequestOptions options = new RequestOptions();
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.tradeMarkLogo)
                    .thumbnail(com.bumptech.glide.Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(options)
                    .into(ivBrandImg);
        } else {
            com.bumptech.glide.Glide.with(mContext).clear(ivBrandImg);
            ivBrandImg.setImageResource(R.mipmap.ic_brand_default);
        }

    }
}
