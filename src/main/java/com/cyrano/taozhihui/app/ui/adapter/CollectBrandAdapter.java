/*
 * Binds each collected brand to a row with its title, a delete overlay and a logo drawn by the app
 * component's image loader. The delete icon is registered as a child-click view, so the library
 * reports taps on it through its item-child callback. The image loader comes from the app
 * component, so the component has to be obtained before the first logo load; that is why the
 * lookup sits at the top of each bind.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;

import java.util.List;

/**
 * 收藏品牌列表
 */

public class CollectBrandAdapter extends BaseQuickAdapter<CollectBrandData.Brand, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public CollectBrandAdapter(int layoutResId, @Nullable List<CollectBrandData.Brand> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBrandData.Brand item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        // Each bind hides the overlay again, so a recycled row starts with it hidden whatever
        // state it had before.
        helper.getView(R.id.rl_collect_delete).setVisibility(View.GONE);
        // Alpha runs from 0 to 255, so 180 leaves the overlay background about 71% opaque (180 /
        // 255 ≈ 0.71).
        helper.getView(R.id.rl_collect_delete).getBackground().setAlpha(180);
        helper.setText(R.id.tv_brand_title, item.name);
        helper.addOnClickListener(R.id.iv_brand_delete);
        // A null logo skips the loader and sets the default mipmap directly, so a recycled row
        // doesn't keep an earlier brand's image. A non-null logo uses the same mipmap as its
        // placeholder while it loads.
        if (item.logo != null) {
            mAppComponent.imageLoader().loadImage(mContext, com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                    .placeholder(R.mipmap.iv_brand_default)
                    .imageView((ImageView) helper.getView(R.id.iv_brand_img))
                    .url(item.logo)
                    .build());
        } else {
            ((ImageView) helper.getView(R.id.iv_brand_img)).setImageResource(R.mipmap.iv_brand_default);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
