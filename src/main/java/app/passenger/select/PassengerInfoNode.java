/*
 * Wraps one PassengerInfo as a leaf row under a passenger group, with a selected flag that both
 * the row checkbox and the group header's selected count read. Two nodes are equal when their
 * PassengerInfo objects are equal, which lets list lookups match a passenger regardless of which
 * node instance holds it.
 */
package app.passenger.select;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo;

import java.util.List;
import java.util.Objects;

/**
 * 乘车人 Node.
 */
public class PassengerInfoNode extends BaseNode {
    public PassengerInfo info;
    public boolean selected = false;

    public PassengerInfoNode(PassengerInfo info) {
        this.info = info;
    }

    public boolean isSelected() {
        return selected;
    }

    public PassengerInfo getInfo() {
        return info;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PassengerInfoNode.class != o.getClass()) return false;
        PassengerInfoNode that = (PassengerInfoNode) o;
        return Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return info != null ? info.hashCode() : 0;
    }
}
