/*
 * Enum constants that bundle each home tab's fixed data: a string resource for the title, a
 * drawable selector for the icon and the fragment class to show. The getters only read final
 * fields, so a tab's data never changes.
 */
package com.cyrano.taozhihui.mvp.ui.widget;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.ui.fragment.BuyFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.MyFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.RemFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.SearchFragment;

/**
 * The bottom tabs of the home screen, in their order (SystemMessage 256/512/768/1024 select
 * them): title, icon and the fragment each one shows.
 */
public enum MainTab {

    REM(R.string.main_tab_rem, R.drawable.selector_tab_rem, RemFragment.class),

    BUY(R.string.main_tab_buy, R.drawable.selector_tab_buy, BuyFragment.class),

    SEARCH(R.string.main_tab_search, R.drawable.selector_tab_search, SearchFragment.class),

    MY(R.string.main_tab_my, R.drawable.selector_tab_my, MyFragment.class);

    /**
     * These are resource ids from R, not the text or image itself, so a caller must resolve them
     * through a Context.
     */
    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
