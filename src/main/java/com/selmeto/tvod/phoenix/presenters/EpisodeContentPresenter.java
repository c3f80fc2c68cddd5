/*
 * Presents video or audio episodes in a row, using two constructor flags. isAudio chooses the
 * layout, the source of the duration and the error image; hasSeasons chooses the card width.
 * onCreateViewHolder inflates the audio layout when isAudio is set. onBindViewHolder fills the
 * card with the free badge, title, description and poster, and a metadata strip rebuilt on every
 * bind. The strip gets at most one entry, the formatted duration, and is hidden when that string
 * is empty. The one-argument constructor leaves both flags false, which gives the video layout at
 * the 860dp width.
 */
package com.selmeto.tvod.phoenix.presenters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;

import java.util.ArrayList;
import java.util.List;

public class EpisodeContentPresenter extends Presenter {
    Context mContext;
    /**
     * True sets each card's content area to 600dp wide; false sets it to 860dp.
     */
    boolean hasSeasons;
    /**
     * Selects the audio layout, the audio duration and the audio error icon; set only by the
     * three-argument constructor.
     */
    private boolean isAudio;
    private LanguagePreference languagePreference;

    public EpisodeContentPresenter(Context context) {
        mContext = context;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    public EpisodeContentPresenter(Context context, boolean hasSeasons, boolean isAudio) {
        mContext = context;
        this.hasSeasons = hasSeasons;
        this.isAudio = isAudio;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Binding looks up the same ids in either layout without checking, so both layouts must
        // declare every id used in onBindViewHolder.
        int res = R.layout.phoenix_episode_presenter;
        if (isAudio) {
            res = R.layout.phoenix_item_audio_episode;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        View v = viewHolder.view;
        RelativeLayout contentRelative = v.findViewById(R.id.contentRelative);
        ImageView imageViewPoster = v.findViewById(R.id.imageViewPoster);
        TextView textViewTitle = v.findViewById(R.id.textViewTitle);
        TextView textViewDesc = v.findViewById(R.id.textViewDesc);
        LinearLayout metaDataLinear = v.findViewById(R.id.metaDataLinear);
        TextView freeContentTextView = v.findViewById(R.id.free_content);

        ContentDetailsItem contentItem = (ContentDetailsItem) item;

        // A null item returns before any view is touched.
        if (contentItem == null) {
            return;
        }

        // The free badge is not shown for these app packages
        if (contentItem.isFreeContent() && !mContext.getPackageName().equals("com.release.thanthitv") && !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
            freeContentTextView.setText(languagePreference.getTranslatedText("Free"));
            freeContentTextView.setVisibility(View.VISIBLE);
        } else {
            freeContentTextView.setVisibility(View.GONE);
        }
        if (hasSeasons) {
            // The cast requires contentRelative's layout params to be LinearLayout params in both
            // layouts. The width is written on every bind, so a recycled card always matches this
            // presenter's hasSeasons setting.
            LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) contentRelative.getLayoutParams();
            lpm.width = CommonUtils.convertDpToPixel(mContext, 600);
            contentRelative.setLayoutParams(lpm);
        } else {
            LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) contentRelative.getLayoutParams();
            lpm.width = CommonUtils.convertDpToPixel(mContext, 860);
            contentRelative.setLayoutParams(lpm);
        }

        // getPosterDetails() is dereferenced directly, so every item needs poster details.
        String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
        textViewTitle.setText(contentItem.getContentName());
        textViewDesc.setText(contentItem.getContentDesc());

        // On a failed or null URL, audio items show the default audio icon and video items the
        // placeholder colour. Unlike the grid content presenters, no blank-URL check is made
        // first.
        Glide.with(mContext)
                .load(posterUrl)
                .error(isAudio ? R.drawable.phoenix_aod_default_icon : R.color.phoenix_content_placeholder_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageViewPoster);

        List<String> metaDataList = new ArrayList<>();
        String durationString;
        // The duration comes from the audio or video details according to isAudio, so the matching
        // details object must be present on each item.
        if (isAudio) {
            durationString = CommonUtils.formatVideoDuration(contentItem.getAudioDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD);
        } else {
            durationString = CommonUtils.formatVideoDuration(contentItem.getVideoDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD);
        }
        // An empty formatted duration adds nothing. The list then stays empty and the branch below
        // hides the strip.
        if (!durationString.isEmpty()) {
            metaDataList.add(durationString);
        }
        // Cleared first because a recycled card would otherwise keep the previous item's entries
        // and append the new ones after them.
        metaDataLinear.removeAllViews();
        if (metaDataList.size() > 0) {
            for (String metaData : metaDataList) {
                metaDataLinear.addView(getMetaDataText(metaData));
            }
            metaDataLinear.setVisibility(View.VISIBLE);
        } else {
            metaDataLinear.setVisibility(View.GONE);
        }
    }

    private View getSeparator() {
        View view = new View(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(mContext, 1), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(CommonUtils.convertDpToPixel(mContext, 8), CommonUtils.convertDpToPixel(mContext, 6), CommonUtils.convertDpToPixel(mContext, 8), CommonUtils.convertDpToPixel(mContext, 6));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return view;
    }

    /**
     * Builds one 11sp white TextView in the light font for a single metadata entry. The views are
     * made in code, so their styling is set here rather than in a layout.
     */
    private View getMetaDataText(String text) {
        TextView textView = new TextView(mContext);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_light_font));
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setText(text);
        return textView;
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
