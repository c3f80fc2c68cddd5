package com.selmeto.tvod.common.model

/**
 * One scheduled program in the EPG, with its start and end time.
 */
data class EpgProgram(
    var scheduleItem: ScheduleItem? = null,
    var startYear: Int = 0,
    var startMonth: Int = 0,
    var startDay: Int = 0,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var startSecond: Int = 0,
    var endYear: Int = 0,
    var endMonth: Int = 0,
    var endDay: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
    var endSecond: Int = 0,
    var startTimeMillis: Long = 0,
    var endTimeMillis: Long = 0,
    var durationMillis: Long = 0,
    var durationMin: Int = 0,
    var displayTime: String? = null,
)
