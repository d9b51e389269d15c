package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;

import java.util.List;

/**
 * 收藏品牌列表
 */

public class CollectBrandAdapter extends a_2<CollectBrandData.Brand, b_2> implements a_2.a_3, a_2.c {
    private com.jess.arms.b.a.a_2 mAppComponent;
    private String mTitle;

    public CollectBrandAdapter(int layoutResId, @Nullable List<CollectBrandData.Brand> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(b_2 helper, CollectBrandData.Brand item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        // The delete overlay is hidden on every bind, so a recycled row never carries over a
        // visible overlay from its previous item.
        helper.b(R.id.rl_collect_delete).setVisibility(View.GONE);
        // Alpha 180 of 255 leaves the overlay background about 71% opaque (180 / 255 ≈ 0.706).
        helper.b(R.id.rl_collect_delete).getBackground().setAlpha(180);
        helper.a(R.id.tv_brand_title, item.name);
        helper.a(R.id.iv_brand_delete);
        // A null logo sets the default mipmap directly rather than skipping the view, so a
        // recycled row never keeps the previous item's logo.
        if (item.logo != null) {
            mAppComponent.e().a(mContext, com.jess.arms.http.imageloader.glide.g.h()
                    .a(R.mipmap.iv_brand_default)
                    .a((ImageView) helper.b(R.id.iv_brand_img))
                    .a(item.logo)
                    .a());
        } else {
            ((ImageView) helper.b(R.id.iv_brand_img)).setImageResource(R.mipmap.iv_brand_default);
        }

    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(a_2 adapter, View view, int position) {

    }


}
