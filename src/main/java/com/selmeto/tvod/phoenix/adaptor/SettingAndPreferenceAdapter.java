/*
 * Displays a list of preference rows in a RecyclerView. Each row shows the title and description
 * from a PreferenceItem plus a checkbox tied to PreferenceManager's autoplay setting. The adapter
 * inflates one binding per holder and passes the item at each position to the holder's bind
 * method. That method reads the current autoplay value and installs a click handler that writes it
 * back.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PreferenceItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixSettingPreferenceItemBinding;

import java.util.List;

public class SettingAndPreferenceAdapter extends RecyclerView.Adapter<SettingAndPreferenceAdapter.SettingsAndPreferenceViewHolder> {

    private final List<PreferenceItem> preferenceItems;

    public SettingAndPreferenceAdapter(List<PreferenceItem> preferenceItems){
        this.preferenceItems = preferenceItems;
    }

    @NonNull
    @Override
    public SettingsAndPreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhoenixSettingPreferenceItemBinding binding = PhoenixSettingPreferenceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        // The parent's context is passed on so the holder can obtain its PreferenceManager.
        return new SettingsAndPreferenceViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsAndPreferenceViewHolder holder, int position) {
        PreferenceItem preferenceItem = preferenceItems.get(position);
        holder.bind(preferenceItem);
    }

    @Override
    public int getItemCount() {
        return preferenceItems.size();
    }

    public static class SettingsAndPreferenceViewHolder extends RecyclerView.ViewHolder {

        private final PhoenixSettingPreferenceItemBinding binding;
        private final PreferenceManager preferenceManager;

        public SettingsAndPreferenceViewHolder(@NonNull PhoenixSettingPreferenceItemBinding binding, Context mContext) {
            super(binding.getRoot());

            this.binding = binding;

            preferenceManager = PreferenceManager.getInstance(mContext);
        }

        public void bind(PreferenceItem preferenceItem) {
            binding.settingTitle.setText(preferenceItem.getSettingName());
            binding.settingTitleDesc.setText(preferenceItem.getSettingDescription());
            // Every row reads the same isAutoPlay value whatever the item, so all checkboxes show
            // one shared flag.
            binding.checkBox.setChecked(preferenceManager.isAutoPlay());
            binding.parentFrame.setOnClickListener(v -> {
                // The checkbox is flipped first and its new state is then saved, so stored and
                // shown values match: an unchecked box becomes checked and setAutoPlay(true) is
                // called.
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
                preferenceManager.setAutoPlay(binding.checkBox.isChecked());
            });
        }
    }
}
