package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;

import java.util.List;

/**
 * 品牌专区
 */

public class BrandPledgeAdapter extends a_2<BrandPledge.Brand, b_2> implements a_2.c {
    private com.jess.arms.b.a.a_2 mAppComponent;
    private String mTitle;

    /**
     * The title passed in is only stored; convert never reads it.
     */
    public BrandPledgeAdapter(int layoutResId, @Nullable List<BrandPledge.Brand> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(b_2 helper, BrandPledge.Brand item) {
        // The app component is fetched once, on the first row bound, and reused for every later
        // row.
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        helper.a(R.id.tv_brand_title, item.name);
        ImageView brandImg = helper.b(R.id.iv_brand_img);
        // A null logo starts no request and leaves the ImageView as it is.
        if (item.logo != null) {
            RequestOptions options = new RequestOptions();
            // The bundled default mipmap loads as a thumbnail while the logo loads. The empty
            // RequestOptions adds nothing to Glide's defaults.
            Glide.with(mContext)
                    .load(item.logo)
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(options)
                    .into(brandImg);
        }
    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {
    }


}
