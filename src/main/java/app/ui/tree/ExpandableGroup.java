/*
 * Serializable group of checkable items with a title and an expanded flag that starts collapsed.
 * The item list is stored as passed in, without copying. Changes made through getData or to the
 * original list therefore show up in the group.
 */
package app.ui.tree;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpandableGroup implements Serializable {
    private String title;
    private ArrayList<CheckableItem> data;
    private boolean isExpanded = false;

    public ExpandableGroup(String title, ArrayList<CheckableItem> data) {
        this.title = title;
        this.data = data;
    }

    public ArrayList<CheckableItem> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setData(ArrayList<CheckableItem> data) {
        this.data = data;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
