/*
 * Retrofit search endpoints: a paged patent search and two trademark searches. The trademark
 * searches share one method name but call different paths, one with only a page number and one
 * with the full set of filter parameters.
 */
package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The patent search sends a "Domain-Name: homeRem" header, while both trademark searches send
 * "homeSearch". Any null String filter in the long overload is left out of the query.
 */
public interface HomeSearchService {
    //专利交易
    @Headers({"Domain-Name: homeRem"})
    @GET("/patent/list.do")
    Observable<PatentTransfer>
    getPatentSearchData(@Query("currentPage") int currentPage,
                        @Query("pageSize") int pageSize,
                        @Query("type") int type,
                        @Query("catepory") int category,
                        @Query("selectVal") String selectValue);

    //商标交易
    @Headers({"Domain-Name: homeSearch"})
    @GET("/tm/3/1/search.do")
    Observable<HomeSearch>
    getHomeSearchData(@Query("currentPage") int currentPage);

    //商标交易-搜索
    @Headers({"Domain-Name: homeSearch"})
    @GET("/tm/3/2/search.do")
    Observable<HomeSearch>
    getHomeSearchData(@Query("currentPage") int currentPage,
                      @Query("_key")String key,
                      @Query("_cf") String jsonCls,
                      @Query("_bp") String brandType,
                      @Query("_p") String price,
                      @Query("_ptype") String priceType,
                      @Query("_type") String type,
                      @Query("_nc") String numWords,
                      @Query("_skw") String keyword,
                      @Query("_sm") String negativeKw,
                      @Query("_sd") String dateNum);
}
