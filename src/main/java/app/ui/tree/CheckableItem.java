/*
 * Serializable list entry with a mutable title and a checked flag that stays false until setCheck
 * changes it.
 */
package app.ui.tree;

import java.io.Serializable;

public class CheckableItem implements Serializable {
    private String title;
    private boolean isCheck;

    public CheckableItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
