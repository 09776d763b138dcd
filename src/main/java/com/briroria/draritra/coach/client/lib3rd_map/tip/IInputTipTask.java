/*
 * Declares the handle returned by IMap.inputTipQuery; destroy releases it once searching is over.
 */
package com.briroria.draritra.coach.client.lib3rd_map.tip;

/**
 * 输入提示查询，结果交给创建时给定的回调
 */
public interface IInputTipTask {

    void destroy();

    void search(String keyword, String city);
}
