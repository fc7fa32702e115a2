/*
 * Describes one charging station in detail as a plain object tree: top-level fields for identity,
 * location, hours, rating and images, plus nested beans for base pricing, pile counts, activities,
 * discount tags, surroundings and credentials. Every nested type declared here implements
 * Serializable, so the whole tree can go through Java serialization as long as each element of
 * nearStationInfoResList is serializable too. No method validates or derives anything. Each getter
 * returns exactly what its setter last stored, and unset fields read as null, 0, 0.0, false or the
 * field's initializer.
 */
package com.pelmelin.cdm.api.resp;

import java.io.Serializable;
import java.util.List;

//充电站详情
public class StationDetailBean implements Serializable {
    private String stationId;//充电站唯一ID
    /**
     * Stored separately from stationId, and nothing links the two. StationPriceBean keeps its
     * stationInfoId as an int, so matching the two needs a String-to-int conversion.
     */
    private String stationInfoId;//充电站唯一ID
    private String stationName;//充电站名称
    /**
     * commentCount and evaluateScope are primitives, so a station with no comments or rating reads
     * 0 and 0.0 rather than being absent.
     */
    private int commentCount;//评论条数
    private double evaluateScope;//评分 5
    private String address;//详细地址
    /**
     * Distance is display text that includes its unit, e.g. "3.0km", unlike StationInMapInfoBean
     * where distance is a double. Sorting or comparing needs the number parsed out first.
     */
    private String distance;//3.0km
    private String platformAccount;// 运营商
    private String vr;//vr链接
    /**
     * Held as text rather than a boolean, and nothing here checks it against time.
     */
    private String onDuty;// 24小时对外营业
    /**
     * Ranges are comma separated, so "00:00-14:00,16:00-24:00" splits into two windows,
     * 00:00-14:00 and 16:00-24:00. An end of 24:00 is rejected by java.time.LocalTime.parse, so
     * any code parsing this needs to handle it specially.
     */
    private String time;// 营业时间格式"00:00-14:00,16:00-24:00"

    /**
     * Uses the same comma-separated layout as time but is stored independently. Nothing checks
     * that valley windows fall inside opening hours.
     */
    private String valleyTime;// 低谷时间 时间格式"08:00-11:00,18:00-22:00"

    /**
     * Both ends can be equal, as in 750V-750V. The string is neither split nor validated here.
     */
    private String voltageRange;// 电压范围750V-750V
    /**
     * Text such as "3.2" with no unit and no numeric type, so it must be parsed before any
     * comparison.
     */
    private String heightLimit;//限高3.2
    private String front;//正门
    private String endBusineHour;// 营业时间到
    /**
     * Latitude and longitude are plain doubles with no range check. In the example pair 31.234217
     * / 121.457122, latitude comes first, so swapping the two setters moves the point to a
     * different place.
     */
    private double stationLat;//31.234217
    private double stationLng;//121.457122
    private String collectId;//收藏获取到的收藏ID
//充电站基本信息
    private StaionBaseInfoResponseBean staionBaseInfoResponse;
//环境配套设施
    private List<StationDetailEnvironmentInstallationListBean> stationDetailEnvironmentInstallationList;
    /**
     * Kept apart from stationDetailActiveResponseList, which holds a different bean type; the two
     * lists are set and read independently.
     */
    private List<StationRecommendActivityListBean> stationRecommendActivityList;//活动
//优惠标签
    private List<ActivityFeeListBean> activityFeeList;
    //充电桩 image 图片
    private List<String> mapImage;//地图图片
    /**
     * mapImage, arroundImage and installationImage are three unrelated String lists, each null
     * until its own setter runs.
     */
    private List<String> arroundImage;//周边设施照片
    private List<String> installationImage;//充电设施照片
    //充电桩信息
    private PowerPileBean powerPile;
    /**
     * Each entry pairs one credential picture path with its id.
     */
    private List<AuthorityListBean> authorityList;

    //附近充电站信息
    private List<NearStationBean.RecordsBean>nearStationInfoResList;



