/*
 * Shows a live TV guide: a date strip, a time strip, a channel column and a program grid whose
 * rows scroll together. In list mode it registers with the shared EpgHandler, starts its loading
 * and builds the grids once onProgramsPrepared fires. In details mode it builds at once from data
 * the handler already holds, filtered to one channel. prepareData fills epgChannels, a list both
 * grid adapters share, so it must run before those adapters are created or notified. A time bar
 * and the horizontal scroll are then placed from the minutes since midnight at 5 dp per minute.
 */
package com.selmeto.tvod.phoenix.ui.livetv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selmeto.tvod.common.CommonUtils
import com.selmeto.tvod.common.PreferenceManager
import com.selmeto.tvod.common.epg.ChannelAdapter
import com.selmeto.tvod.common.epg.ChannelRowAdapter
import com.selmeto.tvod.common.epg.EpgDateAdapter
import com.selmeto.tvod.common.epg.EpgHandler
import com.selmeto.tvod.common.epg.EpgTimeAdapter
import com.selmeto.tvod.common.epg.ProgramAdapter
import com.selmeto.tvod.common.interfaces.EpgItemActionListener
import com.selmeto.tvod.common.model.BrowsePosition
import com.selmeto.tvod.common.model.EpgChannel
import com.selmeto.tvod.common.model.EpgDate
import com.selmeto.tvod.common.model.EpgProgram
import com.selmeto.tvod.common.model.PlaybackData
import com.selmeto.tvod.phoenix.R
import com.selmeto.tvod.phoenix.base.BaseFragment
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentLiveBinding
import java.util.Calendar

/**
 * isChannelDetails switches to the single-channel layout; channel supplies the logo, banner, play
 * target and the filter used by prepareData.
 */
