package app.link;

import android.content.Context;
import android.text.TextUtils;

import com.briroria.draritra.android.ry_common.alert_view.AlertView;
import com.briroria.draritra.android.ry_common.alert_view.OnItemClickListener;
import com.briroria.ruyueuser.R;

/**
 * 提示弹窗
 */
public class DialogUtils {

    /**
     * 确认框
     *
     * @param title         标题
     * @param message       信息
     * @param cancelLabel   取消
     * @param confirmLabel  确认
     * @param context
     * @param itemClickCall
     */
    public static void showConfirmDialog(String title, String message, String cancelLabel, String confirmLabel, Context context, OnItemClickListener itemClickCall) {
        if (TextUtils.isEmpty(cancelLabel)) {
            cancelLabel = context.getString(R.string.ry_dialog_cancel_hint);
        }
        if (TextUtils.isEmpty(confirmLabel)) {
            confirmLabel = context.getString(R.string.ry_dialog_ensure_hint);
        }
        new AlertView.Builder()
                .setContext(context)
                .setStyle(AlertView.Style.Alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelText(cancelLabel)
                .setOthers(new String[]{confirmLabel})
                .setOnItemClickListener(itemClickCall)
                .build()
                .show();
    }

    /**
     * 默认提示框
     *
     * @param title   标题
     * @param message 信息
     * @param context
     * @param agree   是被点击
     */
    public static void showDefaultDialog(String title, String message, Context context, OnItemClickListener agree) {
        showDialog(title, message, context, context.getString(R.string.ry_dialog_ensure_hint), agree);
    }

    /**
     * 指定确认弹窗
     *
     * @param title        标题
     * @param message      信息
     * @param context
     * @param confirmLabel 按钮文本
     * @param agree        点击
     */
    public static void showDialog(String title, String message, Context context, String confirmLabel, OnItemClickListener agree) {
        new AlertView.Builder()
                .setContext(context)
                .setStyle(AlertView.Style.Alert)
                .setTitle(title)
                .setMessage(message)
                .setOthers(new String[]{confirmLabel})
                .setOnItemClickListener(agree)
                .build()
                .show();
    }
}
