/*
 * Builds an electronic program guide for the channels of the live category and reports progress to
 * registered listeners on the main thread. A run starts in initiate on a single background thread,
 * then runs as a chain of callbacks: a one-item query reads the total channel count, a second
 * query fetches that many channels, channels without epg data are dropped, and each remaining
 * channel's EPG JSON is downloaded one at a time with OkHttp. Each channel's schedule is split
 * into per-day program lists stored by content UUID, with index 0 for today. The shared instance
 * keeps its results: dataAvailable makes later initiate calls replay the callbacks, and loading
 * blocks a second run while one is in progress.
 */
package com.selmeto.tvod.common.epg

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.Gson
import com.selmeto.tvapi.SDKUtils
import com.selmeto.tvapi.controller.ContentListByCategory
import com.selmeto.tvapi.data.ContentDetailsItem
import com.selmeto.tvapi.input.ContentListByCategoryInput
import com.selmeto.tvapi.output.ContentListOutput
import com.selmeto.tvod.common.CommonUtils
import com.selmeto.tvod.common.FeatureHandler
import com.selmeto.tvod.common.PreferenceManager
import com.selmeto.tvod.common.model.ChannelItem
import com.selmeto.tvod.common.model.EpgChannel
import com.selmeto.tvod.common.model.EpgDate
import com.selmeto.tvod.common.model.EpgProgram
import com.selmeto.tvod.common.model.EpgResponse
import com.selmeto.tvod.common.network.DefaultOkHttpClient

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlin.math.roundToInt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class EpgHandler private constructor(val mContext: Context) {

    companion object {

        private const val TAG = "EpgHandler"
        /**
         * Created once by getInstance and kept; only the context of the first call is stored, and
         * later contexts are ignored.
         */
        private var instance: EpgHandler? = null

        @JvmStatic
        fun getInstance(mContext: Context): EpgHandler {
            if (instance == null) {
                instance = EpgHandler(mContext)
            }
            return instance!!
        }
    }

    /**
     * Only the first step, getChannelContentCount, is submitted here; every later step runs in the
     * callback of the step before it.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val preferenceManager: PreferenceManager?
    private val channelContentQueryPayload: String
    /**
     * One Calendar reused by prepareEpgPrograms to parse each program's start and end in turn, so
     * those fields must be read before the next setTime.
     */
    private val calendar: Calendar
    /**
     * Filled by the one-item count query and used as the limit of the full channel query; it stays
     * 0 if the count query fails.
     */
    private var totalChannelContentCount: Int = 0

    /**
     * Set only when the last channel's programs are stored; it is never cleared, so later runs are
     * not started.
     */
    private var dataAvailable = false

    /**
     * Cleared by both completion and propagateError, so a failed run can be retried with initiate.
     */
    @Volatile
    private var loading = false

    val epgChannels: MutableList<EpgChannel> = mutableListOf()

    // Content UUID -> one program list per day, starting from the current day
    val channelWiseDateProgramMap: MutableMap<String, MutableList<MutableList<EpgProgram>>> =
        mutableMapOf()

    /**
     * Index into epgChannels of the channel whose EPG is being fetched; it is reset to 0 at the
     * start and at the end of each run.
     */
    private var channelCounter: Int = 0
    private val listeners: MutableList<ActionListener> = mutableListOf()

    /**
     * Parses schedule times such as a 14-digit year-to-second string, in the device's default time
     * zone.
     */
    private val programDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

    private val programDateDisplayFormat =
        SimpleDateFormat("dd MMM yy hh:mm a", Locale.getDefault())

    /**
     * Every listener callback is posted through this handler, so listeners always run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        preferenceManager = PreferenceManager.getInstance(mContext)
        channelContentQueryPayload =
            SDKUtils.getQueryOutputPayload(mContext, "Live_ChannelList")
        calendar = Calendar.getInstance()
    }

    /**
     * If a run is in progress, nothing is done; a listener added meanwhile is called when that run
     * finishes.
     */
    fun initiate() {
        if (dataAvailable) {
            Log.d(TAG, "initiate: Data Available")
            mainHandler.post {
                // Data has already been prepared once, just send the callbacks
                for (l in listeners) {
                    l.onChannelsPrepared()
                    l.onProgramsPrepared()
                }
            }
        } else if (!loading) {
            loading = true
            executor.execute { this.getChannelContentCount() }
        }
    }

    private fun getChannelContentCount() {
        Log.d(TAG, "getChannelContents: $channelContentQueryPayload")
        // Asks only for the total count and uuids, because this query only needs the count and
        // fetches a single item.
        val payload = "{page_info {total_count} content_list {content_uuid}}"

        val liveCategoryUuid = FeatureHandler.liveCategoryUuid
        if (liveCategoryUuid.isNullOrEmpty()) {
            propagateError("Live Category UUID is empty")
            return
        }

        val lInput = ContentListByCategoryInput()
        lInput.contentCategoryUUID = FeatureHandler.liveCategoryUuid
        // One item is enough to read page_info.total_count, which gives the size of the whole
        // category.
        lInput.limit = 1

        val contentListByCategory = ContentListByCategory(preferenceManager?.accessToken,
            lInput,
            payload,
            object : ContentListByCategory.ContentListByCategoryListener {
                override fun onContentListByCategoryPostExecuted(
                    contentListOutput: ContentListOutput?,
                    message: String?,
                ) {
                    // A failed or empty response leaves the count unchanged, and the full fetch
                    // below still runs with the old value.
                    if (contentListOutput != null && contentListOutput.code == 200) {
                        val contentList =
                            contentListOutput.data.contentData.contentList
                        if (contentList.isNotEmpty()) {
                            totalChannelContentCount =
                                contentListOutput.data.contentData.pageInfo.totalCount
                            Log.d(TAG,
                                "getChannelContents: $totalChannelContentCount")
                        }
                    }
                    getChannelContents()
                }
            })
        contentListByCategory.execute()
    }

    private fun getChannelContents() {
        val lInput = ContentListByCategoryInput()
        lInput.contentCategoryUUID = FeatureHandler.liveCategoryUuid
        // Requests every channel in one page, using the count from the previous query.
        lInput.limit = totalChannelContentCount

        val contentListByCategory = ContentListByCategory(preferenceManager?.accessToken,
            lInput,
            channelContentQueryPayload,
            object : ContentListByCategory.ContentListByCategoryListener {
                override fun onContentListByCategoryPostExecuted(
                    contentListOutput: ContentListOutput?,
                    message: String?,
                ) {
                    var errorInFetching = true
                    if (contentListOutput != null && contentListOutput.code == 200) {
                        val contentList =
                            contentListOutput.data.contentData.contentList
                        // Both a failed response and an empty list end the run with an error, so
                        // at least one content is needed to go on.
                        if (contentList.isNotEmpty()) {
                            errorInFetching = false
                            prepareChannels(contentListOutput.data.contentData.contentList)
                        }
                    }

                    if (errorInFetching) {
                        propagateError("Error in getting channel contents")
                    }
                }
            })
        contentListByCategory.execute()
    }

    private fun fetchNextEpgData() {
        val okHttpClient = DefaultOkHttpClient.getOkHttpClient()
        // Reached when no content had epg data; the run ends with an error and no programs
        // callback.
        if (epgChannels.isEmpty()) {
            propagateError("No channels with epg data")
            return
        }
        // Channels are fetched one after another: the next request is only made from
        // prepareEpgPrograms once this one is stored.
        val channelItem = epgChannels[channelCounter]
        val epgUrl = channelItem.epgUrl.toString()
        val request = Request.Builder()
            .url(epgUrl)
            .build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "fetchEpgData: ", e)
                // A failed request stops the whole run; channels not yet fetched get no entry in
                // channelWiseDateProgramMap.
                propagateError("Error in getting epg data. Reason: IOException ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val channelResponse =
                        Gson().fromJson(response.body?.string(), EpgResponse::class.java)
                    // Only the first channel of the response is used; a missing one is passed as
                    // null and stored as an empty day list.
                    prepareEpgPrograms(channelItem, channelResponse.channelData?.channels?.firstOrNull())
                } else {
                    response.close()
                    propagateError("Error in getting epg data")
                }
            }
        })
    }

    private fun prepareChannels(contentList: List<ContentDetailsItem>) {
        // A run after a failed one starts over, so its channels are not listed twice.
        epgChannels.clear()
        channelCounter = 0
        for (content in contentList) {
            // Contents without epg data get no EpgChannel, so they never appear in the guide or in
            // the fetch loop.
            if(content.epgData == null) {
                continue
            }
            val channelItem = EpgChannel()
            channelItem.contentUUID = content.contentUUID
            channelItem.contentItem = content
            channelItem.channelLogo = CommonUtils.parseImageUrl(content.posterDetails.tvAppsPoster)
            channelItem.epgUrl = content.epgData.epgUrlJson
            epgChannels.add(channelItem)
        }
        // Listeners get the channel list before any program data, so the channel column can be
        // drawn while EPG downloads continue.
        mainHandler.post {
            for (l in listeners) {
                l.onChannelsPrepared()
            }
        }

        fetchNextEpgData()
    }

    private fun prepareEpgPrograms(epgChannel: EpgChannel, channelItem: ChannelItem?) {
        // Accepted range: from just before today's midnight up to seven days later
        val todayStartDateTimeCal = Calendar.getInstance()
        todayStartDateTimeCal[Calendar.HOUR_OF_DAY] = 0
        todayStartDateTimeCal[Calendar.MINUTE] = 0
        todayStartDateTimeCal[Calendar.SECOND] = 0
        // One second before midnight, so a program starting exactly at 00:00:00 today is not
        // excluded by before().
        todayStartDateTimeCal.add(Calendar.SECOND, -1)
        val startDate = todayStartDateTimeCal.time

        // The window ends at 23:59:59 six days after today, giving seven days: today through
        // today+6, the same days as getDays.
        todayStartDateTimeCal.add(Calendar.DATE, 7)
        val endDate = todayStartDateTimeCal.time

        // Walks forward one day at a time from today, keeping the current time of day; its day of
        // month marks which list programs currently go into.
        val iterator = Calendar.getInstance()
        val currentVisitedDate = iterator[Calendar.DATE]

        val dateWiseProgList: MutableList<MutableList<EpgProgram>> = mutableListOf()
        var programs = mutableListOf<EpgProgram>()
        channelItem?.scheduleItems?.let {
            for (scheduleItem in it) {
                val iterDate = iterator[Calendar.DATE]
                var epgProgram = EpgProgram(scheduleItem)
                val progStartDateTime = scheduleItem!!.startDateTime!!
                val progEndDateTime = scheduleItem.endDateTime!!

                val progStartDate: Date = programDateFormat.parse(progStartDateTime)!!
                calendar.setTime(progStartDate)
                val dayOfStartDate = calendar[Calendar.DATE]
                val progStartDateCal = calendar.time
                // Programs starting outside the seven-day window are skipped and take no day slot.
                if(progStartDateCal.before(startDate) || progStartDateCal.after(endDate)) {
                    continue
                }


                epgProgram.startYear = calendar[Calendar.YEAR]
                epgProgram.startMonth = calendar[Calendar.MONTH] + 1
                epgProgram.startDay = calendar[Calendar.DATE]
                epgProgram.startHour = calendar[Calendar.HOUR_OF_DAY]
                epgProgram.startMinute = calendar[Calendar.MINUTE]
                epgProgram.startSecond = calendar[Calendar.SECOND]
                epgProgram.startTimeMillis = calendar.timeInMillis

                val progEndDate: Date = programDateFormat.parse(progEndDateTime)!!
                calendar.setTime(progEndDate)
                epgProgram.endYear = calendar[Calendar.YEAR]
                epgProgram.endMonth = calendar[Calendar.MONTH] + 1
                epgProgram.endDay = calendar[Calendar.DATE]
                epgProgram.endHour = calendar[Calendar.HOUR_OF_DAY]
                epgProgram.endMinute = calendar[Calendar.MINUTE]
                epgProgram.endSecond = calendar[Calendar.SECOND]
                epgProgram.endTimeMillis = calendar.timeInMillis

                epgProgram.durationMillis = epgProgram.endTimeMillis - epgProgram.startTimeMillis
                // Rounded to the nearest minute: 90,000 ms gives 1.5 and becomes 2, while 29,999
                // ms gives 0.
                epgProgram.durationMin =
                    (epgProgram.durationMillis.toDouble() / 60000.0).roundToInt()

                epgProgram.displayTime = toDisplayDate(epgProgram)

                // A new day starts a new program list
                if (dayOfStartDate != iterDate) {
                    // Example: with the iterator on today and a program at 01:00 on today+2,
                    // today's list is closed, then an empty list for today+1, and the program goes
                    // into the new list for today+2. Empty days keep their slot, so list index
                    // equals day offset from today.
                    while (iterator[Calendar.DATE] != dayOfStartDate &&
                        iterator.time.before(progStartDateCal)) {
                        dateWiseProgList.add(programs)
                        programs = mutableListOf()
                        iterator.add(Calendar.DATE, 1)
                    }
                    programs.add(epgProgram)
                } else {
                    programs.add(epgProgram)
                }
            }
            // Closes the list of the last day that had programs; days after it get no list, so the
            // outer list can have fewer than seven entries.
            dateWiseProgList.add(programs)
            channelWiseDateProgramMap[epgChannel.contentUUID.toString()] =
                dateWiseProgList // This is the list containing as many epg program list as the number of days ,starting from the current date/day
        } ?: apply {
            // A channel without schedule items still gets an entry, holding no day lists at all.
            channelWiseDateProgramMap[epgChannel.contentUUID.toString()] =
                dateWiseProgList // This is the list containing as many epg program list as the number of days ,starting from the current date/day
        }
        // With three channels, counters 0 and 1 fetch the next channel, and counter 2 ends the
        // run.
        if (channelCounter < epgChannels.size - 1) {
            channelCounter++
            fetchNextEpgData()
        } else {
            channelCounter = 0
            dataAvailable = true
            loading = false

            mainHandler.post {
                for (l in listeners) {
                    l.onProgramsPrepared()
                }
            }
        }
    }

    /**
     * Builds "hh:mm AM - hh:mm PM" from the stored hours and minutes: hour 0 with minute 5 gives
     * "12:05 AM", 12 gives "12:xx PM", and 13:30 gives "01:30 PM".
     */
    private fun toDisplayDate(epgProgram: EpgProgram): String {
        val displayDateString = StringBuilder()
        if (epgProgram.startHour < 12) {
            if (epgProgram.startHour == 0) {
                displayDateString.append("12")
            } else {
                displayDateString.append(epgProgram.startHour.toString().padStart(2, '0'))
            }
            displayDateString.append(":").append(epgProgram.startMinute.toString().padStart(2, '0'))
                .append(" AM")
        } else if (epgProgram.startHour == 12) {
            displayDateString.append("12").append(":")
                .append(epgProgram.startMinute.toString().padStart(2, '0'))
            displayDateString.append(" PM")
        } else {
            // Hours 13 to 23 become 1 to 11, padded to two digits.
            displayDateString.append((epgProgram.startHour - 12).toString()
                .padStart(2, '0')).append(":")
                .append(epgProgram.startMinute.toString().padStart(2, '0'))
            displayDateString.append(" PM")
        }

        displayDateString.append(" - ")

        // The end time uses the same rules as the start time.
        if (epgProgram.endHour < 12) {
            if (epgProgram.endHour == 0) {
                displayDateString.append("12")
            } else {
                displayDateString.append(epgProgram.endHour.toString().padStart(2, '0'))
            }
            displayDateString.append(":").append(epgProgram.endMinute.toString().padStart(2, '0'))
                .append(" AM")
        } else if (epgProgram.endHour == 12) {
            displayDateString.append("12").append(":")
                .append(epgProgram.endMinute.toString().padStart(2, '0'))
            displayDateString.append(" PM")
        } else {
            displayDateString.append((epgProgram.endHour - 12).toString()
                .padStart(2, '0')).append(":")
                .append(epgProgram.endMinute.toString().padStart(2, '0'))
            displayDateString.append(" PM")
        }
        return displayDateString.toString()
    }

    /**
     * Clears loading so initiate can start a new run; dataAvailable stays false, so nothing
     * already stored is replayed.
     */
    private fun propagateError(errorReason: String) {
        loading = false
        mainHandler.post {
            for (l in listeners) {
                l.onPrepareError(errorReason)
            }
        }
    }

    /**
     * Linear search by content UUID; returns null for a channel that was skipped or not yet
     * prepared.
     */
    fun getEpgChannel(contentUUID: String): EpgChannel? {
        for (channel in epgChannels) {
            if (channel.contentUUID == contentUUID) {
                return channel
            }
        }

        return null
    }

    /**
     * Returns seven entries for today through today+6, in the same order as the per-day program
     * lists; each keeps the current time of day in its epoch millis, and the names come from the
     * default locale.
     */
    fun getDays(): List<EpgDate> {
        val today = Calendar.getInstance()

        val listOfDays: MutableList<EpgDate> = mutableListOf()
        for (i in 0..6) {
            val epochDate = today.timeInMillis
            val day = today[Calendar.DATE]
            val dayName = today.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT,
                Locale.getDefault()
            )
            val monthName = today.getDisplayName(
                Calendar.MONTH, Calendar.SHORT,
                Locale.getDefault()
            )
            listOfDays.add(EpgDate(epochDate, day, monthName, dayName))
            today.add(Calendar.DATE, 1)
        }
        return listOfDays
    }

    /**
     * All methods have empty default bodies, so a listener overrides only the events it needs.
     */
    interface ActionListener {
        fun onChannelsPrepared() {}
        fun onProgramsPrepared() {}
        fun onPrepareError(errorReason: String) {}
    }

    /**
     * No duplicate check: a listener added twice is called twice for each event.
     */
    fun addListener(actionListener: ActionListener) {
        listeners.add(actionListener)
    }

    fun removeListener(actionListener: ActionListener) {
        listeners.remove(actionListener)
        Log.d(TAG, "removeListener: ${actionListener.hashCode()}")
    }
}
