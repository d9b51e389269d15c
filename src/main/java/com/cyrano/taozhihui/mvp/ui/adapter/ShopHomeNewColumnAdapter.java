/*
 * Binds each ShopHome.NewColumn entry into a list row by loading its logo into the brand image and
 * setting a price label and a status view from the entry's sale fields. The image loader comes
 * from the app-wide AppComponent, which is looked up from the adapter's context on the first bind
 * and kept in a field for later rows. The item-click and child-click callbacks have empty bodies.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import java.util.List;

public class ShopHomeNewColumnAdapter extends BaseQuickAdapter<ShopHome.NewColumn, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Null until the first convert call, then reused for every later row, so the component lookup
     * happens only once per adapter.
     */
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public ShopHomeNewColumnAdapter(int layoutResId, List<ShopHome.NewColumn> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHome.NewColumn item) {
        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        // A null or empty logo shows the default brand image for this row.
        if (!TextUtils.isEmpty(item.logo)) {
            // The error picture also covers a logo URL that is set but fails to load, so both
            // paths end on the same default brand image.
            mAppComponent.imageLoader().loadImage(mContext,com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().errorPic(R.mipmap.ic_brand_default)
                    .imageView((ImageView) helper.getView(R.id.iv_rem_brand)).url(item.logo).build());
        } else {
            helper.setImageResource(R.id.iv_rem_brand, R.mipmap.ic_brand_default);
        }
        View view = helper.getView(R.id.view_big_sale_status);
        // Only the exact string "1" selects the sale branch. For example, bigSaleStatus "1" with
        // bigSalePrice "59" shows "¥59" and makes the status view visible, while any other status
        // uses the regular price and hides the view.
        if (item.bigSaleStatus.equals("1")) {//特卖中
            // A price of exactly "0" shows the text_brand_status string instead of a "¥" amount,
            // and the regular-price branch below applies the same rule.
            if (item.bigSalePrice.equals("0")) {
                helper.setText(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.bigSalePrice);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            if (item.price.equals("0")) {
                helper.setText(R.id.tv_rem_brand, R.string.text_brand_status);
            } else {
                helper.setText(R.id.tv_rem_brand, "¥" + item.price);
            }
            // Both branches set the visibility because recycled row views keep the state of the
            // last item bound to them.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
