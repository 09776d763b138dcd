/*
 * Shows a bottom sheet listing people; tapping a row starts a phone call to that person through
 * DisplayUtils.callPhone. The constructor inflates the layout and wires the close icon. It binds
 * the given list to a PassengerAdapter and registers a row-click handler that reads from that same
 * list. It then applies a full-width bottom layout that back or an outside tap can dismiss.
 * Because the adapter labels row 0 as the dispatcher and every later row as a passenger, callers
 * must put the dispatcher first in the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter;
import com.briroria.ruyueuser.R;

import app.link.DisplayUtils;
import app.mvp.listener.ClickListener;

import java.util.List;

/**
 * @ClassName: PassengerDialog
 * @Description: 乘客信息显示
 * 注意：
 * 此对话框内显示包括调度员在内的所有乘客信息，注意调整其列表位置
 */
public class PassengerDialog extends Dialog {
    /**
     * Kept for the adapter's label strings and for starting the phone call.
     */
    public Context context;

    public PassengerDialog(Context context, List<PassengerInfo> passengers) {
        super(context, R.style.ry_dialog_style);
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        if(!NullPointUtils.isEmpty(getWindow())){
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // Must precede setContentView, because Android rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ry_dialog_task_info_passengers);

        findViewById(R.id.ry_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });

        RecyclerView passengerList = findViewById(R.id.ry_rv_passenger);
        // Vertical list of the given people, one row each.
        passengerList.setLayoutManager(new RyLinearLayoutManager(context));
        PassengerAdapter adapter = new PassengerAdapter(passengers);
        // The handler closes over the same list the adapter shows, so the clicked position indexes
        // directly into it.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onPassengerClick(passengers, quickAdapter, itemView, position));
        passengerList.setAdapter(adapter);
        applyWindowLayout();
    }

    /**
     * 处理乘客点击事件（拨打乘客电话）
     * @param data
     * @param adapter
     * @param view
     * @param p
     */
    private void onPassengerClick(List<PassengerInfo> data, BaseQuickAdapter adapter, View view, int p){
        // Position p selects the person, e.g. p = 0 calls the dispatcher's number.
        DisplayUtils.callPhone(context, data.get(p).getPhone());
    }

    /**
     * Re-showing an open sheet dismisses it first, then shows it again.
     */
    public void display(){
        if(isShowing()){
            dismiss();
        }
        show();
    }

    /**
     * 配置窗口布局
     */
    public final void applyWindowLayout(){
        Window window = getWindow();
        if(!NullPointUtils.isEmpty(window)){
            WindowManager.LayoutParams params = window.getAttributes();
            // Spans the full width and sits at the bottom, using the bottom slide animation style.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 1.0f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.ry_dialog_bottom_anim);
        }
        // Unlike the input dialogs, back or an outside tap closes this sheet.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * An inner, non-static class, so it can reach the dialog's context for label strings.
     */
    public class PassengerAdapter extends RyBaseAdapter<PassengerInfo, BaseViewHolder> {

        public PassengerAdapter(@Nullable List<PassengerInfo> data) {
            super(R.layout.ry_internal_item_task_info_passengers, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PassengerInfo item) {
            // The label depends only on layout position, not on the item: position 0 gets the
            // dispatcher hint, positions 1, 2, … get the passenger label.
            if(helper.getLayoutPosition() == 0){
                helper.setText(R.id.ry_tv_name_hint, PassengerDialog.this.context.getString(R.string.ry_internal_tv_dispatcher_hint));
            }else{
                helper.setText(R.id.ry_tv_name_hint, PassengerDialog.this.context.getString(R.string.ry_internal_tv_passenger));
            }
            helper.setText(R.id.ry_tv_name, item.getName());
        }
    }
}
