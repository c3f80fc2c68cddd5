/*
 * Builds the EPG grid as a vertical list of channel rows. Each row hosts a horizontal grid of that
 * channel's programs, backed by its own ProgramAdapter. The current time is held here and handed
 * to each ProgramAdapter at bind time. setCurrentTime swaps the time and rebinds all rows, which
 * builds fresh program adapters with the new value. The same listener is passed down to every
 * row's programs.
 */
package com.selmeto.tvod.common.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmeto.tvod.common.R
import com.selmeto.tvod.common.interfaces.EpgItemActionListener
import com.selmeto.tvod.common.model.EpgChannel

class ChannelRowAdapter(
    val channels: List<EpgChannel>,
    var currentTimeMills: Long? = null,
    @LayoutRes val rowLayoutResource: Int,
    @LayoutRes val programLayoutResource: Int,
    val listener: EpgItemActionListener?
) : RecyclerView.Adapter<ChannelRowAdapter.EpgRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgRowViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(rowLayoutResource, parent, false)
        return EpgRowViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpgRowViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps each row's grid, adapter and focus listener tied
        // to the row it was bound for, so another channel does not reuse them.
        holder.setIsRecyclable(false)
        val channel = channels[position]
        // A new adapter is built on every bind, carrying the row position and the time known at
        // that moment.
        val programAdapter =
            ProgramAdapter(
                channel,
                position,
                currentTimeMills,
                programLayoutResource,
                listener
            )
        holder.progGridView.adapter = programAdapter
        holder.progGridView.setHasFixedSize(true)
        holder.progGridView.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // When the grid itself takes focus, focus is passed to the active program. The view is
        // looked up by adapter position. If that position is not laid out, the
        // result is null and nothing is focused.
        holder.progGridView.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val activeProgView =
                        holder.progGridView.layoutManager?.findViewByPosition((holder.progGridView.adapter as ProgramAdapter).activeProgPos)
                    activeProgView?.requestFocus()
                }
            }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    fun setCurrentTime(currentTimeMills: Long) {
        this.currentTimeMills = currentTimeMills
        // A full refresh is used because each row's program adapter must be rebuilt to pick up the
        // new time.
        notifyDataSetChanged()
    }

    inner class EpgRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progGridView: HorizontalGridView = itemView.findViewById(R.id.progGridView)
    }
}
