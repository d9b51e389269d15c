package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import java.util.List;

/**
 * 说明:推荐品牌适配器
 */
public class RemBrandAdapter extends a_2<HomeRem.BrandInfo.Brand, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public RemBrandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, HomeRem.BrandInfo.Brand item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        ImageView logo = (ImageView) helper.b(R.id.iv_rem_brand);
        // A non-null logo loads through Glide with a local thumbnail; a null one requests only the
        // default mipmap for this view.
        if (item.logo != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load_8(item.logo)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load_6(R.mipmap.iv_default_brand))
                    .apply(requestOptions).into(logo);
        } else {
            mAppComponent.e().a(mContext, g.h().a(R.mipmap.ic_brand_default).a(logo).a());
        }

        // price must be non-null; "0" shows text_brand_status, "800" shows "¥800".
        if(item.price.equals("0")){
            helper.a(R.id.tv_rem_brand,R.string.text_brand_status);
        }else{
            helper.a(R.id.tv_rem_brand, "¥" + item.price);
        }
        View saleStatus = helper.b(R.id.view_big_sale_status);
        // Only status 3 shows the sale marker; every other value hides it.
        if (item.status == 3) {
            saleStatus.setVisibility(View.VISIBLE);

        } else {
            saleStatus.setVisibility(View.GONE);
        }
    }
}