    /**
     * Like every getter in this class, returns the stored list reference itself rather than a
     * copy. Changes made through it therefore change this bean, and it is null if
     * setActivityFeeList was never called.
     */
    public List<ActivityFeeListBean> getActivityFeeList() {
        return activityFeeList;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getArroundImage() {
        return arroundImage;
    }

    public List<AuthorityListBean> getAuthorityList() {
        return authorityList;
    }

    public String getCollectId() {
        return collectId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndBusineHour() {
        return endBusineHour;
    }

    public double getEvaluateScope() {
        return evaluateScope;
    }

    public String getFront() {
        return front;
    }

    public String getHeightLimit() {
        return heightLimit;
    }

    public List<String> getInstallationImage() {
        return installationImage;
    }

    public List<String> getMapImage() {
        return mapImage;
    }

    /**
     * Serializing this bean also serializes this list's elements, so a NotSerializableException is
     * thrown if a RecordsBean element does not implement Serializable.
     */
    public List<NearStationBean.RecordsBean> getNearStationInfoResList() {
        return nearStationInfoResList;
    }

    public String getOnDuty() {
        return onDuty;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    /**
     * Returns null until setPowerPile runs, because the field has no initializer. PowerPileBean's
     * own fields, by contrast, start at 0, "" and -1.
     */
    public PowerPileBean getPowerPile() {
        return powerPile;
    }

    public StaionBaseInfoResponseBean getStaionBaseInfoResponse() {
        return staionBaseInfoResponse;
    }

    /**
     * Reads a field declared after the accessors; Java resolves instance fields regardless of
     * where they are declared.
     */
    public List<StationDetailActiveResponseListBean> getStationDetailActiveResponseList() {
        return stationDetailActiveResponseList;
    }

    public List<StationDetailEnvironmentInstallationListBean> getStationDetailEnvironmentInstallationList() {
        return stationDetailEnvironmentInstallationList;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationInfoId() {
        return stationInfoId;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public List<StationRecommendActivityListBean> getStationRecommendActivityList() {
        return stationRecommendActivityList;
    }

    public String getTime() {
        return time;
    }

    public String getValleyTime() {
        return valleyTime;
    }

    public String getVoltageRange() {
        return voltageRange;
    }

    public String getVr() {
        return vr;
    }

    /**
     * Setters store the argument as given, including null, with no copy or check.
     */
    public void setActivityFeeList(List<ActivityFeeListBean> activityFeeList) {
        this.activityFeeList = activityFeeList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArroundImage(List<String> arroundImage) {
        this.arroundImage = arroundImage;
    }

    public void setAuthorityList(List<AuthorityListBean> authorityList) {
        this.authorityList = authorityList;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndBusineHour(String endBusineHour) {
        this.endBusineHour = endBusineHour;
    }

    public void setEvaluateScope(double evaluateScope) {
        this.evaluateScope = evaluateScope;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setHeightLimit(String heightLimit) {
        this.heightLimit = heightLimit;
    }

    public void setInstallationImage(List<String> installationImage) {
        this.installationImage = installationImage;
    }

    public void setMapImage(List<String> mapImage) {
        this.mapImage = mapImage;
    }

    public void setNearStationInfoResList(List<NearStationBean.RecordsBean> nearStationInfoResList) {
        this.nearStationInfoResList = nearStationInfoResList;
    }

    public void setOnDuty(String onDuty) {
        this.onDuty = onDuty;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setPowerPile(PowerPileBean powerPile) {
        this.powerPile = powerPile;
    }

    /**
     * Replaces the whole base-info object. Individual fee or phone values are changed through the
     * nested bean's own setters.
     */
    public void setStaionBaseInfoResponse(StaionBaseInfoResponseBean staionBaseInfoResponse) {
        this.staionBaseInfoResponse = staionBaseInfoResponse;
    }

    public void setStationDetailActiveResponseList(List<StationDetailActiveResponseListBean> stationDetailActiveResponseList) {
        this.stationDetailActiveResponseList = stationDetailActiveResponseList;
    }

    public void setStationDetailEnvironmentInstallationList(List<StationDetailEnvironmentInstallationListBean> stationDetailEnvironmentInstallationList) {
        this.stationDetailEnvironmentInstallationList = stationDetailEnvironmentInstallationList;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationInfoId(String stationInfoId) {
        this.stationInfoId = stationInfoId;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationRecommendActivityList(List<StationRecommendActivityListBean> stationRecommendActivityList) {
        this.stationRecommendActivityList = stationRecommendActivityList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValleyTime(String valleyTime) {
        this.valleyTime = valleyTime;
    }

    public void setVoltageRange(String voltageRange) {
        this.voltageRange = voltageRange;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    /**
     * Entries use StationDetailActiveResponseListBean, whose type code is a String rather than an
     * int.
     */
    private List<StationDetailActiveResponseListBean> stationDetailActiveResponseList;

    /**
     * Groups operator name, fee components, hours and phone numbers. The three fees are separate
     * doubles; nothing here sums them or checks them against each other.
     */
    public static class StaionBaseInfoResponseBean implements Serializable{

        private String platformAccountName;//运营商
        private double electricityFee;//电费
        private double serviceFee;//服务费
        private double baseFee;
        private String busineHours;//营业时间
        private String stationTel;//电话
        /**
         * Unlike the other fees, parkFee is a String, so it is not restricted to a number.
         */
        private String parkFee;//空--的--判断赋值
        private String serviceTel;//空--的--判断赋值

        /**
         * A plain String that nothing here fills from the clock; it holds whatever the caller set.
         */
        private String currentTime;//当前时间

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setBaseFee(double baseFee) {
            this.baseFee = baseFee;
        }

        public void setBusineHours(String busineHours) {
            this.busineHours = busineHours;
        }

        public double getBaseFee() {
            return baseFee;
        }

        public String getBusineHours() {
            return busineHours;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setPlatformAccountName(String platformAccountName) {
            this.platformAccountName = platformAccountName;
        }

        public void setElectricityFee(double electricityFee) {
            this.electricityFee = electricityFee;
        }


        public void setParkFee(String parkFee) {
            this.parkFee = parkFee;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }


        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        public String getPlatformAccountName() {
            return platformAccountName;
        }

        public double getElectricityFee() {
            return electricityFee;
        }

        public String getParkFee() {
            return parkFee;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getStationTel() {
            return stationTel;
        }
    }

    /**
     * One recommended activity card. fee and id are Strings even though the sample shows numbers
     * (500 and 2781), so arithmetic or numeric comparison needs parsing first.
     */
    public static class StationRecommendActivityListBean implements Serializable{
        /**
         * title : 邀请好友，注册得红包
         * fee : 500
         * subtitle : 小桩呼Ta充电
         * id : 2781
         */

        private String title;//标题
        private String fee;//免费券
        private String subtitle;//副标题
        private String id;//免费券ID

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getFee() {
            return fee;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One category of surroundings. type is an int code and typeName is display text, and the two
     * are not checked against each other.
     */
    public static class StationDetailEnvironmentInstallationListBean implements Serializable{
        /**
         * type : 2
         * typeName : 周边设施
         * contentResponseList [环境内容详情]
         */
        private int type;//0-3
        private String typeName;//健身房 公交站 地铁站 餐厅 厕所 便利店 超市 电影院 体育馆 游泳馆 KTV
        /**
         * Null when never set, so loops over it need a null check.
         */
        private List<ContentResponseListBean> contentResponseList;

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setContentResponseList(List<ContentResponseListBean> contentResponseList) {
            this.contentResponseList = contentResponseList;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<ContentResponseListBean> getContentResponseList() {
            return contentResponseList;
        }

        /**
         * pictures is one String path, such as test/750x750.png, paired with its caption text.
         */
        public static class ContentResponseListBean implements Serializable{
            /**
             * pictures : test/750x750.png
             * text : 文字说明
             */
            private String pictures;
            private String text;

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getPictures() {
                return pictures;
            }

            public String getText() {
                return text;
            }
        }
    }

    /**
     * One discount or activity tag for the station. The boolean fields isChongdm and isNumberOne
     * use accessors named setChongdm/isChongdm and setNumberOne/isNumberOne. JavaBeans
     * introspection therefore sees properties named chongdm and numberOne, while anything binding
     * by field name sees isChongdm and isNumberOne.
     */
    public static class ActivityFeeListBean implements Serializable{
        /**
         * appTageList : ["9折优惠"]
         * isChongdm : false
         * showTagList : [""]
         * appCode : DISCOUNT
         * againName : 金牌代理
         * againActivityId : 94
         * appName : 9折优惠
         * fee : 0.0
         * logo : test/750x750.png
         */

        private boolean isChongdm;//是否充电嘟享惠
        private String appCode;//首要活动标识CODE
        private String appName;//活动名称
        private String againName;//活动简称
        private String couponName;//优惠券名称X折X元充电券
        private String logo;
        /**
         * A String even though the sample value is 94, so compare it with equals rather than
         * numerically.
         */
        private String againActivityId;//活动ID
        /**
         * A double here (0.0 in the sample), unlike the String fee in
         * StationRecommendActivityListBean.
         */
        private double fee;//优惠金额
        private List<AppSkipTypeResponseListBean>appSkipTypeResponseList;//活动跳转链接
        /**
         * appTageList and showTagList are separate lists with no link between their entries.
         */
        private List<String> appTageList;
        private List<String> showTagList;//可能是""
        /**
         * As a primitive boolean, an absent value reads false, so "not provided" and "explicitly
         * false" cannot be told apart.
         */
        private boolean isNumberOne;//可能没有

        /**
         * Holds several names, while appName holds a single one; the two are set independently.
         */
        private List<String> activityName;//可能会有多个活动

        public void setActivityName(List<String> activityName) {
            this.activityName = activityName;
        }

        public void setAppSkipTypeResponseList(List<AppSkipTypeResponseListBean> appSkipTypeResponseList) {
            this.appSkipTypeResponseList = appSkipTypeResponseList;
        }

        public void setChongdm(boolean chongdm) {
            isChongdm = chongdm;
        }

        public List<String> getActivityName() {
            return activityName;
        }

        public void setNumberOne(boolean numberOne) {
            isNumberOne = numberOne;
        }

        public boolean isNumberOne() {
            return isNumberOne;
        }

        public List<AppSkipTypeResponseListBean> getAppSkipTypeResponseList() {
            return appSkipTypeResponseList;
        }

        public void setAgainActivityId(String againActivityId) {
            this.againActivityId = againActivityId;
        }

        public void setAgainName(String againName) {
            this.againName = againName;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppTageList(List<String> appTageList) {
            this.appTageList = appTageList;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setShowTagList(List<String> showTagList) {
            this.showTagList = showTagList;

        }

        public boolean isChongdm() {
            return isChongdm;
        }

        public String getAgainActivityId() {
            return againActivityId;
        }

        public String getAgainName() {
            return againName;
        }

        public String getAppCode() {
            return appCode;
        }

        public String getAppName() {
            return appName;
        }

        public List<String> getAppTageList() {
            return appTageList;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getFee() {
            return fee;
        }

        public String getLogo() {
            return logo;
        }

        public List<String> getShowTagList() {
            return showTagList;
        }

        /**
         * skipType is a String, so the codes "1" (skipLink is a URL) and "3" (skipLink is an
         * activity id) must be compared with equals, not ==.
         */
        public static class AppSkipTypeResponseListBean implements Serializable{
            /**
             * 1 URL
             * 3 activeId
             */
            private String skipLink;
            private String skipType;

            public void setSkipLink(String skipLink) {
                this.skipLink = skipLink;
            }

            public void setSkipType(String skipType) {
                this.skipType = skipType;
            }

            public String getSkipLink() {
                return skipLink;
            }

            public String getSkipType() {
                return skipType;
            }
        }
    }

    /**
     * type is a String code, so "1" and "2" are compared as text. activeId in the sample is a
     * hyphenated id string, and resouce is a relative image path.
     */
    public static class StationDetailActiveResponseListBean implements Serializable {
        /**
         * activeId : dfd32fea-b819-4bb3-8199-b965b0c7fa90
         * resouce : test/750x750.png
         * subtitle : 天天都有免费共享电券
         * title : 小桩来了
         * type : 2
         */

        private String activeId;
        private String resouce;
        private String subtitle;
        private String title;
        private String type;//type 1 内部链接 2 URL

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public void setResouce(String resouce) {
            this.resouce = resouce;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActiveId() {
            return activeId;
        }

        public String getResouce() {
            return resouce;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One credential image and its id, both Strings with no format check.
     */
    public static class AuthorityListBean implements Serializable{
        /**
         * authorityPicture : test/750x750.png
         * id : e508b45c-4f64-4052-949b-ff735bea2d15
         */

        private String authorityPicture;
        private String id;

        public void setAuthorityPicture(String authorityPicture) {
            this.authorityPicture = authorityPicture;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthorityPicture() {
            return authorityPicture;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Until set, pileNumber and power read 0, powerStr reads "" and leisurePile reads -1.
     */
    public static class PowerPileBean implements Serializable{
        private int pileNumber;//总桩数
        private int power;//功率
        /**
         * Not derived in this class: calling setPower or setPileNumber leaves powerStr unchanged.
         * With power 60 and pileNumber 4, the caller must rebuild the text, or it stays "" or
         * keeps the old values.
         */
        private String powerStr = "";//功率描述: 最大功率为: power kw, 共pileNumber根
        /**
         * -1 separates "no count supplied" from a real count. For example, a station with 4 piles
         * all busy should read 0, not -1.
         */
        private int leisurePile = -1;//空闲数, 默认 -1

        public void setLeisurePile(int leisurePile) {
            this.leisurePile = leisurePile;
        }

        public int getLeisurePile() {
            return leisurePile;
        }

        public void setPowerStr(String powerStr) {
            this.powerStr = powerStr;
        }

        public String getPowerStr() {
            return powerStr;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public int getPower() {
            return power;
        }

        public void setPileNumber(int pileNumber) {
            this.pileNumber = pileNumber;
        }

        public int getPileNumber() {
            return pileNumber;
        }
    }



}
