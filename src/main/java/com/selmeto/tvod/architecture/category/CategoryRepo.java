/*
 * Loads the category list and the paged contents or sub-categories of one category. Each result is
 * posted, wrapped in Resources with a status, to a MutableLiveData that is created once and
 * returned on every call, so each later page reaches observers already attached. Loading
 * categories takes two chained requests: a limit-1 call reads the total count, then a second call
 * fetches that many. Content and sub-category paging share state that reset sets: the category
 * UUID, limit/offset pairs, parsed and total counters, and a stop flag. The fetchMore methods
 * raise one offset and repeat the request, and the first page may be served from DatabaseManager
 * when caching is on.
 */
package com.selmeto.tvod.architecture.category;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.CategoryContentList;
import com.selmeto.tvapi.controller.GetCategories;
import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.CategoryContentListInput;
import com.selmeto.tvapi.input.CategoryListInput;
import com.selmeto.tvapi.output.CategoryContentListOutput;
import com.selmeto.tvapi.output.CategoryListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

import java.util.List;

public class CategoryRepo {

	private final String TAG = "CategoryRepo";

	@NonNull
	private final Context context;

	private final String CATEGORY_QUERY_FILE = "GetCategoryList";
	private final String CONTENT_LIST_QUERY_FILE = "GetContentList";
	/**
	 * Query file handed to CategoryContentList for both content and sub-category requests; the
	 * one-argument constructor passes "Phoenix_CategoryContentList".
	 */
	private String contentListQueryFile;

	boolean getSubCategoryContent;
	/**
	 * All three start as LOADING, and the same instance is returned by every getter, so all pages
	 * arrive through one LiveData per kind.
	 */
	private final MutableLiveData<Resources<CategoryListOutput>> mutableCategoryList;
	private final MutableLiveData<Resources<List<ContentDetailsItem>>> mutableContentList;
	private final MutableLiveData<Resources<List<CategoryItem>>> mutableSubCategoryList;

	private GetCategories getCategories;
	/**
	 * Limits and offsets go into each request as they stand when it is built; offsets start at 1
	 * and the fetchMore methods raise them by one per extra page.
	 */
	private int sectionLimit;
	private int sectionOffset;
	private int contentLimit;
	private int contentOffset;
	/**
	 * Parsed counters add up the items received, and totals come from the server's pageInfo;
	 * paging stops once they are equal.
	 */
	private int sectionsParsed;
	private int totalSectionCount;
	private int contentsParsed;
	private int totalContentCount;

	private CategoryContentList categoryContentList;
	private String contentCategoryUUID;
	private String categoryName;
	/**
	 * Fallback limit for the full category request when the count request does not return code
	 * 200; after a successful count it keeps that count.
	 */
	private int categoryItemCount;

	private final PreferenceManager preferenceManager;
	private final DatabaseManager databaseManager;

	/**
	 * Gates the fetchMore methods; set by reset and by any 200 response that carries categories.
	 */
	private boolean firstDataSetRetrieved;
	/**
	 * Cleared when a page comes back empty, and set again only by reset or construction.
	 */
	private boolean shouldGetMoreData = true;
	/**
	 * When false, the first-page pre-execute step posts LOADING instead of reading a stored
	 * response.
	 */
	boolean apiCachingEnabled = false;

	public CategoryRepo(@NonNull Context context) {
		this(context, false, "Phoenix_CategoryContentList");
	}

