/*
 * Lists maturity ratings in a RecyclerView, marking the rating at a position fixed at construction
 * and reporting taps to a listener. onCreateViewHolder inflates the row, and the holder looks up
 * its four views once. onBindViewHolder fills the name, toggles the selection marks and attaches a
 * click handler on each bind. The selected position is final, so moving the mark means building a
 * new adapter.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.output.MaturityRating;
import com.selmeto.tvod.common.interfaces.MaturitySelectionListener;
import com.selmeto.tvod.raiden.R;

import java.util.List;

public class MaturitySettingAdapter extends RecyclerView.Adapter<MaturitySettingAdapter.MaturitySettingViewHolder> {

    private final List<MaturityRating> maturityRatings;
    /**
     * Index into maturityRatings of the marked rating; a value outside 0..size-1, such as -1,
     * marks no row.
     */
    private final int selectedPos;
    private final MaturitySelectionListener listener;

    public MaturitySettingAdapter(List<MaturityRating> maturityRatings, int selectedPos, MaturitySelectionListener listener) {
        this.maturityRatings = maturityRatings;
        this.selectedPos = selectedPos;
        this.listener = listener;
    }

    @Override
    public MaturitySettingAdapter.MaturitySettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raiden_maturity_item, parent, false);
        return new MaturitySettingAdapter.MaturitySettingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MaturitySettingAdapter.MaturitySettingViewHolder holder, int position) {
        MaturityRating maturityRating = maturityRatings.get(position);

        String maturityRatingName = maturityRating.getMaturityRatingName();

        holder.maturityRatingName.setText(maturityRatingName);

        // Both branches set both views explicitly, because a recycled holder keeps whatever
        // visibility its previous position left.
        if (position == selectedPos) {
            holder.selectedImgView.setVisibility(View.VISIBLE);
            holder.selectedRelative.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImgView.setVisibility(View.GONE);
            holder.selectedRelative.setVisibility(View.GONE);
        }

        // The lambda captures this position's rating, so rebinding a recycled holder replaces the
        // handler and a tap reports the rating currently shown. The adapter itself never changes
        // selectedPos.
        holder.parentFrame.setOnClickListener(view -> listener.onMaturityRatingSelected(maturityRating));
    }

    @Override
    public int getItemCount() {
        return maturityRatings.size();
    }

    public static class MaturitySettingViewHolder extends RecyclerView.ViewHolder {
        FrameLayout parentFrame;
        TextView maturityRatingName;
        ImageView selectedImgView;
        RelativeLayout selectedRelative;

        public MaturitySettingViewHolder(@NonNull View itemView) {
            super(itemView);
            parentFrame = (FrameLayout) itemView.findViewById(R.id.parent_frame);
            selectedRelative = (RelativeLayout) itemView.findViewById(R.id.selectedRelative);
            maturityRatingName = (TextView) itemView.findViewById(R.id.maturityText);
            selectedImgView = (ImageView) itemView.findViewById(R.id.selectedIcon);
        }
    }
}
