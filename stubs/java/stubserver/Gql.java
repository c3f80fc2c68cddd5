// Replacement server for the app's backend (a stand-in): the GraphQL side. graphql-java's parser
// reads the query the SDK sends; the root field is answered from the Store's state and only the
// fields the selection set asks for are returned.
package stubserver;

import static stubserver.Store.json;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.pageInfo;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import graphql.language.Argument;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.Field;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.parser.Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Gql {
    private final Store st;
    private final Store.Session s;
    private final String ip;
    private final Map<String, String> args = new HashMap<>();

    private Gql(Store st, Store.Session s, String ip) {
        this.st = st;
        this.s = s;
        this.ip = ip;
    }

    /** Answers one query: the root field's name and its projected value. */
    static Map.Entry<String, JsonElement> answer(Store st, Store.Session s, String ip, String query) {
        if (query == null || query.isBlank()) throw new Store.Fail(400, "The query is empty");
        OperationDefinition op;
        try {
            // The SDK writes "fn()" when it has no arguments, which GraphQL's grammar leaves out.
            op = new Parser().parseDocument(query.replaceFirst("^(\\s*\\{\\s*\\w+)\\(\\s*\\)", "$1")).getDefinitionsOfType(OperationDefinition.class).get(0);
        } catch (RuntimeException e) {
            throw new Store.Fail(400, "The query can't be parsed: " + e.getMessage());
        }
        // Only the first definition's first root selection is read and answered. A GraphQL server
        // answers every root field in the operation, so any further fields in the query get no
        // entry here.
        Field root = (Field) op.getSelectionSet().getSelections().get(0);
        Gql g = new Gql(st, s, ip);
        // Each argument is flattened to a string, with list items joined by commas. literal gives
        // an empty string for any other value kind. So a $variable or an object argument reaches
        // the handlers as empty, whereas GraphQL would supply the variable's or object's value.
        for (Argument a : root.getArguments()) g.args.put(a.getName(), g.resolve(literal(a.getValue())));
        JsonElement value = g.field(root.getName(), root.getSelectionSet());
        return Map.entry(root.getName(), project(value, root.getSelectionSet()));
    }

    private static String literal(Value<?> v) {
        if (v instanceof StringValue) return ((StringValue) v).getValue();
        if (v instanceof IntValue) return ((IntValue) v).getValue().toString();
        if (v instanceof FloatValue) return ((FloatValue) v).getValue().toString();
        if (v instanceof BooleanValue) return String.valueOf(((BooleanValue) v).isValue());
        if (v instanceof ArrayValue) {
            List<String> parts = new ArrayList<>();
            for (Value<?> x : ((ArrayValue) v).getValues()) parts.add(literal(x));
            return String.join(",", parts);
        }
        return "";
    }

    /** Keeps only the selected fields; a selected field the value lacks comes back as null. */
    static JsonElement project(JsonElement v, SelectionSet set) {
        if (set == null || v == null || v.isJsonNull() || v.isJsonPrimitive()) return v == null ? JsonNull.INSTANCE : v;
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(project(e, set));
            return out;
        }
        JsonObject in = v.getAsJsonObject(), out = new JsonObject();
        for (Selection<?> sel : set.getSelections()) {
            // Fragment spreads and inline fragments are skipped, so fields selected through them
            // are missing from the answer. GraphQL would merge those fields into the result.
            if (!(sel instanceof Field)) continue;
            Field f = (Field) sel;
            out.add(f.getAlias() != null ? f.getAlias() : f.getName(), project(in.get(f.getName()), f.getSelectionSet()));
        }
        return out;
    }

    /** The placeholders the SDK sends are filled from the token and the request. */
    private String resolve(String v) {
        Store.Profile p = s.profile;
        switch (v) {
            case ":me": return s.user == null ? "" : s.user.uuid;
            case ":profile_uuid": return p == null ? "" : p.uuid;
            case ":maturity_rating_uuid": return p == null ? "" : p.maturity;
            case ":maturity_rating_min_age": return p == null ? "" : String.valueOf(p.minAge);
            case ":user_type": return st.userType(s.user);
            case ":is_free_user": return st.activeSubscription(s.user) == null ? "1" : "0";
            case ":ip": return ip;
            case ":app_token": case ":product_key": case ":store_key": return str(st.store(), v.substring(1));
            default: return v;
        }
    }

    private String arg(String name) {
        return args.getOrDefault(name, "");
    }

    private int num(String name, int def) {
        try {
            return Integer.parseInt(arg(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject list(String listName, List<String> ids, boolean deep) {
        return obj("page_info", pageInfo(ids.size()), listName, st.items(s, page(ids, num("per_page", 10), num("page", 1)), deep));
    }

    private static boolean asks(SelectionSet set, String name) {
        if (set != null) for (Selection<?> sel : set.getSelections()) if (sel instanceof Field && ((Field) sel).getName().equals(name)) return true;
        return false;
    }

    private JsonElement field(String name, SelectionSet set) {
        switch (name) {
            case "categoryList": return categoryList();
            case "categoryContentList": return categoryContentList();
            case "contentList": return contentList();
            case "featuredContentList": return featured();
            case "childList": return childList();
            case "relatedContentList": return related();
            case "castList": return castList(asks(set, "cast_list"));
            case "favouriteContentList": return favourites();
            case "isAuthorized": return isAuthorized();
            case "maturityRatings": return maturityRatings();
            case "contentSettings": return contentSettings();
            case "mediaDetails": return mediaDetails();
            case "mediaPlayedHistory": return history();
            case "getMediaQueue": return queue();
            case "skipIntroDetails": return skipIntro();
            case "subscriptionPlans": return subscriptionPlans();
            case "ppvPlans": return ppvPlans();
            case "isSubscriptionEnabled":
                return obj("is_subscription_enabled", true, "is_user_subscribed", st.activeSubscription(s.user) != null);
            case "myPlans": return myPlans();
            case "paymentHistory": return paymentHistory();
            case "cancellationReasons": return cancellationReasons();
            case "cards": return obj("cards_list", Store.need(s).cards);
            case "getUserDetails": return userDetails();
            case "getProfileList": return profiles();
            case "language_list": return languages();
            case "sections": return sections();
            default: throw new Store.Fail(404, "Unknown root field " + name);
        }
    }

    // ---- content ----

    private JsonObject categoryWithContents(String uuid, int perPageContent, int pageContent) {
        List<String> ids = contentFilter(st.categoryContents(uuid));
        JsonObject contents = obj("page_info", pageInfo(ids.size()),
                "content_list", st.items(s, page(ids, perPageContent, pageContent), false));
        JsonObject c = st.categoryItem(uuid);
        c.add("category_content_list", contents);
        c.add("subcategory_content_list", contents);
        return c;
    }

    private JsonElement categoryList() {
        List<String> top = st.subCategories("");
        JsonArray list = new JsonArray();
        for (String c : page(top, num("per_page", 10), num("page", 1))) {
            JsonObject item = st.categoryItem(c);
            item.add("subcategories", obj("page_info", pageInfo(st.subCategories(c).size()), "subcategory_list", item.get("sub_category")));
            list.add(item);
        }
        return obj("page_info", pageInfo(top.size()), "category_list", list);
    }

    private JsonElement categoryContentList() {
        String uuid = arg("category_uuid");
        if (!st.categories.containsKey(uuid)) throw new Store.Fail(404, "Category not found");
        int perPageContent = num("per_page_content", 10), pageContent = num("page_content", 1);
        JsonObject c = categoryWithContents(uuid, perPageContent, pageContent);
        List<String> subs = st.subCategories(uuid);
        JsonArray subList = new JsonArray();
        for (String sub : page(subs, num("per_page", 10), num("page", 1))) subList.add(categoryWithContents(sub, perPageContent, 1));
        c.add("subcategories", obj("page_info", pageInfo(subs.size()), "subcategory_list", subList));
        JsonArray categories = new JsonArray();
        categories.add(c);
        return obj("categories", categories);
    }

    /** Filters shared by the list calls: asset type, playlists (0 none, 1 only, 2 both) and maturity. */
    private List<String> contentFilter(List<String> ids) {
        String type = arg("content_asset_type");
        int playlist = num("is_playlist", 2);
        return st.visible(s, ids, id -> (type.isEmpty() || type.equals(String.valueOf(st.assetType(id))))
                && (playlist == 2 || (playlist == 1) == st.content.get(id).has("playlist")));
    }

    private JsonElement contentList() {
        String uuid = arg("content_uuid"), q = arg("q").toLowerCase();
        if (!uuid.isEmpty()) {
            List<String> one = new ArrayList<>();
            st.node(uuid);
            one.add(uuid);
            return obj("page_info", pageInfo(1), "content_list", st.items(s, one, true));
        }
        List<String> ids;
        if (args.containsKey("q")) {
            if (q.isBlank()) throw new Store.Fail(400, "Query parameter can't be empty");
            ids = new ArrayList<>();
            for (String id : st.content.keySet()) {
                boolean season = !st.leaf(id) && st.parentOf.containsKey(id);
                String text = (str(st.content.get(id), "name") + " " + st.text(id, "tags") + " " + st.text(id, "desc")).toLowerCase();
                if (!season && text.contains(q)) ids.add(id);
            }
            if (page(contentFilter(ids), num("per_page", 10), num("page", 1)).isEmpty()) throw new Store.Fail(1317, "No content found");
        } else if (!arg("content_category_uuid").isEmpty()) {
            ids = st.categoryContents(arg("content_category_uuid"));
        } else if (num("is_episode", 0) == 1) {
            ids = new ArrayList<>();
            for (String id : st.content.keySet()) if (st.leaf(id) && st.level(id) == 3) ids.add(id);
        } else {
            ids = st.roots;
        }
        return list("content_list", contentFilter(ids), false);
    }

    private JsonElement featured() {
        String section = arg("feature_section_uuid");
        JsonArray sections = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("featured_sections")) {
            JsonObject f = e.getAsJsonObject();
            if (section.isEmpty() || str(f, "uuid").equals(section)) all.add(f);
        }
        if (!section.isEmpty() && all.isEmpty()) throw new Store.Fail(404, "Featured section not found");
        int perPageContent = num("per_page_content", 10), pageContent = num("page_content", 1);
        List<JsonObject> shown = section.isEmpty() ? page(all, num("per_page", 10), num("page", 1)) : all;
        for (JsonObject f : shown) {
            List<String> ids = new ArrayList<>();
            for (JsonElement c : f.getAsJsonArray("contents")) ids.add(c.getAsString());
            ids = contentFilter(ids);
            List<String> part = page(ids, perPageContent, pageContent);
            if (!section.isEmpty() && part.isEmpty() && pageContent > 1) throw new Store.Fail(1317, "No more content in this section");
            if (section.isEmpty() && ids.isEmpty()) continue;
            sections.add(obj("feature_section_uuid", str(f, "uuid"), "feature_section_name", str(f, "name"),
                    "feature_section_type", "content", "feature_criteria_uuid", "", "language_code", "en",
                    "app_token", str(st.store(), "app_token"), "product_key", str(st.store(), "product_key"),
                    "section_content_list", obj("page_info", pageInfo(ids.size()), "content_list", st.items(s, part, false))));
        }
        if (shown.isEmpty() || (sections.size() == 0 && section.isEmpty())) throw new Store.Fail(1317, "No more featured sections");
        return obj("page_info", pageInfo(all.size()), "featured_content_list", sections);
    }

    private JsonElement childList() {
        String parent = arg("parent_uuid");
        JsonObject p = st.item(s, st.node(parent).get("uuid").getAsString(), false);
        List<String> kids = st.visible(s, st.childrenOf.get(parent), id -> true);
        JsonObject child = obj("content_name", p.get("content_name"), "content_uuid", parent, "content_desc", p.get("content_desc"),
                "content_parent_uuid", p.get("content_parent_uuid"), "no_of_child_content", kids.size(),
                "content_level", p.get("content_level"), "posters", p.get("posters"), "structure_uuid", p.get("structure_uuid"),
                "child_content", st.items(s, page(kids, num("per_page", 10), num("page", 1)), false));
        return obj("page_info", pageInfo(kids.size()), "child_list", child);
    }

    /** Related: other top-level items that share a category or a cast member with the item's show. */
    private JsonElement related() {
        String root = st.root(st.node(arg("parent_uuid")).get("uuid").getAsString());
        JsonArray cats = st.content.get(root).getAsJsonArray("cats");
        List<String> casts = st.castOf(root);
        List<String> ids = contentFilter(st.visible(s, st.roots, id -> !id.equals(root)
                && (st.content.get(id).getAsJsonArray("cats").asList().stream().anyMatch(cats::contains)
                || st.castOf(id).stream().anyMatch(casts::contains))));
        JsonArray groups = new JsonArray();
        groups.add(obj("content_list", st.items(s, page(ids, num("per_page", 10), num("page", 1)), false)));
        return obj("page_info", pageInfo(ids.size()), "related_content_list", groups);
    }

    /**
     * castList answers two shapes: {cast_list[], page_info} when the selection asks for cast_list
     * (GetCastDetails, the app's caller), else the list itself (GetCastList).
     */
    private JsonElement castList(boolean wrapped) {
        String uuid = arg("cast_uuid");
        List<String> ids = new ArrayList<>();
        for (JsonElement c : st.seed.getAsJsonArray("casts")) {
            String id = str(c.getAsJsonObject(), "uuid");
            if (uuid.isEmpty() || uuid.equals(id)) ids.add(id);
        }
        if (!uuid.isEmpty() && ids.isEmpty()) throw new Store.Fail(404, "Cast not found");
        JsonArray list = new JsonArray();
        for (String id : page(ids, num("per_page", 10), num("page", 1))) list.add(st.castItem(id, s, true));
        return wrapped ? obj("cast_list", list, "page_info", pageInfo(ids.size())) : list;
    }

    private JsonElement favourites() {
        Store.need(s);
        List<String> ids = contentFilter(new ArrayList<>(s.profile.favourites));
        JsonArray list = new JsonArray();
        for (String id : page(ids, num("per_page", 10), num("page", 1))) list.add(obj("content_uuid", id, "content_details", st.item(s, id, false)));
        return obj("page_info", pageInfo(ids.size()), "content_favourite_list", list);
    }

    private JsonElement isAuthorized() {
        String id = st.node(arg("content_uuid")).get("uuid").getAsString();
        boolean ok = st.authorized(s, id);
        JsonArray details = new JsonArray();
        if (!ok) details.add(obj("content_uuid", id, "monetization_methods", st.monetizationMethods(id)));
        return obj("authorized", ok ? 1 : 0, "monetization_details_list", details);
    }

    private JsonElement maturityRatings() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("maturity_ratings")) {
            JsonObject m = e.getAsJsonObject();
            a.add(obj("maturity_rating_uuid", str(m, "uuid"), "maturity_rating_name", str(m, "name"), "min_age", m.get("min_age")));
        }
        return a;
    }

    private JsonElement contentSettings() {
        JsonObject c = st.seed.getAsJsonObject("content_settings");
        JsonArray levels = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("structures")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray detail = new JsonArray();
            JsonArray names = t.getAsJsonArray("levels");
            for (int i = 0; i < names.size(); i++) {
                detail.add(obj("level", i, "level_structure_detail_uuid", str(t, "uuid") + "-" + (i + 1), "level_name", names.get(i)));
            }
            levels.add(obj("structure_uuid", str(t, "uuid"), "structure_name", str(t, "name"), "display_style", "grid",
                    "allowed_level", names.size(), "level_structure_detail", detail));
        }
        boolean geo = st.seed.getAsJsonObject("location").getAsJsonArray("blocked_countries").size() > 0;
        return obj("level_structures", levels, "content_favourite_settings", obj("is_enabled", c.get("favourite")),
                "geo_block_configuration", obj("geo_block", geo, "state_level", false, "city_level", false),
                "content_like_and_review_settings", obj("is_like_enabled", c.get("like"), "is_dislike_enabled", c.get("dislike"),
                        "is_like_count_enabled", c.get("like_count"), "is_dislike_count_enabled", c.get("dislike_count")));
    }

    private JsonArray skipData(String id) {
        JsonArray a = new JsonArray();
        JsonObject c = st.content.get(id);
        if (c.has("skip_intro")) {
            int from = c.getAsJsonArray("skip_intro").get(0).getAsInt(), to = c.getAsJsonArray("skip_intro").get(1).getAsInt();
            a.add(obj("skip_intro_id", id + "-intro", "content_uuid", id, "video_duration", Store.clock(st.seconds(id)),
                    "label", "Skip Intro", "start_time", from, "end_time", to,
                    "start_hour", from / 3600, "start_minute", from / 60 % 60, "start_second", from % 60,
                    "end_hour", to / 3600, "end_minute", to / 60 % 60, "end_second", to % 60));
        }
        return a;
    }

    private JsonElement mediaDetails() {
        String id = st.node(arg("content_uuid")).get("uuid").getAsString();
        int devices = 0;
        if (s.user != null) {
            long now = System.currentTimeMillis();
            String me = arg("device_unique_id");
            for (Map.Entry<String, Long> d : s.user.devices.entrySet()) {
                if (!d.getKey().equals(me) && now - d.getValue() < Store.DEVICE_IDLE_MS) devices++;
            }
        }
        JsonObject security = st.seed.getAsJsonObject("config").getAsJsonObject("player").getAsJsonObject("security");
        int allowed = str(security, "restrict_noof_device").equals("1") ? Integer.parseInt(str(security, "no_of_device")) : 0;
        String widevine = st.content.get(id).has("drm") ? st.base + "drm/widevine/" + id : "";
        return obj("content_uuid", id, "no_of_active_device", devices, "total_streaming_devices", allowed == 0 ? -1 : allowed,
                "license", obj("playReady", "", "fairPlay", "", "wideVine", widevine), "posters", st.images(id, "poster", "240x360"),
                "video_details", st.media(s, id, "video", false), "audio_details", st.media(s, id, "audio", false),
                "trailer_details", st.media(s, id, "trailer", false), "skip_data", skipData(id),
                "ad", st.content.get(id).get("ad"));
    }

    private JsonElement history() {
        Store.need(s);
        List<String> ids = new ArrayList<>(s.profile.history.keySet());
        java.util.Collections.reverse(ids);
        int type = num("media_type", 0);
        ids = st.visible(s, ids, id -> type == 0 || st.assetType(id) == type);
        return list("content_list", ids, false);
    }

    private JsonElement queue() {
        String id = st.node(arg("content_uuid")).get("uuid").getAsString();
        String playlist = arg("playlist_uuid");
        List<String> line = new ArrayList<>();
        if (st.content.containsKey(playlist) && st.content.get(playlist).has("playlist")) {
            for (JsonElement e : st.content.get(playlist).getAsJsonArray("playlist")) line.add(e.getAsString());
        } else if (st.parentOf.containsKey(id)) {
            line.addAll(st.childrenOf.get(st.parentOf.get(id)));
        }
        line = st.visible(s, line, x -> true);
        int at = line.indexOf(id);
        return obj("previous_content", at > 0 ? st.queueContent(s, line.get(at - 1)) : null,
                "next_content", at >= 0 && at + 1 < line.size() ? st.queueContent(s, line.get(at + 1)) : null);
    }

    private JsonElement skipIntro() {
        return skipData(st.node(arg("content_uuid")).get("uuid").getAsString());
    }

    // ---- billing ----

    private JsonElement subscriptionPlans() {
        JsonObject cur = st.currency();
        JsonArray all = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("subscription_plans")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray price = new JsonArray();
            price.add(obj("subscription_pricing_uuid", str(p, "uuid") + "-price", "subscription_plan_price", Double.parseDouble(str(p, "price")),
                    "currency_code", cur.get("code"), "currency_symbol", cur.get("symbol"), "country_code", cur.get("country_code"),
                    "country_name", cur.get("country_name"), "plan_interval", p.get("interval"), "plan_interval_unit", p.get("unit"),
                    "plan_free_trial_interval", p.get("trial"), "plan_free_trial_unit", p.get("trial_unit"), "price_status", 1));
            all.add(obj("subscription_plan_uuid", str(p, "uuid"), "plan_name", p.get("name"), "plan_description", p.get("desc"),
                    "is_default", p.has("default") ? 1 : 0, "plan_status", 1, "price", price, "external_plan_id", p.get("external_plan_id")));
        }
        List<JsonElement> plans = all.asList();
        return obj("page_info", pageInfo(plans.size()), "subscription_plans_list", json(page(plans, num("per_page", 10), num("page", 1))));
    }

    private JsonElement ppvPlans() {
        JsonObject cur = st.currency();
        JsonArray list = new JsonArray();
        for (JsonObject p : st.ppvPlansFor(st.node(arg("content_uuid")).get("uuid").getAsString())) {
            JsonArray pricing = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("pricing")) {
                JsonObject x = e.getAsJsonObject();
                pricing.add(obj("pricing_uuid", str(x, "uuid"), "plan_uuid", str(p, "uuid"), "plan_level", x.get("level"),
                        "price", str(x, "price"), "price_status", 1, "user_type", 0, "currency_code", cur.get("code"),
                        "currency_symbol", cur.get("symbol"), "country_name", cur.get("country_name"),
                        "is_specific_level_price", 0, "level_uuid", ""));
            }
            JsonArray policies = new JsonArray();
            if (p.get("hours").getAsInt() > 0) {
                policies.add(obj("policy_code", "access_period", "policy_name", "Access period", "policy_value", p.get("hours"), "policy_unit", "hour"));
            }
            list.add(obj("plan_uuid", str(p, "uuid"), "plan_name", p.get("name"), "plan_description", p.get("desc"),
                    "content_type", p.get("content_type"), "plan_category", 1, "plan_status", 1, "monetization_type", 2,
                    "external_plan_uuid", p.get("external_plan_uuid"), "pricing", pricing, "policies", policies));
        }
        return obj("ppv_plans_list", list);
    }

    private JsonElement myPlans() {
        Store.User u = Store.need(s);
        JsonObject cur = st.currency();
        JsonArray list = new JsonArray();
        for (JsonObject p : u.purchases) {
            if (!str(p, "kind").equals("subscription")) continue;
            JsonObject plan = st.find("subscription_plans", str(p, "plan_uuid"));
            boolean active = p.get("end").getAsLong() > System.currentTimeMillis();
            list.add(obj("subscription_uuid", str(p, "purchase_uuid"), "subscription_plan_uuid", str(p, "plan_uuid"),
                    "plan_name", str(p, "plan_name"), "plan_description", str(p, "plan_description"), "plan_price", str(p, "price"),
                    "currency_code", cur.get("code"), "currency_symbol", cur.get("symbol"), "country_code", cur.get("country_code"),
                    "country_name", cur.get("country_name"), "plan_interval", plan.get("interval"), "plan_interval_unit", plan.get("unit"),
                    "plan_free_trial_interval", plan.get("trial"), "plan_free_trial_unit", plan.get("trial_unit"),
                    "subscription_start_date", Store.date(p.get("start").getAsLong()),
                    "last_billing_date", Store.date(p.get("start").getAsLong()),
                    "next_billing_date", str(p, "status").equals("cancelled") ? "" : Store.date(p.get("end").getAsLong()),
                    "plan_status", !active ? 0 : str(p, "status").equals("active") ? 1 : 2));
        }
        return obj("my_plans_list", list);
    }

    private JsonElement paymentHistory() {
        Store.User u = Store.need(s);
        JsonObject cur = st.currency();
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject p : u.purchases) {
            String card = "";
            for (JsonObject c : u.cards) if (str(c, "card_uuid").equals(str(p, "card_uuid"))) card = str(c, "last4");
            String item = str(p, "plan_name") + (str(p, "content_uuid").isEmpty() ? "" : " - " + str(st.content.get(str(p, "content_uuid")), "name"));
            all.add(0, obj("transaction_uuid", str(p, "purchase_uuid"), "order_uuid", str(p, "purchase_uuid"),
                    "gateway_transaction_uuid", "gw-" + str(p, "purchase_uuid"), "transaction_date", Store.date(p.get("start").getAsLong()),
                    "transaction_status", "success", "billing_amount", str(p, "price"), "currency_code", cur.get("code"),
                    "currency_symbol", cur.get("symbol"), "country_code", cur.get("country_code"), "country_name", cur.get("country_name"),
                    "item_name", item, "item_description", str(p, "plan_description"), "order_type", str(p, "kind"),
                    "payment_method", card.isEmpty() ? str(p, "gateway") : "card", "gateway_code", str(p, "gateway"),
                    "card_last_four_digits", card, "user_name", u.name, "user_email", u.email, "account_name", u.name,
                    "device_type", "8", "coupon_discount", "0", "coupon_discount_in_amount", "0", "coupon_type", "",
                    "additional_information", ""));
        }
        return obj("page_info", pageInfo(all.size()), "payment_history_list", json(page(all, num("per_page", 10), num("page", 1))));
    }

    private JsonElement cancellationReasons() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("cancellation_reasons")) {
            JsonObject r = e.getAsJsonObject();
            a.add(obj("cancel_reason_uuid", str(r, "uuid"), "cancel_reason", str(r, "reason"), "is_default", r.has("default") ? 1 : 0, "status", 1));
        }
        return obj("cancellation_reasons_list", a);
    }

    // ---- user, languages and config ----

    private JsonElement userDetails() {
        Store.User u = s.user;
        int interval = st.seed.get("otp_time_interval").getAsInt();
        JsonArray a = new JsonArray();
        a.add(u == null ? obj("otp_time_interval", interval)
                : obj("user_uuid", u.uuid, "name", u.name, "email", u.email, "mobile", u.mobile, "address", u.address,
                "profile_image_url", s.profile == null ? "" : st.avatarUrl(s.profile.avatar), "otp_time_interval", interval,
                "user_type", st.userType(u)));
        return a;
    }

    private JsonElement profiles() {
        Store.User u = Store.need(s);
        JsonArray a = new JsonArray();
        for (Store.Profile p : u.profiles) a.add(st.profileItem(u, p));
        return a;
    }

    private JsonElement languages() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            a.add(obj("language_code", str(l, "code"), "name", str(l, "name"), "is_default", l.has("default") ? 1 : 0,
                    "has_translation", st.seed.getAsJsonObject("translations").has(str(l, "code"))));
        }
        return a;
    }

    private JsonElement sections() {
        JsonObject config = st.seed.getAsJsonObject("config");
        JsonArray out = new JsonArray();
        int seq = 0;
        for (String code : arg("code").split(",")) {
            JsonObject groups = config.getAsJsonObject(code.trim());
            if (groups == null) continue;
            JsonArray g = new JsonArray();
            int gseq = 0;
            for (Map.Entry<String, JsonElement> group : groups.entrySet()) {
                JsonArray nodes = new JsonArray();
                for (Map.Entry<String, JsonElement> n : group.getValue().getAsJsonObject().entrySet()) {
                    nodes.add(obj("node_code", n.getKey(), "node_label", n.getKey().replace('_', ' '), "node_value", n.getValue(),
                            "options", new JsonArray()));
                }
                g.add(obj("group_uuid", code + "-" + group.getKey(), "code", group.getKey(), "label", group.getKey().replace('_', ' '),
                        "comment", "", "sequence", ++gseq, "nodes", nodes));
            }
            out.add(obj("section_uuid", "section-" + code, "code", code, "label", code.replace('_', ' '), "comment", "",
                    "sequence", ++seq, "groups", g));
        }
        return out;
    }
}
