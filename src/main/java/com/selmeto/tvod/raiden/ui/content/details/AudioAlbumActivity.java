/*
 * Shows the details of an audio album or playlist and lets the user play its tracks, mark it as a
 * favourite, and like or dislike it. onCreate reads the intent extras and builds a
 * ContentDetailsViewModel, then observes three LiveData streams: content details, favourite-save
 * status and like status. A successful details response fills the banner, poster, cast line,
 * metadata row and track list. For multi-level structures it instead fetches child tracks through
 * GetChildList, whose result comes back in onGetChildListPostExecuted. contentDetailsItems is the
 * shared track list: the adapter, the click and selection listeners, and the playback builder all
 * read from it.
 */
package com.selmeto.tvod.raiden.ui.content.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.ImmutableList;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.controller.GetChildList;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.details.ContentDetailsRepo;
import com.selmeto.tvod.architecture.content.details.ContentDetailsViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.AudioListAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityAudioAlbumBinding;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.cast.ExploreMoreActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AudioAlbumActivity extends BaseActivity implements GetChildList.GetChildListListener {
	private final String TAG = getClass().getSimpleName();
	RaidenActivityAudioAlbumBinding binding;
	String contentUUID;
	String contentName = "";
	String contentDesc = "";
	String contentBanner = "";
	String poster = "";
	/**
	 * Set to 1 for nested content; buildAudioPlayBackData then attaches this screen's name and
	 * UUID as the show.
	 */
	int isParent;
	boolean firstLoad = true;

	ContentDetailsViewModel detailsViewModel;
	private ContentLikeStatus contentLikeStatus;
	ContentDetailsItem contentDetailsItem;

	Context mContext;

	AudioListAdapter audioListAdapter;

	/**
	 * Tracks behind the list view; listener positions index straight into this list, so it must
	 * match what the adapter shows.
	 */
	List<ContentDetailsItem> contentDetailsItems = new ArrayList<>();
	/**
	 * Text items for the metadata row; updateMetaData draws any entry with a '+' after its first
	 * character as a boxed maturity badge.
	 */
	List<String> metaDataList = new ArrayList<>();
	/**
	 * One JSON string per cast member, handed to ExploreMoreActivity as an extra.
	 */
	ArrayList<String> castData = new ArrayList<>();
	List<String> castNames = new ArrayList<>();

	boolean isMetaDataShowing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = RaidenActivityAudioAlbumBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		mContext = this;

		binding.btnExplore.setText(languagePreference.getTranslatedText("Explore More"));

		contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
		contentName = getIntent().getStringExtra("Extra.Content.Name");
		isParent = getIntent().getIntExtra("Extra.Is.Parent", 0);
		isPlaylist = getIntent().getBooleanExtra("Extra.Is.Playlist", false);

		// Coming from the episode flow, the season UUID replaces the content UUID and nested mode
		// is forced, so the playback data carries the show fields.
		if (getIntent().getStringExtra("Extra.Episode.Intent.From") != null) {
			contentUUID = getIntent().getStringExtra("Extra.Season.Uuid");
			isParent = 1;
		}

		contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
		contentBanner = getIntent().getStringExtra("Extra.Content.Banner");
		poster = getIntent().getStringExtra("Extra.Content.Poster");

		// Playlists get the playlist flag and their own details query; other content uses the
		// builder defaults.
		ContentDetailsRepo.Builder builder = new ContentDetailsRepo.Builder(mContext, contentUUID);
		if (isPlaylist) {
			builder.setIsPlaylist(1)
					.setDetailsQuery("Phoenix_Audio_Playlist");
		}
		ContentDetailsViewModel.ContentDetailsViewModelFactory factory =
				ContentDetailsViewModel.getFactory(builder.build());
		detailsViewModel = new ViewModelProvider(this, factory).get(ContentDetailsViewModel.class);

		setListener();
		// Draws the banner, poster and title from the intent extras right away;
		// handleSuccessResponse calls updateUi again once server values arrive.
		updateUi();
		setContentStatusObserver();
		getContentDetails();
		// contentLikeStatus, read by both like buttons, is assigned only by this observer.
		if (featureHandler.isLoginEnabled()) {
			setContentLikeStatusObserver();
		}
	}

	private void setListener() {
		binding.listViewTracks.setOnItemClickListener((adapterView, view, position, id) -> playAudio(contentDetailsItems.get(position)));

		binding.listViewTracks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// In a playlist each track has its own poster, so the poster follows the focused
				// row; albums keep one poster.
				if (isPlaylist) {
					String trackPoster = CommonUtils.parseImageUrl(contentDetailsItems.get(position).getPosterDetails().getTvAppsPoster());
					updatePoster(trackPoster);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		binding.btnExplore.setOnClickListener(view -> {
			if (isInternetConnected()) {
				Intent exploreIntent = new Intent(AudioAlbumActivity.this, ExploreMoreActivity.class);
				exploreIntent.putExtra("content_uuid", contentUUID);
				exploreIntent.putStringArrayListExtra("Extra.Cast.Data", castData);
				startActivity(exploreIntent);
			}
		});
		binding.btnFavourite.setOnClickListener(view -> {
			if (isInternetConnected()) {
				// Guests are sent to the auth screen instead of changing the favourite.
				if (!preferenceManager.hasActiveUser()) {
					Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
					loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(loginIntent);
					return;
				}
				// Sends the opposite of the current flag: 0 removes, 1 adds. The result comes back
				// through setContentStatusObserver, which updates the binding.
				if (binding.getIsFavourite()) {
					detailsViewModel.saveFavouriteStatus(0);
				} else {
					detailsViewModel.saveFavouriteStatus(1);
				}
			}
		});
		binding.phoenixLikeView.setLikeButtonClickListener(() -> {
			if (!isInternetConnected()) return;
			if (!preferenceManager.hasActiveUser()) {
				Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(loginIntent);
				return;
			}
			// Pressing like on content that is already liked clears it to NONE; otherwise it sets
			// LIKE. The dislike button below mirrors this.
			if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
				detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
			} else {
				detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
			}
		});

		binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
			if (!isInternetConnected()) return;
			if (!preferenceManager.hasActiveUser()) {
				Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(loginIntent);
				return;
			}
			if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
				detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
			} else {
				detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
			}
		});
	}

	private void showMetaData() {
		if (isMetaDataShowing) return;
		Animation fly_in_from_left = AnimationUtils.loadAnimation(mContext, R.anim.fly_in_from_left);
		fly_in_from_left.setFillAfter(true);
		Animation container_scroll_down = AnimationUtils.loadAnimation(mContext, R.anim.raiden_audio_track_scroll_down);
		container_scroll_down.setFillAfter(true);
		binding.metaDataContainer.startAnimation(fly_in_from_left);
		binding.listViewTracks.startAnimation(container_scroll_down);
		isMetaDataShowing = true;
	}

	private void hideMetaData() {
		if (!isMetaDataShowing) return;
		Animation fly_out_to_left = AnimationUtils.loadAnimation(mContext, R.anim.fly_out_to_left);
		fly_out_to_left.setFillAfter(true);
		Animation container_scroll_up = AnimationUtils.loadAnimation(mContext, R.anim.raiden_audio_track_scroll_up);
		container_scroll_up.setFillAfter(true);
		binding.metaDataContainer.startAnimation(fly_out_to_left);
		binding.listViewTracks.startAnimation(container_scroll_up);
		isMetaDataShowing = false;
	}

	private void playAudio(ContentDetailsItem contentItem) {
		if (isInternetConnected()) {
			PlaybackData playbackData = buildAudioPlayBackData(contentItem);
			startPlayback(playbackData);
		}
	}

	/**
	 * Starts from the track's own fields, then adds show data when nested and playlist data in
	 * playlist mode. Both blocks can apply to the same track.
	 */
	private PlaybackData buildAudioPlayBackData(ContentDetailsItem contentItem) {
		PlaybackData.Builder builder = new PlaybackData.Builder();
		builder.setContentUUID(contentItem.getContentUUID())
				.setContentName(contentItem.getContentName())
				.setContentLevel(contentItem.getContentLevel())
				.setContentAssetType(String.valueOf(contentItem.getContentAssetType()));
		if (isParent == 1) {
			builder.setNestedContent(true)
					.setShowName(contentName)
					.setShowUUID(contentUUID)
					.setStructureUuid(contentItem.getStructureUUID());
		}
		if (isPlaylist) {
			builder.setIsPlaylist(true)
					.setPlaylistUUID(contentUUID)
					.setPlaylistName(contentName);
		}
		return builder.build();
	}

	private void setContentStatusObserver() {
		// Handles the result of saveFavouriteStatus: the toast text and button state follow the
		// isFavourite value returned by the server, not the value that was requested.
		detailsViewModel.getContentStatus().observe(this, contentStatusResources -> {
			Log.d(TAG, "contentStatusResources: " + contentStatusResources);
			switch (contentStatusResources.status) {
				case LOADING:
					showProgressDialog();
					break;
				case SUCCESS:
					dismissProgressDialog();
					if (contentStatusResources.getData() != null && ConfigHandler.isFavouriteEnabled) {
						if (contentStatusResources.getData().isFavourite == 1) {
							showToast(languagePreference.getTranslatedText("Add To Favorite"));
						} else {
							showToast(languagePreference.getTranslatedText("Removed from Favourite"));
						}
						binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
						// Tells other screens in the app, through a local broadcast, that the
						// favourite list changed.
						broadcastFavouriteStatusChange();
					}
					break;
				default:
					dismissProgressDialog();
					break;
			}
		});
	}

	private void setContentLikeStatusObserver() {
		detailsViewModel.getContentLikeStatus().observe(this, contentLikeStatusResources -> {
			switch (contentLikeStatusResources.status) {
				case LOADING:
					showProgressDialog();
					break;
				case SUCCESS:
					dismissProgressDialog();
					if (contentLikeStatusResources.getData() != null) {
						contentLikeStatus = contentLikeStatusResources.getData();
						// Guests always see no like or dislike selected, whatever the server
						// returned.
						if (!preferenceManager.hasActiveUser()) {
							contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
						}
						binding.phoenixLikeView.setVisibility(View.VISIBLE);
						binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
					}
					break;
				default:
					dismissProgressDialog();
					break;
			}
		});
	}

	private void updateUi() {
		// The banner is loaded as a bitmap and blurred (radius 15, sampling 3) to serve as a
		// background; a null or empty URL leaves the view unchanged.
		if (contentBanner != null && !contentBanner.isEmpty()) {
			Glide.with(mContext).asBitmap().load(contentBanner)
					.apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
					.placeholder(R.color.raiden_content_placeholder_color)
					.error(R.color.raiden_content_placeholder_color)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(binding.imageViewBanner);
		}
		// Playlist posters come from the tracks, in setPlaylistUi and the selection listener.
		if (!isPlaylist) {
			updatePoster(poster);
		}
		binding.textViewTitle.setText(contentName);
		binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
		binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
		binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
		binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
		binding.phoenixLikeView.setItemVisibility();
	}

	private void updatePoster(String posterUrl) {
		// A null or empty URL, or a failed load, falls back to the default audio icon.
		if (posterUrl != null && !posterUrl.isEmpty()) {
			Glide.with(mContext).load(posterUrl)
					.placeholder(R.color.raiden_content_placeholder_color)
					.error(R.drawable.raiden_aod_default_icon)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(binding.posterImageView);
		} else {
			Glide.with(mContext).load(R.drawable.raiden_aod_default_icon)
					.into(binding.posterImageView);
		}
	}

	private void getContentDetails() {
		detailsViewModel.getContentDetails().observe(this, detailsResource -> {
			Log.d(TAG, "Content Details Resource Changed; " + detailsResource.getStatus() + "; " + detailsResource.getResponseType());
			// Only LOADING, SUCCESS and FAILED are handled here; any other status is ignored.
			switch (detailsResource.status) {
				case LOADING:
					showProgressDialog();
					break;
				case SUCCESS:
					dismissProgressDialog();
					handleSuccessResponse(detailsResource.getData(), detailsResource.responseType);
					break;
				case FAILED:
					dismissProgressDialog();
					showToast(detailsResource.getMessage());
					break;
			}
		});
	}

	/**
	 * Overwrites the intent-supplied name, banner and poster with server values, then picks one of
	 * three paths. A playlist lists its contents. A structure with more than one level fetches
	 * children, and only if any exist (for example, 2 levels and 5 children triggers the fetch; 0
	 * children leaves the list empty). A single level shows the item itself as its only track.
	 */
	private void handleSuccessResponse(ContentDetailsItem contentDetailsItem, Resources.ResponseType responseType) {
		this.contentDetailsItem = contentDetailsItem;
		contentName = contentDetailsItem.getContentName();
		contentBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());
		poster = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
		updateUi();
		updateCastUi();
		showCtas();
		int levelCount = CommonUtils.getLevelCount(AudioAlbumActivity.this, contentDetailsItem.getStructureUUID());
		if (isPlaylist) {
			setPlaylistUi();
		} else if (levelCount > 1) {
			if (contentDetailsItem.getNoOfChildContent() > 0) {
				getChildContent();
			}
		} else {
			contentDetailsItems.clear();
			contentDetailsItems.add(contentDetailsItem);

			String no_of_track = "1 " + languagePreference.getTranslatedText("Tracks");
			metaDataList.clear();
			metaDataList.add(no_of_track);
			if (contentDetailsItem.getMaturityRating() != null && !contentDetailsItem.getMaturityRating().equals("")) {
				// The maturity rating is parsed as an int, so it must be numeric text.
				String maturityName = CommonUtils.getMaturity(AudioAlbumActivity.this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
				// For one specific package only the maturity name is shown. Otherwise a rating of
				// "13" becomes "<name> 13+", and the '+' makes updateMetaData draw it boxed.
				if (getPackageName().equals("com.chilling.tv")) {
					metaDataList.add(maturityName);
				} else {
					metaDataList.add(maturityName + " " + contentDetailsItem.getMaturityRating() + "+");
				}
			}
			updateMetaData();
			setAdapter();
		}
	}

	private void updateCastUi() {
		// A null cast list is treated as empty, which hides the cast line.
		int cast_size = contentDetailsItem.getCastDetails() == null ? 0 : contentDetailsItem.getCastDetails().size();
		if (cast_size > 0) {
			castData.clear();
			castNames.clear();
			for (int i = 0; i < cast_size; i++) {
				castData.add(CommonUtils.getGSON().toJson(contentDetailsItem.getCastDetails().get(i)));
				castNames.add(contentDetailsItem.getCastDetails().get(i).getCastName());
			}
			// For example, names A and B display as "A, B".
			String castName = String.join(", ", castNames);
			binding.castName.setText(castName);
			binding.castName.setVisibility(View.VISIBLE);
		} else {
			binding.castName.setVisibility(View.GONE);
		}
	}

	private void setPlaylistUi() {
		// An empty playlist only refreshes the poster; the track list and metadata stay as they
		// were.
		if (contentDetailsItem.getPlayListContents().isEmpty()) {
			updatePoster(poster);
			return;
		}
		contentDetailsItems.clear();
		contentDetailsItems.addAll(contentDetailsItem.getPlayListContents());
		String no_of_track = contentDetailsItems.size() + " " + languagePreference.getTranslatedText("Tracks");
		metaDataList.clear();
		metaDataList.add(no_of_track);
		binding.castName.setVisibility(View.GONE);
		updateMetaData();
		setAdapter();
		// The first track's poster is shown at first; later focus changes go through the selection
		// listener.
		String firstTrackPoster = CommonUtils.parseImageUrl(contentDetailsItems.get(0).getPosterDetails().getTvAppsPoster());
		updatePoster(firstTrackPoster);
	}

	private void showCtas() {
		if (featureHandler.isLoginEnabled() && ConfigHandler.isFavouriteEnabled) {
			// The heart shows as filled only for a signed-in user on an item flagged 1.
			binding.setIsFavourite(preferenceManager.hasActiveUser() && contentDetailsItem.getIsFavourite() == 1);
			binding.btnFavourite.setVisibility(View.VISIBLE);
		}
		binding.btnExplore.setVisibility(View.VISIBLE);
	}

	/**
	 * Requests up to 200 children of this content, starting at offset 1. The reply arrives in
	 * onGetChildListPostExecuted, because this activity is the listener.
	 */
	private void getChildContent() {
		ChildListInput childListInput = new ChildListInput();
		childListInput.setParentUUID(contentUUID);
		childListInput.setLimit(200);
		childListInput.setOffset(1);
		GetChildList getChildList = new GetChildList(AudioAlbumActivity.this, preferenceManager.getAccessToken(), childListInput, "Phoenix_AlbumTracks", this);
		getChildList.execute();
	}

	@Override
	public void onGetChildListPreExecuted() {

	}

	@Override
	public void onGetChildListPostExecuted(ChildListOutput childListOutput, String response) {
		// Any code other than 200, or an empty child list, leaves the screen unchanged.
		if (childListOutput.getCode() == 200) {
			if (childListOutput.getData().getChildData().getChildList().getChildContentList().size() > 0) {
				// The list is replaced with an immutable copy instead of being cleared and
				// refilled. The count label uses the child level name from the structure instead
				// of "Tracks".
				contentDetailsItems = ImmutableList.copyOf(childListOutput.getData().getChildData().getChildList().getChildContentList());
				String no_of_track = contentDetailsItems.size() + " " + CommonUtils.getChildLevelName(AudioAlbumActivity.this, contentDetailsItem.getStructureUUID(), contentDetailsItem.getContentLevel());
				metaDataList.clear();
				metaDataList.add(no_of_track);
				if (contentDetailsItem.getMaturityRating() != null && !contentDetailsItem.getMaturityRating().equals("")) {
					String maturityName = CommonUtils.getMaturity(AudioAlbumActivity.this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
					if (getPackageName().equals("com.chilling.tv")) {
						metaDataList.add(maturityName);
					} else {
						metaDataList.add(maturityName + " " + contentDetailsItem.getMaturityRating() + "+");
					}
				}
				updateMetaData();
				setAdapter();
			}
		}
	}

	private void updateMetaData() {
		// The row is rebuilt from scratch on every call, so repeated calls never duplicate
		// entries.
		binding.metaDataLinear.removeAllViews();
		for (int i = 0; i < metaDataList.size(); i++) {
			// Entries containing '+' are maturity ratings and get a boxed background
			if (metaDataList.get(i).lastIndexOf('+') >= 1) {
				TextView maturityTextView = getMetaDataText(metaDataList.get(i));
				maturityTextView.setIncludeFontPadding(false);
				maturityTextView.setBackground(getResources().getDrawable(R.drawable.raiden_maturity_drawable));
				// 5 dp of padding on all sides gives the badge some space around its text.
				int lrtp_padding = CommonUtils.convertDpToPixel(AudioAlbumActivity.this, 5);
				maturityTextView.setPadding(lrtp_padding, lrtp_padding, lrtp_padding, lrtp_padding);
				binding.metaDataLinear.addView(maturityTextView);
			} else {
				binding.metaDataLinear.addView(getMetaDataText(metaDataList.get(i)));
			}

			// Separators go only between entries: two entries give text, separator, text; one
			// entry gives none.
			if (metaDataList.size() > 1 && (i != metaDataList.size() - 1)) {
				binding.metaDataLinear.addView(getSeparator());
			}
		}
	}

	private TextView getMetaDataText(String meta_data) {
		TextView textView = new TextView(AudioAlbumActivity.this);
		textView.setText(meta_data);
		textView.setTextColor(ContextCompat.getColor(AudioAlbumActivity.this, R.color.raiden_white));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		Typeface typeface = ResourcesCompat.getFont(AudioAlbumActivity.this, R.font.raiden_regular_font);
		textView.setTypeface(typeface);
		return textView;
	}

	private View getSeparator() {
		View view = new View(AudioAlbumActivity.this);
		view.setBackgroundColor(ContextCompat.getColor(AudioAlbumActivity.this, R.color.raiden_secondary_text));

		// A 2 by 2 dp dot with 8 dp of margin on each side.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(AudioAlbumActivity.this, 2), CommonUtils.convertDpToPixel(AudioAlbumActivity.this, 2));
		layoutParams.setMarginStart(CommonUtils.convertDpToPixel(AudioAlbumActivity.this, 8));
		layoutParams.setMarginEnd(CommonUtils.convertDpToPixel(AudioAlbumActivity.this, 8));
		// This background resource replaces the colour background set above.
		view.setBackgroundResource(R.drawable.raiden_separator);
		view.setLayoutParams(layoutParams);
		return view;
	}

	private void setAdapter() {
		// The first call creates the adapter and moves focus to the track list. Later calls only
		// notify the existing adapter that its data changed.
		if (audioListAdapter == null) {
			audioListAdapter = new AudioListAdapter(contentDetailsItems, contentName);
			binding.listViewTracks.setAdapter(audioListAdapter);
			binding.listViewTracks.requestFocus(0);
		} else {
			audioListAdapter.notifyDataSetChanged();
		}
	}

	private void broadcastFavouriteStatusChange() {
		if (ConfigHandler.isFavouriteEnabled) {
			// The broadcast carries no extras, so receivers must reload favourites themselves.
			Intent intent = new Intent("fav-status-changed");
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
	}
}
