/*
 * Shows the details screen for an audio album or playlist. It reads the content id and display
 * data from the launching intent and builds a ContentDetailsRepo-backed ViewModel, whose LiveData
 * it observes for details, favourite status and like status. When details arrive it refreshes the
 * banner, poster, title and cast, then fills the track list from the playlist contents, from a
 * GetChildList request for multi-level content, or with the item itself. Clicking a track starts
 * playback; the favourite and like buttons send toggled values through the ViewModel and route
 * signed-out users to sign-in. contentDetailsItems, metaDataList and the adapter are shared state
 * that each loading path rewrites.
 */
package com.selmeto.tvod.phoenix.ui.content.details;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.AudioListAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAudioAlbumBinding;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.cast.ExploreMoreActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AudioAlbumActivity extends BaseActivity implements GetChildList.GetChildListListener{
    private final String TAG = getClass().getSimpleName();
    Context mContext;
    ContentDetailsItem contentDetailsItem;
    PhoenixActivityAudioAlbumBinding binding;
    ContentDetailsViewModel detailsViewModel;

    /**
     * Seeded from intent extras so the header can render before the network response;
     * handleSuccessResponse later overwrites the name, banner and poster with server values.
     */
    String contentUUID,contentName="",contentDesc="",contentBanner="",poster="";
    AudioListAdapter audioListAdapter;
    boolean firstLoad=true;
    /**
     * 1 means the tracks are children of this content, so buildAudioPlayBackData marks playback as
     * nested under this show.
     */
    int isParent;
    /**
     * List positions in the track ListView index straight into this list, so it must match what
     * the adapter displays.
     */
    List<ContentDetailsItem> contentDetailsItems=new ArrayList<>();
    /**
     * Rendered in order by updateMetaData; the first entry is always the track count, and an
     * optional second entry holds the maturity label.
     */
    List<String> metaDataList=new ArrayList<>();

    /**
     * One JSON string per cast entry, forwarded to ExploreMoreActivity; castNames holds the
     * matching display names for the joined label.
     */
    ArrayList<String> castData = new ArrayList<>();
    List<String> castNames = new ArrayList<>();
    /**
     * Guards showMetaData and hideMetaData so each animation runs only on a real state change.
     */
    boolean isMetaDataShowing=false;

    /**
     * Filled only by the like-status observer; the like and dislike listeners read it to decide
     * the toggle target.
     */
    private ContentLikeStatus contentLikeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=PhoenixActivityAudioAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext=this;


        binding.btnExplore.setText(languagePreference.getTranslatedText("Explore More"));

        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        isParent = getIntent().getIntExtra("Extra.Is.Parent", 0);
        isPlaylist = getIntent().getBooleanExtra("Extra.Is.Playlist",false);
        // When opened from an episode, the season uuid replaces the content uuid and the content
        // is forced to nested, so both the details query and child playback use the season.
        if(getIntent().getStringExtra("Extra.Episode.Intent.From")!=null){
            contentUUID=getIntent().getStringExtra("Extra.Season.Uuid");
            isParent=1;
        }
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");
        poster=getIntent().getStringExtra("Extra.Content.Poster");

        ContentDetailsRepo.Builder builder = new ContentDetailsRepo.Builder(mContext,contentUUID);

        // Playlists need a flagged repo and a different details query; otherwise the builder's
        // defaults apply.
        if(isPlaylist){
            builder.setIsPlaylist(1)
                    .setDetailsQuery("Phoenix_Audio_Playlist");
        }

        ContentDetailsRepo contentDetailsRepo=builder.build();
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory= ContentDetailsViewModel.getFactory(contentDetailsRepo);
        detailsViewModel= new ViewModelProvider(this,factory).get(ContentDetailsViewModel.class);

        setListener();
        // This first call only has the intent extras; handleSuccessResponse calls it again with
        // server data.
        updateUi();

        setContentStatusObserver();

        getContentDetails();
        // Like status is observed only when login is enabled, so without login contentLikeStatus
        // stays unset and the like view is never made visible.
        if(featureHandler.isLoginEnabled()){
            setContentLikeStatusObserver();
        }

    }

    private void setListener() {
        binding.listViewTracks.setOnItemClickListener((parent, view, i, id) -> {
            // The click position maps directly into contentDetailsItems, which setAdapter keeps in
            // sync with the ListView.
            ContentDetailsItem contentDetailsItem=contentDetailsItems.get(i);
            playAudio(contentDetailsItem);
        });

        binding.listViewTracks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Only playlists swap the poster per focused track, since their tracks can have
                // their own art; albums keep the album poster.
                if(isPlaylist) {
                    String trackPoster = CommonUtils.parseImageUrl(contentDetailsItems.get(i).getPosterDetails().getTvAppsPoster());
                    updatePoster(trackPoster);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.btnExplore.setOnClickListener(v->{
            // Explore More receives the uuid and the serialized cast list built by updateCastUi;
            // before details load, that list is empty.
            if(isInternetConnected()){
                Intent intent = new Intent(this, ExploreMoreActivity.class);
                intent.putExtra("content_uuid",contentUUID);
                intent.putStringArrayListExtra("Extra.Cast.Data",castData);
                startActivity(intent);
            }
        });

        binding.btnFavourite.setOnClickListener(view -> {
            if(isInternetConnected()) {
                // Signed-out users are sent to sign-in instead of toggling, because favourites are
                // saved per user.
                if (!preferenceManager.hasActiveUser()) {
                    Intent signIn = new Intent(mContext, UserAuthActivity.class);
                    signIn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(signIn);
                    return;
                }
                // Sends the opposite of the current binding state: a favourite (1) becomes 0,
                // anything else becomes 1. The result comes back through setContentStatusObserver.
                if (binding.getIsFavourite())
                    detailsViewModel.saveFavouriteStatus(0);
                else
                    detailsViewModel.saveFavouriteStatus(1);
            }
        });

        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if(!isInternetConnected()) return;
            if (!preferenceManager.hasActiveUser()) {
                Intent signIn = new Intent(mContext, UserAuthActivity.class);
                signIn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(signIn);
                return;
            }

            // Tapping like when already liked clears to NONE; from NONE or DISLIKE it sets LIKE.
            // The server reply arrives in setContentLikeStatusObserver.
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE)
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            else
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
        });

        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if(!isInternetConnected()) return;

            if (!preferenceManager.hasActiveUser()) {
                Intent signIn = new Intent(mContext, UserAuthActivity.class);
                signIn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(signIn);
                return;
            }

            // Mirrors the like toggle: an existing dislike clears to NONE, otherwise DISLIKE is
            // sent.
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE)
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            else
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
        });
    }

    /**
     * Slides the metadata in from the left and scrolls the track list down as one step; the flag
     * stops a second call from replaying it.
     */
    private void showMetaData(){
        if(isMetaDataShowing)return;
        Animation animation=AnimationUtils.loadAnimation(mContext,R.anim.fly_in_from_left);
        // setFillAfter keeps the views at their end position once the animation finishes, so they
        // do not snap back.
        animation.setFillAfter(true);
        Animation animation1=AnimationUtils.loadAnimation(mContext,R.anim.phoenix_audio_track_scroll_down);
        animation1.setFillAfter(true);
        binding.metaDataContainer.startAnimation(animation);
        binding.listViewTracks.startAnimation(animation1);
        isMetaDataShowing=true;
    }
    private void hideMetaData(){
        if(!isMetaDataShowing)return;
        Animation animation=AnimationUtils.loadAnimation(mContext,R.anim.fly_out_to_left);
        animation.setFillAfter(true);
        Animation animation1=AnimationUtils.loadAnimation(mContext,R.anim.phoenix_audio_track_scroll_up);
        animation1.setFillAfter(true);
        binding.metaDataContainer.startAnimation(animation);
        binding.listViewTracks.startAnimation(animation1);
        isMetaDataShowing=false;
    }

    /**
     * Playback starts only with a connection; otherwise the click does nothing here.
     */
    private void playAudio(ContentDetailsItem result) {
        if(isInternetConnected()) {
            PlaybackData playbackData = buildAudioPlayBackData(result);
            startPlayback(playbackData);
        }
    }
    private PlaybackData buildAudioPlayBackData(ContentDetailsItem result){
        PlaybackData.Builder builder=new PlaybackData.Builder();
        builder.setContentUUID(result.getContentUUID())
                .setContentName(result.getContentName())
                .setContentLevel(result.getContentLevel())
                .setContentAssetType(String.valueOf(result.getContentAssetType()));

        // Nested tracks carry this screen's name, uuid and the track's structure uuid, so the
        // player can relate the track to its parent show.
        if(isParent==1){
            builder.setNestedContent(true)
                    .setShowName(contentName)
                    .setShowUUID(contentUUID)
                    .setStructureUuid(result.getStructureUUID());
        }
        // Playlist tracks carry this screen's uuid and name as the playlist identity.
        if(isPlaylist){
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(contentUUID)
                    .setPlaylistName(contentName);
        }
        return builder.build();
    }

    private void setContentStatusObserver(){
        // Reacts to favourite save results; LOADING shows the progress dialog and every other
        // status closes it.
        detailsViewModel.getContentStatus().observe(this, contentStatusResources -> {
            Log.d(TAG,"contentStatusResources: "+contentStatusResources);
            switch (contentStatusResources.status){
                case LOADING:{
                    showProgressDialog();
                    break;
                }
                case SUCCESS:{
                    dismissProgressDialog();
                    // A toast, binding update and broadcast happen only when data is present and
                    // favourites are enabled; any other SUCCESS just closes the dialog.
                    if(contentStatusResources.getData()!=null)
                    if(ConfigHandler.isFavouriteEnabled) {
                        int isFav = contentStatusResources.getData().isFavourite;
                        // The toast follows the server's returned flag, not the requested one:
                        // isFavourite 1 gives "Add To Favorite", anything else gives "Removed from
                        // Favourite".
                        if (isFav == 1)
                            showToast(languagePreference.getTranslatedText("Add To Favorite"));
                        else
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
                        // Tells other screens in this process that a favourite changed, so they
                        // can refresh.
                        broadcastFavouriteStatusChange();
                    }
                    break;
                }
                default:{
                    dismissProgressDialog();
                    break;
                }
            }
        });
    }

    private void setContentLikeStatusObserver(){
        detailsViewModel.getContentLikeStatus().observe(this, contentLikeStatusResources -> {
            switch (contentLikeStatusResources.status){
                case LOADING:{
                    showProgressDialog();
                    break;
                }
                case SUCCESS:{
                    dismissProgressDialog();
                    if(contentLikeStatusResources.getData()!=null){
                        contentLikeStatus=contentLikeStatusResources.getData();
                        // Without an active user, the shown state is forced to NONE, so no button
                        // appears selected for a signed-out viewer.
                        if(!preferenceManager.hasActiveUser())
                            contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                        // The like view stays hidden until the first successful status arrives.
                        binding.phoenixLikeView.setVisibility(View.VISIBLE);
                        binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                    }
                    break;
                }
                default:{
                    dismissProgressDialog();
                }
            }
        });
    }
    private void updateUi() {
        if(contentBanner!=null && !contentBanner.isEmpty()){
            // The banner is blurred with radius 15 and sampling 3. An empty or null banner leaves
            // the view unchanged, not a placeholder.
            Glide.with(mContext)
                    .asBitmap()
                    .load(contentBanner)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation( 15,3)))
                    .placeholder(R.color.phoenix_content_placeholder_color)
                    .error(R.color.phoenix_content_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewBanner);
        }

        // Playlists skip the album poster here; setPlaylistUi and the selection listener set it
        // from track art instead.
        if(!isPlaylist) {
            updatePoster(poster);
        }

        binding.textViewTitle.setText(contentName);
        // Like and dislike buttons and their counts are switched on or off by config before
        // setItemVisibility applies them.
        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();
    }

    /**
     * A null or empty url falls back to the default audio icon, so the poster never keeps a stale
     * image; an error while loading also shows that icon.
     */
    private void updatePoster(String url){
        if(url!=null && !url.isEmpty()) {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.color.phoenix_content_placeholder_color)
                    .error(R.drawable.phoenix_aod_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.posterImageView);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.phoenix_aod_default_icon)
                    .into(binding.posterImageView);
        }
    }

    private void getContentDetails(){
        // The only path into handleSuccessResponse. FAILED shows the message as a toast, and
        // statuses without a case are ignored.
        detailsViewModel.getContentDetails().observe(this, detailsResource -> {
            Log.d(TAG,"Content Details Resource Changed; "+detailsResource.getStatus()+"; "+detailsResource.getResponseType());
            switch (detailsResource.status){
                case LOADING:{
                    showProgressDialog();
                    break;
                }
                case SUCCESS:{
                    dismissProgressDialog();
                    handleSuccessResponse(detailsResource.getData(),detailsResource.responseType);
                    break;
                }
                case FAILED:{
                    dismissProgressDialog();
                    showToast(detailsResource.getMessage());
                    break;
                }
            }
        });
    }

    /**
     * Replaces the intent-supplied header data with server values and redraws the header. It then
     * chooses the track source: the playlist contents, children for multi-level structures, or the
     * item itself.
     */
    private void handleSuccessResponse(ContentDetailsItem contentDetailsItem, Resources.ResponseType responseType){
        this.contentDetailsItem=contentDetailsItem;
        contentName=contentDetailsItem.getContentName();
        contentBanner= CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());
        poster= CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());

        updateUi();
        updateCastUi();
        showCtas();

        // The structure's level count decides the path. For example, 2 levels with 5 children
        // triggers a child-list fetch, while 1 level makes this item the only track.
        int level_count= CommonUtils.getLevelCount(this,contentDetailsItem.getStructureUUID());
        if(isPlaylist){
            setPlaylistUi();
        }else {
            if(level_count>1){
                // Multi-level content with zero children fetches nothing, so the track list stays
                // as it was.
                if(contentDetailsItem.getNoOfChildContent()>0) {
                    getChildContent();
                }
            }else {
                contentDetailsItems.clear();
                contentDetailsItems.add(contentDetailsItem);
                // Single-level content is one playable track, so the count is always 1, for
                // example "1 Tracks".
                String no_of_track=1 + " "+ languagePreference.getTranslatedText("Tracks");
                metaDataList.clear();
                metaDataList.add(no_of_track);
                // The rating must be numeric text, since it is parsed with Integer.parseInt; an
                // empty or null rating adds no entry.
                if(contentDetailsItem.getMaturityRating()!=null && !contentDetailsItem.getMaturityRating().equals("")) {
                    String maturityName = CommonUtils.getMaturity(this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
                    // For one fixed package name only the maturity name is shown; otherwise the
                    // number and "+" are appended, for example rating "13" becomes "<name> 13+",
                    // which updateMetaData then draws as a badge.
                    if(getPackageName().equals("com.chilling.tv"))
                        metaDataList.add(maturityName);
                    else
                        metaDataList.add(maturityName + " " + (contentDetailsItem.getMaturityRating())+"+");
                }

                updateMetaData();
                setAdapter();
            }
        }
    }
    private void updateCastUi() {
        // Null cast details count as zero, which hides the label instead of showing an empty one.
        int cast_size=contentDetailsItem.getCastDetails()==null?0:contentDetailsItem.getCastDetails().size();
        if(cast_size >0){
            castData.clear();
            castNames.clear();
            for (int i =0;i<cast_size;i++){
                // Each cast entry is kept as Gson JSON so it can travel in the intent as a string
                // list.
                castData.add(CommonUtils.getGSON().toJson(contentDetailsItem.getCastDetails().get(i)));
                castNames.add(contentDetailsItem.getCastDetails().get(i).getCastName());
            }
            String castName = String.join(", ", castNames);
            binding.castName.setText(castName);
            binding.castName.setVisibility(View.VISIBLE);
        }else {
            binding.castName.setVisibility(View.GONE);
        }
    }

    private void setPlaylistUi() {
        // An empty playlist only refreshes the poster; the track list and metadata are left
        // untouched.
        if(contentDetailsItem.getPlayListContents().isEmpty()){
            updatePoster(poster);
        }else {
            contentDetailsItems.clear();
            contentDetailsItems.addAll(contentDetailsItem.getPlayListContents());
            // The count comes from the playlist size, for example 7 items gives "7 Tracks".
            String no_of_track=contentDetailsItems.size()+" "+ languagePreference.getTranslatedText("Tracks");
            metaDataList.clear();
            metaDataList.add(no_of_track);
            binding.castName.setVisibility(View.GONE);
            updateMetaData();
            setAdapter();
            // The first track's art is shown first, matching the initially focused row.
            String trackPoster=CommonUtils.parseImageUrl(contentDetailsItems.get(0).getPosterDetails().getTvAppsPoster());
            updatePoster(trackPoster);
        }
    }
    private void showCtas(){
        if (featureHandler.isLoginEnabled()) {
            if (ConfigHandler.isFavouriteEnabled) {
                // Signed-out users always see the not-favourite state, whatever the server item
                // says.
                binding.setIsFavourite(preferenceManager.hasActiveUser() ? contentDetailsItem.getIsFavourite() == 1 : false);
                binding.btnFavourite.setVisibility(View.VISIBLE);
            }
        }
        binding.btnExplore.setVisibility(View.VISIBLE);
    }

    /**
     * Requests up to 200 children of the current uuid, starting at offset 1; the result comes back
     * through onGetChildListPostExecuted on this activity.
     */
    private void getChildContent(){
        ChildListInput childListInput=new ChildListInput();
        childListInput.setParentUUID(contentUUID);
        childListInput.setLimit(200);
        childListInput.setOffset(1);
        GetChildList getChildList=new GetChildList(AudioAlbumActivity.this,preferenceManager.getAccessToken(),childListInput,"Phoenix_AlbumTracks",this);
        getChildList.execute();
    }

    @Override
    public void onGetChildListPreExecuted() {
    }

    @Override
    public void onGetChildListPostExecuted(ChildListOutput childListOutput, String message) {
        // Only a 200 response with at least one child updates the screen; other codes or an empty
        // list leave the previous state.
        if((childListOutput.getCode()==200)){
            if(childListOutput.getData().getChildData().getChildList().getChildContentList().size()>0) {
                // The reference is replaced with an immutable copy of the child list, so later
                // code must not add to or clear this list in place.
                contentDetailsItems = ImmutableList.copyOf(childListOutput.getData().getChildData().getChildList().getChildContentList());

                // The count label uses the structure's child level name instead of the fixed
                // "Tracks", for example "12" followed by that name.
                String no_of_track=contentDetailsItems.size()+" "+ CommonUtils.getChildLevelName(this,contentDetailsItem.getStructureUUID(),contentDetailsItem.getContentLevel());
                metaDataList.clear();
                metaDataList.add(no_of_track);
                if(contentDetailsItem.getMaturityRating()!=null && !contentDetailsItem.getMaturityRating().equals("")) {
                    String maturityName = CommonUtils.getMaturity(this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
                    if(getPackageName().equals("com.chilling.tv"))
                        metaDataList.add(maturityName);
                    else
                        metaDataList.add(maturityName + " " + (contentDetailsItem.getMaturityRating())+"+");
                }
                updateMetaData();
                setAdapter();
            }
        }
    }

    /**
     * Rebuilds the metadata row from scratch each time. Entries with a "+" at index 1 or later get
     * the maturity badge, and a separator goes between neighbours. For example, ["3 Tracks", "PG
     * 13+"] yields a plain text, a separator, then a padded badge.
     */
    private void updateMetaData(){
        binding.metaDataLinear.removeAllViews();
        for(int i = 0; i< metaDataList.size(); i++){
            // lastIndexOf is -1 for the track count, so it is drawn as plain text; a "+" at
            // position 0 would not count as a badge either.
            if(metaDataList.get(i).lastIndexOf("+")>= 1) {
                TextView textView=getMetaDataText(metaDataList.get(i));
                textView.setIncludeFontPadding(false);
                textView.setBackground(getResources().getDrawable(R.drawable.phoenix_maturity_drawable));
                // 5 dp is converted to pixels so the badge padding looks the same at every screen
                // density.
                int lrtp_padding = CommonUtils.convertDpToPixel(this,5);
                textView.setPadding(lrtp_padding, lrtp_padding, lrtp_padding, lrtp_padding);
                binding.metaDataLinear.addView(textView);
            } else
                binding.metaDataLinear.addView(getMetaDataText(metaDataList.get(i)));
            // Adds a separator after every entry except the last; a single entry gets none.
            if(metaDataList.size()>1 && i!= metaDataList.size()-1) {
                binding.metaDataLinear.addView(getSeparator());
            }
        }
    }

    /**
     * Each entry is a white 12 sp text view in the app's regular font; sp units follow the user's
     * font scale.
     */
    private TextView getMetaDataText(String meta_data){
        TextView textView=new TextView(this);
        textView.setText(meta_data);
        textView.setTextColor(ContextCompat.getColor(this,R.color.phoenix_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.phoenix_regular_font);
        textView.setTypeface(typeface);
        return textView;
    }
    /**
     * Builds a 2×2 dp separator with 8 dp margins on both sides; the drawable resource set last is
     * its final background.
     */
    private View getSeparator(){
        View view=new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this,R.color.phoenix_secondary_text));
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(this,2),CommonUtils.convertDpToPixel(this,2));
        layoutParams.setMarginStart(CommonUtils.convertDpToPixel(this,8));
        layoutParams.setMarginEnd(CommonUtils.convertDpToPixel(this,8));
        view.setBackgroundResource(R.drawable.phoenix_separator);
        view.setLayoutParams(layoutParams);
        return view;
    }
    /**
     * The adapter is created once with the current list, and the list takes focus at that point;
     * later calls only notify it of changes.
     */
    private void setAdapter() {
        if(audioListAdapter==null){
            audioListAdapter = new AudioListAdapter(contentDetailsItems,contentName);
            binding.listViewTracks.setAdapter(audioListAdapter);
            binding.listViewTracks.requestFocus(0);
        }else
            audioListAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a local broadcast only when favourites are enabled; receivers listen for the
     * "fav-status-changed" action.
     */
    private void broadcastFavouriteStatusChange() {
        if(ConfigHandler.isFavouriteEnabled){
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }


}
