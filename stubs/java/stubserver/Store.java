// Replacement server for the app's backend (a stand-in): the catalogue seeded from stubs/data and
// the state kept in memory (users, profiles, sessions, favourites, likes, watch history, OTPs,
// sign-in codes, cards, SSTs, purchases, poll votes), with the JSON shapes the SDK's output
// classes read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {
    static final long SST_LIFETIME_MS = 15 * 60 * 1000L;
    static final long SIGN_IN_CODE_SECONDS = 300;
    static final long DEVICE_IDLE_MS = 5 * 60 * 1000L;
    static final long DAY_MS = 24 * 3600 * 1000L;

    /** An answer other than success: the envelope's code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Profile {
        String uuid, name, avatar, maturity;
        int minAge;
        boolean isDefault;
        final Set<String> favourites = new LinkedHashSet<>();
        final Map<String, Integer> likes = new HashMap<>();
        /** content uuid -> {played, duration, status, time}, most recent last. */
        final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
    }

    static final class User {
        String uuid, name, email, mobile, password, address = "", subtitleLang = "";
        boolean sso;
        final List<Profile> profiles = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        /** {kind: subscription|ppv, plan_uuid, pricing_uuid, content_uuid, start, end, status, ...}. */
        final List<JsonObject> purchases = new ArrayList<>();
        /** device id -> last streaming-log time. */
        final Map<String, Long> devices = new HashMap<>();
    }

    static final class Session {
        final String token, refresh;
        final User user;
        Profile profile;

        Session(String token, String refresh, User user, Profile profile) {
            this.token = token;
            this.refresh = refresh;
            this.user = user;
            this.profile = profile;
        }
    }

    static final Session GUEST = new Session(null, null, null, null);

    final JsonObject seed;
    volatile String template;
    /** The billing service: unpaid unless a test switches it. */
    volatile boolean paid;
    final Map<String, JsonObject> content = new LinkedHashMap<>();
    final Map<String, String> parentOf = new HashMap<>();
    final Map<String, List<String>> childrenOf = new HashMap<>();
    final List<String> roots = new ArrayList<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, String> categoryParent = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** "event|key" -> {otp, time, verified}. */
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    /** signin code -> {device_id, expires, user (once confirmed)}. */
    final Map<String, JsonObject> signInCodes = new HashMap<>();
    final Map<String, JsonObject> ssts = new HashMap<>();
    final Map<String, User> resetKeys = new HashMap<>();
    /** poll uuid -> option uuid -> votes. */
    final Map<String, Map<String, Integer>> votes = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    Store(Path data, String template) throws IOException {
        seed = JsonParser.parseString(Files.readString(data, StandardCharsets.UTF_8)).getAsJsonObject();
        this.template = template;
        for (JsonElement c : seed.getAsJsonArray("categories")) addCategory(c.getAsJsonObject(), "");
        for (JsonElement c : seed.getAsJsonArray("contents")) addContent(c.getAsJsonObject(), null);
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject j = u.getAsJsonObject();
            User user = newUser(str(j, "uuid"), str(j, "name"), str(j, "email"), str(j, "mobile"), str(j, "password"));
            user.profiles.clear();
            for (JsonElement p : j.getAsJsonArray("profiles")) {
                JsonObject pj = p.getAsJsonObject();
                Profile profile = newProfile(user, str(pj, "name"), str(pj, "avatar"), str(pj, "maturity"));
                profile.uuid = str(pj, "uuid");
                profile.isDefault = pj.has("default");
            }
            for (JsonElement c : j.getAsJsonArray("cards")) {
                JsonObject cj = c.getAsJsonObject();
                addCard(user, str(cj, "card_uuid"), str(cj, "name"), str(cj, "number"));
            }
        }
    }

    private void addCategory(JsonObject c, String parent) {
        categories.put(str(c, "uuid"), c);
        categoryParent.put(str(c, "uuid"), parent);
        if (c.has("subs")) for (JsonElement s : c.getAsJsonArray("subs")) addCategory(s.getAsJsonObject(), str(c, "uuid"));
    }

    private void addContent(JsonObject c, String parent) {
        String id = str(c, "uuid");
        content.put(id, c);
        childrenOf.put(id, new ArrayList<>());
        if (parent == null) roots.add(id);
        else {
            parentOf.put(id, parent);
            childrenOf.get(parent).add(id);
        }
        if (c.has("children")) for (JsonElement k : c.getAsJsonArray("children")) addContent(k.getAsJsonObject(), id);
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject pageInfo(int total) {
        return obj("total_count", total);
    }

    /** One page of a list; page numbers start at 1, and per_page 0 or less means the whole list. */
    static <T> List<T> page(List<T> all, int perPage, int page) {
        if (perPage <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * perPage);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + perPage));
    }

    String newId(String prefix) {
        return prefix + "-" + (++serial) + "-" + Integer.toHexString(random.nextInt(0x10000));
    }

    String token(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix);
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static String clock(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    JsonObject store() {
        return seed.getAsJsonObject("store");
    }

    JsonObject find(String arrayName, String uuid) {
        for (JsonElement e : seed.getAsJsonArray(arrayName)) {
            if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- users, profiles and sessions ----

    User newUser(String uuid, String name, String email, String mobile, String password) {
        User u = new User();
        u.uuid = uuid;
        u.name = name;
        u.email = email;
        u.mobile = mobile;
        u.password = password;
        users.add(u);
        newProfile(u, name.isEmpty() ? "Me" : name.split(" ")[0], "", "mr-18").isDefault = true;
        return u;
    }

    Profile newProfile(User u, String name, String avatar, String maturity) {
        Profile p = new Profile();
        p.uuid = newId("profile");
        p.name = name;
        p.avatar = avatar.isEmpty() ? defaultAvatar() : avatar;
        setMaturity(p, maturity);
        u.profiles.add(p);
        return p;
    }

    void setMaturity(Profile p, String maturity) {
        JsonObject m = find("maturity_ratings", maturity);
        if (m == null) throw new Fail(400, "Unknown maturity rating");
        p.maturity = maturity;
        p.minAge = m.get("min_age").getAsInt();
    }

    String defaultAvatar() {
        for (JsonElement a : seed.getAsJsonArray("avatars")) {
            if (a.getAsJsonObject().has("default")) return str(a.getAsJsonObject(), "uuid");
        }
        return "";
    }

    User userByLogin(String login) {
        for (User u : users) {
            if (!login.isEmpty() && (u.email.equalsIgnoreCase(login) || u.mobile.equals(login))) return u;
        }
        return null;
    }

    Profile defaultProfile(User u) {
        for (Profile p : u.profiles) if (p.isDefault) return p;
        return u.profiles.isEmpty() ? null : u.profiles.get(0);
    }

    Session signIn(User u, Profile p) {
        Session s = new Session(token("at"), token("rt"), u, p == null ? defaultProfile(u) : p);
        sessions.put(s.token, s);
        sessions.put(s.refresh, s);
        return s;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? GUEST : s;
    }

    static User need(Session s) {
        if (s.user == null) throw new Fail(401, "Please sign in to continue");
        return s.user;
    }

    /** UserAuthData: the tokens and who they belong to. */
    JsonObject authData(Session s) {
        Profile p = s.profile;
        return obj("access_token", s.token, "refresh_token", s.refresh, "user_uuid", s.user.uuid, "email", s.user.email,
                "name", s.user.name, "mobile", s.user.mobile, "profile_uuid", p == null ? "" : p.uuid,
                "profile_name", p == null ? "" : p.name, "user_type", userType(s.user),
                "maturity_rating_uuid", p == null ? "" : p.maturity, "maturity_rating_min_age", p == null ? 0 : p.minAge);
    }

    JsonObject profileItem(User u, Profile p) {
        return obj("enduser_profile_uuid", p.uuid, "profile_name", p.name, "avatar", avatarUrl(p.avatar), "avatar_uuid", p.avatar,
                "enduser_maturity_rating_uuid", p.maturity, "enduser_maturity_rating_min_age", String.valueOf(p.minAge),
                "user_uuid", u.uuid, "user_name", u.name, "user_email", u.email, "default_profile", p.isDefault);
    }

    Profile profileOf(User u, String uuid) {
        for (Profile p : u.profiles) if (p.uuid.equals(uuid)) return p;
        throw new Fail(404, "Profile not found");
    }

    String base = "http://localhost:8080/";

    String avatarUrl(String avatar) {
        JsonObject a = find("avatars", avatar);
        return a == null ? "" : base + "img/" + str(a, "color") + "-200x200.png";
    }

    // ---- OTPs and sign-in codes ----

    String sendOtp(String event, String key) {
        String otp = digits(4);
        otps.put(event + "|" + key.toLowerCase(Locale.ROOT), obj("otp", otp, "time", System.currentTimeMillis(), "verified", false));
        lastOtp.put(key.toLowerCase(Locale.ROOT), otp);
        System.out.println("[stub] OTP for " + key + " (" + event + "): " + otp);
        return otp;
    }

    void validateOtp(String event, String key, String value) {
        JsonObject o = otps.get(event + "|" + key.toLowerCase(Locale.ROOT));
        long life = seed.get("otp_time_interval").getAsLong() * 60_000L;
        if (o == null) throw new Fail(404, "No OTP was sent to " + key);
        if (System.currentTimeMillis() - o.get("time").getAsLong() > life) throw new Fail(410, "The OTP has expired");
        if (!str(o, "otp").equals(value)) throw new Fail(400, "The OTP is not correct");
        o.addProperty("verified", true);
    }

    boolean otpVerified(String event, String key) {
        JsonObject o = otps.get(event + "|" + key.toLowerCase(Locale.ROOT));
        return o != null && o.get("verified").getAsBoolean();
    }

    // ---- catalogue ----

    /** A field of a content node, inherited from its ancestors when the node leaves it out. */
    JsonElement field(String id, String name) {
        for (String a = id; a != null; a = parentOf.get(a)) {
            JsonObject c = content.get(a);
            if (c.has(name)) return c.get(name);
        }
        return JsonNull.INSTANCE;
    }

    String text(String id, String name) {
        JsonElement e = field(id, name);
        return e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject node(String id) {
        JsonObject c = id == null ? null : content.get(id);
        if (c == null) throw new Fail(404, "Content not found");
        return c;
    }

    String root(String id) {
        while (parentOf.containsKey(id)) id = parentOf.get(id);
        return id;
    }

    int level(String id) {
        int l = 1;
        for (String a = parentOf.get(id); a != null; a = parentOf.get(a)) l++;
        return l;
    }

    int seconds(String id) {
        JsonElement e = field(id, "seconds");
        return e.isJsonNull() ? 30 : e.getAsInt();
    }

    boolean leaf(String id) {
        return childrenOf.get(id).isEmpty() && !content.get(id).has("playlist");
    }

    boolean live(String id) {
        return content.get(id).has("live");
    }

    int assetType(String id) {
        return field(id, "type").getAsInt();
    }

    boolean free(String id) {
        return field(id, "free").getAsBoolean();
    }

    int rating(String id) {
        return Integer.parseInt(text(id, "rating"));
    }

    /** Maturity: a profile sees content rated up to its minimum age; a guest sees all. */
    boolean visible(Session s, String id) {
        return s.profile == null || rating(id) <= s.profile.minAge;
    }

    List<String> visible(Session s, List<String> ids, Predicate<String> filter) {
        List<String> out = new ArrayList<>();
        for (String id : ids) if (visible(s, id) && filter.test(id)) out.add(id);
        return out;
    }

    Set<String> categoryTree(String uuid) {
        Set<String> out = new LinkedHashSet<>();
        out.add(uuid);
        for (Map.Entry<String, String> e : categoryParent.entrySet()) {
            if (e.getValue().equals(uuid)) out.addAll(categoryTree(e.getKey()));
        }
        return out;
    }

    List<String> categoryContents(String uuid) {
        Set<String> tree = categoryTree(uuid);
        List<String> out = new ArrayList<>();
        for (String id : roots) {
            for (JsonElement c : content.get(id).getAsJsonArray("cats")) {
                if (tree.contains(c.getAsString())) {
                    out.add(id);
                    break;
                }
            }
        }
        return out;
    }

    List<String> subCategories(String uuid) {
        List<String> out = new ArrayList<>();
        for (String c : categories.keySet()) if (categoryParent.get(c).equals(uuid)) out.add(c);
        return out;
    }

    String image(String color, String size) {
        return base + "img/" + color + "-" + size + ".png";
    }

    JsonObject images(String id, String kind, String size) {
        String color = text(id, "color");
        JsonArray list = new JsonArray();
        list.add(obj("file_url", image(color, size), "file_name", id + "-" + kind + ".png", "image_uuid", id + "-" + kind,
                "banner_text", text(id, "name")));
        return obj("website", list, "mobile_apps", list, "tv_apps", list);
    }

    /** Playback of paid content needs a subscription or a PPV purchase of it or of an ancestor. */
    boolean authorized(Session s, String id) {
        if (free(id)) return true;
        if (s.user == null) return false;
        long now = System.currentTimeMillis();
        for (JsonObject p : s.user.purchases) {
            if (p.get("end").getAsLong() < now) continue;
            if (str(p, "kind").equals("subscription")) return true;
            for (String a = id; a != null; a = parentOf.get(a)) if (str(p, "content_uuid").equals(a)) return true;
        }
        return false;
    }

    JsonObject activeSubscription(User u) {
        if (u == null) return null;
        for (JsonObject p : u.purchases) {
            if (str(p, "kind").equals("subscription") && p.get("end").getAsLong() > System.currentTimeMillis()) return p;
        }
        return null;
    }

    String userType(User u) {
        return activeSubscription(u) != null ? "subscribed" : "free";
    }

    List<JsonObject> ppvPlansFor(String id) {
        List<JsonObject> out = new ArrayList<>();
        String r = root(id);
        for (JsonElement e : seed.getAsJsonArray("ppv_plans")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contents")) {
                if (c.getAsString().equals(r)) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonArray monetizationMethods(String id) {
        JsonArray a = new JsonArray();
        a.add(obj("monetization_code", "subscription", "monetization_name", "Subscription", "order", 2));
        if (!ppvPlansFor(id).isEmpty()) a.add(obj("monetization_code", "ppv", "monetization_name", "Pay Per View", "order", 1));
        return a;
    }

    JsonObject watch(Session s, String id) {
        return s.profile == null ? null : s.profile.history.get(id);
    }

    double resumeTime(Session s, String id) {
        JsonObject w = watch(s, id);
        return w == null || str(w, "status").equals("complete") ? 0 : w.get("played").getAsDouble();
    }

    /** ContentMediaDetails (content lists) when typed, VideoDetails (player) otherwise. */
    JsonObject media(Session s, String id, String kind, boolean contentMedia) {
        boolean has = kind.equals("trailer") ? content.get(id).has("trailer")
                : leaf(id) && (kind.equals("audio") == (assetType(id) == 2));
        boolean open = has && (kind.equals("trailer") || authorized(s, id));
        int secs = kind.equals("trailer") ? 10 : seconds(id);
        String name = kind.equals("trailer") ? id + "-trailer" : id;
        String hls = !open ? "" : live(id) ? base + "media/live/" + id + ".m3u8" : base + "media/" + name + ".m3u8";
        String file = !open ? "" : kind.equals("audio") ? base + "media/" + name + ".wav" : hls;
        JsonObject m = obj("file_url", file, "mpeg_path", live(id) ? "" : hls, "hls_path", hls,
                "third_party_url", live(id) && open ? "1" : "0", "duration", has ? clock(secs) : "");
        if (contentMedia) {
            m.add("file_name", json(has ? name : ""));
            m.add("is_drm", json("0"));
            m.add("is_feed", json(live(id)));
            m.add("is_live_feed", json(live(id)));
            m.add("is_offline", json(0));
            m.add("stream_type", json(live(id) ? 2 : 1));
            m.add("encoding_status", json(has ? "completed" : ""));
            return m;
        }
        m.add("thirdparty_url", m.get("third_party_url"));
        m.add("resume_time", json(has && !kind.equals("trailer") ? resumeTime(s, id) : 0));
        m.add("is_drm", json(content.get(id).has("drm") && !kind.equals("trailer") ? 1 : 0));
        m.add("is_offline", json(0));
        m.add("is_live_feed", json(live(id) ? 1 : 0));
        JsonArray subs = new JsonArray();
        if (open && assetType(id) == 1 && !live(id)) {
            subs.add(obj("language_code", "en", "subtitle_url", base + "media/" + name + ".vtt", "language_type", "English",
                    "subtitle_name", "English"));
        }
        m.add("subtitle", subs);
        m.add("preferred_subtitle", obj("lang_code", s.user == null ? "" : s.user.subtitleLang));
        return m;
    }

    JsonObject categoryItem(String uuid) {
        JsonObject c = categories.get(uuid);
        JsonArray subs = new JsonArray();
        for (String sub : subCategories(uuid)) subs.add(categoryItem(sub));
        return obj("category_uuid", uuid, "category_name", str(c, "name"), "type", "category",
                "category_parent_uuid", categoryParent.get(uuid), "category_permalink", slug(str(c, "name")),
                "category_image_uuid", uuid + "-image", "created_date", "2024-01-01 00:00:00", "sub_category", subs);
    }

    JsonObject castItem(String uuid, Session s, boolean withContents) {
        JsonObject c = find("casts", uuid);
        JsonObject o = obj("cast_uuid", uuid, "cast_name", str(c, "name"), "cast_bio", str(c, "bio"),
                "cast_image_uuid", uuid + "-image", "cast_image_details", obj("file_url", image(str(c, "color"), "200x200")),
                "cast_type_details", obj("cast_type_name", str(c, "type"), "cast_type_uuid", "ct-" + slug(str(c, "type"))),
                "created_date", "2024-01-01 00:00:00", "app_token", str(store(), "app_token"),
                "product_key", str(store(), "product_key"), "store_key", str(store(), "store_key"), "store_uuid", "store-1");
        if (withContents) {
            JsonArray list = new JsonArray();
            for (String id : visible(s, new ArrayList<>(content.keySet()), id -> (roots.contains(id) || content.get(id).has("cast")) && castOf(id).contains(uuid))) list.add(item(s, id, false));
            o.add("cast_content_list", list);
        }
        return o;
    }

    List<String> castOf(String id) {
        List<String> out = new ArrayList<>();
        JsonElement e = field(id, "cast");
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) out.add(c.getAsString());
        return out;
    }

    int likeCount(String id, int status) {
        int n = 0;
        for (User u : users) for (Profile p : u.profiles) if (p.likes.getOrDefault(id, 0) == status) n++;
        return n;
    }

    /** ContentDetailsItem; deep adds the playlist's items and the casts. */
    JsonObject item(Session s, String id, boolean deep) {
        JsonObject c = node(id);
        String parent = parentOf.getOrDefault(id, "");
        List<String> kids = childrenOf.get(id);
        JsonArray cats = field(id, "cats").getAsJsonArray();
        String cat = cats.get(0).getAsString();
        boolean isLeaf = leaf(id);
        int position = parent.isEmpty() ? 0 : childrenOf.get(parent).indexOf(id) + 1;
        int lvl = level(id);
        String season = lvl == 2 ? String.valueOf(position) : lvl == 3 ? String.valueOf(childrenOf.get(root(id)).indexOf(parent) + 1) : "";
        JsonObject store = store();
        JsonObject o = obj("app_token", str(store, "app_token"), "product_key", str(store, "product_key"),
                "store_key", str(store, "store_key"), "content_uuid", id, "content_name", str(c, "name"),
                "content_desc", text(id, "desc"), "content_permalink", slug(str(c, "name")) + "-" + id,
                "content_app_poster_uuid", id + "-poster", "content_episode", lvl == 3 ? String.valueOf(position) : "",
                "content_season", season, "content_search_tag", text(id, "tags"), "tags", text(id, "tags"),
                "root_parent_uuid", parent.isEmpty() ? "" : root(id), "content_parent_uuid", parent,
                "content_template_uuid", "", "content_category_uuid", cat,
                "content_subcategory_uuid", categoryParent.get(cat).isEmpty() ? "" : cat,
                "content_banner_uuid", id + "-banner", "content_poster_uuid", id + "-poster", "content_user_uuid", "",
                "content_trailer_uuid", c.has("trailer") ? id + "-trailer" : "",
                "content_asset_uuid", isLeaf ? id + "-asset" : "", "content_cast_uuid", String.join(",", castOf(id)),
                "no_of_child_content", kids.size(), "structure_uuid", text(id, "st"),
                "is_playlist", c.has("playlist") ? 1 : 0, "content_asset_type", assetType(id),
                "is_parent", kids.isEmpty() ? 0 : 1, "content_level", lvl - 1, "content_accessibility", free(id) ? 1 : 2,
                "is_encoded", isLeaf ? 1 : 0, "content_created_by", text(id, "by"), "is_free_content", free(id),
                "maturity_rating", text(id, "rating"), "user_type", free(id) ? "free" : "paid",
                "posters", images(id, "poster", "240x360"), "banners", images(id, "banner", "640x360"),
                "video_details", media(s, id, "video", true), "audio_details", media(s, id, "audio", true),
                "trailer_details", media(s, id, "trailer", true), "custom_field_data", new JsonArray());
        Profile p = s.profile;
        o.add("is_favourite", json(p != null && p.favourites.contains(id) ? 1 : 0));
        o.add("like_status", json(p == null ? 0 : p.likes.getOrDefault(id, 0)));
        o.add("total_likes_count", json(likeCount(id, 1)));
        o.add("total_dislikes_count", json(likeCount(id, 2)));
        JsonArray categoryItems = new JsonArray();
        for (JsonElement e : cats) categoryItems.add(categoryItem(e.getAsString()));
        o.add("categories", categoryItems);
        if (live(id)) o.add("content_epg_details", obj("epg_url_json", base + "epg/" + id + ".json", "epg_url_xml", ""));
        JsonArray casts = new JsonArray(), playlist = new JsonArray();
        if (deep) {
            for (String k : castOf(id)) casts.add(castItem(k, s, false));
            if (c.has("playlist")) {
                for (JsonElement e : c.getAsJsonArray("playlist")) {
                    if (visible(s, e.getAsString())) playlist.add(item(s, e.getAsString(), false));
                }
            }
        }
        o.add("cast_details", casts);
        o.add("playlist_content_list", playlist);
        return o;
    }

    JsonArray items(Session s, List<String> ids, boolean deep) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(item(s, id, deep));
        return a;
    }

    /** QueueContent: the previous or next item when played in a queue. */
    JsonObject queueContent(Session s, String id) {
        if (id == null) return null;
        JsonObject i = item(s, id, false);
        return obj("content_uuid", id, "content_name", str(i, "content_name"), "content_permalink", str(i, "content_permalink"),
                "content_desc", str(i, "content_desc"), "content_parent_uuid", str(i, "content_parent_uuid"),
                "content_asset_type", assetType(id), "content_asset_uuid", str(i, "content_asset_uuid"),
                "posters", i.get("posters"), "encoded_video_details", media(s, id, assetType(id) == 2 ? "audio" : "video", false));
    }

    // ---- purchases ----

    JsonObject addCard(User u, String cardUuid, String name, String number) {
        String digits = number.replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}")) throw new Fail(400, "The card number is not valid");
        String last4 = digits.substring(digits.length() - 4);
        String brand = digits.startsWith("4") ? "visa" : digits.startsWith("5") ? "mastercard" : "card";
        JsonObject card = obj("card_uuid", cardUuid, "name", name, "brand", brand, "last4", last4,
                "masked_card", "**** **** **** " + last4, "is_primary", u.cards.isEmpty() ? 1 : 0, "token", token("tok"));
        u.cards.add(card);
        return card;
    }

    JsonObject record(User u, JsonObject sst) {
        long now = System.currentTimeMillis();
        String kind = str(sst, "kind");
        JsonObject plan = kind.equals("subscription") ? find("subscription_plans", str(sst, "plan_uuid")) : find("ppv_plans", str(sst, "plan_uuid"));
        long end;
        if (kind.equals("subscription")) end = now + (str(plan, "unit").equals("year") ? 365 : 30) * DAY_MS;
        else end = plan.get("hours").getAsInt() == 0 ? Long.MAX_VALUE : now + plan.get("hours").getAsLong() * 3600_000L;
        JsonObject p = obj("kind", kind, "purchase_uuid", newId("order"), "plan_uuid", str(sst, "plan_uuid"),
                "plan_name", str(plan, "name"), "plan_description", str(plan, "desc"),
                "pricing_uuid", str(sst, "pricing_uuid"), "content_uuid", str(sst, "content_uuid"), "price", str(sst, "price"),
                "start", now, "end", end, "status", "active", "card_uuid", str(sst, "card_uuid"), "gateway", str(sst, "gateway"));
        u.purchases.add(p);
        return p;
    }

    String price(JsonObject sst) {
        if (str(sst, "kind").equals("subscription")) return str(find("subscription_plans", str(sst, "plan_uuid")), "price");
        for (JsonElement e : find("ppv_plans", str(sst, "plan_uuid")).getAsJsonArray("pricing")) {
            if (str(e.getAsJsonObject(), "uuid").equals(str(sst, "pricing_uuid"))) return str(e.getAsJsonObject(), "price");
        }
        throw new Fail(404, "Pricing not found");
    }

    JsonObject currency() {
        return seed.getAsJsonObject("currency");
    }
}
