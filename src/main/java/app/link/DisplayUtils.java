/*
 * Static helpers for pages. They convert between dp, sp and px using the display metrics and read
 * the status bar height. They also open the dialer, the browser and the clipboard, check and mask
 * phone numbers, and format numbers to two decimals. BigDecimal does the rounding and the sums.
 */
package app.link;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Screen sizes in pixels, phone and link actions, and the number and text formats that pages
 * show.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns zero when the platform has no such dimension resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 13812345678 -> 138****5678; shorter text is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Longer text keeps its first three and last four characters, so a 12-character number
        // loses its middle five.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * "张三,李四" -> "张三、李四".
     */
    public static String formatPassengers(String passengers) {
        if (TextUtils.isEmpty(passengers)) {
            return "";
        }
        return passengers.replace(",", "、");
    }

    /**
     * Kilometres with two decimals: 12.3456 -> "12.35".
     */
    public static String formatKilometers(Number kilometers) {
        return new DecimalFormat("0.00").format(kilometers.doubleValue());
    }

    /**
     * A number given as text, with two decimals: "1.5" -> "1.50"; text that is no number is kept.
     */
    public static String keepTwoDecimal2string(String number) {
        try {
            // A null input makes parseDouble throw NullPointerException, so null comes back as
            // null.
            return formatKilometers(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /**
     * Kilometres rounded to two decimals: 12.3456 -> 12.35.
     */
    public static float formatDistance(Number kilometers) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds half
        // up to 2.68 rather than using the binary value just below it.
        return BigDecimal.valueOf(kilometers.doubleValue()).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    public static double doubleAdd(double a, double b) {
        // The sum is exact in decimal: 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double doubleSub(double a, double b) {
        // The difference is exact too: 1.1 - 1.0 gives 0.1 rather than 0.10000000000000009.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
