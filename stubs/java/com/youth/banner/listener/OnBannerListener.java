// Stand-in for youth Banner (com.youth.banner), which no registry serves: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A tap on the image at position (an index of the list given to setImages). */
    void OnBannerClick(int position);
}
