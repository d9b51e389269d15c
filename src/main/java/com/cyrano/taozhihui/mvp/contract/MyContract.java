/*
 * Lets a view receive MsgStatusData, OrgInfoData and UserCollectCount, each loaded by a matching
 * Model method that returns an Observable.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfoData;
import com.cyrano.taozhihui.app.data.entity.user.UserCollectCount;

import io.reactivex.Observable;

public interface MyContract {

    /**
     * Each setter takes the result type of one Model method below.
     */
    interface View extends IView {
        void setMsgStatus(MsgStatusData data);
        void setOrgInfo(OrgInfoData data);
        void setCollectData(UserCollectCount userCollectCount);
    }

    /**
     * getMsgCount is keyed by a token, while the other two loaders are keyed by userId.
     */
    interface Model extends IModel {
        Observable<MsgStatusData> getMsgCount(String token);
        Observable<OrgInfoData> getOrgInfo(String userId);
        Observable<UserCollectCount> getCollectCount(String userId);
    }

}
