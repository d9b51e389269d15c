/*
 * Couples a view with seven methods (banners, two brand columns, a column heading, news, a news
 * refresh and message status) to a model of three Observable loaders.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import io.reactivex.Observable;

import java.util.List;

public interface RemContract {

    interface View extends IView {
        void setBanner(List<HomeRem.Banner> data);
        /**
         * The first and second columns both take lists of HomeRem.BrandInfo.
         */
        void setColumnFirst(List<HomeRem.BrandInfo> brandInfoList);
        void setColumnSecond(List<HomeRem.BrandInfo> brandInfos);
        void setColumnName(String specialImage, String specialTitle);
        void setNews(HomeNews.Data data);
        /**
         * The only View method here that takes no data.
         */
        void notifyNewsIndex();
        void setMsgStatus(MsgStatusData data);
    }

    /**
     * getRemNewsData is the only paged loader. getMsgCount is keyed by a token, as in MyContract.
     */
    interface Model extends IModel {
        //加载首页标题、专栏数据
        Observable<HomeRem> getRemData(boolean isForce);

        //加载首页资讯数据
        Observable<HomeNews> getRemNewsData(boolean isForce, int page, int pageSize);

        //加载消息数量
        Observable<MsgStatusData> getMsgCount(String token);
    }

}
