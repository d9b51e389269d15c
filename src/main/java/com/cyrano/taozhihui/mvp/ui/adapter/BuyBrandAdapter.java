/*
 * Fills each purchase-request row with the keyword, the formatted audit pass time, the brand
 * category id and the budget. A budget of "0" shows the text_brand_status string resource, and any
 * other value is shown after a yuan sign. The app component is fetched from the context on the
 * first bind and cached in the field.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 说明:最新求购品牌适配器
 */
public class BuyBrandAdapter extends BaseQuickAdapter<HomeBuy.BuyInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public BuyBrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBuy.BuyInfo item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        helper.setText(R.id.tv_buy_brank_title, item.keyWord);
        // auditPassTime is parsed with Long.valueOf, so it must be a string of digits; null or
        // non-numeric text throws NumberFormatException.
        helper.setText(R.id.tv_buy_brand_time, DevicesUtil.getDateHMToString(Long.valueOf(item.auditPassTime)));
        helper.setText(R.id.tv_search_brank_des, item.brandCategoryId);
        // budget is compared with equals, so it must be non-null; "0" shows the status string and
        // "800" shows "¥800".
        if(item.budget.equals("0")){
            helper.setText(R.id.tv_buy_brand_status,R.string.text_brand_status);
        }else{
            helper.setText(R.id.tv_buy_brand_status, "¥" + item.budget);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
