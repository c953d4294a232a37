package com.tormeria.health.management.server.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinYinUtils {

    /**
     * 汉字转拼音首字母（小写），非汉字原样保留
     */
    public static String converterToFirstSpell(String chines) {
        if (chines == null) {
            return "";
        }
        StringBuilder pinyinName = new StringBuilder();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chines.toCharArray()) {
            if (c > 128) {
                try {
                    String[] spells = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (spells != null && spells.length > 0) {
                        pinyinName.append(spells[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    throw new IllegalStateException(e);
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }
}
