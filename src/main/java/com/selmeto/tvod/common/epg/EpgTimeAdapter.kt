package com.selmeto.tvod.common.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.selmeto.tvod.common.CommonUtils
import com.selmeto.tvod.common.R

/**
 * The EPG time bar: one half-hour slot per item from 12:00 AM, each as wide as the programmes'
 * 30 minutes (5 dp per minute), so it lines up with the programme rows.
 */
class EpgTimeAdapter(@LayoutRes val itemLayoutResource: Int) :
    RecyclerView.Adapter<EpgTimeAdapter.EpgTimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgTimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutResource, parent, false)
        view.layoutParams.width = CommonUtils.convertDpToPixel(parent.context, SLOT_MINUTES * 5)
        return EpgTimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpgTimeViewHolder, position: Int) {
        val minutes = position * SLOT_MINUTES
        val hour = minutes / 60
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        holder.textView.text = String.format("%02d:%02d %s", hour12, minutes % 60, if (hour < 12) "AM" else "PM")
    }

    override fun getItemCount(): Int = 24 * 60 / SLOT_MINUTES

    inner class EpgTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    companion object {
        private const val SLOT_MINUTES = 30
    }
}
