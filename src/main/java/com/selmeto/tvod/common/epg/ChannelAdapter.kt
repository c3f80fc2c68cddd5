/*
 * Binds a list of EPG channels to rows that show either the channel logo, loaded with Glide, or
 * the channel name when there is no usable logo. A null logo string and an empty one both fall
 * back to the name.
 */
package com.selmeto.tvod.common.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selmeto.tvod.common.R
import com.selmeto.tvod.common.model.EpgChannel

class ChannelAdapter(
    val channels: List<EpgChannel>,
    @LayoutRes val itemLayoutResource: Int
) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(itemLayoutResource, parent, false)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        channels[position].channelLogo?.let {
            if (it.isNotEmpty()) {
                // Holders are reused, so the name left by a previous channel is cleared when a
                // logo takes its place.
                holder.tvChannelName.text = ""
                Glide
                    .with(holder.itemView.context)
                    .load(it)
                    .into(holder.ivLogo)
            } else {
                // Clearing drops any load or image left from a previous channel bound to this
                // holder before the name is shown. The name is null if contentItem is null.
                Glide.with(holder.itemView.context).clear(holder.ivLogo)
                holder.tvChannelName.text = channels[position].contentItem?.contentName
            }
        } ?: run {
            Glide.with(holder.itemView.context).clear(holder.ivLogo)
            holder.tvChannelName.text = channels[position].contentItem?.contentName
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
        val tvChannelName: TextView = view.findViewById(R.id.tvChannelName)
    }
}
