/*
 * Groups app-wide enumerations. Most of them pair each constant with a code, value or label and
 * offer a static lookup. Each lookup walks values() in declaration order and returns the first
 * match. A miss yields null in some lookups, a fixed fallback constant in ACTIVE_RESULT_TYPE and
 * ActiveSuperResultType, and an empty label in SERVER_PROVIDER_TYPE. USE_HABIT_CHILD options
 * belong to a USE_HABIT_PARENT group and are found by group plus label or index.
 */
package com.pelmelin.cdm.constant;

import android.text.TextUtils;

public class APPTYPE {
    public enum APP_DIALOG_TOAST {
    	COUPON_GUIDE_TO_LOGIN;
    }

    public enum LOCATION_TYPE {
    	SUCCESS,
    	ERROR, 
    	PERMISSION_GRANTED,
    	PERMISSION_DENIED;
    }
    
    /**
     * Each constant carries a string code that findByCode maps back to the constant.
     */
    public enum WECHAT_AUTH_FROM {
    	WELCOME("wechat_welcome"),
    	COMMON("wechat_common")
    	;
    	private WECHAT_AUTH_FROM(String code) {
    		this.code = code;
    	}
    	
    	private String code;
    	
    	public String getCode() {
    		return code;
    	}
    	
    	/**
    	 * Returns null when no code matches. The argument must not be null, because equals is
    	 * called on it.
    	 */
    	public static WECHAT_AUTH_FROM findByCode(String code) {
    		WECHAT_AUTH_FROM[] array = WECHAT_AUTH_FROM.values();
    		for (WECHAT_AUTH_FROM froms : array) {
				if(code.equals(froms.getCode())) {
					return froms;
				}
			}
    		return null;
    	}
    }
    
    public enum BIND_PHONE_FROM{

		WELCOME_ACTIVITY,
		NEARBY_FRAGMENT,
		STATION_DETAIL,
		MESSAGE_ERROR_FEEDBACK_ACTIVITY

}

    public enum APP_AD_TYPE {
    	COUPON_ARRIVE(1, "优惠券到账"),
	    ACTIVITY_REMIND(2, "活动提醒");
    	
    	/**
    	 * The constructor fills the fields through the public setters. Anything passed to those
    	 * setters later changes the shared constant for every caller.
    	 */
    	private APP_AD_TYPE(int code,String message) {
			this.setCode(code);
			this.setMessage(message);
    	}
    	
    	private int code;
    	private String message;
		
    	/**
    	 * Matches on the numeric code: 1 gives COUPON_ARRIVE, 2 gives ACTIVITY_REMIND, and any
    	 * other number gives null.
    	 */
    	public static APP_AD_TYPE findByCode(int code) {
			APP_AD_TYPE[] typeArray= APP_AD_TYPE.values();
			for (APP_AD_TYPE appJumpType : typeArray) {
				if (code == appJumpType.getCode()) {
					return appJumpType;
				}
			}
			return null;
    	}
		
		public int getCode() {
			return code;
		}
		public String getMessage() {
			return message;
		}
		public void setCode(int code) {
			this.code = code;
		}
		public void setMessage(String message) {
			this.message = message;
		}
    	
    }

    public enum APP_JUMP_TYPE {
    	TYPE_PUBLIC("publicName"),
    	TYPE_ANDROID("androidSkipType"),
    	TYPE_IOS("iosSkipType"),
    	TYPE_LITE("appletsSkipType"),
    	ALI_TYPE_LITE("alipayAppletsSkipType");

    	private APP_JUMP_TYPE(String value)  {
    		this.value=value;
    	}
    	
    	private String value;
    	
    	public String getValue() {
    		return value;
    	}
    
    	/**
    	 * A null or empty type returns null before the scan. Otherwise the match is exact and
    	 * case-sensitive, so "androidSkipType" finds TYPE_ANDROID but "AndroidSkipType" finds
    	 * nothing.
    	 */
    	public static APP_JUMP_TYPE findTypeByValue(String type) {
			if (TextUtils.isEmpty(type)) {
				return null;
			}
			
			APP_JUMP_TYPE[] jumpTypeArray= APP_JUMP_TYPE.values();
			for (APP_JUMP_TYPE appJumpType : jumpTypeArray) {
				if(appJumpType.getValue().equals(type)) {
					return appJumpType;
				}
			}
			return null;
		}
    	
	}

    /**
     * Plain code-carrying constants with no lookup; callers read getCode directly.
     */
    public enum BannerLocationType {
    	/**
    	 * 活动
    	 */
    	ACTIVE(1),
    	/**
    	 * 我的
    	 */
    	MINE(2);
    	
    	BannerLocationType(int code) {
    		this.code = code;
    	}
    	
