/*
 * Holds start and end calendar fields plus millisecond timestamps for a program slot, and formats
 * only the start and end hours and minutes as a 12-hour time range.
 */
package com.selmeto.tvod.common.model

@Deprecated("Not Being Used")
data class ProgramDateTime(
    var startYear: Int=0,
    var startMonth: Int=0,
    var startDay: Int=0,
    var startHour: Int=0,
    var startMinute: Int=0,
    var startSecond: Int=0,
    var endYear: Int=0,
    var endMonth: Int=0,
    var endDay: Int=0,
    var endHour: Int=0,
    var endMinute: Int=0,
    var endSecond: Int=0,
    var startTimeMillis: Long=0,
    var endTimeMillis: Long=0
) {

    /**
     * Builds "start - end" from startHour/startMinute and endHour/endMinute only; the year, month,
     * day, second and millisecond fields are never read.
     */
    fun toDisplayDate(): String {
        val dateStr = StringBuilder()
        // Hours 0 to 11 are AM: hour 0 prints as "12" and other hours are zero-padded, so 9:05
        // gives "09:05 AM".
        if (startHour < 12) {
            if (startHour == 0) {
                dateStr.append("12")
            } else {
                dateStr.append(startHour.toString().padStart(2, '0'))
            }
            dateStr.append(":")
                .append(startMinute.toString().padStart(2, '0'))
            dateStr.append(" AM")
        } else {
            // Hours 12 and up are PM: 12 stays 12 and other hours have 12 subtracted with no
            // padding, so 21:30 gives "9:30 PM".
            dateStr.append(if (startHour == 12) 12 else startHour - 12)
                .append(":")
                .append(startMinute.toString().padStart(2, '0'))
            dateStr.append(" PM")
        }
        dateStr.append(" - ")
        // The end time uses the same rules as the start, so endHour 0 with endMinute 0 gives
        // "12:00 AM".
        if (endHour < 12) {
            if (endHour == 0) {
                dateStr.append("12")
            } else {
                dateStr.append(endHour.toString().padStart(2, '0'))
            }
            dateStr.append(":")
                .append(endMinute.toString().padStart(2, '0'))
            dateStr.append(" AM")
        } else {
            dateStr.append(if (endHour == 12) 12 else endHour - 12)
                .append(":")
                .append(endMinute.toString().padStart(2, '0'))
            dateStr.append(" PM")
        }
        return dateStr.toString()
    }

}
