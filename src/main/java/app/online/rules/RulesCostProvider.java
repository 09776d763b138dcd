/*
 * Binds a RulesCostNode as the vehicle model header row, view type 0, showing the model name and a
 * selected or unselected icon. A tap anywhere on the row is not handled locally but posts a
 * SelectRulesCostEvent with the node to the default EventBus, so the subscriber decides what
 * selection changes and the row redraws from the node's flag on the next bind.
 */
package app.online.rules;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostEvent;
import com.briroria.ruyueuser.R;
import org.greenrobot.eventbus.EventBus;

public class RulesCostProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ry_online_item_rules_cost;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RulesCostNode costNode = (RulesCostNode) data;
        if (costNode != null) {
            helper.setText(R.id.ry_tv_vehicle_model_name, costNode.getResponse().getVehicleModelName());
            helper.setImageResource(R.id.ry_iv_select, costNode.isSelected() ? R.drawable.ry_online_rule_cost_selected : R.drawable.ry_online_rule_cost_unselected);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        RulesCostNode costNode = (RulesCostNode) data;
        EventBus.getDefault().post(new SelectRulesCostEvent(costNode));
    }
}
