/*
 * Binds patent search results into the row layout the brand search results use: image, name, type
 * name, a tag and a price. Every row gets the transfer tag text, background and text color, and a
 * hidden big-sale marker. A non-null imgUrl is loaded with Glide, showing the default brand image
 * as a thumbnail; otherwise the framework image loader runs with that image as the error fallback.
 * The price label shows the negotiate text for an empty, null or "0" price, and a yuan-prefixed
 * value otherwise.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import java.util.List;

/**
 * 说明:专利搜索界面列表适配器
 */
public class SearchPatentAdapter extends BaseQuickAdapter<PatentTransfer.PatentInfo, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private int type;

    public SearchPatentAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatentTransfer.PatentInfo item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        ImageView imageView = (ImageView) helper.getView(R.id.iv_search_brand_img);    //获取控件
        if (item.imgUrl != null) {
            //图片加载方式
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(requestOptions)
                    .into(imageView);

        } else {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default).imageView((ImageView) helper.getView(R.id.iv_search_brand_img)).url(item.imgUrl).build());
        }
        helper.setText(R.id.tv_search_brand_title, item.name);    //赋值
        // typeName is shown as it is, with no lookup or translation.
        helper.setText(R.id.tv_search_brand_des, item.typeName);

        TextView brandType = (TextView) helper.getView(R.id.tv_brand_type);
        View bigStatus = helper.getView(R.id.view_big_sale_status);
        // Tag text, background and color are all set on every bind, so a recycled row always shows
        // the transfer style whatever it showed before.
        brandType.setText(R.string.text_menu_transfer);
        brandType.setBackgroundResource(R.drawable.item_brand_status_permit_yellow);
        brandType.setTextColor(0xFFFF983C);
        // Always GONE here; patent rows never show the big-sale marker.
        bigStatus.setVisibility(View.GONE);
        // isEmpty guards against null before equals runs: a "" or null price gives "议价", "0" gives
        // "议价", and "2600" gives "¥2600".
        if (!TextUtils.isEmpty(item.price)) {
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_search_brand_price, "议价");
            } else {
                helper.setText(R.id.tv_search_brand_price, "¥" + item.price);
            }
        } else {
            helper.setText(R.id.tv_search_brand_price, "议价");
        }
    }
}