	/**
	 * Starts with the same values reset uses, except that firstDataSetRetrieved is false and
	 * contentCategoryUUID stays null until reset is called.
	 */
	public CategoryRepo(@NonNull Context context, boolean getSubCategoryContent, String contentListQueryFile) {
		sectionLimit = 10;
		sectionOffset = 1;
		contentsParsed = 0;
		totalContentCount = 0;
		contentLimit = 21;
		contentOffset = 1;
		sectionsParsed = 0;
		totalSectionCount = 0;
		categoryItemCount = 10;
		firstDataSetRetrieved = false;
		shouldGetMoreData = true;
		apiCachingEnabled = false;

		mutableCategoryList = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
		mutableContentList = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
		mutableSubCategoryList = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));

		this.context = context;
		this.getSubCategoryContent = getSubCategoryContent;
		this.contentListQueryFile = contentListQueryFile;
		this.preferenceManager = PreferenceManager.getInstance(context);
		this.databaseManager = new DatabaseManager(context);
	}

	public CategoryRepo(@NonNull Context context, String contentListQueryFile) {
		this(context, false, contentListQueryFile);
	}

	/**
	 * Points the repo at another category and rewinds paging. Setting firstDataSetRetrieved here
	 * does not yet allow fetchMore, because parsed and total are both 0 and equal until a response
	 * updates the total. cancelAll runs last, so callbacks of requests for the previous category
	 * see isCancelled and drop their results.
	 */
	public void reset(String contentCategoryUUID, String categoryName) {
		this.contentCategoryUUID = contentCategoryUUID;
		this.categoryName = categoryName;
		sectionLimit = 10;
		sectionOffset = 1;
		contentLimit = 21;
		contentOffset = 1;
		sectionsParsed = 0;
		totalSectionCount = 0;
		contentsParsed = 0;
		totalContentCount = 0;
		firstDataSetRetrieved = true;
		shouldGetMoreData = true;
		cancelAll();
	}

	// Requests the total category count first, then fetches all categories using that count as the limit.
	public MutableLiveData<Resources<CategoryListOutput>> getCategories(final CategoryListInput categoryListInput) {
		CategoryListInput _categoryListInput = new CategoryListInput();
		// Only pageInfo's total count is read from this response, so one item is enough.
		_categoryListInput.setLimit(1);
		getCategories = new GetCategories(context, preferenceManager.getAccessToken(), _categoryListInput, "Phoenix_CategoryCount", new GetCategories.GetCategoriesListener() {
			@Override
			public void onGetCategoriesPostExecuted(CategoryListOutput categoryListOutput, String response) {
				// A cancelled request delivers nothing and does not start the second request.
				if(getCategories.isCancelled()) {
					return;
				}
				Log.d(TAG, "CategoryCountOutput =>\n" + response);
				// On a non-200 code the previous categoryItemCount stays, which is 10 at first; a
				// total of 37 makes the next request use limit 37.
				if(categoryListOutput.getCode() == 200) {
					categoryItemCount = categoryListOutput.getData().getCategoryData().getPageInfo().getTotalCount();
				}
				// This writes into the caller's input object before passing it on.
				categoryListInput.setLimit(categoryItemCount);
				getAllCategories(categoryListInput);
			}
		});
		getCategories.execute();
		return mutableCategoryList;
	}

	/**
	 * Reassigns getCategories so cancelAll reaches the latest request, then posts SUCCESS or
	 * FAILED with the server message.
	 */
	public void getAllCategories(CategoryListInput categoryListInput) {
		getCategories = new GetCategories(context, preferenceManager.getAccessToken(), categoryListInput, CATEGORY_QUERY_FILE, new GetCategories.GetCategoriesListener() {
			@Override
			public void onGetCategoriesPostExecuted(CategoryListOutput categoryListOutput, String response) {
				if(getCategories.isCancelled()) {
					return;
				}
				Log.d(TAG, "CategoryListOutput =>\n" + response);
				if(categoryListOutput.getCode() == 200) {
					mutableCategoryList.setValue(new Resources<>(Resources.Status.SUCCESS, categoryListOutput));
				} else {
					mutableCategoryList.setValue(new Resources<>(Resources.Status.FAILED, categoryListOutput, categoryListOutput.getMessage()));
				}
			}
		});
		getCategories.execute();
	}

	/**
	 * Builds the request from the current fields, so fetchMoreCategoryContent raises contentOffset
	 * before calling. Returns the same LiveData each time.
	 */
	public MutableLiveData<Resources<List<ContentDetailsItem>>> fetchCategoryContents() {
		CategoryContentListInput contentListInput = new CategoryContentListInput();
		contentListInput.setCategoryUUID(contentCategoryUUID);
		contentListInput.setIsPlaylist(2);
		contentListInput.setLimit(sectionLimit);
		contentListInput.setOffset(sectionOffset);
		contentListInput.setContentLimit(contentLimit);
		contentListInput.setContentOffset(contentOffset);
		// For this one application package id, the request also sets content asset type "1".
		if(context.getPackageName().equals("com.chilling.tv")) {
			contentListInput.setContentAssetType("1");
		}

		categoryContentList = new CategoryContentList(context, preferenceManager.getAccessToken(), contentListInput, contentListQueryFile, new CategoryContentList.CategoryContentListListener() {
			@Override
			public void onCategoryContentListPreExecuted() {
				// Runs only for the first page, so later pages never post LOADING or cached data
				// over the list already shown.
				if(contentOffset == 1) {
					if(apiCachingEnabled) {
						APIData apiData = databaseManager.getData(contentCategoryUUID, "categoryContentList");
						if(apiData != null && apiData.response != null) {
							Log.d(TAG, "Room Database: Data already present ->\n" + apiData.response);
							CategoryContentListOutput categoryContentListOutput = CommonUtils.getGSON().fromJson(apiData.response, CategoryContentListOutput.class);
							// Posts the contents of the first category in the stored response,
							// tagged CACHED.
							if(categoryContentListOutput.getData().getCategoryContentData().getCategories().size() > 0) {
								CategoryItem categoryItem = categoryContentListOutput.getData().getCategoryContentData().getCategories().get(0);
								mutableContentList.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, categoryItem.getCategoryContentList().getContentList()));
							} else {
								mutableContentList.setValue(new Resources<>(Resources.Status.LOADING));
							}
						} else {
							mutableContentList.setValue(new Resources<>(Resources.Status.LOADING));
						}
					} else {
						mutableContentList.setValue(new Resources<>(Resources.Status.LOADING));
					}
				}
			}

			@Override
			public void onCategoryContentListPostExecuted(CategoryContentListOutput categoryContentListOutput, String response) {
				if(categoryContentList.isCancelled()) {
					return;
				}
				Log.d(TAG, "ContentListOutput =>\n" + response);
				if(categoryContentListOutput.getCode() == 200) {
					if(categoryContentListOutput.getData().getCategoryContentData().getCategories().size() > 0) {
						CategoryItem categoryItem = categoryContentListOutput.getData().getCategoryContentData().getCategories().get(0);
						// Each 200 response refreshes the total; a response for offset 1 is tagged
						// FIRST and any later one PAGED.
						totalContentCount = categoryItem.getCategoryContentList().getPageInfo().getTotalCount();
						int currentItemCount = categoryItem.getCategoryContentList().getContentList().size();
						Resources.ResponseType responseType = (contentOffset == 1) ? Resources.ResponseType.FIRST : Resources.ResponseType.PAGED;
						firstDataSetRetrieved = true;
						if(currentItemCount > 0) {
							if(contentOffset == 1) {
								// Stores the raw first-page response under the category UUID and
								// "categoryContentList"; the sub-category path reads and writes
								// the same key.
								APIData apiData = new APIData(contentCategoryUUID, "categoryContentList");
								apiData.contentName = categoryName;
								apiData.response = response;
								databaseManager.insertOrUpdate(apiData);
							}
							mutableContentList.setValue(new Resources<>(Resources.Status.SUCCESS, responseType, categoryItem.getCategoryContentList().getContentList()));
							// With a total of 50 and pages of 21, this runs 21, 42, 50; the count
							// then equals the total and fetchMore stops.
							contentsParsed += currentItemCount;
						} else {
							// An empty page stops paging: on the first page it is FAILED, on later
							// pages NO_MORE_DATA.
							shouldGetMoreData = false;
							Resources.Status status = (contentOffset == 1) ? Resources.Status.FAILED : Resources.Status.NO_MORE_DATA;
							mutableContentList.setValue(new Resources<>(status, responseType, categoryItem.getCategoryContentList().getContentList()));
						}
					} else {
						mutableContentList.setValue(new Resources<>(Resources.Status.FAILED));
					}
				} else {
					// A failed later page lowers the offset back, so the next fetchMore asks for
					// the same page again; offset 3 falls back to 2, and the next call requests 3
					// once more.
					if(contentOffset == 1) {
						mutableContentList.setValue(new Resources<>(Resources.Status.FAILED));
					} else {
						contentOffset--;
					}
				}
			}
		});
		categoryContentList.execute();
		return mutableContentList;
	}

	/**
	 * Pages over sub-categories with sectionLimit/sectionOffset and limits the contents inside
	 * each to 10. The steps mirror fetchCategoryContents, with sectionOffset deciding first-page,
	 * caching and retry.
	 */
	public MutableLiveData<Resources<List<CategoryItem>>> fetchSubCategoryContents() {
		this.contentLimit = 10;
		CategoryContentListInput contentListInput = new CategoryContentListInput();
		contentListInput.setCategoryUUID(contentCategoryUUID);
		contentListInput.setIsPlaylist(2);
		contentListInput.setLimit(sectionLimit);
		contentListInput.setOffset(sectionOffset);
		contentListInput.setContentLimit(contentLimit);
		contentListInput.setContentOffset(contentOffset);
		if(context.getPackageName().equals("com.chilling.tv")) {
			contentListInput.setContentAssetType("1");
		}

		categoryContentList = new CategoryContentList(context, preferenceManager.getAccessToken(), contentListInput, contentListQueryFile, new CategoryContentList.CategoryContentListListener() {
			@Override
			public void onCategoryContentListPreExecuted() {
				if(sectionOffset == 1) {
					if(apiCachingEnabled) {
						APIData apiData = databaseManager.getData(contentCategoryUUID, "categoryContentList");
						if(apiData != null && apiData.response != null) {
							Log.d(TAG, "Room Database: Data already present ->\n" + apiData.response);
							CategoryContentListOutput categoryContentListOutput = CommonUtils.getGSON().fromJson(apiData.response, CategoryContentListOutput.class);
							if(categoryContentListOutput.getData().getCategoryContentData().getCategories().size() > 0) {
								CategoryItem parentCategoryItem = categoryContentListOutput.getData().getCategoryContentData().getCategories().get(0);
								// Posts the stored response's sub-category list, tagged CACHED.
								mutableSubCategoryList.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, parentCategoryItem.getSubCategories().getSubCategoryList()));
							} else {
								mutableSubCategoryList.setValue(new Resources<>(Resources.Status.LOADING));
							}
						} else {
							mutableSubCategoryList.setValue(new Resources<>(Resources.Status.LOADING));
						}
					} else {
						mutableSubCategoryList.setValue(new Resources<>(Resources.Status.LOADING));
					}
				}
			}

			@Override
			public void onCategoryContentListPostExecuted(CategoryContentListOutput categoryContentListOutput, String response) {
				if(categoryContentList.isCancelled()) {
					return;
				}
				Log.d(TAG, "CategoryContentListOutput =>\n" + response);
				if(categoryContentListOutput.getCode() == 200) {
					// Totals and the item list come from the sub-categories of the parent category
					// item.
					CategoryItem parentCategoryItem = categoryContentListOutput.getParentCategoryItem();
					totalSectionCount = parentCategoryItem.getSubCategories().getPageInfo().getTotalCount();
					int currentItemCount = parentCategoryItem.getSubCategories().getSubCategoryList().size();
					Resources.ResponseType responseType = (sectionOffset == 1) ? Resources.ResponseType.FIRST : Resources.ResponseType.PAGED;
					firstDataSetRetrieved = true;
					if(currentItemCount > 0) {
						if(sectionOffset == 1) {
							APIData apiData = new APIData(contentCategoryUUID, "categoryContentList");
							apiData.contentName = categoryName;
							apiData.response = response;
							databaseManager.insertOrUpdate(apiData);
						}
						mutableSubCategoryList.setValue(new Resources<>(Resources.Status.SUCCESS, responseType, parentCategoryItem.getSubCategories().getSubCategoryList()));
						// Counts sections toward totalSectionCount, which
						// fetchMoreSubCategoryContent compares against.
						sectionsParsed += currentItemCount;
					} else {
						shouldGetMoreData = false;
						Resources.Status status = (sectionOffset == 1) ? Resources.Status.FAILED : Resources.Status.NO_MORE_DATA;
						mutableSubCategoryList.setValue(new Resources<>(status, responseType, parentCategoryItem.getSubCategories().getSubCategoryList()));
					}
				} else {
					if(sectionOffset == 1) {
						mutableSubCategoryList.setValue(new Resources<>(Resources.Status.FAILED));
					} else {
						// Lowers the section offset so the next fetchMore retries the page that
						// failed.
						sectionOffset--;
					}
				}
			}
		});
		categoryContentList.execute();
		return mutableSubCategoryList;
	}

	/**
	 * Asks for the next content page only after data has arrived, while the parsed count differs
	 * from the total and no empty page has been seen.
	 */
	public void fetchMoreCategoryContent() {
		Log.d(TAG, "firstDataSetRetrieved: " + firstDataSetRetrieved + "; Item Parsed: " + contentsParsed + "; Total Item Count: " + totalContentCount);
		if(firstDataSetRetrieved && contentsParsed != totalContentCount && shouldGetMoreData) {
			contentOffset++;
			fetchCategoryContents();
		}
	}

	/**
	 * Same guard as fetchMoreCategoryContent, applied to section counters and sectionOffset.
	 */
	public void fetchMoreSubCategoryContent() {
		Log.d(TAG, "firstDataSetRetrieved: " + firstDataSetRetrieved + "; Section Parsed: " + sectionsParsed + "; Total Section Count: " + totalSectionCount);
		if(firstDataSetRetrieved && sectionsParsed != totalSectionCount && shouldGetMoreData) {
			sectionOffset++;
			fetchSubCategoryContents();
		}
	}

	/**
	 * Cancels only the latest request of each kind, since each fetch replaces the field; the
	 * callbacks check isCancelled before posting.
	 */
	public void cancelAll() {
		if(getCategories != null) {
			getCategories.cancel();
		}
		if(categoryContentList != null) {
			categoryContentList.cancel(true);
		}
	}
}
