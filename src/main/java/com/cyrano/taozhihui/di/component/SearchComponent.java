/*
 * Declares the single entry point that injects a SearchFragment's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.fragment.SearchFragment;

public interface SearchComponent {
    void inject(SearchFragment searchFragment);
}
