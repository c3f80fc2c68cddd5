/*
 * Shows a static settings page: onCreateView inflates the generated layout binding and returns its
 * root view, and the fragment adds no logic or listeners of its own.
 */
package com.selmeto.tvod.phoenix.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentPrivacyPolicyBinding;

public class PrivacyPolicyFragment extends Fragment {
    private PhoenixFragmentPrivacyPolicyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
