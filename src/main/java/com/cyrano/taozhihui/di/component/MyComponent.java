/*
 * Declares the single entry point that injects a MyFragment's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.fragment.MyFragment;

public interface MyComponent {
    void inject(MyFragment myFragment);
}
