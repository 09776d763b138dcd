/*
 * TagFlowLayout wraps each adapter view in a TagView frame whose checked flag becomes the
 * state_checked drawable state, and the tag view copies that state from its parent. selectedList
 * holds the checked positions. setAdapter and onChanged both clear selectedList and rebuild
 * through changeAdapter, which checks the positions in adapter.selectedPositions again. A click
 * runs toggle first and then the OnTagClickListener.
 */
package com.draritra.taxi.ry_trip_customer.show.common.flow_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import app.ui.dialog.flowlayout.FlowTagAdapter;

/**
 * A flow layout of tags built by a FlowTagAdapter. A tap checks or unchecks a tag, up to
 * maxSelectCount checked at once (-1: no limit); a disabled layout ignores taps.
 */
public class TagFlowLayout<T> extends FlowLayout implements FlowTagAdapter.OnDataChangedListener {

    /**
     * setAdapter must run before changeAdapter, because changeAdapter reads this field without a
     * null check.
     */
    public FlowTagAdapter<T> adapter;
    /**
     * Any negative value means no limit, because toggle tests maxSelectCount < 0. With 0, a tap
     * can never check a tag.
     */
    public int maxSelectCount = -1;
    /**
     * Holds child indexes, which equal item positions because changeAdapter adds one TagView per
     * item in order. LinkedHashSet keeps the order in which tags were checked and holds no
     * duplicates.
     */
    public Set<Integer> selectedList = new LinkedHashSet<>();
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public FlowTagAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowTagAdapter<T> adapter) {
        this.adapter = adapter;
        // Registers as the listener before rebuilding, so later data changes call onChanged.
        adapter.setOnDataChangedListener(this);
        selectedList.clear();
        changeAdapter();
    }

    /**
     * The positions of the checked tags, in the order they were checked.
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers can't change the internal set.
        return new LinkedHashSet<>(selectedList);
    }

    @Override
    public void onChanged() {
        // Old positions may point at different items now, so they are dropped and re-seeded from
        // adapter.selectedPositions.
        selectedList.clear();
        changeAdapter();
    }

    public void changeAdapter() {
        // Clearing first keeps child index i equal to item position i, which toggle relies on when
        // it calls getChildAt.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // Lets the tag pick up the wrapper's checked and selected states, so its selectors
            // react to toggling.
            tag.setDuplicateParentStateEnabled(true);
            // The tag's own size and margins move to the wrapper, so the flow layout measures the
            // wrapper as it would have measured the tag.
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tagView.setLayoutParams(lp);
            }
            // Inside the wrapper, the tag fills the whole frame.
            tag.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            addView(tagView);

            // Preselected positions are checked here without any test against maxSelectCount.
            if (adapter.selectedPositions.contains(i)) {
                tagView.setChecked(true);
                selectedList.add(i);
            }
            // An unclickable tag keeps any preselected check but gets no click listener, so taps
            // never toggle it.
            if (adapter.isUnclickable(i)) {
                tagView.setClickable(false);
                continue;
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) {
                        return;
                    }
                    // Toggling happens before the listener runs, so the listener sees the new
                    // checked state. Its boolean result is not used.
                    toggle(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * With a limit of 2 and {0, 3} checked, a tap on 5 does nothing and a tap on 3 unchecks it.
     * With a limit of 1 and {2} checked, a tap on 4 unchecks child 2 and leaves {4}.
     */
    public void toggle(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            // Set has no remove(int), so the int is boxed and removed by value, not by index.
            selectedList.remove(position);
        } else if (maxSelectCount == 1 && selectedList.size() == 1) {
            // A single choice moves to the tapped tag.
            Integer previous = selectedList.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selectedList.clear();
            tagView.setChecked(true);
            selectedList.add(position);
        } else if (maxSelectCount < 0 || selectedList.size() < maxSelectCount) {
            tagView.setChecked(true);
            selectedList.add(position);
        }
    }

    /**
     * Holds one tag; its checked state reaches the tag view through duplicateParentState.
     */
    public static class TagView extends FrameLayout implements Checkable {
        /**
         * The one extra state that onCreateDrawableState adds while the tag is checked.
         */
        public static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        public boolean checked;

        public TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // Asks for one spare slot so that mergeDrawableStates has room to append
            // state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Only a real change updates the state. setSelected also serves selectors keyed on
            // state_selected, and refreshDrawableState re-runs onCreateDrawableState.
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
