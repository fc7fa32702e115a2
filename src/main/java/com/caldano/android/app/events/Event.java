package com.caldano.android.app.events;

import com.amap.api.location.AMapLocation;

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
}
