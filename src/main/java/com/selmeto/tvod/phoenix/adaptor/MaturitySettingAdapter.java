/*
 * Shows maturity ratings in a RecyclerView, marks the row at a position fixed when the adapter is
 * built with a checkmark icon and highlight, and reports taps to a MaturitySelectionListener. Each
 * holder looks up its four views once, and onBindViewHolder fills the name, sets the mark and
 * installs the click listener. A tap does not move the mark: the listener receives the tapped
 * rating, and the mark only changes if a new adapter is built with another position.
 */
package com.selmeto.tvod.phoenix.adaptor;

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
import com.selmeto.tvod.phoenix.R;

import java.util.List;

public class MaturitySettingAdapter extends RecyclerView.Adapter<MaturitySettingAdapter.MaturitySettingViewHolder> {

    private final List<MaturityRating> maturityRatings;
    private final MaturitySelectionListener listener;
    /**
     * Final, so the marked row cannot change for this adapter's lifetime; a value outside
     * 0..size-1 marks no row.
     */
    private final int selectedPosition;

    public MaturitySettingAdapter(List<MaturityRating> maturityRatings, int selectedPosition, MaturitySelectionListener listener) {
        this.maturityRatings = maturityRatings;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MaturitySettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_maturity_item, parent, false);
        return new MaturitySettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaturitySettingViewHolder holder, int position) {
        MaturityRating maturityRating = maturityRatings.get(position);
        holder.maturityRatingName.setText(maturityRating.getMaturityRatingName());
        // Both branches set visibility, because a recycled holder may still show the mark from
        // another position.
        if(position==selectedPosition){
            holder.selectedImgView.setVisibility(View.VISIBLE);
            holder.selectedRelative.setVisibility(View.VISIBLE);
        }else{
            holder.selectedImgView.setVisibility(View.GONE);
            holder.selectedRelative.setVisibility(View.GONE);
        }

        // Replaced on every bind so the lambda captures the rating now at this position, not one
        // from an earlier use of the holder.
        holder.parentFrame.setOnClickListener(view -> listener.onMaturityRatingSelected(maturityRating));
    }

    @Override
    public int getItemCount() {
        return maturityRatings.size();
    }

    public static class MaturitySettingViewHolder extends RecyclerView.ViewHolder {

        FrameLayout parentFrame;
        RelativeLayout selectedRelative;
        TextView maturityRatingName;
        ImageView selectedImgView;

        public MaturitySettingViewHolder(@NonNull View itemView) {
            super(itemView);
            parentFrame = itemView.findViewById(R.id.parent_frame);
            selectedRelative = itemView.findViewById(R.id.selectedRelative);
            maturityRatingName = itemView.findViewById(R.id.maturityText);
            selectedImgView = itemView.findViewById(R.id.selectedIcon);
        }
    }
}
