/*
 * Declares the single entry point that fills in a HomeActivity's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;

public interface HomeComponent {
    void inject(HomeActivity homeActivity);

}
