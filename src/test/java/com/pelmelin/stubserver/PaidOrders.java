package com.pelmelin.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Test code only: the pay stand-in answers unpaid, so a test that needs a paid charge meal places one
 * in the running backend replacement here.
 */
public final class PaidOrders {
    private PaidOrders() {
    }

    /** Gives the user of the WeChat login code a paid order of the meal's option. */
    public static void place(String weChatCode, int meal, int option, double valley, double noValley, Integer... stations) {
        synchronized (BackendServer.class) {
            Store s = BackendServer.store;
            JsonObject m = Store.byId(Store.list(s.data, "meals"), meal, "套餐");
            Store.Order x = s.order(s.usersByCode.get(weChatCode), m, Store.byId(Store.list(m, "options"), option, "套餐规格"),
                    new ArrayList<>(Arrays.asList(stations)), valley, noValley);
            x.paid = true;
            s.place(x);
        }
    }
}
