/*
 * Shows a TV programme guide: a date row, a time ruler, a channel column and one programme grid
 * per channel, plus a text panel and banner for the focused programme. Data comes from the shared
 * EpgHandler. In full-guide mode the fragment registers as its listener, starts loading and builds
 * the grids in onProgramsPrepared; in details mode it builds them at once for the single channel
 * passed in. prepareData fills epgChannels, which both list adapters share, for the chosen date
 * index; a date click refills that list and refreshes the adapters. A time bar and the grid's
 * scroll position are set at 5 dp per minute from midnight.
 */
package com.selmeto.tvod.raiden.ui.livetv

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
import com.selmeto.tvod.raiden.R
import com.selmeto.tvod.raiden.base.BaseFragment
import com.selmeto.tvod.raiden.databinding.RaidenFragmentLiveBinding
import java.util.Calendar

/**
 * isChannelDetails switches to a single-channel layout for channel, with a Play button and no
 * navigation on program clicks.
 */
class LiveFragment(
    val isChannelDetails: Boolean = false,
    val channel: EpgChannel? = null,
) : BaseFragment(), EpgHandler.ActionListener,
    EpgItemActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: RaidenFragmentLiveBinding? = null
    private val binding get() = _binding!!
    /**
     * The same list instance is handed to ChannelAdapter and ChannelRowAdapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private val epgChannels: MutableList<EpgChannel> = ArrayList()
    private lateinit var channelRowAdapter: ChannelRowAdapter
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var timeBarHandler: Handler
    private lateinit var epgHandler: EpgHandler
    /**
     * Starts at -1 so the first selected row always counts as a row change in onItemSelected.
     */
    private var activeRowPos: Int = -1
    /**
     * Written both by date-row selection and by programme selection, and reported by
     * getCurrentPosition.
     */
    private var activeItemPos: Int = -1
    /**
     * Day of month only; updateUi compares it with selectedDate to decide whether the time bar
     * belongs on the shown day.
     */
    private var todayDate: Int = 0
    private var selectedDate: Int = 0
    /**
     * Index into each channel's per-day program lists; 0 picks the first list.
     */
    private var selectedDatePos = 0

    /**
     * startTime and endTime only feed the load-duration log in setEpgRecycler.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager.getInstance(requireContext())
        // Bound to the main looper so posted time-bar work runs on the UI thread and can touch
        // views.
        timeBarHandler = Handler(Looper.getMainLooper())
        todayDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        epgHandler = EpgHandler.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RaidenFragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setDateTimeView()
        // Details mode builds the grids straight away from data EpgHandler already holds;
        // full-guide mode registers as listener before initiate() and waits behind a progress
        // dialog.
        if (isChannelDetails) {
            updateUiForDetails()
            onProgramsPrepared()
        } else {
            epgHandler.addListener(this)
            startTime = System.currentTimeMillis()
            showProgressDialog()
            epgHandler.initiate()
        }
    }

    private fun setListeners() {
        binding.watchNowButton.setOnClickListener {
            playChannel(channel = channel)
        }
    }

    /**
     * Does nothing when the channel or its contentItem is null.
     */
    private fun playChannel(channel: EpgChannel?) {
        channel?.let {
            channel.contentItem?.let { content ->
                val playbackData = PlaybackData.Builder()
                    .setContentUUID(content.contentUUID)
                    .setContentName(content.contentName)
                    .setContentAssetType(content.contentAssetType.toString())
                    .setIsLiveContent(true)
                    .build()
                startPlayback(playbackData)
            }
        }
    }

    private fun updateUiForDetails() {
        channel?.contentItem?.let { content ->
            val posterUrl = CommonUtils.parseImageUrl(
                content.posterDetails.tvAppsPoster
            )
            // With a poster the name text is cleared so only the logo shows; without one the
            // channel name is shown instead.
            if (posterUrl!!.isNotEmpty()) {
                binding.tvChannelName.text = ""
                Glide.with(requireContext()).load(posterUrl).into(binding.ivChannelLogo)
            } else {
                binding.tvChannelName.text = content.contentName
            }
            val bannerImageUrl = CommonUtils.parseImageUrl(
                content.bannerDetails?.tvAppsBanner
            )
            if (bannerImageUrl?.isNotEmpty() == true) {
                Glide.with(requireContext()).load(bannerImageUrl).into(binding.imageViewBanner)
            }
            binding.logoContainer.visibility = View.VISIBLE
            binding.watchNowButton.text = languagePreference.getTranslatedText("Play")
            binding.watchNowButton.visibility = View.VISIBLE
        }
        (binding.dayRecycler.layoutParams as RelativeLayout.LayoutParams).also {
            it.topMargin = CommonUtils.convertDpToPixel(requireContext(), 280)
            binding.dayRecycler.layoutParams = it
        }
    }

    private fun setDateTimeView() {
        val epgDates = epgHandler.getDays()
        binding.dayRecycler.adapter = EpgDateAdapter(
            epgDates,
            R.layout.raiden_item_epg_date,
            object : EpgDateAdapter.EpgDateListener {
                // Focus on a date records its position in activeItemPos.
                override fun onDateItemSelected(position: Int) {
                    activeItemPos = position
                }

                // A click switches the shown day: selectedDatePos picks the program lists,
                // selectedDate decides the time-bar handling in updateUi.
                override fun onDateItemClicked(position: Int, epgDate: EpgDate) {
                    selectedDatePos = position
                    selectedDate = epgDates[position].date
                    updateUi()
                }
            })
        binding.dayRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding.dayRecycler.requestFocus()

        binding.timeRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding.timeRecycler.adapter = EpgTimeAdapter(R.layout.raiden_item_epg_time)
        // The time ruler and channel column are not driven directly; the channel column follows
        // the grid through scrollListener.
        binding.timeRecycler.isEnabled = false
    }

    private fun setChannelRecycler() {
        binding.channelRecycler.layoutManager =
            LinearLayoutManager(requireContext())
        binding.channelRecycler.adapter =
            ChannelAdapter(epgChannels, R.layout.raiden_item_epg_channel)
        binding.channelRecycler.isEnabled = false
    }

    private fun setEpgRecycler() {
        val calendar = Calendar.getInstance()
        // The row adapter receives the current time in milliseconds when the grid is built.
        channelRowAdapter = ChannelRowAdapter(
            epgChannels, calendar.time.time,
            R.layout.raiden_item_epg_row_layout, R.layout.raiden_item_program_layout, this
        )
        binding.epgRecycler.adapter = channelRowAdapter
        binding.epgRecycler.layoutManager =
            LinearLayoutManager(requireContext())
        binding.epgRecycler.addOnScrollListener(scrollListener)
        endTime = System.currentTimeMillis()
        Log.d("TAG", "Time: ${endTime - startTime}")
        // Building the grid ends the loading phase, so the dialog is hidden and the time bar
        // placed here.
        dismissProgressDialog()
        updateTimeBar()
    }

    /**
     * Hides the time bar while the rows are rebuilt for the new date. The old range is reported
     * removed before prepareData refills the list, then both adapters get a full refresh.
     */
    private fun updateUi() {
        binding.timeBar.visibility = View.GONE
        val oldListSize = epgChannels.size
        epgChannels.clear()
        channelRowAdapter.notifyItemRangeRemoved(0, oldListSize)
        prepareData()
        channelRowAdapter.notifyDataSetChanged()
        binding.channelRecycler.adapter?.notifyDataSetChanged()
        // Only today gets the time bar; other days are scrolled back to midnight after a 100 ms
        // delay.
        if (todayDate == selectedDate) {
            updateTimeBar()
        } else {
            timeBarHandler.postDelayed({
                binding.horizontalScrollView.scrollTo(0, 0)
            }, 100L)
        }
    }

    // Keeps the channel column in step with the vertical scroll of the EPG grid
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.channelRecycler.scrollBy(dx, dy)
            }
        }

    /**
     * The time is read once before posting. At 14:45, minutesFromMidnight is 885, so the bar
     * margin is 885*5-6 = 4419 dp. Minutes above 30 scroll to the full hour (14:00, 840*5 = 4200
     * dp); at 14:20 the scroll target is 13:30 (810*5 = 4050 dp).
     */
    private fun updateTimeBar() {
        val calendar = Calendar.getInstance()
        timeBarHandler.post {
            val midnight = Calendar.getInstance()
            midnight[Calendar.HOUR_OF_DAY] = 0
            midnight[Calendar.MINUTE] = 0
            midnight[Calendar.SECOND] = 0
            val millisecondsFromMidnight = calendar.timeInMillis - midnight.timeInMillis
            val minutesFromMidnight = millisecondsFromMidnight / 60000
            val layoutParams = (binding.timeBar.layoutParams as RelativeLayout.LayoutParams)
            if (isChannelDetails) {
                // In details mode the bar height is set to the live_channel_height dimension.
                activity?.resources?.getDimensionPixelSize(R.dimen.live_channel_height)
                    ?.let { layoutParams.height = it }
            }
            val px = (minutesFromMidnight * 5).toInt() - 6
            layoutParams.marginStart = CommonUtils.convertDpToPixel(requireContext(), px)
            binding.timeBar.layoutParams = layoutParams
            binding.timeBar.visibility = View.VISIBLE

            //Scroll TimeBar
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minutes = calendar[Calendar.MINUTE]
            val minuteFromMidnight = if (minutes > 30) {
                hour * 60
            } else {
                (hour - 1) * 60 + 30
            }
            val dp = minuteFromMidnight * 5
            val pixel = CommonUtils.convertDpToPixel(requireContext(), dp)
            timeBarHandler.postDelayed({
                binding.horizontalScrollView.scrollTo(pixel, 0)
                // After the scroll, the full guide focuses the active program, while details mode
                // fills the text panel from it.
                if (isChannelDetails.not()) requestFocus() else updateInitialProgramDataForDetails()
            }, 100L)
        }
    }

    /**
     * Adds no work beyond the superclass; the grid waits for onProgramsPrepared.
     */
    override fun onChannelsPrepared() {
        super.onChannelsPrepared()
    }

    /**
     * Rebuilds the shared list and both recyclers; in details mode this is called directly from
     * onViewCreated, not by EpgHandler.
     */
    override fun onProgramsPrepared() {
        super.onProgramsPrepared()
        epgChannels.clear()
        prepareData()
        setChannelRecycler()
        setEpgRecycler()
    }

    /**
     * Hides the progress dialog and shows a translated toast; the grid stays unbuilt.
     */
    override fun onPrepareError(errorReason: String) {
        Log.e(TAG, "onPrepareError: $errorReason")
        dismissProgressDialog()
        showToast(languagePreference.getTranslatedText("Something went wrong..."))
    }

    /**
     * Appends only, so callers clear epgChannels first. It sets programs on the EpgChannel objects
     * from epgHandler's own list, so each date change overwrites them. A channel with too few day
     * lists is skipped; with selectedDatePos 2 and two lists it does not appear.
     */
    private fun prepareData() {
        if (isChannelDetails && channel != null) {
            // Details mode keeps only the entry whose contentUUID matches the passed channel.
            for (index in epgHandler.epgChannels.indices) {
                if (channel.contentUUID == epgHandler.epgChannels[index].contentUUID) {
                    val dateWiseProgramList =
                        epgHandler.channelWiseDateProgramMap[channel.contentUUID]
                    if (dateWiseProgramList != null && dateWiseProgramList.size > selectedDatePos) {
                        val epgPrograms = dateWiseProgramList[selectedDatePos]
                        val channel = epgHandler.epgChannels[index]
                        channel.programs = epgPrograms
                        this.epgChannels.add(channel)
                    }
                }
            }
        } else {
            for (index in epgHandler.epgChannels.indices) {
                val channel: EpgChannel = epgHandler.epgChannels[index]
                val dateWiseProgramList: List<List<EpgProgram>>? =
                    epgHandler.channelWiseDateProgramMap[channel.contentUUID.toString()]
                if (dateWiseProgramList != null && dateWiseProgramList.size > selectedDatePos) {
                    val epgPrograms = dateWiseProgramList[selectedDatePos]
                    channel.programs = epgPrograms
                    epgChannels.add(channel)
                }
            }
        }
    }

    /**
     * Updates the text panel on every move, but reloads the banner only when the row changes; a
     * channel without a banner clears the view.
     */
    override fun onItemSelected(
        rowPos: Int,
        epgChannel: EpgChannel,
        itemPos: Int,
        epgProgram: EpgProgram
    ) {
        updateProgramData(epgProgram)
        if (rowPos != activeRowPos) {
            val parseImageUrl = CommonUtils.parseImageUrl(
                epgChannel.contentItem?.bannerDetails?.tvAppsBanner
            )
            if (parseImageUrl?.isNotEmpty() == true) {
                Glide.with(requireContext()).load(parseImageUrl).into(binding.imageViewBanner)
            } else {
                Glide.with(requireContext()).clear(binding.imageViewBanner)
            }
        }
        activeRowPos = rowPos
        activeItemPos = itemPos
    }

    /**
     * In the full guide a click opens ChannelDetailsActivity for the channel's UUID; in details
     * mode clicks are ignored.
     */
    override fun onItemClicked(
        rowPos: Int,
        epgChannel: EpgChannel,
        itemPos: Int,
        epgProgram: EpgProgram
    ) {
        if (isChannelDetails) return
        val intent = Intent(
            requireContext(),
            ChannelDetailsActivity::class.java
        )
        intent.putExtra("Extra.Content.Uuid", epgChannel.contentUUID)
        startActivity(intent)
    }

    /**
     * A null program or schedule item sets null on all three texts.
     */
    private fun updateProgramData(
        epgProgram: EpgProgram?
    ) {
        binding.textViewTitle.text = epgProgram?.scheduleItem?.title
        binding.textViewDesc.text = epgProgram?.scheduleItem?.description
        binding.textViewMetaData.text = epgProgram?.displayTime
    }

    /**
     * Row and item indices as last stored in activeRowPos and activeItemPos.
     */
    fun getCurrentPosition(): BrowsePosition {
        return BrowsePosition(activeRowPos, activeItemPos)
    }

    /**
     * Unregisters from EpgHandler and drops pending posts before the binding is nulled, so delayed
     * time-bar runnables cannot reach a destroyed view.
     */
    override fun onDestroyView() {
        if (this::epgHandler.isInitialized) epgHandler.removeListener(this)
        if (this::timeBarHandler.isInitialized) timeBarHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    fun requestFocus() {
        // getChildAt(0) is the first attached row view, not necessarily adapter position 0.
        val layoutManager = binding.epgRecycler.getChildAt(0)
        layoutManager?.let {
            val progGridView = it.findViewById<RecyclerView>(R.id.progGridView)
            val adapter = progGridView.adapter as ProgramAdapter
            // activeProgPos is used as an index among the attached children of that row's grid.
            val view = progGridView.getChildAt(adapter.activeProgPos)
            view?.requestFocus()
        }
    }

    fun updateInitialProgramDataForDetails() {
        // Reads the active program from the first attached row's ProgramAdapter and shows its
        // details.
        val layoutManager = binding.epgRecycler.getChildAt(0)
        layoutManager?.let {
            val progGridView = it.findViewById<RecyclerView>(R.id.progGridView)
            val adapter = progGridView.adapter as ProgramAdapter
            updateProgramData(adapter.getActiveProgram())
        }
    }

    /**
     * Moves focus back to the active date item; nothing happens if that item is not laid out.
     */
    fun requestDateViewFocus() {
        val adapter = binding.dayRecycler.adapter as EpgDateAdapter
        binding.dayRecycler.layoutManager?.findViewByPosition(adapter.activePos)?.requestFocus()
    }

    companion object {
        private const val TAG = "LiveFragment"
    }
}
