/*
 * Shows preference rows in a RecyclerView, each with a title, a description and a checkbox. The
 * adapter only looks up the item for a position and hands it to the holder, which fills the texts
 * and ties the checkbox to the auto-play flag held by PreferenceManager. Clicking a row flips its
 * checkbox and writes the new state back, so the stored flag and the box stay in step.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PreferenceItem;
import com.selmeto.tvod.raiden.databinding.RaidenSettingPreferenceItemBinding;

import java.util.List;

public class SettingAndPreferenceAdapter extends RecyclerView.Adapter<SettingAndPreferenceAdapter.SettingsAndPreferenceViewHolder> {

    private final List<PreferenceItem> preferenceItems;

    public SettingAndPreferenceAdapter(List<PreferenceItem> preferenceItems) {
        this.preferenceItems = preferenceItems;
    }

    @NonNull
    @Override
    public SettingsAndPreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RaidenSettingPreferenceItemBinding raidenSettingPreferenceItemBinding =
                RaidenSettingPreferenceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new SettingsAndPreferenceViewHolder(raidenSettingPreferenceItemBinding, parent.getContext());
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
        private final PreferenceManager preferenceManager;
        private final RaidenSettingPreferenceItemBinding binding;

        public SettingsAndPreferenceViewHolder(RaidenSettingPreferenceItemBinding binding, Context mContext) {
            super(binding.getRoot());
            this.binding = binding;
            // Looked up from the parent's context each time a holder is created.
            preferenceManager = PreferenceManager.getInstance(mContext);
        }

        public void bind(PreferenceItem preferenceItem) {
            binding.settingTitle.setText(preferenceItem.getSettingName());
            binding.settingTitleDesc.setText(preferenceItem.getSettingDescription());
            // The box shows the same auto-play flag on every row, whatever item is bound; the item
            // supplies only the two texts.
            binding.checkBox.setChecked(preferenceManager.isAutoPlay());
            binding.parentFrame.setOnClickListener(v -> {
                // The click is taken on the whole frame; the checkbox is toggled first and its new
                // state is what gets stored, so a checked box becomes unchecked and
                // setAutoPlay(false) is called.
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
                preferenceManager.setAutoPlay(binding.checkBox.isChecked());
            });
        }
    }
}
