/*
 * setSourceData fills each entry's pinyin and letter in place and then sorts the caller's own
 * list. getIndexTags only reads those letters, so it must run after setSourceData. toPinyin works
 * one char at a time with the uppercase, toneless format.
 */
package com.draritra.taxi.ry_trip_customer.show.common.index_bar.helper;

import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns each entry's target into pinyin, gives it its index letter and sorts the list by it,
 * entries under "#" last.
 */
public class IndexBarDataHelper {
    public static final String TAG_OTHER = "#";

    /**
     * Uppercase output lets the first pinyin letter match [A-Z] directly.
     */
    public HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public IndexBarDataHelper() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Mutates and sorts the list it is given. A null list changes nothing.
     */
    public void setSourceData(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.baseIndexPinyin = pinyin;
            // An empty or null target gives empty pinyin, which falls to "#".
            String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
            // A target of "abc" gives pinyin "ABC" and tag "A". A target of "1a" gives "1A" and
            // tag "#".
            bean.baseIndexTag = first.matches("[A-Z]") ? first : TAG_OTHER;
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                boolean aOther = TAG_OTHER.equals(a.baseIndexTag);
                boolean bOther = TAG_OTHER.equals(b.baseIndexTag);
                // "#" entries sort after every letter entry. Within the same side, entries are
                // ordered by their full pinyin strings.
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                // Never null here, because toPinyin returns "" rather than null.
                return a.baseIndexPinyin.compareTo(b.baseIndexPinyin);
            }
        });
    }

    /**
     * The distinct index letters of a list prepared by setSourceData, in list order.
     */
    public List<String> getIndexTags(List<? extends BaseIndexPinyinBean> datas) {
        List<String> tags = new ArrayList<>();
        for (BaseIndexPinyinBean bean : datas) {
            // The list arrives sorted by tag, so each letter is added once, in display order.
            if (!tags.contains(bean.baseIndexTag)) {
                tags.add(bean.baseIndexTag);
            }
        }
        return tags;
    }

    public String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format set in the constructor is a valid combination.
            }
            if (pinyins != null && pinyins.length > 0) {
                // Only the first reading of a character with several readings is used. A char with
                // no pinyin result is kept, uppercased.
                builder.append(pinyins[0]);
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }
}
