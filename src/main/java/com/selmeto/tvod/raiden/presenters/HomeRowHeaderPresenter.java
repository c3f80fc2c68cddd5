/*
 * Restyles the leanback row header each time a row is bound: after the base presenter sets the
 * title, its TextView gets a fixed 16sp size, a custom font and colour, no font padding, and equal
 * start and end margins of 104 passed through CommonUtils.convertDpToPixel.
 */
package com.selmeto.tvod.raiden.presenters;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.R;

public class HomeRowHeaderPresenter extends RowHeaderPresenter {

    public HomeRowHeaderPresenter() {
        super(R.layout.raiden_home_lb_row_header);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);

        TextView rowHeaderTextView = ((TextView) viewHolder.view.findViewById(R.id.row_header));
        rowHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rowHeaderTextView.setIncludeFontPadding(false);
        rowHeaderTextView.setTypeface(ResourcesCompat.getFont(viewHolder.view.getContext(), R.font.raiden_row_title));
        rowHeaderTextView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getContext().getResources(), R.color.raiden_white, null));
        // The cast requires the header TextView's parent in raiden_home_lb_row_header to be a
        // LinearLayout; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rowHeaderTextView.getLayoutParams();
        layoutParams.setMarginStart(CommonUtils.convertDpToPixel(viewHolder.view.getContext(), 104));
        layoutParams.setMarginEnd(CommonUtils.convertDpToPixel(viewHolder.view.getContext(), 104));
        // The params are reassigned so that the changed margins trigger a new layout pass.
        rowHeaderTextView.setLayoutParams(layoutParams);
    }
}
