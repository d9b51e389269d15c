package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import java.util.List;

/**
 * 说明:品牌近期首页适配器
 */
public class BrandAdapter extends a_2<BrandTransfer.BrandInfo, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public BrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, BrandTransfer.BrandInfo item) {
        // The app component is looked up once, on the first bind, and reused for every later row.
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        ImageView test = (ImageView) helper.b(R.id.iv_rem_brand);
        // A non-null logo goes through Glide with the local default mipmap as thumbnail until it
        // loads; a null logo falls back to defaultLogo.
        if (item.logo != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load_8(item.logo)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load_6(R.mipmap.ic_brand_default))
                    .apply(requestOptions).into(test);
        } else {
            mAppComponent.e().a(mContext, g.h().b(R.mipmap.ic_brand_default).a((ImageView) helper.b(R.id.iv_rem_brand)).a(item.defaultLogo).a());
        }
        View bigStatus = helper.b(R.id.view_big_sale_status);
        // bigSaleStatus and both prices must be non-null. Status "1" prices from bigSalePrice,
        // otherwise from price; "0" shows "议价", "1500" shows "¥1500".
        if (item.bigSaleStatus.equals("1")) {
            bigStatus.setVisibility(View.VISIBLE);
            if (item.bigSalePrice.equals("0")) {
                helper.a(R.id.tv_rem_brand, "议价");
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
        } else {
            bigStatus.setVisibility(View.GONE);
            if (item.price.equals("0")) {
                helper.a(R.id.tv_rem_brand, "议价");
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.price);
            }
        }
    }
}
