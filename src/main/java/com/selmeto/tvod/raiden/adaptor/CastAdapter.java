/*
 * Binds a list of cast members into rows inflated from one layout, loading each photo with Glide
 * and showing a placeholder drawable when that load fails. The list, the explore flag and the
 * listener are fixed at construction and never replaced. onBindViewHolder reads the item at its
 * position, fills the holder's three views and sets a click handler that passes that same item to
 * the listener. The cast type text is set on every row but is visible only when the explore flag
 * is true.
 */
package com.selmeto.tvod.raiden.adaptor;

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
import com.selmeto.tvod.raiden.R;

import java.util.List;

/**
 * Cast row: photo, name and, on the explore page, the cast type. A click hands the cast member to
 * the listener.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {
    private final Context mContext;
    private final List<CastDetailsItem> castList;
    private final boolean isExploreMore;
    private final CastClickListener listener;

    /**
     * Delegates with isExploreMore false, so rows from this constructor keep the cast type hidden.
     */
    public CastAdapter(Context mContext, List<CastDetailsItem> castList, CastClickListener listener) {
        this(mContext, castList, false, listener);
    }

    public CastAdapter(Context mContext, List<CastDetailsItem> castList, boolean isExploreMore, CastClickListener listener) {
        this.mContext = mContext;
        this.castList = castList;
        this.isExploreMore = isExploreMore;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        return new CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raiden_item_explore_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastViewHolder holder, int position) {
        CastDetailsItem castDetailsItem = castList.get(position);
        // Glide is started from the adapter's context, not the row's; if the URL fails to load,
        // the error drawable is shown instead.
        Glide.with(mContext)
                .load(castDetailsItem.getCastImageDetails().getFileUrl())
                .error(R.drawable.cast_placeholder)
                .into(holder.posterImageView);
        holder.castName.setText(castDetailsItem.getCastName());
        holder.castType.setText(castDetailsItem.getCastTypeDetails().getCastTypeName());
        // Visibility is set on every bind because holders are reused across positions; GONE also
        // removes the view's space from the row.
        holder.castType.setVisibility(isExploreMore ? View.VISIBLE : View.GONE);
        // The lambda captures the item read at bind time, and each rebind replaces the listener,
        // so a reused row reports its new item.
        holder.itemView.setOnClickListener(view -> listener.onCastClicked(castDetailsItem));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the owner must call a notify method after changing it
        // for the count and rows to follow.
        return castList.size();
    }

    public interface CastClickListener {
        void onCastClicked(CastDetailsItem castDetailsItem);
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImageView;
        TextView castName;
        TextView castType;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when an id is missing from the row layout, and binding
            // would then fail on that field.
            posterImageView = itemView.findViewById(R.id.poster_image_view);
            castName = itemView.findViewById(R.id.cast_name);
            castType = itemView.findViewById(R.id.cast_type);
        }
    }
}
