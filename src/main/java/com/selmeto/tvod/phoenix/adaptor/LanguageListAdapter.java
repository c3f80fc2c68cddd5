package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvapi.data.GetLanguageListItem;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.phoenix.databinding.PhoenixLanguageListBinding;

import java.util.List;
import java.util.Objects;

/**
 * Purpose - This is an adapter for Language list.
 */

public class LanguageListAdapter extends BaseAdapter {

    /**
     * Lists languages. The row whose code matches the code saved in PreferenceManager gets the
     * tick.
     */
    private final List<GetLanguageListItem> languageListItems;

    public LanguageListAdapter(List<GetLanguageListItem> languageListItems) {
        this.languageListItems = languageListItems;
    }

    @Override
    public int getCount() {
        return languageListItems.size();
    }

    @Override
    public Object getItem(int position) {
        return languageListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     *
     * @param position - Position of the item to be rendered
     * @param convertView - Item view to be bound
     * @param parent Parent view
     * @return the bound item view
     *
     * The logic takes up item and checks if its language code is the one
     * saved in preferences, if yes, then tick the item else hide the tick
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder viewHolder;
        String languageName;
        String languageCode;
        boolean languageCheck = false;

        languageName = languageListItems.get(position).getName();
        languageCode = languageListItems.get(position).getLanguageCode();
        PreferenceManager preferenceManager = PreferenceManager.getInstance(parent.getContext());

        // Objects.equals accepts null on either side. If the saved code and the item code are both
        // null, the row still gets the tick.
        if (Objects.equals(preferenceManager.getLanguageCode(), languageCode)) {
            languageCheck = true;
        }


        if (convertView == null) {
            final PhoenixLanguageListBinding binding = PhoenixLanguageListBinding.inflate(LayoutInflater.
                    from(parent.getContext()), parent, false);
            viewHolder = new LanguageViewHolder(binding);
            viewHolder.view = binding.getRoot();
            // The holder is stored in the view's tag, so a recycled convertView reuses its binding
            // instead of inflating again.
            viewHolder.view.setTag(viewHolder);
        } else {
            viewHolder = (LanguageViewHolder) convertView.getTag();
        }

        viewHolder.binding.languageName.setText(languageName);
        // Visibility is set both ways because a recycled row may still carry the tick from an
        // earlier item.
        viewHolder.binding.tickIcon.setVisibility(languageCheck ? View.VISIBLE : View.GONE);

        return viewHolder.view;
    }

    /**
     * Takes no index. The tick is recomputed from preferences on every bind, so a refresh is
     * enough after the saved code changes.
     */
    public void setSelectedIndex() {
        notifyDataSetChanged();
    }

    public static class LanguageViewHolder {
        private final PhoenixLanguageListBinding binding;
        private View view;

        public LanguageViewHolder(PhoenixLanguageListBinding languageListBinding) {
            this.view = languageListBinding.getRoot();
            binding = languageListBinding;
        }
    }
}
