package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import java.util.List;

/**
 * 说明:专利首页适配器
 */
public class PatentAdapter extends a_2<PatentTransfer.PatentInfo, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public PatentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, PatentTransfer.PatentInfo item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        ImageView logo = (ImageView) helper.b(R.id.iv_rem_brand);
        // Only a non-null imgUrl goes through Glide with the default mipmap as thumbnail; a null
        // one goes to the other loader.
        if (item.imgUrl != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load_8(item.imgUrl)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load_6(R.mipmap.ic_brand_default))
                    .apply(requestOptions).into(logo);
        } else {
            mAppComponent.e().a(mContext, g.h().b(R.mipmap.ic_brand_default).a((ImageView) helper.b(R.id.iv_rem_brand)).a(item.imgUrl).a());
        }
        View patentStatus = helper.b(R.id.view_big_sale_status);
        // The big-sale marker is always hidden in this list.
        patentStatus.setVisibility(View.GONE);
        // Null, empty and "0" prices all show "议价"; any other value gets a "¥" prefix, so "300"
        // shows "¥300".
        if (!TextUtils.isEmpty(item.price)) {
            if (item.price.equals("0")) {
                helper.a(R.id.tv_rem_brand, "议价");
            } else {
                helper.a(R.id.tv_rem_brand, "¥" + item.price);
            }
        } else {
            helper.a(R.id.tv_rem_brand, "议价");
        }
    }
}