    	private int code;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}
    	
    	
    }
    

    public enum USE_HABIT_PARENT  {
    	/**
    	 * 车辆类型
    	 */
    	OWNERTYPE("vehicleOwnerType"),
    	/**
    	 * 每次充电度数
    	 */
    	DEGREE("onceChargingDegree"),
    	/**
    	 * 充电频率
    	 */
    	RATE_NUM("chargingNum");
    	
    	private USE_HABIT_PARENT(String value) {
    		this.value = value;
    	}
    	
    	private String value;
    	
    	public String getValue() {
			return value;
		}

		/**
		 * A null value returns null, and any string that matches no constant, including an empty
		 * one, also returns null.
		 */
		public static USE_HABIT_PARENT findTypeByValue(String value) {
			if(value == null) {
				return null;
			}
			for (USE_HABIT_PARENT item : USE_HABIT_PARENT.values()) {
				if(value.equals(item.getValue())) {
					return item;
				}
			}
			
			return null;
		}
    }
    
    /**
     * Each option records its parent group and its index within that group. The index restarts at
     * 0 in every group, so it is not unique on its own. Value 1 means DEGREE_20 under DEGREE but
     * RATE_NUM_2 under RATE_NUM.
     */
    public enum USE_HABIT_CHILD {
    	/**
    	 * 我是网约车车主
    	 */
    	OWNERTYPE_1(USE_HABIT_PARENT.OWNERTYPE, "我是网约车车主", 0),
    	/**
    	 * 我是出租车车主
    	 */
       	OWNERTYPE_2(USE_HABIT_PARENT.OWNERTYPE, "我是出租车车主", 1),
       	/**
       	 * 我是大巴车车主
       	 */
       	OWNERTYPE_3(USE_HABIT_PARENT.OWNERTYPE, "我是大巴车车主", 2), 
       	/**
       	 * 我是货运车车主
       	 */
       	OWNERTYPE_4(USE_HABIT_PARENT.OWNERTYPE, "我是货运车车主", 3),
       	/**
       	 * 我是私家车车主
       	 */
       	OWNERTYPE_5(USE_HABIT_PARENT.OWNERTYPE, "我是私家车车主", 4),
       	/**
       	 * 每次充电度数为10度左右
       	 */
       	DEGREE_10(USE_HABIT_PARENT.DEGREE, "10度左右", 0),
       	/**
       	 * 每次充电度数为20度左右
       	 */
       	DEGREE_20(USE_HABIT_PARENT.DEGREE, "20度左右", 1),
       	/**
       	 * 每次充电度数为30度左右
       	 */
       	DEGREE_30(USE_HABIT_PARENT.DEGREE, "30度左右", 2),
       	/**
       	 * 每次充电度数为40度左右
       	 */
       	DEGREE_40(USE_HABIT_PARENT.DEGREE, "40度左右", 3),
       	/**
       	 * 每次充电度数为50度左右
       	 */
       	DEGREE_50(USE_HABIT_PARENT.DEGREE, "50度左右", 4),
       	/**
       	 * 每次充电度数为60度左右
       	 */
       	DEGREE_60(USE_HABIT_PARENT.DEGREE, "60度左右", 5),
       	/**
       	 * 每次充电度数为70度左右
       	 */
       	DEGREE_70(USE_HABIT_PARENT.DEGREE, "70度左右", 6),
       	/**
       	 * 每次充电度数为更高
       	 */
       	DEGREE_80(USE_HABIT_PARENT.DEGREE, "更高", 7),
       	/**
       	 * 一天一次
       	 */
       	RATE_NUM_1(USE_HABIT_PARENT.RATE_NUM, "一天一次", 0),
       	/**
       	 * 一天两次
       	 */
       	RATE_NUM_2(USE_HABIT_PARENT.RATE_NUM, "一天两次", 1),
       	/**
       	 * 一天三次
       	 */
       	RATE_NUM_3(USE_HABIT_PARENT.RATE_NUM, "一天三次", 2),
       	/**
       	 * 两天一次
       	 */
       	RATE_NUM_4(USE_HABIT_PARENT.RATE_NUM, "两天一次", 3),
       	/**
       	 * 三天两次
       	 */
       	RATE_NUM_5(USE_HABIT_PARENT.RATE_NUM, "三天两次", 4),
       	/**
       	 * 偶尔在外充电
       	 */
       	RATE_NUM_6(USE_HABIT_PARENT.RATE_NUM, "偶尔在外充电", 5);
       	
    	/**
    	 * The label is also what findTypeByLable matches, so editing a label changes which input
    	 * strings resolve.
    	 */
    	private USE_HABIT_CHILD(USE_HABIT_PARENT parent , String lable, int value) {
    		this.parent = parent;
    		this.lable = lable;
    		this.value = value;
    	};
    	
    	private String lable;
    	private int value;
    	private USE_HABIT_PARENT parent;
    	
    	public String getLable() {
			return lable;
		}
    	
    	public USE_HABIT_PARENT getParent() {
			return parent;
		}
    	
    	public int getValue() {
			return value;
		}
    	
    	/**
    	 * A null parent returns null, but the label must not be null, because equals is called on
    	 * it. The label and the group must both match, so ("10度左右", OWNERTYPE) returns null.
    	 */
    	public static USE_HABIT_CHILD findTypeByLable(USE_HABIT_PARENT parent, String lable) {
			if (parent == null) {
				return null;
			}
			for (USE_HABIT_CHILD item : USE_HABIT_CHILD.values()) {
				if (lable.equals(item.getLable()) && parent == item .getParent()) {
					return item;
				}
			}
			
			return null;
		}
    	
    	/**
    	 * Same group check as the label lookup. For example, (RATE_NUM, 5) returns RATE_NUM_6,
    	 * while an index past a group's last option, such as (OWNERTYPE, 5), returns null.
    	 */
    	public static USE_HABIT_CHILD findTypeByValue(USE_HABIT_PARENT parent, int value) {
			if (parent == null) {
				return null;
			}
			for (USE_HABIT_CHILD item : USE_HABIT_CHILD.values()) {
				if (value == item.getValue() && parent == item .getParent()) {
					return item;
				}
			}
			
			return null;
		}
    }
    
    public enum ACTIVE_RESULT_TYPE {
    	NEW_USER_REGISTERED(1, "新用户注册"),
    	INVITE_FRIENDS(2, "邀请好友"),
    	INVITE_PLAY(3, "邀请打榜"),
    	OTHER_ACTIVITY_SHOW(4, "三方活动展示");
    	
    	private ACTIVE_RESULT_TYPE(int code, String msg) {
    		this.code = code;
    		this.message = msg;
    	}
    	
    	private int code;
    	private String message;
    	
    	/**
    	 * Never returns null: an unknown code such as 9 falls back to OTHER_ACTIVITY_SHOW, whose
    	 * own code is 4.
    	 */
    	public static ACTIVE_RESULT_TYPE findByCode(int code) {
			ACTIVE_RESULT_TYPE[] typeArray= ACTIVE_RESULT_TYPE.values();
			for (ACTIVE_RESULT_TYPE appJumpType : typeArray) {
				if (code == appJumpType.getCode()) {
					return appJumpType;
				}
			}
			return OTHER_ACTIVITY_SHOW;
    	}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setMessage(String message) {
			this.message = message;
		}
    }
    
    public enum ActiveSuperResultType {
    	/**
    	 * 活动
    	 */
    	ACTIVITY(0),
    	/**
    	 * 充值套餐
    	 */
    	CHARGE_MEAL(1);
    	
    	private ActiveSuperResultType(int code) {
    		this.code = code;
    	}
    	
    	private int code;
    	
    	public int getCode() {
			return code;
		}
    	
    	public void setCode(int code) {
			this.code = code;
		}
    
    	/**
    	 * Unknown codes fall back to ACTIVITY, so 5 and 0 both give ACTIVITY.
    	 */
    	public static ActiveSuperResultType findTypeByCode(int code) {
    		ActiveSuperResultType[] typeArray= ActiveSuperResultType.values();
			for (ActiveSuperResultType appJumpType : typeArray) {
				if (code == appJumpType.getCode()) {
					return appJumpType;
				}
			}
			
			return ACTIVITY;
    	}
    }

    public enum ACTIVE_TYPE {
    	TYPE_NEW(1),
    	TYPE_EXPIRED(2);
    	
    	private int code;
    	
    	private ACTIVE_TYPE(int code) {
    		this.code = code;
    	}

		public int getCode() {
			return code;
		}
    	
    }

    public enum MSG_ACTION {
    	LOGIN_PHONE,
		MODIFY_PHONE,
		BIND_PHONE;
    }


    /**
     * The static modifier changes nothing here, since nested enums are implicitly static.
     */
    public static enum SERVER_PROVIDER_TYPE {
    	DIRECT_SALE("1", "直营类"),
    	TOGETHER("2", "聚合类");
    	
    	private String code;
    	private String lable;
    	
    	private SERVER_PROVIDER_TYPE(String code, String label) {
    		this.code = code;
    		this.lable = label;
    	}

		public String getCode() {
			return code;
		}

		public String getLable() {
			return lable;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setLable(String label) {
			this.lable = label;
		}

		/**
		 * Returns only the label, not the constant. "2" gives "聚合类", and an unmatched code gives
		 * "" instead of null. The code must not be null, because equals is called on it.
		 */
		public static String findLableByCode(String code) {
			SERVER_PROVIDER_TYPE[] array = SERVER_PROVIDER_TYPE.values();
			for (SERVER_PROVIDER_TYPE temp : array) {
				if(code.equals(temp.getCode())) {
					return temp.getLable();
				}
			}
			return "";
		}
    	
    }


}
