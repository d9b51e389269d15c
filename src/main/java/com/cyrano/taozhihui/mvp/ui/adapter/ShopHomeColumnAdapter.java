package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import java.util.List;

public class ShopHomeColumnAdapter extends a_2<ShopHome.Column, b_2> implements a_2.a_3, a_2.c {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public ShopHomeColumnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, ShopHome.Column item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        // The logo is requested only when trLogo is non-null, with the default mipmap passed
        // alongside.
        if (item.trLogo != null) {
            mAppComponent.e().a(mContext, g.h().b(R.mipmap.ic_brand_default).a((ImageView) helper.b(R.id.iv_rem_brand)).a(item.trLogo).a());
        }
        View bigStatus = helper.b(R.id.view_big_sale_status);
        // bigSaleStatus and both prices must be non-null. Status "1" uses bigSalePrice and shows
        // the marker; otherwise price is used. "0" shows text_brand_status, "900" shows "¥900".
        if (item.bigSaleStatus.equals("1")) {
            if (item.bigSalePrice.equals("0")) {
                helper.a(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
            bigStatus.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.a(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.price);
            }
            bigStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(a_2 adapter, View view, int position) {

    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {

    }
}
