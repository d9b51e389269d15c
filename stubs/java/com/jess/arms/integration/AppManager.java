// Stand-in for MVPArms (com.jess.arms): the app-wide manager that ArmsUtils reaches the Application through.
package com.jess.arms.integration;

import android.app.Application;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final Application mApplication;

    /**
     * The last one created is the one {@link #getAppManager()} returns.
     */
    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public Application getApplication() {
        return mApplication;
    }
}
