/*
 * Checks paging across the catalogue endpoints served by the stub backend: featured sections on
 * the home page, the items inside one featured section, categories with their sub-categories and
 * contents, and search. Offsets here are page numbers starting at 1, not item counts, and a page
 * past the end comes back with code 1317 rather than an empty list. The asset name passed to each
 * controller picks the query it sends, so the same CategoryContentList call returns either
 * contents or sub-categories.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;

import com.selmeto.tvapi.controller.CategoryContentList;
import com.selmeto.tvapi.controller.GetCategories;
import com.selmeto.tvapi.controller.GetFeaturedContentDetails;
import com.selmeto.tvapi.controller.GetFeaturedContentList;
import com.selmeto.tvapi.controller.GetSearchData;
import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.input.CategoryContentListInput;
import com.selmeto.tvapi.input.CategoryListInput;
import com.selmeto.tvapi.input.FeaturedContentDetailsInput;
import com.selmeto.tvapi.input.FeaturedContentListInput;
import com.selmeto.tvapi.input.SearchDataInput;
import com.selmeto.tvapi.output.CategoryContentListOutput;
import com.selmeto.tvapi.output.CategoryListOutput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.output.FeaturedContentDetailsOutput;
import com.selmeto.tvapi.output.FeaturedContentListOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Four sections per page, with the page number passed as the offset.
     */
    private FeaturedContentListOutput homePage(int page) {
        FeaturedContentListInput in = new FeaturedContentListInput();
        in.setLimit(4);
        in.setOffset(page);
        return backend.call(GetFeaturedContentList.FeaturedContentListListener.class, FeaturedContentListOutput.class,
                l -> new GetFeaturedContentList(backend.context, null, in, "GetFeaturedContentList", l).execute());
    }

    /**
     * Fetches one page of the items inside the fs-popular section, three items per page.
     */
    private FeaturedContentDetailsOutput sectionPage(int page) {
        FeaturedContentDetailsInput in = new FeaturedContentDetailsInput();
        in.setFeatureSectionUUID("fs-popular");
        in.setContentLimit(3);
        in.setContentOffset(page);
        return backend.call(GetFeaturedContentDetails.FeaturedContentDetailsListener.class, FeaturedContentDetailsOutput.class,
                l -> new GetFeaturedContentDetails(backend.context, null, in, "GetFeaturedContentList", l).execute());
    }

    /**
     * Fetches one two-item page of the cat-movies category through the given asset query, with
     * isPlaylist set to 2. The response must be 200 before its parent category is returned.
     */
    private CategoryItem movies(String asset, int contentPage) {
        CategoryContentListInput in = new CategoryContentListInput();
        in.setCategoryUUID("cat-movies");
        in.setIsPlaylist(2);
        in.setContentLimit(2);
        in.setContentOffset(contentPage);
        CategoryContentListOutput out = backend.call(CategoryContentList.CategoryContentListListener.class, CategoryContentListOutput.class,
                l -> new CategoryContentList(backend.context, null, in, asset, l).execute());
        assertEquals(200, out.getCode());
        return out.getParentCategoryItem();
    }

    @Test
    public void featuredSectionsCategoriesAndSearchArePagedUntilCode1317() throws Exception {
        FeaturedContentListOutput first = homePage(1);
        assertEquals(200, first.getCode());
        // Six sections at four per page: page 1 holds 4, page 2 holds the remaining 2, and page 3
        // is past the end and returns 1317.
        assertEquals(6, first.getData().getFeaturedData().getPageInfo().getTotalCount());
        assertEquals(4, first.getData().getFeaturedData().getFeaturedSections().size());
        assertEquals("New Releases", first.getData().getFeaturedData().getFeaturedSections().get(0).getFeatureSectionName());
        assertEquals(2, homePage(2).getData().getFeaturedData().getFeaturedSections().size());
        assertEquals(1317, homePage(3).getCode());
        // At three per page, a page 2 that holds a single item is the last page, so page 3 returns
        // 1317.
        assertEquals(1, sectionPage(2).getData().getFeaturedData().getFeaturedSections().get(0).getSectionContent().getContentList().size());
        assertEquals(1317, sectionPage(3).getCode());

        // A limit of 1 with the count query is enough to read the total of 5; the second call then
        // asks for all five categories.
        CategoryListInput count = new CategoryListInput();
        count.setLimit(1);
        CategoryListOutput categories = backend.call(GetCategories.GetCategoriesListener.class, CategoryListOutput.class,
                l -> new GetCategories(backend.context, null, count, "Phoenix_CategoryCount", l).execute());
        assertEquals(5, categories.getData().getCategoryData().getPageInfo().getTotalCount());
        CategoryListInput all = new CategoryListInput();
        all.setLimit(5);
        categories = backend.call(GetCategories.GetCategoriesListener.class, CategoryListOutput.class,
                l -> new GetCategories(backend.context, null, all, "GetCategoryList", l).execute());
        assertEquals("Movies", categories.getData().getCategoryData().getCategoryItems().get(0).getCategoryName());
        assertEquals(3, categories.getData().getCategoryData().getCategoryItems().get(0).getSub_category().size());

        // Five movies at two per page: page 2 is full with 2, and page 3 holds the last 1.
        CategoryItem page2 = movies("Phoenix_CategoryContentList", 2);
        assertEquals(5, page2.getSubCategoryContentList().getPageInfo().getTotalCount());
        assertEquals(2, page2.getCategoryContentList().getContentList().size());
        assertEquals(1, movies("Phoenix_CategoryContentList", 3).getCategoryContentList().getContentList().size());
        // The sub-category query on the same category returns its three sub-categories with Action
        // first, matching the three counted under Movies above.
        CategoryItem subs = movies("Phoenix_SubCategoryContentList", 1);
        assertEquals(3, subs.getSubCategories().getPageInfo().getTotalCount());
        assertEquals("Action", subs.getSubCategories().getSubCategoryList().get(0).getCategoryName());

        SearchDataInput search = new SearchDataInput();
        search.setQuery("garden");
        search.setIsPlaylist(2);
        // Searches for "garden" and checks the first result by name.
        ContentListOutput found = backend.call(GetSearchData.GetSearchDataListener.class, ContentListOutput.class,
                l -> new GetSearchData(backend.context, null, search, "getSearchData", l).execute());
        assertEquals("Secret Garden Club", found.getData().getContentData().getContentList().get(0).getContentName());
    }
}
