/*
 * Joins a view that shows ShopHome data and a collect flag to a model that loads ShopHome data and
 * sends a collect request.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.Observable;

import java.util.List;

public interface ShopDetailsContract {

    interface View extends IView {
        /**
         * Takes the whole ShopHome.Data, while the next three take narrower ShopHome types.
         */
        void setAllColumn(ShopHome.Data data);
        void setShopDetailDes(ShopHome.ShopDetail data);
        void setNewColumn(List<ShopHome.NewColumn> newColumns);
        void setColumn(List<ShopHome.ColumnList> columns);
        /**
         * Takes a plain boolean and is the only View method without a ShopHome type.
         */
        void isCollectStatus(boolean isCollect);
    }

    interface Model extends IModel {
        //加载店铺首页专栏数据
        Observable<ShopHome> getAllData(boolean islead, String keyword, String column);

        /**
         * Needs userId, token and shopId together, and answers with a general ResponseData.
         */
        Observable<ResponseData> requestCollect(String userId, String token, String shopId);

    }

}
