/*
 * Stand-in for AndroidPicker's ModalDialog (com.github.gzuliyujiang.dialog, gzu-liyujiang/
 * AndroidPicker), which Maven Central does not serve: a plain dialog with a header of cancel,
 * title and ok over the picker's body, built from Android's own widgets.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog implements View.OnClickListener {
    protected final Activity activity;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout header = new LinearLayout(activity);
        cancelView = headerText("取消", 0);
        titleView = headerText("", 1);
        okView = headerText("确定", 0);
        header.addView(cancelView);
        header.addView(titleView);
        header.addView(okView);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(createBodyView());
        setContentView(root);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    private TextView headerText(String text, float weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    protected abstract View createBodyView();

    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Cancel only dismisses here, while AndroidPicker's ModalDialog first calls an abstract
     * onCancel(), which this stub does not declare.
     */
    @Override
    public void onClick(View v) {
        if (v == okView) {
            onOk();
        }
        dismiss();
    }

    public final TextView getCancelView() {
        return cancelView;
    }
}
