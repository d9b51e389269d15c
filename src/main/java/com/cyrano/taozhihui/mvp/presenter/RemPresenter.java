/*
 * Drives the home recommendation screen. It asks the model for page data, message status and news
 * pages, runs each request on the IO scheduler and hands results to the view on the main thread.
 * Each subscription is bound to the view's lifecycle and reports errors through the shared
 * RxErrorHandler. LoadAllData routes its response to setAllData, which checks the status code and
 * passes only non-empty lists to the view. After onDestroy the error handler field is null, and
 * each request method reads that field when it subscribes.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

public class RemPresenter extends BasePresenter<RemContract.Model, RemContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;


    public RemPresenter(RemContract.Model model, RemContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * description:初始化所有数据数据
     *
     * @param isRefresh 是否刷新
     */
    public void LoadAllData(boolean isRefresh) {
        // The model call is retried up to 3 times with a 2-second gap before an error reaches the
        // subscriber. The loading indicator is shown on subscribe and hidden in doFinally, so it
        // is hidden on success, on error and on disposal alike.
        mModel.getRemData(isRefresh)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeRem>(mErrorHandler) {
                    @Override
                    public void onNext(HomeRem homeRem) {
                        setAllData(homeRem);
                    }
                });
    }


    public void LoadColumnNews(boolean isRefresh) {

    }

    public void LoadColumnFirst(boolean isRefresh) {

    }

    public void LoadColumnSecond(boolean isRefresh) {

    }

    /**
     * description:请求消息状态
     *
     * @param userId 用户ID
     */
    public void getMsgCount(String userId) {
        // This request has no retry and no loading indicator. A response with any status other
        // than 1 is dropped without a view call.
        mModel.getMsgCount(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgStatusData>(mErrorHandler) {
                    @Override
                    public void onNext(MsgStatusData msgStatusData) {
                        if (msgStatusData.status == 1) {
                            mRootView.setMsgStatus(msgStatusData);
                        }


                    }
                });

    }

    /**
     * description: 加载资讯数据
     *
     * @param isRrefresh 是否刷新
     * @param page       第几页
     * @param pagesize   每页的条数
     */
    public void loadNewsData(boolean isRrefresh, int page, int pagesize) {
        // page and pagesize go to the model unchanged. If the response has a non-empty news list,
        // the view receives the whole data block. A null data, a null list or an empty list calls
        // notifyNewsIndex instead, so each response produces exactly one view call.
        mModel.getRemNewsData(isRrefresh, page, pagesize)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeNews>(mErrorHandler) {
                    @Override
                    public void onNext(HomeNews news) {

                        if (news.data != null && news.data.news != null && news.data.news.size() > 0) {
                            mRootView.setNews(news.data);
                        } else {
                            mRootView.notifyNewsIndex();
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the four helper fields are null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * description:设置数据
     *
     * @param homeRem 首页数据填充
     */
    public void setAllData(HomeRem homeRem) {
        // Any status other than 1 or 3 is ignored. For status 1, each list is passed on only when
        // both data and that list are non-null and non-empty; otherwise the matching view setter
        // is not called at all.
        if (homeRem.status == 1) {
            HomeRem.Data data = homeRem.data;
            //初始化Banner
            if (data != null && data.bannerList != null && data.bannerList.size() > 0) {
                mRootView.setBanner(data.bannerList);//设置Banner
            }
            if (data != null && data.columnlist_1 != null && data.columnlist_1.size() > 0) {
                mRootView.setColumnFirst(data.columnlist_1);
            }
            if (data != null && data.columnlist_2 != null && data.columnlist_2.size() > 0) {
                mRootView.setColumnSecond(data.columnlist_2);
            }
            // Each column name is read from data when its list is non-null, even if the list is
            // empty, and setColumnName is always called for status 1. Example: columnlist_1 empty
            // and columnlist_2 null gives col1 = columnName_1, while col2 keeps its initial value.
            String col1 = "";
            String col2 = "";
            if (data != null && data.columnlist_1 != null) {
                col1 = data.columnName_1;
            }
            if (data != null && data.columnlist_2 != null) {
                col2 = data.columnName_2;
            }
            mRootView.setColumnName(col1, col2);

        } else if (homeRem.status == 3) {
            // Status 3 only goes to Timber.i. The view gets no call.
            Timber.i("用户未登录");
        }
    }
}
