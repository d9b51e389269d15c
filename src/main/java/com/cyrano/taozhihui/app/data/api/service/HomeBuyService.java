/*
 * Retrofit interface for the HomeBuy list. Both overloads call the same path and send a
 * "Domain-Name: homeBuy" header: one sends only paging, the other adds filter, keyword and sort
 * parameters.
 */
package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * #Using Retrofit
 */
public interface HomeBuyService {

    /**
     * The leading slash resolves the path against the host root of the base URL. For example,
     * getHomeBuyData(1, 10) requests the path with ?pageNo=1&pageSize=10.
     */
    @Headers({"Domain-Name: homeBuy"})
    @GET("/wantBuy/homePagewantbuylist.do")
    Observable<HomeBuy> getHomeBuyData(@Query("pageNo") int pageNo,
                                       @Query("pageSize") int size);

    @Headers({"Domain-Name: homeBuy"})
    @GET("/wantBuy/homePagewantbuylist.do")
    Observable<HomeBuy> getHomeBuyData(@Query("brandCategoryIds") String brandCategoryIds,
                                       @Query("tardeMarkTypes") String tardeMarkTypes,
                                       @Query("numbers") String numbers,
                                       @Query("priceAre") String priceAre,
                                       @Query("keyWord") String keyWord,
                                       @Query("desc") int desc,
                                       @Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize);
}
