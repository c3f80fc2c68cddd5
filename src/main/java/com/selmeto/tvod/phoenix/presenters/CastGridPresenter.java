/*
 * Deprecated row presenter that shows one cast member per row. It inflates a cast card, then fills
 * it from a CastDetailsItem: the member's image through Glide with a placeholder on failure, plus
 * the name and cast-type text. The context captured when a view holder is created is reused for
 * image loading at bind time.
 */
package com.selmeto.tvod.phoenix.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.phoenix.R;

@Deprecated
public class CastGridPresenter extends RowPresenter {
    /**
     * Captured in createRowViewHolder and used by Glide in onBindRowViewHolder, so a holder must
     * be created before any bind.
     */
    private Context mContext;

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phoenix_item_explore_cast, parent, false);
        return new RowPresenter.ViewHolder(view);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        View view = holder.view;
        CastDetailsItem castDetailsItem = (CastDetailsItem) item;

        ImageView imageView = view.findViewById(R.id.poster_image_view);
        TextView castNameTextView = view.findViewById(R.id.cast_name);
        TextView castTypeTextView = view.findViewById(R.id.cast_type);

        // getCastImageDetails() and getCastTypeDetails() are dereferenced without checks, so both
        // must be present on every item.
        Glide.with(mContext)
                .load(castDetailsItem.getCastImageDetails().getFileUrl())
                .error(R.drawable.cast_placeholder)
                .into(imageView);

        castNameTextView.setText(castDetailsItem.getCastName());
        castTypeTextView.setText(castDetailsItem.getCastTypeDetails().getCastTypeName());
    }
}
