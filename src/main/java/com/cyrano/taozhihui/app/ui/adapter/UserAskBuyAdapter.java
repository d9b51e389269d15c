/*
 * Binds each buy request to a row with its keyword, update time, budget and category. It then
 * picks which action views (edit, delete, audit opinion, bid) show and which status string fits
 * the status code. All four actions are registered as child-click views and hidden first, then the
 * status rules turn some back on. The status text starts as the constructor title and is replaced
 * by a string resource for the codes -1 to 5.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

public class UserAskBuyAdapter extends BaseQuickAdapter<HomeBuy.BuyInfo, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public UserAskBuyAdapter(int layoutResId, @Nullable List<HomeBuy.BuyInfo> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBuy.BuyInfo item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        helper.setText(R.id.tv_ask_buy_title, item.keyWord);
        helper.setText(R.id.tv_ask_buy_update_time, DevicesUtil.getDateHMToString(Long.valueOf(item.updateTime)));
        helper.setText(R.id.tv_ask_buy_status, mTitle);
        // The budget is appended raw after the yuan sign, so a budget of 5000 shows "¥5000".
        helper.setText(R.id.tv_ask_buy_price, "¥" + item.budget);
        helper.setText(R.id.tv_ask_buy_des, item.brandCategoryId);
        helper.addOnClickListener(R.id.tv_ask_buy_edit);
        helper.addOnClickListener(R.id.tv_ask_buy_delete);
        helper.addOnClickListener(R.id.tv_ask_buy_idea);
        helper.addOnClickListener(R.id.tv_ask_buy_bid);
        // Hiding all four first makes every bind start from the same state, since a recycled row
        // may still show actions from another request.
        helper.getView(R.id.tv_ask_buy_bid).setVisibility(View.GONE);
        helper.getView(R.id.tv_ask_buy_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_ask_buy_edit).setVisibility(View.GONE);
        helper.getView(R.id.tv_ask_buy_idea).setVisibility(View.GONE);
        // Status is compared as a string and must not be null, because equals is called on it. "1"
        // or "2" shows delete, edit and opinion; "2" to "5" also shows bid; "0" shows delete and
        // edit only. For "2", all four end up visible.
        if (item.status.equals("1") || item.status.equals("2")) {
            helper.getView(R.id.tv_ask_buy_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ask_buy_edit).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ask_buy_idea).setVisibility(View.VISIBLE);
        }
        if (item.status.equals("2") || item.status.equals("3") || item.status.equals("4") || item.status.equals("5")) {
            helper.getView(R.id.tv_ask_buy_bid).setVisibility(View.VISIBLE);
        }
        if (item.status.equals("0")) {
            helper.getView(R.id.tv_ask_buy_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ask_buy_edit).setVisibility(View.VISIBLE);
        }
        // This runs after the status rules, so for status "1" with no audit opinion only delete
        // and edit remain.
        if (TextUtils.isEmpty(item.auditOpinion)) {
            helper.getView(R.id.tv_ask_buy_idea).setVisibility(View.GONE);
        }

        // Codes outside -1 to 5 keep the constructor title set above as the status text.
        if (item.status.equals("0")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_verify_wait);
        } else if (item.status.equals("1")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_verify_failed);
        } else if (item.status.equals("2")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_verify_succeed);
        } else if (item.status.equals("3")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_bid);
        } else if (item.status.equals("4")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_win_bid);
        } else if (item.status.equals("5")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_order);
        } else if (item.status.equals("-1")) {
            helper.setText(R.id.tv_ask_buy_status, R.string.text_title_buy_status_avail);
        }
    }
}
