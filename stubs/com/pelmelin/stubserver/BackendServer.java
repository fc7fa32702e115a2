// Stands in for the app's backend and its OSS object store: serves CommonApi's endpoints, the update list and the uploaded pictures on loopback from its own in-memory data.
package com.pelmelin.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * HTTP side of the backend stand-in: start/stop, the route table, the Resp envelope
 * ({"code":"0","msg":..,"message":..,"data":..}; "0" is success), the session cookie and the
 * placeholder pictures under /static/, and the OSS object store (a PUT of an object with the STS
 * credentials that getOssToken issued, a GET of /<bucket>/<key> gives it back). The data and the work
 * of each endpoint live in {@link Store}.
 * Data file: system property "backend.data", else stubs/backend-data.json (relative to the working
 * directory).
 */
public final class BackendServer {

    static final String RN = "/gateway/recommendnew";
    static final String AUTH = "/gateway/auth";
    static final String COOKIE = "SESSION";
    /** Where a request body that is a bare JSON array is kept in {@link Call#body}. */
    static final String ARRAY_BODY = "items";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failure answered inside the envelope, as the real server does. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Call call);
    }

    /** One request: query (and form) parameters, the JSON body and the session user. */
    static final class Call {
        final Map<String, String> query;
        final JsonObject body;
        final Store.User user;
        final String token;
        final String base;
        String setCookie;

        Call(Map<String, String> query, JsonObject body, Store.User user, String token, String base) {
            this.query = query;
            this.body = body;
            this.user = user;
            this.token = token;
            this.base = base;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = q(key);
            if (v.isEmpty()) throw new Fail("400", "缺少参数" + key);
            return v;
        }

        double d(String key, double fallback) {
            String v = q(key);
            return v.isEmpty() ? fallback : Double.parseDouble(v);
        }

        int i(String key, int fallback) {
            String v = q(key);
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** The first non-empty body value among the given names, as text ("" when none). */
        String b(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!v.trim().isEmpty()) return v.trim();
                }
            }
            return "";
        }

        /** The session's user, who must have signed in (WeChat or phone); a device-only session is not enough. */
        Store.User user() {
            if (user == null || (user.openId.isEmpty() && user.phone.isEmpty())) throw new Fail("401", "请先登录");
            return user;
        }

        /** The session's user, signed in or only registered as a device. */
        Store.User session() {
            if (user == null) throw new Fail("401", "请先登录");
            return user;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Boolean> RAW = new HashMap<>();
    private static final Map<String, byte[]> PICTURES = new HashMap<>();
    private static HttpServer server;
    static Store store;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return getPort();
        store = new Store(loadData());
        routes(store);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", BackendServer::serve);
        s.start();
        server = s;
        return getPort();
    }

    public static void stop() {
        HttpServer s;
        synchronized (BackendServer.class) {
            s = server;
            server = null;
            store = null;
        }
        // Outside the lock: stop waits for a request in flight, and serving it takes the lock.
        if (s != null) s.stop(0);
    }

    public static synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static synchronized String getBaseUrl() {
        return server == null ? null : "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** The last SMS code issued for the phone (null when none), so a test can type it. */
    public static synchronized String getLastSmsCode(String phone) {
        return store == null ? null : store.smsCodes.get(phone);
    }

    /** The feedback the server holds last (null when none), so a test can see what a report sent. */
    public static synchronized JsonObject getLastFeedback() {
        return store == null || store.feedback.isEmpty() ? null : store.feedback.get(store.feedback.size() - 1).deepCopy();
    }

    /** Sets the server's clock (price periods and valley hours follow it); null restores the system clock. */
    public static void setClock(Clock clock) {
        Store.clock = clock == null ? Clock.systemDefaultZone() : clock;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on " + getBaseUrl() + " (port " + port + ")");
    }

    private static void on(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
    }

    /** The route table: one line per endpoint of CommonApi, plus the update list that XUpdate reads. */
    private static void routes(Store s) {
        ROUTES.clear();
        on("GET", RN + "/stationInfo/near/recommendStationTop", s::topRecommendedIds);
        on("GET", RN + "/stationInfo/near/recommendStation", s::nearStations);
        on("GET", RN + "/stationInfo/limitDiscountStation", s::limitDiscountStations);
        on("POST", AUTH + "/userInfoApi/bindPhoneNew", s::bindPhone);
        on("GET", AUTH + "/userInfoApi/validOldPhone", s::validOldPhone);
        on("POST", AUTH + "/userInfoApi/updatePhone", s::updatePhone);
        on("POST", AUTH + "/userInfoApi/delete", s::deleteAccount);
        on("POST", "/Charge/UserInfoController/send_sms", s::sendSms);
        on("GET", RN + "/receiveCoupon/firstLogOnFindCouponActivity", s::firstLogOnAd);
        on("GET", RN + "/messageConfig/findAll", s::adConfigs);
        on("GET", "/shopcentreapi/constant/selectByType", s::updateList);
        on("POST", "/shopcentreapi/constant/selectByType", s::updateList);
        on("POST", RN + "/messageConfig/promptdMessage", s::adShown);
        on("GET", RN + "/banner/findBanner", s::banners);
        on("GET", RN + "/appInfo/findHotApp", s::hotApps);
        on("GET", RN + "/appInfo/findAppDetail", s::appDetail);
        on("GET", RN + "/appInfo/appDetailFindActivity", s::appActivities);
        on("GET", RN + "/stationInfo/selectPeakValley", s::peakValley);
        on("GET", RN + "/stationInfo/getStationScore", s::stationScore);
        on("GET", RN + "/stationComment/selectCommentList", s::comments);
        on("GET", RN + "/meal/designatedStationPage", s::designatedStationPage);
        on("GET", RN + "/stationInfo/chargingPrivileges", s::privilegeStations);
        on("GET", RN + "/stationInfo/chargingPrivilegesRefresh", s::privilegeStationsRefresh);
        on("POST", RN + "/privilege/scan", s::privilegeScan);
        on("POST", RN + "/privilege/scanByNum", s::privilegeByNumber);
        on("GET", RN + "/privilege/isPrivilegeUser", s::isPrivilegeUser);
        on("POST", AUTH + "/imeiInfoApi/addImei", s::addImei);
        on("GET", "/gateway/oss/getOssToken", s::ossToken);
        RAW.put("GET /gateway/oss/getOssToken", true);
        on("GET", AUTH + "/imeiInfoApi/findUserInfo", s::userInfo);
        on("POST", AUTH + "/userInfoApi/updateProtarit", s::updatePortrait);
        on("POST", AUTH + "/userInfoApi/updateNickName", s::updateNickName);
        on("POST", AUTH + "/userInfoApi/updateBirthday", s::updateBirthday);
        on("POST", AUTH + "/userInfoApi/updateSex", s::updateSex);
        on("POST", AUTH + "/userInfoApi/updateUsageHabits", s::updateHabits);
        on("GET", AUTH + "/userInfoApi/weChatLogin", s::weChatLogin);
        on("GET", AUTH + "/userInfoApi/logout", s::logout);
        on("GET", RN + "/coupon/findUserCouponCount", s::couponCount);
        on("GET", RN + "/coupon/findUserCouponCountList", s::couponList);
        on("POST", RN + "/coupon/grantCouPonByUser", s::grantCoupons);
        on("GET", RN + "/area/selectCountyByAreaCode", s::districts);
        on("GET", RN + "/coupon/findGiveAwayUserCouponCountNew", s::couponNotices);
        on("GET", RN + "/area/findMapFliter", s::mapFilters);
        on("GET", RN + "/area/selectAllCity", s::allCities);
        on("POST", RN + "/area/findStationMap", s::stationMap);
        on("GET", RN + "/stationInfo/selectStationMap", s::operatorStationMap);
        on("GET", RN + "/area/findStationByStationId", s::stationInMap);
        on("GET", RN + "/stationInfo/findBaseStationFeeInfo", s::stationFees);
        on("GET", RN + "/AppActivity/findByid", s::activityDetail);
        on("POST", RN + "/AppActivity/createHost", s::createHost);
        on("POST", RN + "/stationComment/addComment", s::addComment);
        on("POST", RN + "/stationCommentLike/addCommentLike", s::likeComment);
        on("POST", RN + "/stationCommentLike/deleteCommentLike", s::unlikeComment);
        on("GET", RN + "/meal/recentlyPurchasedPackageData", s::recentMeal);
        on("GET", RN + "/meal/chooseAPackageData", s::mealConfig);
        on("POST", RN + "/meal/confirmAdd", s::mealQuote);
        on("GET", RN + "/meal/getMealInfoById", s::mealOrder);
        on("POST", RN + "/meal/confirmPurchase", s::mealPurchase);
        on("POST", RN + "/meal/getPremiumAmountRes", s::mealPremium);
        on("GET", RN + "/meal/valleyTimeDesignatedCharging", s::designatedStations);
        on("GET", RN + "/meal/valleyTimeList", s::valleyTimes);
        on("GET", RN + "/meal/privilegesStationMap", s::mealStationMap);
        on("GET", RN + "/meal/purchaseDetailsPage", s::mealIntroduce);
        on("GET", RN + "/meal/isThereAFareIncreaseStation", s::hasMarkupStation);
        on("GET", RN + "/stationInfo1.0.4/findStationDetail", s::stationDetail);
        on("POST", RN + "/activeRule/closeRule", c -> s.toggleRule(c, true));
        on("POST", RN + "/activeRule/cancelCloseRule", c -> s.toggleRule(c, false));
        on("GET", RN + "/activeRule/findActiveRule", s::activeRules);
        on("GET", RN + "/activeRule/findUserChooseRule", s::chosenRules);
        on("POST", RN + "/activeRule/saveUserChooseRule", s::saveChosenRules);
        on("GET", RN + "/stationInfo1.0.4/recommendStation", s::recommendStations);
        on("GET", RN + "/stationInfo1.0.4/lowPriceStation", s::lowPriceStations);
        on("POST", RN + "/userFeedback/save", s::saveFeedback);
        on("GET", RN + "/actvivty/findByType", c -> s.activityPage(c, true));
        on("GET", RN + "/actvivty/findByPage", c -> s.activityPage(c, false));
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty("backend.data");
        File file = new File(path != null ? path : "stubs/backend-data.json");
        if (!file.isFile()) throw new IOException("backend data not found: " + file.getAbsolutePath());
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                picture(ex, path);
                return;
            }
            Store stored = store;
            // A GET reaches the object store only for a key that is already stored. Any other GET
            // falls through to the API routes and gets the JSON 404 envelope, where OSS would
            // answer a missing key with its XML NoSuchKey error.
            if (ex.getRequestMethod().equals("PUT") || stored != null && stored.objects.containsKey(path)) {
                object(ex, objectName(ex));
                return;
            }
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (text.startsWith("{")) {
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            } else if (text.startsWith("[")) {
                try {
                    body.add(ARRAY_BODY, JsonParser.parseString(text));
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            } else if (!text.isEmpty()) {
                parseForm(text, query);
            }
            String token = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            String base = "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort();
            String key = ex.getRequestMethod() + " " + path;
            Handler handler = ROUTES.get(key);
            JsonElement out;
            int status = 200;
            Call call;
            synchronized (BackendServer.class) {
                Store s = store;
                call = new Call(query, body, s == null ? null : s.sessionUser(token), token, base);
                if (handler == null || s == null) {
                    status = 404;
                    out = envelope("404", "接口不存在", JsonNull.INSTANCE);
                } else {
                    try {
                        JsonElement data = handler.handle(call);
                        out = Boolean.TRUE.equals(RAW.get(key)) ? data : envelope("0", "success", data);
                    } catch (Fail f) {
                        out = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
                    } catch (RuntimeException e) {
                        out = envelope("500", "参数错误: " + e, JsonNull.INSTANCE);
                    }
                }
            }
            byte[] bytes = GSON.toJson(absolute(out, base)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            if (call.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", message);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Picture paths in the data ("/static/...") become full URLs on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().startsWith("/static/") ? new JsonPrimitive(base + p.getAsString()) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue(), base));
        return o;
    }

    /** A plain one-colour placeholder picture per name (and a bare page for H5 links), so views have something to show. */
    private static void picture(HttpExchange ex, String path) throws IOException {
        // the OSS image processing that the app appends ("x.png/resize,w_800/auto-orient,0/format,jpg") is dropped
        if (path.contains(",")) path = path.substring(0, path.lastIndexOf('/', path.indexOf(',')));
        String format = path.endsWith(".png") ? "png" : path.endsWith(".jpg") ? "jpg" : null;
        if (path.endsWith(".html")) {
            byte[] page = ("<html><body><p>" + path.substring(8) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        if (format == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes;
        synchronized (PICTURES) {
            bytes = PICTURES.get(path);
            if (bytes == null) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, format, out);
                bytes = out.toByteArray();
                PICTURES.put(path, bytes);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "image/" + (format.equals("png") ? "png" : "jpeg"));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The object store: a PUT stores the bytes when its "OSS <AccessKeyId>:<signature>" and
     * x-oss-security-token are credentials that getOssToken issued and that have not expired (else
     * 403 with OSS's XML error), and answers with the quoted MD5 as ETag; a GET gives the bytes back.
     */
    private static void object(HttpExchange ex, String path) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the key id before the last colon is taken, and it is checked with the security
        // token against the issued credentials. The signature after the colon is ignored here,
        // whereas OSS verifies it against the AccessKeySecret.
        String keyId = auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0 ? "" : auth.substring(4, auth.lastIndexOf(':'));
        String requestId = Long.toHexString(System.nanoTime()).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        int status = 200;
        synchronized (BackendServer.class) {
            if (!ex.getRequestMethod().equals("PUT")) {
                bytes = store.objects.get(path);
            } else if (store != null && store.ossAllowed(keyId, ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                // Any bucket name is accepted and the object is kept under it, whereas OSS answers
                // NoSuchBucket for a bucket that does not exist.
                store.objects.put(path, bytes);
            } else {
                status = 403;
            }
        }
        if (status == 403) {
            bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>AccessDenied</Code><Message>The security token or AccessKeyId is not valid or has expired.</Message><RequestId>"
                    + requestId + "</RequestId><HostId>" + ex.getRequestHeaders().getFirst("Host") + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
        } else if (ex.getRequestMethod().equals("PUT")) {
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            bytes = new byte[0];
        } else {
            // The type is guessed from the key's suffix, and is jpeg when it is neither png nor
            // gif. OSS instead returns the Content-Type that was stored with the object at upload.
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The object's path-style name, "/<bucket>/<key>": a Host other than this server's address is
     * the bucket's own host ("<bucket>.<oss host>", as the OSS SDK sends it to an IP endpoint, with
     * "//<key>" as the path, which is why the raw URI is read); else the path holds the bucket.
     */
    private static String objectName(HttpExchange ex) {
        // The query is cut from the key, so a GET carrying an x-oss-process image instruction gets
        // the stored bytes unchanged, where OSS would return the processed image.
        String host = ex.getRequestHeaders().getFirst("Host"), key = ex.getRequestURI().getSchemeSpecificPart().replaceFirst("^/+", "").replaceFirst("\\?.*", "");
        boolean self = host == null || host.startsWith(ex.getLocalAddress().getAddress().getHostAddress()) || host.startsWith("localhost");
        return self || host.indexOf('.') < 0 ? "/" + key : "/" + host.substring(0, host.indexOf('.')) + "/" + key;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
