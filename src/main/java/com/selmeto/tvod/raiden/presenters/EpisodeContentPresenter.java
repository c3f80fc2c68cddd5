/*
 * Leanback presenter for episode rows, either video or audio as chosen at construction. The audio
 * flag picks the layout, the error image and where the duration is read from, while the season
 * flag picks the row width. Each bind fills the title, description, poster and a "Free" badge,
 * then rebuilds a metadata strip that holds at most the formatted duration.
 */
package com.selmeto.tvod.raiden.presenters;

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
import com.selmeto.tvod.raiden.R;

import java.util.ArrayList;
import java.util.List;

public class EpisodeContentPresenter extends Presenter {

    Context mContext;
    /**
     * True sets the row to 600 dp wide, false to 860 dp.
     */
    boolean hasSeasons;
    /**
     * False when the one-argument constructor is used, which selects the video layout and the
     * video duration.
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
        // Both layouts must provide every view id that bind looks up.
        int layout = isAudio ? R.layout.raiden_item_audio_episode : R.layout.raiden_episode_presenter;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {

        View view = holder.view;
        RelativeLayout contentRelative = view.findViewById(R.id.contentRelative);
        ImageView imageViewPoster = view.findViewById(R.id.imageViewPoster);
        TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        TextView textViewDesc = view.findViewById(R.id.textViewDesc);
        LinearLayout metaDataLinear = view.findViewById(R.id.metaDataLinear);
        TextView freeContentTextView = view.findViewById(R.id.free_content);

        ContentDetailsItem contentItem = (ContentDetailsItem) item;
        // A null item returns before any view is changed.
        if (contentItem == null) return;

        // The badge is hidden first so a recycled row never keeps a stale one. It is not shown
        // when the app runs under either of the two package names checked.
        freeContentTextView.setVisibility(View.GONE);
        if (contentItem.isFreeContent()) {
            if (!mContext.getPackageName().equals("com.release.thanthitv")
                    && !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
                freeContentTextView.setText(languagePreference.getTranslatedText("Free"));
                freeContentTextView.setVisibility(View.VISIBLE);
            }
        }

        // The existing params are changed in place, so contentRelative's parent must be a
        // LinearLayout for this cast to hold.
        LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) contentRelative.getLayoutParams();
        if (hasSeasons) {
            lpm.width = CommonUtils.convertDpToPixel(mContext, 600);
        } else {
            lpm.width = CommonUtils.convertDpToPixel(mContext, 860);
        }
        contentRelative.setLayoutParams(lpm);

        // Unlike the tile presenters, this one has no blank-URL branch; every bind makes a Glide
        // request.
        String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
        textViewTitle.setText(contentItem.getContentName());
        textViewDesc.setText(contentItem.getContentDesc());

        Glide.with(mContext)
                .load(posterUrl)
                .error(isAudio ? R.drawable.raiden_aod_default_icon : R.color.raiden_content_placeholder_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageViewPoster);

        // Entries are gathered first and then rendered as one TextView each, and an empty list
        // hides the strip.
        List<String> metaDataList = new ArrayList<>();


        String duration;

        if (isAudio) {
            duration = CommonUtils.formatVideoDuration(contentItem.getAudioDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD);
        } else {
            duration = CommonUtils.formatVideoDuration(contentItem.getVideoDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD);
        }

        // An empty formatted duration adds nothing. If the formatter returns "", the list stays at
        // size 0 and the strip is hidden.
        if (!duration.isEmpty()) {
            metaDataList.add(duration);
        }

        // Cleared on every bind so a recycled row does not append to the previous item's entries.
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

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    /**
     * Builds a white vertical divider 1 dp wide, with 8 dp side margins and 6 dp top and bottom
     * margins.
     */
    private View getSeparator() {
        View view = new View(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(mContext, 1),
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(CommonUtils.convertDpToPixel(mContext, 8), CommonUtils.convertDpToPixel(mContext, 6),
                CommonUtils.convertDpToPixel(mContext, 8), CommonUtils.convertDpToPixel(mContext, 6));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return view;
    }

    /**
     * Builds an 11 sp white label in the light Roboto font. Every strip entry takes its style from
     * here alone.
     */
    private View getMetaDataText(String metaData) {
        TextView textView = new TextView(mContext);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.roboto_light_font));
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setText(metaData);
        return textView;
    }
}
