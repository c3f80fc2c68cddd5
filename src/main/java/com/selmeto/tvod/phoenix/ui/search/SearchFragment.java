/*
 * Runs a search driven by an on-screen keyboard. Character keys, the mic and backspace edit
 * searchStr, and each such edit that leaves non-blank text clears the results and asks
 * SearchViewModel for matches. A child ContentGridFragment shows the results, while the view
 * model's LiveData toggles the progress bar and either feeds items to the grid or shows the
 * no-content frame. The grid calls back onGridItemSelected to load more items near the end, and
 * onItemClicked to open details, episodes or playback. Key selection sets edge flags from fixed
 * position lists, and onKeyDown reads them to decide which D-pad presses count as consumed.
 */
package com.selmeto.tvod.phoenix.ui.search;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.search.SearchViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentSearchBinding;
import com.selmeto.tvod.phoenix.ui.ContentGridFragment;
import com.selmeto.tvod.phoenix.ui.MainActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the result grid's ContentActionListener, so grid clicks and selections come back here.
 */
public class SearchFragment extends BaseFragment implements ContentActionListener {
    private static final String TAG = "SearchFragment";
    /**
     * An item selected this many places or fewer from the end of the grid requests the next page;
     * it is also the default column count.
     */
    public static final Integer API_CALL_OFFSET = 5;
    /**
     * Static and mutable: once onCreate sets it to 3, it stays 3 for every later instance in the
     * process.
     */
    public static Integer CONTENT_GRID_COLUMNS = API_CALL_OFFSET;
    /**
     * 36 keys; the position lists below treat them as 6 columns by 6 rows.
     */
    static final String[] KEYS = new String[]{
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "0"
    };
    SearchViewModel searchViewModel;
    PhoenixFragmentSearchBinding binding;
    ArrayAdapter<String> keyBoardAdapter;
    List<Integer> leftItemPosList = new ArrayList<>();
    /**
     * First column of the 6-column key grid.
     */
    Integer[] leftPos = {0, 6, 12, 18, 24, 30};
    boolean focusAtExtremeLeft = false;
    List<Integer> rightItemPosList = new ArrayList<>();
    /**
     * Last column of the key grid.
     */
    Integer[] rightPos = {5, 11, 17, 23, 29, 35};
    boolean focusAtExtremeRight = false;
    List<Integer> topItemPosList = new ArrayList<>();
    /**
     * Top row of the key grid.
     */
    Integer[] topPos = {0, 1, 2, 3, 4, 5};
    boolean focusAtExtremeTop = false;
    /**
     * The query itself; editTextSearch is overwritten from this string on each change rather than
     * read back.
     */
    String searchStr = "";
    String inputValue = "";
    /**
     * -1 means no key is selected.
     */
    int focusPos = -1;
    ContentGridFragment contentFragment;
    /**
     * Last selected position in the result grid, read by isAtGridLeft.
     */
    int activeItemPosition = 0;
    View lastSelectedKeyView;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts.
     */
    ActivityResultLauncher<Intent> speechResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    List<String> recognizedSpeechList =
                            result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Uses only the first recognised phrase and replaces the whole query with it
                    // instead of appending it.
                    String recognizedSpeechStr = recognizedSpeechList.get(0);
                    Log.d(TAG, "Spoken Text: " + recognizedSpeechStr);
                    searchStr = recognizedSpeechStr;
                    handleInputChange();
                }
            }
    );

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For these two package names the result grid uses 3 columns instead of 5.
        if (requireContext().getPackageName().equals("com.example.appone") ||
                requireContext().getPackageName().equals("com.example.apptwo")) {
            CONTENT_GRID_COLUMNS = 3;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is set on the activity before inflating, so views inflated afterwards use it.
        requireActivity().setTheme(R.style.Phoenix_AppTheme_Search);
        binding = PhoenixFragmentSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child grid gets this fragment as its listener and the column count under
        // Extra.Num.Columns. It must exist before handleInputChange at the end of this method,
        // because resetUI calls contentFragment.clearAdapter().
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

        searchViewModel.getContentList().observe(getViewLifecycleOwner(), listResources -> {
            // Drops updates that arrive after the fragment is detached.
            if (!isAdded()) {
                return;
            }
            switch (listResources.getStatus()) {
                case LOADING:
                    toggleProgressBar(true);
                    break;
                case SUCCESS:
                    toggleProgressBar(false);
                    // A success that arrives while the field is empty only hides the heading and
                    // ignores the data, so results landing after Clear are not shown.
                    if (binding.editTextSearch.getText().toString().isEmpty()) {
                        binding.tvSearchHeading.setVisibility(View.GONE);
                    } else {
                        binding.tvSearchHeading.setVisibility(View.VISIBLE);
                        handleSuccessResponse(listResources);
                    }
                    break;
                // FAILED falls through into NOT_ADDED, so both hide the progress bar and show the
                // no-content view.
                case FAILED:
                    toggleProgressBar(false);
                case NOT_ADDED:
                    toggleProgressBar(false);
                    showNoContentView();
                    break;
                default:
                    toggleProgressBar(false);
            }
        });
        setupListeners();

        // Copied into lists so onItemSelected can use contains().
        Collections.addAll(leftItemPosList, leftPos);
        Collections.addAll(rightItemPosList, rightPos);
        Collections.addAll(topItemPosList, topPos);

        keyBoardAdapter = new ArrayAdapter<>(requireContext(), R.layout.phoenix_item_grid_key, KEYS);
        binding.keyboardGridView.setAdapter(keyBoardAdapter);
        binding.keyboardGridView.requestFocus();

        // Syncs the field with the empty searchStr and shows the no-input view.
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
            // Offline taps show a dialog and leave the query unchanged.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            // The key's label is the text appended; tapping b after a gives ab and starts a search
            // for ab.
            inputValue = ((TextView) v).getText().toString();
            handleCharInput(inputValue);
        });

        binding.keyboardGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lastSelectedKeyView = view;
                focusPos = position;
                // Example: position 12 sets only the left flag; position 5 sets both the right and
                // top flags.
                focusAtExtremeLeft = leftItemPosList.contains(position);
                focusAtExtremeRight = rightItemPosList.contains(position);
                focusAtExtremeTop = topItemPosList.contains(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                focusPos = -1;
                focusAtExtremeLeft = false;
                focusAtExtremeRight = false;
                focusAtExtremeTop = false;
            }
        });

        binding.keyMic.setOnClickListener(view -> displaySpeechRecognizer());
        // Clear and space have no connectivity check; only character keys and backspace do.
        binding.keyClear.setOnClickListener(view -> handleClearPressed());
        binding.keySpace.setOnClickListener(view -> handleSpacePressed());
        binding.keyBackspace.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            handleDelPressed();
        });
    }

    private void displaySpeechRecognizer() {
        // Free-form speech; the result comes back through speechResultLauncher.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        );
        speechResultLauncher.launch(intent);
    }

    private void handleInputChange() {
        binding.editTextSearch.setText(searchStr);
        // Puts the cursor at the end after the text is replaced.
        binding.editTextSearch.setSelection(binding.editTextSearch.getText().length());

        // Whitespace-only text such as two spaces counts as blank, so no request is sent.
        if (searchStr.trim().length() == 0) {
            resetUI();
        } else {
            contentFragment.clearAdapter();
            resetUI();
            searchViewModel.getSearchData(searchStr);
        }
    }

    private void handleClearPressed() {
        searchStr = "";
        binding.editTextSearch.setText(searchStr);
        resetUI();
    }

    /**
     * Space only updates the field and runs no search; the trailing space goes into the query with
     * the next character key.
     */
    private void handleSpacePressed() {
        searchStr += " ";
        binding.editTextSearch.setText(searchStr);
    }

    private void handleDelPressed() {
        // Backspace on empty text does nothing; otherwise abc becomes ab and is searched again,
        // and reaching empty text resets the UI.
        if (searchStr.length() != 0) {
            searchStr = searchStr.substring(0, searchStr.length() - 1);
            handleInputChange();
        }
    }

    private void handleCharInput(String inputStr) {
        searchStr = searchStr + inputStr;
        handleInputChange();
    }

    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
        // Items are added to what the grid already holds, so pages from getMoreItems extend it;
        // null data goes to showNoContentView.
        if (listResources.getData() != null) {
            contentFragment.addItems(listResources.getData());
        } else {
            showNoContentView();
        }
    }

    @Override
    public void onItemClicked(@NonNull ContentDetailsItem contentItem) {
        // Offline, the dialog's retry calls this method again with the same item.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                // Retry action
                onItemClicked(contentItem);
            });
            return;
        }
        // Playlists and items with a blank structure UUID open details. Otherwise content level
        // and the structure's level count decide: level 0 opens details, level 1 with count 2
        // plays, level 1 with any other count opens the season's episodes, and higher levels play.
        if (contentItem.getIsPlaylist() == 1) {
            startDetailsActivity(contentItem);
        } else if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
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
    }

    @Override
    public void onGridItemSelected(int position, View itemView, ContentDetailsItem contentItem) {
        activeItemPosition = position;

        // Items in the left column send left focus back to the keyboard grid.
        if (isAtGridLeft()) {
            itemView.setNextFocusLeftId(R.id.keyboardGridView);
        }

        // Example: with 20 items, position 16 gives diff 4, within the offset of 5, so the next
        // page is requested; position 14 gives 6, so nothing is requested.
        int diff = contentFragment.getAdapterSize() - position;

        if (diff > 0 && diff <= API_CALL_OFFSET) {
            if (!isInternetConnected()) {
                return;
            }
            searchViewModel.getMoreItems();
        }
    }

    private void showNoInputView() {
        binding.tvSearchHeading.setVisibility(View.GONE);
        binding.noInputFrame.setVisibility(View.VISIBLE);
    }

    private void showNoContentView() {
        // When results are already shown, for example after a later page fails, the grid and
        // heading stay; only an empty grid shows the no-content frame and cancels the pending
        // call.
        if (contentFragment != null && contentFragment.getAdapterSize() > 0) {
            binding.noContentFrame.setVisibility(View.GONE);
            binding.tvSearchHeading.setVisibility(View.VISIBLE);
        } else {
            toggleProgressBar(false);
            binding.noContentFrame.setVisibility(View.VISIBLE);
            binding.tvSearchHeading.setVisibility(View.GONE);
            if (searchViewModel != null) searchViewModel.cancelApiCall();
        }
    }

    private void resetUI() {
        // Always empties the grid, then shows the no-input view for blank text or hides it
        // otherwise.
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

    /**
     * The flags keep the last selected key even after focus leaves the grid, so each check also
     * tests real focus.
     */
    private boolean focusAtKeyboardTop() {
        return focusAtExtremeTop && binding.keyboardGridView.isFocused();
    }

    private boolean focusAtKeyboardBottom() {
        return binding.keyClear.isFocused()
                || binding.keySpace.isFocused()
                || binding.keyBackspace.isFocused();
    }

    private boolean focusAtKeyboardLeft() {
        // The mic counts as being at both the left and the right edge.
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
        // With 5 columns, positions 0 to 4 are the top row.
        return activeItemPosition <= CONTENT_GRID_COLUMNS - 1;
    }

    private boolean isAtGridLeft() {
        // With 5 columns, positions 0, 5 and 10 are in the left column.
        return activeItemPosition == 0 || activeItemPosition % CONTENT_GRID_COLUMNS == 0;
    }

    private void toggleProgressBar(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void hideHeading() {
        // Returns early when the heading is already hidden, so the fly-out animation runs only on
        // a visible heading.
        if (binding.tvSearchHeading.getVisibility() == View.GONE) {
            return;
        }
        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_out_to_top);
        binding.tvSearchHeading.startAnimation(leftToRightAnim);
        binding.tvSearchHeading.setVisibility(View.GONE);
    }

    private void showHeading() {
        // Returns early when the heading is already visible, so the fly-in animation is not
        // replayed.
        if (binding.tvSearchHeading.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.tvSearchHeading.setVisibility(View.VISIBLE);
        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_in_from_top);
        binding.tvSearchHeading.startAnimation(leftToRightAnim);
    }

    /**
     * Returns true to mark a key as consumed, and the host must be a MainActivity. LEFT at the
     * left edge opens the menu but does not return, so later checks still run. With the mic
     * hidden, UP on the top key row is consumed; RIGHT at the right edge is consumed only while
     * the grid is empty; DOWN from clear, space or backspace is consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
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

        if (focusAtKeyboardBottom() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held after onDestroyView.
        binding = null;
    }
}
