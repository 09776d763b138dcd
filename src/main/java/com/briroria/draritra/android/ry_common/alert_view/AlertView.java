/*
 * Builds the dialog once from a Builder's values: an empty title or message is hidden, the cancel
 * button comes first, and each button dismisses the dialog before calling the listener with its
 * position. For cancel text "No" and others {"Call", "Copy"}, the row holds No, Call, Copy,
 * reporting -1, 0 and 1.
 */
package com.briroria.draritra.android.ry_common.alert_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroria.ruyueuser.R;

/**
 * A dialog with a title, a message and a row of buttons: cancel first, then the others. Any
 * button closes it and is reported to the OnItemClickListener.
 */
public class AlertView {

    /** Alert: the buttons side by side in a dialog in the middle of the screen. */
    public enum Style {
        Alert
    }

    /**
     * Reported for the cancel button, apart from the 0-based indexes of the others.
     */
    private static final int CANCEL_POSITION = -1;

    private final Dialog dialog;

    private AlertView(Builder builder) {
        Context context = builder.context;
        View root = LayoutInflater.from(context).inflate(R.layout.ry_common_alert_view, null);
        setText(root.findViewById(R.id.ry_common_alert_title), builder.title);
        setText(root.findViewById(R.id.ry_common_alert_msg), builder.message);
        LinearLayout buttons = root.findViewById(R.id.ry_common_alert_buttons);
        // A null cancel text adds no cancel button; a null others array adds none of the rest.
        if (builder.cancelText != null) {
            addButton(buttons, builder.cancelText, R.color.ry_common_alert_cancel, CANCEL_POSITION, builder.listener);
        }
        if (builder.others != null) {
            for (int i = 0; i < builder.others.length; i++) {
                addButton(buttons, builder.others[i], R.color.ry_common_alert_others, i, builder.listener);
            }
        }
        // The click handlers read dialog only when pressed, after this assignment, so creating it
        // after the buttons works.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A transparent window background lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view and removes its space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void addButton(LinearLayout buttons, String text, int colorRes, int position, OnItemClickListener listener) {
        TextView button = new TextView(buttons.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(buttons.getResources().getColor(colorRes));
        button.setOnClickListener(v -> {
            // Dismissed before the listener runs, and the listener gets this AlertView as o.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(this, position);
            }
        });
        // Width 0 with weight 1 gives every button an equal share of the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String cancelText;
        private String[] others;
        private OnItemClickListener listener;

        /**
         * Needed: the layout is inflated from this context.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new AlertView from the builder's current values.
         */
        public AlertView build() {
            return new AlertView(this);
        }
    }
}
