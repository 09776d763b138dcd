package com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean;

/**
 * An entry of an indexed list: its target text, the pinyin of that text and the index letter
 * ("A" to "Z", or "#") that the index bar and the sticky headers group it under.
 */
public abstract class BaseIndexPinyinBean {
    public String baseIndexPinyin;
    public String baseIndexTag;

    /**
     * The text to index by, such as a city name.
     */
    public abstract String getTarget();
}
