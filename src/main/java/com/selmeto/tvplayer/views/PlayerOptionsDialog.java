/*
 * Shows a settings dialog that lets the user pick a video resolution, audio track or subtitle
 * track for the ExoPlayer held by a MuviPlayerView. setMuviPlayer must supply the player and track
 * selector before the dialog is shown. onCreateDialog reads the player's current track groups into
 * per-type track and label lists, and onViewCreated shows a row for each type with more than one
 * label. Tapping a row swaps the main options for that type's label list. Picking a new entry
 * reports it to the listener, applies a DefaultTrackSelector override and dismisses; reselecting
 * or closing cancels and reports onCancelled.
 */
package com.selmeto.tvplayer.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableList;
import com.selmeto.tvplayer.MuviPlayerView;
import com.selmeto.tvplayer.R;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.sources.AudioTrackData;
import com.selmeto.tvplayer.sources.TextTrackData;
import com.selmeto.tvplayer.sources.VideoTrackData;
import com.selmeto.tvplayer.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerOptionsDialog extends DialogFragment {

    private static final String TAG = "PlayerOptionsDialog";
    /**
     * Receives selection, cancel, settings and details events. The no-argument constructor leaves
     * it null.
     */
    private PlayerOptionsSelectedListener listener;
    private Player player;
    private DefaultTrackSelector trackSelector;
    /**
     * These positions index into the matching label lists. For video and text, position 0 is the
     * automatic or Off entry, while audio position 0 is the first real track.
     */
    public int curTextTrackPos = 0;
    public int curAudioTrackPos = 0;
    public int curVideoTrackPos = 0;
    private List<VideoTrackData> videoTracks = new ArrayList<>();
    private ArrayList<String> videoTrackLabels = new ArrayList<>();
    private List<AudioTrackData> audioTracks = new ArrayList<>();
    private List<String> audioTrackLabels = new ArrayList<>();
    private List<TextTrackData> textTracks = new ArrayList<>();
    private List<String> textTrackLabels = new ArrayList<>();
    private TrackGroup curAudioTrackGroup;
    private TrackGroup curVideoTrackGroup;
    private TrackGroup curtextTrackGroup;
    private boolean isLiveContent = false;
    private TrackGroupArray audioTrackGroups;
    private TrackGroupArray videoTrackGroups;
    private TrackGroupArray textTrackGroups;
    /**
     * Decides which track type a click in optionsListView applies to; each row's click handler
     * sets it before filling the list.
     */
    CurrentList currentList = CurrentList.VIDEO;

    private FrameLayout resolutionFrame;
    private FrameLayout audioFrame;
    private FrameLayout subFrame;
    private FrameLayout settingsFrame;
    private FrameLayout detailsFrame;

    private ImageView imageViewAction;
    private TextView headingTextView;
    private ListView optionsListView;
    private LinearLayout optionsLinear;
    private TextView tvCurResolution,tvCurAudio, tvCurSub;

    /**
     * For the system's restore only: the player and listener are set by the caller, so this copy
     * closes.
     */
    public PlayerOptionsDialog() {
        this(null);
    }

    public PlayerOptionsDialog(PlayerOptionsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog is shown, because onCreateDialog reads tracks from the
     * player set here. Throws if the view's ExoPlayer has not been created yet.
     */
    public void setMuviPlayer(MuviPlayerView muviPlayerView) {
            if(muviPlayerView.getExoPlayer() == null){
                throw new RuntimeException("initialize() might not have been called on MuviPlayerView. " +
                        "Make sure to use this after calling initialize() on MuviPlayerView");
            }

        this.player = muviPlayerView.getExoPlayer();
        this.trackSelector = muviPlayerView.getExoTrackSelector();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a player there is nothing to list, so the dialog dismisses itself. Otherwise the
        // track lists are filled here, before onViewCreated reads them in updateElements.
        if (player == null)
            dismissAllowingStateLoss();
        else
            getAllTracks();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before listeners are attached and before updateElements sets
        // their text and visibility.
        initUiItems(view);
        setListeners();
        updateElements();
    }

    private void initUiItems(View view) {
        imageViewAction = view.findViewById(R.id.imageViewAction);
        headingTextView = view.findViewById(R.id.headingTextView);
        optionsLinear = view.findViewById(R.id.optionsLinear);
        resolutionFrame = view.findViewById(R.id.resolutionFrame);
        audioFrame = view.findViewById(R.id.audioFrame);
        subFrame = view.findViewById(R.id.subFrame);
        settingsFrame = view.findViewById(R.id.settingsFrame);
        detailsFrame = view.findViewById(R.id.detailsFrame);

        optionsListView = view.findViewById(R.id.optionsListView);

        tvCurResolution = view.findViewById(R.id.tvCurResolution);
        tvCurAudio = view.findViewById(R.id.tvCurAudio);
        tvCurSub = view.findViewById(R.id.tvCurSub);
    }


    private void setListeners() {
        // Each row handler builds a fresh adapter over that type's labels, scrolls to and marks
        // the current position, then hides the main options.
        resolutionFrame.setOnClickListener(view -> {
            currentList = CurrentList.VIDEO;
            PlayerOptionsAdapter optionsAdapter = new PlayerOptionsAdapter(videoTrackLabels, curVideoTrackPos);
            optionsListView.setAdapter(optionsAdapter);
            optionsListView.setSelection(curVideoTrackPos);
            headingTextView.setText("Settings \t \u203A \t Resolution");
            showListView();
        });

        audioFrame.setOnClickListener(view -> {
            currentList = CurrentList.AUDIO;
            PlayerOptionsAdapter optionsAdapter = new PlayerOptionsAdapter(audioTrackLabels, curAudioTrackPos);
            optionsListView.setAdapter(optionsAdapter);
            optionsListView.setSelection(curAudioTrackPos);
            headingTextView.setText("Settings \t \u203A \t Audio");
            showListView();
        });

        subFrame.setOnClickListener(view -> {
            currentList = CurrentList.TEXT;
            PlayerOptionsAdapter optionsAdapter = new PlayerOptionsAdapter(textTrackLabels, curTextTrackPos);
            optionsListView.setAdapter(optionsAdapter);
            optionsListView.setSelection(curTextTrackPos);
            headingTextView.setText("Settings \t \u203A \t Subtitles");
            showListView();
        });

        // Opening settings leaves this dialog open. Showing details cancels it, which also reaches
        // the listener's onCancelled through onCancel.
        settingsFrame.setOnClickListener(view -> listener.openSettings());
        detailsFrame.setOnClickListener(view -> {
            listener.showDetails();
            requireDialog().cancel();
        });

        // A new position is reported, stored and applied, then the dialog is dismissed without
        // onCancelled. Choosing the position that is already current cancels instead, so the
        // listener gets onCancelled and no track change is made.
        optionsListView.setOnItemClickListener((parent, view, position, id) -> {
            switch (currentList) {
                case VIDEO:
                    if (position != curVideoTrackPos) {
                        listener.onVideoTrackSelected(position);
                        curVideoTrackPos = position;
                        changeVideoTrack();
                        dismiss();
                    } else requireDialog().cancel();
                    break;
                case AUDIO:
                    if (position != curAudioTrackPos) {
                        listener.onAudioTrackSelected(position);
                        curAudioTrackPos = position;
                        changeAudioTrack();
                        dismiss();
                    } else requireDialog().cancel();
                    break;
                case TEXT:
                    if (position != curTextTrackPos) {
                        listener.onSubtitleSelected(position);
                        curTextTrackPos = position;
                        changeTextTrack();
                        dismiss();
                    } else requireDialog().cancel();
                    break;
                default:
                    break;
            }
        });

        // Back on key-down while the track list is shown returns to the main options and consumes
        // the key, so the dialog stays open. Any other key, or back on the main options, is left
        // to the dialog's default handling.
        requireDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && optionsListView.getVisibility() == View.VISIBLE) {
                    optionsListView.setVisibility(View.GONE);
                    optionsLinear.setVisibility(View.VISIBLE);
                    requestOptionsFocus();
                    return true;
                }
            }
            return false;
        });

        // The same button acts as a back arrow while a list is shown and as a close button
        // otherwise; showListView and requestOptionsFocus swap its icon to match.
        imageViewAction.setOnClickListener(view -> {
            if (optionsListView.getVisibility() == View.VISIBLE) {
                optionsListView.setVisibility(View.GONE);
                optionsLinear.setVisibility(View.VISIBLE);
                requestOptionsFocus();
            } else {
                requireDialog().cancel();
            }
        });
    }



    /**
     * Each row becomes visible only when its type has more than one label. That needs at least two
     * supported video tracks (plus the automatic entry), two audio tracks, or one text track plus
     * Off. For example, one subtitle track gives the labels Off and that track, size 2, so the
     * subtitle row appears.
     */
    private void updateElements() {

        if(videoTrackLabels.size() > 1){
            tvCurResolution.setText(videoTrackLabels.get(curVideoTrackPos));
            resolutionFrame.setVisibility(View.VISIBLE);
        }
        if(audioTrackLabels.size() > 1){
            tvCurAudio.setText(audioTrackLabels.get(curAudioTrackPos));
            audioFrame.setVisibility(View.VISIBLE);
        }
        if(textTrackLabels.size() > 1){
            tvCurSub.setText(textTrackLabels.get(curTextTrackPos));
            subFrame.setVisibility(View.VISIBLE);
        }

        // A boolean resource decides whether the action button appears at all.
        if(requireContext().getResources().getBoolean(R.bool.muvi_player_show_options_action_button)){
            imageViewAction.setVisibility(View.VISIBLE);
        }
        else {
            imageViewAction.setVisibility(View.GONE);
        }
        requestOptionsFocus();
    }


    private void showListView() {
        imageViewAction.setImageResource(R.drawable.muvi_player_arrow_back);
        optionsLinear.setVisibility(View.GONE);
        optionsListView.setVisibility(View.VISIBLE);
        optionsListView.requestFocus();
    }

    /**
     * Focus goes to the first visible row in the order resolution, audio, subtitles. The icon and
     * heading are reset here because this also runs when leaving a track list.
     */
    private void requestOptionsFocus() {
        if (videoTrackLabels.size() > 1) {
            resolutionFrame.requestFocus();
        } else if (audioTrackLabels.size() > 1) {
            audioFrame.requestFocus();
        } else if (textTrackLabels.size() > 1) {
            subFrame.requestFocus();
        }
        imageViewAction.setImageResource(R.drawable.muvi_player_round_cancel);
        headingTextView.setText("Settings");
    }

    private void getAllTracks() {
        getVideoTracks();
        getAudioTracks();
        getTextTracks();
    }

    /**
     * Video positions count from 1, because trackCount rises before the selected check. For
     * example, with three supported tracks where only the second is selected, curVideoTrackPos
     * becomes 2. After the automatic entry is inserted at 0, index 2 still names that track.
     */
    private void getVideoTracks() {
        videoTracks.clear();
        videoTrackLabels.clear();
        int groupIndex = 0;
        int trackCount = 0;
        int currentVideoTrackCount = 0;
        int preferredResolution = 0;
        List<Integer> resolutionArray = new ArrayList<>();
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            int type = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < group.length; i++) {
                // A boolean resource sets whether tracks that exceed the device's reported
                // capabilities still count as supported.
                boolean trackSupported =
                        groupInfo.isTrackSupported(
                                i, requireContext().getResources().getBoolean(R.bool.muvi_player_allow_exceeds_capabilities));
                boolean trackTypeSelected = groupInfo.isTrackSelected(i);
                Format format = group.getFormat(i);

                if (type == C.TRACK_TYPE_VIDEO && trackSupported) {
                    if (isLiveContent) {
                        videoTracks.add(new VideoTrackData(groupIndex, i, group, PlayerHelper.getLiveTrackLabel(getContext(), format), format.bitrate, PlayerHelper.getVideoBitrate(getContext(), format)));
                    } else {
                        int videoResolution = PlayerHelper.getVideoResolution(getContext(), format);
                        VideoTrackData videoTrackData = new VideoTrackData(groupIndex, i, group, videoResolution, format.bitrate, PlayerHelper.getVideoBitrate(getContext(), format));
                        // Only the first track of a given resolution can be flagged as default,
                        // and only when that resolution equals preferredResolution. Every
                        // resolution is still recorded, so later tracks with the same resolution
                        // are skipped.
                        if(!resolutionArray.contains(videoResolution)){
                            if(videoResolution == preferredResolution){
                                videoTrackData.setDefault(true);
                            }
                        }
                        resolutionArray.add(videoResolution);
                        videoTracks.add(videoTrackData);
                    }
                    // Position 0 is reserved for the automatic entry added below
                    trackCount++;
                    if(trackTypeSelected){
                        ++currentVideoTrackCount;
                        curVideoTrackPos = trackCount;
                        curVideoTrackGroup = group;
                    }
                }
            }
            // groupIndex counts only video-type groups and rises after every such group, even one
            // with no supported track, so it gives the group's position among video groups.
            if (type == C.TRACK_TYPE_VIDEO) {
                groupIndex++;
            }
        }
        // More than one selected track means adaptive selection, shown as the automatic entry
        if(currentVideoTrackCount > 1){
            curVideoTrackPos = 0;
        }
        // With zero or one supported video track nothing is added to the labels, leaving
        // videoTrackLabels empty and the resolution row hidden. Otherwise the automatic entry is
        // inserted first, and labels are read from every track in list order, so label and track
        // indexes stay aligned.
        if (videoTracks.size() > 1) {
            videoTracks.add(0, new VideoTrackData());
            for (int i = 0; i < videoTracks.size(); i++) {
                VideoTrackData videoTrackData = videoTracks.get(i);
                videoTrackLabels.add(videoTrackData.getLabel());
            }
        }
    }

    /**
     * Audio positions are zero-based with no extra entry, because trackCount rises after the
     * selected check; a selected second audio track gives position 1. If no audio track is
     * selected, curAudioTrackPos keeps its earlier value.
     */
    private void getAudioTracks() {
        audioTracks.clear();
        audioTrackLabels.clear();
        int groupIndex = 0;
        int trackCount = 0;
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            int type = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < group.length; i++) {
                boolean trackSupported =
                        groupInfo.isTrackSupported(i);
                boolean trackTypeSelected = groupInfo.isTrackSelected(i);
                Format format = group.getFormat(i);
                if (type == C.TRACK_TYPE_AUDIO && trackSupported) {
                    String audioTrackLabel = PlayerHelper.getAudioTrackLabel(getContext(), format);
                    // Each label is added together with its track, so index i in audioTrackLabels
                    // names audioTracks[i].
                    audioTrackLabels.add(audioTrackLabel);
                    audioTracks.add(new AudioTrackData(group, groupIndex, i, audioTrackLabel, format.language));
                    if (trackTypeSelected) {
                        curAudioTrackPos = trackCount;
                        curAudioTrackGroup = group;
                    }
                    trackCount++;
                }
            }
            if (type == C.TRACK_TYPE_AUDIO) {
                groupIndex++;
            }
        }
    }



    /**
     * Labels and tracks are appended together, then Off is inserted at 0 in both lists, so a
     * selected track's one-based trackCount matches its final index. With no supported text track,
     * both lists hold only Off and the subtitle row stays hidden.
     */
    private void getTextTracks() {
        textTracks.clear();
        textTrackLabels.clear();
        int groupIndex = 0;
        int trackCount = 0;
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            int type = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < group.length; i++) {
                boolean trackSupported =
                        groupInfo.isTrackSupported(i);
                boolean trackTypeSelected = groupInfo.isTrackSelected(i);
                Format format = group.getFormat(i);
                if (type == C.TRACK_TYPE_TEXT && trackSupported) {
                    String textTrackLabel = PlayerHelper.getTextTrackLabel(getContext(), format);
                    textTrackLabels.add(textTrackLabel);
                    textTracks.add(new TextTrackData(groupIndex, i, textTrackLabel, group));
                    // Position 0 is reserved for the "Off" entry added below
                    trackCount++;
                    if (trackTypeSelected) {
                        curTextTrackPos = trackCount;
                        curtextTrackGroup = group;
                    }
                }
            }
            if (type == C.TRACK_TYPE_TEXT) {
                groupIndex++;
            }
        }
        textTrackLabels.add(0, "Off");
        textTracks.add(0, TextTrackData.OFF);
    }


    /**
     * Position 0 clears video overrides so the selector chooses tracks adaptively again. Any other
     * position pins the selector to that single track in its group, replacing an earlier video
     * override.
     */
    private void changeVideoTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        if (curVideoTrackPos == 0) {
            parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        } else {
            // videoTracks holds the automatic entry at index 0, so curVideoTrackPos indexes it
            // directly.
            VideoTrackData trackData = videoTracks.get(curVideoTrackPos);
            curVideoTrackGroup = trackData.getTrackGroup();
            TrackSelectionOverride overrides =
                    new TrackSelectionOverride(
                            curVideoTrackGroup,
                            ImmutableList.of(trackData.getTrackIndex()));
            parametersBuilder.setOverrideForType(overrides);
        }
        trackSelector.setParameters(parametersBuilder);
    }

    /**
     * Audio has no automatic entry, so every position maps to a real track and becomes a
     * single-track override for its group.
     */
    private void changeAudioTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        AudioTrackData trackData = audioTracks.get(curAudioTrackPos);
        curAudioTrackGroup = trackData.getTrackGroup();
        TrackSelectionOverride overrides =
                new TrackSelectionOverride(
                        curAudioTrackGroup,
                        ImmutableList.of(trackData.getTrackIndex()));
        parametersBuilder.setOverrideForType(overrides);
        trackSelector.setParameters(parametersBuilder);
    }

    private void changeTextTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        // Off is applied as an override with an empty track list on the last known text group,
        // which selects no track from that group. addOverride is used so overrides on other groups
        // stay in place.
        if (curTextTrackPos == 0) {
            TrackSelectionOverride overrides =
                    new TrackSelectionOverride(curtextTrackGroup, ImmutableList.of());
            parametersBuilder.addOverride(overrides);
        } else {
            // textTracks holds the Off entry at index 0, so curTextTrackPos indexes it directly.
            TextTrackData trackData = textTracks.get(curTextTrackPos);
            curtextTrackGroup = trackData.getTrackGroup();
            TrackSelectionOverride overrides =
                    new TrackSelectionOverride(
                            curtextTrackGroup,
                            ImmutableList.of(trackData.getTrackIndex()));
            parametersBuilder.setOverrideForType(overrides);
        }
        trackSelector.setParameters(parametersBuilder);
    }



    /**
     * Runs when the dialog is cancelled, for example by back, the close button, details, or
     * reselecting the current entry. It does not run after dismiss(), so onCancelled is reported
     * only when no track was changed.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled();
    }

    /**
     * Names the label list optionsListView is currently showing.
     */
    enum CurrentList {
        VIDEO, AUDIO, TEXT
    }

}
