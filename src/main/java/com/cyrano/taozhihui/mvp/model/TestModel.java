/*
 * Implements TestContract.Model by passing the repository manager to BaseModel and holding a Gson
 * and Application. onDestroy clears both after the base cleanup.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.mvp.contract.TestContract;

public class TestModel extends BaseModel implements TestContract.Model
{
    private Gson mGson;//用于解析json数据的gson对象
    private Application mApplication;//上下文对象 用于内部处理一些跟Context有关的事情 如:加载图片、集合,单例等

    public TestModel(IRepositoryManager repositoryManager, Gson gson, Application application)
    {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // From here on any use of mGson or mApplication would meet null.
        this.mGson = null;
        this.mApplication = null;
    }


}
