/*
 * Shows a centred dialog for editing a name; it cannot be closed by back or an outside tap, only
 * by its cancel and ensure buttons. The constructor measures the screen, inflates the layout,
 * wires both buttons and then applies a window layout sized from the measured width. showWithText
 * fills the field and puts the cursor at the end before showing. Ensure dismisses first and then
 * passes the trimmed text to EditNameListener. dismiss is not overridden, so the field keeps its
 * text until the next showWithText overwrites it.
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

import androidx.annotation.NonNull;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.mvp.listener.ClickListener;

/**
 * @ClassName: EditNameDialog
 * @Description: 修改姓名对话框
 */
public class EditNameDialog extends Dialog {
    /**
     * Display size in pixels, measured once in the constructor; both stay 0 if no window existed
     * then.
     */
    public int screenWidth;
    public int screenHeight;

    public EditText nameEdit;
    public EditNameListener listener;

    public EditNameDialog(@NonNull Context context) {
        super(context, R.style.ry_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        if(!NullPointUtils.isEmpty(getWindow())){
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Must precede setContentView, because Android rejects feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ry_dialog_edit_name);

        nameEdit = findViewById(R.id.ry_edt_name);

        findViewById(R.id.ry_tv_cancel).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.ry_tv_ensure).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Dismissing first does not affect the field, so the listener still reads what the
                // user typed; an empty field yields "".
                dismiss();
                if(!NullPointUtils.isEmpty(listener)){
                    listener.onConfirm(nameEdit.getText().toString().trim());
                }
            }
        });
        applyWindowLayout();
    }

    public void setListener(EditNameListener listener) {
        this.listener = listener;
    }

    public interface EditNameListener{
        void onConfirm(String name);
    }

    /**
     * Calling this on an open dialog dismisses and re-shows it with the new text.
     */
    public void showWithText(String name){
        if(isShowing()){
            dismiss();
        }
        nameEdit.setText(name);
        // Moves the cursor to the end of the prefilled text, e.g. position 5 for "Alice".
        nameEdit.setSelection(nameEdit.getText().toString().length());
        show();
    }

    /**
     * 配置窗口布局
     */
    public final void applyWindowLayout(){
        Window window = getWindow();
        if(!NullPointUtils.isEmpty(window)){
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of screen width, e.g. 1080 px gives 864 px.
            params.width = (int)(screenWidth * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 1.0f;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.ry_dialog_center_anim);
        }
        // Back and outside taps are ignored, so only cancel or ensure closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
