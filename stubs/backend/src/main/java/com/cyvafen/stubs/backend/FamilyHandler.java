// Stand-in for the app's own backend: families, their memberships and invites.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

final class FamilyHandler {
    static final int ROLE_ADMIN = 1;
    private final Store store;

    FamilyHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("GET", "families", req -> Res.data(familiesData(req.user())));
        r.on("GET", "users/families", req -> Res.data(familiesData(req.user())));
        r.on("POST", "families", this::create);
        r.on("GET", "families/pending_requests", this::pending);
        r.on("GET", "families/{family_id}", req -> Res.data(obj("family", family(req.userId(), familyFor(req, "family_id")))));
        r.on("PUT", "families/{familyId}", this::update);
        r.on("DELETE", "families/{familyId}", this::delete);
        r.on("POST", "families/{familyId}/default", this::makeDefault);
        r.on("GET", "families/{family_id}/memberships", this::listMembers);
        r.on("POST", "families/{family_id}/memberships", this::invite);
        r.on("PUT", "families/{family_id}/memberships/status", this::answerInvite);
        r.on("GET", "families/{family_id}/memberships/{membership_id}", this::memberStats);
        r.on("PUT", "families/{family_id}/memberships/{membership_id}", this::updateMember);
        r.on("DELETE", "families/{family_id}/memberships/{membership_id}", this::removeMember);
        r.on("GET", "users/family_babies_and_pregnancies", this::babiesAndPregnancies);
    }

    static JsonObject newFamily(Store store, JsonObject owner, String name, int relationship) {
        synchronized (store) {
            int userId = owner.get("id").getAsInt();
            boolean first = store.familiesOf(userId).isEmpty();
            JsonObject f = obj("id", store.nextId(), "name", name, "photo", "", "ownerId", userId,
                    "code", Integer.toHexString(store.nextId() * 7919));
            store.families.put(f.get("id").getAsInt(), f);
            JsonObject m = obj("id", store.nextId(), "familyId", f.get("id"), "userId", userId, "email", owner.get("email"),
                    "status", "accepted", "relationship", relationship, "role", ROLE_ADMIN, "defaultAccount", first);
            store.memberships.put(m.get("id").getAsInt(), m);
            return f;
        }
    }

    /** The family inside User (model.user.response.Family): premium only once a payment with a verified receipt was made. */
    static JsonObject userFamily(Store store, JsonObject f) {
        return obj("id", f.get("id"), "name", f.get("name"), "paymentProcessor", "none", "isPremium", store.paidFamilies.containsKey(f.get("id").getAsInt()),
                "expiresOn", null, "membershipPlan", "free");
    }

    private JsonObject familyFor(Req req, String param) {
        JsonObject f = store.families.get(req.intParam(param));
        if (f == null || store.membershipOf(req.userId(), f.get("id").getAsInt()) == null) {
            throw new BackendServer.ApiError(404, "not_found", "Family not found");
        }
        return f;
    }

    private JsonObject familyAsAdmin(Req req, String param) {
        JsonObject f = familyFor(req, param);
        JsonObject m = store.membershipOf(req.userId(), f.get("id").getAsInt());
        if (m.get("role").getAsInt() != ROLE_ADMIN) throw new BackendServer.ApiError(403, "forbidden", "Only an admin may do this");
        return f;
    }

    /** One family as the app's Family models read it (families.Family and myFamily.Family keys). */
    JsonObject family(int userId, JsonObject f) {
        int fid = f.get("id").getAsInt();
        JsonObject m = store.membershipOf(userId, fid);
        long members = store.memberships.values().stream()
                .filter(x -> x.get("familyId").getAsInt() == fid && "accepted".equals(x.get("status").getAsString())).count();
        JsonArray babies = new JsonArray();
        store.babiesOf(fid).forEach(b -> babies.add(BabyHandler.babyJson(b)));
        JsonArray pregnancies = new JsonArray();
        store.pregnanciesOf(fid).forEach(p -> pregnancies.add(BabyHandler.pregnancyJson(p)));
        String code = f.get("code").getAsString();
        return Json.with(userFamily(store, f), "photo", f.get("photo"), "planStatus", "inactive", "sku", null,
                "isCanceled", false, "selfOwner", f.get("ownerId").getAsInt() == userId,
                "membership", m == null ? null : obj("id", m.get("id"), "status", m.get("status"),
                        "relationship", m.get("relationship"), "role", m.get("role"), "guest", false,
                        "defaultAccount", m.get("defaultAccount")),
                "babies", babies, "pregnancies", pregnancies, "classroomsMembership", !f.has("classrooms") ? null : obj("subscriptionType", "Basic",
                        "organizationName", f.getAsJsonObject("classrooms").get("organizationName")),
                "members", members, "planType", planType(store.paidFamilies.get(fid)), "adminCode", "A-" + code,
                "primaryCaregiverCode", "P-" + code, "caregiverCode", "C-" + code);
    }

    /** The families sheet's plan: "play" for a play sku, "learn" (shown as Premium) for any other paid sku, else "free". */
    private static String planType(String sku) {
        return sku == null ? "free" : sku.contains("play") ? "play" : "learn";
    }

    private JsonObject familiesData(JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonArray list = new JsonArray();
        store.familiesOf(userId).forEach(f -> list.add(family(userId, f)));
        JsonObject def = store.defaultFamily(userId);
        JsonObject lastViewed = null;
        if (def != null) {
            JsonObject dc = user.has("defaultChild") ? user.getAsJsonObject("defaultChild") : null;
            List<JsonObject> babies = store.babiesOf(def.get("id").getAsInt());
            lastViewed = obj("familyId", def.get("id"),
                    "entityType", dc != null ? dc.get("entityType") : "Baby",
                    "entityId", dc != null ? dc.get("entityId") : babies.isEmpty() ? 0 : babies.get(0).get("id"));
        }
        return obj("families", list, "lastViewed", lastViewed);
    }

    private Res create(Req req) {
        JsonObject user = req.user();
        JsonObject b = req.bodyObj();
        String name = str(b, "name");
        if (name == null || name.isBlank()) throw new BackendServer.ApiError(422, "invalid_params", "Name is required");
        JsonObject f = newFamily(store, user, name, Json.integer(b, 1, "relationship"));
        if (b.has("avatar")) f.addProperty("photo", str(b, "avatar"));
        return Res.data(obj("message", "Family created", "account", obj("id", f.get("id"), "name", name,
                "avatar", f.get("photo"), "token", req.token(), "isPremium", false, "premiumDay", false)));
    }

    private Res update(Req req) {
        JsonObject f = familyAsAdmin(req, "familyId");
        JsonObject b = req.bodyObj();
        if (str(b, "name") != null) f.addProperty("name", str(b, "name"));
        if (b.has("avatar")) f.addProperty("photo", str(b, "avatar"));
        return Res.data(obj("message", "Family updated", "account", obj("id", f.get("id"), "name", f.get("name"), "avatar", f.get("photo"))));
    }

    private Res delete(Req req) {
        JsonObject f = familyAsAdmin(req, "familyId");
        int fid = f.get("id").getAsInt();
        synchronized (store) {
            if (store.familiesOf(req.userId()).size() < 2) throw new BackendServer.ApiError(422, "last_family", "Your only family can't be deleted");
            store.families.remove(fid);
            store.memberships.values().removeIf(m -> m.get("familyId").getAsInt() == fid);
            store.babies.values().removeIf(b -> b.get("familyId").getAsInt() == fid);
            store.pregnancies.values().removeIf(p -> p.get("familyId").getAsInt() == fid);
        }
        return Res.data(obj("message", "Family deleted", "account", obj("id", fid, "name", f.get("name"), "avatar", f.get("photo"),
                "token", req.token(), "isPremium", false, "premiumDay", false)));
    }

    private Res makeDefault(Req req) {
        JsonObject f = familyFor(req, "familyId");
        int userId = req.userId();
        JsonObject mine = null;
        synchronized (store) {
            for (JsonObject m : store.memberships.values()) {
                if (m.get("userId").getAsInt() != userId) continue;
                boolean is = m.get("familyId").getAsInt() == f.get("id").getAsInt();
                m.addProperty("defaultAccount", is);
                if (is) mine = m;
            }
        }
        return Res.data(obj("message", "Default family set", "membership", obj("id", mine.get("id"))));
    }

    /** A membership as model.membership.Membership reads it. */
    private JsonObject membership(JsonObject m) {
        JsonObject f = store.families.get(m.get("familyId").getAsInt());
        JsonObject user = m.has("userId") && m.get("userId").getAsInt() > 0 ? store.users.get(m.get("userId").getAsInt()) : null;
        JsonObject owner = f == null ? null : store.users.get(f.get("ownerId").getAsInt());
        JsonArray babies = new JsonArray();
        if (f != null) {
            store.babiesOf(f.get("id").getAsInt()).forEach(b -> babies.add(obj("id", b.get("id"), "name", b.get("name"),
                    "lastname", b.get("lastname"), "birthday", b.get("birthday"), "gender", b.get("gender"),
                    "age", BabyHandler.ageInMonths(b))));
        }
        return obj("id", m.get("id"), "familyId", m.get("familyId"), "familyName", f == null ? null : f.get("name"),
                "status", m.get("status"), "relationship", m.get("relationship"), "role", m.get("role"),
                "defaultAccount", m.get("defaultAccount"),
                // an invite by e-mail has no user yet: the family's list and the member's sheet read its e-mail there
                "user", user == null ? obj("id", 0, "name", str(m, "name"), "lastname", str(m, "lastname"), "email", m.get("email"),
                        "avatar", obj("size1", "missing", "size2", "missing", "size3", "missing"), "self", false) : publicUser(user),
                "familyOwner", owner == null ? null : publicUser(owner),
                "newUserData", user == null ? obj("name", m.get("name"), "lastname", m.get("lastname"), "email", m.get("email")) : null,
                "babies", babies, "twins", false);
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("pendingMessages");
        c.remove("customAttributes");
        return c;
    }

    private Res listMembers(Req req) {
        JsonObject f = familyFor(req, "family_id");
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            store.memberships.values().stream().filter(m -> m.get("familyId").getAsInt() == f.get("id").getAsInt())
                    .forEach(m -> list.add(membership(m)));
        }
        return Res.data(obj("fb_initiate_checkout", false, "memberships", list));
    }

    private Res invite(Req req) {
        JsonObject f = familyAsAdmin(req, "family_id");
        JsonObject b = req.bodyObj();
        JsonObject invited = b.has("user") && b.get("user").isJsonObject() ? b.getAsJsonObject("user") : new JsonObject();
        String email = str(b, "email");
        if (email == null) email = str(invited, "email");
        if (email == null || !email.contains("@")) throw new BackendServer.ApiError(422, "invalid_email", "Invalid email");
        synchronized (store) {
            for (JsonObject m : store.memberships.values()) {
                if (m.get("familyId").getAsInt() == f.get("id").getAsInt() && email.equalsIgnoreCase(str(m, "email"))) {
                    throw new BackendServer.ApiError(422, "already_member", "Already invited");
                }
            }
            JsonObject existing = store.userByEmail(email);
            JsonObject m = obj("id", store.nextId(), "familyId", f.get("id"), "userId", existing == null ? 0 : existing.get("id"),
                    "email", email, "name", str(invited, "name"), "lastname", str(invited, "lastName", "lastname"),
                    "status", "pending", "relationship", Json.integer(b, 1, "relationship"), "role", Json.integer(b, 2, "role"),
                    "defaultAccount", false);
            store.memberships.put(m.get("id").getAsInt(), m);
            return Res.data(obj("memberships", "created", "membership", membership(m)));
        }
    }

    /** Invites to the signed-in user (by user id, or by email for invites sent before sign-up). */
    private Res pending(Req req) {
        JsonObject user = req.user();
        int userId = user.get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject m : store.memberships.values()) {
                if (!"pending".equals(m.get("status").getAsString())) continue;
                if (m.get("userId").getAsInt() == 0 && user.get("email").getAsString().equalsIgnoreCase(str(m, "email"))) {
                    m.addProperty("userId", userId);
                }
                if (m.get("userId").getAsInt() == userId) list.add(membership(m));
            }
        }
        return Res.data(obj("fb_initiate_checkout", false, "memberships", list));
    }

    private Res answerInvite(Req req) {
        int userId = req.userId();
        int familyId = req.intParam("family_id");
        String status = str(req.bodyObj(), "status");
        if (!"accepted".equals(status) && !"denied".equals(status)) throw new BackendServer.ApiError(422, "invalid_status", "Unknown status");
        synchronized (store) {
            JsonObject m = store.membershipOf(userId, familyId);
            if (m == null || !"pending".equals(m.get("status").getAsString())) throw new BackendServer.ApiError(404, "not_found", "No pending invite");
            if ("denied".equals(status)) store.memberships.remove(m.get("id").getAsInt());
            else m.addProperty("status", "accepted");
        }
        return Res.message("Invite " + status, "invite_" + status);
    }

    private JsonObject memberIn(JsonObject f, Req req) {
        JsonObject m = store.memberships.get(req.intParam("membership_id"));
        if (m == null || m.get("familyId").getAsInt() != f.get("id").getAsInt()) throw new BackendServer.ApiError(404, "not_found", "Member not found");
        return m;
    }

    private Res memberStats(Req req) {
        JsonObject f = familyFor(req, "family_id");
        JsonObject m = membership(memberIn(f, req));
        JsonArray stats = new JsonArray();
        int memberUser = memberIn(f, req).get("userId").getAsInt();
        for (JsonObject b : store.babiesOf(f.get("id").getAsInt())) {
            int bid = b.get("id").getAsInt();
            long activities = store.done.stream().filter(k -> k.startsWith(bid + ":activity:")).count();
            stats.add(obj("id", bid, "name", b.get("name"), "gender", b.get("gender"), "activitiesCompleted", activities,
                    "userId", memberUser));
        }
        m.add("babies", stats);
        return Res.data(obj("membership", m));
    }

    private Res updateMember(Req req) {
        JsonObject f = familyAsAdmin(req, "family_id");
        JsonObject m = memberIn(f, req);
        int role = Json.integer(req.bodyObj(), -1, "role");
        if (role < 0) throw new BackendServer.ApiError(422, "invalid_role", "Role is required");
        m.addProperty("role", role);
        int relationship = Json.integer(req.bodyObj(), -1, "relationship");
        if (relationship >= 0) m.addProperty("relationship", relationship);
        return Res.message("Member updated", "member_updated");
    }

    /** An admin removes anyone; a member may remove (leave) only themself. */
    private Res removeMember(Req req) {
        JsonObject f = familyFor(req, "family_id");
        JsonObject m = memberIn(f, req);
        JsonObject mine = store.membershipOf(req.userId(), f.get("id").getAsInt());
        if (mine.get("role").getAsInt() != ROLE_ADMIN && mine.get("id").getAsInt() != m.get("id").getAsInt()) {
            throw new BackendServer.ApiError(403, "forbidden", "Only an admin may remove members");
        }
        store.memberships.remove(m.get("id").getAsInt());
        return Res.noContent();
    }

    private Res babiesAndPregnancies(Req req) {
        int userId = req.userId();
        String account = req.q("account_id");
        JsonObject f = account == null ? store.defaultFamily(userId) : store.families.get(Integer.parseInt(account));
        if (f == null || store.membershipOf(userId, f.get("id").getAsInt()) == null) throw new BackendServer.ApiError(404, "not_found", "Family not found");
        JsonArray babies = new JsonArray();
        store.babiesOf(f.get("id").getAsInt()).forEach(b -> babies.add(BabyHandler.babyJson(b)));
        JsonArray pregnancies = new JsonArray();
        store.pregnanciesOf(f.get("id").getAsInt()).forEach(p -> pregnancies.add(BabyHandler.pregnancyJson(p)));
        return Res.data(obj("babies", babies, "pregnancies", pregnancies));
    }
}
