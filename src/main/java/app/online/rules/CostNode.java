/*
 * Wraps one Cost as a leaf row of the multi-level cost list, with a selected flag that the row
 * provider reads to draw its checkbox. Two nodes are equal when their Cost objects are equal, so
 * list lookups match by the wrapped Cost and not by node instance.
 */
package app.online.rules;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.Cost;

import java.util.List;
import java.util.Objects;

/**
 * 多级列表，子级 Node
 */
public class CostNode  extends BaseNode {
    public Cost cost;
    public boolean selected = false;

    public CostNode(Cost cost){
        this.cost = cost;
    }


    public Cost getCost() {
        return cost;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CostNode.class != obj.getClass()) return false;
        CostNode costNode = (CostNode) obj;
        return Objects.equals(cost, costNode.cost);
    }

    @Override
    public int hashCode() {
        return cost != null ? cost.hashCode() : 0;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
