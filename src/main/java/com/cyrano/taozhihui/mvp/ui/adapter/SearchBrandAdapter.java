package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.utils.CommonUtil;

import java.util.List;

/**
 * 说明:品牌搜索界面列表适配器
 */
public class SearchBrandAdapter extends a_2<HomeSearch.Brand, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;
    /**
     * Set once in the constructor; 1 selects the fixed category text below.
     */
    private int type;

    public SearchBrandAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(b_2 helper, HomeSearch.Brand item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        ImageView imageView = (ImageView) helper.b(R.id.iv_search_brand_img);    //获取控件
        // A non-null logo goes through Glide with the default mipmap as thumbnail; a null one
        // falls back to defaultLogo.
        if (item.logo != null) {
            //图片加载方式
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load_8(item.logo)
                    .thumbnail(Glide.with(mContext).load_6(R.mipmap.ic_brand_default))
                    .apply(requestOptions)
                    .into(imageView);

        } else {
            mAppComponent.e().a(mContext, g.h().b(R.mipmap.ic_brand_default).a((ImageView) helper.b(R.id.iv_search_brand_img)).a(item.defaultLogo).a());
        }
        helper.a(R.id.tv_search_brand_title, item.name);    //赋值
        // Type 1 always shows the same fixed category line, whatever the item holds.
        if (type == 1) {
            helper.a(R.id.tv_search_brand_des, "A部-人类生活必需（农、轻、医）");
        } else {
            helper.a(R.id.tv_search_brand_des, item.category + " " + item.categoryCode);
            helper.a(R.id.tv_search_brand_des, CommonUtil.getTypeStr(item.categoryName));
        }

        TextView brandType = (TextView) helper.b(R.id.tv_brand_type);
        View bigStatus = helper.b(R.id.view_big_sale_status);
        // Null or empty publishType leaves the label as bound before. "1" gives the yellow
        // transfer label, any other value the blue permit label; colors are opaque ARGB.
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
        // bigSaleStatus and both prices must be non-null. Status "1" uses bigSalePrice and shows
        // the marker; otherwise price is used and the marker hidden. "0" shows
        // text_menu_negotiate_price.
        if (item.bigSaleStatus.equals("1")) {
            if (item.bigSalePrice.equals("0")) {
                helper.a(R.id.tv_search_brand_price,R.string.text_menu_negotiate_price);
            } else {
                helper.a(R.id.tv_search_brand_price, "¥" + item.bigSalePrice);
            }
            bigStatus.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.a(R.id.tv_search_brand_price,R.string.text_menu_negotiate_price);
            } else {
                helper.a(R.id.tv_search_brand_price, "¥" + item.price);
            }
            bigStatus.setVisibility(View.GONE);
        }
    }
}