class LiveFragment(
    val isChannelDetails: Boolean = false,
    val channel: EpgChannel? = null
) : BaseFragment(), EpgHandler.ActionListener, EpgItemActionListener {

    private var _binding: PhoenixFragmentLiveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var epgHandler: EpgHandler
    /**
     * Handed by reference to both ChannelAdapter and ChannelRowAdapter, so clearing and refilling
     * it changes what both lists show once they are notified.
     */
    private val epgChannels = ArrayList<EpgChannel>()
    /**
     * Posts to the main looper; onDestroyView drops every pending callback so that delayed scrolls
     * never reach a nulled binding.
     */
    private lateinit var timeBarHandler: Handler

    private lateinit var channelRowAdapter: ChannelRowAdapter

    /**
     * Both hold days of the month. selectedDate stays 0 until a date is clicked, so before any
     * click updateUi never sees it equal to todayDate.
     */
    private var todayDate: Int = 0
    private var selectedDate: Int = 0
    /**
     * Index into each channel's per-date program lists; 0 selects the first list on the initial
     * load.
     */
    private var selectedDatePos: Int = 0

    /**
     * -1 means nothing selected yet, so the first onItemSelected always counts as a row change and
     * loads a banner.
     */
    private var activeRowPos: Int = -1
    private var activeItemPos: Int = -1
    /**
     * Used only for the logged load duration.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    private var preferenceManager: PreferenceManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager.getInstance(requireContext())
        timeBarHandler = Handler(Looper.getMainLooper())

        val calendar: Calendar = Calendar.getInstance()
        // Only the day of the month is kept, so the comparison in updateUi ignores month and year.
        todayDate = calendar[Calendar.DAY_OF_MONTH]

        epgHandler = EpgHandler.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PhoenixFragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setDateTimeView()

        if (isChannelDetails) {
            updateUiForDetails()
            // Called directly, relying on the handler having loaded already; no listener is added
            // in this mode.
            onProgramsPrepared()
        } else {
            // The details screen never registers. It is fed above straight from data the
            // handler already holds.
            epgHandler.addListener(this)
            startTime = System.currentTimeMillis()
            showProgressDialog()
            // Results come back through onProgramsPrepared or onPrepareError.
            epgHandler.initiate()
        }
    }

    private fun setListeners() {
        binding.watchNowButton.setOnClickListener {
            playChannel(channel)
        }
    }

    private fun playChannel(channel: EpgChannel?) {
        // Does nothing when there is no channel or it has no content item.
        val content = channel?.contentItem ?: return
        val playbackData = PlaybackData.Builder().apply {
            setContentUUID(content.contentUUID)
                .setContentName(content.contentName)
                .setContentAssetType("${content.contentAssetType}")
                .setIsLiveContent(true)
        }.build()

        startPlayback(playbackData)
    }

    private fun updateUiForDetails() {
        channel?.contentItem?.let { content ->
            val channelLogoPath = CommonUtils.parseImageUrl(content.posterDetails.tvAppsPoster)
            // The logo replaces the name: the name text is shown only when no logo URL is parsed.
            if (channelLogoPath.isNotEmpty()) {
                binding.tvChannelName.text = ""
                Glide.with(requireContext())
                    .load(channelLogoPath)
                    .into(binding.ivChannelLogo)
            } else {
                binding.tvChannelName.text = content.contentName
            }

            val channelBannerURL =
                CommonUtils.parseImageUrl(content.bannerDetails?.tvAppsBanner)
            if (!channelBannerURL.isNullOrEmpty()) {
                Glide.with(requireContext()).load(channelBannerURL).into(binding.imageViewBanner)
            }

            binding.logoContainer.visibility = View.VISIBLE
            binding.watchNowButton.text = languagePreference.getTranslatedText("Play")
            binding.watchNowButton.visibility = View.VISIBLE
        }
        (binding.dayRecycler.layoutParams as RelativeLayout.LayoutParams).run {
            topMargin = CommonUtils.convertDpToPixel(requireContext(), 280)
            binding.dayRecycler.layoutParams = this
        }
    }

    private fun setDateTimeView() {
        // Date RecyclerView
        val days = epgHandler.getDays()
        // The same days list is captured by the click handler, and the clicked position indexes
        // into it.
        val dayAdapter = EpgDateAdapter(days,
            R.layout.phoenix_item_epg_date,
            object : EpgDateAdapter.EpgDateListener {
                override fun onDateItemSelected(position: Int) {
                    // Focus on a date tile records its position as activeItemPos, which
                    // getCurrentPosition then reports.
                    activeItemPos = position
                }

                override fun onDateItemClicked(position: Int, epgDate: EpgDate) {
                    selectedDatePos = position
                    selectedDate = days[selectedDatePos].date
                    // A click changes the selected date and rebuilds both grids for it.
                    updateUi()
                }
            })
        binding.dayRecycler.adapter = dayAdapter
        binding.dayRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.dayRecycler.requestFocus()

        // Time RecyclerView
        binding.timeRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val timeAdapter = EpgTimeAdapter(R.layout.phoenix_item_epg_time)
        binding.timeRecycler.adapter = timeAdapter
        binding.timeRecycler.isEnabled = false
    }

    private fun setChannelRecycler() {
        binding.channelRecycler.layoutManager = LinearLayoutManager(requireContext())
        val channelAdapter =
            ChannelAdapter(epgChannels, R.layout.phoenix_item_epg_channel)
        binding.channelRecycler.adapter = channelAdapter
        // Disabled; the channel column moves only through scrollListener mirroring the program
        // grid.
        binding.channelRecycler.isEnabled = false
    }

    // Keeps the channel list scrolled in step with the EPG grid
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Every dx/dy of epgRecycler is replayed on the channel column. Its layout is vertical, so
        // only dy moves it, keeping channel rows aligned with program rows.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.channelRecycler.scrollBy(dx, dy)
        }
    }

    private fun setEpgRecycler() {
        val calendar: Calendar = Calendar.getInstance()
        // Receives the current time when the adapter is built.
        channelRowAdapter = ChannelRowAdapter(
            epgChannels,
            calendar.time.time,
            R.layout.phoenix_item_epg_row_layout, R.layout.phoenix_item_program_layout,
            this
        )
        binding.epgRecycler.adapter = channelRowAdapter
        binding.epgRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.epgRecycler.addOnScrollListener(scrollListener)

        endTime = System.currentTimeMillis()
        Log.d("TAG", "Time: ${endTime - startTime}")
        // Ends the progress dialog shown before epgHandler.initiate().
        dismissProgressDialog()

        updateTimeBar()
    }

    private fun updateUi() {
        // Hidden first; it reappears only when today is selected.
        binding.timeBar.visibility = View.GONE
        val itemCount = epgChannels.size
        epgChannels.clear()
        // Removal is notified with the old count after clearing and before prepareData refills the
        // list; a full refresh follows.
        channelRowAdapter.notifyItemRangeRemoved(0, itemCount)

        prepareData()
        channelRowAdapter.notifyDataSetChanged()
        binding.channelRecycler.adapter?.notifyDataSetChanged()

        if (todayDate == selectedDate) {
            updateTimeBar()
        } else {
            // For any date other than today, the grid is scrolled back to its start after 100 ms.
            timeBarHandler.postDelayed({ binding.horizontalScrollView.scrollTo(0, 0) }, 100)
        }
    }

    private fun updateTimeBar() {
        val calendar: Calendar = Calendar.getInstance()
        // calendar is captured before posting, so "now" is the moment of the call, not of the run.
        timeBarHandler.post {
            val calendarInstance: Calendar = Calendar.getInstance()
            // Midnight today. Milliseconds are not zeroed, so the difference can be up to 999 ms
            // short, which the integer division absorbs.
            calendarInstance[Calendar.HOUR_OF_DAY] = 0
            calendarInstance[Calendar.MINUTE] = 0
            calendarInstance[Calendar.SECOND] = 0
            val difference: Long = calendar.timeInMillis - calendarInstance.timeInMillis
            val minutesPassed = difference / (1000 * 60)

            val params: RelativeLayout.LayoutParams =
                binding.timeBar.layoutParams as RelativeLayout.LayoutParams
            if (isChannelDetails) {
                activity?.resources?.getDimensionPixelSize(
                    R.dimen.live_channel_height
                )?.let { params.height = it }
            }
            // At 14:45, minutesPassed is 885 and marginDp is 5*885-6 = 4419 dp, i.e. the bar sits
            // 6 dp left of the current minute.
            val marginDp = 5 * minutesPassed.toInt() - 6
            val margin: Int = CommonUtils.convertDpToPixel(requireContext(), marginDp)
            params.marginStart = margin
            binding.timeBar.layoutParams = params
            binding.timeBar.visibility = View.VISIBLE

            val hour = calendar[Calendar.HOUR_OF_DAY]
            // Picks the half-hour mark 30 to 60 minutes before now. At 14:45 that is 840 minutes,
            // so the scroll is 4200 dp (14:00). At 14:20 it is 30+60*13 = 810, so 4050 dp (13:30).
            // Just after midnight it gives -30.
            val itemPassed = if (calendar[Calendar.MINUTE] > 30) {
                hour * 60
            } else {
                30 + 60 * (hour - 1)
            }

            val scrollX = CommonUtils.convertDpToPixel(requireContext(), itemPassed * 5)
            // After 100 ms the grid scrolls. List mode then focuses the active program; details
            // mode fills the title, description and time from it instead.
            timeBarHandler.postDelayed({
                binding.horizontalScrollView.scrollTo(scrollX, 0)

                if (!isChannelDetails) {
                    requestFocus()
                } else {
                    updateInitialProgramDataForDetails()
                }
            }, 100)
        }
    }

    override fun onChannelsPrepared() {
        super.onChannelsPrepared()
    }

    /**
     * Runs from the handler in list mode and directly from onViewCreated in details mode. Each run
     * rebuilds epgChannels and recreates both adapters.
     */
    override fun onProgramsPrepared() {
        super.onProgramsPrepared()
        epgChannels.clear()
        prepareData()
        setChannelRecycler()
        setEpgRecycler()
    }

    override fun onPrepareError(errorReason: String) {
        Log.e("LiveFragment", "onPrepareError: $errorReason")
        dismissProgressDialog()
        // The progress dialog is dismissed before the toast so the screen is not left blocked.
        showToast(languagePreference.getTranslatedText("Something went wrong..."))
    }

    /**
     * Sets each handler channel's programs to its list for selectedDatePos and adds the channel.
     * Channels with too few date lists are skipped: with selectedDatePos 2 and only two lists, the
     * channel is left out. The handler's own EpgChannel objects are modified, not copies made
     * here.
     */
    private fun prepareData() {
        if (isChannelDetails && channel != null) {
            // fetch program of current channel only
            for (index in 0 until epgHandler.epgChannels.size) {
                // Every handler channel whose contentUUID matches is added, so duplicate UUIDs
                // would give duplicate rows.
                if (channel.contentUUID == epgHandler.epgChannels[index].contentUUID) {
                    val allPrograms =
                        epgHandler.channelWiseDateProgramMap[channel.contentUUID]
                    if (allPrograms != null) {
                        if (allPrograms.size > selectedDatePos) {
                            val programList = allPrograms[selectedDatePos]
                            val epgChannel = epgHandler.epgChannels[index]
                            epgChannel.programs = programList
                            epgChannels.add(epgChannel)
                        }
                    }
                }
            }
        } else {
            for (index in 0 until epgHandler.epgChannels.size) {
                val epgChannel = epgHandler.epgChannels[index]
                val allPrograms =
                    epgHandler.channelWiseDateProgramMap["${epgChannel.contentUUID}"]
                if (allPrograms != null) {
                    if (allPrograms.size > selectedDatePos) {
                        val programList = allPrograms[selectedDatePos]
                        epgChannel.programs = programList
                        epgChannels.add(epgChannel)
                    }
                }
            }
        }
    }

    override fun onItemSelected(
        rowPos: Int,
        epgChannel: EpgChannel,
        itemPos: Int,
        epgProgram: EpgProgram
    ) {
        // The detail texts follow every selection; the banner changes only on a row change.
        updateProgramData(epgProgram)
        if (rowPos != activeRowPos) {
            val tvAppsBanner =
                epgChannel.contentItem?.bannerDetails?.tvAppsBanner
            val channelBannerURL = CommonUtils.parseImageUrl(tvAppsBanner)
            if (!channelBannerURL.isNullOrEmpty()) {
                Glide.with(requireContext()).load(channelBannerURL).into(binding.imageViewBanner)
            } else {
                // Clears the banner when the new row's channel has none, so a previous channel's
                // banner is not left showing.
                Glide.with(requireContext()).clear(binding.imageViewBanner)
            }
        }
        activeRowPos = rowPos
        activeItemPos = itemPos
    }

    override fun onItemClicked(
        rowPos: Int,
        epgChannel: EpgChannel,
        itemPos: Int,
        epgProgram: EpgProgram
    ) {
        // In details mode program clicks are ignored; elsewhere they open ChannelDetailsActivity
        // for that channel.
        if (isChannelDetails) {
            return
        }
        val intent = Intent(requireContext(), ChannelDetailsActivity::class.java).apply {
            putExtra("Extra.Content.Uuid", epgChannel.contentUUID)
        }
        startActivity(intent)
    }

    private fun updateProgramData(epgProgram: EpgProgram?) {
        // A null program or schedule item leaves these fields empty.
        binding.textViewTitle.text = epgProgram?.scheduleItem?.title
        binding.textViewDesc.text = epgProgram?.scheduleItem?.description
        binding.textViewMetaData.text = epgProgram?.displayTime
    }

    /**
     * Row and item positions of the last selection; both are -1 before any selection.
     */
    fun getCurrentPosition(): BrowsePosition {
        return BrowsePosition(activeRowPos, activeItemPos)
    }

    fun requestFocus() {
        // Child 0 is the first attached row view, which is the first visible row, not necessarily
        // row 0 of the data. Nothing happens when no row is laid out.
        val view: View? = binding.epgRecycler.getChildAt(0)
        if (null != view) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.progGridView)
            // The cast throws if the row's grid has no adapter or another adapter type.
            val programAdapter = recyclerView.adapter as ProgramAdapter
            // The active program's view is looked up by adapter position.
            val child = recyclerView.layoutManager?.findViewByPosition(programAdapter.activeProgPos)
            child?.requestFocus()
        }
    }

    fun updateInitialProgramDataForDetails() {
        val view: View? = binding.epgRecycler.getChildAt(0)
        if (null != view) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.progGridView)
            val programAdapter = recyclerView.adapter as ProgramAdapter
            // Uses the same first attached row as requestFocus, which in details mode holds the
            // only channel.
            updateProgramData(programAdapter.getActiveProgram())
        }
    }

    fun requestDateViewFocus() {
        val adapter: EpgDateAdapter = binding.dayRecycler.adapter as EpgDateAdapter
        // Focuses the date tile the date adapter marks active, provided its view is laid out.
        val child = binding.dayRecycler.layoutManager?.findViewByPosition(adapter.activePos)
        child?.requestFocus()
    }

    override fun onDestroyView() {
        // Both checks guard against a view destroyed before onCreate finished initialising these.
        if (this::epgHandler.isInitialized) {
            epgHandler.removeListener(this)
        }
        if (this::timeBarHandler.isInitialized) {
            timeBarHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroyView()
        // Cleared after the callbacks are removed, so no posted scroll can run against the
        // released view.
        _binding = null
    }

    companion object {
        private const val TAG = "LiveFragment"
    }
}
