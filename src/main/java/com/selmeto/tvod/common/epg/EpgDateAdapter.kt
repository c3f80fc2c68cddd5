/*
 * Shows EPG dates as weekday names in the default locale, with the first entry replaced by the
 * translated word for today, and tracks which date is active. A click makes a date active and
 * reports it through EpgDateListener. Gaining focus only reports the position and leaves the
 * active date unchanged.
 */
package com.selmeto.tvod.common.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.selmeto.tvod.common.LanguagePreference
import com.selmeto.tvod.common.R
import com.selmeto.tvod.common.model.EpgDate

import java.text.SimpleDateFormat
import java.util.Locale

class EpgDateAdapter(
    val dates: List<EpgDate>,
    @LayoutRes val itemLayoutResource: Int,
    val listener: EpgDateListener
) : RecyclerView.Adapter<EpgDateAdapter.EpgDateViewHolder>() {
    private val dateDisplayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    /**
     * Starts at 0, so the first date is activated before any click.
     */
    var activePos = 0
    var languagePreference: LanguagePreference? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgDateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(itemLayoutResource, parent, false)
        // Fetched once, when the first holder is created, so it is already set when a bind needs
        // the Today label.
        if (languagePreference == null) {
            languagePreference = LanguagePreference.getInstance(parent.context)
        }
        return EpgDateViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpgDateViewHolder, position: Int) {
        val date = dates[position]
        val displayDate = dateDisplayFormat.format(date.epochDate)
        holder.textViewDate.text = displayDate
        if (position == 0) {
            val todayText = languagePreference?.getTranslatedText("Today")
            holder.textViewDate.text = todayText
        }
        if (position == activePos) {
            holder.itemView.isActivated = true
        } else {
            holder.itemView.isActivated = false
        }

        // The position is captured at bind time; setActiveDatePos triggers the rebinds that
        // refresh the activated state.
        holder.itemView.setOnClickListener {
            setActiveDatePos(position)
            listener.onDateItemClicked(position, date)
        }

        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                listener.onDateItemSelected(position)
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    fun setActiveDatePos(position: Int) {
        // Both the old and the new positions are rebound, so isActivated moves between them: going
        // from 2 to 5 deactivates item 2 and activates item 5.
        val old = activePos
        notifyItemChanged(old)
        activePos = position
        notifyItemChanged(activePos)
    }

    inner class EpgDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewDate: TextView = view.findViewById(R.id.textViewDate)
    }

    interface EpgDateListener {
        fun onDateItemClicked(position: Int, epgDate: EpgDate)
        fun onDateItemSelected(position: Int)
    }
}
