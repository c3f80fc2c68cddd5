/*
 * Checks the exact GraphQL request body that the GetCategories controller builds from its input
 * and its field-selection asset. The shared Util.networkRequester is swapped for one that captures
 * the query text and answers an empty JSON object, so no network is used. The @After method puts
 * the real requester back so that later tests in the same run are not left with the fake.
 */
package com.selmeto.tvapi.util;

import static org.junit.Assert.assertEquals;

import com.selmeto.tvapi.controller.GetCategories;
import com.selmeto.tvapi.input.CategoryListInput;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GraphQLQueryTest {

    /**
     * Captured when the test instance is created, before the test body replaces the static field,
     * so it holds whatever requester was installed before.
     */
    private final NetworkRequester realRequester = Util.networkRequester;

    @After
    public void restoreRequester() {
        Util.networkRequester = realRequester;
    }

    @Test
    public void controllerBuildsTheBodyFromItsInputAndSelectionAsset() throws Exception {
        CompletableFuture<String> sent = new CompletableFuture<>();
        // The request runs off the main thread, so the query is passed back through a
        // CompletableFuture rather than a plain field.
        Util.networkRequester = new NetworkRequester() {
            @Override
            public String graphQLRequest(String url, String query, String token) {
                sent.complete(query);
                return "{}";
            }
        };
        CategoryListInput input = new CategoryListInput();
        // A double quote inside the store key shows how string values are escaped in the body.
        input.setStoreKey("a\"b");
        input.setLimit(5);
        // The listener does nothing, because the test only inspects what was sent and never the
        // parsed output.
        new GetCategories(RuntimeEnvironment.getApplication(), "token", input, (output, response) -> { }).execute();

        // Waits up to 10 seconds for the request to be sent; a timeout here means the controller
        // never reached the requester.
        String query = sent.get(10, TimeUnit.SECONDS);
        // Runs the callback queued on the main looper, so it does not stay pending after the test
        // ends.
        ShadowLooper.idleMainLooper();
        // Ints bare, strings quoted and escaped, null language_code left out, no trailing comma;
        // the asset's comment line is dropped and its fields joined with ", ".
        assertEquals("{\"query\":\"{\\ncategoryList(app_token:\\\":app_token\\\", product_key:\\\":product_key\\\", "
                + "store_key:\\\"a\\\\\\\"b\\\", per_page:5, page:1)"
                + "{page_info{total_count}, category_list{category_uuid, category_name, type, category_parent_uuid, "
                + "category_permalink, category_image_uuid, created_date, sub_category{category_uuid, category_name, "
                + "type, category_parent_uuid, category_permalink, category_image_uuid, created_date}, "
                + "subcategories{page_info{total_count}, subcategory_list{category_uuid, category_name, type, "
                + "category_parent_uuid, category_permalink, category_image_uuid, created_date}}}}}\"}", query);
    }
}
