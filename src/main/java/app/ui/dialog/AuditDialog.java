/*
 * Shows a centred audit dialog that cannot be cancelled by back or an outside tap, where the user
 * picks pass or reject and types a remark. The constructor measures the screen, inflates the
 * layout and wires the close, radio and confirm handlers. It then calls applyWindowLayout, which
 * needs screenWidth already set. Confirm hands the trimmed remark and a result code to the
 * registered AuditListener, then dismisses. The overridden dismiss clears the remark and re-checks
 * pass, so each display starts from the same form.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.mvp.listener.ClickListener;

public class AuditDialog extends Dialog {
    /**
     * Called at most once per confirm click, and before the dialog dismisses and resets its
     * fields.
     */
    public interface AuditListener{
        /**
         * 审核结果回调
         * @param content 审核备注
         * @param result 1 审核通过 2 审核拒绝
         */
        void onAuditResult(String content, int result);
    }

    public Context context;
    /**
     * Display size in pixels, measured once in the constructor; if no window was available both
     * stay 0.
     */
    public int screenWidth;
    public int screenHeight;

    /** UI **/
    public EditText contentEdit;

    /** Listener **/
    public AuditListener resultListener;

    public AuditDialog(Context context) {
        super(context, R.style.ry_dialog_style);
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window, dm keeps its default zero sizes.
        if(!NullPointUtils.isEmpty(getWindow())){
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ry_dialog_audit);

        findViewById(R.id.ry_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });

        contentEdit = findViewById(R.id.ry_edt_content);

        // Switching between pass and reject clears the remark, so text typed for one outcome is
        // not carried over to the other.
        RadioGroup auditGroup = findViewById(R.id.ry_rg_audit);
        auditGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                contentEdit.setText("");
            }
        });

        findViewById(R.id.ry_btn_confirm).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // With no listener set, confirm still closes the dialog.
                if(!NullPointUtils.isEmpty(resultListener)){
                    // Pass checked gives 1; any other state gives 2, including reject checked or
                    // no button checked.
                    int result = ((RadioButton)findViewById(R.id.ry_rb_pass)).isChecked() ? 1 : 2;
                    resultListener.onAuditResult(contentEdit.getText().toString().trim(), result);
                }
                dismiss();
            }
        });
        // Runs last because the width it sets is derived from screenWidth, measured above.
        applyWindowLayout();
    }

    public void setResultListener(AuditListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 展示对话框
     */
    public void display(){
        // Re-showing an open dialog goes through dismiss first, which also resets the remark and
        // selection.
        if(isShowing()){
            dismiss();
        }
        show();
    }

    @Override
    public void dismiss() {
        // Re-checking pass may fire the radio group listener, which clears the remark text again.
        super.dismiss();
        contentEdit.setText("");
        ((RadioButton) findViewById(R.id.ry_rb_pass)).setChecked(true);
    }

    /**
     * 配置窗口布局
     */
    public final void applyWindowLayout(){
        Window window = getWindow();
        if(!NullPointUtils.isEmpty(window)){
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, 1080 px wide gives a window width of 864 px.
            params.width = (int)(screenWidth * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 1.0f;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.ry_dialog_center_anim);
        }
        // Only the close icon or confirm can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
