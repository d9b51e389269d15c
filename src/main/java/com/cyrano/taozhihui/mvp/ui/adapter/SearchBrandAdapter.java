/*
 * Binds brand search results into rows with a logo, title, description, a publish-type tag, a
 * price and a big-sale marker. The type given to the constructor is fixed for the adapter's life
 * and chooses the description: type 1 shows a fixed category line, and any other value builds the
 * text from the item's category fields. publishType sets the tag's text, background and text
 * color: "1" selects the transfer style and any other non-empty value selects the permit style.
 * The price follows bigSalePrice when bigSaleStatus is "1" and price otherwise, and "0" means
 * negotiable.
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
import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.utils.CommonUtil;

import java.util.List;

/**
 * 说明:品牌搜索界面列表适配器
 */
public class SearchBrandAdapter extends BaseQuickAdapter<HomeSearch.Brand, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    /**
     * Chosen by the caller at construction; convert treats only the value 1 specially.
     */
    private int type;

    public SearchBrandAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearch.Brand item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        ImageView imageView = (ImageView) helper.getView(R.id.iv_search_brand_img);    //获取控件
        // Same split as the home brand rows: Glide for a present logo with the default image as
        // thumbnail, otherwise the framework loader fetches defaultLogo and shows the default
        // image on error.
        if (item.logo != null) {
            //图片加载方式
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.logo)
                    .thumbnail(Glide.with(mContext).load(R.mipmap.ic_brand_default))
                    .apply(requestOptions)
                    .into(imageView);

        } else {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default).imageView((ImageView) helper.getView(R.id.iv_search_brand_img)).url(item.defaultLogo).build());
        }
        helper.setText(R.id.tv_search_brand_title, item.name);    //赋值
        if (type == 1) {
            helper.setText(R.id.tv_search_brand_des, "A部-人类生活必需（农、轻、医）");
        } else {
            helper.setText(R.id.tv_search_brand_des, item.category + " " + item.categoryCode);
            helper.setText(R.id.tv_search_brand_des, CommonUtil.getTypeStr(item.categoryName));
        }

        TextView brandType = (TextView) helper.getView(R.id.tv_brand_type);
        View bigStatus = helper.getView(R.id.view_big_sale_status);
        // With a null or empty publishType, this bind changes none of the tag's text, background
        // or color.
        if (!TextUtils.isEmpty(item.publishType)) {
            if (item.publishType.equals("1")) {
                brandType.setText(R.string.text_menu_transfer);
                brandType.setBackgroundResource(R.drawable.item_brand_status_permit_yellow);
                brandType.setTextColor(0xFFFF983C);
            } else {
                brandType.setText(R.string.text_menu_permit);
                brandType.setBackgroundResource(R.drawable.item_brand_status_permit);
                brandType.setTextColor(0xFF02B5FF);
            }
        }
        // bigSaleStatus and whichever price field is used are read with equals, so they must be
        // non-null. For example, status "1" with bigSalePrice "5000" shows "¥5000" and the marker,
        // while status "0" with price "0" shows the negotiate string and hides the marker.
        if (item.bigSaleStatus.equals("1")) {
            if (item.bigSalePrice.equals("0")) {
                helper.setText(R.id.tv_search_brand_price,R.string.text_menu_negotiate_price);
            } else {
                helper.setText(R.id.tv_search_brand_price, "¥" + item.bigSalePrice);
            }
            bigStatus.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_search_brand_price,R.string.text_menu_negotiate_price);
            } else {
                helper.setText(R.id.tv_search_brand_price, "¥" + item.price);
            }
            bigStatus.setVisibility(View.GONE);
        }
    }
}
