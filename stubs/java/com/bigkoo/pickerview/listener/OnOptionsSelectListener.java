// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The confirmed choice: the index picked in each column (0 for a column not used). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
