/*
 * Model for the home contract that holds only a Gson and an Application reference and has no data
 * methods of its own. onDestroy runs the base teardown and then drops both references.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.mvp.contract.HomeContract;

public class HomeModel extends BaseModel implements HomeContract.Model{

    private Gson mGson;
    private Application mApplication;
    public HomeModel(IRepositoryManager repositoryManager, Gson Gson, Application application) {
        super(repositoryManager);
        this.mGson = Gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
