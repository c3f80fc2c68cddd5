// Replacement server for the app's backend (a stand-in): the JSON (non-GraphQL) calls the SDK's
// controllers make, each answered from and applied to the Store's state. Billing (checkout and
// in-app activation) answers unpaid unless a test switched the Store to paid.
package stubserver;

import static stubserver.StubServer.envelope;
import static stubserver.Store.obj;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Unlike a live backend, every endpoint is answered in process from the in-memory Store and seed,
 * so accounts, tokens, profiles, history, votes, cards and purchases last only as long as that
 * Store, and no outside service is contacted.
 */
final class Rest {
    private final Store st;
    private final Store.Session s;
    private final String ip;

    Rest(Store st, Store.Session s, String ip) {
        this.st = st;
        this.s = s;
        this.ip = ip;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return envelope(200, message, data);
    }

    private static String need(JsonObject in, String key, String label) {
        String v = str(in, key).trim();
        if (v.isEmpty()) throw new Store.Fail(400, label + " is required");
        return v;
    }

    JsonObject answer(String path, JsonObject in) {
        switch (path) {
            case "login": return login(in);
            case "registration": return register(in);
            case "user/send-otp": return sendOtp(in);
            case "user/validate-otp": return validateOtp(in);
            case "user/sso/social-login": return socialLogin(in);
            case "user/code-based-login/generate-sign-in-code": return generateCode(in);
            case "user/code-based-login/verify-sign-in-status": return verifyCode(in);
            case "user/code-based-login/confirm-sign-in-code":
                confirmCode(need(in, "signin_code", "The sign-in code"), Store.need(s));
                return ok("The TV is signed in", null);
            case "user-login": return adminLogin(in);
            case "get-user-token-details": return appToken(in);
            case "getTokenDetail": case "get-user-access-token": return refresh();
            case "validateToken": return validateToken();
            case "forgot-password": return forgotPassword(in);
            case "user/reset-password": return resetPassword(in);
            case "change-password": return changePassword(in);
            case "update-profile": return updateUser(in);
            case "user/profile/add": return addProfile(in);
            case "user/profile/update": return updateProfile(in);
            case "user/profile/delete": return deleteProfile(in);
            case "user/profile/get-profile-token-detail": return profileToken(in);
            case "user/profile/get-profile-image": return avatars();
            case "content/favourite/save": return favourite(in);
            case "content/likes/save": return like(in);
            case "content/getRootParentId": return rootParent(in);
            case "player/media-log": return mediaLog(in);
            case "player/content-resume-status": return resumeStatus(in);
            case "player/media-history/clear":
                Store.need(s);
                s.profile.history.clear();
                return ok("Your watch history is cleared", null);
            case "player/streaming-restriction": return streaming(in);
            // Player licence validation fails with 403 for every request, whatever it sends, so
            // nothing is ever validated here.
            case "player/validate": throw new Store.Fail(403, "The player licence is not valid");
            case "subtitle/remember":
                Store.need(s).subtitleLang = str(in, "lang_code");
                return ok("Subtitle preference saved", null);
            case "geo-block/check-geo-block": return geoBlock();
            case "frontend/get-tv-templates": return templates();
            case "get-translated-message": return translatedMessage(in);
            case "monetization/details": return ok("Success", obj("monetization_methods", monetization()));
            case "elearning/get-poll": return polls(in);
            case "elearning/submit-poll-response": return submitPoll(in);
            case "transactions/generate-sst": return generateSst(in);
            case "transactions/cancel": return sstStatus(in, "cancelled");
            case "transactions/expired": return sstStatus(in, "expired");
            case "payment/checkout-options": return checkoutOptions(in);
            case "payment/confirm-checkout": return confirmCheckout(in);
            case "accounts/activate-user-for-inapp": return activateInApp(in);
            case "cards/add": return addCard(in);
            case "cards/make-default": return makeDefault(in);
            case "cards/delete": return deleteCard(in);
            case "subscriptions/cancel": return cancelSubscription(in);
            default: throw new Store.Fail(404, "No such endpoint: " + path);
        }
    }

    // ---- sign-in ----

