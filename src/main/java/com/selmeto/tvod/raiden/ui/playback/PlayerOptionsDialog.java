/*
 * A full-screen list dialog for choosing one player setting: audio track, video quality,
 * subtitles, playback speed or sleep timer. A constructor supplies the option, the listener and,
 * for track options, a TracksInfo; onViewCreated then fills the labels and the marked row for that
 * option and shows them through PlayerOptionsAdapter. Tapping a track row other than the current
 * one reports it to the listener and dismisses; tapping the current row cancels, which reaches the
 * listener's onCancelled. Speed and sleep timer choices go straight to the hosting PlayerActivity.
 */
package com.selmeto.tvod.raiden.ui.playback;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.sources.TracksInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PlayerOptionsDialog extends DialogFragment {
    public static final String TAG = "PlayerOptionsDialog";
    /**
     * A null option marks a copy rebuilt by the system; onViewCreated closes it at once.
     */
    private final Options currentOption;
    private List<String> labelList;
    private PlayerOptionsSelectedListener listener;
    /**
     * Index of the row marked as current; for PLAYBACK_SPEED and SLEEP_TIMER it stays at the value
     * the constructor gave.
     */
    private int currentPos = 0;
    private TracksInfo tracksInfo;
    private PlayerOptionsAdapter optionsAdapter;
    /**
     * Set in onCreate; getPlayBackSpeed relies on it, which holds because it is called from
     * onViewCreated.
     */
    LanguagePreference languagePreference;

    /**
     * Maps each playback speed label to its multiplier; filled only by getPlayBackSpeed, so it
     * stays empty for the other options.
     */
    HashMap<String, Float> hashMap = new HashMap<>();

    /**
     * For the system's restore only: the option and listener come from PlayerActivity, so this copy
     * closes in onViewCreated.
     */
    public PlayerOptionsDialog() {
        this((Options) null, 0, null);
    }

    /**
     * Leaves tracksInfo and labelList null, so it suits only PLAYBACK_SPEED, which builds its own
     * labels; the track options read tracksInfo and SLEEP_TIMER needs labels from the list
     * constructor.
     */
    public PlayerOptionsDialog(Options currentOption, int currentPosition, PlayerOptionsSelectedListener listener) {
        this.currentOption = currentOption;
        this.currentPos = currentPosition;
        this.listener = listener;
    }

    /**
     * The audio labels set here are replaced in onViewCreated by the ones for currentOption, so
     * one TracksInfo serves AUDIO, VIDEO and TEXT.
     */
    public PlayerOptionsDialog(TracksInfo tracksInfo, Options currentOption, PlayerOptionsSelectedListener listener) {
        this.tracksInfo = tracksInfo;
        this.currentOption = currentOption;
        this.listener = listener;
        this.labelList = tracksInfo.getAudioTrackLabels();
        this.currentPos = tracksInfo.getCurrentAudioTrackPos();
    }

    /**
     * SLEEP_TIMER rows come only from this list, since onViewCreated sets no labels for that
     * option.
     */
    public PlayerOptionsDialog(List<String> labelList, int currentPos, Options currentOption,
                               PlayerOptionsSelectedListener listener) {
        this.labelList = labelList;
        this.currentPos = currentPos;
        this.currentOption = currentOption;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
        languagePreference = LanguagePreference.getInstance(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.raiden_dialog_player_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (currentOption == null) {
            // The allowing-state-loss variant does not throw if the host's state has already been
            // saved.
            dismissAllowingStateLoss();
            return;
        }
        ListView optionsListView = view.findViewById(R.id.optionsListView);
        TextView headingTextView = view.findViewById(R.id.headingTextView);
        switch (currentOption) {
            case AUDIO:
                this.labelList = tracksInfo.getAudioTrackLabels();
                this.currentPos = tracksInfo.getCurrentAudioTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Audio"));
                break;
            case VIDEO:
                this.labelList = tracksInfo.getVideoTrackLabels();
                this.currentPos = tracksInfo.getCurrentVideoTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Video Quality"));
                break;
            case TEXT:
                this.labelList = tracksInfo.getTextTrackLabels();
                this.currentPos = tracksInfo.getCurrentTextTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Subtitles"));
                break;
            case PLAYBACK_SPEED:
                // Only the labels change; currentPos keeps the constructor's value to mark the
                // active speed.
                this.labelList = getPlayBackSpeed();
                headingTextView.setText(languagePreference.getTranslatedText("Playback Speed"));
                break;
            case SLEEP_TIMER:
                headingTextView.setText(languagePreference.getTranslatedText("Sleep Timer"));
                break;
        }
        // The adapter takes currentPos once, so the check mark reflects the state when the view
        // was built.
        optionsAdapter = new PlayerOptionsAdapter(requireContext(), labelList, currentPos);
        optionsListView.setAdapter(optionsAdapter);
        optionsListView.setOnItemClickListener((parent, view1, position, id) -> {
            switch (currentOption) {
                case AUDIO:
                    // Compares with TracksInfo's live position, not currentPos: with track 1
                    // current, tapping 1 cancels and reaches onCancelled, while tapping 0 calls
                    // onAudioTrackSelected(0) and dismisses without it.
                    if (position != tracksInfo.getCurrentAudioTrackPos()) {
                        listener.onAudioTrackSelected(position);
                        dismiss();
                    } else
                        requireDialog().cancel();
                    break;
                case VIDEO:
                    if (position != tracksInfo.getCurrentVideoTrackPos()) {
                        listener.onVideoTrackSelected(position);
                        dismiss();
                    } else
                        requireDialog().cancel();
                    break;
                case TEXT:
                    if (position != tracksInfo.getCurrentTextTrackPos()) {
                        listener.onTextTrackSelected(position);
                        dismiss();
                    } else
                        requireDialog().cancel();
                    break;
                case PLAYBACK_SPEED:
                    // The speed is looked up by row label, e.g. row 3 holds the translated
                    // "Normal" and maps to 1.0f; the row index is passed along too.
                    if ((hashMap != null) && (!hashMap.isEmpty())) {
                        String key = labelList.get(position);
                        ((PlayerActivity) requireActivity()).changePlayBackSpeed(hashMap.get(key), position);
                        dismiss();
                    } else
                        requireDialog().cancel();
                    break;
                case SLEEP_TIMER:
                    ((PlayerActivity) requireActivity()).setSleepTimer(position);
                    dismiss();
                    break;
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for requireDialog().cancel() and for the dialog's own cancel, such as the back key,
        // but not after dismiss().
        listener.onCancelled();
    }

    /**
     * Returns list of Playback Speed
     */
    private List<String> getPlayBackSpeed() {

        // Array order is the row order, so arr[i] and its hashMap entry line up with list position
        // i.
        String[] arr = {"0.25x", "0.5x", "0.75x",
                languagePreference.getTranslatedText("Normal"), "1.25x", "1.5x",
                "1.75x", "2x"};
        hashMap.put(arr[0], 0.25f);
        hashMap.put(arr[1], 0.5f);
        hashMap.put(arr[2], 0.75f);
        hashMap.put(arr[3], 1.0f);
        hashMap.put(arr[4], 1.25f);
        hashMap.put(arr[5], 1.5f);
        hashMap.put(arr[6], 1.75f);
        hashMap.put(arr[7], 2.0f);

        // Wrapped in an ArrayList because Arrays.asList returns a fixed-size view of the array.
        return new ArrayList<>(Arrays.asList(arr));
    }

    public static class PlayerOptionsAdapter extends BaseAdapter {
        private final List<String> options;
        private final Context mContext;
        /**
         * Fixed at construction; moving the check mark needs a new adapter.
         */
        private final int currentSelection;

        public PlayerOptionsAdapter(Context mContext, List<String> options, int currentSelection) {
            this.mContext = mContext;
            this.options = options;
            this.currentSelection = currentSelection;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are recycled, so both visibility branches below run on every bind and a reused
            // row never keeps an old mark.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.raiden_item_player_options_layout,
                        parent, false);
            }
            TextView textView = view.findViewById(R.id.textView);
            ImageView imageView = view.findViewById(R.id.imageView);
            textView.setText(options.get(position));
            if (position == currentSelection) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space so labels stay aligned across rows.
                imageView.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    public enum Options {VIDEO, AUDIO, TEXT, PLAYBACK_SPEED, SLEEP_TIMER}
}
