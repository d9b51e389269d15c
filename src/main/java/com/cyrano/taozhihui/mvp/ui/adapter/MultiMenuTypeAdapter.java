/*
 * Shows MenuType entries as checkboxes, each labelled with its name and checked from its own
 * isChecked flag, so several entries can be checked at once. Selection state lives in the data
 * items: callers change isChecked, then call setCheckItem, which only redraws the whole list.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;

import java.util.List;

public class MultiMenuTypeAdapter extends BaseQuickAdapter<MenuType, BaseViewHolder> {

    public MultiMenuTypeAdapter(int layoutResId, List<MenuType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuType item) {
        helper.setText(R.id.item_menu_checkbox, item.name);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_menu_checkbox);
        // Both states are set explicitly so a recycled checkbox never keeps the previous item's
        // check.
        if (item.isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void setCheckItem(int position) {
        notifyDataSetChanged();
    }
}
