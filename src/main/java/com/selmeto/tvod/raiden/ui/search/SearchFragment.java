/*
 * Provides an on-screen search page driven by the D-pad. A 36-key letter-and-digit grid, plus mic,
 * clear, space and backspace keys, builds searchStr, and a child ContentGridFragment shows results
 * from SearchViewModel. handleInputChange is the main path that writes searchStr into the text
 * field, resets the result area and, for non-blank text, starts a search. Observed LiveData
 * updates then toggle progress, add items or show the no-content view. Selecting a grid item near
 * the end asks the ViewModel for more items. onKeyDown decides which D-pad presses the fragment
 * consumes, using edge flags kept by the keyboard selection listener.
 */
package com.selmeto.tvod.raiden.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.search.SearchViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentSearchBinding;
import com.selmeto.tvod.raiden.ui.ContentGridFragment;
import com.selmeto.tvod.raiden.ui.MainActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseFragment implements ContentActionListener {
    private static final String TAG = "SearchFragment";
    /**
     * Threshold for paging: selecting a grid item within this many items of the end calls
     * getMoreItems.
     */
    public static final Integer API_CALL_OFFSET = 5;
    /**
     * Thirty-six keys; the edge arrays below treat them as six rows of six, indexed by grid
     * position through keyBoardAdapter.
     */
    static final String[] KEYS = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
            "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
            "u", "v", "w", "x", "y", "z", "1", "2",
            "3", "4", "5", "6", "7", "8", "9", "0",};
    /**
     * Passed to ContentGridFragment as Extra.Num.Columns and also used by isAtGridLeft and
     * isAtGridTop, so both rely on the same column count.
     */
    public static final Integer CONTENT_GRID_COLUMNS = 3;
    RaidenFragmentSearchBinding binding;
    SearchViewModel searchViewModel;
    ContentGridFragment contentFragment;
    View lastSelectedKeyView;
    ArrayAdapter<String> keyBoardAdapter;
    List<Integer> leftItemPosList = new ArrayList<>();
    /**
     * Positions in the first keyboard column; copied into leftItemPosList so the selection
     * listener can use contains.
     */
    Integer[] leftPos = {0, 6, 12, 18, 24, 30};
    boolean focusAtExtremeLeft = false;
    List<Integer> rightItemPosList = new ArrayList<>();
    /**
     * Positions in the last keyboard column, copied into rightItemPosList.
     */
    Integer[] rightPos = {5, 11, 17, 23, 29, 35};
    boolean focusAtExtremeRight = false;
    List<Integer> topItemPosList = new ArrayList<>();
    /**
     * Positions in the top keyboard row, copied into topItemPosList.
     */
    Integer[] topPos = {0, 1, 2, 3, 4, 5};
    boolean focusAtExtremeTop = false;
    String searchStr = "";
    String inputValue = "";
    /**
     * Keyboard position last selected, or -1 when nothing is selected.
     */
    int focusPos = -1;
    /**
     * Grid position of the last selected result, set by onGridItemSelected and read by
     * isAtGridLeft and isAtGridTop.
     */
    int activeItemPosition = 0;
    ActivityResultLauncher<Intent> speechResultLauncher;

    {
        // Registered in the instance initializer so the launcher exists before the fragment is
        // created, as registerForActivityResult requires. Only an OK result with data is used, and
        // its first recognition match replaces the whole query.
        speechResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        final ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        String spokenText = matches.get(0);
                        Log.d(TAG, "Spoken Text: " + spokenText);
                        searchStr = spokenText;
                        handleInputChange();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is set on the activity before inflating, so the inflated views pick up the
        // search styling.
        requireActivity().setTheme(R.style.Raiden_AppTheme_Search);
        binding = RaidenFragmentSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child grid gets this fragment as its ContentActionListener and is placed into
        // content_frame each time the view is created.
        contentFragment = new ContentGridFragment(this);
        Bundle bundle = new Bundle();
        bundle.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        contentFragment.setArguments(bundle);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, contentFragment);
        ft.commit();
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.init(requireContext());
        // The isAdded check drops updates that arrive after the fragment is detached.
        searchViewModel.getContentList().observe(getViewLifecycleOwner(), listResources -> {
            if (!isAdded())
                return;
            switch (listResources.getStatus()) {
                case LOADING:
                    toggleProgressBar(true);
                    break;
                case SUCCESS:
                    toggleProgressBar(false);
                    // Results that arrive after the field was emptied are not added and the
                    // heading is hidden, so a cleared query shows no stale items.
                    if (!binding.editTextSearch.getText().toString().isEmpty()) {
                        binding.tvSearchHeading.setVisibility(View.VISIBLE);
                        handleSuccessResponse(listResources);
                    } else {
                        binding.tvSearchHeading.setVisibility(View.GONE);
                    }
                    break;
                // FAILED has no break, so it also runs the NOT_ADDED steps and shows the
                // no-content view when the grid is empty.
                case FAILED:
                    toggleProgressBar(false);
                case NOT_ADDED:
                    toggleProgressBar(false);
                    showNoContentView();
                    break;
                default:
                    toggleProgressBar(false);
                    break;
            }
        });
        setupListeners();
        Collections.addAll(leftItemPosList, leftPos);
        Collections.addAll(rightItemPosList, rightPos);
        Collections.addAll(topItemPosList, topPos);
        keyBoardAdapter = new ArrayAdapter<>(requireContext(), R.layout.raiden_item_grid_key, KEYS);
        binding.keyboardGridView.setAdapter(keyBoardAdapter);
        binding.keyboardGridView.requestFocus();
        // Runs once with the empty query, so the first screen shows the no-input placeholder
        // without a request.
        handleInputChange();
        setTranslation();
    }

    private void setTranslation() {
        binding.noContent.setText(languagePreference.getTranslatedText("No content found."));
        binding.tvSearchHeading.setText(languagePreference.getTranslatedText("Search Result"));
        binding.editTextSearch.setHint(languagePreference.getTranslatedText("Start typing..."));
        binding.pagePlaceholder.setHint(languagePreference.getTranslatedText("Please enter some keyword to see the result"));
    }

    private void setupListeners() {
        binding.keyboardGridView.setOnItemClickListener((parent, v, position, id) -> {
            // Offline, a key press shows the no-internet dialog and leaves searchStr unchanged.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            // The pressed key's label is appended as it is, so the query holds exactly the
            // characters from KEYS.
            inputValue = ((TextView) v).getText().toString();
            handleCharInput(inputValue);
        });

        binding.keyboardGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lastSelectedKeyView = view;
                focusPos = position;
                // Each flag records whether the selected key lies on that edge; onKeyDown combines
                // them with focus checks to decide which presses to consume.
                focusAtExtremeLeft = leftItemPosList.contains(position);
                focusAtExtremeRight = rightItemPosList.contains(position);
                focusAtExtremeTop = topItemPosList.contains(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the flags stops onKeyDown from treating a stale selection as an edge.
                focusPos = -1;
                focusAtExtremeLeft = false;
                focusAtExtremeRight = false;
                focusAtExtremeTop = false;
            }
        });

        binding.keyMic.setOnClickListener(v -> displaySpeechRecognizer());

        binding.keyClear.setOnClickListener(v -> {
            handleClearPressed();
        });

        // Space only updates the field and does not search; the query with the trailing space is
        // searched on the next key press or deletion.
        binding.keySpace.setOnClickListener(v -> {
            handleSpacePressed();
        });

        binding.keyBackspace.setOnClickListener(v -> {
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            handleDelPressed();
        });
    }

    private void displaySpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Start the activity, the intent will be populated with the speech text
        speechResultLauncher.launch(intent);
    }

    /**
     * Moves the cursor to the end after each update. A blank or space-only query clears the
     * results and shows the no-input view without a request. Otherwise the grid is cleared before
     * getSearchData, so new results do not join old ones; for example, "a " is searched, while " "
     * only resets.
     */
    private void handleInputChange() {
        binding.editTextSearch.setText(searchStr);
        binding.editTextSearch.setSelection(binding.editTextSearch.getText().length());
        if (searchStr.trim().length() == 0) {
            resetUI();
        } else {
            contentFragment.clearAdapter();
            resetUI();
            searchViewModel.getSearchData(searchStr);
        }
    }

    /**
     * Clears without a new request; resetUI then shows the no-input view because searchStr is
     * empty.
     */
    private void handleClearPressed() {
        searchStr = "";
        binding.editTextSearch.setText(searchStr);
        resetUI();
    }

    private void handleSpacePressed() {
        searchStr = searchStr + " ";
        binding.editTextSearch.setText(searchStr);
    }

    private void handleDelPressed() {
        // Backspace on an empty query does nothing. Otherwise it removes one character and
        // searches the shorter query, so "abc" becomes "ab".
        if (searchStr.length() == 0) return;
        searchStr = searchStr.substring(0, searchStr.length() - 1);
        handleInputChange();
    }

    private void handleCharInput(String inputStr) {
        searchStr = searchStr + inputStr;
        handleInputChange();
    }

    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
        // Null data counts as no results; a non-null list is handed to the grid's addItems.
        if (listResources.getData() != null) {
            contentFragment.addItems(listResources.getData());
        } else {
            showNoContentView();
        }
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        // Offline, the dialog's retry action runs this method again with the same item.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                onItemClicked(contentItem);
            });
            return;
        }
        // Playlists and items with a blank structure UUID open details without any level check.
        if (contentItem.getIsPlaylist() == 1 || contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
            return;
        }
        // Other items route by level. Level 0 opens details; level 1 plays when its structure has
        // 2 levels and otherwise opens the season's episode list; any deeper level plays. For
        // example, level 1 in a 3-level structure opens episodes.
        int contentLevel = contentItem.getContentLevel();
        int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
        if (contentLevel == 0) {
            startDetailsActivity(contentItem);
        } else if (contentLevel == 1) {
            if (levelCount == 2) {
                startPlayback(contentItem);
            } else {
                startEpisodeActivityForSeason(contentItem);
            }
        } else {
            startPlayback(contentItem);
        }
    }

    @Override
    public void onGridItemSelected(int position, View itemView, ContentDetailsItem contentItem) {
        activeItemPosition = position;
        // On the first grid column, pressing left moves focus back to the keyboard grid.
        if (isAtGridLeft()) {
            itemView.setNextFocusLeftId(R.id.keyboardGridView);
        }
        // With 20 items loaded, selecting position 16 gives diff 4 and requests more, while
        // position 14 gives 6 and does not. Offline, no request is made.
        int diff = contentFragment.getAdapterSize() - position;
        if (diff > 0 && diff <= API_CALL_OFFSET) {
            if (!isInternetConnected()) return;
            searchViewModel.getMoreItems();
        }
    }

    private void showNoInputView() {
        binding.tvSearchHeading.setVisibility(View.GONE);
        binding.noInputFrame.setVisibility(View.VISIBLE);
    }

    private void showNoContentView() {
        // With no items shown, the no-content frame replaces the heading and any running search is
        // cancelled. With items present, they stay and the heading is shown.
        if (contentFragment == null || contentFragment.getAdapterSize() <= 0) {
            toggleProgressBar(false);
            binding.noContentFrame.setVisibility(View.VISIBLE);
            binding.tvSearchHeading.setVisibility(View.GONE);
            if (searchViewModel != null) {
                searchViewModel.cancelApiCall();
            }
        } else {
            binding.noContentFrame.setVisibility(View.GONE);
            binding.tvSearchHeading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always empties the grid and hides the no-content frame; the no-input placeholder shows only
     * for a blank query.
     */
    private void resetUI() {
        contentFragment.clearAdapter();
        binding.noContentFrame.setVisibility(View.GONE);
        if (searchStr.trim().length() == 0) {
            showNoInputView();
        } else {
            binding.noInputFrame.setVisibility(View.GONE);
        }
    }

    public void requestFocus() {
        binding.keyboardGridView.requestFocus();
    }

    private boolean focusAtKeyboardTop() {
        // The top edge counts only while the keyboard grid itself has focus, because the flags
        // keep the last selection after focus moves away.
        return focusAtExtremeTop && binding.keyboardGridView.isFocused();
    }

    private boolean focusAtKeyboardBottom() {
        // Clear, space and backspace form the bottom row under the key grid.
        return binding.keyClear.isFocused() || binding.keySpace.isFocused() || binding.keyBackspace.isFocused();
    }

    private boolean focusAtKeyboardLeft() {
        // The left edge covers the first key column plus the clear and mic keys.
        return (focusAtExtremeLeft && binding.keyboardGridView.isFocused())
                || binding.keyClear.isFocused()
                || binding.keyMic.isFocused();
    }

    private boolean focusAtKeyboardRight() {
        return (focusAtExtremeRight && binding.keyboardGridView.isFocused())
                || binding.keyBackspace.isFocused()
                || binding.keyMic.isFocused();
    }

    private boolean isAtGridTop() {
        // Positions 0 to CONTENT_GRID_COLUMNS - 1, that is 0 to 2, form the top row.
        return activeItemPosition <= CONTENT_GRID_COLUMNS - 1;
    }

    private boolean isAtGridLeft() {
        // With 3 columns, positions 0, 3, 6 and so on start a row.
        return activeItemPosition == 0 || (activeItemPosition % CONTENT_GRID_COLUMNS == 0);
    }

    private void toggleProgressBar(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void hideHeading() {
        // Returns early when the heading is already hidden, so the fly-out animation does not
        // replay.
        if (binding.tvSearchHeading.getVisibility() == View.GONE) return;
        Animation leftToRightAnim = android.view.animation.AnimationUtils.loadAnimation(
                requireContext(), R.anim.fly_out_to_top);
        binding.tvSearchHeading.startAnimation(leftToRightAnim);
        binding.tvSearchHeading.setVisibility(View.GONE);
    }

    private void showHeading() {
        // Returns early when the heading is already visible, so the fly-in animation does not
        // replay.
        if (binding.tvSearchHeading.getVisibility() == View.VISIBLE) return;
        binding.tvSearchHeading.setVisibility(View.VISIBLE);
        Animation leftToRightAnim = android.view.animation.AnimationUtils.loadAnimation(
                requireContext(), R.anim.fly_in_from_top);
        binding.tvSearchHeading.startAnimation(leftToRightAnim);
    }

    /**
     * Returning true consumes the press. Left from the keyboard's left edge expands the main menu
     * but still returns false. Up from the top row is consumed when the mic key is gone, and right
     * from the right edge is consumed while the results grid is empty. Down from any bottom-row
     * key is consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyHandled = false;
        if (focusAtKeyboardLeft() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((MainActivity) requireActivity()).expandMenu();
        }
        if (binding.keyMic.getVisibility() == View.GONE
                && focusAtKeyboardTop()
                && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        }

        if (contentFragment.getAdapterSize() == 0
                && focusAtKeyboardRight()
                && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }
        if (focusAtKeyboardBottom()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                isKeyHandled = true;
            }
        }
        return isKeyHandled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view and is only valid again after the next
        // onCreateView.
        binding = null;
    }
}
