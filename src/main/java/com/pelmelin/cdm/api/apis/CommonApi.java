package com.pelmelin.cdm.api.apis;

import com.pelmelin.cdm.api.req.ADShowSenderReq;
import com.pelmelin.cdm.api.req.AreaCodeReq;
import com.pelmelin.cdm.api.req.BirthdayReq;
import com.pelmelin.cdm.api.req.ChargeMealAddPriceReq;
import com.pelmelin.cdm.api.req.CommentTextImageReq;
import com.pelmelin.cdm.api.req.CommentTextReq;
import com.pelmelin.cdm.api.req.CreateHostReq;
import com.pelmelin.cdm.api.req.IDReq;
import com.pelmelin.cdm.api.req.ModifyUserHabitsReq;
import com.pelmelin.cdm.api.req.NickNameReq;
import com.pelmelin.cdm.api.req.NumberReq;
import com.pelmelin.cdm.api.req.OnlyImeiReq;
import com.pelmelin.cdm.api.req.PhoneCodeReq;
import com.pelmelin.cdm.api.req.SexReq;
import com.pelmelin.cdm.api.req.StationCommentIdReq;
import com.pelmelin.cdm.api.req.StationMapReq;
import com.pelmelin.cdm.api.req.UrlReq;
import com.pelmelin.cdm.api.req.UseHabitReq;
import com.pelmelin.cdm.api.req.UserFeedbackReq;
import com.pelmelin.cdm.api.req.UserHeaderReq;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.api.resp.AppADBean;
import com.pelmelin.cdm.api.resp.AppADConfigBean;
import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.cdm.api.resp.BannerBean;
import com.pelmelin.cdm.api.resp.ChargeMealAddPrice;
import com.pelmelin.cdm.api.resp.ChargeMealConfirmBuyResult;
import com.pelmelin.cdm.api.resp.ChargeMealDetail;
import com.pelmelin.cdm.api.resp.ChargeMealInfoConfig;
import com.pelmelin.cdm.api.resp.ChargeMealIntroduce;
import com.pelmelin.cdm.api.resp.ChargeMealMap;
import com.pelmelin.cdm.api.resp.ChargeRecentBuyInfo;
import com.pelmelin.cdm.api.resp.ChargeSiteBuyGuData;
import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.cdm.api.resp.CommonActiveDetailBean;
import com.pelmelin.cdm.api.resp.GuPrivilegeChargeBean;
import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.cdm.api.resp.MyCouponBean;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.OSSConfig;
import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.cdm.api.resp.PrivilegeChargeBean;
import com.pelmelin.cdm.api.resp.PrivilegeChargeResultBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.ServiceProviderActvieListBean;
import com.pelmelin.cdm.api.resp.ServiceProviderDetailBean;
import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.StationInMapInfoBean;
import com.pelmelin.cdm.api.resp.StationMapBean;
import com.pelmelin.cdm.api.resp.StationMapInfoBean;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.cdm.api.resp.StationScoreBean;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;
import com.pelmelin.cdm.api.resp.UpdateListModel;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.resp.ValleyTime;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description 通用接口
 */
public interface CommonApi {

    /**
     * 获取置顶推荐电站
     *
     * @param stationLng 经度
     * @param stationLat 纬度
     * @param areaCode   区域编码
     * @return 推荐电站ID列表
     */
    @GET("/gateway/recommendnew/stationInfo/near/recommendStationTop")
    Observable<Resp<List<Integer>>> getTopRecommendedStationIds(@Query("stationLng") String stationLng, @Query("stationLat") String stationLat, @Query("areaCode") String areaCode);

