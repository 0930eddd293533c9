// Stand-in for the app's own backend: reminders, NPS, GPT chat, config, payments (always unpaid) and small calls.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

/**
 * Answers a group of backend routes for the app in process: register binds each method and path on
 * the Router to a handler that reads the request and then reads or changes the shared Store. The
 * Store holds the reminders, NPS surveys, assistant conversations, families, users and paid
 * families, along with the seed lists and objects that most replies copy. Rejected input, unknown
 * ids and unverified receipts stop a handler with a BackendServer.ApiError that carries a status
 * and code, so nothing is written. Ids for new reminders, surveys, conversations and messages all
 * come from store.nextId, and so does the share token. The assistant's answers, the plan's premium
 * status and its renewal are all worked out locally, from the seed's topics and from the sku
 * stored in paidFamilies.
 */
final class MiscHandler {
    /** The app's own links (the manifest's https host; DeepLinkHandler drops the "/app"). */
    static final String APP_LINK = "https://babyapp.example/app/";
    /** The assistant's message times, as the app's saved-messages list parses them (UTC). */
    private static final DateTimeFormatter GPT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    private final Store store;

    MiscHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        // reminders
        r.on("GET", "babies/{baby_id}/reminders", this::reminders);
        r.on("POST", "babies/{baby_id}/reminders", req -> Res.data(saveReminder(req, null, req.bodyObj())));
        r.on("PUT", "babies/{baby_id}/reminders/{reminder_id}", req -> Res.data(saveReminder(req, reminder(req), req.bodyObj())));
        r.on("DELETE", "babies/{baby_id}/reminders/{reminder_id}", req -> {
            store.reminders.remove(reminder(req).get("id").getAsInt());
            return Res.data(obj("message", "Reminder deleted"));
        });
        r.on("POST", "babies/{baby_id}/reminders/sync", this::syncReminders);
        // Push gateway (the app's GatewayBaseUrl): the device is kept on the user its clientId names
        r.on("PUT", "devices/update", req -> {
            JsonObject device = req.bodyObj().getAsJsonObject("device");
            JsonObject user = store.user(Json.integer(device, -1, "clientId"));
            if (user == null) throw new BackendServer.ApiError(404, "not_found", "No such user");
            user.add("device", device);
            return Res.ok(obj("device", device));
        });
        // NPS
        r.on("GET", "nps/options", req -> {
            JsonObject u = req.user();
            return Res.ok(obj("needsNps", !u.has("npsSurveyId"), "answers", store.seedList("npsOptions")));
        });
        r.on("POST", "nps/surveys", this::npsScore);
        r.on("POST", "nps/options", this::npsAnswer);
        // Satisfaction survey of the pending messages: the answer is kept on the user
        r.on("POST", "satisfaction_surveys", req -> {
            req.user().add("satisfactionSurvey", req.bodyObj());
            return Res.data(obj("message", "Survey answered", "code", 200));
        });
        // GPT assistant
        r.on("POST", "conversation", this::conversation);
        r.on("POST", "answer_question", this::answer);
        r.on("POST", "message_feedback", req -> {
            JsonObject m = gptMessage(Json.integer(req.bodyObj(), -1, "messageId", "message_id"));
            if (req.bodyObj().has("feedback")) m.add("feedback", req.bodyObj().get("feedback"));
            m.addProperty("comment", str(req.bodyObj(), "comment"));
            return Res.ok(obj("statusCode", 200));
        });
        r.on("POST", "save_answer_error", req -> {
            req.user().add("gptAnswerError", req.bodyObj());
            return Res.ok(obj("statusCode", 200));
        });
        r.on("POST", "save_unsave_message", req -> {
            JsonObject m = gptMessage(Json.integer(req.bodyObj(), -1, "messageId", "message_id"));
            m.addProperty("isSaved", Json.bool(req.bodyObj(), false, "save"));
            return Res.ok(obj("statusCode", 200));
        });
        r.on("GET", "saved_messages", req -> {
            int userId = gptUser(req).get("id").getAsInt();
            JsonArray saved = new JsonArray();
            for (List<JsonObject> conv : store.gptConversations.values()) {
                for (JsonObject m : conv) {
                    if (m.get("userId").getAsInt() == userId && m.get("isSaved").getAsBoolean()) {
                        saved.add(obj("messageId", m.get("messageId"), "comment", m.get("comment"), "createdAt", m.get("createdAt"),
                                "feedback", m.get("feedback"), "text", m.get("text")));
                    }
                }
            }
            return Res.ok(obj("savedMessages", saved, "statusCode", 200));
        });
        // config and time
        r.on("GET", "config", req -> Res.data(store.seedObj("config")));
        // a small plain picture: a 64x64 PNG square of the colour its name gives (images/6A1B9A.png)
        r.on("GET", "images/{name}", req -> Res.bytes("image/png", square(req.param("name"))));
        r.on("GET", "config/country", req -> Res.data(obj("country", str(store.seedObj("config"), "country"))));
        r.on("GET", "timezone/{timezone_id}", this::timezone);
        // payments: no store can be reached from here, so nothing is paid unless a test has declared
        // the receipt verified (Store.verifyReceipt)
        r.on("POST", "payments", req -> {
            req.user();
            JsonObject body = req.bodyObj();
            String receipt = body.has("receipt") && !body.get("receipt").isJsonNull() ? body.get("receipt").getAsString() : null;
            if (!store.isVerified(receipt)) {
                throw new BackendServer.ApiError(422, "invalid_receipt", "The purchase could not be verified");
            }
            store.paidFamilies.put(Json.integer(body, -1, "family_id"), str(body, "sku"));
            return Res.data(obj("message", "Payment registered", "code", "payment_success", "newPayment", true, "predictedLtv", null));
        });
        // a code of the seed's promoCodes gives its sku (which the app then buys at the code's price
        // through the store, so redeeming pays for nothing); any other code is unknown
        r.on("POST", "payments/redeem_promo_code", req -> {
            req.user();
            JsonElement sku = store.seedObj("promoCodes").get(str(req.bodyObj(), "promo_code"));
            if (sku == null) throw new BackendServer.ApiError(404, "invalid_code", "Invalid promo code");
            return Res.data(obj("sku", sku.getAsString()));
        });
        r.on("GET", "default_prices", req -> Res.data(store.seedObj("prices")));
        r.on("GET", "accounts/{accountId}/plans", req -> {
            JsonObject f = store.families.get(req.intParam("accountId"));
            if (f == null || store.membershipOf(req.userId(), f.get("id").getAsInt()) == null) throw new BackendServer.ApiError(404, "not_found", "Account not found");
            String sku = store.paidFamilies.get(f.get("id").getAsInt());
            boolean paid = sku != null;
            JsonElement classrooms = f.get("classrooms");
            String free = classrooms == null ? "free" : "classrooms_freemium";
            return Res.ok(obj("isPremium", paid, "plan", !paid ? free : sku.contains("learn") ? "learn_premium" : "premium", "expirationDate", null, "renewalDate", paid ? renewal(sku) : null,
                    "paymentProcessor", paid ? "google" : null, "premiumDay", false, "isOnHold", false, "isOnGracePeriod", false,
                    "status", paid ? "active" : "inactive", "skuType", paid ? recurrence(sku) : null, "classroomsData", classrooms));
        });
        r.on("GET", "stripe_payments/customer_portal", req -> {
            req.user();
            throw new BackendServer.ApiError(404, "no_subscription", "No subscription");
        });
        r.on("GET", "paypal/cancel", req -> {
            req.user();
            throw new BackendServer.ApiError(404, "no_subscription", "No subscription");
        });
        r.on("POST", "new_config_params/paywall", req -> Res.data(store.seedObj("paywall")));
        r.on("POST", "new_config_params/pp", req -> Res.data(store.seedObj("premiumProcess")));
        // shares, join by code, events log, devices, custom activities
        r.on("POST", "shares", req -> {
            JsonObject b = req.bodyObj();
            String token = Integer.toHexString(store.nextId() * 31337);
            req.user().add("share:" + token, b);
            // the link the app opens for the shared content: catalog?section=open_activity&activity_id=ID (or an article's)
            String type = String.valueOf(str(b, "shareable_type")).toLowerCase(Locale.ROOT);
            String link = APP_LINK + "catalog?section=open_" + type + "&" + type + "_id=" + Json.integer(b, 0, "shareable_id");
            return Res.data(obj("token", token, "url", link, "share_token", token,
                    "shareable_link", link, "shareable_type", str(b, "shareable_type"),
                    "shareable_id", Json.integer(b, 0, "shareable_id")));
        });
        r.on("PUT", "shares/{token}", req -> {
            JsonObject u = req.user();
            if (!u.has("share:" + req.param("token"))) throw new BackendServer.ApiError(404, "not_found", "Share not found");
            u.getAsJsonObject("share:" + req.param("token")).addProperty("confirmed", true);
            return Res.message("Share confirmed", "share_confirmed");
        });
        r.on("GET", "join_by_code/validate", req -> {
            req.user();
            JsonObject code = codeEntry(req.q("code"));
            return Res.data(code);
        });
        r.on("POST", "join_by_code/confirm", this::joinByCode);
        r.on("POST", "events", req -> {
            req.user().addProperty("lastEvent", String.valueOf(req.body));
            return Res.noContent();
        });
        r.on("PUT", "", req -> {
            req.user().add("device", req.bodyObj());
            return Res.noContent();
        });
        r.on("POST", "custom_activities/custom_activities_completes", req -> {
            JsonObject b = req.bodyObj();
            int baby = Json.integer(b, -1, "babyId", "baby_id");
            store.babyFor(req.userId(), baby);
            store.done.add(baby + ":custom:" + str(b, "customActivityId", "custom_activity_id", "id"));
            return Res.message("Completed", "done");
        });
        r.on("GET", "classrooms_custom_collections", req -> Res.ok(obj("data", obj("collections", new JsonArray()), "meta", ContentJson.page(1, 20, 0))));
        r.on("GET", "classrooms_custom_activities", req -> Res.ok(obj("data", obj("activities", new JsonArray()), "meta", ContentJson.page(1, 20, 0))));
        r.on("PATCH", "master_class_lesson_views", req -> {
            req.user().add("lessonView", req.bodyObj());
            return Res.noContent();
        });
        r.on("POST", "master_class_feedbacks", req -> {
            req.user().add("lessonFeedback", req.bodyObj());
            return Res.noContent();
        });
        r.on("GET", "activities/is_new", req -> Res.data(obj("isNew", false)));
        r.on("GET", "babies/1/activity_plans/ab_fixed", req -> Res.data(obj("activityPlan", new JsonArray())));
        r.on("GET", "babies/1/activity_plans/ab_fixed_materials", req -> Res.data(obj("materials", new JsonArray())));
    }

    // ---- reminders

    private JsonObject reminder(Req req) {
        store.babyFor(req.userId(), req.intParam("baby_id"));
        JsonObject rem = store.reminders.get(req.intParam("reminder_id"));
        if (rem == null || rem.get("entityId").getAsInt() != req.intParam("baby_id")) throw new BackendServer.ApiError(404, "not_found", "Reminder not found");
        return rem;
    }

    private JsonObject saveReminder(Req req, JsonObject existing, JsonObject b) {
        JsonObject baby = store.babyFor(req.userId(), req.intParam("baby_id"));
        String now = Instant.now().toString();
        JsonObject rem = existing;
        if (rem == null) {
            int category = Json.integer(b, -1, "reminderCategoryId", "reminder_category_id");
            if (store.seedById("reminderCategories", category) == null) throw new BackendServer.ApiError(422, "invalid_category", "Unknown reminder category");
            rem = obj("id", store.nextId(), "entityId", baby.get("id"), "entityType", "Baby", "userId", req.userId(),
                    "reminderCategoryId", category, "createdAt", now, "enabled", true, "dayList", "1,2,3,4,5,6,7",
                    "timeUtc", "15:00", "timeZone", "UTC", "vibrantActive", false, "idIosLocalNotification", "",
                    "idAosLocalNotification", null);
            store.reminders.put(rem.get("id").getAsInt(), rem);
        }
        for (String k : new String[]{"enabled", "dayList", "timeUtc", "timeZone", "vibrantActive", "idIosLocalNotification", "idAosLocalNotification"}) {
            String snake = k.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
            JsonElement v = b.has(k) ? b.get(k) : b.get(snake);
            if (v != null && !v.isJsonNull()) rem.add(k, v);
        }
        rem.addProperty("updatedAt", now);
        return rem;
    }

    private static JsonArray days(JsonObject rem) {
        JsonArray out = new JsonArray();
        for (String d : rem.get("dayList").getAsString().split(",")) {
            if (!d.isBlank()) out.add(Integer.parseInt(d.trim()));
        }
        return out;
    }

    private Res reminders(Req req) {
        JsonObject baby = store.babyFor(req.userId(), req.intParam("baby_id"));
        int only = req.qInt("reminder_category_id", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("reminderCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (only > 0 && c.get("id").getAsInt() != only) continue;
            JsonArray rems = new JsonArray();
            for (JsonObject rem : store.reminders.values()) {
                if (rem.get("entityId").getAsInt() == baby.get("id").getAsInt() && rem.get("reminderCategoryId").getAsInt() == c.get("id").getAsInt()) {
                    rems.add(Json.with(rem, "dayList", days(rem)));
                }
            }
            JsonObject group = obj("entityId", baby.get("id"), "entityType", "Baby", "planStatus", "free",
                    "reminderCategoryId", c.get("id"), "reminderCategoryName", c.get("name"), "reminderCategoryPriority", c.get("priority"),
                    "reminderCategoryTitle", c.get("title"), "reminderCategoryBody", c.get("body"), "reminders", rems, "isExpanded", false);
            if (only > 0) return Res.data(group);
            out.add(group);
        }
        if (only > 0) throw new BackendServer.ApiError(404, "not_found", "Unknown reminder category");
        return Res.data(out);
    }

    /** The device's reminders replace the baby's; the merged list comes back. */
    private Res syncReminders(Req req) {
        JsonObject baby = store.babyFor(req.userId(), req.intParam("baby_id"));
        int babyId = baby.get("id").getAsInt();
        if (!req.body.isJsonArray()) throw new BackendServer.ApiError(422, "invalid_params", "A list of reminders is expected");
        JsonArray out = new JsonArray();
        synchronized (store) {
            store.reminders.values().removeIf(rem -> rem.get("entityId").getAsInt() == babyId);
            for (JsonElement e : req.body.getAsJsonArray()) {
                JsonObject rem = saveReminder(req, null, e.getAsJsonObject());
                JsonObject c = store.seedById("reminderCategories", rem.get("reminderCategoryId").getAsInt());
                out.add(Json.with(rem, "dayList", days(rem), "priority", c.get("priority"), "reminderTitle", c.get("title"), "reminderBody", c.get("body")));
            }
        }
        return Res.data(obj("entityId", babyId, "entityType", "Baby", "reminders", out));
    }

    // ---- NPS

    private Res npsScore(Req req) {
        JsonObject u = req.user();
        JsonObject b = req.bodyObj();
        int score = Json.integer(b, -1, "nps");
        if (score < 0 || score > 10) throw new BackendServer.ApiError(422, "invalid_score", "Score must be 0 to 10");
        String now = Instant.now().toString();
        JsonObject s = obj("id", store.nextId(), "nps", score, "userId", u.get("id"), "email", u.get("email"),
                "babyId", Json.integer(b, 0, "babyId", "baby_id"), "pregnancyId", Json.integer(b, 0, "pregnancyId", "pregnancy_id"),
                "comment", "", "createdAt", now, "updatedAt", now, "activityViews", u.get("activity_views"), "appVersion", null,
                "babyAge", 0, "browser", "", "browserVersion", "", "daysSinceSignup", 0, "device", "android", "deviceModel", "",
                "gestationalWeeks", 0, "os", "android", "osVersion", "", "plan", "free", "via", "app");
        store.npsSurveys.put(s.get("id").getAsInt(), s);
        u.addProperty("npsSurveyId", s.get("id").getAsInt());
        u.addProperty("needs_nps", false);
        return Res.data(obj("message", "Score saved", "npsSurvey", s));
    }

    private Res npsAnswer(Req req) {
        JsonObject u = req.user();
        JsonObject b = req.bodyObj();
        JsonObject s = store.npsSurveys.get(Json.integer(b, -1, "npsSurveyId", "nps_survey_id"));
        if (s == null || s.get("userId").getAsInt() != u.get("id").getAsInt()) throw new BackendServer.ApiError(404, "not_found", "Survey not found");
        s.add("npsOptionId", Json.el(str(b, "npsOptionId", "nps_option_id")));
        if (str(b, "comment") != null) s.addProperty("comment", str(b, "comment"));
        return Res.noContent();
    }

    // ---- GPT

    /** The assistant's service sends no token: the user is the one its body's userId (or user_id query) names. */
    private JsonObject gptUser(Req req) {
        JsonObject u = store.users.get(Json.integer(req.bodyObj(), req.qInt("user_id", -1), "userId", "user_id"));
        if (u == null) throw new BackendServer.ApiError(404, "not_found", "User not found");
        return u;
    }

    /** Message ids are unique over all conversations; feedback and saving name only the message. */
    private JsonObject gptMessage(int id) {
        for (List<JsonObject> conv : store.gptConversations.values()) {
            for (JsonObject m : conv) if (m.get("messageId").getAsInt() == id) return m;
        }
        throw new BackendServer.ApiError(404, "not_found", "Message not found");
    }

    private JsonObject newMessage(int userId, String sender, String text, boolean initial) {
        return obj("messageId", store.nextId(), "sender", sender, "createdAt", GPT_TIME.format(Instant.now()), "text", text,
                "feedback", obj("thumbsUp", false, "thumbsDown", false, "reasons", new JsonArray()), "comment", null,
                "isInitialMessage", initial, "isSaved", false, "userId", userId);
    }

    private Res conversation(Req req) {
        JsonObject u = gptUser(req);
        int userId = u.get("id").getAsInt();
        JsonObject b = req.bodyObj();
        int convId = Json.integer(b, -1, "conversationId", "conversation_id");
        boolean fresh = Json.bool(b, false, "newConversation", "new_conversation");
        List<JsonObject> conv = convId > 0 && !fresh ? store.gptConversations.get(convId) : null;
        // a new conversation starts with no message: the app draws its own greeting
        if (conv == null || (!conv.isEmpty() && conv.get(0).get("userId").getAsInt() != userId)) {
            convId = store.nextId();
            conv = new ArrayList<>();
            store.gptConversations.put(convId, conv);
        }
        JsonArray suggested = Json.bool(b, false, "suggestQuestions", "suggest_questions") ? store.seedObj("gpt").getAsJsonArray("suggestedQuestions") : null;
        return Res.ok(obj("babyId", Json.integer(b, 0, "babyId", "baby_id"), "conversationFound", !fresh, "conversationHistory", conv,
                "conversationId", convId, "statusCode", 200, "suggestedQuestions", suggested, "userId", userId,
                "message", conv.isEmpty() ? null : conv.get(conv.size() - 1), "recommendedContent", null, "alreadyUsedFreeConversation", false));
    }

    /** Answers from the seed's topics: the first whose keyword the question holds, else the fallback. */
    private Res answer(Req req) {
        JsonObject u = gptUser(req);
        int userId = u.get("id").getAsInt();
        JsonObject b = req.bodyObj();
        String question = str(b, "question");
        if (question == null || question.isBlank()) throw new BackendServer.ApiError(422, "invalid_params", "Question is empty");
        int convId = Json.integer(b, -1, "conversationId", "conversation_id");
        List<JsonObject> conv = store.gptConversations.get(convId);
        if (conv == null || Json.bool(b, false, "newConversation", "new_conversation")) {
            convId = store.nextId();
            conv = new ArrayList<>();
            store.gptConversations.put(convId, conv);
        }
        conv.add(newMessage(userId, "user", question, false));
        JsonObject gpt = store.seedObj("gpt");
        String reply = str(gpt, "fallback");
        JsonArray recommended = new JsonArray();
        for (JsonElement e : gpt.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (question.toLowerCase(Locale.ROOT).contains(t.get("keyword").getAsString())) {
                reply = t.get("answer").getAsString();
                if (Json.bool(b, false, "addRecommendedContent") && t.has("recommended")) recommended.add(t.get("recommended"));
                break;
            }
        }
        JsonObject answer = newMessage(userId, "assistant", reply, false);
        conv.add(answer);
        return Res.ok(obj("babyId", Json.integer(b, 0, "babyId", "baby_id"), "conversationId", convId, "message", answer,
                "recommendedContent", recommended, "statusCode", 200, "userId", userId));
    }

    // ---- small calls

    private Res timezone(Req req) {
        ZoneId zone;
        try {
            zone = ZoneId.of(req.param("timezone_id"));
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(404, "unknown_timezone", "Unknown time zone");
        }
        ZonedDateTime now = ZonedDateTime.now(zone);
        return Res.ok(obj("datetime", now.toOffsetDateTime().toString(), "dayOfWeek", now.getDayOfWeek().getValue() % 7,
                "dayOfYear", now.getDayOfYear(), "timezone", zone.getId(), "unixTime", now.toEpochSecond(),
                "utcDateTime", now.withZoneSameInstant(ZoneId.of("UTC")).toOffsetDateTime().toString(),
                "utcOffset", now.getOffset().getTotalSeconds() / 3600,
                "weekNumber", now.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
    }

    private JsonObject codeEntry(String code) {
        for (JsonElement e : store.seedList("joinCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, "invalid_code", "Invalid code");
    }

    /** A sku's period in months: the months it names (cyvafen_premium_12_..., cyvafen_play_3_ht) or its word; else 1. */
    private static int months(String sku) {
        return sku.matches(".*(_12(_|$)|year|anual).*") ? 12 : sku.matches(".*_6(_|$).*") ? 6 : sku.matches(".*_3(_|$).*") ? 3 : 1;
    }

    /** Manage subscription's "Recurrence" (skuType): the sku's period as the app's PlanType names it. */
    private static String recurrence(String sku) {
        if (sku.contains("_w_")) return "weekly";
        return switch (months(sku)) { case 12 -> "yearly"; case 6 -> "semester"; case 3 -> "quarterly"; default -> "monthly"; };
    }

    /** "Renews on" (renewalDate): one period from today (UTC), in the pattern the screen parses. */
    private static String renewal(String sku) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return (sku.contains("_w_") ? today.plusWeeks(1) : today.plusMonths(months(sku))) + "T00:00:00.000Z";
    }

    private Res joinByCode(Req req) {
        JsonObject code = codeEntry(req.q("code"));
        JsonObject baby = store.babyFor(req.userId(), req.qInt("baby_id", -1));
        JsonObject group = code.getAsJsonObject("group");
        JsonObject center = code.getAsJsonObject("center");
        JsonObject organization = code.getAsJsonObject("organization");
        // the baby's ClassroomsBaby (accepted at once: the code is the center's own)
        JsonObject classroomsBaby = obj("id", baby.get("id"), "babyId", baby.get("id"), "classroomsBabyId", baby.get("id"),
                "organizationName", organization.get("name"), "organizationId", organization.get("id"),
                "centerName", center.get("name"), "centerId", center.get("id"), "status", "accepted", "token", req.token(),
                "centerAvatar", code.get("logo"), "groupId", group.get("id"), "groupName", group.get("name"));
        baby.add("classroomsBaby", classroomsBaby);
        // the family becomes a classrooms family on the center's Basic subscription (its plan, ClassroomsData)
        JsonObject family = store.families.get(baby.get("familyId").getAsInt());
        family.add("classrooms", obj("status", "active", "organizationName", organization.get("name"), "organizationId", organization.get("id"),
                "subscriptionType", "Basic", "centerName", center.get("name"), "centerId", center.get("id"), "locale", "en",
                "centerAvatar", code.get("logo"), "calendarGroupId", group.get("id").getAsString(), "groupId", group.get("id"),
                "groupName", group.get("name")));
        return Res.data(obj("baby", obj("id", baby.get("id"), "name", baby.get("name"), "lastName", baby.get("lastname"),
                        "gender", baby.get("gender"), "weeksBeforeBirth", baby.get("weeksBeforeBirth"), "cyvafenId", baby.get("id"),
                        "centerId", center.get("id"), "calendarClientId", 1, "calendarGroupId", group.get("id").getAsString()),
                "accountInformation", obj("familyId", baby.get("familyId"), "isPremium", store.paidFamilies.containsKey(baby.get("familyId").getAsInt()),
                        "subscriptionType", "Basic", "locale", "en", "classroomsBabyAttributes", classroomsBaby)));
    }

    /** A 64x64 PNG of one colour, its name's "RRGGBB" (".png" after it); another name is no image (404). */
    static byte[] square(String name) {
        if (!name.matches("[0-9A-Fa-f]{6}\\.png")) throw new BackendServer.ApiError(404, "not_found", "No image " + name);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(name.substring(0, 6), 16);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
