// Stand-in for TinyPinyin's PinyinDict (the app's renamed TinyPinyin copy, not on Maven Central): a word list with its readings.
package com.caldano.tinypinyin;

import java.util.Set;

public interface PinyinDict {

    /** The words this dictionary knows. */
    Set<String> words();

    /** The pinyin of each character of a known word, upper case without tones. */
    String[] toPinyin(String word);
}
