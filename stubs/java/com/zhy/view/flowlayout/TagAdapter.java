// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item of a list for a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the TagFlowLayout showing this adapter from the (changed) list. */
    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }
}
