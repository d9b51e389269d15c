/*
 * Binds each bid history entry to a row with trademark name, registration number, category, a
 * price or fixed status string, and the trademark image. The image is loaded through the app
 * component, with a default brand image on error. Three passes work out the go-order view, the
 * PC-pay text, the more icon and the result badge from orderId, the price and tenderResult. Later
 * passes override earlier ones.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.BidHistoryListData;

import java.util.List;

/**
 * 竞价历史
 */

public class UserBidHistoryAdapter extends BaseQuickAdapter<BidHistoryListData.BidInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public UserBidHistoryAdapter(int layoutResId, @Nullable List<BidHistoryListData.BidInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidHistoryListData.BidInfo item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        helper.setText(R.id.tv_my_bid_title, item.tradeMarkName);
        helper.setText(R.id.tv_my_bid_num, item.tradeMarkRegNo);
        helper.setText(R.id.tv_my_bid_type, item.categoryName);
        TextView tvGoOrder = helper.getView(R.id.tv_go_order);
        TextView tvGoPcPay = helper.getView(R.id.tv_go_pc);
        ImageView ivMore = helper.getView(R.id.iv_order_more);
        // A price of "0" shows a status string instead of "¥0"; any other value appears after the
        // yuan sign.
        if (item.tradeMarkBigPrice.equals("0")) {
            helper.setText(R.id.tv_my_bid_price, R.string.text_brand_status);
        } else {
            helper.setText(R.id.tv_my_bid_price, "¥" + item.tradeMarkBigPrice);
        }


        // With an order, the go-order view shows and the PC-pay text is cleared. Without one, the
        // pay text is set for a non-zero price and cleared otherwise.
        if (null != item.orderId) {
            tvGoOrder.setVisibility(View.VISIBLE);
            tvGoPcPay.setText("");
        } else {
            tvGoOrder.setVisibility(View.GONE);
            if (!item.tradeMarkBigPrice.equals("0")) {
                tvGoPcPay.setText(R.string.brand_details_go_pc_pay);
                tvGoPcPay.setVisibility(View.VISIBLE);
            } else {
                tvGoPcPay.setText("");
            }

        }
        // This pass decides the PC-pay view from the tender result alone. It is visible only when
        // tenderResult is 1 and there is no order, and otherwise hidden, overriding the visibility
        // set above.
        if (item.tenderResult == 1) {
            if (item.orderId == null) {
                tvGoPcPay.setVisibility(View.VISIBLE);
            } else {
                tvGoPcPay.setVisibility(View.GONE);
            }
        } else {
            tvGoPcPay.setVisibility(View.GONE);
        }

        // Result 0 hides both action views and clears the badge with resource 0; results 2 and 1
        // hide the more icon and pick a badge. Trace: result 1, no order and price "800" give the
        // PC-pay text visible, go-order hidden and the ic_win_f badge.
        if (item.tenderResult == 0) {
            ivMore.setVisibility(View.VISIBLE);
            tvGoPcPay.setVisibility(View.GONE);
            tvGoOrder.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_bid_status, 0);
        } else if (item.tenderResult == 2) {
            ivMore.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_bid_status, R.mipmap.ic_win_n);
        } else if (item.tenderResult == 1) {
            ivMore.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_bid_status, R.mipmap.ic_win_f);
        }
        // This runs on every bind with the item's URL. Only an error image is configured; no
        // placeholder is set.
        mAppComponent.imageLoader().loadImage(mContext, com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                .errorPic(R.mipmap.ic_brand_default)
                .imageView((ImageView) helper.getView(R.id.iv_my_bid_img))
                .url(item.tradeMarkUrl)
                .build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
