/*
 * Callbacks for focus and click on a program cell; both have empty default bodies, so implementers
 * override only what they need.
 */
package com.selmeto.tvod.common.interfaces

import com.selmeto.tvod.common.model.EpgChannel
import com.selmeto.tvod.common.model.EpgProgram

interface EpgItemActionListener {
    fun onItemSelected(rowPos: Int, epgChannel: EpgChannel, itemPos: Int, epgProgram: EpgProgram) {
    }

    fun onItemClicked(rowPos: Int, epgChannel: EpgChannel, itemPos: Int, epgProgram: EpgProgram) {
    }
}
