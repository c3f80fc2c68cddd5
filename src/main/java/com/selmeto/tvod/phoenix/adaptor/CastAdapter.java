/*
 * Lists cast members in a RecyclerView. Each row loads the photo through Glide, with a placeholder
 * as the error image, and shows the name. The cast type appears only when the adapter was built
 * with showCastType and the member has type details. A click passes the bound member to the
 * listener.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.phoenix.R;

import java.util.List;

/**
 * Row of cast members: photo and name, and on the explore page also the cast type. A click hands
 * the member to the listener.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    private final Context mContext;
    private final List<CastDetailsItem> castItems;
    private final boolean showCastType;
    private final CastClickListener listener;

    public interface CastClickListener {
        void onCastClicked(CastDetailsItem castDetailsItem);
    }

    /**
     * Defaults to hiding the cast type.
     */
    public CastAdapter(Context mContext, List<CastDetailsItem> castItems, CastClickListener listener) {
        this(mContext, castItems, false, listener);
    }

    public CastAdapter(Context mContext, List<CastDetailsItem> castItems, boolean showCastType, CastClickListener listener) {
        this.mContext = mContext;
        this.castItems = castItems;
        this.showCastType = showCastType;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_item_explore_cast, parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        CastDetailsItem castItem = castItems.get(position);
        // Members without image details load a null URL, and the placeholder is set as the error
        // image.
        Glide.with(mContext)
                .load(castItem.getCastImageDetails() != null ? castItem.getCastImageDetails().getFileUrl() : null)
                .error(R.drawable.cast_placeholder)
                .into(holder.posterImageView);
        holder.castName.setText(castItem.getCastName());
        // Both the adapter flag and the member's type details are needed; otherwise the type line
        // is hidden.
        if (showCastType && castItem.getCastTypeDetails() != null) {
            holder.castType.setText(castItem.getCastTypeDetails().getCastTypeName());
            holder.castType.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly, because a recycled row may still show the type of an earlier
            // member.
            holder.castType.setVisibility(View.GONE);
        }
        // Captures the member bound at this position for the click.
        holder.itemView.setOnClickListener(view -> listener.onCastClicked(castItem));
    }

    @Override
    public int getItemCount() {
        return castItems.size();
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        ImageView posterImageView;
        TextView castName;
        TextView castType;

        public CastViewHolder(@NonNull View view) {
            super(view);
            posterImageView = view.findViewById(R.id.poster_image_view);
            castName = view.findViewById(R.id.cast_name);
            castType = view.findViewById(R.id.cast_type);
        }
    }
}
