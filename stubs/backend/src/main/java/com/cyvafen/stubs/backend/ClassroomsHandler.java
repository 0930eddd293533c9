// Stand-in for the app's own backend: calendar events, saved events, online programs, classrooms and chat.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

final class ClassroomsHandler {
    /** The classrooms' file bucket (S3), as the app's uploads name it. */
    static final String BUCKET = "chat-files";
    /** The affiliate program's site: an affiliate's link and sign-in carry the affiliate's code (the user's id). */
    static final String AFFILIATES = "https://affiliates.example/";
    private final Store store;

    ClassroomsHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        // app calendar (events, saved events, online programs)
        r.on("GET", "events/tap_events", req -> Res.data(obj("title", "Events", "subtitle", "", "events", events(req, null))));
        r.on("GET", "events/calendar_events", req -> Res.data(obj("selectedLanguages", "en", "events", events(req, null))));
        r.on("GET", "events/events_actives", req -> Res.data(obj("events", events(req, null))));
        r.on("GET", "learn_calendar_group", req -> Res.data(obj("groups", store.seedList("eventGroups"), "events", events(req, null))));
        r.on("GET", "events/fav_upcoming_events", req -> saved(req, true));
        r.on("GET", "events/fav_past_events", req -> saved(req, false));
        r.on("GET", "events/show_events_saved/{baby_id}", req -> {
            store.babyFor(req.userId(), req.intParam("baby_id"));
            return Res.data(obj("events", events(req, true)));
        });
        r.on("GET", "widgets/calendar", req -> {
            String now = Instant.now().toString();
            JsonArray out = new JsonArray();
            for (JsonElement e : events(req, null)) {
                JsonObject ev = e.getAsJsonObject();
                if (!ev.get("startedAt").getAsString().startsWith(now.substring(0, 10))) continue; // today's (UTC, as the seed's dates move)
                out.add(obj("event_id", ev.get("id").getAsInt(), "title", ev.get("title"), "start_time", ev.get("startedAt"),
                        "end_time", ev.get("finishedAt"), "url", ev.get("url")));
            }
            return Res.data(obj("events", out));
        });
        r.on("GET", "events/{event_id}/detail", req -> Res.data(event(req, req.intParam("event_id"))));
        r.on("POST", "events/{event_id}/fav", req -> fav(req, true));
        r.on("POST", "events/{event_id}/unfav", req -> fav(req, false));
        r.on("GET", "online_programs", req -> Res.data(obj("onlinePrograms", store.seedList("onlinePrograms"))));
        r.on("GET", "online_programs/{program_id}", req -> {
            JsonObject program = store.seedById("onlinePrograms", req.intParam("program_id"));
            if (program == null) throw new BackendServer.ApiError(404, "not_found", "Program not found");
            return Res.data(program);
        });
        r.on("POST", "learnworlds/create_session", req -> Res.data(obj("url", "about:blank#program-session-" + req.userId())));
        // AffiliateResponse: a user is an affiliate (and a learning-platform user) once a link was made
        r.on("GET", "learnworlds/get_affiliate_link", req -> Res.data(affiliate(req.user())));
        r.on("GET", "learnworlds/create_affiliate_link", req -> {
            JsonObject u = req.user();
            u.addProperty("affiliateLink", AFFILIATES + "affiliate/" + u.get("id").getAsInt());
            return Res.data(affiliate(u));
        });
        // classrooms of a baby
        r.on("GET", "babies/{baby_id}/classroom_feeds", req -> feeds(req));
        r.on("GET", "babies/{baby_id}/classroom_feeds/classrooms_baby", this::classroomsBaby);
        r.on("GET", "babies/{baby_id}/classroom_feeds/custom_activity", req -> feeds(req));
        r.on("GET", "babies/{baby_id}/classroom_feeds/generate_calendar_token", req -> {
            baby(req);
            return Res.data(obj("token", req.token()));
        });
        r.on("GET", "babies/{baby_id}/classrooms_configuration", req -> {
            JsonObject b = baby(req);
            return Res.data(obj("enabled", !b.get("classroomsBaby").isJsonNull(), "chat", false, "calendar", true));
        });
        r.on("GET", "babies/{baby_id}/classrooms_daps/activities_by_date", req -> {
            baby(req);
            return Res.data(obj("date", req.q("date"), "days", new JsonArray(), "activities", new JsonArray()));
        });
        r.on("GET", "babies/{baby_id}/classrooms_daps/past_plans", req -> {
            baby(req);
            return Res.ok(obj("data", obj("daps", new JsonArray()), "meta", ContentJson.page(1, 10, 0)));
        });
        r.on("GET", "babies/{baby_id}/weekly_plan", this::weeklyPlan);
        r.on("GET", "themes", req -> Res.data(store.seedList("themes")));
        r.on("POST", "prospect_classroom_users", req -> {
            req.user().add("classroomProspect", req.bodyObj());
            return Res.message("Invite sent", "invite_sent");
        });
        r.on("PUT", "families/{family_id}/memberships/{membership_invite_id}", req -> Res.message("Invite answered", "ok"));
        // classrooms calendar service (own prefix)
        r.on("GET", "me", this::me);
        r.on("GET", "calendar-events", req -> Res.data(classroomEvents(req)));
        r.on("GET", "calendar-events/{eventId}", req -> {
            for (JsonElement e : classroomEvents(req)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param("eventId"))) return Res.data(e);
            }
            throw new BackendServer.ApiError(404, "not_found", "Event not found");
        });
        // the group's calendar (EventV2) reads its creator as a person and its video links
        r.on("GET", "groups/{groupId}/events", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : classroomEvents(req)) {
                JsonObject ev = e.getAsJsonObject();
                out.add(Json.with(ev, "createdBy", obj("firstName", ev.get("createdBy")), "videoConferencing", new JsonArray()));
            }
            return Res.data(out);
        });
        // chat
        // a chat's participants are classroom groups: a group's chats are those it joined, the
        // others are available to join; a person takes part through the groups of their babies
        r.on("GET", "people/{personId}/chats", req -> chats(req, c -> !java.util.Collections.disjoint(ids(c), groupsOf(req.userId()))));
        r.on("GET", "groups/{groupId}/chats", req -> chats(req, c -> ids(c).contains(req.param("groupId"))));
        r.on("GET", "groups/{group_id}/available-comms-channels", req -> chats(req, c -> !ids(c).contains(req.param("group_id"))));
        r.on("GET", "chats/{chat_id}", req -> Res.data(chat(req, chatSeed(req))));
        r.on("GET", "chats/{chat_id}/messages", this::messages);
        r.on("POST", "chats/{chat_id}/messages", req -> postMessage(req, chatSeed(req).get("id").getAsInt(), null));
        r.on("POST", "messages/{message_id}/reply", req -> {
            Object[] found = findMessage(req.param("message_id"));
            return postMessage(req, (Integer) found[0], (JsonObject) found[1]);
        });
        r.on("POST", "messages/{message_id}/read", req -> {
            JsonObject m = (JsonObject) findMessage(req.param("message_id"))[1];
            m.addProperty("read", true);
            return Res.data(m.get("author"));
        });
        r.on("POST", "messages/{message_id}/reports", req -> {
            JsonObject m = (JsonObject) findMessage(req.param("message_id"))[1];
            m.add("report", req.bodyObj());
            return Res.data(obj("reported", true));
        });
        r.on("DELETE", "messages/{message_id}", req -> {
            Object[] found = findMessage(req.param("message_id"));
            JsonObject m = (JsonObject) found[1];
            if (!m.getAsJsonObject("author").get("id").getAsString().equals(String.valueOf(req.userId()))) {
                throw new BackendServer.ApiError(403, "forbidden", "Not your message");
            }
            store.chatMessages.get((Integer) found[0]).remove(m);
            return Res.noContent();
        });
        r.on("GET", "chats/{chat_id}/participants", req -> {
            JsonArray members = members(chatSeed(req));
            return Res.ok(obj("data", members, "meta", ContentJson.page(1, 50, members.size())));
        });
        r.on("POST", "chats/{chat_id}/participants", req -> {
            JsonObject c = chatSeed(req);
            Set<String> groups = ids(c);
            for (JsonElement g : req.bodyObj().getAsJsonArray("participants")) groups.add(g.getAsString());
            c.add("participants", Json.arr(groups));
            return Res.data(obj("added", true));
        });
        // the groups named leave the chat; answered without a body
        r.on("DELETE", "chats/{chat_id}/participants", req -> {
            JsonObject c = chatSeed(req);
            Set<String> groups = ids(c);
            for (JsonElement g : req.bodyObj().getAsJsonArray("participants")) groups.remove(g.getAsString());
            c.add("participants", Json.arr(groups));
            return Res.noContent();
        });
        r.on("GET", "chat-types", req -> Res.ok(obj("data", store.seedList("chatTypes"), "meta", ContentJson.page(1, 50, 1), "links", obj())));
        r.on("GET", "file-types", req -> Res.data(store.seedList("fileTypes")));
        r.on("POST", "folders/{group_id}/files", this::addFiles);
        // the file bucket, path-style (the app's -Dcyvafen.s3.endpoint): an object PUT keeps its bytes
        r.on("PUT", BUCKET + "/{folder}/{name}", req -> {
            synchronized (store) {
                store.objects.put(BUCKET + "/" + req.param("folder") + "/" + req.param("name"), req.object);
            }
            return new Res(200, null);
        });
    }

    /**
     * The week's plan of a group's skill programme: Monday to Friday of the current week, the seed
     * activities handed out over the days in order (a day holds every fifth one). The group and
     * programme asked for are echoed in the configuration.
     */
    private Res weeklyPlan(Req req) {
        baby(req);
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        JsonArray seedActivities = store.seedList("activities");
        JsonArray days = new JsonArray();
        for (int d = 0; d < 5; d++) {
            JsonArray planned = new JsonArray();
            for (int i = d; i < seedActivities.size(); i += 5) {
                JsonObject a = seedActivities.get(i).getAsJsonObject();
                String thumb = a.has("thumbnail") ? a.get("thumbnail").getAsString() : "";
                JsonObject activity = obj("id", a.get("id"), "name", a.get("name"), "purpose", a.get("purpose"),
                        "description", a.get("description"), "areaId", a.get("areaId"), "age", a.get("age"),
                        "ageGroup", a.get("ageGroup"), "type", "activity", "activityType", "activity",
                        "activityScaffolds", new JsonArray(), "activityThemes", new JsonArray(), "comments", new JsonArray(),
                        "materials", new JsonArray(), "milestones", new JsonArray(), "relatedSkills", new JsonArray(),
                        "videoMedia", obj(), "videoThumbnails", obj("size1", thumb, "size2", thumb, "size3", thumb,
                                "size4", thumb, "size5", thumb, "size6", thumb));
                planned.add(obj("id", a.get("id").getAsInt() * 10 + d, "complete", false, "mandatory", true,
                        "activity", activity, "customActivity", null));
            }
            days.add(obj("day", monday.plusDays(d) + "T00:00:00.000", "dayNumber", d + 1, "skillProgrammeActivities", planned));
        }
        String group = req.q("group_id");
        String programme = req.q("skill_programme_id");
        String now = Instant.now().toString();
        return Res.data(obj("id", programme == null ? 0 : Integer.parseInt(programme), "status", "active",
                "createdAt", now, "updatedAt", now,
                "firstActivityOn", monday + "T00:00:00.000", "lastActivityOn", monday.plusDays(4) + "T00:00:00.000",
                "groupSkillProgrammeConfiguration", obj("id", group == null ? 0 : Integer.parseInt(group),
                        "skillProgrammeConfigurationIndex", 0, "skillProgrammesToApply", 1),
                "days", days));
    }

    /**
     * ClassroomsBabyResponse (at the top level, and again under "data"): a classroom baby's center,
     * the chat access (the user is the chat person, the group's chat is the first seed chat) and the
     * calendar access, both with the user's token; the upload bucket for everyone.
     */
    private Res classroomsBaby(Req req) {
        JsonObject b = baby(req);
        JsonElement cb = b.get("classroomsBaby");
        JsonObject out = obj("classroomsBaby", null, "isClassroomsBaby", !cb.isJsonNull(), "chatData", null, "calendarApi", null,
                "bucket", obj("region", "us-east-1", "name", BUCKET, "path", "/chat", "homeworkSubmissions", "/evidences"));
        if (!cb.isJsonNull()) {
            JsonObject c = cb.getAsJsonObject();
            String group = c.get("groupId").getAsString();
            out.add("classroomsBaby", obj("id", b.get("id"), "babyId", b.get("id"), "classroomsBabyId", b.get("id"),
                    "organizationName", c.get("organizationName"), "centerName", c.get("centerName"), "centerId", c.get("centerId"), "organizationId", c.get("organizationId"),
                    "status", "active", "token", req.token(), "centerAvatar", "", "groupName", c.get("groupName")));
            out.add("chatData", obj("id", String.valueOf(req.userId()), "chatId", store.seedList("chats").get(0).getAsJsonObject().get("id").getAsString(),
                    "token", req.token(), "groupId", group, "chatFolderId", group));
            out.add("calendarApi", obj("accessToken", req.token(), "tokenType", "Bearer", "calendarGroupId", group));
        }
        out.add("data", out.deepCopy());
        return Res.ok(out);
    }

    private JsonObject baby(Req req) {
        return store.babyFor(req.userId(), req.intParam("baby_id"));
    }

    /** Seed events for the baby's age with this user's saved flag; saved = true/false filters. */
    private JsonArray events(Req req, Boolean saved) {
        int userId = req.userId();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("events")) {
            JsonObject ev = eventJson(e.getAsJsonObject(), userId);
            if (saved != null && ev.get("isAlreadySaved").getAsBoolean() != saved) continue;
            out.add(ev);
        }
        return out;
    }

    private JsonObject eventJson(JsonObject seed, int userId) {
        boolean faved = store.favs.contains(userId + ":event:" + seed.get("id").getAsInt());
        JsonObject ev = obj("activities", new JsonArray(), "allDay", false, "color", "#7E57C2", "createdAt", seed.get("startedAt"),
                "createdBy", obj("id", 1, "name", "Team"), "dapLifesChecked", false, "deepLink", "", "description", "",
                "experts", null, "image", "", "interests", new JsonArray(), "location", "Online", "locked", false,
                "metadata", obj(), "multipleDays", false, "rrule", null, "sendEmailFlag", false,
                "isAlreadySaved", faved, "faved", faved, "purchased", false, "locale", "en", "url", "",
                "conferenceUrl", "", "relatedEvents", new JsonArray(), "startDate", seed.get("startedAt"), "endDate", seed.get("finishedAt"));
        Json.merge(ev, seed);
        ev.addProperty("id", seed.get("id").getAsString());
        return ev;
    }

    private JsonObject event(Req req, int id) {
        JsonObject seed = store.seedById("events", id);
        if (seed == null) throw new BackendServer.ApiError(404, "not_found", "Event not found");
        JsonObject ev = eventJson(seed, req.userId());
        ev.addProperty("id", id);
        return ev;
    }

    private Res saved(Req req, boolean upcoming) {
        String now = Instant.now().toString();
        JsonArray out = new JsonArray();
        for (JsonElement e : events(req, true)) {
            boolean future = e.getAsJsonObject().get("finishedAt").getAsString().compareTo(now) >= 0;
            if (future == upcoming) out.add(e);
        }
        return Res.data(obj("events", out, "meta", ContentJson.page(1, 20, out.size())));
    }

    private Res fav(Req req, boolean on) {
        JsonObject ev = event(req, req.intParam("event_id"));
        String key = req.userId() + ":event:" + req.intParam("event_id");
        if (on) store.favs.add(key); else store.favs.remove(key);
        return Res.data(obj("id", req.intParam("event_id"), "title", ev.get("title"), "conferenceUrl", ev.get("conferenceUrl"),
                "startedAt", ev.get("startedAt"), "finishedAt", ev.get("finishedAt"), "relatedEvents", new JsonArray()));
    }

    private Res feeds(Req req) {
        JsonObject b = baby(req);
        if (b.get("classroomsBaby").isJsonNull()) return Res.ok(obj("data", new JsonArray(), "meta", ContentJson.page(1, 20, 0)));
        return Res.ok(obj("data", store.seedList("classroomFeeds"), "meta", ContentJson.page(1, 20, store.seedList("classroomFeeds").size())));
    }

    private Res me(Req req) {
        JsonObject u = req.user();
        return Res.data(obj("id", u.get("id").getAsString(), "uuid", "user-" + u.get("id").getAsInt(), "firstName", u.get("name"),
                "email", u.get("email"), "lastName", u.get("lastname"), "avatarUrl", "", "gender", u.get("gender"),
                "appId", "app", "isOwner", false, "groups", store.seedList("classroomGroups"), "tags", new JsonArray(),
                "createdAt", u.get("signup_date"), "updatedAt", u.get("signup_date")));
    }

    /** Seed classroom events, by month/year or day when asked. */
    private JsonArray classroomEvents(Req req) {
        req.user();
        int month = req.qInt("month", -1);
        int year = req.qInt("year", -1);
        int day = req.qInt("day", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("classroomEvents")) {
            JsonObject ev = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(ev.get("startDate").getAsString().substring(0, 10));
            if (month > 0 && d.getMonthValue() != month) continue;
            if (year > 0 && d.getYear() != year) continue;
            if (day > 0 && d.getDayOfMonth() != day) continue;
            out.add(Json.with(ev, "startedAt", ev.get("startDate"), "finishedAt", ev.get("endDate"), "allDay", false,
                    "multipleDays", false, "isAlreadySaved", false, "color", "#000000", "passcode", ""));
        }
        return out;
    }

    private JsonObject chatSeed(Req req) {
        JsonObject c = store.seedById("chats", req.intParam("chat_id"));
        if (c == null) throw new BackendServer.ApiError(404, "not_found", "Chat not found");
        return c;
    }

    private JsonObject chat(Req req, JsonObject seed) {
        req.user();
        List<JsonObject> msgs = store.chatMessages.getOrDefault(seed.get("id").getAsInt(), List.of());
        long unread = msgs.stream().filter(m -> !m.has("read")).count();
        JsonObject c = obj("id", seed.get("id").getAsString(), "channel", "chat-" + seed.get("id").getAsInt(), "description", "",
                "totalMessages", msgs.size(), "totalSynchronizedGroups", 0, "totalPendingMessagesToRead", unread,
                "theme", null, "createdBy", null, "isGroup", true, "recursiveParticipants", false,
                "lastMessage", msgs.isEmpty() ? null : msgs.get(msgs.size() - 1), "createdAt", seed.get("createdAt"),
                "updatedAt", seed.get("createdAt"), "deletedAt", null, "unreadMessages", unread);
        c.add("name", seed.get("name"));
        return c;
    }

    private Res chats(Req req, java.util.function.Predicate<JsonObject> shown) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("chats")) if (shown.test(e.getAsJsonObject())) out.add(chat(req, e.getAsJsonObject()));
        return Res.ok(obj("data", out, "meta", ContentJson.page(1, 20, out.size()), "links", obj("next", null)));
    }

    /** The groups taking part in a chat (ids as text). */
    private static Set<String> ids(JsonObject chat) {
        Set<String> out = new LinkedHashSet<>();
        if (chat.has("participants")) for (JsonElement g : chat.getAsJsonArray("participants")) out.add(g.getAsString());
        return out;
    }

    /** The classroom babies of a user's families. */
    private List<JsonObject> classroomBabiesOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.familiesOf(userId)) {
            for (JsonObject b : store.babiesOf(f.get("id").getAsInt())) {
                if (b.has("classroomsBaby") && !b.get("classroomsBaby").isJsonNull()) out.add(b.getAsJsonObject("classroomsBaby"));
            }
        }
        return out;
    }

    private Set<String> groupsOf(int userId) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject cb : classroomBabiesOf(userId)) out.add(cb.get("groupId").getAsString());
        return out;
    }

    /** GroupMember: each user taking part through a group, as a parent, with those groups. */
    private JsonArray members(JsonObject chat) {
        Set<String> groups = ids(chat);
        JsonArray out = new JsonArray();
        for (JsonObject u : new ArrayList<>(store.users.values())) {
            JsonArray synced = new JsonArray();
            for (JsonObject cb : classroomBabiesOf(u.get("id").getAsInt())) {
                if (groups.contains(cb.get("groupId").getAsString())) synced.add(obj("id", cb.get("groupId").getAsString(), "name", cb.get("groupName")));
            }
            if (synced.isEmpty()) continue;
            out.add(obj("id", u.get("id").getAsString(), "firstName", u.get("name"), "lastNamePaternal", u.get("lastname"),
                    "nickName", null, "email", u.get("email"), "avatar", null,
                    "role", obj("id", "5", "name", "parent", "createdAt", null, "updatedAt", null, "deletedAt", null),
                    "createdAt", u.get("signup_date"), "updatedAt", u.get("signup_date"), "deletedAt", null, "synchronizedGroups", synced));
        }
        return out;
    }

    private Res messages(Req req) {
        int chatId = chatSeed(req).get("id").getAsInt();
        List<JsonObject> msgs = new ArrayList<>(store.chatMessages.getOrDefault(chatId, List.of()));
        java.util.Collections.reverse(msgs);
        return ContentJson.paged(Json.arr(msgs), req);
    }

    private Res postMessage(Req req, int chatId, JsonObject replyOf) {
        JsonObject u = req.user();
        JsonObject b = req.bodyObj();
        String text = str(b, "text");
        if ((text == null || text.isBlank()) && (!b.has("attachments") || b.getAsJsonArray("attachments").isEmpty())) {
            throw new BackendServer.ApiError(422, "invalid_params", "Message is empty");
        }
        String now = chatTime();
        JsonObject m = obj("id", String.valueOf(store.nextId()), "type", str(b, "type") == null ? "text" : str(b, "type"),
                "author", obj("id", u.get("id").getAsString(), "firstName", u.get("name"), "lastNamePaternal", u.get("lastname"),
                        "nickname", null, "email", u.get("email"), "avatar", null, "role", null, "createdAt", now, "updatedAt", now, "deletedAt", null),
                "content", obj("text", text, "title", null), "replyOf", replyOf, "attachments", b.has("attachments") ? b.get("attachments") : new JsonArray(),
                "createdAt", now, "updatedAt", now, "deletedAt", null, "deletedByModerator", false,
                "metadata", b.has("metadata") ? b.get("metadata") : new JsonArray());
        synchronized (store) {
            store.chatMessages.computeIfAbsent(chatId, k -> new ArrayList<>()).add(m);
        }
        return new Res(201, obj("data", m));
    }

    /** EvidenceBody: the uploaded files' paths, each of a seed file type; answered as the Attachments made and kept by group. */
    private Res addFiles(Req req) {
        req.user();
        JsonArray paths = req.bodyObj().getAsJsonArray("files");
        if (paths == null || paths.isEmpty()) throw new BackendServer.ApiError(422, "invalid_params", "files are required");
        List<JsonObject> out = new ArrayList<>();
        String now = chatTime();
        for (JsonElement p : paths) {
            String path = p.getAsString();
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject type = null;
            for (JsonElement t : store.seedList("fileTypes")) {
                if (name.toLowerCase(java.util.Locale.ROOT).endsWith("." + str(t.getAsJsonObject(), "extension"))) type = t.getAsJsonObject();
            }
            if (type == null) throw new BackendServer.ApiError(422, "invalid_file_type", "File type not supported");
            out.add(obj("id", String.valueOf(store.nextId()), "path", path, "name", name, "fileType", type,
                    "createdAt", now, "updatedAt", now, "deletedAt", null));
        }
        synchronized (store) {
            store.groupFiles.computeIfAbsent(req.param("group_id"), k -> new ArrayList<>()).addAll(out);
        }
        return Res.data(Json.arr(out));
    }

    /** Chat times as the app parses them: yyyy-MM-dd'T'HH:mm:ss.SSS (UTC, three digits of the second). */
    static String chatTime() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    private Object[] findMessage(String id) {
        synchronized (store) {
            for (var e : store.chatMessages.entrySet()) {
                for (JsonObject m : e.getValue()) if (m.get("id").getAsString().equals(id)) return new Object[]{e.getKey(), m};
            }
        }
        throw new BackendServer.ApiError(404, "not_found", "Message not found");
    }

    static JsonObject affiliate(JsonObject u) {
        boolean made = u.has("affiliateLink");
        JsonObject o = new JsonObject();
        o.add("affiliateLink", made ? u.get("affiliateLink") : null);
        if (made) o.addProperty("autologinLink", AFFILIATES + "autologin/" + u.get("id").getAsInt());
        o.addProperty("isAffiliate", made);
        o.addProperty("isLwUser", made);
        return o;
    }
}
