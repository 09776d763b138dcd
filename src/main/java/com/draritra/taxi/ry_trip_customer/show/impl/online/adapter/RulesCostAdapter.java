/*
 * Two-level list of cost rules: RulesCostNode headers span the full row, and CostNode entries are
 * drawn by a details provider. BaseNodeAdapter picks a provider by the item type that getItemType
 * returns.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.online.rules.RulesCostNode;
import app.online.rules.RulesCostDetailsProvider;
import app.online.rules.RulesCostProvider;
import app.online.rules.CostNode;

import java.util.List;

public class RulesCostAdapter extends BaseNodeAdapter {
    public RulesCostAdapter() {
        super();
        addFullSpanNodeProvider(new RulesCostProvider());
        addNodeProvider(new RulesCostDetailsProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RulesCostNode) {
            // 0 and 1 must match the item types the two registered providers report, or a row
            // finds no provider.
            return 0;
        } else if (node instanceof CostNode) {
            return 1;
        }
        // Any other node type gets -1, which no provider here handles.
        return -1;
    }
}
