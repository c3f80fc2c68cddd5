/*
 * Drives the step between a playback request and the player screen. It reads PlaybackData from the
 * launching intent and hands it to PrePlaying, which calls back through the PrePlayingListener
 * methods. Those callbacks route the user to login, to plan selection, to a resume or device-limit
 * dialog, or to playback. Playback starts either through a pre-roll ad screen or directly in
 * PlayerActivity. setPlaybackInfo has to run before handlePlayback, because handlePlayback reads
 * the stored MediaDetails.
 */
package com.selmeto.tvod.raiden.ui.playback;

import android.app.Activity;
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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.dialogs.CustomAlertDialog;
import com.selmeto.tvod.raiden.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

public class PrePlayingActivity extends BaseActivity implements PrePlayingListener {

	/**
	 * Built from the runtime class, so a subclass logs under its own name.
	 */
	private final String TAG = getClass().getSimpleName();

	private Context mContext;
	private PrePlaying prePlaying;
	private String contentUUID;
	private String contentName = "";
	private PlaybackData playbackData;
	private MediaDetails mediaDetails;
	private ActivityResultLauncher<Intent> planSelectionResultLauncher;
	private ActivityResultLauncher<Intent> adResultLauncher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.raiden_activity_preplaying);

		mContext = this;
		// A missing "playback_data" extra leaves this null, and the activity then closes with a
		// toast.
		playbackData = getIntent().getParcelableExtra("playback_data");

		// Registration happens in onCreate and before the null check, because androidx requires
		// launchers to be registered before the activity is started.
		setResultLaunchers();

		if (playbackData == null) {
			finishShowingMessage("Something went wrong!!");
		} else {
			contentUUID = playbackData.getContentUUID();
			contentName = playbackData.getContentName();

			// When offline, PrePlaying is never created and a dialog that closes the screen is
			// shown instead.
			if (NetworkUtils.isConnected()) {
				prePlaying = new PrePlaying(mContext, playbackData, this);
				prePlaying.initialize();
			} else {
				NetworkErrorHandler.showFinishingDialog(this);
			}
		}
	}

	private void setResultLaunchers() {
		// Only RESULT_OK together with a result intent re-runs the authorization check. Any other
		// outcome closes the screen, and the empty message means no toast appears.
		planSelectionResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
				prePlaying.isContentAuthorizedAPI();
			} else {
				finishShowingMessage("");
			}
		});

		// RESULT_OK after the ad continues to the content and RESULT_CANCELED closes the screen.
		// Any other result code leaves this activity open and does nothing.
		adResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				startPlayback();
			} else if (result.getResultCode() == Activity.RESULT_CANCELED) {
				finishAfterTransition();
			}
		});
	}

	@Override
	public void handlePlayback() {
		// Trailers skip ads. Non-live content goes to the ad player only when it has ad data, a
		// server code other than "VmapTag" (compared ignoring case) and a pre-roll. Every other
		// case plays directly.
		if (playbackData.isTrailerPlayback()) {
			startPlayback();
		} else if (!playbackData.isLiveContent() && mediaDetails.getAdData() != null &&
				!mediaDetails.getAdData().getAdServerCode().equalsIgnoreCase("VmapTag") && mediaDetails.getAdData().hasPreRoll()) {

			Intent adIntent = new Intent(this, AdPlayerActivity.class);

			// The single pre-roll is wrapped in a one-item list tagged PRE_ROLL and passed to the
			// ad screen as a Gson JSON string.
			AdPlaybackData postAdData = new AdPlaybackData(Constants.PRE_ROLL, ImmutableList.of(mediaDetails.getAdData().getPreRoll()));
			adIntent.putExtra("Extra.Ad.Playback.Data", CommonUtils.getGSON().toJson(postAdData));
			adIntent.putExtra("Extra.Is.Audio.Ad", playbackData.isAudioContent());
			adIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			adResultLauncher.launch(adIntent);

			dismissProgress();
		} else {
			startPlayback();
		}
	}

	private void startPlayback() {
		// Playback data goes in as a parcelable and media details as JSON. Finishing afterwards
		// keeps this screen out of the back stack behind the player.
		dismissProgress();

		Intent playIntent = new Intent(mContext, PlayerActivity.class);
		playIntent.putExtra("playback_data", playbackData);
		playIntent.putExtra("media_details", CommonUtils.getGSON().toJson(mediaDetails));
		startActivity(playIntent);
		finishAfterTransition();
	}

	@Override
	public void startLoginFlow() {
		// This screen is finished rather than kept, so it does not stay in the back stack behind
		// login.
		dismissProgressDialog();

		Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(loginIntent);
		finish();
	}

	@Override
	public void setPlaybackInfo(PlaybackData playbackData, MediaDetails mediaDetails) {
		this.playbackData = playbackData;
		this.mediaDetails = mediaDetails;
	}

	@Override
	public void planSelectionNavigate(boolean hasSub, boolean hasPPV) {
		Intent planSelectionIntent = new Intent(mContext, PlanSelectionActivity.class);
		planSelectionIntent.putExtra("has_sub", hasSub);
		planSelectionIntent.putExtra("has_ppv", hasPPV);
		planSelectionIntent.putExtra("playback_data", playbackData);
		planSelectionResultLauncher.launch(planSelectionIntent);
	}

	/**
	 * resumeTime is in seconds and is formatted for display by convertSecondsToHMmSs. Both choices
	 * set the resume flag and then run handlePlayback, while cancelling closes the screen.
	 */
	private void showResumePlayDialog(int resumeTime, String mediaDurStr) {
		String durationStr = CommonUtils.convertSecondsToHMmSs(resumeTime);
		String message = languagePreference.getTranslatedText("Resume playback from") + " " + durationStr + "?";

		CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, CommonUtils.screenshotBM, new CustomAlertDialog.CustomDialogAction() {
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
		customAlertDialog.showCustomDialog(message, languagePreference.getTranslatedText("Resume"), languagePreference.getTranslatedText("Start Over"), true);
	}

	@Override
	public void finishShowingMessage(String message) {
		finishShowingMessage(message, message);
	}

	private void finishShowingMessage(String message, String logMessage) {
		Log.d(TAG, "Finishing Activity. Reason:- \"" + logMessage + "\"");
		// A blank or whitespace-only message, such as "", only logs Reason:- "" and closes without
		// a toast.
		if (!message.trim().isEmpty()) {
			showToast(message);
		}
		dismissProgressDialog();
		finishAfterTransition();
	}

	@Override
	public void showErrorDialog(String message) {
		// The dialog is full-screen and reuses the logout layout with the negative button hidden,
		// so only OK is offered. OK and cancel both dismiss the dialog and then go back.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		builder.setCancelable(true);

		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.raiden_logout_dialog_layout, null);

		builder.setView(dialogView);

		final AlertDialog customDialog = builder.create();
		customDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

		TextView tvTitle = dialogView.findViewById(R.id.text_view_message);
		Button button_negative = dialogView.findViewById(R.id.button_negative);
		button_negative.setVisibility(View.GONE);
		Button button_positive = dialogView.findViewById(R.id.button_positive);

		tvTitle.setText(message);
		button_positive.setText(languagePreference.getTranslatedText("Ok"));
		button_negative.setText(languagePreference.getTranslatedText("Cancel"));

		button_positive.setOnClickListener(v -> {
			customDialog.dismiss();
			onBackPressed();
		});

		customDialog.setOnCancelListener(dialog -> {
			customDialog.dismiss();
			onBackPressed();
		});

		customDialog.show();
		// Focus is requested after show() so OK starts focused.
		button_positive.requestFocus();
	}

	@Override
	public void showResumeDialog(int resumeTime, String mediaDurStr) {
		showResumePlayDialog(resumeTime, mediaDurStr);
	}

	@Override
	public void onStreamingRestricted() {
		// Retry re-fetches media details through PrePlaying, which restarts the flow. Declining or
		// cancelling closes the screen without a toast.
		CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, new CustomAlertDialog.CustomDialogAction() {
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
		customAlertDialog.showDeviceLimitDialog();
	}

	@Override
	public void showProgress() {
		showProgressDialog();
	}

	@Override
	public void dismissProgress() {
		dismissProgressDialog();
	}
}
