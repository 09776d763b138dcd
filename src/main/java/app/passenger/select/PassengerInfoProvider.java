/*
 * Binds a PassengerInfoNode as a passenger row, view type 1, showing the name, the phone in
 * parentheses and a checkbox icon from the node's selected flag. A tap on the row posts a
 * SelectPassengerInfoEvent with the node and this provider's groupId to the default EventBus; the
 * flag and icon are left for the subscriber and the next bind to update.
 */
package app.passenger.select;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerInfoEvent;
import com.briroria.ruyueuser.R;
import org.greenrobot.eventbus.EventBus;

/**
 * 乘车人信息 Provider.
 */
public class PassengerInfoProvider extends BaseNodeProvider {
    /**
     * Passed unchanged into every event this provider posts.
     */
    public int groupId;
    public PassengerInfoProvider(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ry_internal_item_passenger_info;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        PassengerInfoNode node = (PassengerInfoNode) data;
        if (node == null) return;
        PassengerInfo passengerInfo = node.getInfo();
        helper.setText(R.id.ry_tv_name, passengerInfo.getName())
                .setText(R.id.ry_tv_phone, "(" + passengerInfo.getPhone() + ")")
                .setImageResource(R.id.ry_iv_select, node.isSelected() ? R.drawable.ry_internal_cb_passenger_checked : R.drawable.ry_internal_cb_passenger_uncheck);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        PassengerInfoNode node = (PassengerInfoNode) data;
        EventBus.getDefault().post(new SelectPassengerInfoEvent(node, groupId));
    }
}
