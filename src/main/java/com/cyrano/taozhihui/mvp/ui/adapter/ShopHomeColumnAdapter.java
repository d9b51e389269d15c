/*
 * Binds a shop's home column items into rows with a logo, a price label and a big-sale marker. A
 * present trLogo is fetched by the framework image loader, which shows the default brand image on
 * error. A null trLogo sets that default image at once, so a recycled row never shows a stale
 * logo. When bigSaleStatus is "1", the label uses bigSalePrice and the marker is shown; otherwise
 * it uses price and the marker is hidden. In both cases "0" replaces the amount with the
 * text_brand_status string.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import java.util.List;

public class ShopHomeColumnAdapter extends BaseQuickAdapter<ShopHome.Column, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Looked up from the context on the first bind and reused for every later row's image load.
     */
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public ShopHomeColumnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHome.Column item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        if (item.trLogo != null) {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default).imageView((ImageView) helper.getView(R.id.iv_rem_brand)).url(item.trLogo).build());
        } else {
            helper.setImageResource(R.id.iv_rem_brand, R.mipmap.ic_brand_default);
        }
        View bigStatus = helper.getView(R.id.view_big_sale_status);
        // bigSaleStatus and whichever price field is used are compared with equals, so they must
        // be non-null; e.g. status "1" with bigSalePrice "0" shows text_brand_status with the
        // marker visible.
        if (item.bigSaleStatus.equals("1")) {
            if (item.bigSalePrice.equals("0")) {
                helper.setText(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
            bigStatus.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.price);
            }
            bigStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
