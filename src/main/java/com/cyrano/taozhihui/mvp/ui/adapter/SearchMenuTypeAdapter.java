/*
 * Shows type option strings as checkboxes with a single selection: only the row whose adapter
 * position equals checkItem is checked, and the first row starts checked. setCheckItem stores the
 * new index and redraws every row, which also unchecks the row that was checked before.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;

import java.util.List;

public class SearchMenuTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the checked row; a value outside the list range leaves every box unchecked.
     */
    private int checkItem = 0;

    public SearchMenuTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_menu_checkbox, item);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_menu_checkbox);
        // Compares against the holder's current adapter position, so the check follows the index
        // and not the string value; duplicate labels still get only one check.
        if (checkItem == helper.getAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }
}
