/*
 * Checks the catalogue read controllers (content details, child lists, related content, cast
 * details and the media queue) against the stub server started by the StubBackend rule. Each
 * request is built from an input object and started through backend.call, which hands the
 * controller a listener proxy and returns the first parsed output that reaches it. The details and
 * children helpers wrap the two controllers used most. The names helper flattens items to their
 * content names, so whole lists can be compared in order. Every request passes null where the
 * other tests pass an access token.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.controller.GetCastDetails;
import com.selmeto.tvapi.controller.GetChildList;
import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetMediaQueue;
import com.selmeto.tvapi.controller.GetRelatedContent;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.CastDetailsInput;
import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.input.MediaQueueInput;
import com.selmeto.tvapi.input.RelatedContentInput;
import com.selmeto.tvapi.output.CastDetailsOutput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.MediaQueueResponse;
import com.selmeto.tvapi.output.RelatedContentOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * The rule starts a new stub server before each test and stops it afterwards, so no catalogue
     * or user state carries over between tests.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * The asset string picks the field selection the controller sends. The code is checked for 200
     * first, so a failed lookup fails here and not as a null dereference in the chained getters.
     * Only the first entry of the content list is returned.
     */
    private ContentDetailsItem details(String uuid, String asset) {
        ContentDetailsInput in = new ContentDetailsInput();
        in.setContentUUID(uuid);
        ContentDetailsOutput out = backend.call(GetContentDetails.GetContentDetailsListener.class, ContentDetailsOutput.class,
                l -> new GetContentDetails(backend.context, null, in, asset, l).execute());
        assertEquals(200, out.getCode());
        return out.getData().getContentData().getContentList().get(0);
    }

    /**
     * The page number goes into setOffset, so offset here counts pages and not items: limit 2 with
     * page 2 asks for the third and fourth children. The code is not asserted, so a caller can
     * check for an error such as 404.
     */
    private ChildListOutput children(String parent, String asset, int limit, int page) {
        ChildListInput in = new ChildListInput();
        in.setParentUUID(parent);
        in.setLimit(limit);
        in.setOffset(page);
        return backend.call(GetChildList.GetChildListListener.class, ChildListOutput.class,
                l -> new GetChildList(backend.context, null, in, asset, l).execute());
    }

    /**
     * Keeps the order of the input, so comparing the result with List.of also checks ordering.
     */
    private static List<String> names(List<ContentDetailsItem> items) {
        List<String> out = new ArrayList<>();
        for (ContentDetailsItem i : items) out.add(i.getContentName());
        return out;
    }

    @Test
    public void detailsChildListsRelatedCastAndQueueFollowTheCatalogue() {
        ContentDetailsItem show = details("sr-coast", "Phoenix_VodContentDetails");
        assertEquals(1, show.getIsParent());
        assertEquals(2, show.getNoOfChildContent());
        assertFalse(show.isFreeContent());
        assertEquals(2, show.getCastDetails().size());
        // The poster URL must start with the stub's own base URL, which only holds if the stub
        // builds file URLs from the port it actually got.
        assertTrue(show.getPosterDetails().getTvAppsPoster().get(0).getFileUrl().startsWith(backend.server.baseUrl()));
        assertEquals(List.of("Harbour Lights", "Secret Garden Club", "Night Shift"),
                names(details("pl-best", "Phoenix_Video_Playlist").getPlayListContents()));

        assertEquals(List.of("Season 1", "Season 2"), names(children("sr-coast", "GetSeasons", 10, 1).getData().getChildData().getChildList().getChildContentList()));
        // Season one has three episodes, so with two per page, page 2 holds only the third one,
        // while total_count still reports all 3.
        ChildListOutput episodes = children("sr-coast-s1", "GetEpisodes", 2, 2);
        assertEquals(3, episodes.getData().getChildData().getPageInfo().getTotalCount());
        assertEquals(List.of("Storm Warning"), names(episodes.getData().getChildData().getChildList().getChildContentList()));
        // A limit of 200 is far above the album's track count, so all 3 tracks come back on a
        // single page.
        assertEquals(3, children("al-morning", "Phoenix_AlbumTracks", 200, 1).getData().getChildData().getChildList().getChildContentList().size());
        // An unknown parent comes back as a 404 code in the output rather than as a thrown error.
        assertEquals(404, children("nothing-here", "GetSeasons", 10, 1).getCode());

        RelatedContentInput related = new RelatedContentInput();
        related.setParentUUID("sr-coast-s1e1");
        RelatedContentOutput rel = backend.call(GetRelatedContent.GetRelatedContentListener.class, RelatedContentOutput.class,
                l -> new GetRelatedContent(backend.context, null, related, "GetRelatedContents", l).execute());
        List<String> relatedNames = names(rel.getData().getRelatedContentListData().getRelatedContentData().get(0).getContentList());
        // The list is passed as the assertion message, so a failure shows what was actually
        // returned.
        assertTrue(relatedNames.toString(), relatedNames.contains("Harbour Lights") && !relatedNames.contains("Coastline"));

        CastDetailsInput cast = new CastDetailsInput();
        cast.setCastUUID("cast-ben");
        CastDetailsOutput ben = backend.call(GetCastDetails.GetCastDetailsListener.class, CastDetailsOutput.class,
                l -> new GetCastDetails(backend.context, null, cast, "phoenix_cast_list", l).execute());
        assertEquals("Ben Okafor", ben.getData().getCastList().getCastDetailsItems().get(0).getCastName());
        // Cast details carry the titles the person appears in, in the order the stub lists them.
        assertEquals(List.of("Harbour Lights", "The Summit"), names(ben.getData().getCastList().getCastDetailsItems().get(0).getCastContentDetailsItems()));

        MediaQueueInput queue = new MediaQueueInput();
        queue.setContentUUID("sr-coast-s1e1");
        MediaQueueResponse next = backend.call(GetMediaQueue.MediaQueueListener.class, MediaQueueResponse.class,
                l -> new GetMediaQueue(backend.context, null, queue, l).execute());
        // The queue for the first episode names the second episode of the same season as the next
        // content.
        assertEquals("sr-coast-s1e2", next.getData().getMediaQueueData().getNextContent().getContentUUID());
    }
}
