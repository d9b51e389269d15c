/*
 * Binds each BrandInfo into a brand row: the logo goes into the image view and a price goes into
 * the label, and a marker view is shown only when bigSaleStatus is "1". The app component is
 * looked up from the adapter's context on the first bind and kept, because the image loader it
 * provides is needed for items without a logo. Items that do have a logo go through Glide instead,
 * which shows the bundled default brand image as a thumbnail until the real logo arrives.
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
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import java.util.List;

/**
 * 说明:品牌近期首页适配器
 */
public class BrandAdapter extends BaseQuickAdapter<BrandTransfer.BrandInfo, BaseViewHolder> {
    /**
     * Null until the first row is bound, then reused for every later row.
     */
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public BrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandTransfer.BrandInfo item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        ImageView test = (ImageView) helper.getView(R.id.iv_rem_brand);
        // A non-null logo is loaded by Glide; a null logo makes the framework loader fetch
        // defaultLogo, with the default brand image shown on error.
        if (item.logo != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.logo)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(requestOptions).into(test);
        } else {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default).imageView((ImageView) helper.getView(R.id.iv_rem_brand)).url(item.defaultLogo).build());
        }
        View bigStatus = helper.getView(R.id.view_big_sale_status);
        // bigSaleStatus, bigSalePrice and price are compared with equals on the field itself, so
        // each one that is read must be non-null. A price of "0" shows the negotiate text instead
        // of an amount, e.g. bigSalePrice "0" gives "议价" and "1200" gives "¥1200".
        if (item.bigSaleStatus.equals("1")) {
            bigStatus.setVisibility(View.VISIBLE);
            if (item.bigSalePrice.equals("0")) {
                helper.setText(R.id.tv_rem_brand, "议价");
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
        } else {
            bigStatus.setVisibility(View.GONE);
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_rem_brand, "议价");
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.price);
            }
        }
    }
}
