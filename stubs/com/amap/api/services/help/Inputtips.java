// Stand-in for AMap's search SDK (Inputtips): the real SDK asks AMap's online services, which can't be had here.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Input tips from a small place list: amap-places.json from the classpath, else the file
 * stubs/amap-places.json under the working directory. A place matches when its name or address
 * holds the keyword; places in the query's city come first, and with the city limit on only they
 * are given. The listener hears the tips on the main thread; no match gives an empty list.
 */
public class Inputtips {

    private static final String PLACES_RESOURCE = "amap-places.json";
    private static final String PLACES_FILE = "stubs/amap-places.json";
    /** The result code when the place list can't be read. */
    private static final int CODE_PLACES_UNREADABLE = 1900;
    private static List<JSONObject> places;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips;
        int code;
        try {
            tips = search(query);
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (IOException | JSONException e) {
            Log.w("Inputtips", "place list unreadable", e);
            tips = Collections.emptyList();
            code = CODE_PLACES_UNREADABLE;
        }
        List<Tip> result = tips;
        int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            InputtipsListener current = listener;
            if (current != null) {
                current.onGetInputtips(result, resultCode);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private static List<Tip> search(InputtipsQuery query) throws IOException, JSONException {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        if (keyword.isEmpty()) {
            return inCity;
        }
        for (JSONObject place : places()) {
            String name = place.getString("name");
            String address = place.getString("address");
            if (!name.toLowerCase(Locale.ROOT).contains(keyword) && !address.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            Tip tip = new Tip(name, address, place.getString("district"), place.getString("adcode"),
                    new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")));
            if (inCity(place, query.city)) {
                inCity.add(tip);
            } else if (!query.getCityLimit()) {
                elsewhere.add(tip);
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    /** The city matches by name (with or without 市), by city code, or by a city adcode. */
    private static boolean inCity(JSONObject place, String city) throws JSONException {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String wanted = stripCitySuffix(city.trim());
        if (wanted.equals(stripCitySuffix(place.getString("city"))) || wanted.equals(place.getString("cityCode"))) {
            return true;
        }
        return wanted.matches("\\d{6}") && place.getString("adcode").startsWith(wanted.substring(0, 4));
    }

    private static String stripCitySuffix(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static synchronized List<JSONObject> places() throws IOException, JSONException {
        if (places == null) {
            JSONArray array = new JSONArray(readPlaces());
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
            places = list;
        }
        return places;
    }

    private static String readPlaces() throws IOException {
        InputStream in = Inputtips.class.getClassLoader().getResourceAsStream(PLACES_RESOURCE);
        if (in == null) {
            in = new FileInputStream(PLACES_FILE);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
