/*
 * Binds recommended brands into rows that show a logo, a price and a sale marker. A present logo
 * is loaded with Glide, with the iv_default_brand image as its thumbnail. When the logo is null,
 * the framework image loader gets only a placeholder and an image view, and no url. A price of "0"
 * shows the text_brand_status string, any other price shows a yuan-prefixed amount, and the marker
 * is visible only when the item's numeric status equals 3.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import java.util.List;

/**
 * 说明:推荐品牌适配器
 */
public class RemBrandAdapter extends BaseQuickAdapter<HomeRem.BrandInfo.Brand, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public RemBrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRem.BrandInfo.Brand item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        // Held in a local so that both image branches target the same view.
        ImageView logo = (ImageView) helper.getView(R.id.iv_rem_brand);
        if (item.logo != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.logo)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load(R.mipmap.iv_default_brand))
                    .apply(requestOptions).into(logo);
        } else {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_brand_default).imageView(logo).build());
        }

        // price is compared directly, so it must be non-null; "0" gives the status string and "88"
        // gives "¥88".
        if(item.price.equals("0")){
            helper.setText(R.id.tv_rem_brand,R.string.text_brand_status);
        }else{
            helper.setText(R.id.tv_rem_brand, "¥" + item.price);
        }
        View saleStatus = helper.getView(R.id.view_big_sale_status);
        // Both branches set the visibility, so a recycled view never keeps the previous row's
        // marker state.
        if (item.status == 3) {
            saleStatus.setVisibility(View.VISIBLE);

        } else {
            saleStatus.setVisibility(View.GONE);
        }
    }
}
