/*
 * Shows one category's content as a vertical grid of cards, built on ContentGridFragment, whose
 * inherited helpers hold and update the items. onCreate always builds a CategoryViewModel over a
 * CategoryRepo and then reads the column count, category UUID and name from the arguments. Only
 * when a UUID is present does it set up the grid presenter, the listeners and the first load. One
 * LiveData observer reports status to the LibraryActionListener and sends data down the insert,
 * update or add path by response type. Selecting a card near the end of the grid asks for more
 * content, or shows a no-internet dialog when offline.
 */
package com.selmeto.tvod.raiden.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.category.CategoryRepo;
import com.selmeto.tvod.architecture.category.CategoryViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.raiden.ui.ContentGridFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.List;

public class CatContentGridFragment extends ContentGridFragment {

	/**
	 * Argument keys; the UUID and name keys are also read by CatContentBrowseFragment.
	 */
	public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";
	public static final String INTENT_EXTRA_CATEGORY_UUID = "Extra.Category.Uuid";
	public static final String INTENT_EXTRA_CATEGORY_NAME = "Extra.Category.Name";

	private static final String TAG = "CatContentGridFragment";
	/**
	 * Cards this close to the end of the grid trigger paging in onCardSelected.
	 */
	public static final Integer API_CALL_OFFSET = 7;

	String categoryUUID;
	String categoryName;

	CategoryViewModel categoryViewModel;
	Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;

	/**
	 * Defaults to three columns and is replaced by INTENT_EXTRA_NUM_COLUMNS when the arguments
	 * carry it.
	 */
	private int NUM_COLUMNS = 3;
	private LibraryActionListener listener;

	public CatContentGridFragment() {
		this(null);
	}

	public CatContentGridFragment(LibraryActionListener listener) {
		super(listener);
		// The listener is passed to the parent and also kept here; the fallback chosen in onAttach
		// is stored only in this field.
		this.listener = listener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (listener == null) {
			// Uses the host context if it implements the interface, otherwise an empty anonymous
			// implementation that relies on the interface's default methods.
			listener = context instanceof LibraryActionListener ? (LibraryActionListener) context : new LibraryActionListener() {};
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CategoryRepo repo = new CategoryRepo(requireContext(), false, "Phoenix_CategoryContentList");
		CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(repo);
		categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);

		if (getArguments() != null) {
			NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, NUM_COLUMNS);
			categoryUUID = getArguments().getString(INTENT_EXTRA_CATEGORY_UUID, null);
			categoryName = getArguments().getString(INTENT_EXTRA_CATEGORY_NAME, null);
		}

		// Without a UUID no presenter, listeners or load are set up, although the view model
		// already exists.
		if (categoryUUID == null) {
			return;
		}

		setupUIElements();
		setupListeners();
		getCategoryContentsAPI();
	}

	private void setupUIElements() {
		// Cards neither zoom on focus nor cast shadows; the column count must already have been
		// read from the arguments when this runs.
		VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
		gridPresenter.setShadowEnabled(false);
		gridPresenter.setNumberOfColumns(NUM_COLUMNS);
		setGridPresenter(gridPresenter);
	}

	private void getCategoryContentsAPI() {
		// The first call registers the observer for this fragment's lifecycle; later calls keep it
		// and trigger a new fetch of the list.
		categoryViewModel.resetRepo(categoryUUID, categoryName);

		if (resourcesObserver == null) {
			setObserver();
			categoryViewModel.getCategoryContentList().observe(this, resourcesObserver);
		} else {
			categoryViewModel.fetchCategoryContentList();
		}
	}

	private void setObserver() {
		resourcesObserver = listResources -> {
			if (!isAdded()) {
				return;
			}

			Log.d(TAG, "Content List Resource Changed; " + listResources.getStatus() + "; " + listResources.getResponseType());

			switch (listResources.getStatus()) {
				case LOADING:
					listener.showProgress();
					break;

				case SUCCESS:
					listener.dismissProgress();
					handleSuccessResponse(listResources);
					break;

				case FAILED:
					listener.dismissProgress();
					// Only a failed first load clears the grid and reports no content; failed
					// paged loads keep the shown cards.
					if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
						clearAdapter();
						listener.onNoContentReceived();
					}
					break;

				default:
					break;
			}
		};
	}

	private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
		if (listResources.getData() != null) {
			if (listResources.getData().size() > 0) {
				// PAGED responses are inserted, and others update a filled grid or fill an empty
				// one. requestFocus is called only when the grid was empty.
				if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
					insertItems(listResources.getData());
					listener.showDebugMessage("New Items Added");
				} else {
					if (getAdapterSize() > 0) {
						updateItems(listResources.getData());
						listener.showDebugMessage("Items Updated");
					} else {
						addItems(listResources.getData());
						requestFocus();
						listener.showDebugMessage("Items Added");
					}
				}
			} else {
				// An empty FIRST response clears the grid; empty responses of other types are
				// ignored.
				if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
					clearAdapter();
					listener.onNoContentReceived();
				}
			}
		} else {
			listener.showMessage("No Data");
		}
	}

	@Override
	public void onCardSelected(int index, View view, ContentDetailsItem contentItem) {
		super.onCardSelected(index, view, contentItem);
		// With 30 cards, indexes 23 to 29 give a diff of 7 down to 1 and request more; index 22
		// gives 8 and does not.
		int diff = getAdapterSize() - index;
		if (diff > 0 && diff <= API_CALL_OFFSET) {
			if (NetworkUtils.isConnected()){
				categoryViewModel.getMoreContent();
			} else {
				NetworkErrorHandler.showNoInternetDialog(requireContext());
			}
		}
	}
}
