/*
 * Binds each PatentInfo into the same row layout the brand items use: an image in the logo view
 * and a price label, with the big-sale marker always hidden. A non-null imgUrl is loaded with
 * Glide, which shows the bundled default brand image as a thumbnail in the meantime; otherwise the
 * framework image loader is called with that image as the error fallback. The price shows the
 * negotiate text when it is empty, null or "0", and otherwise a yuan sign followed by the value.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import java.util.List;

/**
 * 说明:专利首页适配器
 */
public class PatentAdapter extends BaseQuickAdapter<PatentTransfer.PatentInfo, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public PatentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatentTransfer.PatentInfo item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        ImageView logo = (ImageView) helper.getView(R.id.iv_rem_brand);
        if (item.imgUrl != null) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.imgUrl)
                    //指定显示的缩略图
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(requestOptions).into(logo);
        } else {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default).imageView((ImageView) helper.getView(R.id.iv_rem_brand)).url(item.imgUrl).build());
        }
        View patentStatus = helper.getView(R.id.view_big_sale_status);
        // Set to GONE on every bind, so a recycled row never keeps a visible marker.
        patentStatus.setVisibility(View.GONE);
        // TextUtils.isEmpty covers both null and "", so a null or "" price gives "议价", "0" also
        // gives "议价", and "350" gives "¥350".
        if (!TextUtils.isEmpty(item.price)) {
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_rem_brand, "议价");
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.price);
            }
        } else {
            helper.setText(R.id.tv_rem_brand, "议价");
        }
    }
}
