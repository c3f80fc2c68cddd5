/*
 * Row header presenter that inflates phoenix_home_lb_row_header. After the base class binds the
 * header text, it restyles the text at 16sp in the row title font and white, with 104dp start and
 * end margins.
 */
package com.selmeto.tvod.phoenix.presenters;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.R;

public class HomeRowHeaderPresenter extends RowHeaderPresenter {
    public HomeRowHeaderPresenter() {
        super(R.layout.phoenix_home_lb_row_header);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        // The base bind runs first so the header title is already set; the styling is then
        // reapplied on every bind.
        super.onBindViewHolder(holder, item);
        TextView textView = (TextView) holder.view.findViewById(R.id.row_header);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setIncludeFontPadding(false);
        textView.setTypeface(ResourcesCompat.getFont(holder.view.getContext(), R.font.phoenix_row_title));
        textView.setTextColor(ResourcesCompat.getColor(holder.view.getContext().getResources(), R.color.phoenix_white, null));

        // The cast requires row_header to sit directly inside a LinearLayout. Start and end
        // margins flip sides in right-to-left layouts.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.setMarginStart(CommonUtils.convertDpToPixel(holder.view.getContext(), 104));
        lp.setMarginEnd(CommonUtils.convertDpToPixel(holder.view.getContext(), 104));
        textView.setLayoutParams(lp);
    }
}
