package com.cyrano.taozhihui.mvp.ui.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;

import java.util.List;

/**
 * Plain text rows on the fixed item_menu_round layout; each string becomes the checkbox text.
 */
public class SearchMenuPriceAdapter extends a_2<String, b_2> {
    public SearchMenuPriceAdapter(List<String> data) {
        super(R.layout.item_menu_round, data);
    }

    @Override
    protected void convert(b_2 helper, String item) {
        helper.a(R.id.item_menu_checkbox, item);
    }
}
