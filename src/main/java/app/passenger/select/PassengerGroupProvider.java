/*
 * Binds a PassengerGroupNode as the group header row, view type 0, and handles taps on it. The
 * header text counts the selected passenger children, and the group checkbox is shown and wired to
 * post a SelectPassengerGroupEvent only while the node is visible. Tapping the header keeps at
 * most one group expanded and records which one in expandedPosition.
 */
package app.passenger.select;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerGroupInfo;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerGroupEvent;
import com.briroria.ruyueuser.R;
import app.mvp.listener.ClickListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 乘车人分组 Provider.
 */
public class PassengerGroupProvider extends BaseNodeProvider {
    /**
     * Passed unchanged into every SelectPassengerGroupEvent this provider posts.
     */
    public int groupId;
    public PassengerGroupProvider(int groupId) {
        this.groupId = groupId;
    }
    /**
     * Adapter index of the expanded group header, or -1 when none is expanded.
     */
    public int expandedPosition = -1;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ry_internal_item_passenger_group;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        PassengerGroupNode groupNode = (PassengerGroupNode) data;
        if (groupNode == null) return;
        PassengerGroupInfo groupInfo = groupNode.getGroupInfo();
        int selectedCount = 0;
        if (groupNode.getChildNode() != null) {
            for (BaseNode node : groupNode.getChildNode()) {
                // Every child is cast to PassengerInfoNode, so a group may hold only passenger
                // rows.
                if (((PassengerInfoNode) node).isSelected()) {
                    selectedCount++;
                }

            }
        }
        // For example, 2 of 5 passengers selected in a group named A shows "A(2/5)".
        helper.setText(R.id.ry_tv_group_name, groupInfo.getGroupName() + "(" + selectedCount + "/" + groupNode.getChildNode().size() + ")").setImageResource(R.id.ry_iv_expand_status, groupNode.isExpanded() ? R.drawable.ry_internal_ic_expanded : R.drawable.ry_internal_ic_unexpanded);
        helper.setImageResource(R.id.ry_iv_select, groupNode.isSelected() ? R.drawable.ry_internal_cb_passenger_checked : R.drawable.ry_internal_cb_passenger_uncheck);
        if (groupNode.isVisible()) {
            helper.getView(R.id.ry_iv_select).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    EventBus.getDefault().post(new SelectPassengerGroupEvent(groupNode, groupId));
                }
            });
        }
        helper.setVisible(R.id.ry_iv_select, groupNode.isVisible());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() != null) {
            //只展开一个分组
            if (((PassengerGroupNode) data).isExpanded()) {
                getAdapter().collapse(position);
                expandedPosition = -1;
            } else {
                getAdapter().expandAndCollapseOther(position);
                // The index is looked up again by equality because collapsing another group above
                // this one removes rows and shifts positions.
                expandedPosition = getAdapter().getData().indexOf(data);
            }
        }
    }
}
