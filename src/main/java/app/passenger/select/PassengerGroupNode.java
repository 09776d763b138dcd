/*
 * Holds one passenger group as an expandable node: the group info, its passenger child nodes, a
 * selected flag for the group checkbox and a visible flag that decides whether that checkbox is
 * shown. Equality follows the wrapped group info, so list lookups such as indexOf find a node by
 * its group rather than by instance.
 */
package app.passenger.select;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerGroupInfo;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 乘车人分组 Node.
 */
public class PassengerGroupNode extends BaseExpandNode {
    public boolean selected;
    public PassengerGroupInfo groupInfo;
    public List<BaseNode> children = new ArrayList<>();
    /**
     * Defaults to true, so a group's checkbox is shown unless a caller turns it off.
     */
    public boolean visible = true;

    public PassengerGroupNode(PassengerGroupInfo groupInfo, List<BaseNode> children) {
        this.groupInfo = groupInfo;
        if (!NullPointUtils.isEmpty(children)) {
            this.children.addAll(children);
        }
        // Each group starts collapsed, with its passengers hidden until its header is expanded.
        setExpanded(false);
    }

    public boolean isSelected() {
        return selected;
    }

    public PassengerGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PassengerGroupNode.class != o.getClass()) return false;
        PassengerGroupNode that = (PassengerGroupNode) o;
        return Objects.equals(groupInfo, that.groupInfo);
    }

    @Override
    public int hashCode() {
        return groupInfo != null ? groupInfo.hashCode() : 0;
    }

}
