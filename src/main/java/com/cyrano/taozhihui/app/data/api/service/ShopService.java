package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.mvp.model.entity.ShopDetailsDes;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * #Using Retrofit
 */
public interface ShopService {
    //店铺首页数据
    @Headers({"Domain-Name: homeRem"})
    @GET("/shop/show.do")
    Observable<ShopHome>
    getShopHomeData(@Query("shopId")String shopId,
                    @Query("token") String token);

    //收藏/取消收藏-店铺
    @Headers({"Domain-Name: homeRem"})
    @GET("/shop/sCollect.do")
    Observable<ResponseData>
    getShopHomeData(@Query("shopId")String shopId,
                    @Query("type") String message,
                    @Query("token") String token);

    //收藏/取消收藏-信息
    @Headers({"Domain-Name: homeRem"})
    @GET("/shop/showCollect.do")
    Observable<ResponseData>
    requestShopCollect(@Query("shopId")String shopId,
                       @Query("type") String message,
                       @Query("token") String token);

    //店铺首页数据-游客
    @Headers({"Domain-Name: homeRem"})
    @GET("/shop/showShop.do")
    Observable<ShopDetailsDes>
    getShopDetailsDesData(@Query("shopId")String shopId);
}
