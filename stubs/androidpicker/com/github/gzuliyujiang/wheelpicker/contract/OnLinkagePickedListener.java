/*
 * Stand-in for AndroidPicker's OnLinkagePickedListener (com.github.gzuliyujiang.wheelpicker.
 * contract), which Maven Central does not serve: the items chosen on each level, null where a
 * level is empty.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {

    void onLinkagePicked(Object first, Object second, Object third);
}
