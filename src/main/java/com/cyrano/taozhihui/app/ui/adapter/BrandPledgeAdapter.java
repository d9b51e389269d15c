/*
 * Binds each brand entry of the list to a row. The name goes into the title text, and the logo URL
 * is loaded with Glide, which also requests a bundled default mipmap as the thumbnail. The app
 * component is fetched on the first bind and kept for later ones. The title passed to the
 * constructor is only stored.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;

import java.util.List;

/**
 * 品牌专区
 */

public class BrandPledgeAdapter extends BaseQuickAdapter<BrandPledge.Brand, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public BrandPledgeAdapter(int layoutResId, @Nullable List<BrandPledge.Brand> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandPledge.Brand item) {
        // The component is looked up once, from the adapter's context, and reused by every later
        // bind.
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        helper.setText(R.id.tv_brand_title, item.name);
        ImageView brandImg = helper.getView(R.id.iv_brand_img);
        // A null logo starts no request and clears whatever the recycled ImageView still shows.
        if (item.logo == null) {
            Glide.with(mContext).clear(brandImg);
        } else {
            // The options object is empty, so the request keeps Glide's defaults.
            RequestOptions options = new RequestOptions();
            Glide.with(mContext)
                    .load(item.logo)
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(options)
                    .into(brandImg);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


}
