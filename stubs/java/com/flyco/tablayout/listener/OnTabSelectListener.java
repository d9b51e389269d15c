// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap on a tab other than the current one, which becomes current. */
    void onTabSelect(int position);

    /** A tap on the current tab. */
    void onTabReselect(int position);
}
