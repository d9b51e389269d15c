/*
 * Serves as the model side of ShopHomeContract. BaseModel keeps the repository manager, while this
 * class holds a Gson and the Application and clears both in onDestroy.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;

public class ShopHomeModel extends BaseModel implements ShopHomeContract.Model
{
    private Gson mGson;//用于解析json数据的gson对象
    private Application mApplication;//上下文对象 用于内部处理一些跟Context有关的事情 如:加载图片、集合,单例等

    public ShopHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application)
    {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both fields are null once onDestroy has run, so no method may use them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }


}