    private JsonObject signedIn(Store.User u, String message) {
        return ok(message, st.authData(st.signIn(u, null)));
    }

    private JsonObject login(JsonObject in) {
        String email = str(in, "user_email").trim(), mobile = str(in, "mobile").trim();
        Store.User u = st.userByLogin(email.isEmpty() ? mobile : email);
        if (email.isEmpty() && u != null && st.otpVerified("login", mobile)) {
            st.otps.remove("login|" + mobile.toLowerCase(Locale.ROOT));
            return signedIn(u, "Signed in");
        }
        if (u == null || u.password == null || !u.password.equals(str(in, "password"))) {
            throw new Store.Fail(401, "The e-mail or password is not correct");
        }
        return signedIn(u, "Signed in");
    }

    private boolean emailVerificationOn() {
        JsonObject auth = st.seed.getAsJsonObject("config").getAsJsonObject("user_management").getAsJsonObject("muvi_auth");
        return str(auth, "muvi_auth_email_verification").equals("1");
    }

    private JsonObject register(JsonObject in) {
        String email = need(in, "user_email", "The e-mail address").toLowerCase(Locale.ROOT);
        String name = need(in, "username", "The name");
        String password = need(in, "password", "The password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Store.Fail(400, "The e-mail address is not valid");
        if (password.length() < 6) throw new Store.Fail(400, "The password needs at least 6 characters");
        if (st.userByLogin(email) != null) throw new Store.Fail(409, "This e-mail address is already registered");
        if (emailVerificationOn() && !st.otpVerified("registration", email)) {
            throw new Store.Fail(403, "Please verify your e-mail address with the OTP first");
        }
        st.otps.remove("registration|" + email);
        return signedIn(st.newUser(st.newId("user"), name, email, str(in, "mobile").trim(), password), "Registered");
    }

    private String otpKey(JsonObject in) {
        String email = str(in, "otp_request_email").trim();
        return email.isEmpty() ? need(in, "otp_request_mobile", "The mobile number") : email;
    }

    private JsonObject sendOtp(JsonObject in) {
        String event = need(in, "otp_request_event_type", "The event type"), key = otpKey(in);
        boolean known = st.userByLogin(key) != null;
        if (event.equals("registration") && known) throw new Store.Fail(409, "This account is already registered");
        // A Google account signing in for the first time verifies its mobile number before it exists.
        if (event.equals("login") && !known && !str(in, "otp_request_sso").equals("true")) throw new Store.Fail(404, "No account uses " + key);
        st.sendOtp(event, key);
        return ok("An OTP was sent to " + key, null);
    }

    private JsonObject validateOtp(JsonObject in) {
        st.validateOtp(need(in, "otp_request_event_type", "The event type"), otpKey(in), need(in, "otp_value", "The OTP"));
        return ok("The OTP is verified", null);
    }

    private JsonObject socialLogin(JsonObject in) {
        String email = need(in, "user_email", "The e-mail address").toLowerCase(Locale.ROOT);
        Store.User u = st.userByLogin(email);
        if (u != null && !u.sso) throw new Store.Fail(409, "This e-mail address signs in with a password");
        if (u == null) {
            u = st.newUser(st.newId("user"), str(in, "username"), email, str(in, "mobile"), null);
            u.sso = true;
        }
        return signedIn(u, "Signed in with " + str(in, "authentication_mode"));
    }

    private JsonObject generateCode(JsonObject in) {
        String device = need(in, "device_id", "The device id");
        String code = st.digits(4);
        st.signInCodes.put(code, obj("device_id", device, "expires", System.currentTimeMillis() + Store.SIGN_IN_CODE_SECONDS * 1000));
        String link = st.base + "activate";
        return ok("Sign-in code created", obj("signin_code", code, "expirty_duration", Store.SIGN_IN_CODE_SECONDS,
                "sign_in_link", link, "qr_code_link", link + "?code=" + code));
    }

    void confirmCode(String code, Store.User u) {
        JsonObject c = st.signInCodes.get(code);
        if (c == null) throw new Store.Fail(404, "This sign-in code is not known");
        if (c.get("expires").getAsLong() < System.currentTimeMillis()) throw new Store.Fail(410, "This sign-in code has expired");
        c.addProperty("user", u.uuid);
    }

    private JsonObject verifyCode(JsonObject in) {
        String code = need(in, "signin_code", "The sign-in code");
        JsonObject c = st.signInCodes.get(code);
        if (c == null || !str(c, "device_id").equals(str(in, "device_id"))) throw new Store.Fail(404, "This sign-in code is not known");
        if (c.get("expires").getAsLong() < System.currentTimeMillis()) {
            st.signInCodes.remove(code);
            throw new Store.Fail(410, "This sign-in code has expired");
        }
        if (!c.has("user")) throw new Store.Fail(202, "Waiting for the code to be confirmed");
        st.signInCodes.remove(code);
        for (Store.User u : st.users) if (u.uuid.equals(str(c, "user"))) return signedIn(u, "Signed in");
        throw new Store.Fail(404, "The account is gone");
    }

    /** AccessTokenResponse: {response{access_token, refresh_token}, data{…}}. */
    private JsonObject tokenResponse(Store.Session t) {
        JsonObject store = st.store();
        Store.User u = t.user;
        JsonObject data = obj("app_token", str(store, "app_token"), "product_key", str(store, "product_key"),
                "store_key", str(store, "store_key"), "product_name", str(store, "product_name"), "product_code", "streambox",
                "user_uuid", u == null ? "" : u.uuid, "email", u == null ? "" : u.email, "name", u == null ? "" : u.name,
                "user_type", st.userType(u), "account_type", 1, "account_state", "active", "ip", ip, "parent_user_uuid", "",
                "default_country_code", str(st.currency(), "country_code"), "is_tfa", false, "is_muvi5_user", false);
        JsonObject o = envelope(200, "Success", data);
        o.add("response", obj("access_token", t.token, "refresh_token", t.refresh));
        return o;
    }

    private JsonObject adminLogin(JsonObject in) {
        Store.User u = st.userByLogin(str(in, "email"));
        if (u == null || u.password == null || !u.password.equals(str(in, "password"))) {
            throw new Store.Fail(401, "The e-mail or password is not correct");
        }
        return tokenResponse(st.signIn(u, null));
    }

    /** A guest's app token, for the app id and secret of the seed's store. */
    private JsonObject appToken(JsonObject in) {
        JsonObject store = st.store();
        if (!str(in, "secret_key").equals(str(store, "secret_key")) || !str(in, "app_id").equals(str(store, "app_id"))) {
            throw new Store.Fail(401, "The app id or secret key is not correct");
        }
        Store.Session guest = new Store.Session(st.token("gt"), st.token("rt"), null, null);
        return tokenResponse(guest);
    }

    private JsonObject refresh() {
        if (s.user == null) throw new Store.Fail(401, "The token is not valid");
        return tokenResponse(st.signIn(s.user, s.profile));
    }

    private JsonObject validateToken() {
        JsonObject store = st.store();
        Store.User u = s.user;
        JsonObject o = obj("code", 200, "status", "SUCCESS", "message", "Valid token",
                "app_token", str(store, "app_token"), "product_key", str(store, "product_key"), "store_key", str(store, "store_key"),
                "product_name", str(store, "product_name"), "user_uuid", u == null ? "" : u.uuid, "email", u == null ? "" : u.email,
                "name", u == null ? "" : u.name, "user_type", st.userType(u), "account_type", 1, "ip", ip);
        JsonObject session = o.deepCopy();
        session.remove("code");
        session.remove("status");
        session.remove("message");
        o.add("session", session);
        return o;
    }

    private JsonObject forgotPassword(JsonObject in) {
        String email = need(in, "email", "The e-mail address");
        Store.User u = st.userByLogin(email);
        if (u == null || u.password == null) throw new Store.Fail(404, "No account uses " + email);
        String mail;
        if (in.has("generate_pwd") && in.get("generate_pwd").getAsBoolean()) {
            u.password = st.token("").substring(0, 10);
            mail = "To " + u.email + ": your new password is " + u.password;
        } else {
            String key = st.token("pk");
            st.resetKeys.put(key, u);
            mail = "To " + u.email + ": reset your password with the key " + key;
        }
        // No mail is sent: the message is kept in the Store's outbox and printed to standard
        // output, where a test can read the new password or reset key.
        st.outbox.add(mail);
        System.out.println("[stub] mail " + mail);
        return ok("Please check your inbox", null);
    }

    private static void newPassword(Store.User u, JsonObject in) {
        String p = need(in, "new_password", "The new password");
        if (p.length() < 6) throw new Store.Fail(400, "The password needs at least 6 characters");
        if (!p.equals(str(in, "confirm_password"))) throw new Store.Fail(400, "The passwords don't match");
        u.password = p;
    }

    private JsonObject resetPassword(JsonObject in) {
        Store.User u = st.resetKeys.get(str(in, "password_key"));
        if (u == null) throw new Store.Fail(404, "The reset key is not valid");
        newPassword(u, in);
        st.resetKeys.remove(str(in, "password_key"));
        return ok("Your password is changed", null);
    }

    private JsonObject changePassword(JsonObject in) {
        Store.User u = Store.need(s);
        if (u.password == null || !u.password.equals(str(in, "password"))) throw new Store.Fail(401, "The current password is not correct");
        newPassword(u, in);
        return ok("Your password is changed", null);
    }

    private JsonObject updateUser(JsonObject in) {
        Store.User u = Store.need(s);
        if (in.has("username")) u.name = need(in, "username", "The name");
        if (in.has("mobile")) u.mobile = str(in, "mobile").trim();
        if (in.has("address")) u.address = str(in, "address");
        return ok("Your profile is updated", null);
    }

    // ---- profiles ----

    private JsonObject addProfile(JsonObject in) {
        Store.User u = Store.need(s);
        JsonObject settings = st.seed.getAsJsonObject("config").getAsJsonObject("user_management").getAsJsonObject("user_settings");
        // The app offers the add tile while there are at most limit_profile profiles (ProfileSelectionActivity).
        if (u.profiles.size() > Integer.parseInt(str(settings, "limit_profile"))) throw new Store.Fail(400, "No more profiles can be added");
        String maturity = str(in, "enduser_maturity_rating_uuid");
        st.newProfile(u, need(in, "profile_name", "The profile name"), str(in, "avatar_uuid"), maturity.isEmpty() ? "mr-18" : maturity);
        return ok("Profile added", null);
    }

    private JsonObject updateProfile(JsonObject in) {
        Store.Profile p = st.profileOf(Store.need(s), str(in, "enduser_profile_uuid"));
        if (in.has("profile_name")) p.name = need(in, "profile_name", "The profile name");
        if (!str(in, "avatar_uuid").isEmpty()) p.avatar = str(in, "avatar_uuid");
        if (!str(in, "enduser_maturity_rating_uuid").isEmpty()) st.setMaturity(p, str(in, "enduser_maturity_rating_uuid"));
        return ok("Profile updated", null);
    }

    private JsonObject deleteProfile(JsonObject in) {
        Store.User u = Store.need(s);
        Store.Profile p = st.profileOf(u, str(in, "enduser_profile_uuid"));
        if (p.isDefault) throw new Store.Fail(400, "The main profile can't be deleted");
        u.profiles.remove(p);
        st.sessions.values().removeIf(x -> x.profile == p);
        return ok("Profile deleted", null);
    }

    private JsonObject profileToken(JsonObject in) {
        Store.User u = Store.need(s);
        Store.Profile p = st.profileOf(u, str(in, "enduser_profile_uuid"));
        return ok("Profile selected", st.authData(st.signIn(u, p)));
    }

    private JsonObject avatars() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("avatars")) {
            JsonObject v = e.getAsJsonObject();
            a.add(obj("avatar_uuid", str(v, "uuid"), "avatar_url", st.avatarUrl(str(v, "uuid")), "is_default", v.has("default")));
        }
        return ok("Success", obj("avatartList", a));
    }

    // ---- favourites, likes, playback ----

    private String contentId(JsonObject in, String key) {
        return st.node(str(in, key)).get("uuid").getAsString();
    }

    private JsonObject favourite(JsonObject in) {
        Store.need(s);
        String id = contentId(in, "content_uuid");
        boolean add = str(in, "is_favourite").equals("1");
        if (add) s.profile.favourites.add(id);
        else s.profile.favourites.remove(id);
        return ok(add ? "Added to your favourites" : "Removed from your favourites", null);
    }

    private JsonObject like(JsonObject in) {
        Store.need(s);
        String id = contentId(in, "content_uuid");
        int status = in.has("like_status") ? in.get("like_status").getAsInt() : 0;
        if (status < 0 || status > 2) throw new Store.Fail(400, "like_status is 0, 1 or 2");
        if (status == 0) s.profile.likes.remove(id);
        else s.profile.likes.put(id, status);
        return ok("Saved", null);
    }

    private JsonObject rootParent(JsonObject in) {
        String root = st.root(contentId(in, "content_uuid"));
        return ok("Success", obj("content_parent_uuid", root, "content_permalink",
                Store.slug(str(st.content.get(root), "name")) + "-" + root));
    }

    private JsonObject mediaLog(JsonObject in) {
        if (s.user == null) return ok("Guest playback is not logged", null);
        String id = contentId(in, "content_uuid");
        String status = str(in, "watch_status");
        double duration = in.has("media_duration") ? in.get("media_duration").getAsDouble() : st.seconds(id);
        double played = in.has("resume_time") && in.get("resume_time").getAsDouble() > 0 ? in.get("resume_time").getAsDouble()
                : in.has("played_length") ? in.get("played_length").getAsDouble() : 0;
        s.profile.history.remove(id);
        s.profile.history.put(id, obj("played", played, "duration", duration, "status", status, "time", System.currentTimeMillis()));
        return ok("Logged", null);
    }

    /** What to play next for an item: its own resume point, or for a show or playlist the item to continue. */
    private JsonObject resumeStatus(JsonObject in) {
        String parent = str(in, "content_parent_uuid"), child = str(in, "content_child_uuid");
        String id = !child.isEmpty() ? child : parent;
        st.node(id);
        boolean resume = false;
        JsonObject node = st.content.get(id);
        if (st.childrenOf.get(id).size() > 0 || node.has("playlist")) {
            java.util.List<String> episodes = new java.util.ArrayList<>();
            if (node.has("playlist")) for (JsonElement e : node.getAsJsonArray("playlist")) episodes.add(e.getAsString());
            else collectLeaves(id, episodes);
            String pick = episodes.isEmpty() ? id : episodes.get(0);
            if (s.profile != null) {
                long latest = -1;
                for (int i = 0; i < episodes.size(); i++) {
                    JsonObject w = s.profile.history.get(episodes.get(i));
                    if (w == null || w.get("time").getAsLong() < latest) continue;
                    latest = w.get("time").getAsLong();
                    boolean done = str(w, "status").equals("complete");
                    pick = done && i + 1 < episodes.size() ? episodes.get(i + 1) : episodes.get(i);
                    resume = !done && w.get("played").getAsDouble() > 0;
                }
            }
            id = pick;
        } else {
            resume = st.resumeTime(s, id) > 0;
        }
        JsonObject item = st.item(s, id, false);
        JsonObject data = obj("content_uuid", id, "content_name", item.get("content_name"), "description", item.get("content_desc"),
                "content_permalink", item.get("content_permalink"), "content_parent_uuid", item.get("content_parent_uuid"),
                "root_parent_uuid", item.get("root_parent_uuid"), "content_asset_uuid", item.get("content_asset_uuid"),
                "content_asset_type", st.assetType(id), "content_created_by", item.get("content_created_by"),
                "maturity_rating", st.rating(id), "is_free_content", st.free(id), "user_type", item.get("user_type"),
                "posters", item.get("posters"), "categories", item.get("categories"), "duration", Store.clock(st.seconds(id)),
                "is_resume", resume ? 1 : 0, "show_play_btn", st.leaf(id), "autoplay", 1, "is_drm", 0,
                "file_url", st.media(s, id, st.assetType(id) == 2 ? "audio" : "video", false).get("file_url"),
                "encoded_video_details", st.media(s, id, "video", false), "encoded_audio_details", st.media(s, id, "audio", false));
        return ok("Success", data);
    }

    private void collectLeaves(String id, java.util.List<String> out) {
        if (st.leaf(id)) out.add(id);
        else for (String k : st.childrenOf.get(id)) collectLeaves(k, out);
    }

    private JsonObject streaming(JsonObject in) {
        Store.User u = Store.need(s);
        String device = need(in, "device_unique_id", "The device id");
        if (in.has("is_session_ended") && in.get("is_session_ended").getAsInt() == 1) u.devices.remove(device);
        else u.devices.put(device, System.currentTimeMillis());
        return ok("Logged", null);
    }

    private JsonObject geoBlock() {
        JsonObject loc = st.seed.getAsJsonObject("location");
        boolean blocked = loc.getAsJsonArray("blocked_countries").contains(loc.get("country_code"));
        return ok(blocked ? "Not available in your country" : "Available", obj("available", !blocked,
                "location_details", obj("ip", ip, "country_code", loc.get("country_code"), "country_name", loc.get("country_name"),
                        "region_name", loc.get("region_name"), "city_name", loc.get("city_name"))));
    }

    private JsonObject templates() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            boolean active = str(t, "themename").equals(st.template);
            JsonObject o = obj("_id", str(t, "themeid"), "themeid", str(t, "themeid"), "themename", str(t, "themename"),
                    "description", str(t, "description"), "status", true, "isactive", active, "isdefault", active ? 1 : 0,
                    "preview", st.image("34495E", "320x180"), "thumb", st.image("34495E", "160x90"), "suitablefor", "tv",
                    "supportcontent", "video,audio", "doesnotsupport", "", "created_at", "2024-01-01", "updated_at", "2024-01-01");
            if (active) a.asList().add(0, o);
            else a.add(o);
        }
        return ok("Success", a);
    }

    private JsonObject translatedMessage(JsonObject in) {
        JsonObject messages = st.seed.getAsJsonObject("messages").getAsJsonObject(str(in, "language_code"));
        return ok(messages == null ? "Success" : str(messages, "Success"), null);
    }

    private JsonArray monetization() {
        JsonArray a = new JsonArray();
        a.add(obj("monetization_code", "subscription", "monetization_name", "Subscription", "order", 2));
        a.add(obj("monetization_code", "ppv", "monetization_name", "Pay Per View", "order", 1));
        return a;
    }

    // ---- polls ----

    private JsonObject pollItem(JsonObject p) {
        Store.User u = s.user;
        java.util.Map<String, Integer> v = st.votes.computeIfAbsent(str(p, "uuid"), k -> new java.util.HashMap<>());
        int total = v.values().stream().mapToInt(Integer::intValue).sum();
        JsonArray options = new JsonArray();
        int seq = 0;
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            int n = v.getOrDefault(str(o, "uuid"), 0);
            options.add(obj("option_uuid", str(o, "uuid"), "option_seq", String.valueOf(++seq), "option_name", str(o, "name"),
                    "vote_count", String.valueOf(n), "percentage", String.valueOf(total == 0 ? 0 : Math.round(100.0 * n / total))));
        }
        return obj("poll_uuid", str(p, "uuid"), "question_name", str(p, "question"), "options", options,
                "total", String.valueOf(total), "is_submitted", u != null && v.containsKey("by:" + u.uuid));
    }

    private JsonObject polls(JsonObject in) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("polls")) {
            if (str(e.getAsJsonObject(), "content").equals(str(in, "content"))) a.add(pollItem(e.getAsJsonObject()));
        }
        return ok("Success", obj("poll", a));
    }

    private JsonObject submitPoll(JsonObject in) {
        Store.User u = Store.need(s);
        JsonObject p = st.find("polls", str(in, "poll_uuid"));
        if (p == null) throw new Store.Fail(404, "Poll not found");
        String option = str(in, "option_uuid");
        boolean known = false;
        for (JsonElement e : p.getAsJsonArray("options")) known |= str(e.getAsJsonObject(), "uuid").equals(option);
        if (!known) throw new Store.Fail(400, "This option is not part of the poll");
        java.util.Map<String, Integer> v = st.votes.computeIfAbsent(str(p, "uuid"), k -> new java.util.HashMap<>());
        if (v.containsKey("by:" + u.uuid)) throw new Store.Fail(409, "You already answered this poll");
        v.merge(option, 1, Integer::sum);
        v.put("by:" + u.uuid, 0);
        JsonObject item = pollItem(p);
        return ok("Thank you for answering", obj("poll", item, "options", item.get("options"), "total", item.get("total")));
    }

    // ---- purchases ----

    private JsonObject generateSst(JsonObject in) {
        Store.User u = Store.need(s);
        String plan = need(in, "plan_uuid", "The plan");
        JsonObject sst = obj("plan_uuid", plan, "pricing_uuid", str(in, "pricing_uuid"), "user", u.uuid,
                "billing_type", str(in, "billing_type"), "created", System.currentTimeMillis(), "status", "open");
        if (st.find("subscription_plans", plan) != null) {
            sst.addProperty("kind", "subscription");
        } else if (st.find("ppv_plans", plan) != null) {
            String content = contentId(in, "content_uuid");
            boolean covers = false;
            for (JsonObject p : st.ppvPlansFor(content)) covers |= str(p, "uuid").equals(plan);
            if (!covers) throw new Store.Fail(400, "This plan doesn't cover the content");
            sst.addProperty("kind", "ppv");
            sst.addProperty("content_uuid", content);
        } else {
            throw new Store.Fail(404, "Plan not found");
        }
        sst.addProperty("price", st.price(sst));
        String token = st.token("sst");
        st.ssts.put(token, sst);
        return ok("Success", obj("sst_token", token));
    }

    /** The SST of this user, refused with 693 once cancelled, expired or older than its lifetime. */
    private JsonObject sst(String token) {
        JsonObject sst = st.ssts.get(token);
        if (sst == null || !str(sst, "user").equals(Store.need(s).uuid)) throw new Store.Fail(404, "The SST is not known");
        if (!str(sst, "status").equals("open") || System.currentTimeMillis() - sst.get("created").getAsLong() > Store.SST_LIFETIME_MS) {
            throw new Store.Fail(693, "The SST has expired");
        }
        return sst;
    }

    private JsonObject sstStatus(JsonObject in, String status) {
        JsonObject sst = st.ssts.get(str(in, "sst_token"));
        if (sst == null || !str(sst, "user").equals(Store.need(s).uuid)) throw new Store.Fail(404, "The SST is not known");
        sst.addProperty("status", status);
        return ok("The SST is " + status, null);
    }

    private JsonObject checkoutOptions(JsonObject in) {
        JsonObject sst = sst(str(in, "sst_token"));
        JsonArray form = new JsonArray();
        form.add(field("text", "card_name", "Name on card", "Jane Doe", rule("is_not_null", "1", "Enter the name on the card"),
                rule("is_alphabet", "1", "The name takes letters only")));
        form.add(field("text", "card_number", "Card number", "4242 4242 4242 4242", rule("is_not_null", "1", "Enter the card number"),
                rule("is_numeric", "1", "The card number takes digits only"), rule("is_min_length", "12", "The card number is too short"),
                rule("is_max_length", "19", "The card number is too long")));
        form.add(field("text", "card_expiry", "Expiry (MM/YY)", "MM/YY", rule("is_not_null", "1", "Enter the expiry date")));
        form.add(field("password", "card_cvv", "CVV", "123", rule("is_not_null", "1", "Enter the CVV"),
                rule("is_numeric", "1", "The CVV takes digits only"), rule("is_min_length", "3", "The CVV has 3 or 4 digits"),
                rule("is_max_length", "4", "The CVV has 3 or 4 digits")));
        int billing = str(in, "billing_type").isEmpty() ? 1 : in.get("billing_type").getAsInt();
        return ok("Success", obj("is_card", true, "is_address", false, "is_paypal", false, "billing_type", billing,
                "sst_token", str(in, "sst_token"), "card_form", form, "price", str(sst, "price")));
    }

    private static JsonObject rule(String name, String value, String message) {
        return obj("name", name, "value", value, "message", message);
    }

    private static JsonObject field(String type, String input, String label, String placeholder, JsonObject... rules) {
        JsonArray r = new JsonArray();
        for (JsonObject x : rules) r.add(x);
        return obj("field", type, "input", input, "label", label, "placeholder", placeholder, "validations", r);
    }

    private JsonObject card(Store.User u, String uuid) {
        for (JsonObject c : u.cards) if (str(c, "card_uuid").equals(uuid)) return c;
        throw new Store.Fail(404, "Card not found");
    }

    private JsonObject confirmCheckout(JsonObject in) {
        Store.User u = Store.need(s);
        JsonObject sst = sst(str(in, "sst_token"));
        card(u, need(in, "card_uuid", "The card"));
        // No payment gateway is involved and the card is never charged: the card only has to exist
        // on the user, and the result depends only on the Store's paid switch, which declines with
        // 801 while it is off.
        if (!st.paid) throw new Store.Fail(801, "The payment failed: the card was declined");
        sst.addProperty("status", "completed");
        sst.addProperty("card_uuid", str(in, "card_uuid"));
        sst.addProperty("gateway", "card");
        st.record(u, sst);
        return ok("Payment successful", null);
    }

    private JsonObject activateInApp(JsonObject in) {
        Store.User u = Store.need(s);
        String plan = str(in, "plan_id");
        JsonObject sst = obj("plan_uuid", plan, "pricing_uuid", str(in, "pricing_id"), "gateway", str(in, "gateway_code"));
        if (st.find("subscription_plans", plan) != null) sst.addProperty("kind", "subscription");
        else if (st.find("ppv_plans", plan) != null) {
            sst.addProperty("kind", "ppv");
            sst.addProperty("content_uuid", contentId(in, "content_uuid"));
        } else throw new Store.Fail(404, "Plan not found");
        sst.addProperty("price", st.price(sst));
        // No app store receipt is checked; the purchase is recorded or refused only on the Store's
        // paid switch.
        if (!st.paid) throw new Store.Fail(801, "The store didn't confirm the purchase");
        st.record(u, sst);
        return ok("Purchase activated", null);
    }

    private JsonObject addCard(JsonObject in) {
        Store.User u = Store.need(s);
        need(in, "card_expiry", "The expiry date");
        if (!str(in, "card_cvv").matches("\\d{3,4}")) throw new Store.Fail(400, "The CVV is not valid");
        JsonObject c = st.addCard(u, st.newId("card"), need(in, "card_name", "The name on the card"), need(in, "card_number", "The card number"));
        return ok("Card added", obj("card_uuid", str(c, "card_uuid"), "brand", str(c, "brand"),
                "card_last_four_digits", str(c, "last4"), "masked_card", str(c, "masked_card"), "token", str(c, "token")));
    }

    private JsonObject makeDefault(JsonObject in) {
        Store.User u = Store.need(s);
        JsonObject chosen = card(u, str(in, "card_uuid"));
        for (JsonObject c : u.cards) c.addProperty("is_primary", c == chosen ? 1 : 0);
        JsonObject o = ok("Default card changed", null);
        o.addProperty("card_uuid", str(chosen, "card_uuid"));
        return o;
    }

    private JsonObject deleteCard(JsonObject in) {
        Store.User u = Store.need(s);
        JsonObject c = card(u, str(in, "card_uuid"));
        u.cards.remove(c);
        if (c.get("is_primary").getAsInt() == 1 && !u.cards.isEmpty()) u.cards.get(0).addProperty("is_primary", 1);
        return ok("Card deleted", obj("card_uuid", str(c, "card_uuid")));
    }

    private JsonObject cancelSubscription(JsonObject in) {
        JsonObject sub = st.activeSubscription(Store.need(s));
        if (sub == null || !str(sub, "status").equals("active")) throw new Store.Fail(404, "There is no active subscription");
        if (st.find("cancellation_reasons", str(in, "cancel_reason_uuid")) == null) throw new Store.Fail(400, "Please choose a reason");
        sub.addProperty("status", "cancelled");
        sub.addProperty("cancel_reason_uuid", str(in, "cancel_reason_uuid"));
        sub.addProperty("note", str(in, "additional_note"));
        return ok("Your subscription is cancelled; it stays active until the end of the paid period", null);
    }
}
