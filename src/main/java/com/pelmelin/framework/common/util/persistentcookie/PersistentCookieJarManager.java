/*
 * Connects OkHttp's cookie-jar hooks to a PersistentCookieStore. Cookies from each response are
 * saved one at a time under the response url's host, and cookies for each request are read back
 * for the request url.
 */
package com.pelmelin.framework.common.util.persistentcookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJarManager implements CookieJar {
    private PersistentCookieStore cookieStore;

    public PersistentCookieJarManager(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // An empty list writes nothing. Otherwise each cookie goes through saveCookie, which also
        // drops cookies that have already expired.
        if (cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.saveCookie(url, item);
            }
        }
    }

}
