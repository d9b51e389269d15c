/*
 * Shows each price option string as the checkbox text of the item_menu_round layout; because the
 * constructor fixes the layout, callers supply only the labels.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;

import java.util.List;

public class SearchMenuPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchMenuPriceAdapter(List<String> data) {
        super(R.layout.item_menu_round, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_menu_checkbox, item);
    }
}
