/*
 * Keeps OkHttp cookies in memory, grouped by host and keyed by a name@domain token, and mirrors
 * persistent cookies into a private SharedPreferences file. Each host has a prefs entry holding a
 * comma-joined list of its tokens. Each token has its own entry holding the cookie, serialized
 * through SerializableOkHttpCookies and hex-encoded. The constructor rebuilds the in-memory map
 * from those entries, saveCookie adds, replaces or removes a cookie in both places, and getCookies
 * filters the map for one request url.
 */
package com.pelmelin.framework.common.util.persistentcookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private SharedPreferences prefs;
    /**
     * Maps each url.host() to a map from getCookieToken tokens to cookies, and is read and written
     * by every public method.
     */
    private Map<String, ConcurrentHashMap<String, Cookie>> cookies;

    /** Loads the cookies that an earlier run kept in prefs. */
    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        cookies = new ConcurrentHashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Token keys always contain '@' and host keys are url hosts, so this keeps only host
            // entries whose value is a token list that can be split.
            if (entry.getKey().contains("@") || !(entry.getValue() instanceof String)) continue;
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>();
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                // A token with no stored entry, or one that cannot be decoded, gives null and is
                // left out of that host's map.
                Cookie cookie = decodeCookie(prefs.getString(name, null));
                if (cookie != null) hostCookies.put(name, cookie);
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    public void saveCookie(HttpUrl url, Cookie cookie) {
        String name = getCookieToken(cookie);

        if (!cookies.containsKey(url.host())) {
            cookies.put(url.host(), new ConcurrentHashMap<String, Cookie>());
        }
        // An expired cookie is not stored. Instead it deletes any cookie kept under the same token
        // and rewrites the host's token list without that token.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.get(url.host()).remove(name);
            prefs.edit().remove(name)
                    .putString(url.host(), TextUtils.join(",", cookies.get(url.host()).keySet()))
                    .apply();
            return;
        }
        cookies.get(url.host()).put(name, cookie);

        // Only persistent cookies get their own entry. The token list written here still holds
        // every in-memory token for the host, including session cookies, and those have no entry,
        // so they decode to null on the next load and are dropped.
        if (cookie.persistent()) {
            SharedPreferences.Editor prefsWriter = prefs.edit();
            prefsWriter.putString(url.host(), TextUtils.join(",", cookies.get(url.host()).keySet()));
            prefsWriter.putString(name, encodeCookie(new SerializableOkHttpCookies(cookie)));
            prefsWriter.apply();
        }
    }

    /**
     * Writes two uppercase hex digits per byte and pads values below 16 with a leading zero. For
     * example, bytes 0x0A and 0xFF give "0AFF".
     */
    protected String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) {
            int v = b & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }


    protected String encodeCookie(SerializableOkHttpCookies cookie) {
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie", e);
            return null;
        }

        return byteArrayToHex(os.toByteArray());
    }


    /** Returns null for a missing entry or one that can't be read back. */
    protected Cookie decodeCookie(String cookieString) {
        if (cookieString == null) return null;
        // Reverses byteArrayToHex by turning each pair of characters into one byte, so "0AFF"
        // gives {0x0A, (byte) 0xFF}. With an odd length, the last character is ignored.
        byte[] bytes = new byte[cookieString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cookieString.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableOkHttpCookies) inputStream.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "Exception in decodeCookie", e);
            return null;
        }
    }

    /**
     * Returns a new list with every unexpired cookie stored for the exact host that matches the
     * url, or an empty list when the host has none.
     */
    public List<Cookie> getCookies(HttpUrl uri) {
        ArrayList<Cookie> ret = new ArrayList<>();
        if (cookies.containsKey(uri.host())) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies.get(uri.host()).values()) {
                // Expired cookies are filtered out when read but stay in the map. Cookie.matches
                // also checks the url's domain, path and scheme against the cookie.
                if (cookie.expiresAt() >= now && cookie.matches(uri)) ret.add(cookie);
            }
        }
        return ret;
    }

    protected String getCookieToken(Cookie cookie) {
        // Within a host, a cookie with the same name and domain gives the same token, so saving it
        // replaces the earlier one in memory and in prefs.
        return cookie.name() + "@" + cookie.domain();
    }

}
