// Stand-in for TinyPinyin's Chinese city dictionary (the app's renamed TinyPinyin copy, not on Maven Central): readings of city names whose characters have several.
package com.caldano.tinypinyin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AndroidCnCityDict implements PinyinDict {

    private static volatile AndroidCnCityDict instance;

    private final Map<String, String[]> readings = new HashMap<>();

    /**
     * This stub knows only these sixteen cities, and its getInstance ignores the context;
     * TinyPinyin's city dictionary loads a full list from the app's assets.
     */
    private AndroidCnCityDict() {
        put("重庆", "CHONG QING");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("厦门", "XIA MEN");
        put("蚌埠", "BENG BU");
        put("六安", "LU AN");
        put("丽水", "LI SHUI");
        put("丽江", "LI JIANG");
        put("乐山", "LE SHAN");
        put("东莞", "DONG GUAN");
        put("大理", "DA LI");
        put("朝阳", "CHAO YANG");
        put("曲靖", "QU JING");
        put("亳州", "BO ZHOU");
        put("枞阳", "ZONG YANG");
    }

    private void put(String word, String pinyin) {
        readings.put(word, pinyin.split(" "));
    }

    public static AndroidCnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (AndroidCnCityDict.class) {
                if (instance == null) instance = new AndroidCnCityDict();
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return readings.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return readings.get(word);
    }
}
