/*
 * Groups the cost rows of one vehicle model under an expandable header node that wraps a
 * RulesCostResponse and carries its own selected flag. Its children are the rows the node adapter
 * shows beneath the header, and equality follows the wrapped response.
 */
package app.online.rules;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RulesCostResponse;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 车型费用分组 Node.
 */
public class RulesCostNode extends BaseExpandNode {
    public boolean selected;
    public RulesCostResponse response;
    /**
     * Starts empty so getChildNode never returns null, even when the constructor adds nothing.
     */
    public List<BaseNode> children = new ArrayList<>();

    public RulesCostNode(RulesCostResponse response, List<BaseNode> children) {
        this.response = response;
        if (!NullPointUtils.isEmpty(children)) {
            // Copies the given references into this node's own list, so later changes to the
            // caller's list do not alter the group.
            this.children.addAll(children);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public RulesCostResponse getResponse() {
        return response;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || RulesCostNode.class != obj.getClass()) return false;
        RulesCostNode that = (RulesCostNode) obj;
        return Objects.equals(response, that.response);
    }

    @Override
    public int hashCode() {
        return response != null ? response.hashCode() : 0;
    }
}
