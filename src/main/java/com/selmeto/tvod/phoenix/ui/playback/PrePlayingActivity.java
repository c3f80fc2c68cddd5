/*
 * Checks whether one title can play and sends the user on to the player. The launching intent
 * supplies a PlaybackData; if the device is online, a PrePlaying object takes over and reports
 * back through the PrePlayingListener callbacks here. Those callbacks store the resolved
 * PlaybackData and MediaDetails, ask whether to resume, or send the user to login or plan
 * selection, and finally route to a pre-roll ad screen or straight to the player. For non-trailer
 * content, setPlaybackInfo must run before handlePlayback, because the ad check reads
 * mediaDetails. Results from plan selection and the ad screen come back through launchers
 * registered in onCreate.
 */
package com.selmeto.tvod.phoenix.ui.playback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.ImmutableList;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.PrePlayingListener;
import com.selmeto.tvod.common.model.AdPlaybackData;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.common.player.PrePlaying;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.dialogs.CustomAlertDialog;
import com.selmeto.tvod.phoenix.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

public class PrePlayingActivity extends BaseActivity implements PrePlayingListener {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private PlaybackData playbackData;
    private MediaDetails mediaDetails;
    /**
     * contentName starts empty and contentUUID starts null; both are filled only when the intent
     * carries playback data.
     */
    private String contentUUID, contentName = "";
    private PrePlaying prePlaying;
    private ActivityResultLauncher<Intent> planSelectionResultLauncher;
    private ActivityResultLauncher<Intent> adResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phoenix_activity_preplaying);
        mContext = this;
        // This is null when the intent has no "playback_data" extra, and that case is handled
        // below.
        playbackData = getIntent().getParcelableExtra("playback_data");
        // Registered before any early finish, because registerForActivityResult has to be called
        // before the activity reaches the started state.
        setResultLaunchers();

        if (playbackData == null) {
            finishShowingMessage("Something went wrong!!");
        } else {
            contentUUID = playbackData.getContentUUID();
            contentName = playbackData.getContentName();

            // When offline, the dialog handles leaving the screen and prePlaying is never created.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showFinishingDialog(PrePlayingActivity.this);
            } else {
                // Passing this activity as the listener makes every later PrePlaying result arrive
                // through the callback methods below.
                prePlaying = new PrePlaying(mContext, playbackData, this);
                prePlaying.initialize();
            }
        }
    }

    private void setResultLaunchers() {
        planSelectionResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Success needs both RESULT_OK and a returned intent; authorization is then checked
            // again through prePlaying. Any other outcome finishes the screen with no toast,
            // because the message is empty.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                prePlaying.isContentAuthorizedAPI();
            } else {
                finishShowingMessage("");
            }
        });

        // RESULT_OK goes on to the player and RESULT_CANCELED closes this screen; any other result
        // code is ignored and the screen stays open.
        adResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                startPlayback();
            } else if (result.getResultCode() == RESULT_CANCELED) {
                finishAfterTransition();
            }
        });
    }

    @Override
    public void handlePlayback() {
        // Trailers skip the ad check and go straight to the player.
        if (playbackData.isTrailerPlayback()) {
            startPlayback();
        } else if (!playbackData.isLiveContent() && (mediaDetails.getAdData() != null && !mediaDetails.getAdData().getAdServerCode().equalsIgnoreCase("VmapTag") && mediaDetails.getAdData().hasPreRoll())) {
            Intent adIntent = new Intent(PrePlayingActivity.this, AdPlayerActivity.class);
            // The single pre-roll is wrapped in a PRE_ROLL AdPlaybackData and passed as a Gson
            // JSON string, not as a parcelable.
            AdPlaybackData postAdData = new AdPlaybackData(Constants.PRE_ROLL, ImmutableList.of(mediaDetails.getAdData().getPreRoll()));
            adIntent.putExtra("Extra.Ad.Playback.Data", CommonUtils.getGSON().toJson(postAdData));
            adIntent.putExtra("Extra.Is.Audio.Ad", playbackData.isAudioContent());
            adIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The ad screen's outcome returns to adResultLauncher, which decides whether playback
            // follows.
            adResultLauncher.launch(adIntent);
            dismissProgress();
        } else {
            startPlayback();
        }
    }

    private void startPlayback() {
        dismissProgress();
        // playbackData travels as a parcelable, while mediaDetails is serialized to JSON with the
        // shared Gson instance.
        Intent playIntent = new Intent(mContext, PlayerActivity.class);
        playIntent.putExtra("playback_data", playbackData);
        playIntent.putExtra("media_details", CommonUtils.getGSON().toJson(mediaDetails));
        startActivity(playIntent);
        // This screen finishes after the player starts, so going back from the player does not
        // return here.
        finishAfterTransition();
    }

    @Override
    public void startLoginFlow() {
        dismissProgressDialog();
        Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(loginIntent);
        // This screen is closed, so after login the user does not come back into this pre-play
        // check.
        finish();
    }

    @Override
    public void setPlaybackInfo(PlaybackData playbackData, MediaDetails mediaDetails) {
        // Replaces the playbackData read from the intent with the version PrePlaying resolved;
        // later routing and the player use this copy.
        this.playbackData = playbackData;
        this.mediaDetails = mediaDetails;
    }

    @Override
    public void planSelectionNavigate(boolean hasSub, boolean hasPPV) {
        Intent planSelectionIntent = new Intent(mContext, PlanSelectionActivity.class);
        planSelectionIntent.putExtra("has_sub", hasSub);
        planSelectionIntent.putExtra("has_ppv", hasPPV);
        // The result is handled by planSelectionResultLauncher, which re-runs the authorization
        // check on success.
        planSelectionIntent.putExtra("playback_data", playbackData);
        planSelectionResultLauncher.launch(planSelectionIntent);
    }

    private void showResumePlayDialog(int resumeTime, String mediaDurStr) {
        // resumeTime is in seconds and is formatted for the prompt, for example "Resume playback
        // from <formatted time>?".
        String durationStr = CommonUtils.convertSecondsToHMmSs(resumeTime);
        String message = languagePreference.getTranslatedText("Resume playback from") + " " + durationStr + "?";
        // Both choices only set the resume flag and then run handlePlayback, so trailer and ad
        // routing still apply; dismissing the dialog closes the screen silently.
        CustomAlertDialog resumeDialog = new CustomAlertDialog(mContext, CommonUtils.screenshotBM, new CustomAlertDialog.CustomDialogAction() {
            @Override
            public void onPositiveClick() {
                playbackData.setResumePlayback(true);
                handlePlayback();
            }

            @Override
            public void onNegativeClick() {
                playbackData.setResumePlayback(false);
                handlePlayback();
            }

            @Override
            public void onDialogCancel() {
                finishShowingMessage("");
            }
        });
        resumeDialog.showCustomDialog(message, languagePreference.getTranslatedText("Resume"), languagePreference.getTranslatedText("Start Over"), true);
    }

    /**
     * Simple interface method for finishing the activity with toast message.
     *
     * @param message to be displayed
     */
    @Override
    public void finishShowingMessage(String message) {
        // Uses the same text for the toast and the log line.
        finishShowingMessage(message, message);
    }

    /**
     * Finishes activity without logging the onscreen toast
     *
     * @param message    on-screen toast
     * @param logMessage the log that must be logged
     */
    private void finishShowingMessage(String message, String logMessage) {
        Log.d(TAG, "Finishing Activity. Reason:- \"" + logMessage + "\"");

        // A blank or whitespace-only message shows no toast, but it is still logged. For example,
        // "" logs Reason:- "" and the screen closes quietly.
        if (!message.trim().isEmpty())
            showToast(message);

        dismissProgressDialog();
        finishAfterTransition();
    }

    @Override
    public void showErrorDialog(String message) {
        // A full-screen theme with a transparent window background leaves only the inflated layout
        // visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.phoenix_logout_dialog_layout, null);
        builder.setView(dialogView);
        AlertDialog customDialog = builder.create();
        customDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textViewMessage = (TextView) dialogView.findViewById(R.id.text_view_message);
        Button button_negative = (Button) dialogView.findViewById(R.id.button_negative);
        button_negative.setVisibility(View.GONE);
        Button button_positive = (Button) dialogView.findViewById(R.id.button_positive);
        textViewMessage.setText(message);
        button_positive.setText(languagePreference.getTranslatedText("Ok"));
        button_negative.setText(languagePreference.getTranslatedText("Cancel"));
        // Both tapping OK and cancelling the dialog dismiss it and then leave through
        // onBackPressed.
        button_positive.setOnClickListener(view -> {
            customDialog.dismiss();
            onBackPressed();
        });
        customDialog.setOnCancelListener(dialog -> {
            customDialog.dismiss();
            onBackPressed();
        });
        customDialog.show();
        // Gives the OK button initial focus so it can be chosen with key navigation.
        button_positive.requestFocus();
    }

    @Override
    public void showResumeDialog(int resumeTime, String mediaDurStr) {
        showResumePlayDialog(resumeTime, mediaDurStr);
    }

    @Override
    public void onStreamingRestricted() {
        // On the device-limit dialog, the positive choice retries the media-details request
        // through prePlaying, and the other two choices close the screen.
        CustomAlertDialog limitDialog = new CustomAlertDialog(mContext, new CustomAlertDialog.CustomDialogAction() {
            @Override
            public void onPositiveClick() {
                prePlaying.getMediaDetailsAPI();
            }

            @Override
            public void onNegativeClick() {
                finishShowingMessage("");
            }

            @Override
            public void onDialogCancel() {
                finishShowingMessage("");
            }
        });
        limitDialog.showDeviceLimitDialog();
    }

    @Override
    public void showProgress() {
        // These two wrappers let PrePlaying drive BaseActivity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

}
