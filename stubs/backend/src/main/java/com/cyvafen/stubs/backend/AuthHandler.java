// Stand-in for the app's own backend: sign-up, log-in, passwords and the user profile.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

/**
 * Serves the account routes that register wires into the Router: email checks, sign-up, password
 * and third-party log-in, pin-based password reset, profile edits, flags, custom attributes,
 * experiments, in-app messages and lives. Users are JsonObjects in the shared Store, changed in
 * place; sign-up, third-party log-in, pin redemption, profile edits and deletion hold the Store's
 * lock for their core steps. Routes with {user_id} answer 403 unless it matches the caller's id.
 * Log-in, sign-up, pin reset and profile reads reply through userResponse, which sets the default
 * family, drops message and attribute state and adds any issued token.
 */
final class AuthHandler {
    private final Store store;

    AuthHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("GET", "users/email_availability", this::emailAvailability);
        r.on("POST", "auth/signup", this::signUp);
        r.on("POST", "auth/token", this::signIn);
        r.on("POST", "auth/third_party", this::thirdParty);
        r.on("POST", "auth/reset_password", this::resetPassword);
        r.on("POST", "auth/restore_password", this::restorePassword);
        r.on("POST", "authentication/change_password", this::changePassword);
        r.on("GET", "users/{user_id}", req -> userResponse(ownUser(req), null));
        r.on("PUT", "users/{user_id}", this::updateUser);
        r.on("DELETE", "users/{user_id}", this::deleteUser);
        r.on("PUT", "users/update_user_info", this::updateUserInfo);
        r.on("PUT", "users/default_children/set", this::setDefaultChild);
        r.on("POST", "users/{user_id}/set_alias", req -> flag(req, "alias"));
        r.on("POST", "users/{user_id}/initiate_checkout_notified", req -> flag(req, "fb_initiate_checkout"));
        r.on("POST", "users/{user_id}/update_email_subscription", this::emailSubscription);
        r.on("POST", "user_custom_attributes", this::customAttribute);
        r.on("POST", "user_experiments", this::experiment);
        r.on("POST", "user_third_party_events/sended", req -> {
            req.user();
            return Res.noContent();
        });
        r.on("GET", "user/pending_messages", this::pendingMessagesLeft);
        r.on("PUT", "user/pending_messages/{messageId}", this::pendingMessageInteraction);
        r.on("GET", "first_signup", this::firstSignUp);
        r.on("GET", "show_iam", req -> Res.data(obj("code", "ok", "showIam", !pendingMessages(req.user()).isEmpty())));
        r.on("GET", "users/bought_and_remaining_lives", this::lives);
    }

    private Res emailAvailability(Req req) {
        String email = req.q("q");
        if (email == null || !email.contains("@")) throw new BackendServer.ApiError(422, "invalid_email", "Invalid email");
        boolean available = store.userByEmail(email) == null;
        return Res.data(obj("available", available, "gdprTreatment", available));
    }

    private Res signUp(Req req) {
        JsonObject b = req.bodyObj();
        String email = str(b, "email");
        String password = str(b, "password");
        if (email == null || !email.contains("@") || password == null || password.length() < 5) {
            throw new BackendServer.ApiError(422, "invalid_params", "Email and a password of 6 or more characters are required");
        }
        synchronized (store) {
            if (store.userByEmail(email) != null) throw new BackendServer.ApiError(422, "email_taken", "Email has already been taken");
            JsonObject user = newUser(email, str(b, "name"), str(b, "lastname", "lastName"), str(b, "locale"),
                    str(b, "gender"), "email");
            store.setPassword(user.get("id").getAsInt(), password);
            createOwnFamily(user, Json.integer(b, 1, "relationship"));
            return userResponse(user, store.issueToken(user.get("id").getAsInt()));
        }
    }

    private Res signIn(Req req) {
        String[] cred = req.basicCredentials();
        if (cred == null) throw new BackendServer.ApiError(401, "invalid_credentials", "Missing credentials");
        JsonObject user = store.userByEmail(cred[0]);
        if (user == null) throw new BackendServer.ApiError(404, "email_not_found", "Email not found");
        if (!store.checkPassword(user.get("id").getAsInt(), cred[1])) {
            throw new BackendServer.ApiError(401, "invalid_password", "Invalid password");
        }
        user.addProperty("is_new_user", false);
        return userResponse(user, store.issueToken(user.get("id").getAsInt()));
    }

    /** The provider's token names the account (no provider to check it against on this machine). */
    private Res thirdParty(Req req) {
        JsonObject b = req.bodyObj();
        String provider = String.valueOf(str(b, "provider"));
        JsonObject data = b.has("providerData") && b.get("providerData").isJsonObject() ? b.getAsJsonObject("providerData") : new JsonObject();
        JsonObject userData = data.has("userData") && data.get("userData").isJsonObject() ? data.getAsJsonObject("userData") : new JsonObject();
        String accessToken = str(data, "accessToken", "access_token");
        if (accessToken == null || accessToken.isEmpty()) throw new BackendServer.ApiError(401, "invalid_token", "Missing provider token");
        String email = str(userData, "email");
        if (email == null) email = provider + "-" + Integer.toHexString(accessToken.hashCode()) + "@users.invalid";
        synchronized (store) {
            JsonObject user = store.userByEmail(email);
            if (user == null) {
                user = newUser(email, str(userData, "name", "first_name", "firstName"), str(userData, "lastname", "last_name", "lastName"),
                        str(b, "deviceLocale"), str(userData, "gender"), provider);
                createOwnFamily(user, Json.integer(b, 1, "relationship"));
            } else {
                user.addProperty("is_new_user", false);
            }
            return userResponse(user, store.issueToken(user.get("id").getAsInt()));
        }
    }

    private Res resetPassword(Req req) {
        String email = str(req.bodyObj(), "email");
        JsonObject user = store.userByEmail(email);
        if (user == null) throw new BackendServer.ApiError(404, "email_not_found", "Email not found");
        store.newPin(user.get("id").getAsInt());
        JsonObject data = obj("message", "Instructions sent", "code", "reset_password_sent");
        return Res.ok(obj("data", data, "message", "Instructions sent", "code", "reset_password_sent"));
    }

    private Res restorePassword(Req req) {
        JsonObject b = req.bodyObj();
        String pin = str(b, "pincode", "pin");
        String password = str(b, "password");
        Integer userId;
        synchronized (store) {
            userId = pin == null ? null : store.resetPins.remove(pin);
        }
        if (userId == null || !store.users.containsKey(userId)) throw new BackendServer.ApiError(422, "invalid_pin", "Invalid pin code");
        if (password == null || password.length() < 5 || !password.equals(str(b, "passwordConfirmation", "password_confirmation"))) {
            store.resetPins.put(pin, userId);
            throw new BackendServer.ApiError(422, "invalid_password", "Passwords don't match");
        }
        store.setPassword(userId, password);
        store.revokeTokens(userId);
        return userResponse(store.users.get(userId), store.issueToken(userId));
    }

    private Res changePassword(Req req) {
        JsonObject user = req.user();
        JsonObject b = req.bodyObj();
        String password = str(b, "password");
        if (password == null || password.length() < 5 || !password.equals(str(b, "passwordConfirmation", "password_confirmation"))) {
            throw new BackendServer.ApiError(422, "invalid_password", "Passwords don't match");
        }
        store.setPassword(user.get("id").getAsInt(), password);
        return Res.data(obj("code", "password_changed", "message", "Password changed", "status", 200));
    }

    private Res updateUser(Req req) {
        JsonObject user = ownUser(req);
        JsonObject b = req.bodyObj();
        synchronized (store) {
            String email = str(b, "email");
            if (email != null && !email.equalsIgnoreCase(user.get("email").getAsString())) {
                if (!email.contains("@")) throw new BackendServer.ApiError(422, "invalid_email", "Invalid email");
                if (store.userByEmail(email) != null) throw new BackendServer.ApiError(422, "email_taken", "Email has already been taken");
                user.addProperty("email", email);
            }
            set(user, "name", str(b, "name"));
            set(user, "lastname", str(b, "lastname", "lastName"));
            set(user, "locale", str(b, "locale"));
            set(user, "birthday", str(b, "birthday"));
            set(user, "gender", str(b, "gender"));
            set(user, "relationship", str(b, "relationship"));
            if (b.has("avatar")) user.add("avatar", obj("size1", str(b, "avatar"), "size2", str(b, "avatar")));
            String sell = req.q("sell_data") != null ? req.q("sell_data") : str(b, "sellData", "sell_data");
            if (sell != null) user.addProperty("sellData", Boolean.parseBoolean(sell));
            String reminder = str(b, "activityReminder", "activity_reminder");
            if (reminder != null) user.addProperty("activityReminder", Boolean.parseBoolean(reminder));
        }
        return Res.data(obj("user", user, "message", "User updated"));
    }

    private Res deleteUser(Req req) {
        JsonObject user = ownUser(req);
        int id = user.get("id").getAsInt();
        synchronized (store) {
            store.revokeTokens(id);
            store.memberships.values().removeIf(m -> m.get("userId").getAsInt() == id);
            store.users.remove(id);
        }
        return Res.noContent();
    }

    private Res updateUserInfo(Req req) {
        JsonObject me = req.user();
        JsonObject b = req.bodyObj();
        int targetId = Json.integer(b, me.get("id").getAsInt(), "updateUserId", "update_user_id");
        JsonObject target = store.users.get(targetId);
        if (target == null || (targetId != me.get("id").getAsInt()
                && store.membershipOf(me.get("id").getAsInt(), Json.integer(b, -1, "accountId", "account_id")) == null)) {
            throw new BackendServer.ApiError(404, "not_found", "User not found");
        }
        set(target, "name", str(b, "name"));
        set(target, "lastname", str(b, "lastname"));
        return Res.message("User updated", "user_updated");
    }

    private Res setDefaultChild(Req req) {
        JsonObject user = req.user();
        JsonObject b = req.bodyObj();
        user.add("defaultChild", obj("entityId", Json.integer(b, 0, "entityId", "entity_id"),
                "entityType", str(b, "entityType", "entity_type")));
        return Res.message("Default child set", "default_child_set");
    }

    private Res flag(Req req, String key) {
        ownUser(req).addProperty(key, true);
        return Res.noContent();
    }

    private Res emailSubscription(Req req) {
        JsonObject user = ownUser(req);
        JsonObject b = req.bodyObj();
        // The app's settings send "true"/"false"
        String status = str(b, "subscriptionStatus", "subscription_status");
        boolean subscribed = !"unsubscribed".equals(status) && !"false".equals(status);
        user.addProperty("emailSubscribed", subscribed);
        return Res.data(Json.el(subscribed));
    }

    private Res customAttribute(Req req) {
        JsonObject user = req.user();
        if (!user.has("customAttributes")) user.add("customAttributes", new JsonObject());
        user.getAsJsonObject("customAttributes").addProperty(String.valueOf(req.q("user_custom_attributes[name]")),
                req.q("user_custom_attributes[value]"));
        return Res.noContent();
    }

    private Res experiment(Req req) {
        JsonObject user = req.user();
        JsonObject b = req.bodyObj();
        JsonArray tests = user.getAsJsonArray("activeTests");
        tests.add(obj("code", str(b, "code", "experimentCode", "experiment_code"), "variation", str(b, "variation")));
        return Res.noContent();
    }

    /** A user's in-app messages: the seed's, with what the user did with each (shown, clicked, dismiss). */
    private JsonArray pendingMessages(JsonObject user) {
        if (!user.has("pendingMessages")) user.add("pendingMessages", store.seedList("pendingMessages").deepCopy());
        return user.getAsJsonArray("pendingMessages");
    }

    /** The messages not yet clicked or dismissed. */
    private Res pendingMessagesLeft(Req req) {
        JsonArray left = new JsonArray();
        pendingMessages(req.user()).forEach(m -> {
            if (Json.integer(m.getAsJsonObject(), 0, "clicked") + Json.integer(m.getAsJsonObject(), 0, "dismiss") == 0) left.add(m);
        });
        return Res.data(left);
    }

    private Res pendingMessageInteraction(Req req) {
        JsonArray msgs = pendingMessages(req.user());
        int id = req.intParam("messageId");
        // The app sends {"pendingMessage": {"shown", "dismissed", "clicked"}}, each 1 or 0.
        JsonObject b = req.bodyObj();
        if (b.has("pendingMessage")) b = b.getAsJsonObject("pendingMessage");
        for (int i = 0; i < msgs.size(); i++) {
            JsonObject m = msgs.get(i).getAsJsonObject();
            if (m.get("id").getAsInt() != id) continue;
            for (String k : new String[]{"shown", "clicked", "dismiss"}) {
                if (Json.bool(b, false, k, k + "ed")) m.addProperty(k, m.get(k).getAsInt() + 1);
            }
            return Res.data(m);
        }
        throw new BackendServer.ApiError(404, "not_found", "Message not found");
    }

    private Res firstSignUp(Req req) {
        JsonObject user = req.user();
        boolean first = user.get("is_new_user").getAsBoolean();
        return Res.ok(obj("code", "ok", "flag", first, "message", first ? "first sign up" : "returning user", "status", 200));
    }

    private Res lives(Req req) {
        JsonObject user = req.user();
        int used = Json.integer(user, 0, "livesUsed");
        int free = store.seedObj("config").has("freeLives") ? store.seedObj("config").get("freeLives").getAsInt() : 3;
        return Res.data(obj("isFreemium", true, "livesBought", 0, "remainingLives", Math.max(0, free - used)));
    }

    // ---- shared

    private JsonObject ownUser(Req req) {
        JsonObject user = req.user();
        String id = req.param("user_id");
        if (id != null && !id.equals(user.get("id").getAsString())) throw new BackendServer.ApiError(403, "forbidden", "Not your user");
        return user;
    }

    private static void set(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    private JsonObject newUser(String email, String name, String lastname, String locale, String gender, String provider) {
        int id = store.nextId();
        String now = Instant.now().toString();
        JsonObject u = obj("id", id, "name", name == null ? "" : name, "lastname", lastname == null ? "" : lastname,
                "gender", gender, "country", "US", "city", null, "source", "android", "email", email,
                "emailSubscribed", true, "locale", locale == null ? "en" : locale, "birthday", null,
                "avatar", obj("size1", "", "size2", ""), "activity_views", 0, "is_new_user", true,
                "free_trial", false, "trial_expires_at", null, "needs_start_trial_message", false,
                "needs_expired_trial_message", false, "active_pass", false, "referrals_enabled", false,
                "needs_referral_messages", false, "needs_referral_credits_messages", false,
                "needs_expired_pass_message", false, "needs_nps", false, "needs_whats_new", false,
                "signup_date", now, "fb_initiate_checkout", false, "fb_trial_converted", false,
                "fb_trial_converted_sku", "", "fb_trial_converted_amount", "", "fb_trial_converted_currency", "",
                "add_to_wish_list", false, "family", null, "activeTests", new JsonArray(), "alias", false,
                "signup_provider", provider, "sellData", true, "activityReminder", true,
                "relationship", 1, "created_on", LocalDate.now().toString());
        store.users.put(id, u);
        return u;
    }

    /** Every new account owns one family, its default; its plan is free (unpaid). */
    private void createOwnFamily(JsonObject user, int relationship) {
        JsonObject family = FamilyHandler.newFamily(store, user, (str(user, "name") + " family").trim(), relationship);
        user.add("family", FamilyHandler.userFamily(store, family));
    }

    /** {"data": {"user": ..., "token": ...}} as UserResponse. */
    Res userResponse(JsonObject user, String token) {
        JsonObject family = store.defaultFamily(user.get("id").getAsInt());
        JsonObject u = Json.with(user, "family", family == null ? null : FamilyHandler.userFamily(store, family));
        u.remove("pendingMessages");
        u.remove("customAttributes");
        JsonObject data = obj("user", u);
        if (token != null) data.addProperty("token", token);
        return Res.data(data);
    }
}
