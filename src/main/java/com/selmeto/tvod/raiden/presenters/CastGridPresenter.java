/*
 * Row presenter, marked deprecated, that shows one cast member per row: a photo loaded by Glide,
 * the member's name and the name of their cast type. Binding uses the context captured when a view
 * holder is created, so createRowViewHolder must run before onBindRowViewHolder.
 */
package com.selmeto.tvod.raiden.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.raiden.R;

@Deprecated
public class CastGridPresenter extends RowPresenter {

    /**
     * Set from the parent on each createRowViewHolder call and null before the first one.
     */
    private Context mContext;

    @Override
    protected ViewHolder createRowViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.raiden_item_explore_cast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindRowViewHolder(ViewHolder viewHolder, Object item) {
        View view = viewHolder.view;
        // The item must be a CastDetailsItem, and its image details and type details are read
        // directly.
        CastDetailsItem castDetailsItem = (CastDetailsItem) item;
        ImageView imageView = view.findViewById(R.id.poster_image_view);
        TextView castNameTextView = view.findViewById(R.id.cast_name);
        TextView castTypeTextView = view.findViewById(R.id.cast_type);

        // A failed photo load falls back to the cast placeholder drawable.
        Glide.with(mContext)
                .load(castDetailsItem.getCastImageDetails().getFileUrl())
                .error(R.drawable.cast_placeholder)
                .into(imageView);

        castNameTextView.setText(castDetailsItem.getCastName());
        castTypeTextView.setText(castDetailsItem.getCastTypeDetails().getCastTypeName());
    }
}
