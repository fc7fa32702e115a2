package com.pelmelin.cdm.app.events;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.constant.APPTYPE;

/**
 * Serves only as a container for the event classes; instances of it are never used.
 */
public class Event {

    /**
     * 定位成功
     */
    public static class LocationSucessEvent {
        private AMapLocation location;
        /**
         * Lets receivers tell a location that was forced apart from an ordinary one.
         */
        private boolean forced;

        public LocationSucessEvent(AMapLocation location, boolean forced) {
            this.location = location;
            this.forced = forced;
        }

        public AMapLocation getLocation() {
            return location;
        }

        public boolean isForced() {
            return forced;
        }
    }

    /**
     * Description: token过期
     */
    public static class LoginTokenInvalidEvent {
    }

    /**
     * Description:绑定新电话成功
     */
    public static class BindNewPhoneSucessEvent {
        private String newPhone;

        public BindNewPhoneSucessEvent(String phone){
            this.newPhone = phone;
        }

        public String getNewPhone() {
            return newPhone;
        }
    }

    /**
     * The user logged out (loginOut true) or unregistered (false); the mine tab shows the logged-out
     * state.
     */
    public static class LoginOutUnRegisterEvent {
        private final boolean loginOut;

        public LoginOutUnRegisterEvent(boolean loginOut) {
            this.loginOut = loginOut;
        }

        public boolean isLoginOut() {
            return loginOut;
        }
    }

    /**
     * The bound phone was changed to newPhone.
     */
    public static class ModifyPhoneSuccessEvent {
        private final String newPhone;

        public ModifyPhoneSuccessEvent(String newPhone) {
            this.newPhone = newPhone;
        }

        public String getNewPhnoe() {
            return newPhone;
        }
    }

    /**
     * Whether the WeChat login just made was a new user's (sticky).
     */
    public static class NewUserEvent {
        private final boolean newUser;

        public NewUserEvent(boolean newUser) {
            this.newUser = newUser;
        }

        public boolean isNewUser() {
            return newUser;
        }
    }

    /**
     * A dialog or toast to show on the home page (sticky).
     */
    public static class AppDialogToastEvent {
        private final APPTYPE.APP_DIALOG_TOAST toastType;

        public AppDialogToastEvent(APPTYPE.APP_DIALOG_TOAST toastType) {
            this.toastType = toastType;
        }

        public APPTYPE.APP_DIALOG_TOAST getToastType() {
            return toastType;
        }
    }

    /**
     * The phone binding started from one screen ended, bound or given up.
     */
    public static class PhoneBindProcessEvent {
        private final boolean bindSuccess;
        private final APPTYPE.BIND_PHONE_FROM from;

        public PhoneBindProcessEvent(boolean bindSuccess, APPTYPE.BIND_PHONE_FROM from) {
            this.bindSuccess = bindSuccess;
            this.from = from;
        }

        public boolean isBindSuccess() {
            return bindSuccess;
        }

        public APPTYPE.BIND_PHONE_FROM getFrom() {
            return from;
        }
    }

    /**
     * A place picked (or located) on the city/station search page; from is the page's FROM value.
     */
    public static class SelectLocationEvent {
        private final Enum<?> from;
        private final CitySearchResultParams params;

        public SelectLocationEvent(Enum<?> from, CitySearchResultParams params) {
            this.from = from;
            this.params = params;
        }

        public Enum<?> getFrom() {
            return from;
        }

        public CitySearchResultParams getParams() {
            return params;
        }
    }

    /**
     * The map tab's location result, handed on to the privilege-charge page.
     */
    public static class MapFragmentOnLocationResultEvent {
        private final AMapLocation aMapLocation;
        private final APPTYPE.LOCATION_TYPE type;

        public MapFragmentOnLocationResultEvent(AMapLocation aMapLocation, APPTYPE.LOCATION_TYPE type) {
            this.aMapLocation = aMapLocation;
            this.type = type;
        }

        public AMapLocation getaMapLocation() {
            return aMapLocation;
        }

        public APPTYPE.LOCATION_TYPE getType() {
            return type;
        }
    }

    /**
     * WeChat's answer to a login request: the auth code when the user agreed.
     */
    public static class WeChatAuthEvent {
        private final boolean success;
        private final String code;

        public WeChatAuthEvent(boolean success, String code) {
            this.success = success;
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * WeChat's answer to a payment request.
     */
    public static class PayResult {
        private final boolean success;

        public PayResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