    /**
     * 获取推荐充电专区列表
     *
     * @param stationLng 经度
     * @param stationLat 纬度
     * @param areaCode   区域编码
     * @param pageNum    分页参数
     * @param pageSize   分页参数
     * @return NearStationBean
     */
    @GET("/gateway/recommendnew/stationInfo/near/recommendStation")
    Observable<Resp<NearStationBean>> getNearRecommendedStations(@Query("stationLng") String stationLng, @Query("stationLat") String stationLat, @Query("areaCode") String areaCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取限时优惠电站列表
     *
     * @param stationLng 经度
     * @param stationLat 纬度
     * @param areaCode   区域编码
     * @param pageNum    分页参数
     * @param pageSize   分页参数
     * @return NearStationBean
     */
    @GET("/gateway/recommendnew/stationInfo/limitDiscountStation")
    Observable<Resp<NearStationBean>> limitDiscountStation(@Query("stationLng") String stationLng, @Query("stationLat") String stationLat, @Query("areaCode") String areaCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 绑定手机号
     */
    @POST("/gateway/auth/userInfoApi/bindPhoneNew")
    Observable<Resp<Boolean>> bindNewPhone(@Body PhoneCodeReq reqModel);


    /**
     * 验证老的手机号
     */
    @GET("/gateway/auth/userInfoApi/validOldPhone")
    Observable<Resp<Object>> validOldPhone(@Query("phone") String phone);

    /**
     * 修改手机号码
     */
    @POST("/gateway/auth/userInfoApi/updatePhone")
    Observable<Resp<Object>> updatePhone(@Body PhoneCodeReq reqModel);

    /**
     * 注销用户
     */
    @POST("/gateway/auth/userInfoApi/delete")
    Observable<Resp<Object>> deleteAccount();

    /**
     * 发送验证码
     */
    @Headers("Domain-Name: prod")
    @POST("/Charge/UserInfoController/send_sms")
    Observable<Resp<Object>> sendVeryCode(@Query("account") String phone);

    //========================APP========================


    /**
     * 首次登陆查询是否有首单优惠或者首次赠送优惠
     */
    @GET("/gateway/recommendnew/receiveCoupon/firstLogOnFindCouponActivity")
    Observable<Resp<AppADBean>> getFirstLogOnADs(@Query("imei") String imei, @Query("areaCode") String areaCode);

    /**
     * 获取广告位信息
     */
    @GET("/gateway/recommendnew/messageConfig/findAll")
    Observable<Resp<List<AppADConfigBean>>> getADConfig(@Query("areaCode") String areaCode);

    /**
     * 获取仓库最新版本
     */
    @GET("/shopcentreapi/constant/selectByType?type=18")
    @Headers("Domain-Name: prod")
    Observable<Resp<List<UpdateListModel>>> getUpdateListByType();

    /**
     * APP上提示信息
     */
    @POST("/gateway/recommendnew/messageConfig/promptdMessage")
    Observable<Resp<Object>> promptdMessage(@Body ADShowSenderReq reqModel);

    /**
     * 充电首页轮播图
     */
    @GET("/gateway/recommendnew/banner/findBanner")
    Observable<Resp<List<BannerBean>>> getBannerByAreaCode(@Query("areaCode") String areaCode, @Query("location") int location);

    /**
     * 首页金刚区
     */
    @GET("/gateway/recommendnew/appInfo/findHotApp")
    Observable<Resp<List<ServiceProviderListBean>>> getHotApp(@Query("areaCode") String areaCode);

    /**
     * 首页APP详情
     */
    @GET("/gateway/recommendnew/appInfo/findAppDetail")
    Observable<Resp<ServiceProviderDetailBean>> findAppDetail(@Query("appId") int appId, @Query("areaCode") String areaCode);

    /**
     * 首页APP详情活动列表
     */
    @GET("/gateway/recommendnew/appInfo/appDetailFindActivity")
    Observable<Resp<List<ServiceProviderActvieListBean>>> appDetailFindActivity(@Query("appCode") String appCode, @Query("areaCode") String areaCode);

    /**
     * 获取电站营业时间高峰平峰模式
     */
    @GET("/gateway/recommendnew/stationInfo/selectPeakValley")
    Observable<Resp<String>> selectPeakValley(@Query("stationId") String stationId, @Query("platformAccount") String accountId, @Query("appCode") String appCode);

    /**
     * 获取电站评分
     */
    @GET("/gateway/recommendnew/stationInfo/getStationScore")
    Observable<Resp<StationScoreBean>> getStationScore(@Query("stationInfoId") String stationInfoId);


    /**
     * 获取电站评论
     */
    @GET("/gateway/recommendnew/stationComment/selectCommentList")
    Observable<Resp<List<StationUserDiscussBean>>> selectCommentList(@Query("stationId") String stationId);

    //========================APP========================

    /**
     * 获取固定费率的电站
     *
     * @param stationLng    经度
     * @param stationLat    纬度
     * @param areaCode      区域编码
     * @param pageNum       分页参数
     * @param pageSize      分页参数
     * @return 使用省电桩的电站
     */
    @GET("/gateway/recommendnew/meal/designatedStationPage")
    Observable<Resp<GuPrivilegeChargeBean>> getDesignatedStationPage(@Query("stationLng") Double stationLng, @Query("stationLat") Double stationLat,
                                                                     @Query("areaCode") String areaCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取就近的双倍省电桩充电
     *
     * @param stationLng    经度
     * @param stationLat    纬度
     * @param areaCode      区域编码
     * @param island        是否包区
     * @param benchmarkSite 基准站点
     * @param chargeFee     类型
     * @return 使用省电桩的电站
     */
    @GET("/gateway/recommendnew/stationInfo/chargingPrivileges")
    Observable<Resp<List<PrivilegeChargeBean>>> getChargeNearSdgStations(@Query("stationLng") Double stationLng, @Query("stationLat") Double stationLat,
                                                                         @Query("areaCode") String areaCode, @Query("island") int island, @Query("benchmarkSite") String benchmarkSite, @Query("type") int chargeFee);


    /**
     * 省电桩充电刷新
     *
     * @param areaCode      区域编码
     * @return 使用省电桩的电站
     */
    @GET("/gateway/recommendnew/stationInfo/chargingPrivilegesRefresh")
    Observable<Resp<List<PrivilegeChargeBean>>> getChargeNearSdgStationsRefresh(@Query("areaCode") String areaCode);

    /**
     * 扫码使用省电桩充电
     */
    @POST("/gateway/recommendnew/privilege/scan")
    Observable<Resp<PrivilegeChargeResultBean>> urlChargeByDoubleSdg(@Body UrlReq reqModel);

    /**
     * 按编号使用省电桩充电
     */
    @POST("/gateway/recommendnew/privilege/scanByNum")
    Observable<Resp<List<PrivilegeChargeResultBean>>> urlChargeByDoubleSdgByNum(@Body NumberReq reqModel);

    /**
     * 判断用户是否可用省点桩充电
     */
    @GET("/gateway/recommendnew/privilege/isPrivilegeUser")
    Observable<Resp<Boolean>> isCanUseSdg(@Query("areaCode") String areaCode);


    //=========================ALl UserInfo==========================================


    /**
     * 上传IMEI到服务器
     */
    @POST("/gateway/auth/imeiInfoApi/addImei")
    Observable<Resp<Object>> addImei(@Body OnlyImeiReq reqModel);


    /**
     * 获取OSS
     */
    @GET("/gateway/oss/getOssToken")
    Call<OSSConfig> getOssToken();


    /**
     * 获取用户信息
     */
    @GET("/gateway/auth/imeiInfoApi/findUserInfo")
    Observable<Resp<UserInfoBean>> findUserInfo();

    /**
     * 修改用户头像
     */
    @POST("/gateway/auth/userInfoApi/updateProtarit")
    Observable<Resp<Object>> updateProtarit(@Body UserHeaderReq reqModel);


    /**
     * 修改用户昵称
     */
    @POST("/gateway/auth/userInfoApi/updateNickName")
    Observable<Resp<Object>> updateNickName(@Body NickNameReq reqModel);

    /**
     * 修改用户生日
     */
    @POST("/gateway/auth/userInfoApi/updateBirthday")
    Observable<Resp<Object>> updateBirthday(@Body BirthdayReq reqModel);

    /**
     * 修改用户性别
     */
    @POST("/gateway/auth/userInfoApi/updateSex")
    Observable<Resp<Object>> updateSex(@Body SexReq reqModel);

    /**
     * 修改用户的使用习惯
     */
    @POST("/gateway/auth/userInfoApi/updateUsageHabits")
    Observable<Resp<Object>> updateUsageHabits(@Body UseHabitReq reqModel);

    /**
     * The guide's answers, all habits at once (same path, the way addCommentText/addCommentImg share one)
     */
    @POST("/gateway/auth/userInfoApi/updateUsageHabits")
    Observable<Resp<Object>> updateUsageHabits(@Body ModifyUserHabitsReq reqModel);


    /**
     * 微信登录
     */
    @GET("/gateway/auth/userInfoApi/weChatLogin")
    Observable<Resp<Boolean>> weChatLogin(@Query("code") String code);

    /**
     * 登出
     */
    @GET("/gateway/auth/userInfoApi/logout")
    Observable<Resp<Object>> logout();


    //=============================================用户优惠券===========================================


    /**
     * 用户是否存在优惠券
     */
    @GET("/gateway/recommendnew/coupon/findUserCouponCount")
    Observable<Resp<Integer>> findUserCouponCount();

    /**
     * 获取用户的优惠券列表
     */
    @GET("/gateway/recommendnew/coupon/findUserCouponCountList")
    Observable<Resp<List<MyCouponBean>>> findUserCouponCountList();


    /**
     * 用户领取优惠券
     */
    @POST("/gateway/recommendnew/coupon/grantCouPonByUser")
    Observable<Resp<Boolean>> grantCouPonByUser(@Body AreaCodeReq reqModel);

    /**
     * 根据区域编码查询区县列表
     */
    @GET("/gateway/recommendnew/area/selectCountyByAreaCode")
    Observable<Resp<List<AreaCodeListBean>>> selectCountyByAreaCode(@Query("areaCode") String areaCode);

    /**
     * 查询转让优惠券数量
     */
    @GET("/gateway/recommendnew/coupon/findGiveAwayUserCouponCountNew")
    Observable<Resp<List<AppADBean>>> findGiveAwayUserCouponCountNew();

    //=============================================MAP===========================================

    /**
     * 地图筛选标签
     */
    @GET("/gateway/recommendnew/area/findMapFliter")
    Observable<Resp<List<MapFilterBean>>> findMapFliter(@Query("areaCode") String areaCode);


    /**
     * 获取所有城市
     */
    @GET("/gateway/recommendnew/area/selectAllCity")
    Observable<Resp<HashMap<String, List<CityBean>>>> selectAllCity();

    /**
     * 地图电站信息
     */
    @POST("/gateway/recommendnew/area/findStationMap")
    Observable<Resp<List<StationMapInfoBean>>> findStationMap(@Body StationMapReq reqModel);

    /**
     * 查询地图电站
     */
    @GET("/gateway/recommendnew/stationInfo/selectStationMap")
    Observable<Resp<List<StationMapBean>>> selectStationMap(@Query("areaCode") String areaCode, @Query("appCode") String appCode);

    /**
     * 根据电站ID查询地图中的电站信息
     */
    @GET("/gateway/recommendnew/area/findStationByStationId")
    Observable<Resp<StationInMapInfoBean>> findStationByStationId(@Query("id") String id, @Query("areaCode") String areaCode, @Query("stationLat") String stationLat, @Query("stationLng") String stationLng);

    /**
     * 查询电站电费
     */
    @GET("/gateway/recommendnew/stationInfo/findBaseStationFeeInfo")
    Observable<Resp<List<StationPriceBean>>> findBaseStationFeeInfo(@Query("stationInfoId") String stationId);


    //=============================================创建活动===========================================

    /**
     * 根据ID获取活动详情
     */
    @GET("/gateway/recommendnew/AppActivity/findByid")
    Observable<Resp<CommonActiveDetailBean>> findByid(@Query("id") String id);


    /**
     * 组队
     */
    @POST("/gateway/recommendnew/AppActivity/createHost")
    Observable<Resp<Object>> createHost(@Body CreateHostReq reqModel);

    //=========================================USER DISCUSS  LIKE COMMENT ==============================================

    /**
     * 文字评论电站
     */
    @POST("/gateway/recommendnew/stationComment/addComment")
    Observable<Resp<Object>> addCommentText(@Body CommentTextReq reqModel);


    /**
     * 图片评论电站
     */
    @POST("/gateway/recommendnew/stationComment/addComment")
    Observable<Resp<Object>> addCommentImg(@Body CommentTextImageReq reqModel);


    /**
     * 点赞评论
     */
    @POST("/gateway/recommendnew/stationCommentLike/addCommentLike")
    Observable<Resp<Object>> addCommentLike(@Body StationCommentIdReq reqModel);


    /**
     * 取消点赞评论
     */
    @POST("/gateway/recommendnew/stationCommentLike/deleteCommentLike")
    Observable<Resp<Object>> deleteCommentLike(@Body StationCommentIdReq reqModel);

    //=========================================套餐优惠检查==============================================

    /**
     * 最近购买的套餐信息
     */
    @GET("/gateway/recommendnew/meal/recentlyPurchasedPackageData")
    Observable<Resp<ChargeRecentBuyInfo>> recentlyPurchasedPackageData(@Query("areaCode") String areaCode);


    /**
     * 充电套餐配置信息
     */
    @GET("/gateway/recommendnew/meal/chooseAPackageData")
    Observable<Resp<ChargeMealInfoConfig>> chooseAPackageData(@Query("mealId") String mealId);

    /**
     * 充电套餐支付确认
     */
    @POST("/gateway/recommendnew/meal/confirmAdd")
    Observable<Resp<ChargeMealDetail>> confirmAdd(@Body ChargeMealAddPriceReq reqModel);

    /**
     * 根据orderId查询订单详情
     */
    @GET("/gateway/recommendnew/meal/getMealInfoById")
    Observable<Resp<ChargeMealDetail>> getMealInfoById(@Query("mealOrderId") String mealOrderId);


    /**
     * 充电套餐支付确认
     */
    @POST("/gateway/recommendnew/meal/confirmPurchase")
    Observable<Resp<ChargeMealConfirmBuyResult>> confirmPurchase(@Body ChargeMealAddPriceReq reqModel);

    /**
     * 获取溢价金额
     */
    @POST("/gateway/recommendnew/meal/getPremiumAmountRes")
    Observable<Resp<ChargeMealAddPrice>> getPremiumAmountRes(@Body ChargeMealAddPriceReq reqModel);


    /**
     * 使用峰谷时间表详情充电
     */
    @GET("/gateway/recommendnew/meal/valleyTimeDesignatedCharging")
    Observable<Resp<List<ChargeSiteBuyGuData>>> valleyTimeDesignatedCharging(@Query("stationLng") double lng, @Query("stationLat") double lat, @Query("areaCode") String areaCode);


    /**
     * 峰谷时间列表
     */
    @GET("/gateway/recommendnew/meal/valleyTimeList")
    Observable<Resp<List<ValleyTime>>> valleyTimeList(@Query("areaCode") String areaCode);

    /**
     * 获取套餐附近指定桩
     */
    @GET("/gateway/recommendnew/meal/privilegesStationMap")
    Observable<Resp<List<ChargeMealMap>>> privilegesStationMap(@Query("stationLng") double lng, @Query("stationLat") double lat, @Query("areaCode") String areaCode, @Query("type") int type);

    /**
     * 获取充电套餐配置项购买详情
     */
    @GET("/gateway/recommendnew/meal/purchaseDetailsPage")
    Observable<Resp<ChargeMealIntroduce>> purchaseDetailsPage(@Query("mealId") String mealId);


    /**
     * 是否有加价/溢价站点
     */
    @GET("/gateway/recommendnew/meal/isThereAFareIncreaseStation")
    Observable<Resp<Boolean>> isThereAFareIncreaseStation(@Query("areaCode") String areaCode);

    /**
     * 获取充电详情页
     */
    @GET("/gateway/recommendnew/stationInfo1.0.4/findStationDetail")
    Observable<Resp<StationDetailBean>> findStationDetail(@QueryMap Map<String,Object> param);

    /**
     * 优惠活动关闭
     */
    @POST("/gateway/recommendnew/activeRule/closeRule")
    Observable<Resp<Object>> closeRule(@Body IDReq idReq);


    /**
     * 优惠活动恢复
     */
    @POST("/gateway/recommendnew/activeRule/cancelCloseRule")
    Observable<Resp<Object>> cancelCloseRule(@Body IDReq idReq);

    /**
     * 优惠活动获取
     */
    @GET("/gateway/recommendnew/activeRule/findActiveRule")
    Observable<Resp<PriceRuleBean>> findActiveRule();

    /**
     * 用户优惠设置获取
     */
    @GET("/gateway/recommendnew/activeRule/findUserChooseRule")
    Observable<Resp<List<UserDiscountSettingBean>>> findUserChooseRule();

    /**
     * 用户优惠设置保存
     */
    @POST("/gateway/recommendnew/activeRule/saveUserChooseRule")
    Observable<Resp<Object>> saveUserChooseRule(@Body List<Integer> activeRuleIds);

    /**
     * 推荐停靠
     */
    @GET("/gateway/recommendnew/stationInfo1.0.4/recommendStation")
    Observable<Resp<List<StationBean>>> recommendStation(@QueryMap Map<String,Object> params);


    /**
     * 低价推荐
     */
    @GET("/gateway/recommendnew/stationInfo1.0.4/lowPriceStation")
    Observable<Resp<List<StationBean>>> lowPriceStation(@Query("stationLng") String lng, @Query("stationLat") String lat, @Query("areaCode")String areaCode);

    //=========================================FeedBack==============================================

    /**
     * 反馈提交
     */
    @POST("/gateway/recommendnew/userFeedback/save")
    Observable<Resp<String>> saveFeed(@Body UserFeedbackReq reqModel);


    //=========================================活动列表==============================================

    /**
     * 获取活动列表
     */
    @GET("/gateway/recommendnew/actvivty/findByType")
    Observable<Resp<ActiveListBean>> findByType(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("areaCode") String areaCode);

    /**
     * 活动列表
     */
    @GET("/gateway/recommendnew/actvivty/findByPage")
    Observable<Resp<ActiveListBean>> findByPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("areaCode") String areaCode);

}
