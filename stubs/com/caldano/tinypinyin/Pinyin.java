// Stand-in for TinyPinyin's Pinyin (the app's renamed TinyPinyin copy, not on Maven Central): pinyin of Chinese text, handed on to pinyin4j.
package com.caldano.tinypinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Words of the config's dictionaries are read by their dictionary reading, ahead of the single characters. */
    public static void init(Config config) {
        dicts = config == null ? new ArrayList<>() : new ArrayList<>(config.dicts);
    }

    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5' || c == '\u3007';
    }

    /** The pinyin of a character, upper case without tone; a character that is not Chinese is returned as it is. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pinyin of each character of str, joined by separator; dictionary words (longest first) take their dictionary reading. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (String w : dict.words()) {
                    if (w.length() > wordLength && str.startsWith(w, i)) {
                        word = dict.toPinyin(w);
                        wordLength = w.length();
                    }
                }
            }
            if (word != null) {
                for (String p : word) {
                    if (result.length() > 0) result.append(separator);
                    result.append(p);
                }
                i += wordLength;
            } else {
                if (result.length() > 0) result.append(separator);
                result.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return result.toString();
    }

    public static final class Config {

        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }
}
