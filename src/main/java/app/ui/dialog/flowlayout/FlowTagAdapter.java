/*
 * Holds the items plus two position sets, checked and untappable, that a layout reads; each set
 * replacement calls notifyDataChanged so the single registered listener can redraw.
 */
package app.ui.dialog.flowlayout;

import android.view.View;

import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the tag views of a TagFlowLayout from a list, with the positions checked at start and
 * those that take no taps.
 */
public abstract class FlowTagAdapter<T> {
    public List<T> datas;
    public Set<Integer> selectedPositions = new HashSet<>();
    public Set<Integer> unclickablePositions = new HashSet<>();
    public OnDataChangedListener onDataChangedListener;

    public FlowTagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0; a given list is kept as is, not
        // copied.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the whole set; null leaves it empty.
     */
    public void setSelectedList(Set<Integer> positions) {
        selectedPositions.clear();
        if (positions != null) {
            selectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    /**
     * Duplicate positions collapse into one; a null array throws NullPointerException.
     */
    public void setUnclickablePositions(int[] positions) {
        unclickablePositions.clear();
        for (int position : positions) {
            unclickablePositions.add(position);
        }
        notifyDataChanged();
    }

    public boolean isUnclickable(int position) {
        return unclickablePositions.contains(position);
    }

    /**
     * Changing datas directly notifies no one, so this must be called afterwards; without a
     * listener it does nothing.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
