/*
 * Carries one page of nearby charging stations: the paging counters current, pages, size and
 * total, a searchCount flag, and the list of station records. Each RecordsBean describes one
 * station with location, fees, pile counts, tags and logos, and may hold one
 * LimitDiscountActivityBean. All three classes are plain holders whose accessors store and return
 * values unchanged. Only two record fields start with non-default values.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * 点击充电界面附近地址列表
 */

public class NearStationBean {


    /**
     * Paging counters are stored as given; nothing here checks that current lies within pages or
     * that records holds at most size entries.
     */
    private int current;
    private int pages;
    /**
     * This field is only stored and returned; no method in these classes reads it to decide
     * anything.
     */
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * The list is null until setRecords is called, so callers iterating it should check for null
     * first.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared static nested so records can be built on their own; each instance describes one
     * station in the page.
     */
    public static class RecordsBean {


        private String address;
        /**
         * Two coordinate pairs are kept, chargeStationLat/Lng and stationLat/Lng; they are set
         * independently and neither is derived from the other here.
         */
        private double chargeStationLat;
        private double chargeStationLng;
        private String describePicture;
        private String describecontent;
        /**
         * Distance and fee are plain doubles; no unit is stated or enforced here.
         */
        private double distance;
        private String endBusineHour;
        private double fee;
        private boolean haveCoupon;
        /**
         * The field is named isHot but its accessors are isHot() and setHot(boolean), so under
         * JavaBeans naming the property is hot rather than isHot.
         */
        private boolean isHot;
        /**
         * Holds a single activity object, not a list, and is null until set.
         */
        private LimitDiscountActivityBean limitDiscountActivity;
        /**
         * Logo and tags are lists of strings stored by reference; both are null until set.
         */
        private List<String> logo;
        private String parkFee;
        /**
         * pileNumber is independent of leisurePile; nothing here keeps leisurePile at or below it.
         */
        private int pileNumber;
        private String platformAccount;
        private int power;  //根据电站充电类型，得到充电速度
        /**
         * Because of the initializer, getPowerStr returns "" rather than null until a setter
         * assigns another value, while power starts at 0.
         */
        private String powerStr=""; //根据电站充电类型，得到充电速度
        /**
         * Because of this initializer, a record whose value is never set still reports -1;
         * setLeisurePile accepts any int with no range check.
         */
        private int leisurePile=-1;//是否有空闲电桩 -1无
        private String stationId;
        /**
         * stationId and stationInfoId are separate identifiers stored side by side; this class
         * never links them.
         */
        private String stationInfoId;
        private double stationLat;
        private double stationLng;
        private String stationName;
        private List<String> tags;
        private String time;
        private String trucksReminder;

        public String getAddress() {
            return address;
        }

        public double getChargeStationLat() {
            return chargeStationLat;
        }

        public double getChargeStationLng() {
            return chargeStationLng;
        }

        public String getDescribePicture() {
            return describePicture;
        }

        public String getDescribecontent() {
            return describecontent;
        }

        public double getDistance() {
            return distance;
        }

        public String getEndBusineHour() {
            return endBusineHour;
        }

        public double getFee() {
            return fee;
        }

        public int getLeisurePile() {
            return leisurePile;
        }

        public LimitDiscountActivityBean getLimitDiscountActivity() {
            return limitDiscountActivity;
        }

        public List<String> getLogo() {
            return logo;
        }

        public String getParkFee() {
            return parkFee;
        }

        public int getPileNumber() {
            return pileNumber;
        }

        public String getPlatformAccount() {
            return platformAccount;
        }

        public int getPower() {
            return power;
        }

        public String getPowerStr() {
            return powerStr;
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

        public List<String> getTags() {
            return tags;
        }

        public String getTime() {
            return time;
        }

        public String getTrucksReminder() {
            return trucksReminder;
        }

        public boolean isHaveCoupon() {
            return haveCoupon;
        }

        public boolean isHot() {
            return isHot;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChargeStationLat(double chargeStationLat) {
            this.chargeStationLat = chargeStationLat;
        }

        public void setChargeStationLng(double chargeStationLng) {
            this.chargeStationLng = chargeStationLng;
        }

        public void setDescribePicture(String describePicture) {
            this.describePicture = describePicture;
        }

        public void setDescribecontent(String describecontent) {
            this.describecontent = describecontent;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setEndBusineHour(String endBusineHour) {
            this.endBusineHour = endBusineHour;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setHaveCoupon(boolean haveCoupon) {
            this.haveCoupon = haveCoupon;
        }

        public void setHot(boolean hot) {
            isHot = hot;
        }

        public void setLeisurePile(int leisurePile) {
            this.leisurePile = leisurePile;
        }

        public void setLimitDiscountActivity(LimitDiscountActivityBean limitDiscountActivity) {
            this.limitDiscountActivity = limitDiscountActivity;
        }

        public void setLogo(List<String> logo) {
            this.logo = logo;
        }

        public void setParkFee(String parkFee) {
            this.parkFee = parkFee;
        }

        public void setPileNumber(int pileNumber) {
            this.pileNumber = pileNumber;
        }

        public void setPlatformAccount(String platformAccount) {
            this.platformAccount = platformAccount;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setPowerStr(String powerStr) {
            this.powerStr = powerStr;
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

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrucksReminder(String trucksReminder) {
            this.trucksReminder = trucksReminder;
        }

        /**
         * Declared static nested to hold a limited-time discount attached to one record. Its ratio
         * and sort are stored as given, and nothing here applies ratio to a fee or orders
         * activities by sort.
         */
        public static class LimitDiscountActivityBean {

            private String activityDocument;
            private String appName;
            private double ratio;
            private int sort;

            public String getActivityDocument() {
                return activityDocument;
            }

            public String getAppName() {
                return appName;
            }

            public double getRatio() {
                return ratio;
            }

            public int getSort() {
                return sort;
            }

            public void setActivityDocument(String activityDocument) {
                this.activityDocument = activityDocument;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
