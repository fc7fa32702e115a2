// Stands in for the app's backend data and logic: stations, users, comments, coupons, meals and the object store's objects kept in memory.
package com.pelmelin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmelin.stubserver.BackendServer.Call;
import com.pelmelin.stubserver.BackendServer.Fail;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The backend's state and the work behind each endpoint. Field names of the JSON it answers with are
 * those of the app's beans (com.pelmelin.cdm.api.resp.*); request bodies are read by the field names
 * of com.pelmelin.cdm.api.req.*.
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The server's clock: current price periods, valley hours, expiry dates. */
    static volatile Clock clock = Clock.systemDefaultZone();
    /** ChargeMealDetail.mealEndTime is parsed by the app with "yy-MM-dd HH:mm:ss". */
    static final DateTimeFormatter MEAL_TIME = DateTimeFormatter.ofPattern("yy-MM-dd HH:mm:ss");

    static final class User {
        int id;
        int sex;
        String code;
        String nickName;
        String openId = "", phone = "", portrait = "", birthday = "", imei = "";
        String createTime, updateTime;
        final Map<String, Integer> habits = new LinkedHashMap<>();
        final Map<Integer, LocalDateTime> coupons = new LinkedHashMap<>();
        final Set<Integer> couponsNoticed = new HashSet<>();
        final Set<Integer> closedRules = new LinkedHashSet<>();
        final Set<Integer> chosenRules = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, stationId, userId, seedLikes;
        String nickName, portrait, text, imgUrl, time;
        final Set<Integer> likers = new HashSet<>();
        JsonArray replies = new JsonArray();
    }

    static final class Order {
        int id, userId, mealId, optionId;
        String city;
        List<Integer> stations = new ArrayList<>();
        double valley, noValley, amount;
        LocalDateTime created, end;
        boolean paid;
    }

    final JsonObject data;
    private final List<JsonObject> cities;
    private final List<JsonObject> stations;
    private final List<JsonObject> operators;
    private final List<JsonObject> activities;
    private final Map<Integer, JsonObject> stationById = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, User> usersByCode = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, Set<Integer>> adsOffered = new HashMap<>();
    private final Map<Integer, int[]> adStats = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** The STS credentials that ossToken handed out ("AccessKeyId SecurityToken") and when each expires. */
    private final Map<String, Instant> ossCredentials = new HashMap<>();
    /** The object store's objects by path ("/<bucket>/<key>"). */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1000;
    private int nextCommentId = 1;
    private int nextOrderId = 5000;

    Store(JsonObject data) {
        this.data = data;
        cities = list(data, "cities");
        stations = list(data, "stations");
        operators = list(data, "operators");
        activities = list(data, "activities");
        for (JsonObject st : stations) stationById.put(in(st, "id"), st);
        for (JsonObject c : list(data, "comments")) {
            Comment m = new Comment();
            m.id = in(c, "id");
            m.stationId = in(c, "station");
            m.nickName = s(c, "nickName");
            m.portrait = s(c, "portrait");
            m.text = s(c, "comment");
            m.imgUrl = s(c, "imgUrl");
            m.time = s(c, "time");
            m.seedLikes = in(c, "likes");
            m.userId = -m.id;
            for (JsonElement r : c.getAsJsonArray("replies")) {
                JsonArray x = r.getAsJsonArray();
                m.replies.add(o("authorId", "0", "authorNickName", x.get(0).getAsString(), "comment", x.get(1).getAsString(),
                        "createTime", x.get(2).getAsString(), "isValid", 1, "nickName", x.get(0).getAsString(), "updateTime", x.get(2).getAsString(),
                        "userCommentId", m.id + "-" + m.replies.size(), "userId", "0"));
            }
            comments.add(m);
            nextCommentId = Math.max(nextCommentId, m.id + 1);
        }
        for (JsonObject u : list(data, "users")) {
            User user = newUser(s(u, "code"));
            user.nickName = s(u, "nickName");
            user.phone = s(u, "phone");
            user.sex = in(u, "sex");
            user.birthday = s(u, "birthday");
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int in(JsonObject o, String k) {
        return (int) n(o, k);
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject byId(List<JsonObject> items, int id, String what) {
        for (JsonObject x : items) if (in(x, "id") == id) return x;
        throw new Fail("404", what + "不存在");
    }

    static int intId(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("404", what + "不存在");
        }
    }

    /** One page out of a list: pageNum counts from 0 when zeroBased, else from 1. */
    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize, boolean zeroBased) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int index = zeroBased ? Math.max(0, pageNum) : Math.max(1, pageNum) - 1;
        int from = Math.min(all.size(), index * size);
        List<JsonElement> records = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return o("current", pageNum, "pages", (all.size() + size - 1) / size, "searchCount", true, "size", size,
                "total", all.size(), "records", records);
    }

    static String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    // ------------------------------------------------------------------ areas and stations

    JsonObject cityOf(String areaCode) {
        for (JsonObject c : cities) {
            if (s(c, "areaCode").equals(areaCode)) return c;
            for (JsonObject d : list(c, "districts")) if (s(d, "areaCode").equals(areaCode)) return c;
        }
        return null;
    }

    String cityCodeOf(JsonObject st) {
        JsonObject c = cityOf(s(st, "district"));
        return c == null ? "" : s(c, "areaCode");
    }

    /** Stations of the city that the area code (a city or one of its districts) belongs to. */
    List<JsonObject> cityStations(String areaCode) {
        JsonObject c = cityOf(areaCode);
        if (c == null) return new ArrayList<>();
        String code = s(c, "areaCode");
        return stations.stream().filter(st -> cityCodeOf(st).equals(code)).collect(Collectors.toList());
    }

    /** Stations of exactly that area: all of a city for a city code, one district for a district code. */
    List<JsonObject> areaStations(String areaCode) {
        return stations.stream().filter(st -> s(st, "district").equals(areaCode) || cityCodeOf(st).equals(areaCode)).collect(Collectors.toList());
    }

    JsonObject station(String id) {
        String key = id == null ? "" : id.trim();
        for (JsonObject st : stations) if (String.valueOf(in(st, "id")).equals(key) || s(st, "code").equals(key)) return st;
        throw new Fail("404", "电站不存在");
    }

    /** The point a list is measured from: the given coordinates, else the city's centre. */
    double[] origin(Call c, String areaCode) {
        JsonObject city = cityOf(areaCode);
        double lat = city == null ? 0 : n(city, "lat");
        double lng = city == null ? 0 : n(city, "lng");
        return new double[]{c.d("stationLat", lat), c.d("stationLng", lng)};
    }

    static double distance(JsonObject st, double[] from) {
        double r = 6371.0;
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(n(st, "lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(n(st, "lng") - from[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(2 * r * Math.asin(Math.sqrt(h)));
    }

    static String driveTime(double km) {
        return "约" + Math.max(1, Math.round(km / 30 * 60)) + "分钟";
    }

    static boolean within(String start, String end, LocalTime t) {
        LocalTime a = LocalTime.parse(start);
        return !t.isBefore(a) && ("24:00".equals(end) || t.isBefore(LocalTime.parse(end)));
    }

    static JsonArray currentPeriod(JsonObject st) {
        LocalTime t = LocalTime.now(clock);
        JsonArray first = null;
        for (JsonElement e : st.getAsJsonArray("prices")) {
            JsonArray p = e.getAsJsonArray();
            if (first == null) first = p;
            if (within(p.get(0).getAsString(), p.get(1).getAsString(), t)) return p;
        }
        return first;
    }

    static double fee(JsonArray period) {
        return round(period.get(2).getAsDouble() + period.get(3).getAsDouble());
    }

    static double currentFee(JsonObject st) {
        return fee(currentPeriod(st));
    }

    static double minFee(JsonObject st) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : st.getAsJsonArray("prices")) min = Math.min(min, fee(e.getAsJsonArray()));
        return min;
    }

    static List<Double> periodFees(JsonObject st) {
        List<Double> out = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("prices")) out.add(fee(e.getAsJsonArray()));
        return out;
    }

    JsonObject operator(String code) {
        for (JsonObject op : operators) if (s(op, "code").equals(code)) return op;
        return null;
    }

    static boolean running(JsonObject activity) {
        LocalDate today = LocalDate.now(clock);
        return !today.isBefore(LocalDate.parse(s(activity, "start"))) && !today.isAfter(LocalDate.parse(s(activity, "end")));
    }

    List<JsonObject> stationActivities(JsonObject st) {
        int id = in(st, "id");
        return activities.stream().filter(a -> running(a) && ints(a.get("stations")).contains(id)).collect(Collectors.toList());
    }

    /** The best running discount at the station (lowest ratio), or null. */
    JsonObject bestDiscount(JsonObject st) {
        return stationActivities(st).stream().filter(a -> n(a, "ratio") < 1).min(Comparator.comparingDouble(a -> n(a, "ratio"))).orElse(null);
    }

    static List<JsonArray> piles(JsonObject st) {
        List<JsonArray> out = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("piles")) out.add(e.getAsJsonArray());
        return out;
    }

    static int maxPower(JsonObject st) {
        return piles(st).stream().mapToInt(p -> p.get(2).getAsInt()).max().orElse(0);
    }

    static int freePiles(JsonObject st) {
        return (int) piles(st).stream().filter(p -> p.get(3).getAsBoolean()).count();
    }

    static String powerStr(JsonObject st) {
        int max = maxPower(st);
        return (max >= 60 ? "快充" : "慢充") + max + "kW";
    }

    static String endBusineHour(JsonObject st) {
        String hours = s(st, "hours");
        return hours.endsWith("-24:00") && hours.startsWith("00:00") ? "" : "营业至" + hours.substring(hours.indexOf('-') + 1);
    }

    /** Logos of every app that offers this station: its operator and the operators running activities there. */
    List<String> logos(JsonObject st) {
        Set<String> codes = new LinkedHashSet<>();
        codes.add(s(st, "op"));
        for (JsonObject a : stationActivities(st)) codes.add(s(a, "op"));
        List<String> out = new ArrayList<>();
        for (String code : codes) if (operator(code) != null) out.add(s(operator(code), "logo"));
        return out;
    }

    boolean haveCoupon(JsonObject st) {
        for (JsonObject c : list(data, "coupons")) if (s(c, "city").equals(cityCodeOf(st)) && s(c, "op").equals(s(st, "op"))) return true;
        return false;
    }

    static double avgScore(JsonObject st) {
        double sum = 0;
        JsonArray sc = st.getAsJsonArray("score");
        for (JsonElement e : sc) sum += e.getAsDouble();
        return round(sum / sc.size());
    }

    /** Recommendation score: cheaper, nearer and better rated stations first (0-100). */
    double[] scores(JsonObject st, double[] from, double cheapest) {
        double price = 100 * cheapest / currentFee(st);
        double near = 100 / (1 + distance(st, from) / 5);
        double rated = avgScore(st) * 20;
        double park = s(st, "park").contains("免费") ? 100 : 50;
        double total = 0.45 * price + 0.3 * near + 0.15 * rated + 0.1 * park;
        return new double[]{round(total), round(price), round(near), round(rated), park};
    }

    List<JsonObject> recommended(String areaCode, double[] from) {
        List<JsonObject> list = cityStations(areaCode);
        double cheapest = list.stream().mapToDouble(Store::currentFee).min().orElse(1);
        list.sort(Comparator.comparingDouble((JsonObject st) -> -scores(st, from, cheapest)[0]).thenComparingInt(st -> in(st, "id")));
        return list;
    }

    Set<Integer> topIds(String areaCode, double[] from) {
        return recommended(areaCode, from).stream().limit(3).map(st -> in(st, "id")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    JsonObject nearRecord(JsonObject st, double[] from, Set<Integer> hot, boolean discounted) {
        double d = distance(st, from);
        JsonObject discount = bestDiscount(st);
        JsonObject limit = discount == null ? null : o("activityDocument", s(discount, "subtitle"),
                "appName", s(operator(s(discount, "op")), "name"), "ratio", n(discount, "ratio"), "sort", 1);
        double fee = currentFee(st);
        List<String> photos = strings(st.getAsJsonObject("photos").get("around"));
        return o("address", s(st, "address"), "chargeStationLat", n(st, "lat"), "chargeStationLng", n(st, "lng"),
                "describePicture", photos.isEmpty() ? "" : photos.get(0), "describecontent", s(st, "front"), "distance", d,
                "endBusineHour", endBusineHour(st), "fee", discounted && discount != null ? round(fee * n(discount, "ratio")) : fee,
                "haveCoupon", haveCoupon(st), "isHot", hot.contains(in(st, "id")), "limitDiscountActivity", limit, "logo", logos(st),
                "parkFee", s(st, "park"), "pileNumber", piles(st).size(), "platformAccount", s(st, "op"), "power", maxPower(st),
                "powerStr", powerStr(st), "leisurePile", freePiles(st), "stationId", s(st, "code"), "stationInfoId", String.valueOf(in(st, "id")),
                "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "stationName", s(st, "name"), "tags", strings(st.get("tags")),
                "time", driveTime(d), "trucksReminder", "");
    }

    JsonObject stationBean(JsonObject st, double[] from, double[] sc) {
        double d = distance(st, from);
        JsonObject district = null;
        JsonObject city = cityOf(s(st, "district"));
        for (JsonObject x : list(city, "districts")) if (s(x, "areaCode").equals(s(st, "district"))) district = x;
        List<JsonObject> acts = stationActivities(st);
        JsonObject discount = bestDiscount(st);
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject a : acts) tags.add(o("activityId", in(a, "id"), "ruleName", s(a, "title"), "isNegation", false));
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject a : acts) messages.add(o("content", s(a, "subtitle"), "type", String.valueOf(in(a, "category"))));
        return o("activeNumber", acts.size(), "address", s(st, "address"), "appCode", s(st, "op"), "areaName", district == null ? "" : s(district, "name"),
                "calculateTagList", tags, "compreDiscountActive", acts.stream().map(a -> s(a, "title")).collect(Collectors.toList()),
                "compreDiscountFee", discount == null ? currentFee(st) : round(currentFee(st) * n(discount, "ratio")),
                "distance", d, "distanceScope", String.valueOf(sc[2]), "endBusineHour", endBusineHour(st), "evaluateScope", avgScore(st),
                "freeParkScope", String.valueOf(sc[4]), "front", s(st, "frontPicture"), "logoList", logos(st), "minFee", minFee(st),
                "otherScope", String.valueOf(sc[3]), "pileNumber", piles(st).size(), "platformAccount", s(st, "op"),
                "power", maxPower(st), "powerStr", powerStr(st), "leisurePile", freePiles(st), "priceScope", String.valueOf(sc[1]),
                "priceShow", o("currentPrice", currentFee(st), "price", periodFees(st), "title", "当前时段电价"), "scope", sc[0],
                "stationId", s(st, "code"), "stationInfoId", String.valueOf(in(st, "id")), "stationLat", n(st, "lat"), "stationLng", n(st, "lng"),
                "stationMessage", messages, "stationName", s(st, "name"), "stopResume", endBusineHour(st), "tag", String.join(",", strings(st.get("tags"))),
                "time", driveTime(d), "valleyTime", inValley(cityCodeOf(st)), "vr", s(st, "vr"));
    }

    // ------------------------------------------------------------------ station endpoints

    JsonElement topRecommendedIds(Call c) {
        String area = c.need("areaCode");
        return j(new ArrayList<>(topIds(area, origin(c, area))));
    }

    JsonElement nearStations(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        Set<Integer> hot = topIds(area, from);
        List<JsonObject> list = cityStations(area);
        list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        List<JsonObject> records = list.stream().map(st -> nearRecord(st, from, hot, false)).collect(Collectors.toList());
        return page(records, c.i("pageNum", 0), c.i("pageSize", 10), true);
    }

    JsonElement limitDiscountStations(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        Set<Integer> hot = topIds(area, from);
        List<JsonObject> list = cityStations(area).stream().filter(st -> bestDiscount(st) != null).collect(Collectors.toList());
        list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        List<JsonObject> records = list.stream().map(st -> nearRecord(st, from, hot, true)).collect(Collectors.toList());
        return page(records, c.i("pageNum", 0), c.i("pageSize", 10), true);
    }

    JsonElement recommendStations(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        List<JsonObject> list = recommended(area, from);
        double cheapest = list.stream().mapToDouble(Store::currentFee).min().orElse(1);
        return j(list.stream().limit(10).map(st -> stationBean(st, from, scores(st, from, cheapest))).collect(Collectors.toList()));
    }

    /** Stations of the area (a district or a whole city) from the cheapest current price up. */
    JsonElement lowPriceStations(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        List<JsonObject> list = areaStations(area);
        double cheapest = list.stream().mapToDouble(Store::currentFee).min().orElse(1);
        list.sort(Comparator.comparingDouble(Store::currentFee).thenComparingDouble(Store::minFee).thenComparingDouble(st -> distance(st, from)));
        return j(list.stream().map(st -> stationBean(st, from, scores(st, from, cheapest))).collect(Collectors.toList()));
    }

    /** Share title: the station's cheapest period and price. */
    JsonElement peakValley(Call c) {
        JsonObject st = station(c.need("stationId"));
        JsonArray best = null;
        for (JsonElement e : st.getAsJsonArray("prices")) if (best == null || fee(e.getAsJsonArray()) < fee(best)) best = e.getAsJsonArray();
        return j(s(st, "name") + " " + best.get(0).getAsString() + "-" + best.get(1).getAsString() + " 仅" + fee(best) + "元/度");
    }

    JsonElement stationScore(Call c) {
        JsonObject st = station(c.need("stationInfoId"));
        JsonArray sc = st.getAsJsonArray("score");
        return o("avgScore", avgScore(st), "chargeSpeed", sc.get(0), "manageMaintain", sc.get(1), "environmentFacility", sc.get(2),
                "arroundEquipment", sc.get(3), "chargeScale", sc.get(4));
    }

    JsonElement stationFees(Call c) {
        JsonObject st = station(c.need("stationInfoId"));
        JsonArray cur = currentPeriod(st);
        List<JsonObject> out = new ArrayList<>();
        int i = 1;
        for (JsonElement e : st.getAsJsonArray("prices")) {
            JsonArray p = e.getAsJsonArray();
            out.add(o("id", in(st, "id") * 10 + i++, "stationInfoId", in(st, "id"), "electricityFee", p.get(2), "serviceFee", p.get(3),
                    "startTime", p.get(0), "endTime", p.get(1), "createDate", "2026-01-01 00:00:00", "isCurrentTime", p.equals(cur)));
        }
        return j(out);
    }

    JsonElement stationDetail(Call c) {
        JsonObject st;
        if (c.q("stationInfoId").isEmpty() && !c.q("ActivityId").isEmpty()) {
            // an activity's stations: the one nearest the user
            JsonObject a = byId(activities, intId(c.q("ActivityId"), "活动"), "活动");
            double[] user = origin(c, c.q("areaCode"));
            st = ints(a.get("stations")).stream().map(stationById::get).min(Comparator.comparingDouble(x -> distance(x, user)))
                    .orElseThrow(() -> new Fail("404", "电站不存在"));
        } else {
            st = station(c.need("stationInfoId"));
        }
        String area = c.q("areaCode").isEmpty() ? cityCodeOf(st) : c.q("areaCode");
        double[] from = origin(c, area);
        double d = distance(st, from);
        JsonObject op = operator(s(st, "op"));
        JsonArray cur = currentPeriod(st);
        JsonObject photos = st.getAsJsonObject("photos");
        Map<Integer, JsonObject> groups = new TreeMap<>();
        for (JsonElement e : st.getAsJsonArray("environment")) {
            JsonArray x = e.getAsJsonArray();
            groups.computeIfAbsent(x.get(0).getAsInt(), k -> o("type", k, "typeName", x.get(1).getAsString(), "contentResponseList", new JsonArray()))
                    .getAsJsonArray("contentResponseList").add(o("pictures", x.get(2).getAsString(), "text", x.get(3).getAsString()));
        }
        List<JsonObject> env = new ArrayList<>(groups.values());
        List<JsonObject> acts = stationActivities(st);
        List<JsonObject> recommend = new ArrayList<>();
        List<JsonObject> actives = new ArrayList<>();
        List<JsonObject> fees = new ArrayList<>();
        fees.add(o("isChongdm", false, "appCode", s(op, "code"), "appName", s(op, "name"), "againName", s(op, "name"), "couponName", "",
                "logo", s(op, "logo"), "againActivityId", "", "fee", fee(cur), "appSkipTypeResponseList", skips(op),
                "appTageList", new ArrayList<>(), "showTagList", new ArrayList<>(), "isNumberOne", false, "activityName", new ArrayList<>()));
        for (JsonObject a : acts) {
            double f = round(fee(cur) * n(a, "ratio"));
            recommend.add(o("title", s(a, "title"), "fee", String.valueOf(f), "subtitle", s(a, "subtitle"), "id", String.valueOf(in(a, "id"))));
            actives.add(o("activeId", String.valueOf(in(a, "id")), "resouce", s(operator(s(a, "op")), "name"), "subtitle", s(a, "subtitle"),
                    "title", s(a, "title"), "type", String.valueOf(in(a, "category"))));
            JsonObject aop = operator(s(a, "op"));
            fees.add(o("isChongdm", false, "appCode", s(aop, "code"), "appName", s(aop, "name"), "againName", s(a, "title"),
                    "couponName", s(a, "subtitle"), "logo", s(aop, "logo"), "againActivityId", String.valueOf(in(a, "id")), "fee", f,
                    "appSkipTypeResponseList", skips(aop), "appTageList", List.of(s(a, "subtitle")), "showTagList", List.of(s(a, "title")),
                    "isNumberOne", false, "activityName", List.of(s(a, "title"))));
        }
        fees.sort(Comparator.comparingDouble(x -> n(x, "fee")));
        fees.get(0).addProperty("isNumberOne", true);
        long count = comments.stream().filter(m -> m.stationId == in(st, "id")).count();
        double[] here = {n(st, "lat"), n(st, "lng")};
        Set<Integer> hot = topIds(area, from);
        List<JsonObject> near = cityStations(cityCodeOf(st)).stream().filter(x -> x != st).sorted(Comparator.comparingDouble(x -> distance(x, here)))
                .limit(3).map(x -> nearRecord(x, from, hot, false)).collect(Collectors.toList());
        return o("stationId", s(st, "code"), "stationInfoId", String.valueOf(in(st, "id")), "stationName", s(st, "name"), "commentCount", count,
                "evaluateScope", avgScore(st), "address", s(st, "address"), "distance", String.valueOf(d), "platformAccount", s(st, "op"),
                "vr", s(st, "vr"), "onDuty", s(st, "duty"), "time", driveTime(d), "valleyTime", valleyText(cityCodeOf(st)),
                "voltageRange", s(st, "voltage"), "heightLimit", s(st, "height"), "front", s(st, "frontPicture"), "endBusineHour", endBusineHour(st),
                "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "collectId", "",
                "staionBaseInfoResponse", o("platformAccountName", s(op, "name"), "electricityFee", cur.get(2), "serviceFee", cur.get(3),
                        "baseFee", fee(cur), "busineHours", s(st, "hours"), "stationTel", s(st, "tel"), "parkFee", s(st, "park"),
                        "serviceTel", s(st, "tel"), "currentTime", cur.get(0).getAsString() + "-" + cur.get(1).getAsString()),
                "stationDetailEnvironmentInstallationList", env, "stationRecommendActivityList", recommend, "activityFeeList", fees,
                "mapImage", photos.get("map"), "arroundImage", photos.get("around"), "installationImage", photos.get("installation"),
                "powerPile", o("pileNumber", piles(st).size(), "power", maxPower(st), "powerStr", powerStr(st), "leisurePile", freePiles(st)),
                "authorityList", List.of(o("authorityPicture", s(op, "logo"), "id", String.valueOf(in(op, "id")))),
                "stationDetailActiveResponseList", actives, "nearStationInfoResList", near);
    }

    static List<JsonObject> skips(JsonObject op) {
        List<JsonObject> out = new ArrayList<>();
        if (op == null) return out;
        for (JsonElement e : op.getAsJsonArray("skips")) {
            JsonArray x = e.getAsJsonArray();
            out.add(o("skipType", x.get(0).getAsString(), "skipLink", x.get(1).getAsString()));
        }
        return out;
    }

    JsonElement allCities(Call c) {
        Map<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonObject city : cities) {
            byLetter.computeIfAbsent(s(city, "letter"), k -> new ArrayList<>())
                    .add(o("areaCode", s(city, "areaCode"), "name", s(city, "name"), "lat", n(city, "lat"), "lng", n(city, "lng")));
        }
        JsonObject out = new JsonObject();
        byLetter.forEach((k, v) -> out.add(k, j(v)));
        return out;
    }

    JsonElement districts(Call c) {
        JsonObject city = cityOf(c.need("areaCode"));
        if (city == null) throw new Fail("404", "城市不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list(city, "districts")) out.add(o("areaCityResponseList", null, "areaCode", s(d, "areaCode"), "id", in(d, "id"), "name", s(d, "name")));
        return j(out);
    }

    JsonElement mapFilters(Call c) {
        String area = c.need("areaCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(data, "mapFilters")) {
            List<String> names = new ArrayList<>();
            if (f.get("options").isJsonArray()) {
                names.addAll(strings(f.get("options")));
            } else {
                for (JsonObject st : cityStations(area)) {
                    String name = s(operator(s(st, "op")), "name");
                    if (!names.contains(name)) names.add(name);
                }
            }
            List<JsonObject> options = new ArrayList<>();
            for (String name : names) options.add(o("name", name, "_type", in(f, "type"), "_typeName", s(f, "name"), "select", false));
            out.add(o("type", in(f, "type"), "name", s(f, "name"), "mapFliterList", options));
        }
        return j(out);
    }

    /** Stations of the city passing every filter group sent (a station passes a group when any of its options fits). */
    JsonElement stationMap(Call c) {
        String area = c.b("areaCode");
        if (area.isEmpty()) throw new Fail("400", "缺少参数areaCode");
        List<List<String>> groups = new ArrayList<>();
        JsonElement filters = c.body.get("mapFliterResList");
        if (filters != null && filters.isJsonArray()) {
            for (JsonElement g : filters.getAsJsonArray()) {
                List<String> names = new ArrayList<>();
                for (JsonObject x : list(g.getAsJsonObject(), "mapFliterList")) names.add(s(x, "name"));
                if (!names.isEmpty()) groups.add(names);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : cityStations(area)) {
            List<String> traits = strings(st.get("tags"));
            traits.add(s(operator(s(st, "op")), "name"));
            if (groups.stream().allMatch(g -> g.stream().anyMatch(traits::contains))) {
                out.add(o("stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "stationName", s(st, "name"), "id", String.valueOf(in(st, "id"))));
            }
        }
        return j(out);
    }

    JsonElement stationInMap(Call c) {
        JsonObject st = station(c.need("id"));
        double[] from = origin(c, cityCodeOf(st));
        double d = distance(st, from);
        JsonObject discount = bestDiscount(st);
        return o("id", String.valueOf(in(st, "id")), "stationId", s(st, "code"), "stationName", s(st, "name"), "time", driveTime(d),
                "platformAccount", s(st, "op"), "pileNumber", piles(st).size(), "power", maxPower(st), "powerStr", powerStr(st), "distance", d,
                "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "address", s(st, "address"),
                "compreDiscountFee", discount == null ? currentFee(st) : round(currentFee(st) * n(discount, "ratio")),
                "leisurePile", freePiles(st), "endBusineHour", endBusineHour(st), "stopResume", endBusineHour(st));
    }

    JsonElement operatorStationMap(Call c) {
        String app = c.need("appCode");
        JsonObject op = operator(app);
        if (op == null) throw new Fail("404", "运营商不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : cityStations(c.need("areaCode"))) {
            if (!s(st, "op").equals(app)) continue;
            out.add(o("isDircetSale", "1".equals(s(op, "type")) ? 1 : 0, "stationName", s(st, "name"), "stationLat", n(st, "lat"),
                    "stationLng", n(st, "lng"), "id", in(st, "id")));
        }
        return j(out);
    }

    // ------------------------------------------------------------------ operators and activities

    long runningActivities(String opCode, String area) {
        JsonObject city = cityOf(area);
        return activities.stream().filter(a -> running(a) && s(a, "op").equals(opCode) && (city == null || s(a, "city").equals(s(city, "areaCode")))).count();
    }

    /** The codes of the operators with stations in the area's city. */
    Set<String> operatorsIn(String area) {
        return cityStations(area).stream().map(st -> s(st, "op")).collect(Collectors.toSet());
    }

    JsonElement hotApps(Call c) {
        String area = c.need("areaCode");
        Set<String> present = operatorsIn(area);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject op : operators) {
            if (!present.contains(s(op, "code"))) continue;
            out.add(o("id", in(op, "id"), "code", s(op, "code"), "name", s(op, "name"), "logo", s(op, "logo"), "hotNumber", in(op, "hot"),
                    "activityNumber", runningActivities(s(op, "code"), area)));
        }
        out.sort(Comparator.comparingInt(x -> -in(x, "hotNumber")));
        return j(out);
    }

    JsonElement appDetail(Call c) {
        JsonObject op = byId(operators, c.i("appId", -1), "运营商");
        String area = c.need("areaCode");
        JsonObject city = cityOf(area);
        List<JsonObject> own = cityStations(area).stream().filter(st -> s(st, "op").equals(s(op, "code"))).collect(Collectors.toList());
        Map<String, Integer> byPower = new TreeMap<>();
        int piles = 0;
        for (JsonObject st : own) {
            for (JsonArray p : piles(st)) byPower.merge(p.get(2).getAsInt() >= 60 ? "快充" : "慢充", 1, Integer::sum);
            piles += piles(st).size();
        }
        List<JsonObject> powers = new ArrayList<>();
        byPower.forEach((k, v) -> powers.add(o("pileNumber", v, "powerLever", k)));
        Set<Integer> top = topIds(area, origin(c, area));
        int rank = 1;
        Set<String> present = operatorsIn(area);
        for (JsonObject other : operators) if (in(other, "hot") > in(op, "hot") && present.contains(s(other, "code"))) rank++;
        return o("advantage", s(op, "advantage"), "chargeSpeed", n(op, "speed"), "cityCover", n(op, "cover"), "cityName", city == null ? "" : s(city, "name"),
                "code", s(op, "code"), "defect", s(op, "defect"), "directStaion", own.size(), "discount", n(op, "discount"),
                "environmentFacility", n(op, "env"), "hotNumber", in(op, "hot"), "id", in(op, "id"), "logo", s(op, "logo"),
                "manageMaintain", n(op, "maintain"), "name", s(op, "name"), "pilePowerNumberList", powers, "rank", rank,
                "recommendStation", own.stream().filter(st -> top.contains(in(st, "id"))).count(), "resume", s(op, "resume"),
                "stationAvgPlie", own.isEmpty() ? 0 : piles / own.size(), "type", s(op, "type"));
    }

    JsonElement appActivities(Call c) {
        String app = c.need("appCode");
        JsonObject city = cityOf(c.need("areaCode"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activities) {
            if (!s(a, "op").equals(app) || city == null || !s(a, "city").equals(s(city, "areaCode"))) continue;
            out.add(o("id", String.valueOf(in(a, "id")), "picture", s(a, "picture"), "subtitle", s(a, "subtitle"),
                    "time", s(a, "start") + "至" + s(a, "end"), "title", s(a, "title"), "type", String.valueOf(in(a, "category")), "isEnd", !running(a)));
        }
        return j(out);
    }

    /** findByType: by activity category (1 welfare, 2 packages, 3 offline, 4 coupons); findByPage: 1 running, 2 ended. */
    JsonElement activityPage(Call c, boolean byCategory) {
        JsonObject city = cityOf(c.need("areaCode"));
        int type = c.i("type", 1);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject a : activities) {
            if (city == null || !s(a, "city").equals(s(city, "areaCode"))) continue;
            boolean ended = LocalDate.now(clock).isAfter(LocalDate.parse(s(a, "end")));
            if (byCategory ? in(a, "category") != type || ended : (type == 2) != ended) continue;
            records.add(o("id", String.valueOf(in(a, "id")), "picture", s(a, "picture"), "subtitle", s(a, "subtitle"), "title", s(a, "title"),
                    "isEnd", ended, "h5Link", s(a, "h5"), "type", in(a, "type")));
        }
        return page(records, c.i("pageNum", 1), c.i("pageSize", 10), false);
    }

    JsonElement activityDetail(Call c) {
        JsonObject a = byId(activities, intId(c.need("id"), "活动"), "活动");
        return o("activeType", in(a, "category"), "appCode", s(a, "op"), "appSkipTypeResponseList", skips(operator(s(a, "op"))),
                "content", s(a, "content"), "id", in(a, "id"), "name", s(a, "title"), "partakeType", s(a, "partake"), "picture", s(a, "picture"));
    }

    /** A jump from the app to an operator: counted in the operator's heat. */
    JsonElement createHost(Call c) {
        JsonObject op = operator(c.b("appCode"));
        if (op == null) throw new Fail("404", "运营商不存在");
        op.addProperty("hot", in(op, "hot") + 1);
        return JsonNull.INSTANCE;
    }

    JsonElement banners(Call c) {
        JsonObject city = cityOf(c.need("areaCode"));
        int location = c.i("location", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(data, "banners")) {
            if (city == null || !s(b, "city").equals(s(city, "areaCode")) || in(b, "location") != location) continue;
            JsonObject act = activities.stream().filter(a -> String.valueOf(in(a, "id")).equals(s(b, "activityId"))).findFirst().orElse(null);
            if (act != null && !running(act)) continue;
            out.add(o("activityId", s(b, "activityId"), "bannerType", in(b, "bannerType"), "createTime", "2026-01-01 00:00:00", "createUser", 1,
                    "h5Link", s(b, "h5Link"), "id", in(b, "id"), "isOnline", 1, "isValid", 1, "location", location, "name", s(b, "name"),
                    "orders", in(b, "orders"), "pictures", s(b, "pictures"), "skipType", in(b, "skipType"), "type", in(b, "type"),
                    "updateTime", "2026-01-01 00:00:00", "updateUser", 1));
        }
        out.sort(Comparator.comparingInt(b -> in(b, "orders")));
        return j(out);
    }

    /** Price rules are the running activities; a user can switch each off and on again. */
    JsonElement activeRules(Call c) {
        User u = c.user();
        List<JsonObject> active = new ArrayList<>();
        List<JsonObject> closed = new ArrayList<>();
        for (JsonObject a : activities) {
            if (!running(a)) continue;
            JsonObject rule = o("appCode", s(a, "op"), "id", in(a, "id"), "partakeType", s(a, "partake"), "resumeList", List.of(s(a, "subtitle")),
                    "ruleName", s(a, "title"));
            if (u.closedRules.contains(in(a, "id"))) {
                rule.addProperty("activeId", String.valueOf(in(a, "id")));
                closed.add(rule);
            } else {
                active.add(rule);
            }
        }
        return o("activeRuleResList", active, "userCloseRuleResList", closed);
    }

    JsonElement toggleRule(Call c, boolean close) {
        User u = c.user();
        JsonObject a = byId(activities, intId(c.b("id"), "规则"), "规则");
        if (close) u.closedRules.add(in(a, "id"));
        else u.closedRules.remove(in(a, "id"));
        return JsonNull.INSTANCE;
    }

    /** Discount preferences: the running rules grouped by app name, each marked when the user chose it. */
    JsonElement chosenRules(Call c) {
        User u = c.user();
        Map<String, List<JsonObject>> byApp = new LinkedHashMap<>();
        for (JsonObject a : activities) {
            if (!running(a)) continue;
            JsonObject op = operator(s(a, "op"));
            byApp.computeIfAbsent(op == null ? s(a, "op") : s(op, "name"), k -> new ArrayList<>())
                    .add(o("id", in(a, "id"), "ruleName", s(a, "title"), "isChoose", u.chosenRules.contains(in(a, "id"))));
        }
        List<JsonObject> out = new ArrayList<>();
        byApp.forEach((app, rules) -> out.add(o("appName", app, "activeRuleChooseResponseList", rules)));
        return j(out);
    }

    /** Replaces the user's chosen rules with the ids sent (the body is a JSON array); each must be a running rule. */
    JsonElement saveChosenRules(Call c) {
        User u = c.user();
        Set<Integer> ids = new LinkedHashSet<>();
        for (int id : ints(c.body.get(BackendServer.ARRAY_BODY))) {
            if (!running(byId(activities, id, "规则"))) throw new Fail("400", "规则已结束");
            ids.add(id);
        }
        u.chosenRules.clear();
        u.chosenRules.addAll(ids);
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------ ads, coupons, update list

    List<JsonObject> messages(String area, int type) {
        JsonObject city = cityOf(area);
        return list(data, "messages").stream().filter(m -> city != null && s(m, "city").equals(s(city, "areaCode")) && (type == 0 || in(m, "type") == type))
                .collect(Collectors.toList());
    }

    JsonElement adConfigs(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages(c.need("areaCode"), 0)) {
            out.add(o("id", in(m, "id"), "type", in(m, "type"), "picUrl", s(m, "picUrl"), "buttonCopy", s(m, "buttonCopy")));
        }
        return j(out);
    }

    static JsonObject ad(JsonObject m, String content) {
        return o("activeType", in(m, "activeType"), "activityId", s(m, "activityId"), "contentStr", content, "h5Url", s(m, "h5Url"),
                "messageType", in(m, "type"), "relationType", in(m, "relationType"), "showMessageId", in(m, "id"));
    }

    /** The area's activity notice that this device has not been offered yet (null when none). */
    JsonElement firstLogOnAd(Call c) {
        String imei = c.q("imei");
        Set<Integer> offered = adsOffered.computeIfAbsent(imei, k -> new HashSet<>());
        for (JsonObject m : messages(c.need("areaCode"), 2)) {
            if (offered.add(in(m, "id"))) return ad(m, s(m, "content"));
        }
        return JsonNull.INSTANCE;
    }

    /** Counts a notice shown (type 1) or clicked (type 2). */
    JsonElement adShown(Call c) {
        int id = intId(c.b("id"), "消息");
        byId(list(data, "messages"), id, "消息");
        int type = intId(c.b("type"), "类型");
        adStats.computeIfAbsent(id, k -> new int[2])[type == 2 ? 1 : 0]++;
        return JsonNull.INSTANCE;
    }

    JsonElement grantCoupons(Call c) {
        User u = c.user();
        JsonObject city = cityOf(c.b("areaCode"));
        if (city == null) throw new Fail("404", "城市不存在");
        boolean granted = false;
        for (JsonObject cp : list(data, "coupons")) {
            if (s(cp, "city").equals(s(city, "areaCode")) && !u.coupons.containsKey(in(cp, "id"))) {
                u.coupons.put(in(cp, "id"), LocalDateTime.now(clock));
                granted = true;
            }
        }
        return j(granted);
    }

    List<JsonObject> validCoupons(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, LocalDateTime> e : u.coupons.entrySet()) {
            JsonObject cp = byId(list(data, "coupons"), e.getKey(), "优惠券");
            LocalDateTime end = e.getValue().plusDays(in(cp, "validateDay"));
            if (end.isBefore(LocalDateTime.now(clock))) continue;
            JsonObject op = operator(s(cp, "op"));
            out.add(o("appCode", s(cp, "op"), "appName", op == null ? "" : s(op, "name"), "couponName", s(cp, "name"), "couponType", in(cp, "type"),
                    "coverPrice", in(cp, "coverPrice"), "createDate", e.getValue().format(TIME), "createUser", 1, "description", s(cp, "description"),
                    "discount", n(cp, "discount"), "discountCeiling", in(cp, "ceiling"), "endDate", end.format(TIME), "id", in(cp, "id"),
                    "isValidate", 1, "stationGroupId", 0, "updateDate", e.getValue().format(TIME), "updateUser", 1, "validateDay", in(cp, "validateDay")));
        }
        return out;
    }

    JsonElement couponCount(Call c) {
        return j(validCoupons(c.user()).size());
    }

    JsonElement couponList(Call c) {
        return j(validCoupons(c.user()));
    }

    /** Coupons granted to the user and not announced yet, as coupon-arrived notices; each is announced once. */
    JsonElement couponNotices(Call c) {
        User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : u.coupons.keySet()) {
            if (!u.couponsNoticed.add(id)) continue;
            JsonObject cp = byId(list(data, "coupons"), id, "优惠券");
            List<JsonObject> arrive = messages(s(cp, "city"), 1);
            JsonObject m = arrive.isEmpty() ? o("activeType", 0, "activityId", s(cp, "activityId"), "h5Url", "", "type", 1, "relationType", 0, "id", 0) : arrive.get(0);
            JsonObject notice = ad(m, s(cp, "name"));
            notice.addProperty("activityId", s(cp, "activityId"));
            out.add(notice);
        }
        return j(out);
    }

    JsonElement updateList(Call c) {
        String type = !c.q("type").isEmpty() ? c.q("type") : !c.b("type").isEmpty() ? c.b("type") : "18";
        JsonObject updates = data.getAsJsonObject("updates");
        List<JsonObject> out = new ArrayList<>();
        if (updates.has(type)) {
            for (JsonObject u : list(updates, type)) {
                JsonObject model = u.deepCopy();
                if (s(model, "DownloadUrl").startsWith("/static/")) model.addProperty("DownloadUrl", c.base + s(model, "DownloadUrl"));
                out.add(o("constantName", model.toString()));
            }
        }
        return j(out);
    }

    JsonElement ossToken(Call c) {
        String id = "STS." + token(8), security = token(24);
        Instant expires = clock.instant().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS);
        ossCredentials.put(id + " " + security, expires);
        // The secret is generated but not kept, so uploads are checked only by key id and security
        // token. Real OSS checks the request signature made with this secret.
        return o("StatusCode", "200", "AccessKeyId", id, "AccessKeySecret", token(16), "SecurityToken", security, "Expiration", expires.toString());
    }

    /** Whether ossToken handed out this AccessKeyId with this security token, and they have not expired. */
    boolean ossAllowed(String accessKeyId, String securityToken) {
        Instant expires = ossCredentials.get(accessKeyId + " " + securityToken);
        return expires != null && clock.instant().isBefore(expires);
    }

    JsonElement saveFeedback(Call c) {
        String content = c.b("content");
        if (content.isEmpty()) throw new Fail("400", "请填写反馈内容");
        JsonObject f = o("id", feedback.size() + 1, "userId", c.user == null ? 0 : c.user.id, "areaCode", c.b("areaCode"), "relationId", c.b("relationId"),
                "feedbackType", c.b("feedbackType"), "content", content, "pictures", c.b("pictures"), "createTime", now());
        feedback.add(f);
        return j(String.valueOf(in(f, "id")));
    }

    // ------------------------------------------------------------------ users and sessions

    String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(Integer.toHexString(256 + random.nextInt(256)).substring(1));
        return sb.toString();
    }

    User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    User newUser(String code) {
        User u = new User();
        u.id = nextUserId++;
        u.code = code;
        u.nickName = "用户" + u.id;
        u.createTime = now();
        u.updateTime = u.createTime;
        if (code != null) weChat(u, code);
        usersById.put(u.id, u);
        return u;
    }

    void weChat(User u, String code) {
        u.code = code;
        u.openId = "openid-" + u.id;
        usersByCode.put(code, u);
    }

    void openSession(Call c, User u) {
        if (c.token != null) sessions.remove(c.token);
        String token = token(16);
        sessions.put(token, u);
        c.setCookie = BackendServer.COOKIE + "=" + token + "; Path=/; HttpOnly";
    }

    void endSession(Call c) {
        sessions.remove(c.token);
        c.setCookie = BackendServer.COOKIE + "=; Path=/; Max-Age=0";
    }

    /**
     * Any non-empty code from the WeChat stand-in names one user; data is true when that user is new.
     * A new WeChat user takes over the session's device-only user.
     */
    JsonElement weChatLogin(Call c) {
        String code = c.need("code");
        // The code itself keys the user, so the same code signs in again and again. WeChat's login
        // codes are single-use and are exchanged with WeChat for the openid, which this stub
        // instead builds from the user id.
        User u = usersByCode.get(code);
        boolean isNew = u == null;
        if (isNew && c.user != null && c.user.code == null) {
            u = c.user;
            weChat(u, code);
        } else if (isNew) {
            u = newUser(code);
        }
        if (u.imei.isEmpty() && c.user != null) u.imei = c.user.imei;
        openSession(c, u);
        return j(isNew);
    }

    JsonElement logout(Call c) {
        c.session();
        endSession(c);
        return JsonNull.INSTANCE;
    }

    JsonElement deleteAccount(Call c) {
        User u = c.user();
        usersById.remove(u.id);
        usersByCode.values().remove(u);
        devices.values().remove(u);
        sessions.values().removeIf(x -> x == u);
        orders.removeIf(x -> x.userId == u.id);
        endSession(c);
        return JsonNull.INSTANCE;
    }

    JsonElement userInfo(Call c) {
        User u = c.session();
        List<JsonObject> tags = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, Integer> e : u.habits.entrySet()) {
            tags.add(o("createTime", u.updateTime, "id", i++, "isValid", 1, "sourceType", "app", "tagType", e.getKey(), "tagValue", e.getValue(), "userId", u.id));
        }
        return o("birthday", u.birthday, "createTime", u.createTime, "id", u.id, "imei", u.imei, "isValid", 1, "nickName", u.nickName,
                "openId", u.openId, "phone", u.phone, "portrait", u.portrait, "sex", u.sex, "updateTime", u.updateTime, "userId", String.valueOf(u.id),
                "userCouponCount", validCoupons(u).size(), "userTagList", tags);
    }

    JsonElement updated(User u) {
        updatedUser(u);
        return JsonNull.INSTANCE;
    }

    User updatedUser(User u) {
        u.updateTime = now();
        return u;
    }

    JsonElement updateNickName(Call c) {
        String name = c.b("nickName", "nickname", "name");
        if (name.isEmpty()) throw new Fail("400", "昵称不能为空");
        User u = c.user();
        u.nickName = name;
        return updated(u);
    }

    JsonElement updatePortrait(Call c) {
        String url = c.b("headerImg", "portrait");
        if (url.isEmpty()) throw new Fail("400", "头像不能为空");
        User u = c.user();
        u.portrait = url;
        return updated(u);
    }

    JsonElement updateBirthday(Call c) {
        String birthday = c.b("birthday");
        LocalDate.parse(birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
        User u = c.user();
        u.birthday = birthday;
        return updated(u);
    }

    JsonElement updateSex(Call c) {
        int sex = intId(c.b("sex"), "性别");
        if (sex < 0 || sex > 2) throw new Fail("400", "性别不正确");
        User u = c.user();
        u.sex = sex;
        return updated(u);
    }

    JsonElement updateHabits(Call c) {
        String type = c.b("typeName");
        User u = c.session();
        // The guide's answers come all at once, under their own names (as addImei takes them).
        if (type.isEmpty()) {
            for (String k : List.of("vehicleOwnerType", "onceChargingDegree", "chargingNum")) {
                if (c.b(k).isEmpty()) throw new Fail("400", "缺少习惯类型");
                u.habits.put(k, intId(c.b(k), "习惯"));
            }
            return updated(u);
        }
        u.habits.put(type, intId(c.b("value"), "习惯"));
        return updated(u);
    }

    /**
     * Registers the device. Without a session the device gets its own (not signed-in) user and a
     * session; with one, it is that user's device. Habit answers sent along are stored.
     */
    JsonElement addImei(Call c) {
        String imei = c.b("imei");
        User u = c.user;
        if (u == null) {
            if (imei.isEmpty()) throw new Fail("400", "缺少设备号");
            u = devices.get(imei);
            if (u == null || !usersById.containsKey(u.id)) u = newUser(null);
            openSession(c, u);
        }
        if (!imei.isEmpty()) {
            u.imei = imei;
            devices.putIfAbsent(imei, u);
        }
        for (String k : List.of("vehicleOwnerType", "onceChargingDegree", "chargingNum")) {
            if (!c.b(k).isEmpty()) u.habits.put(k, intId(c.b(k), "习惯"));
        }
        updated(u);
        return JsonNull.INSTANCE;
    }

    static String phoneOf(Call c) {
        String phone = c.b("phone", "account", "mobile", "newPhone");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "手机号格式不正确");
        return phone;
    }

    void checkCode(String phone, Call c) {
        String code = c.b("code", "verifyCode", "smsCode", "phoneCode");
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail("400", "验证码错误");
        smsCodes.remove(phone);
    }

    JsonElement sendSms(Call c) {
        String phone = c.q("account");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "手机号格式不正确");
        // Four digits: the app sends the code as soon as four are typed.
        smsCodes.put(phone, String.format("%04d", random.nextInt(10_000)));
        // The text message itself: printed on the console where the stand-in runs.
        System.out.println("SMS to " + phone + ": code " + smsCodes.get(phone));
        return JsonNull.INSTANCE;
    }

    User userByPhone(String phone) {
        for (User u : usersById.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    /**
     * Binds the checked phone to the signed-in user. Without a signed-in user it logs in by phone:
     * as the phone's owner, else the session's device user (or a new user) takes the phone.
     */
    JsonElement bindPhone(Call c) {
        String phone = phoneOf(c);
        checkCode(phone, c);
        User owner = userByPhone(phone);
        User me = c.user;
        if (me == null || (me.openId.isEmpty() && me.phone.isEmpty())) {
            User u = owner != null ? owner : me != null ? me : newUser(null);
            u.phone = phone;
            if (me != null && u.imei.isEmpty()) u.imei = me.imei;
            openSession(c, updatedUser(u));
            return j(true);
        }
        if (owner != null && owner != me) throw new Fail("400", "该手机号已绑定其他账号");
        me.phone = phone;
        updated(me);
        return j(true);
    }

    JsonElement validOldPhone(Call c) {
        User u = c.user();
        if (u.phone.isEmpty() || !u.phone.equals(c.q("phone"))) throw new Fail("400", "原手机号不正确");
        return JsonNull.INSTANCE;
    }

    JsonElement updatePhone(Call c) {
        User u = c.user();
        String phone = phoneOf(c);
        checkCode(phone, c);
        User owner = userByPhone(phone);
        if (owner != null && owner != u) throw new Fail("400", "该手机号已绑定其他账号");
        u.phone = phone;
        return updated(u);
    }

    // ------------------------------------------------------------------ comments

    JsonElement comments(Call c) {
        JsonObject st = station(c.need("stationId"));
        Integer me = c.user == null ? null : c.user.id;
        List<JsonObject> out = new ArrayList<>();
        for (Comment m : comments) {
            if (m.stationId != in(st, "id")) continue;
            out.add(o("comment", m.text, "createTime", m.time, "handleStatus", "1", "id", String.valueOf(m.id), "imgUrl", m.imgUrl, "isValid", 1,
                    "like", me != null && m.likers.contains(me), "likeNum", m.seedLikes + m.likers.size(), "nickName", m.nickName,
                    "portrait", m.portrait, "stationId", m.stationId, "updateTime", m.time, "userId", m.userId, "userCommentList", m.replies));
        }
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        return j(out);
    }

    JsonElement addComment(Call c) {
        User u = c.user();
        JsonObject st = station(c.b("stationId"));
        String text = c.b("comment");
        String img = c.b("imgUrl");
        if (text.isEmpty() && img.isEmpty()) throw new Fail("400", "评论内容不能为空");
        Comment m = new Comment();
        m.id = nextCommentId++;
        m.stationId = in(st, "id");
        m.userId = u.id;
        m.nickName = u.nickName;
        m.portrait = u.portrait;
        m.text = text;
        m.imgUrl = img;
        m.time = now();
        comments.add(m);
        return JsonNull.INSTANCE;
    }

    Comment comment(Call c) {
        String id = c.b("stationCommentId");
        for (Comment m : comments) if (String.valueOf(m.id).equals(id)) return m;
        throw new Fail("404", "评论不存在");
    }

    JsonElement likeComment(Call c) {
        User u = c.user();
        comment(c).likers.add(u.id);
        return JsonNull.INSTANCE;
    }

    JsonElement unlikeComment(Call c) {
        User u = c.user();
        comment(c).likers.remove(u.id);
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------ valley times, meals, privileges

    List<String[]> valleyPeriods(String area) {
        JsonObject city = cityOf(area);
        List<String[]> out = new ArrayList<>();
        if (city != null) for (JsonElement e : city.getAsJsonArray("valleyTimes")) out.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        return out;
    }

    boolean inValley(String area) {
        LocalTime t = LocalTime.now(clock);
        return valleyPeriods(area).stream().anyMatch(p -> within(p[0], p[1], t));
    }

    String valleyText(String area) {
        return valleyPeriods(area).stream().map(p -> p[0] + "-" + p[1]).collect(Collectors.joining(","));
    }

    JsonElement valleyTimes(Call c) {
        String area = c.need("areaCode");
        if (cityOf(area) == null) throw new Fail("404", "城市不存在");
        List<JsonObject> out = new ArrayList<>();
        for (String[] p : valleyPeriods(area)) out.add(o("startTime", p[0], "endTime", p[1]));
        return j(out);
    }

    List<JsonObject> designated(String area) {
        return cityStations(area).stream().filter(st -> st.get("designated").getAsBoolean()).collect(Collectors.toList());
    }

    JsonObject privilegeBean(JsonObject st, double[] from, String area) {
        double d = from == null ? 0 : distance(st, from);
        List<String[]> valley = valleyPeriods(area);
        boolean now = inValley(area);
        return o("address", s(st, "address"), "availableReminder", now ? "" : "谷时可用", "chargeStationLat", n(st, "lat"), "chargeStationLng", n(st, "lng"),
                "describecontent", s(st, "front"), "distance", d, "endBusineHour", endBusineHour(st), "fee", currentFee(st), "grayDisplay", !now,
                "isOnline", 1, "logo", logos(st), "leisurePile", freePiles(st), "parkFee", s(st, "park"), "pileNumber", piles(st).size(),
                "platformAccount", s(st, "op"), "powerStr", powerStr(st), "recommendType", 1, "stationId", s(st, "code"),
                "stationInfoId", String.valueOf(in(st, "id")), "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "stationName", s(st, "name"),
                "tags", strings(st.get("tags")), "time", driveTime(d), "timeTypeTag", List.of(now ? 1 : 2), "trucksReminder", "",
                "valleyEndTime", valley.isEmpty() ? "" : valley.get(0)[1], "valleyStartTime", valley.isEmpty() ? "" : valley.get(0)[0]);
    }

    JsonElement designatedStationPage(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        List<JsonObject> list = designated(area);
        list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        List<JsonObject> records = list.stream().map(st -> privilegeBean(st, from, area)).collect(Collectors.toList());
        return page(records, c.i("pageNum", 0), c.i("pageSize", 10), true);
    }

    List<Order> activeOrders(User u, String area) {
        JsonObject city = area.isEmpty() ? null : cityOf(area);
        LocalDateTime now = LocalDateTime.now(clock);
        return orders.stream().filter(x -> x.userId == u.id && x.paid && x.end.isAfter(now) && (city == null || x.city.equals(s(city, "areaCode"))))
                .collect(Collectors.toList());
    }

    JsonElement isPrivilegeUser(Call c) {
        return j(c.user != null && !activeOrders(c.user, c.q("areaCode")).isEmpty());
    }

    /** Stations of the user's running meals in the area. */
    List<JsonObject> privilegeStationList(User u, String area) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Order x : activeOrders(u, area)) ids.addAll(x.stations);
        return ids.stream().map(stationById::get).collect(Collectors.toList());
    }

    JsonElement privilegeStations(Call c) {
        User u = c.user();
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        List<JsonObject> list = privilegeStationList(u, area);
        String bench = c.q("benchmarkSite");
        if (!bench.isEmpty() && c.i("island", 0) == 1) {
            JsonObject b = station(bench);
            list.removeIf(st -> !s(st, "district").equals(s(b, "district")));
        }
        if (c.i("type", 0) == 1) list.sort(Comparator.comparingDouble(Store::currentFee));
        else list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        return j(list.stream().map(st -> privilegeBean(st, from, area)).collect(Collectors.toList()));
    }

    JsonElement privilegeStationsRefresh(Call c) {
        User u = c.user();
        String area = c.need("areaCode");
        List<JsonObject> list = privilegeStationList(u, area);
        list.sort(Comparator.comparingDouble(Store::currentFee));
        return j(list.stream().map(st -> privilegeBean(st, null, area)).collect(Collectors.toList()));
    }

    JsonObject chargeResult(Order order, JsonObject st, JsonArray pile) {
        return o("connectorId", pile.get(1).getAsString(), "connectorName", pile.get(1).getAsString().substring(pile.get(1).getAsString().length() - 2) + "号枪",
                "equipmentId", pile.get(0).getAsString(), "mealOrderId", String.valueOf(order.id), "stationName", s(st, "name"));
    }

    /** Piles whose number matches, at stations of the user's running meals. */
    List<JsonObject> privilegePiles(User u, String area, java.util.function.Predicate<JsonArray> match) {
        List<JsonObject> out = new ArrayList<>();
        for (Order x : activeOrders(u, area)) {
            for (int id : x.stations) {
                JsonObject st = stationById.get(id);
                for (JsonArray p : piles(st)) if (match.test(p)) out.add(chargeResult(x, st, p));
            }
        }
        return out;
    }

    JsonElement privilegeScan(Call c) {
        User u = c.user();
        String url = c.b("url");
        if (url.isEmpty()) throw new Fail("400", "二维码无效");
        List<JsonObject> found = privilegePiles(u, "", p -> url.contains(p.get(1).getAsString()) || url.contains(p.get(0).getAsString()));
        if (found.isEmpty()) throw new Fail("404", "该充电桩不在您的权益电站内");
        return found.get(0);
    }

    JsonElement privilegeByNumber(Call c) {
        User u = c.user();
        String number = c.b("number");
        if (number.length() < 4) throw new Fail("400", "请输入充电桩编号");
        return j(privilegePiles(u, "", p -> p.get(1).getAsString().endsWith(number) || p.get(0).getAsString().endsWith(number)));
    }

    JsonElement hasMarkupStation(Call c) {
        return j(designated(c.need("areaCode")).stream().anyMatch(st -> n(st, "markup") > 0));
    }

    JsonElement designatedStations(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        List<JsonObject> list = designated(area);
        list.removeIf(st -> distance(st, from) > 2);
        list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : list) {
            JsonArray cur = currentPeriod(st);
            double d = distance(st, from);
            out.add(o("acPile", (int) piles(st).stream().filter(p -> p.get(2).getAsInt() < 60).count(), "address", s(st, "address"),
                    "areaCode", s(st, "district"), "busineHours", s(st, "hours"), "chargeStationLat", n(st, "lat"), "chargeStationLng", n(st, "lng"),
                    "countryCode", "CN", "createDate", "2026-01-01 00:00:00", "directPile", (int) piles(st).stream().filter(p -> p.get(2).getAsInt() >= 60).count(),
                    "distance", d, "electricityFee", cur.get(2).getAsString(), "id", in(st, "id"), "isValid", 1, "markup", n(st, "markup"),
                    "parkFee", s(st, "park"), "parkInfo", s(st, "front"), "pictures", String.join(",", strings(st.getAsJsonObject("photos").get("around"))),
                    "platformAccount", s(st, "op"), "serviceFee", cur.get(3).getAsString(), "stationHeight", 0, "stationId", s(st, "code"),
                    "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "stationName", s(st, "name"), "stationStatus", 1, "stationTel", s(st, "tel"),
                    "straightDistance", d, "time", driveTime(d), "updateDate", "2026-01-01 00:00:00", "_isAdd", false));
        }
        return j(out);
    }

    JsonElement mealStationMap(Call c) {
        String area = c.need("areaCode");
        double[] from = origin(c, area);
        int type = c.i("type", 1);
        List<JsonObject> list = designated(area);
        // 2 谷时段: no markup, 3 非谷时段: marked as serving outside the valley hours, 4 谷时加价: a markup
        list.removeIf(st -> type == 2 && n(st, "markup") > 0 || type == 3 && !(st.has("noValley") && st.get("noValley").getAsBoolean())
                || type == 4 && n(st, "markup") <= 0);
        list.sort(Comparator.comparingDouble(st -> distance(st, from)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : list) {
            out.add(o("countAutoUpdate", piles(st).size(), "id", in(st, "id"), "isDircetSale", "1".equals(s(operator(s(st, "op")), "type")) ? 1 : 0,
                    "platformAccount", s(st, "op"), "stationId", s(st, "code"), "stationLat", n(st, "lat"), "stationLng", n(st, "lng"), "stationName", s(st, "name")));
        }
        return j(out);
    }

    JsonObject meal(String id) {
        return byId(list(data, "meals"), intId(id, "套餐"), "套餐");
    }

    JsonElement mealConfig(Call c) {
        JsonObject meal = meal(c.need("mealId"));
        List<JsonObject> options = new ArrayList<>();
        for (JsonObject x : list(meal, "options")) {
            options.add(o("duration", in(x, "duration"), "id", in(x, "id"), "mealId", in(meal, "id"), "noValleyPrice", n(x, "noValleyPrice"), "valleyPrice", n(x, "valleyPrice")));
        }
        return o("packagePrice", n(meal, "packagePrice"), "list", options);
    }

    JsonElement mealIntroduce(Call c) {
        JsonObject meal = meal(c.need("mealId"));
        JsonObject city = cityOf(s(meal, "city"));
        List<JsonObject> stationsOfMeal = designated(s(meal, "city"));
        boolean bought = c.user != null && activeOrders(c.user, s(meal, "city")).stream().anyMatch(x -> x.mealId == in(meal, "id"));
        long covered = stationsOfMeal.stream().map(st -> s(st, "district")).distinct().count() * 100 / list(city, "districts").size();
        return o("isBuy", bought, "averageElectricityPrice", n(meal, "averageElectricityPrice"), "chargingCoverage", covered, "cityChargeId", in(meal, "id"),
                "cityChargeName", s(city, "name"), "containsBattery", in(meal, "containsBattery"), "coveringTheStation", stationsOfMeal.size(),
                "degreeCalculation", n(meal, "degreeCalculation"), "mealIntroduce", s(meal, "introduce"), "mealName", s(meal, "name"),
                "mealPictures", s(meal, "pictures"), "mealVideo", s(meal, "video"), "packagePrice", n(meal, "packagePrice"), "totalValue", in(meal, "totalValue"));
    }

    /** The chosen stations of a request: every id must be a designated station of the meal's city. */
    List<Integer> chosenStations(Call c, JsonObject meal) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = c.body.get("ids");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject st = station(x.getAsString());
                if (!designated(s(meal, "city")).contains(st)) throw new Fail("400", s(st, "name") + "不是该套餐的指定电站");
                if (!ids.contains(in(st, "id"))) ids.add(in(st, "id"));
            }
        }
        return ids;
    }

    /** Average markup of the chosen stations times the daily valley power. */
    double markup(List<Integer> ids, double valley) {
        if (ids.isEmpty()) return 0;
        double sum = 0;
        for (int id : ids) sum += n(stationById.get(id), "markup");
        return round(sum / ids.size() * valley);
    }

    JsonObject requestMeal(Call c) {
        return meal(c.b("mealId"));
    }

    JsonObject option(Call c, JsonObject meal) {
        return byId(list(meal, "options"), intId(c.b("mealDetailId"), "套餐规格"), "套餐规格");
    }

    JsonElement mealPremium(Call c) {
        JsonObject meal = requestMeal(c);
        double valley = n(c.body, "valleyLimitedPower");
        return o("markupAmount", markup(chosenStations(c, meal), valley), "valleyLimitedPower", valley);
    }

    /** The user's running order of this meal and option, which a new purchase adds stations to. */
    Order runningOrder(User u, JsonObject meal, JsonObject option) {
        return activeOrders(u, s(meal, "city")).stream().filter(x -> x.mealId == in(meal, "id") && x.optionId == in(option, "id")).findFirst().orElse(null);
    }

    Order order(User u, JsonObject meal, JsonObject option, List<Integer> ids, double valley, double noValley) {
        Order x = new Order();
        x.userId = u.id;
        x.mealId = in(meal, "id");
        x.optionId = in(option, "id");
        x.city = s(meal, "city");
        x.stations = ids;
        x.valley = valley;
        x.noValley = noValley;
        int days = in(option, "duration");
        x.amount = round(days * (n(option, "valleyPrice") * valley + n(option, "noValleyPrice") * noValley + markup(ids, valley)));
        x.created = LocalDateTime.now(clock);
        x.end = x.created.plusDays(days);
        return x;
    }

    void place(Order x) {
        x.id = nextOrderId++;
        orders.add(x);
    }

    /** Price of the choice: for a running order only the added stations' markup for its remaining days. */
    Order quote(Call c) {
        User u = c.user();
        JsonObject meal = requestMeal(c);
        JsonObject option = option(c, meal);
        List<Integer> ids = chosenStations(c, meal);
        Order running = runningOrder(u, meal, option);
        if (running == null) {
            double valley = n(c.body, "valleyLimitedPower");
            double noValley = n(c.body, "noValleyLimitedPower");
            if (valley < 0 || noValley < 0 || valley <= 0 && noValley <= 0) throw new Fail("400", "请选择充电量");
            return order(u, meal, option, ids, valley, noValley);
        }
        Order x = new Order();
        x.id = running.id;
        x.userId = u.id;
        x.mealId = running.mealId;
        x.optionId = running.optionId;
        x.city = running.city;
        x.stations = new ArrayList<>(running.stations);
        for (int id : ids) if (!x.stations.contains(id)) x.stations.add(id);
        x.valley = running.valley;
        x.noValley = running.noValley;
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(clock), running.end));
        x.amount = round(Math.max(0, markup(x.stations, x.valley) - markup(running.stations, running.valley)) * days);
        x.created = running.created;
        x.end = running.end;
        x.paid = true;
        return x;
    }

    JsonObject mealDetail(Order x) {
        JsonObject city = cityOf(x.city);
        List<JsonObject> list = new ArrayList<>();
        for (int id : x.stations) list.add(o("address", s(stationById.get(id), "address"), "stationName", s(stationById.get(id), "name")));
        List<JsonObject> valley = new ArrayList<>();
        int i = 1;
        for (String[] p : valleyPeriods(x.city)) valley.add(o("cityChargePriceTimeId", i, "endTime", p[1], "id", i++, "startTime", p[0]));
        return o("city", s(city, "name"), "mealAmount", x.amount, "mealDetailId", x.optionId, "mealEndTime", x.end.format(MEAL_TIME), "mealId", x.mealId,
                "mealValleyLimitedPower", x.valley, "noValleyLimitedPower", x.noValley, "valleyLimitedPower", x.valley,
                "isItExpired", x.end.isBefore(LocalDateTime.now(clock)), "list", list, "valleyTimeList", valley);
    }

    JsonElement mealQuote(Call c) {
        return mealDetail(quote(c));
    }

    /**
     * Places the order. A running order extended at no cost takes the stations at once and data is null. Otherwise the order
     * waits for payment and the answer carries the WeChat pay request parameters.
     */
    JsonElement mealPurchase(Call c) {
        Order x = quote(c);
        Order running = orders.stream().filter(r -> x.id != 0 && r.id == x.id).findFirst().orElse(null);
        if (x.amount <= 0 && running != null) {
            running.stations = x.stations;
            return JsonNull.INSTANCE;
        }
        Order placed = x;
        if (running != null) {
            placed = order(c.user(), requestMeal(c), option(c, requestMeal(c)), x.stations, x.valley, x.noValley);
            placed.amount = x.amount;
            placed.end = running.end;
        }
        placed.paid = false;
        place(placed);
        String nonce = token(8);
        String timestamp = String.valueOf(clock.millis() / 1000);
        String prepay = "prepay" + placed.id + token(4);
        // The partner id is fixed, and the sign is the hex of a Java string hash over the prepay
        // id, nonce and timestamp. WeChat Pay's request sign instead covers the parameters and is
        // made with the merchant key.
        return o("mealOrderId", String.valueOf(placed.id), "appid", s(data, "wxAppId"), "partnerid", "stand-in-partner", "prepayid", prepay,
                "packageName", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                "sign", Integer.toHexString((prepay + nonce + timestamp).hashCode()).toUpperCase());
    }

    Order ownOrder(Call c, String id) {
        User u = c.user();
        for (Order x : orders) if (String.valueOf(x.id).equals(id) && x.userId == u.id) return x;
        throw new Fail("404", "订单不存在");
    }

    JsonElement mealOrder(Call c) {
        return mealDetail(ownOrder(c, c.need("mealOrderId")));
    }

    /** The user's latest order in the area's city: flag is the text shown beside "特权充电". */
    JsonElement recentMeal(Call c) {
        User u = c.user();
        JsonObject city = cityOf(c.need("areaCode"));
        Order last = null;
        for (Order x : orders) if (x.userId == u.id && city != null && x.city.equals(s(city, "areaCode"))) last = x;
        if (last == null) return JsonNull.INSTANCE;
        long days = ChronoUnit.DAYS.between(LocalDateTime.now(clock), last.end);
        String flag = !last.paid ? "待支付" : days < 0 ? "已过期" : "剩余" + days + "天";
        return o("id", String.valueOf(last.id), "flag", flag);
    }
}
