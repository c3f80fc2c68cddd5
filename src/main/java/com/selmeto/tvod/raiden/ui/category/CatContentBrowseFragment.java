/*
 * Shows the sub-categories of one category as Leanback rows, one horizontal row of cards per
 * sub-category that has content. onCreate reads the category UUID and name from the arguments,
 * builds a view model over a CategoryRepo, installs the row adapter and listeners, then starts the
 * load. Results reach the fragment through one LiveData observer. The observer decides whether to
 * append, update or build rows, and reports progress, empty results and clicks to the
 * LibraryActionListener. Selecting a card in the last row asks the view model for more
 * sub-category content, which arrives as a PAGED response and is appended.
 */
package com.selmeto.tvod.raiden.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.category.CategoryRepo;
import com.selmeto.tvod.architecture.category.CategoryViewModel;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.raiden.presenters.HomeContentPresenter;
import com.selmeto.tvod.raiden.presenters.HomeListRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class CatContentBrowseFragment extends BrowseSupportFragment {

	private static final String TAG = "ContentBrowseFragment";
	/**
	 * Distance from the end of the row list that triggers paging; with 1, only the last row does.
	 */
	private static final Integer API_CALL_OFFSET = 1;
	/**
	 * A row gets an extra view-more card only when the category's total count is above this: 11
	 * items get one, 10 do not.
	 */
	public static final Integer VIEW_MORE_ITEM_COUNT = 10;

	String categoryUUID;
	String categoryName;

	CategoryViewModel categoryViewModel;
	PreferenceManager preferenceManager;

	/**
	 * Each card adapter created by the row-building methods is appended here.
	 */
	List<ArrayObjectAdapter> cardRowAdapters;
	LibraryActionListener listener;
	Observer<Resources<List<CategoryItem>>> resourcesObserver;

	/**
	 * Outer adapter holding one CategoryListRow per shown sub-category; it stays null if onCreate
	 * returns early, which is why the size and clear helpers check for null.
	 */
	private ArrayObjectAdapter rowAdapter;
	/**
	 * Card view last reported by the selection listener, used by requestLastFocus.
	 */
	private View selectedView;
	/**
	 * Reassigned by every row-building method, so it only holds the header of the most recently
	 * built row.
	 */
	private HeaderItem headerItem;

	/**
	 * The no-argument form leaves the listener null so that onAttach can resolve it from the host.
	 */
	public CatContentBrowseFragment() {
		this(null);
	}

	public CatContentBrowseFragment(LibraryActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (listener == null) {
			// Falls back to the host context when it implements the interface, otherwise to an
			// empty anonymous implementation. That compiles only because every interface method
			// has a default body, and it lets later listener calls skip null checks.
			listener = context instanceof LibraryActionListener ? (LibraryActionListener) context : new LibraryActionListener() {};
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments or a category UUID the fragment stops here, leaving the view model,
		// adapter and listeners unset, so nothing is shown or loaded.
		if (getArguments() == null) {
			return;
		}

		categoryUUID = getArguments().getString(CatContentGridFragment.INTENT_EXTRA_CATEGORY_UUID, null);
		categoryName = getArguments().getString(CatContentGridFragment.INTENT_EXTRA_CATEGORY_NAME, null);

		if (categoryUUID == null) {
			return;
		}

		CategoryRepo repo = new CategoryRepo(requireContext(), true, "Phoenix_SubCategoryContentList");
		CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(repo);
		categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);
		preferenceManager = PreferenceManager.getInstance(requireContext());

		// The row adapter must exist before the load starts, since the observer writes rows into
		// it.
		setupUIElements();
		setupListeners();
		getCategoryContents(categoryUUID);
	}

	private void setupUIElements() {
		rowAdapter = new ArrayObjectAdapter(new HomeListRowPresenter(0));

		setHeadersState(HEADERS_DISABLED);
		setHeadersTransitionOnBackEnabled(true);

		rowAdapter.clear();
		cardRowAdapters = new ArrayList<>();

		setAdapter(rowAdapter);
	}

	private void getCategoryContents(String categoryUUID) {
		// The view model's repo is reset to this category first. The first call then only
		// registers the observer, tied to this fragment's lifecycle, while later calls keep that
		// observer and ask for a fresh fetch.
		categoryViewModel.resetRepo(categoryUUID, categoryName);

		if (resourcesObserver == null) {
			setObserver();
			categoryViewModel.getSubCategoryItemList().observe(this, resourcesObserver);
		} else {
			categoryViewModel.fetchSubCategoryContentList();
		}
	}

	private void setObserver() {
		resourcesObserver = listResources -> {
			// Updates arriving after the fragment is detached are dropped, since row building
			// needs the context and host activity.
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
					// Only a failed first load empties the rows and reports no content; a failed
					// paged load leaves the shown rows untouched.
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

	private void handleSuccessResponse(Resources<List<CategoryItem>> listResources) {
		if (listResources.getData() != null) {
			if (listResources.getData().size() > 0) {
				// PAGED data extends the list, so it is appended. Any other response is matched
				// against the rows already present, or builds rows from scratch when the adapter
				// is empty.
				if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
					insertNewRows(listResources.getData());
					listener.showDebugMessage("New Items Added");
				} else {
					if (getAdapterSize() > 0) {
						updateRows(listResources.getData());
						listener.showDebugMessage("Items Updated");
					} else {
						addRows(listResources.getData());
						listener.showDebugMessage("Items Added");
					}
				}
			} else {
				// An empty FIRST response clears the rows; an empty response of any other type
				// changes nothing.
				if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
					clearAdapter();
					listener.onNoContentReceived();
				}
			}
		} else {
			// A null data list only shows a message and leaves the rows as they are.
			listener.showMessage("No Data");
		}
	}

	private void addRows(List<CategoryItem> sectionItems) {
		for (CategoryItem sectionItem : sectionItems) {
			// Sub-categories with no content get no row.
			if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
				addContentRow(sectionItem);
			}
		}

		// LiveData delivers on the main thread, where runOnUiThread runs its action at once, so
		// the rows added above are already counted here. If every item was empty the listener is
		// told no content arrived; otherwise row 0 is selected.
		if (getAdapterSize() <= 0) {
			listener.onNoContentReceived();
		} else {
			requestFocus();
		}
	}

	/**
	 * Row i is matched against the i-th non-empty list item by UUID. A mismatch replaces that row
	 * at the same position; items beyond the existing rows are appended.
	 */
	private void updateRows(List<CategoryItem> sectionItems) {
		int row = 0;
		for (int i = 0; i < sectionItems.size(); i++) {
			CategoryItem sectionItem = sectionItems.get(i);
			if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
				if (row < rowAdapter.size()) {
					updateContentRow(sectionItem, row);
				} else {
					addContentRow(sectionItem, row);
				}
				// Only non-empty items advance the row index. For example, items empty A, B, C, D
				// against two existing rows update rows 0 and 1 with B and C, and D is appended as
				// row 2.
				row++;
			}
		}
	}

	private void insertNewRows(List<CategoryItem> sectionItems) {
		for (CategoryItem sectionItem : sectionItems) {
			if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
				insertContentRow(sectionItem);
			}
		}
	}

	public void addContentRow(CategoryItem categoryItem) {
		// Returns without adding a row when the fragment has no host activity.
		if (getActivity() == null) {
			return;
		}
		// runOnUiThread executes the action immediately when already on the main thread and posts
		// it otherwise.
		getActivity().runOnUiThread(() -> {
			Presenter cardPresenter = new HomeContentPresenter(requireContext());
			headerItem = new HeaderItem(categoryItem.getCategoryName());

			ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
			cardRowAdapter.addAll(0, prepareContentList(categoryItem));
			cardRowAdapters.add(cardRowAdapter);

			CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
			rowAdapter.add(listRow);
		});
	}

	public void updateContentRow(CategoryItem categoryItem, int position) {
		// The cast relies on every row in the outer adapter being a CategoryListRow, as built by
		// the methods here.
		CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);

		// When the same UUID sits at this position, the row is kept and only its cards are
		// swapped; with no diff callback, setItems replaces the whole card list.
		if (categoryItem.getCategoryUUID().equals(existingRow.categoryItem.getCategoryUUID())) {
			Log.d(TAG, "Section Exists, Updating Items");
			ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
			existingAdapter.setItems(prepareContentList(categoryItem), null);

		} else {
			Log.d(TAG, "Section does not exist, Removing row and adding new row");
			// When a different sub-category sits at this position, the old row is removed and a
			// new one is inserted at the same index, with the position used as the header id.
			rowAdapter.removeItems(position, 1);
			Presenter cardPresenter = new HomeContentPresenter(requireContext());
			headerItem = new HeaderItem(position, categoryItem.getCategoryName());

			ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
			cardRowAdapter.addAll(0, prepareContentList(categoryItem));
			cardRowAdapters.add(cardRowAdapter);

			CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
			rowAdapter.add(position, listRow);
		}
	}

	/**
	 * Replaces the row at a valid position unconditionally, the same way updateContentRow does
	 * when the UUIDs differ.
	 */
	public void replaceContentRow(CategoryItem categoryItem, int position) {
		Log.d(TAG, "Removing row and adding new row");
		rowAdapter.removeItems(position, 1);
		Presenter cardPresenter = new HomeContentPresenter(requireContext());
		headerItem = new HeaderItem(position, categoryItem.getCategoryName());

		ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
		cardRowAdapter.addAll(0, prepareContentList(categoryItem));
		cardRowAdapters.add(cardRowAdapter);

		CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
		rowAdapter.add(position, listRow);
	}

	public void insertContentRow(CategoryItem categoryItem) {
		// Appends after all existing rows for PAGED responses; requireActivity throws when there
		// is no host, whereas addContentRow simply returns.
		requireActivity().runOnUiThread(() -> {
			Presenter cardPresenter = new HomeContentPresenter(requireContext());
			headerItem = new HeaderItem(categoryItem.getCategoryName());

			ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
			cardRowAdapter.addAll(0, prepareContentList(categoryItem));
			cardRowAdapters.add(cardRowAdapter);

			CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
			rowAdapter.add(rowAdapter.size(), listRow);
		});
	}

	/**
	 * Appends a view-more entry built from the category to the list taken from the item and
	 * returns that same list, so the view-more card always comes after the content cards.
	 */
	private List<ContentDetailsItem> prepareContentList(CategoryItem categoryItem) {
		List<ContentDetailsItem> contentList = categoryItem.getSubCategoryContentList().getContentList();
		if (categoryItem.getSubCategoryContentList().getPageInfo().getTotalCount() > VIEW_MORE_ITEM_COUNT) {
			contentList.add(ContentDetailsItem.buildViewMoreItem(categoryItem));
		}
		return contentList;
	}

	public void addContentRow(CategoryItem categoryItem, int position) {
		// A position at or past the end appends the row at the end, and the position becomes only
		// the header id. An earlier position keeps the row and replaces its cards.
		if (rowAdapter.size() <= position) {
			// ADD NEW ROW
			Presenter cardPresenter = new HomeContentPresenter(requireContext());
			headerItem = new HeaderItem(position, categoryItem.getCategoryName());

			ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
			cardRowAdapter.addAll(0, prepareContentList(categoryItem));
			cardRowAdapters.add(cardRowAdapter);

			CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
			rowAdapter.add(listRow);

		} else {
			// UPDATE ROW
			CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);
			ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
			existingAdapter.setItems(prepareContentList(categoryItem), null);
		}
	}

	/**
	 * Counts the cards in a row, including the view-more card; position must be a valid row index.
	 */
	public int getRowAdapterSize(int position) {
		CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);
		return existingRow.getAdapter().size();
	}

	public void clear() {
		// Does nothing when the adapter was never built or is already empty.
		if (rowAdapter != null && rowAdapter.size() > 0) {
			rowAdapter.clear();
		}
	}

	public void changeAdapter() {
		// Reattaches the same outer adapter to the fragment on the UI thread.
		requireActivity().runOnUiThread(() -> setAdapter(rowAdapter));
	}

	public void clearAdapter() {
		if (rowAdapter != null) {
			rowAdapter.clear();
		}
	}

	public int getAdapterSize() {
		if (rowAdapter != null) {
			return rowAdapter.size();
		}
		return 0;
	}

	public void requestFocus() {
		// Selects the first row only when at least one row exists.
		if (getAdapterSize() > 0) {
			setSelectedPosition(0);
		}
	}

	public void requestLastFocus() {
		// Restores focus to the card last reported by the selection listener, if there is one.
		if (selectedView != null) {
			selectedView.requestFocus();
		}
	}

	public void setupListeners() {
		setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
			if (listener != null) {
				// Every card, including the view-more card, is a ContentDetailsItem, so the cast
				// holds for all rows built here.
				listener.onItemClicked((ContentDetailsItem) item);
			}
		});

		setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
			// itemViewHolder is null when a row is selected without a card, and such events are
			// ignored. Otherwise the row and card indexes are looked up in their adapters and
			// passed on before the paging check.
			if (itemViewHolder != null) {
				selectedView = itemViewHolder.view;
				ContentDetailsItem contentItem = (ContentDetailsItem) item;
				int rowNum = rowAdapter.indexOf(row);
				int pos = ((ArrayObjectAdapter) ((CategoryListRow) row).getAdapter()).indexOf(item);
				if (listener != null) {
					listener.onRowItemSelected(rowNum, pos, itemViewHolder.view, contentItem);
				}
				setCurrentItem(rowNum, pos);
			}
		});
	}

	// Requests more rows when the selected row is near the end of the list
	private void setCurrentItem(int rowNum, int pos) {
		// With 5 rows, diff is 5 minus the row index, so only row 4 gives 1 and triggers a load. A
		// row that is not found has index -1, giving a diff of 6, which is ignored.
		int diff = getAdapterSize() - rowNum;
		if (diff > 0 && diff <= API_CALL_OFFSET) {
			categoryViewModel.getMoreSubCategoryContent();
		}

	}

}
