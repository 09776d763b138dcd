/*
 * Shows a bottom sheet of text options; tapping one reports its position to ItemClickListener and
 * closes the sheet. The constructor scans the labels to decide whether to hide the separate cancel
 * button. It then removes one exact "null" entry, binds what remains to SelectorAdapter, and
 * finally calls applyBottomLayout. That call reads the adapter's item count, so the adapter must
 * exist first. With six or more options the sheet is fixed at 40% of screen height; with fewer it
 * wraps its content.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;

/**
 * @ClassName: SelectorDialog
 * @Description: 【选项】对话框
 */
public class SelectorDialog extends Dialog {
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public int screenWidth;
    public int screenHeight;

    // 选项列表
    public RecyclerView optionList;
    /**
     * Assigned before applyBottomLayout, which sizes the window from its item count.
     */
    public final SelectorAdapter adapter;

    // 选项点击
    public ItemClickListener itemClickListener;

    /**
     * 构型方法
     * @param context
     * @param data
     */
    public SelectorDialog(Context context, ArrayList<String> data){
        // Sets the dialog style; a title-less window is requested below, before content is set.
        super(context, R.style.ry_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        if(!NullPointUtils.isEmpty(getWindow())){
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ry_dialog_selector);

        AppCompatButton cancel = findViewById(R.id.ry_select_dialog_cancel);
        cancel.setOnClickListener(this::onCancelClick);

        // If any label contains "取消" or "null", the list itself is treated as holding the cancel
        // choice and the button is hidden; e.g. ["拍照", "取消"] hides it, and tapping "取消" reports
        // position 1.
        if(!NullPointUtils.isEmpty(data)){
            for(String label : data){
                if(label.contains("取消") || label.contains("null")){
                    cancel.setVisibility(View.GONE);
                }
            }
        }

        // ArrayList.remove(Object) drops only the first element exactly equal to "null" and
        // changes the caller's list. Later positions shift, e.g. ["a", "null", "b"] reports "b" as
        // 1.
        data.remove("null");
        optionList = findViewById(R.id.ry_rv_option);
        optionList.setLayoutManager(new RyLinearLayoutManager(context));
        adapter = new SelectorAdapter(data);
        // Listener positions refer to the list after the removal above.
        adapter.setOnItemClickListener(this::onOptionClick);
        optionList.setAdapter(adapter);

        applyBottomLayout();
    }

    /**
     * 取消按钮点击
     * @param view
     */
    private void onCancelClick(View view){
        dismiss();
    }

    /**
     * 选项点击（这里会包括“取消按钮”的点击事件，注意区分Position）
     * @param adapter
     * @param view
     * @param position
     */
    private void onOptionClick(BaseQuickAdapter adapter, View view, int position){
        // A missing listener is skipped, but the sheet still closes after any option tap.
        if(!NullPointUtils.isEmpty(itemClickListener)){
            itemClickListener.onItemClick(position);
        }
        dismiss();
    }

    /**
     * 展示对话框
     */
    public void display(){
        // Re-showing an open sheet dismisses it first, then shows it again.
        if(isShowing()){
            dismiss();
        }
        show();
    }

    /**
     * 配置窗口布局
     */
    public final void applyBottomLayout(){
        Window window = getWindow();
        if(!NullPointUtils.isEmpty(window)){
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 根据数据长度动态调整显示高度，如果超过一定长度，固定窗口高度，否则窗口高度自适应
            if(adapter.getItemCount() >= 6){
                params.height = (int)(screenHeight * 0.4);
            }else{
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            params.alpha = 1.0f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.ry_dialog_bottom_anim);
        }
        // Back or an outside tap closes the sheet without notifying the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    //-------------------- Getter/Setter --------------------//
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //-------------------- Subclass --------------------//
    /**
     * 选项的Adapter
     */
    public static class SelectorAdapter extends RyBaseAdapter<String, BaseViewHolder> {

        public SelectorAdapter(@Nullable ArrayList<String> data) {
            super(R.layout.ry_dialog_selector_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.ry_tv_option, item);
            // With 3 items, only position 2 hides its line; passing false makes the line visible
            // again on recycled rows.
            helper.setGone(R.id.ry_line, helper.getLayoutPosition() == getItemCount() - 1);
        }
    }
}
