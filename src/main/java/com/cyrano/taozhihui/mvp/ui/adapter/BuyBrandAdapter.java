package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 说明:最新求购品牌适配器
 */
public class BuyBrandAdapter extends a_2<HomeBuy.BuyInfo, b_2> implements a_2.c {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public BuyBrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, HomeBuy.BuyInfo item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        helper.a(R.id.tv_buy_brank_title, item.keyWord);
        // auditPassTime must be a numeric string; Long.valueOf throws on null or non-digits.
        helper.a(R.id.tv_buy_brand_time, DevicesUtil.getDateHMToString(Long.valueOf(item.auditPassTime)));
        helper.a(R.id.tv_search_brank_des, item.brandCategoryId);
        // budget must be non-null. "0" shows text_brand_status; "5000" shows "¥5000".
        if(item.budget.equals("0")){
            helper.a(R.id.tv_buy_brand_status,R.string.text_brand_status);
        }else{
            helper.a(R.id.tv_buy_brand_status, "¥" + item.budget);
        }
    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {

    }
}
