package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.app.data.entity.recommend.BrandPledgeDetailsData;
import com.cyrano.taozhihui.app.data.entity.recommend.BrandTransferDetailsData;
import com.cyrano.taozhihui.app.data.entity.recommend.PatentTransferDetailsData;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * #Using Retrofit
 */
public interface HomeRemService {

    //专利转让
    @Headers({"Domain-Name: homeRem"})
    @GET("/patent/list.do")
    Observable<PatentTransfer>
    getPatentTransferData(@Query("currentPage") int currentPage,
                          @Query("pageSize") int pageSize);

    //专利转让-详情
    @Headers({"Domain-Name: homeRem"})
    @GET("/patent/get/{id}.do")
    Observable<PatentTransferDetailsData>
    getPatentTransferDeatils(@Path("id") String id,
                             @Query("token") String token);

    //品牌转让
    @Headers({"Domain-Name: homeRem"})
    @GET("/tm/1/list.do")
    Observable<BrandTransfer>
    getBrandTransferData();

    //品牌转让-详情
    @Headers({"Domain-Name: homeRem"})
    @GET("/tm/{id}/view.do")
    Observable<BrandTransferDetailsData>
    getBrandTransferDeatils(@Path("id") String id,
                            @Query("token") String token);

    //品牌许可
    @Headers({"Domain-Name: homeRem"})
    @GET("/tm/2/list.do")
    Observable<BrandTransfer>
    getBrandPermitData();

    //品牌质押
    @Headers({"Domain-Name: homeRem"})
    @GET("/mortgage/list.do")
    Observable<BrandPledge>
    getBrandPledgeData(@Query("name") String name,
                       @Query("currentPage") int currentPage,
                       @Query("type") int type);

    //首页大数 1:交易大数;融资大数;知识产权大数
    @Headers({"Domain-Name: homeRem"})
    @GET("/homePage/homeIndex.do")
    Observable<HomeRem> getHomeRemData();

    //首页滚动条新闻
    @Headers({"Domain-Name: homeRem"})
    @GET("/homePage/showInformation.do")
    Observable<HomeNews> getHomeNewsData(@Query("start") int start,
                                         @Query("pageSize") int pageSize);

    //品牌质押详情
    @Headers({"Domain-Name: homeRem"})
    @GET("/mortgage/mortgageDetailInfo.do")
    Observable<BrandPledgeDetailsData>
    getBrandPledgeDeatils(@Query("id") String id);

}
