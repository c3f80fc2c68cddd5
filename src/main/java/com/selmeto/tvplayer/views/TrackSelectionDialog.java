/*
 * Shows a full-screen list of the player's current video, audio or subtitle tracks and applies the
 * one the user taps as a track-selector override. setMuviPlayer must run before one of the show
 * methods. Each show method records which track kind to display, onCreateDialog then reads every
 * track group from the player into parallel data and label lists, and onViewCreated binds the
 * chosen label list to the ListView. The current-position fields index into those lists, where
 * video position 0 means adaptive Auto and text position 0 means Off. Tapping a new row informs
 * the listener and rewrites the selector parameters; tapping the current row cancels instead.
 */
package com.selmeto.tvplayer.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TrackSelectionDialog extends DialogFragment {

    /**
     * Receives the selection and cancel callbacks; it is null only when the no-argument
     * constructor is used.
     */
    private final PlayerOptionsSelectedListener listener;
    public static final String TEXT_TRACK = "text-track";
    public static final String VIDEO_TRACK = "video-track";
    public static final String AUDIO_TRACK = "audio-track";

    /**
     * Positions into the matching label and data lists, not into the player's track groups. A
     * rescan that finds no selected track of a kind leaves that kind's value as it was.
     */
    public int curTextTrackPos = 0;
    public int curAudioTrackPos = 0;
    public int curVideoTrackPos = 0;

    /**
     * Decides which list updateUI shows and which branch the click handler takes. The show methods
     * set it before show(), so it is in place when the view is built.
     */
    String curTrackType = VIDEO_TRACK;

    private TrackGroupArray videoTrackGroups;
    private TrackGroupArray textTrackGroups;
    private TrackGroupArray audioTrackGroups;

    /**
     * The group of the last selected or chosen track of each kind; changeTextTrack uses
     * curtextTrackGroup as the group it turns off.
     */
    private TrackGroup curAudioTrackGroup;
    private TrackGroup curVideoTrackGroup;
    private TrackGroup curtextTrackGroup;

    /**
     * Once a scan has finished, each label list lines up position by position with its data list,
     * so a clicked ListView position indexes both.
     */
    private final List<VideoTrackData> videoTracks = new ArrayList<>();
    private final ArrayList<String> videoTrackLabels = new ArrayList<>();
    private final List<AudioTrackData> audioTracks = new ArrayList<>();
    private final List<String> audioTrackLabels = new ArrayList<>();
    private final List<TextTrackData> textTracks = new ArrayList<>();
    private final List<String> textTrackLabels = new ArrayList<>();

    private TextView headingTextView;
    private ListView optionsListView;
    private boolean isLiveContent = false;

    /**
     * Source-retained marker with no members; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackType {
    }

    /**
     * For the system's restore only: the player and listener are set by the caller, so this copy
     * closes.
     */
    public TrackSelectionDialog() {
        this.listener = null;
    }

    public TrackSelectionDialog(@NonNull PlayerOptionsSelectedListener listener) {
        this.listener = listener;
    }

    private Player player;

    private DefaultTrackSelector trackSelector;

    /**
     * Must be called before the dialog is shown, because onCreateDialog reads tracks from this
     * player and the change methods write to this selector. Throws when the view has no player
     * yet.
     */
    public void setMuviPlayer(@NonNull MuviPlayerView playerView) {
        if (playerView.getExoPlayer() == null) {
            throw new RuntimeException("initialize() might not have been called on MuviPlayerView. Make sure to use this after calling initialize() on MuviPlayerView");
        }

        this.player = playerView.getExoPlayer();
        this.trackSelector = playerView.getExoTrackSelector();
    }

    private static final String TAG = "TrackSelectionDialog";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before onCreateDialog builds the Dialog, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no player, as after the system recreates the fragment through the no-argument
        // constructor, the dialog closes. Otherwise the track lists are filled now, before
        // onViewCreated binds them.
        if (player == null)
            dismissAllowingStateLoss();
        else
            getAllTracks();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.muvi_player_tracks_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views are looked up first, then the click listener is attached and
        // the adapter is set.
        initUiItems(view);
        setListeners();
        updateUI();
    }

    /**
     * Builds a fresh adapter over the label list for the current kind, marking the current
     * position, and scrolls the list to it. If curTrackType matches none of the three kinds,
     * nothing is bound.
     */
    private void updateUI() {
        PlayerOptionsAdapter optionsAdapter;
        switch (curTrackType) {
            case VIDEO_TRACK:
                optionsAdapter = new PlayerOptionsAdapter(videoTrackLabels, curVideoTrackPos);
                optionsListView.setAdapter(optionsAdapter);
                optionsListView.setSelection(curVideoTrackPos);
                headingTextView.setText("Resolution");
                break;
            case AUDIO_TRACK:
                optionsAdapter = new PlayerOptionsAdapter(audioTrackLabels, curAudioTrackPos);
                optionsListView.setAdapter(optionsAdapter);
                optionsListView.setSelection(curAudioTrackPos);
                headingTextView.setText("Audio");
                break;
            case TEXT_TRACK:
                optionsAdapter = new PlayerOptionsAdapter(textTrackLabels, curTextTrackPos);
                optionsListView.setAdapter(optionsAdapter);
                optionsListView.setSelection(curTextTrackPos);
                headingTextView.setText("Subtitles");
                break;
        }
    }

    /**
     * Each show method fixes the track kind before the fragment lifecycle starts, so onViewCreated
     * picks the right list.
     */
    public void showVideoTracks(@NonNull FragmentManager manager, String tag) {
        curTrackType = VIDEO_TRACK;
        show(manager, tag);
    }

    public void showAudioTracks(@NonNull FragmentManager manager, String tag) {
        curTrackType = AUDIO_TRACK;
        show(manager, tag);
    }

    public void showTextTracks(@NonNull FragmentManager manager, String tag) {
        curTrackType = TEXT_TRACK;
        show(manager, tag);
    }

    private void initUiItems(View view) {
        headingTextView = view.findViewById(R.id.headingTextView);
        optionsListView = view.findViewById(R.id.optionsListView);
    }

    private void setListeners() {
        // A new position is reported to the listener, stored, applied to the track selector, and
        // the dialog is dismissed without a cancel callback. Tapping the row that is already
        // current cancels, which reaches onCancel and so listener.onCancelled.
        optionsListView.setOnItemClickListener((parent, clickedView, position, id) -> {
            switch (curTrackType) {
                case VIDEO_TRACK:
                    if (position != curVideoTrackPos) {
                        listener.onVideoTrackSelected(position);
                        curVideoTrackPos = position;
                        changeVideoTrack();
                        dismiss();
                    } else {
                        this.requireDialog().cancel();
                    }
                    break;
                case TEXT_TRACK:
                    if (position != curTextTrackPos) {
                        listener.onSubtitleSelected(position);
                        curTextTrackPos = position;
                        changeTextTrack();
                        dismiss();
                    } else {
                        this.requireDialog().cancel();
                    }
                    break;
                case AUDIO_TRACK:
                    if (position != curAudioTrackPos) {
                        listener.onAudioTrackSelected(position);
                        curAudioTrackPos = position;
                        changeAudioTrack();
                        dismiss();
                    } else {
                        this.requireDialog().cancel();
                    }
                    break;
            }
        });
    }

    private void getAllTracks() {
        getVideoTracks();
        getAudioTracks();
        getTextTracks();
    }

    /**
     * Walks every track group and keeps the supported video tracks. index counts the video groups
     * seen so far, and opIndex counts kept tracks starting at 1, which leaves position 0 for the
     * Auto entry added at the end. Example: one video group with supported 360p, 720p and 1080p
     * tracks where only 720p is selected gives curVideoTrackPos 2, and after Auto is inserted
     * videoTracks.get(2) is the 720p track.
     */
    private void getVideoTracks() {
        this.videoTracks.clear();
        this.videoTrackLabels.clear();

        int selectedTrackCount = 0;
        int maxWidth = 0;
        List<Integer> resolutionArray = new ArrayList<>();

        int index = 0;
        int opIndex = 0;
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            @C.TrackType int trackType = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // For video only, a resource flag is passed as the allow-exceeds-capabilities
                // argument, so tracks above the device's reported capabilities can still be
                // listed.
                boolean isSupported = groupInfo.isTrackSupported(
                    trackIndex, requireContext().getResources().getBoolean(R.bool.muvi_player_allow_exceeds_capabilities));
                boolean isSelected = groupInfo.isTrackSelected(trackIndex);
                Format format = group.getFormat(trackIndex);
                if (trackType == C.TRACK_TYPE_VIDEO && isSupported) {

                    // Live content gets its label from PlayerHelper's live formatter; other
                    // content is described by its resolution value.
                    if (isLiveContent) {
                        VideoTrackData videoTrackData = new VideoTrackData(
                            index,
                            trackIndex,
                            group,
                            PlayerHelper.getLiveTrackLabel(getContext(), format),
                            format.bitrate,
                            PlayerHelper.getVideoBitrate(getContext(), format));
                        videoTracks.add(videoTrackData);

                    } else {
                        int videoResolution = PlayerHelper.getVideoResolution(getContext(), format);

                        VideoTrackData videoTrackData = new VideoTrackData(
                            index,
                            trackIndex,
                            group,
                            videoResolution,
                            format.bitrate,
                            PlayerHelper.getVideoBitrate(getContext(), format));

                        if (resolutionArray.contains(videoResolution) == false) {
                            if(videoResolution == maxWidth) {
                                videoTrackData.setDefault(true);
                            }
                        }
                        resolutionArray.add(videoResolution);
                        videoTracks.add(videoTrackData);
                    }
                    // Incremented before the selection check, so the stored position is 1-based.
                    opIndex++;
                    if (isSelected) {
                        selectedTrackCount++;
                        curVideoTrackPos = opIndex;
                        curVideoTrackGroup = group;
                    }
                }
            }
            if (trackType == C.TRACK_TYPE_VIDEO) {
                index++;
            }
        }
        // More than one selected video track means adaptive selection is active, so the Auto row
        // is shown as current.
        if (selectedTrackCount > 1) {
            curVideoTrackPos = 0; // Select Auto
        }

        // Auto and the labels are added only when there are at least two tracks. With zero or one
        // track, videoTrackLabels stays empty and the video list shows no rows.
        if (videoTracks.size() > 1) {
            VideoTrackData autoVideoTrack = new VideoTrackData();
            videoTracks.add(0, autoVideoTrack);

            for (int position = 0; position < videoTracks.size(); position++) {
                VideoTrackData data = videoTracks.get(position);
                videoTrackLabels.add(data.getLabel());
            }
        }
    }

    /**
     * Runs the same scan for audio, but with no leading extra entry, so opIndex is stored before
     * it is incremented and positions are 0-based. Example: two supported audio tracks with the
     * second selected give curAudioTrackPos 1. Each AudioTrackData keeps the audio group count
     * from index along with the track's language.
     */
    private void getAudioTracks() {
        this.audioTracks.clear();
        this.audioTrackLabels.clear();

        int opIndex = 0;
        int index = 0;
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            @C.TrackType int trackType = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                boolean isSupported = groupInfo.isTrackSupported(trackIndex);
                boolean isSelected = groupInfo.isTrackSelected(trackIndex);
                Format format = group.getFormat(trackIndex);
                if (trackType == C.TRACK_TYPE_AUDIO && isSupported) {
                    String label = PlayerHelper.getAudioTrackLabel(getContext(), format);
                    audioTrackLabels.add(label);

                    AudioTrackData audioTrackData = new AudioTrackData(
                        group, index, trackIndex, label, format.language);
                    audioTracks.add(audioTrackData);

                    if (isSelected) {
                        curAudioTrackPos = opIndex;
                        curAudioTrackGroup = group;
                    }
                    opIndex++;
                }
            }
            if (trackType == C.TRACK_TYPE_AUDIO) {
                index++;
            }
        }
    }

    /**
     * The text scan stores opIndex after incrementing it, so positions start at 1 and match the
     * lists once Off is inserted at 0. Example: supported English and French tracks with French
     * selected give curTextTrackPos 2, and textTracks.get(2) is French.
     */
    private void getTextTracks() {
        this.textTracks.clear();
        this.textTrackLabels.clear();

        int index = 0;
        int opIndex = 0;
        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            @C.TrackType int trackType = groupInfo.getType();
            TrackGroup group = groupInfo.getMediaTrackGroup();
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                boolean isSupported = groupInfo.isTrackSupported(trackIndex);
                boolean isSelected = groupInfo.isTrackSelected(trackIndex);
                Format format = group.getFormat(trackIndex);
                if (trackType == C.TRACK_TYPE_TEXT && isSupported) {
                    String label = PlayerHelper.getTextTrackLabel(getContext(), format);
                    textTrackLabels.add(label);

                    TextTrackData textTrackData = new TextTrackData(
                        index,
                        trackIndex,
                        label,
                        group);
                    textTracks.add(textTrackData);

                    opIndex++;
                    if (isSelected) {
                        curTextTrackPos = opIndex;
                        curtextTrackGroup = group;
                    }
                }
            }
            if (trackType == C.TRACK_TYPE_TEXT) {
                index++;
            }
        }

        // Off is added unconditionally, even with no text tracks, so the subtitle list has at
        // least one row.
        textTrackLabels.add(0, "Off");
        textTracks.add(0, TextTrackData.OFF);
    }

    /**
     * Builds on the selector's existing parameters so overrides of other kinds survive.
     */
    private void changeVideoTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder =
            trackSelector.buildUponParameters();

        if (curVideoTrackPos == 0) {
            // Auto: removing every video override lets the selector choose adaptively again.
            parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        } else {

            VideoTrackData videoTrackData = videoTracks.get(curVideoTrackPos);
            curVideoTrackGroup = videoTrackData.getTrackGroup();
            TrackSelectionOverride videoOverride = new TrackSelectionOverride(
                curVideoTrackGroup, ImmutableList.of(videoTrackData.getTrackIndex()));
            // setOverrideForType replaces any earlier video override, so only one chosen video
            // track is forced at a time.
            parametersBuilder.setOverrideForType(videoOverride);
        }
        trackSelector.setParameters(parametersBuilder);
    }

    private void changeAudioTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder =
            trackSelector.buildUponParameters();

        // Audio has no Auto entry, so every position maps straight to a track and always becomes
        // an override.
        AudioTrackData audioTrackData = audioTracks.get(curAudioTrackPos);
        curAudioTrackGroup = audioTrackData.getTrackGroup();
        TrackSelectionOverride audioOverride =
            new TrackSelectionOverride(
                curAudioTrackGroup, ImmutableList.of(audioTrackData.getTrackIndex()));
        parametersBuilder.setOverrideForType(audioOverride);
        trackSelector.setParameters(parametersBuilder);
    }

    private void changeTextTrack() {
        DefaultTrackSelector.Parameters.Builder parametersBuilder =
            trackSelector.buildUponParameters();

        if (curTextTrackPos == 0) {
            // Off: an override with an empty track list on the last known text group tells the
            // selector to pick no track from that group. addOverride replaces only an existing
            // override for that same group.
            TrackSelectionOverride textOverride = new TrackSelectionOverride(
                curtextTrackGroup, ImmutableList.of());
            parametersBuilder.addOverride(textOverride);
        } else {
            TextTrackData textTrackData = textTracks.get(curTextTrackPos);
            curtextTrackGroup = textTrackData.getTrackGroup();
            TrackSelectionOverride textOverride = new TrackSelectionOverride(
                curtextTrackGroup, ImmutableList.of(textTrackData.getTrackIndex()));
            // Replaces any text override, including an earlier Off override, with the chosen
            // track.
            parametersBuilder.setOverrideForType(textOverride);
        }
        trackSelector.setParameters(parametersBuilder);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs for back presses, outside taps and a tap on the current row; a new selection calls
        // dismiss(), which does not reach here.
        super.onCancel(dialog);
        listener.onCancelled();
    }
}
