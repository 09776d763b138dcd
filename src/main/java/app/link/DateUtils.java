/*
 * Static date and time helpers. Each call builds its own SimpleDateFormat or Calendar. They parse
 * or format text in a few fixed patterns, compare calendar days, and shift Calendar values by
 * whole units. Dates are read in the default time zone used by Calendar.getInstance and
 * SimpleDateFormat. Parse failures mostly become a per-method fallback: null, 0, -1, the input
 * string or a fixed error text. Callers must know which fallback their method gives. The add and
 * subtract helpers clone their argument, so the caller's Calendar is never changed.
 */
package app.link;

import com.briroria.draritra.coach.client.lib_log.RyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 获取今日时间 yyyy/MM/dd HH:mm:ss 格式
     *
     * @return
     */
    public static String now() {
        // Delegates to formatDateTime, so the output uses the slash-separated pattern.
        Date currentTime = new Date(System.currentTimeMillis());
        return formatDateTime(currentTime);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(System.currentTimeMillis()), pattern);
    }

    /**
     * 获取两个日期之间的天数差，不足一天为一天
     *
     * @param left
     * @param right
     * @return
     */
    public static int daysBetween(Calendar left, Calendar right) {
        // Counts whole 24-hour spans between the instants, truncated. It adds one when left is
        // closer to its next midnight than right is. Example: 22:00 to 08:00 the next day is 10
        // hours, giving 0. But left is 2 hours from midnight and right is 16, so the result is 1.
        // Left exactly at 00:00 has 0 remaining, so 00:00 to 23:00 the same day also gives 1.
        final long leftMille = left.getTimeInMillis();
        final long rightMille = right.getTimeInMillis();
        boolean addOne = nextMidnightMillis(left) - leftMille < nextMidnightMillis(right) - rightMille;
        return (int) ((rightMille - leftMille) / DateUtils.DAY_IN_MILLIS) + (addOne ? 1 : 0);
    }

    /**
     * Equals 86,400,000 ms, which fits in an int. The division in daysBetween promotes it to long.
     */
    private static final int DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 以默认格式化显示一个时间的月初
     *
     * @param date
     * @return
     */
    public static String formatDefault(Date date) {
        // The result is the first moment of the month containing date, not date itself.
        return formatMonthStart(date, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatMonthStart(Date date, String format) {
        Calendar cal = newCalendar();
        cal.setTime(date);
        // Moves to day 1 at 00:00:00.000 of the month containing date.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return formatCalendarLocale(cal, format);
    }

    /**
     * 以默认格式化显示一个时间的月末
     *
     * @param date
     * @return
     */
    public static String formatMonthEndDefault(Date date) {
        return formatMonthEnd(date, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatMonthEnd(Date date, String format) {
        Calendar cal = newCalendar();
        cal.setTime(date);
        cal.set(Calendar.DATE, 1);
        // roll changes only the day field and wraps within the month. Rolling back from day 1
        // therefore lands on the same month's last day, for example day 30 of a 30-day month,
        // without moving to the previous month.
        cal.roll(Calendar.DATE, -1);// 月末
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // The millisecond field is set to 59, so a pattern showing milliseconds prints 059.
        cal.set(Calendar.MILLISECOND, 59);
        return formatCalendarLocale(cal, format);
    }

    /**
     * 上月
     */
    public static String lastMonth() {
        Calendar cal = newCalendar();
        // add clamps the day when the previous month is shorter. From day 31, a preceding 30-day
        // month yields day 30. Only the date part is formatted.
        cal.add(Calendar.MONTH, -1);
        return formatCalendarLocale(cal, "yyyy-MM-dd");
    }

    public static long minutesBetween(String startTime, String endTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        java.util.Date begin = null;
        java.util.Date end = null;
        try {
            begin = formatter.parse(startTime);
            end = formatter.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either string failed to parse, its Date stays null and the method returns -1.
        if (begin != null && end != null) {
            // Milliseconds become seconds, then minutes, each truncated toward zero. 90 seconds
            // gives 1, and an end before the start gives a negative count.
            long between = (end.getTime() - begin.getTime()) / 1000;//除以1000是为了转换成秒
            long minute = between / 60;
            return minute;
        } else {
            return -1;
        }
    }

    //距离指定日期有多少秒
    public static long secondsUntil(String endTime) {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date endDate = formatter.parse(endTime);
            // Positive while endTime is ahead and negative once it has passed. A parse failure
            // returns 0, the same as an end time within a second of now.
            long between = (endDate.getTime() - curDate.getTime()) / 1000;//除以1000是为了转换成秒
            return between;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //距离指定日期（加上分钟偏移）有多少秒
    public static long secondsUntilOffset(String endTime, int minuteOffset) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        java.util.Date curDate = new java.util.Date();
        try {
            Date endDate = formatter.parse(endTime);
            // minuteOffset * 60 * 1000 is int arithmetic and stays exact only while the offset is
            // at most 35791 minutes either way. Example: an end 10 minutes ahead with offset 5
            // gives about 900 seconds.
            long between = (endDate.getTime() + minuteOffset * 60 * 1000 - curDate.getTime()) / 1000;//除以1000是为了转换成秒
            return between;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //两个日期相差多少秒
    public static long secondsBetween(String startTime, String endTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date startDate = formatter.parse(startTime);
            Date endDate = formatter.parse(endTime);
            // Negative when endTime precedes startTime. 0 when either string fails to parse.
            long between = (endDate.getTime() - startDate.getTime()) / 1000;//除以1000是为了转换成秒
            return between;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //获取格式化的倒计时
    public static String formatCountdown(String endTime) {
        // The long is narrowed to int and split into minutes and seconds. 125 seconds shows
        // "2:05", 45 shows "45" with no minute part, and an unparsable end time shows "0".
        int leftSecond = (int) secondsUntil(endTime);
        int minutes = leftSecond / 60;
        int seconds = leftSecond % 60;
        return minutes > 0 ? minutes + ":" + (seconds > 9 ? String.valueOf(seconds) : "0" + seconds) : String.valueOf(seconds);
    }

    /**
     * 判断两个日期是否是同一年
     *
     * @param left
     * @param right
     * @return
     */
    public static boolean sameYear(Calendar left, Calendar right) {
        // A null on either side gives false instead of throwing.
        return left != null && right != null && left.get(Calendar.YEAR) == right.get(Calendar.YEAR);
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Both Dates are placed in default-zone calendars. Year, then month, then day of month
        // must match, and each check short-circuits the next.
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return isSameDate;
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Same comparison as isSameDay, step for step. formatRelativeDay calls both.
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }

    /**
     * 格式化将分钟数量
     *
     * @param minutes
     * @return
     */
    public static String formatMinutesLong(long minutes) {
        // Zero and negative inputs both give "0分". Otherwise 125 gives "2时5分", 120 gives "2时0分"
        // and 45 gives "45分".
        if (minutes <= 0) {
            return "0分";
        }
        long hour = minutes / 60;
        minutes %= 60;
        return hour > 0 ? (hour + "时" + minutes + "分") : (minutes + "分");
    }

    /**
     * 格式化将分钟数量
     *
     * @param minutes
     * @return
     */
    public static String formatMinutesText(int minutes) {
        // Anything under 60, negatives included, is shown as minutes alone. Whole hours drop the
        // minute part: 120 gives "2小时", while 125 gives "2小时5分钟".
        if (minutes < 60) {
            return minutes + "分钟";
        }
        int hour = minutes / 60;
        minutes = minutes - hour * 60;
        if (minutes <= 0) {
            return hour + "小时";
        }
        return hour + "小时" + minutes + "分钟";
    }

    /**
     * 以默认格式解析一个时间
     *
     * @param timeStr
     * @return
     */

    public static Calendar parseDefaultCalendar(String timeStr) {
        return parseCalendar(timeStr, "yyyy/MM/dd HH:mm:ss");
    }

    public static Calendar parseCalendar(String timeStr, String pattern) {
        final Calendar cal = newCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());//注意使用默认的语言
        Date time = null;
        try {
            time = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // After a parse failure time is null, and Calendar.setTime reads its argument. So the
        // failure surfaces as a NullPointerException rather than a fallback value.
        cal.setTime(time);
        return cal;
    }

    public static Date parseDate(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);// 小写的mm表示的是分钟
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when the text does not match the pattern, so callers must check before use.
        return date;
    }

    public static String formatMonthDay(String orderTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Input must be dash-separated with seconds. Output keeps only month and day, and a
            // mismatch returns the input unchanged.
            Date date = formatter.parse(orderTime);
            SimpleDateFormat defaultSdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            return defaultSdf.format(date);
        } catch (ParseException ignored) {
        }
        return orderTime;
    }

    public static long parseTimeMillis(String timeStr) {
        return parseTimeMillisWithPattern(timeStr, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseTimeMillisWithPattern(String timeStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());//注意使用默认的语言
        long time = 0;
        try {
            // A ParseException leaves time at 0, the epoch instant.
            time = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将时间从原格式转换为目标格式，解析失败时原样返回
     *
     * @param timeStr
     * @return
     */
    public static String reformatDate(String timeStr, String fromPattern, String toPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern);
        try {
            // Both formatters take the default locale implicitly. Any ParseException returns the
            // original string.
            Date date = sdf.parse(timeStr);
            SimpleDateFormat defaultSdf = new SimpleDateFormat(toPattern);
            return defaultSdf.format(date);
        } catch (ParseException ignored) {
        }
        return timeStr;
    }

    // 当天零点，若已过零点则取次日零点
    public static long nextMidnightMillis(Calendar startCal) {
        // Cloning keeps the caller's calendar untouched. Example: 22:00 yields the following
        // 00:00. A time of exactly 00:00:00.000 is not earlier than itself, so it returns that
        // same instant.
        Calendar cal = (Calendar) startCal.clone();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.getTimeInMillis() < startCal.getTimeInMillis()) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTimeInMillis();
    }

    public static Boolean isSameDayText(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields such as month 13 or hour 25 instead of
        // rolling them over, so such text yields false.
        format.setLenient(false);
        try {
            Date date1 = format.parse(time1);//ParseException
            Date date2 = format.parse(time2);//ParseException
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);

            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            // Any exception, not only a parse error, ends here and produces false.
            e.printStackTrace();
        }
        return false;
    }

    public static String formatCalendarDefault(Calendar source) {
        return formatCalendar(source, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatCalendar(Calendar source, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(source.getTime());
    }

    public static String formatCalendarLocale(Calendar source, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(source.getTime());
    }

    /**
     * 获取相对日期的格式，今天显示为今日 08:00 明日显示为 明日 08:00 更久显示为 08月01日 08:00
     */
    public static String formatRelativeDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        Date curDate = calendar.getTime();
        // Tomorrow is now plus one calendar day, which crosses month and year ends correctly. Only
        // the date parts of these two instants are compared.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();
        if (isSameDay(date, curDate)) {
            // SimpleDateFormat treats only ASCII letters as pattern letters. The Chinese prefix
            // passes through literally, and only HH:mm is replaced.
            return formatDate(date, "今日 HH:mm");
        } else if (isSameDate(date, tomorrow)) {
            return formatDate(date, "明日 HH:mm");
        } else {
            return formatDate(date, "MM月dd日 HH:mm");
        }
    }

    /**
     * 格式化日期到 08月01日 08:33
     *
     * @param timeStr
     * @return
     */
    public static String formatMonthDayTime(String timeStr) {
        return formatMonthDayTime(timeStr, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatMonthDayTime(String timeStr, String fromPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern);
        try {
            Date date = sdf.parse(timeStr);
            SimpleDateFormat defaultSdf = new SimpleDateFormat("MM月dd日 HH:mm");
            return defaultSdf.format(date);
        } catch (ParseException ignored) {
        }
        return timeStr;
    }

    /**
     * 日期重新格式化
     *
     * @param timeStr     时间 String
     * @param fromPattern 原格式
     * @param toPattern   目标格式
     * @return
     */
    public static String reformatLocale(String timeStr, String fromPattern, String toPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern, Locale.getDefault());
        try {
            // Same as reformatDate, except both formatters are given the default locale
            // explicitly.
            Date date = sdf.parse(timeStr);
            SimpleDateFormat defaultSdf = new SimpleDateFormat(toPattern, Locale.getDefault());
            return defaultSdf.format(date);
        } catch (ParseException ignored) {
        }
        return timeStr;
    }

    public static String formatDateTime(Date currentTime) {
        // A fresh formatter per call means no SimpleDateFormat state is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String formatDate(Date currentTime, String pattern) {
        // A malformed pattern makes the constructor throw IllegalArgumentException, which is not
        // caught.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String formatRelativeDate(String dateStr, String pattern) {
        RyLog.e("日期：" + dateStr);
        // The input must use the slash pattern. The pattern argument only applies to dates other
        // than today and tomorrow.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = null;// 创建Date
        try {
            date = sdf.parse(dateStr);// 将字符串变为data类型
            Calendar curCal = Calendar.getInstance();// 当前时间
            curCal.setTime(new Date());
            Calendar temCal = Calendar.getInstance();// 临时Calendar
            temCal.setTime(date);
            // Tomorrow comes from a clone, so curCal keeps today's date for the isToday
            // comparison.
            Calendar tomorrowCal = (Calendar) curCal.clone();// 明天
            tomorrowCal.add(Calendar.DATE, 1);
            boolean isToday = temCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)
                    && temCal.get(Calendar.MONTH) == curCal.get(Calendar.MONTH)
                    && temCal.get(Calendar.DATE) == curCal.get(Calendar.DATE);
            boolean isTomorrow = temCal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR)
                    && temCal.get(Calendar.MONTH) == tomorrowCal.get(Calendar.MONTH)
                    && temCal.get(Calendar.DATE) == tomorrowCal.get(Calendar.DATE);
            if (isToday) {// 今天
                // Hour and minute are zero-padded by hand. 9:05 becomes "09:05", while values of
                // 10 and above print as they are.
                return "今天 " + (temCal.get(Calendar.HOUR_OF_DAY) >= 10 ? temCal.get(Calendar.HOUR_OF_DAY) : "0" + temCal.get(Calendar.HOUR_OF_DAY))
                        + ":" + (temCal.get(Calendar.MINUTE) >= 10 ? temCal.get(Calendar.MINUTE) : "0" + temCal.get(Calendar.MINUTE));
            } else if (isTomorrow) {
                return "明天 " + (temCal.get(Calendar.HOUR_OF_DAY) >= 10 ? temCal.get(Calendar.HOUR_OF_DAY) : "0" + temCal.get(Calendar.HOUR_OF_DAY))
                        + ":" + (temCal.get(Calendar.MINUTE) >= 10 ? temCal.get(Calendar.MINUTE) : "0" + temCal.get(Calendar.MINUTE));
            } else {// 其他日期
                SimpleDateFormat sdf2 = new SimpleDateFormat(pattern, Locale.getDefault());
                return sdf2.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException. Callers get this fixed error text rather than the
        // input.
        return "日期格式错误";
    }

    /**
     * 增加/减少天数
     *
     * @param source 原日期
     * @param days   天数
     * @return
     */
    public static Calendar addDays(Calendar source, int days) {
        // The argument is cloned, so it is never modified. Negative days move backward, and add
        // carries overflow into the month and year.
        Calendar temp = (Calendar) source.clone();
        temp.add(Calendar.DATE, days);
        return temp;
    }

    /**
     * 增加小时
     *
     * @param source
     * @param hour
     * @return
     */
    public static Calendar addHours(Calendar source, int hour) {
        Calendar temp = (Calendar) source.clone();
        // add carries into the date, so 23:30 plus 1 hour is 00:30 the next day.
        temp.add(Calendar.HOUR_OF_DAY, hour);
        return temp;
    }

    /**
     * 把现有的时间加上分钟数
     *
     * @param dataTime
     * @param minute
     * @return
     */
    public static String addMinutesToString(String dataTime, int minute) {
        // Parsing goes through parseCalendar, so unparsable text throws NullPointerException. The
        // result uses the same dash pattern as the input.
        Calendar temp = parseCalendar(dataTime, "yyyy-MM-dd HH:mm:ss");
        temp.add(Calendar.MINUTE, minute);//把分钟加上
        return formatCalendar(temp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 增加/减少分钟
     *
     * @param source 原日期
     * @param min    分钟
     * @return
     */
    public static Calendar addMinutes(Calendar source, int min) {
        Calendar temp = (Calendar) source.clone();
        // Negative min moves backward. subtractMinutes does the same with the sign flipped.
        temp.add(Calendar.MINUTE, min);
        return temp;
    }

    /**
     * 增加/减少月份
     *
     * @param source 原日期
     * @param month  月份
     * @return
     */
    public static Calendar addMonths(Calendar source, int month) {
        Calendar temp = (Calendar) source.clone();
        // add clamps to the target month's length. From day 31, landing in a 30-day month yields
        // day 30.
        temp.add(Calendar.MONTH, month);
        return temp;
    }

    /**
     * 增加/减少秒数
     *
     * @param source 原日期
     * @param sec    秒
     * @return
     */
    public static Calendar addSeconds(Calendar source, int sec) {
        Calendar temp = (Calendar) source.clone();
        temp.add(Calendar.SECOND, sec);
        return temp;
    }

    /**
     * 增加/减少年份
     *
     * @param source 原日期
     * @param year   年
     * @return
     */
    public static Calendar addYears(Calendar source, int year) {
        Calendar temp = (Calendar) source.clone();
        // From a leap day, landing in a non-leap year clamps to the last day of February.
        temp.add(Calendar.YEAR, year);
        return temp;
    }

    /**
     * 当前时间减去天数
     *
     * @param days int
     * @return Calendar
     */
    public static Calendar nowMinusDays(int days) {
        // The current time of day is kept. Only the date moves back.
        Calendar source = newCalendar();
        return subtractDays(source, days);
    }

    /**
     * 减少天数
     *
     * @param source 原日期
     * @param days   天数
     * @return
     */
    public static Calendar subtractDays(Calendar source, int days) {
        Calendar temp = (Calendar) source.clone();
        // days is negated, so a negative argument moves the date forward.
        temp.add(Calendar.DATE, -days);
        return temp;
    }

    /**
     * 减少分钟
     *
     * @param source 原日期
     * @param min    分钟
     * @return
     */
    public static Calendar subtractMinutes(Calendar source, int min) {
        Calendar temp = (Calendar) source.clone();
        temp.add(Calendar.MINUTE, -min);
        return temp;
    }

    /**
     * 获取 monthCount 个月以前的今天
     *
     * @param monthCount
     * @return
     */
    public static Calendar monthsAgo(int monthCount) {
        Calendar temp = newCalendar();
        // Same time of day monthCount months back, with the day clamped when the earlier month is
        // shorter.
        temp.add(Calendar.MONTH, -monthCount);
        return temp;
    }

    /**
     * 减少年份
     *
     * @param source 原日期
     * @param year   年
     * @return
     */
    public static Calendar subtractYears(Calendar source, int year) {
        Calendar temp = (Calendar) source.clone();
        temp.add(Calendar.YEAR, -year);
        return temp;
    }

    public static Calendar newCalendar() {
        // Each call returns a new Calendar at the current instant in the default time zone and
        // locale. The helpers built on it never share an instance.
        return Calendar.getInstance();
    }

    /**
     * 格式化 分钟表示成时钟形式 如 12:03
     */
    public static String formatMinutesClock(int value) {
        // Hours are not wrapped at 24. 125 gives "02:05" and 1500 gives "25:00".
        int hour = value / 60;
        int minute = value % 60;
        return (hour > 9 ? String.valueOf(hour) : "0" + hour) + ":" + (minute > 9 ? String.valueOf(minute) : "0" + minute);
    }

    /**
     * 距离指定时间的剩余时间，格式化为时钟形式
     * 如 12:30
     */
    public static String formatDurationClock(String endTime) {
        // Remaining seconds are shown as minutes and seconds only, never hours. 125 gives "02:05",
        // 3700 gives "61:40", and an unparsable end time gives "00:00".
        int leftSecond = (int) secondsUntil(endTime);
        int minutes = leftSecond / 60;
        int seconds = leftSecond % 60;
        return (minutes > 9 ? String.valueOf(minutes) : "0" + minutes) + ":" + (seconds > 9 ? String.valueOf(seconds) : "0" + seconds);
    }
}
