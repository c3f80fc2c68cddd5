/*
 * Lays out one channel's programs as a horizontal row of cells whose widths scale with each
 * program's duration, and highlights the program airing at the given time. onCreateViewHolder
 * inflates the caller's layout, onBindViewHolder fills, sizes and marks each cell and records
 * activeProgPos, and getActiveProgram reads that index, so it only reflects cells already bound.
 * Focus and clicks go to the listener together with the channel's row position.
 */
package com.selmeto.tvod.common.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmeto.tvod.common.CommonUtils
import com.selmeto.tvod.common.R
import com.selmeto.tvod.common.interfaces.EpgItemActionListener
import com.selmeto.tvod.common.model.EpgChannel
import com.selmeto.tvod.common.model.EpgProgram

class ProgramAdapter(
    val epgChannel: EpgChannel,
    val channelRowPos: Int,
    val currentTimeMills: Long? = null,
    val itemLayoutResource: Int,
    val listener: EpgItemActionListener?
) : RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder>() {

    /**
     * Throws NullPointerException at construction if the channel has no program list; an empty
     * list just gives zero items.
     */
    val programs: List<EpgProgram> = epgChannel.programs!!
    /**
     * Stays 0 until a bound cell covers currentTimeMills, so with no match getActiveProgram
     * returns the first program.
     */
    var activeProgPos = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgramViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutResource, parent, false)
        return ProgramViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ProgramViewHolder,
        position: Int
    ) {
        // Keeps this holder out of the recycled pool, so its width and activated state are not
        // reused for another program.
        holder.setIsRecyclable(false)
        val program = programs[position]
        val scheduleItem = program.scheduleItem!!
        holder.tvProgramName.text = scheduleItem.title
        holder.tvTime.text = program.displayTime
        // Width is proportional to the program's duration (5dp per minute)
        val frameLayoutParams =
            holder.containerFrame.layoutParams as FrameLayout.LayoutParams
        // For example, a 30-minute program gets 150dp, converted to pixels for the device's
        // density.
        frameLayoutParams.width =
            CommonUtils.convertDpToPixel(holder.itemView.context, program.durationMin * 5)
        holder.containerFrame.layoutParams = frameLayoutParams

        // Mark the program airing at the current time as active
        currentTimeMills?.let {
            // Both bounds are strict, so a time exactly at a boundary between two programs
            // activates neither cell.
            if (currentTimeMills > program.startTimeMillis && currentTimeMills < program.endTimeMillis) {
                holder.itemView.isActivated = true
                // Set during binding, so the value depends on which positions have been bound so
                // far.
                activeProgPos = position
            } else
                holder.itemView.isActivated = false
        }

        holder.parentFrame.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Runs only when focus is gained, not lost; position is the one captured when this
                // cell was bound.
                listener?.onItemSelected(channelRowPos, epgChannel, position, program)
            }
        }
        holder.parentFrame.setOnClickListener {
            listener?.onItemClicked(channelRowPos, epgChannel, position, program)
        }
    }

    override fun getItemCount(): Int {
        return programs.size
    }

    fun getActiveProgram(): EpgProgram {
        // Throws IndexOutOfBoundsException when the channel has no programs.
        return programs[activeProgPos]
    }

    inner class ProgramViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentFrame: FrameLayout = itemView.findViewById(R.id.parentFrame)
        val containerFrame: FrameLayout = itemView.findViewById(R.id.containerFrame)
        val tvProgramName: TextView = itemView.findViewById(R.id.tvProgramName)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    }
}
