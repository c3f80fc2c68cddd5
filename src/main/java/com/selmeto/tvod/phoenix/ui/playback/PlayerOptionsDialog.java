/*
 * Shows a full-screen list dialog where the viewer picks one player setting: audio track, video
 * quality, subtitles, playback speed or a sleep-timer entry. The Options value fixed at
 * construction selects the list. onViewCreated fills labelList and currentPos for that option, and
 * PlayerOptionsAdapter shows a check mark on the current row. A click on a track row reports the
 * new position to the PlayerOptionsSelectedListener. Speed and sleep-timer clicks call
 * PlayerActivity directly, so the dialog has to be hosted by it for those options. Picking the row
 * that is already current cancels the dialog, and onCancel then tells the listener.
 */
package com.selmeto.tvod.phoenix.ui.playback;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.sources.TracksInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PlayerOptionsDialog extends DialogFragment {

    public static final String TAG = "PlayerOptionsDialog";
    private final PlayerOptionsSelectedListener listener;
    private List<String> labelList;
    private TracksInfo tracksInfo;
    /**
     * Row shown as selected; onViewCreated replaces it from tracksInfo for track options and keeps
     * the constructor value for speed and sleep timer.
     */
    private int currentPos = 0;
    private PlayerOptionsAdapter optionsAdapter;
    private final Options currentOption;
    LanguagePreference languagePreference;
    /**
     * Maps each speed label to its playback factor; only getPlayBackSpeed fills it, so it stays
     * empty for every other option.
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
     * Leaves tracksInfo and labelList unset. onViewCreated reads tracksInfo for AUDIO, VIDEO and
     * TEXT, and SLEEP_TIMER needs a label list, so this form only fits PLAYBACK_SPEED.
     */
    public PlayerOptionsDialog(Options currentOption, int currentPosition, PlayerOptionsSelectedListener playerOptionsSelectedListener) {
        this.currentOption = currentOption;
        this.currentPos = currentPosition;
        this.listener = playerOptionsSelectedListener;
    }

    /**
     * The only constructor that sets labelList without tracksInfo, which makes it the one that
     * suits SLEEP_TIMER; currentPos chooses the row that gets the check mark.
     */
    public PlayerOptionsDialog(List<String> labelList, int currentPos, Options currentOption, PlayerOptionsSelectedListener listener) {
        this.labelList = labelList;
        this.currentPos = currentPos;
        this.currentOption = currentOption;
        this.listener = listener;
    }

    /**
     * Seeds the audio labels and position, but onViewCreated reloads both for whichever of AUDIO,
     * VIDEO or TEXT is chosen, so this form serves all three track options.
     */
    public PlayerOptionsDialog(TracksInfo tracksInfo, Options currentOption, PlayerOptionsSelectedListener listener) {
        this.tracksInfo = tracksInfo;
        this.currentOption = currentOption;
        this.listener = listener;
        this.labelList = tracksInfo.getAudioTrackLabels();
        this.currentPos = tracksInfo.getCurrentAudioTrackPos();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
        languagePreference = LanguagePreference.getInstance(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.phoenix_dialog_player_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (currentOption == null) {
            dismissAllowingStateLoss();
            return;
        }

        ListView optionsListView = view.findViewById(R.id.optionsListView);
        TextView headingTextView = view.findViewById(R.id.headingTextView);

        switch (currentOption) {
            case AUDIO:
                labelList = tracksInfo.getAudioTrackLabels();
                currentPos = tracksInfo.getCurrentAudioTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Audio"));
                break;

            case VIDEO:
                labelList = tracksInfo.getVideoTrackLabels();
                currentPos = tracksInfo.getCurrentVideoTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Video Quality"));
                break;

            case TEXT:
                labelList = tracksInfo.getTextTrackLabels();
                currentPos = tracksInfo.getCurrentTextTrackPos();
                headingTextView.setText(languagePreference.getTranslatedText("Subtitles"));
                break;

            // Speed keeps currentPos from the constructor, so the caller decides which speed row
            // is marked.
            case PLAYBACK_SPEED:
                labelList = getPlayBackSpeed();
                headingTextView.setText(languagePreference.getTranslatedText("Playback Speed"));
                break;

            // labelList and currentPos both come from the constructor here; only the heading is
            // set.
            case SLEEP_TIMER:
                headingTextView.setText(languagePreference.getTranslatedText("Sleep Timer"));
                break;
        }

        optionsAdapter = new PlayerOptionsAdapter(requireContext(), labelList, currentPos);
        optionsListView.setAdapter(optionsAdapter);
        optionsListView.setOnItemClickListener((parent, itemView, position, id) -> {
            switch (currentOption) {
                case AUDIO:
                    // Compares against the player's current track, not against currentPos;
                    // choosing the same track cancels instead, so onCancelled fires and no
                    // reselection is sent.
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
                    // The lookup works because the map keys are the same strings as the labels,
                    // including the translated "Normal": position 5 gives "1.5x" and so 1.5f, and
                    // position 3 gives 1.0f.
                    if (hashMap != null && !hashMap.isEmpty()) {
                        String key = labelList.get(position);
                        Float speed = hashMap.get(key);
                        ((PlayerActivity) requireActivity()).changePlayBackSpeed(speed, position);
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

    /**
     * Runs on the back key and on the requireDialog().cancel() calls above, but not on dismiss(),
     * so the listener hears onCancelled only when nothing was chosen.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled();
    }

    public enum Options {
        VIDEO,
        AUDIO,
        TEXT,
        PLAYBACK_SPEED,
        SLEEP_TIMER
    }

    /**
     * Labels run from slowest to fastest, and index 3 is the translated normal speed; each call
     * refills hashMap and returns a fresh mutable list.
     */
    private List<String> getPlayBackSpeed() {
        String[] playBackSpeeds = {
                "0.25x",
                "0.5x",
                "0.75x",
                languagePreference.getTranslatedText("Normal"),
                "1.25x",
                "1.5x",
                "1.75x",
                "2x"
        };

        hashMap.put(playBackSpeeds[0], 0.25f);
        hashMap.put(playBackSpeeds[1], 0.5f);
        hashMap.put(playBackSpeeds[2], 0.75f);
        hashMap.put(playBackSpeeds[3], 1.0f);
        hashMap.put(playBackSpeeds[4], 1.25f);
        hashMap.put(playBackSpeeds[5], 1.5f);
        hashMap.put(playBackSpeeds[6], 1.75f);
        hashMap.put(playBackSpeeds[7], 2f);

        return new ArrayList<>(Arrays.asList(playBackSpeeds));
    }

    /**
     * Shows a label on each row and a check image on the single row at currentSelection; that
     * selection is fixed because the dialog closes after any click.
     */
    public static class PlayerOptionsAdapter extends BaseAdapter {

        private final Context mContext;
        private final int currentSelection;
        private final List<String> options;

        public PlayerOptionsAdapter(Context context, List<String> options, int currentSelection) {
            this.mContext = context;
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
            // A recycled row is reused, and only a new one is inflated.
            if (view == null)
                view = LayoutInflater.from(mContext).inflate(R.layout.phoenix_item_player_options_layout, parent, false);

            TextView textView = view.findViewById(R.id.textView);
            ImageView imageView = view.findViewById(R.id.imageView);
            textView.setText(options.get(position));
            // Both branches set the visibility, because a recycled row may still carry the check
            // mark from another position; INVISIBLE keeps the space, so the labels stay aligned.
            if (position == currentSelection)
                imageView.setVisibility(View.VISIBLE);
            else
                imageView.setVisibility(View.INVISIBLE);
            return view;
        }
    }
}
