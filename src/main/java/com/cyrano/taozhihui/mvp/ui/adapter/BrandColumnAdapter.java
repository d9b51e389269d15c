/*
 * Binds each column entry as a category header followed by a horizontal strip of brands. The
 * header depends on the device language: Chinese shows the class name and number from item.cf, and
 * other languages use CommonUtil.getTypeStr on the class number. When a column has at least one
 * brand, a new LinearLayoutManager and a new BrandAdapter are attached to the row's nested
 * RecyclerView on every bind. Tapping a brand routes through ARouter to the brand detail path with
 * the brand's id and shopId. Clicks on the "more" view are reported as child clicks to whatever
 * listens on this adapter.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.utils.CommonUtil;

import java.util.List;
import java.util.Locale;

/**
 * 说明:品牌专栏首页适配器
 */
public class BrandColumnAdapter extends BaseQuickAdapter<BrandTransfer.column, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public BrandColumnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandTransfer.column item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        // Only the language code is compared, so every Chinese region variant takes this branch.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            helper.setText(R.id.tv_brand_type, item.cf.className);
            helper.setText(R.id.tv_brand_num, item.cf.classNo + "类");
        } else {
            helper.setText(R.id.tv_brand_type, CommonUtil.getTypeStr(item.cf.classNo));
            // Keeps the first two characters of the translated type text, so that text must be at
            // least two characters long or substring throws.
            helper.setText(R.id.tv_brand_num, CommonUtil.getTypeStr(item.cf.classNo).substring(0, 2));
        }

        List<BrandTransfer.BrandInfo> tmList = item.tmList;
        // Registered before the list check, so the "more" view is clickable even when the column
        // has no brands.
        helper.addOnClickListener(R.id.tv_brand_more);
        // A null or empty tmList skips the whole nested list setup for this row.
        if (tmList != null && tmList.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            BrandAdapter brandAdapter = new BrandAdapter(R.layout.item_rem_brand, tmList);
            recyclerView.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the nested adapter's data, so position indexes into this column's
                    // tmList, not into the column list.
                    BrandTransfer.BrandInfo item = (BrandTransfer.BrandInfo) adapter.getData().get(position);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail").withString("id", item.id).withString("shopId", item.shopId).navigation();
                }
            });
        }
    }
}
