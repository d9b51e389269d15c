/*
 * Declares the Retrofit HTTP calls for accounts, verification codes, profile and organisation
 * data, want-buy posts, brand collections, orders, WeChat and Alipay payments, feedback and
 * messages. Each method maps one server path to an RxJava Observable of a response entity. Every
 * argument goes into the query string, even on POST methods; only multipart file parts travel in
 * the body. Most calls carry a Domain-Name: user header, but uploadsUserHeard and both
 * requestUpdateOrgInfo overloads do not. Logged-in calls pass a token, while login, register,
 * password reset, code requests, the two payment result queries and patent ordering send none. The
 * WeChat and Alipay info and result calls all take the same orderId.
 */
package com.cyrano.taozhihui.app.data.api.service;

import com.cyrano.taozhihui.app.data.entity.user.BidHistoryListData;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;
import com.cyrano.taozhihui.app.data.entity.user.MessageData;
import com.cyrano.taozhihui.app.data.entity.user.MessageDetailData;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderData;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderDetailData;
import com.cyrano.taozhihui.app.data.entity.user.MyPatentOrderDetailData;
import com.cyrano.taozhihui.app.data.entity.user.OrderConfirmData;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfoData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseBaseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseLogin;
import com.cyrano.taozhihui.app.data.entity.user.ResponsePhoneCode;
import com.cyrano.taozhihui.app.data.entity.user.ResponseRegister;
import com.cyrano.taozhihui.app.data.entity.user.UserCollectCount;
import com.cyrano.taozhihui.app.data.entity.user.WeChatPayData;
import com.cyrano.taozhihui.app.data.entity.user.WeChatPayStatus;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 登录
     */
    @Headers("Domain-Name: user")
    @GET("/user/login.do")
    Observable<ResponseLogin> requestLogin(@Query("phoneNum") String phoneNum,
                                           @Query("password") String password,
                                           @Query("imei") String imei,
                                           @Query("osType") String osType,
                                           @Query("mobilePhone") String mobilePhone,
                                           @Query("phoneModel") String phoneModel);

    /**
     * 注册
     */
    @Headers("Domain-Name: user")
    @GET("/user/register.do")
    Observable<ResponseRegister> requestRegister(@Query("phoneNum") String phoneNum,
                                           @Query("password") String password);

    /**
     * 重置密码
     */
    @Headers("Domain-Name: user")
    @GET("/user/resetPwd.do")
    Observable<ResponseRegister> requestResetPassWord(@Query("phoneNum") String phoneNum,
                                               @Query("password") String password);
    /**
     * 忘记密码验证码
     * @param phoneNum
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/user/getVerifyCode4Pass.do")
    Observable<ResponsePhoneCode> requestPassCode(@Query("phoneNum") String phoneNum);

    /**
     * 注册手机号后的验证码
     * @param phoneNum
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/user/getVerifyCode.do")
    Observable<ResponsePhoneCode> requestPhoneNumCode(@Query("phoneNum") String phoneNum);


    /**
     * 获取个人信息
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/address/queryUserInfo.do")
    Observable<ResponseLogin> requestUserInfo(@Query("token") String token);

    /**
     * 获取机构信息
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/orginfo/queryOrg.do")
    Observable<OrgInfoData> requestOrgInfo(@Query("token") String token);
    /**
     * 编辑地址、电话
     * @param phoneNum
     * @param name
     * @param address
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/address/addOrUpdate.do")
    Observable<ResponseData> requestAddAddress(@Query("phoneNum") String phoneNum,
                                                     @Query("name") String name,
                                                     @Query("address") String address,
                                                     @Query("token") String token);

    /**
     * 我的求购
     * @param status
     * @param currentPage
     * @param pageSize
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/wantBuy/Mylist.do")
    Observable<HomeBuy> requestMyAskBuy(@Query("status") String status,
                                        @Query("currentPage") int currentPage,
                                        @Query("pageSize") int pageSize,
                                        @Query("token") String token);

    /**
     * 删除我的求购
     * @param id
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/wantBuy/del.do")
    Observable<ResponseData> requestDelMyBrand(@Query("id") String id,
                                                    @Query("token") String token);

    /**
     * 品牌收藏
     * @param trademarkId
     * @param status
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/tm/collect.do")
    Observable<ResponseData> requestBrandCollect(@Query("trademarkId") String trademarkId,
                                                    @Query("status") String status,
                                                    @Query("token") String token);

    /**
     * 个人中心品牌收藏统计
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/collect/count.do")
    Observable<UserCollectCount> requestCollectCount(@Query("token") String token);

    /**
     * 个人中心 品牌收藏列表
     * @param type
     * @param currentPage
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @POST("/collect/list.do")
    Observable<CollectBrandData> requestCollectList(@Query("type")int type,
                                                    @Query("currentPage") int currentPage,
                                                    @Query("token") String token);

    /**
     * 意见反馈
     * @param content
     * @param phoneNum
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @POST("/feedback/save.do")
    Observable<ResponseData> requestFeedBack(@Query("content") String content,
                                                    @Query("phoneNum") String phoneNum,
                                                    @Query("token") String token);

    /**
     * 询价并提交订单信息
     * @param  id
     * @param  version
     * @param  token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/createConfirm.do")
    Observable<OrderConfirmData> requestOrderConfirm(@Query("id") String id,
                                                        @Query("version") int version,
                                                        @Query("token") String token);

    /**
     * 选择交易商
     * @param wantBuyId
     * @param tenderId
     * @param status
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/wantBuy/chooseTradeConfirm.do")
    Observable<ResponseData> requestTradeConfirm(@Query("wantBuyId") String wantBuyId,
                                                         @Query("tenderId") String tenderId,
                                                         @Query("status") int status,
                                                         @Query("token") String token);
    /**
     * 选择交易商列表
     * @param wantBuyId
     * @param token
     * @param currentPage
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/wantBuy/chooseTrade.do")
    Observable<BidHistoryListData> requestBidHistory(@Query("wantBuyId") String wantBuyId,
                                                    @Query("token") String token,
                                                    @Query("currentPage") int currentPage);

    /**
     * 我的订单 删除订单
     * @param orderId
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/myOrders/cancelOrder.do")
    Observable<ResponseData> requestDelOrder(@Query("orderId") String orderId,
                                                    @Query("token") String token);

    /**
     * 订单提交
     * @param tradeMarkId
     * @param wantBuyId
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/createOrder.do")
    Observable<MyOrderDetailData> requestOrderCommit(@Query("tradeMarkId") String tradeMarkId,
                                                        @Query("wantBuyId") String wantBuyId,
                                                        @Query("token") String token);
    /**
     * 我的订单 订单列表
     * @param status
     * @param orderType
     * @param currentPage
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/myOrders/ordersList.do")
    Observable<MyOrderData> requestMyOrder(@Query("status") String status,
                                           @Query("orderType") int orderType,
                                           @Query("currentPage") int currentPage,
                                           @Query("token") String token);

    /**
     * 我的订单 订单详情
     * @param orderId
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/myOrders/viewOrderInfo.do")
    Observable<MyOrderDetailData> requestMyOrderDetail(@Query("orderId") String orderId,
                                                       @Query("token") String token);
    /**
     * 修改昵称
     * @param nickName
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/user/updateNickname.do")
    Observable<ResponseData> requestUpdateNickName(@Query("nickname") String nickName,
                                               @Query("token") String token);

    /**
     * 提交修改的密码
     * @param token
     * @param password
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/user/updatePwd.do")
    Observable<ResponseData> requestUpdatePassWord(@Query("token") String token,
                                                   @Query("password") String password);

    /**
     * 提交修改的手机号
     * @param phoneNum
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/user/updatePhoneNum.do")
    Observable<ResponseData> requestUpdatePhoneNum(@Query("phoneNum") String phoneNum,
                                                   @Query("token") String token);
    /**
     * 用户头像
     * @param file
     * @param token
     * @return
     */
    @Multipart
    @POST("/user/uploadPicture.do")
    Observable<ResponseData> uploadsUserHeard(@Part MultipartBody.Part file,
                                              @Query("token") String token);

    /**
     * 微信支付预下单
     * @param orderId
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/weChatPayPreBuy.do")
    Observable<WeChatPayData> requestWeChatPayInfo(@Query("orderId") String orderId,
                                                   @Query("token") String token);

    /**
     * 微信支付结果查询
     * @param orderId
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/wechatQueryOrderStatus.do")
    Observable<WeChatPayStatus> requestWeChatResult(@Query("orderId") String orderId);

    /**
     * 生成支付宝二维码信息
     * @param orderId
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/getAlipayQrCode.do")
    Observable<ResponseData> requestAliPayInfo(@Query("orderId") String orderId,
                                               @Query("token") String token);

    /**
     * 支付宝支付结果查询
     * @param orderId
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/payment/alipayQueryOrderStatus.do")
    Observable<WeChatPayStatus> requestAliPayResult(@Query("orderId") String orderId);

    /**
     * 机构认证信息提交
     * @param orgName
     * @param orgCode
     * @param name
     * @param telephone
     * @param position
     * @param email
     * @param id
     * @param status
     * @param token
     * @return
     */
    @POST("/orginfo/addOrUpdate.do")
    Observable<ResponseData> requestUpdateOrgInfo(@Query("orgName") String orgName,
                                                  @Query("orgCode") String orgCode,
                                                  @Query("name") String name,
                                                  @Query("telephone") String telephone,
                                                  @Query("position") String position,
                                                  @Query("email") String email,
                                                  @Query("id") String id,
                                                  @Query("status") String status,
                                                  @Query("token") String token);
    /**
     * 机构认证信息提交
     * @param file
     * @param orgName
     * @param orgCode
     * @param name
     * @param telephone
     * @param position
     * @param email
     * @param id
     * @param status
     * @param token
     * @return
     */
    @Multipart
    @POST("/orginfo/addOrUpdate.do")
    Observable<ResponseData> requestUpdateOrgInfo(@Part MultipartBody.Part file,
                                                  @Query("orgName") String orgName,
                                                  @Query("orgCode") String orgCode,
                                                  @Query("name") String name,
                                                  @Query("telephone") String telephone,
                                                  @Query("position") String position,
                                                  @Query("email") String email,
                                                  @Query("id") String id,
                                                  @Query("status") String status,
                                                  @Query("token") String token);

    /**
     * 询价提交反馈
     * @param trademarkId
     * @param phoneNum
     * @param nickname
     * @param price
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @POST("/tm/addfb.do")
    Observable<ResponseBaseData> requestAskBuyFeedBack(@Query("trademarkId") String trademarkId,
                                                       @Query("phoneNum") String phoneNum,
                                                       @Query("nickName") String nickname,
                                                       @Query("price") String price,
                                                       @Query("token") String token);

    /**
     * 查询消息
     * @param currentPage
     * @param type
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/message/list.do")
    Observable<MessageData> requestMsg(@Query("currentPage") int currentPage,
                                       @Query("type") int type,
                                       @Query("token") String token);

    /**
     * 查看消息详情
     * @param id
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @GET("/message/detail.do")
    Observable<MessageDetailData> requestMsgDetails(@Query("id") int id,
                                                    @Query("token") String token);

    /**
     * 查看未读消息数量
     * @param token
     * @return
     */
    @Headers("Domain-Name: user")
    @POST("/message/unReadMessageCount.do")
    Observable<MsgStatusData> requestUnReadMsg(@Query("token") String token);

    /**
     * 专利下单
     * @param tradeMarkId
     * @param orderId
     * @param telNo
     * @return
     */
    @Headers("Domain-Name: user")
    @POST("/patent/createOrder.do")
    Observable<MyPatentOrderDetailData> requestPatentOrderCommit(@Query("tradeMarkId") int tradeMarkId,
                                                                 @Query("payUserId") long orderId,
                                                                 @Query("telNo") String telNo);
}
