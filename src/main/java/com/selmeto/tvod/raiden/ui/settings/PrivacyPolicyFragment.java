/*
 * Displays a fixed privacy-policy screen whose content comes entirely from its inflated layout,
 * with no data loading and no listeners.
 */
package com.selmeto.tvod.raiden.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selmeto.tvod.raiden.databinding.RaidenFragmentPrivacyPolicyBinding;

public class PrivacyPolicyFragment extends Fragment {

    private RaidenFragmentPrivacyPolicyBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passing false lets the fragment manager attach the root to the container instead of
        // inflating straight into it.
        binding = RaidenFragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

}
