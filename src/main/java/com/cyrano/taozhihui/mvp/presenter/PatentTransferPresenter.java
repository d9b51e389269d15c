/*
 * Loads pages of patent transfer listings and hands successful responses to the view. LoadData
 * requests ten items per page with retry, a loading indicator and lifecycle binding. setData
 * forwards the inner data only when status is 1. The constructor takes only the model and the
 * view.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PatentTransferPresenter extends BasePresenter<PatentTransferContract.Model, PatentTransferContract.View> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    AppManager mAppManager;

    public PatentTransferPresenter(PatentTransferContract.Model model, PatentTransferContract.View rootView
                                   ) {
        super(model, rootView);
    }

    /**
     * page is passed through with a page size of 10. The loading indicator stays up across retries
     * because doOnSubscribe and doFinally sit downstream of retryWhen, so hideLoading runs once,
     * after the final outcome.
     */
    public void LoadData(final boolean pullToRefresh, int page) {
        mModel.getPatentTransfer(pullToRefresh,page,10)
                .retryWhen(new RetryWithDelay(3, 2)) //如果失败, 子绘制重试 3 次, 并且每次延迟 2 秒后重新请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .doFinally(() -> mRootView.hideLoading())  //隐藏进度条
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<PatentTransfer>(mErrorHandler) {
                    @Override
                    public void onNext(PatentTransfer list) {
                        setData(list);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four fields are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only status 1 reaches the view, and only its inner data. Other statuses are ignored, so the
     * view keeps its previous list.
     */
    public void setData(PatentTransfer list) {
        if (list.status==1){
            PatentTransfer.Data data = list.data;
            mRootView.setDatas(data);
        }
    }
}
