package com.cyrano.taozhihui.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.utils.CommonUtil;

import java.util.List;
import java.util.Locale;

/**
 * 说明:品牌专栏首页适配器
 */
public class BrandColumnAdapter extends a_2<BrandTransfer.column, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public BrandColumnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, BrandTransfer.column item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        // getLanguage() returns "zh" for every Chinese locale, so all of them show className and,
        // for classNo "25", the text "25类".
        if (Locale.getDefault().getLanguage().equals("zh")) {
            helper.a(R.id.tv_brand_type, item.cf.className);
            helper.a(R.id.tv_brand_num, item.cf.classNo + "类");
        } else {
            // Other locales take the label from getTypeStr; its first two characters become the
            // number, so that string must have at least two characters.
            helper.a(R.id.tv_brand_type, CommonUtil.getTypeStr(item.cf.classNo));
            helper.a(R.id.tv_brand_num, CommonUtil.getTypeStr(item.cf.classNo).substring(0, 2));
        }

        List<BrandTransfer.BrandInfo> tmList = item.tmList;
        helper.a(R.id.tv_brand_more);
        // A null or empty tmList sets up no inner list.
        if (tmList != null && tmList.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) helper.b(R.id.recyclerView);
            // Each bind builds a fresh horizontal manager and adapter for this column's own
            // tmList.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            BrandAdapter brandAdapter = new BrandAdapter(R.layout.item_rem_brand, tmList);
            recyclerView.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new a_2.c() {
                @Override
                public void onItemClick(a_2 adapter, View view, int position) {
                    // The tapped item comes from the inner adapter's data; its id and shopId go
                    // with "/user/brand/detail".
                    BrandTransfer.BrandInfo item = (BrandTransfer.BrandInfo) adapter.getData().get(position);
                    com.alibaba.android.arouter.a.a_2.a().a("/user/brand/detail").a("id", item.id).a("shopId", item.shopId).j();
                }
            });
        }
    }
}
