/*
 * Holds one coupon owned by the user: its type code, amounts, validity and dates, plus the issuing
 * app's code and name. Two helper methods derive values from couponType. One builds a display name
 * by putting the app name in front of a label chosen by type. The other reports whether the type
 * is one of the two discount codes. The remaining members are plain accessors.
 */
package com.pelmelin.cdm.api.resp;

public class MyCouponBean {


	private String appCode;
	private String appName;
	private String couponName;
	/**
	 * Codes 1 to 4 are the only ones the two helper methods recognise, but the setter accepts any
	 * value.
	 */
	private int couponType;
	private int coverPrice;//优惠券上限/券适用的最低预付金额上限
	private String createDate;
	private int createUser;
	private String description;
	private double discount;
	private int discountCeiling;
	private String endDate;
	private int id;
	private int isValidate;
	private int stationGroupId;
	private String updateDate;
	private int updateUser;
	private int validateDay;

	/**
	 * Puts appName in front of a fixed label for types 1 to 4; for example, appName "A" with
	 * couponType 2 gives "A" followed by the type-2 label. Any other type returns an empty string.
	 * A null appName is concatenated as the text "null".
	 */
	public String _getCouponTypeName() {
		String prefixName = appName;
		String desc="";
		switch (couponType) {
			case 1:
				desc = prefixName+"服务费折扣券";
				break;
			case 2:
				desc = prefixName+"服务费抵扣券";
				break;
			case 3:
				desc = prefixName+"全额折扣券";
				break;
			case 4:
				desc = prefixName+"全额抵扣券";
				break;
		}
		return desc;
	}

	/**是否为折扣券*/
	public boolean _isDiscountCoupon(){
		// Returns true for types 1 and 3, the two discount labels in _getCouponTypeName; types 2
		// and 4 and any unknown code give false.
		return couponType==1||couponType==3;
	}

	public String getAppCode() {
		return appCode;
	}

	public String getAppName() {
		return appName;
	}

	public String getCouponName() {
		return couponName;
	}

	public int getCouponType() {
		return couponType;
	}

	public int getCoverPrice() {
		return coverPrice;
	}

	public String getCreateDate() {
		return createDate;
	}

	public int getCreateUser() {
		return createUser;
	}

	public String getDescription() {
		return description;
	}

	public double getDiscount() {
		return discount;
	}

	public int getDiscountCeiling() {
		return discountCeiling;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getId() {
		return id;
	}

	public int getIsValidate() {
		return isValidate;
	}

	public int getStationGroupId() {
		return stationGroupId;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public int getUpdateUser() {
		return updateUser;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public void setCoverPrice(int coverPrice) {
		this.coverPrice = coverPrice;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateUser(int createUser) {
		this.createUser = createUser;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDiscountCeiling(int discountCeiling) {
		this.discountCeiling = discountCeiling;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsValidate(int isValidate) {
		this.isValidate = isValidate;
	}

	public void setStationGroupId(int stationGroupId) {
		this.stationGroupId = stationGroupId;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setUpdateUser(int updateUser) {
		this.updateUser = updateUser;
	}

	public void setValidateDay(int validateDay) {
		this.validateDay = validateDay;
	}
}
