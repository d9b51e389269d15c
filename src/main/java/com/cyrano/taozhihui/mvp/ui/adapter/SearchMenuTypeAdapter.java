package com.cyrano.taozhihui.mvp.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;

import java.util.List;

public class SearchMenuTypeAdapter extends a_2<String, b_2> {
    /**
     * Starts at 0, so the first row is checked until setCheckItem is called.
     */
    private int checkItem = 0;

    public SearchMenuTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, String item) {
        helper.a(R.id.item_menu_checkbox, item);
        CheckBox checkBox = (CheckBox) helper.b(R.id.item_menu_checkbox);
        if (checkItem == helper.getAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Stores the index and re-binds all rows, so exactly that row is checked; setCheckItem(2)
     * checks the third row and unchecks the rest.
     */
    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }
}
