package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import java.util.List;

/**
 * Binds each NewColumn to a row with an optional logo, a price label and a sale marker view.
 */
public class ShopHomeNewColumnAdapter extends a_2<ShopHome.NewColumn, b_2>
        implements a_2.c, a_2.a_3 {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public ShopHomeNewColumnAdapter(int layoutResId, List<ShopHome.NewColumn> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, ShopHome.NewColumn item) {
        // Looked up on the first bind and reused for every later row.
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        // A null or empty logo skips the image call for this row.
        if (!TextUtils.isEmpty(item.logo)) {
            mAppComponent.e().a(mContext,com.jess.arms.http.imageloader.glide.g.h().b(R.mipmap.ic_brand_default)
                    .a((ImageView) helper.b(R.id.iv_rem_brand)).a(item.logo).a());
        }
        View view = helper.b(R.id.view_big_sale_status);
        // Status "1" shows bigSalePrice with the marker. Any other status shows price without it.
        // equals is called on these fields, so they must be non-null.
        if (item.bigSaleStatus.equals("1")) {//特卖中
            // A price of exactly "0" shows text_brand_status instead of "¥0".
            if (item.bigSalePrice.equals("0")) {
                helper.a(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
            // Visibility is set in both branches so a recycled row never keeps the marker from an
            // earlier item.
            view.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.a(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.price);
            }
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(a_2 adapter, View view, int position) {

    }
}
