package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.app.data.entity.buy.AskBuyDetailsData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * #Using Retrofit
 */
public interface AskBuyService {

    //求购信息-详情-游客
    @Headers({"Domain-Name: homeBuy"})
    @GET("wantBuy/toWantBuyAuditDetail.do")
    Observable<AskBuyDetailsData>
    getAskBuyDetailsData(@Query("id") String id);

    //求购信息-详情-用户
    @Headers({"Domain-Name: homeBuy"})
    @GET("wantBuy/toWantBuyAuditDetail.do")
    Observable<AskBuyDetailsData>
    getUserAskBuyDetailsData(@Query("id") String id,@Query("token") String token);

    //求购信息-修改
    @Headers({"Domain-Name: homeBuy"})
    @GET("/wantBuy/addOrEdit.do")
    Observable<AskBuyDetailsData> UpdateAskBuyDetailsData(
            @Query("id") String id,
            @Query("keyWord") String title,
            @Query("brandUse") String value,
            @Query("budget") String price,
            @Query("brandCategoryId") String classType,
            @Query("brandType") String brandType,
            @Query("brandNumberWords") String strs,
            @Query("brandRegYear") String years,
            @Query("details") String details,
            @Query("token") String token);

    //求购信息-删除
    @Headers({"Domain-Name: homeBuy"})
    @GET("/wantBuy/del.do")
    Observable<AskBuyDetailsData> DeleteAskBuyDetailsData(
            @Query("id") String id,
            @Query("token") String token);
}
