/*
 * Declares the single entry point that injects a RemFragment's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.fragment.RemFragment;

public interface RemComponent {
    void inject(RemFragment remFragment);
}
