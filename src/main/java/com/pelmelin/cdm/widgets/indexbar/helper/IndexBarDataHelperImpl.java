/*
 * Sorts a city list in place for the letter index. Each city gets its upper-case pinyin and a
 * one-letter tag, then the list is ordered by pinyin with every "#"-tagged city last. IndexBar
 * finds a letter's first city through these tags.
 */
package com.pelmelin.cdm.widgets.indexbar.helper;

import com.caldano.tinypinyin.Pinyin;
import com.pelmelin.cdm.api.resp.CityBean;

import java.util.Collections;
import java.util.List;

/**
 * 城市列表按拼音排序：每个城市记下名字的拼音和首字母（非字母记为 "#"，排在最后），再按首字母、拼音排序
 */
public class IndexBarDataHelperImpl {

    public static final String OTHER_TAG = "#";

    public void sortSourceData(List<CityBean> list) {
        if (list == null) {
            return;
        }
        for (CityBean city : list) {
            // A null name, or one whose pinyin comes out empty, becomes "#". This way charAt(0)
            // below never runs on an empty string.
            String pinyin = city.getName() == null ? "" : Pinyin.toPinyin(city.getName(), "").toUpperCase();
            city.setBaseIndexPinyin(pinyin.isEmpty() ? OTHER_TAG : pinyin);
            char first = city.getBaseIndexPinyin().charAt(0);
            // Any first character outside A–Z, such as a digit, is tagged "#".
            city.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
        }
        // The tag is the pinyin's first letter, so ordering by pinyin also keeps each letter's
        // cities together. For example, "BEIJING" comes before "CHENGDU".
        Collections.sort(list, (a, b) -> {
            boolean aOther = OTHER_TAG.equals(a.getBaseIndexTag());
            boolean bOther = OTHER_TAG.equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
    }
}
