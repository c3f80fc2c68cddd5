/*
 * Feeds a single-choice ListView with one row per label, in list order. The row at
 * selectedPosition is shown checked, and each row's id is its position.
 */
package com.selmeto.tvplayer.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The list of one option type (resolutions, audio or subtitle tracks) with the current one
 * checked.
 */
public class PlayerOptionsAdapter extends BaseAdapter {

    private final List<String> labels;
    /**
     * A value outside 0 to size-1, such as -1, leaves every row unchecked.
     */
    private final int selectedPosition;

    public PlayerOptionsAdapter(List<String> labels, int selectedPosition) {
        this.labels = labels;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, or else inflates the platform single-choice
        // row, whose root is a CheckedTextView. setChecked runs on every call because a reused row
        // may still carry the check from its previous position.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(labels.get(position));
        view.setChecked(position == selectedPosition);
        return view;
    }
}
