/*
 * Stand-in for AndroidPicker's OnRangeDatePickListener (com.github.gzuliyujiang.calendarpicker),
 * which Maven Central does not serve: the chosen first and last day.
 */
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {

    void onRangeDatePicked(Date startDate, Date endDate);
}
