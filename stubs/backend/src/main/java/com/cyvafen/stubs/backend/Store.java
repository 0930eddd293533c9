// Stand-in for the app's own backend: everything it was sent, kept in memory, plus the seed content.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    final JsonObject seed;

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwordHashes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Reset pin sent by auth/reset_password -> user id. */
    final Map<String, Integer> resetPins = new HashMap<>();
    final Map<Integer, JsonObject> families = new LinkedHashMap<>();
    /** Membership rows: id, familyId, userId, email, status, relationship, role, defaultAccount. */
    final Map<Integer, JsonObject> memberships = new LinkedHashMap<>();
    final Map<Integer, JsonObject> babies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> pregnancies = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> tracks = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> reminders = new LinkedHashMap<>();
    final Map<Integer, JsonObject> customFoods = new LinkedHashMap<>();
    /** "babyId:date" -> plan day items (instanceId, type, contentId). */
    final Map<String, JsonArray> planDays = new HashMap<>();
    /** "babyId:type:contentId" of content marked done. */
    final Set<String> done = new HashSet<>();
    /** babyId -> dates (yyyy-MM-dd) on which something was marked done. */
    final Map<Integer, Set<String>> doneDates = new HashMap<>();
    /** "userId:type:contentId" of saved content. */
    final Set<String> favs = new HashSet<>();
    /** "resource:id" -> comments. */
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** "babyId:milestoneId" -> answer. */
    final Map<String, String> milestoneAnswers = new HashMap<>();
    final Map<Integer, JsonObject> babyInterests = new HashMap<>();
    public final Map<Integer, JsonObject> npsSurveys = new LinkedHashMap<>();
    public final Map<Integer, List<JsonObject>> gptConversations = new LinkedHashMap<>();
    final Map<Integer, JsonObject> gptSavedMessages = new LinkedHashMap<>();
    /** "chatId" -> messages. */
    final Map<Integer, List<JsonObject>> chatMessages = new HashMap<>();
    /** Classroom group id -> the homework files sent to its folder. */
    public final Map<String, List<JsonObject>> groupFiles = new HashMap<>();
    /** "bucket/key" -> the bytes of an object put to the file bucket. */
    public final Map<String, byte[]> objects = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();

    /** Days from the seed's "seedDay" to today (UTC): its dates are served moved by them, as near to now as written. */
    private final long seedShift;

    Store(JsonObject seed) {
        this.seed = seed;
        seedShift = ChronoUnit.DAYS.between(LocalDate.parse(seed.remove("seedDay").getAsString()), LocalDate.now(ZoneOffset.UTC));
        shift(seed);
    }

    /** A date as seed.json writes it ("2026-12-20"), as this store serves it. */
    public LocalDate served(String seedDate) {
        return LocalDate.parse(seedDate).plusDays(seedShift);
    }

    /** Moves each date of the seed ("2026-12-20", or a time that starts with one) by seedShift days. */
    private void shift(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::shift);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
            JsonElement v = field.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) {
                field.setValue(new JsonPrimitive(served(v.getAsString().substring(0, 10)) + v.getAsString().substring(10)));
            } else {
                shift(v);
            }
        }
    }

    /** A store loaded with seed.json from the classpath, or from stubs/backend/seed.json. */
    public static Store seeded() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in != null) return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            Path file = Path.of("stubs/backend/seed.json");
            return new Store(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    synchronized int nextId() {
        return ids.incrementAndGet();
    }

    /** The seed array of that name (empty if absent). */
    JsonArray seedList(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject seedObj(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The seed entry of list name with that id, or null. */
    JsonObject seedById(String name, int id) {
        for (JsonElement e : seedList(name)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- users and tokens

    synchronized JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.equalsIgnoreCase(u.get("email").getAsString())) return u;
        }
        return null;
    }

    synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized void setPassword(int userId, String password) {
        passwordHashes.put(userId, hash(userId, password));
    }

    synchronized boolean checkPassword(int userId, String password) {
        return password != null && hash(userId, password).equals(passwordHashes.get(userId));
    }

    synchronized String issueToken(int userId) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, userId);
        return token;
    }

    /** Store receipts (purchase tokens) that a test has declared paid; empty unless a test adds one. */
    final Set<String> verifiedReceipts = new HashSet<>();
    /** The sku of each family's payment that carried a verified receipt: its account plan is premium. */
    final Map<Integer, String> paidFamilies = new HashMap<>();

    /**
     * For tests: the store verifies this purchase token, so a payments call that carries it as its
     * receipt is accepted. Nothing in the app or the stand-in calls this.
     */
    public synchronized void verifyReceipt(String purchaseToken) {
        verifiedReceipts.add(purchaseToken);
    }

    /** For tests: the family has paid for this sku, as a payments call with a verified receipt leaves it. */
    public synchronized void markPaid(int familyId, String sku) {
        paidFamilies.put(familyId, sku);
    }

    synchronized boolean isVerified(String receipt) {
        return receipt != null && verifiedReceipts.contains(receipt);
    }

    synchronized void revokeTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /**
     * The pin that auth/reset_password "mailed" to this address (what the user would read in the
     * email and type into the app), or null.
     */
    public synchronized String pendingResetPin(String email) {
        JsonObject u = userByEmail(email);
        if (u == null) return null;
        for (Map.Entry<String, Integer> e : resetPins.entrySet()) {
            if (e.getValue() == u.get("id").getAsInt()) return e.getKey();
        }
        return null;
    }

    /** What the user with this email sent when rating this content ("activity", ...), or null. */
    public synchronized String rating(String email, String type, int id) {
        JsonObject u = userByEmail(email);
        return u == null || !u.has("rating:" + type + ":" + id) ? null : u.get("rating:" + type + ":" + id).toString();
    }

    /** The answer kept for this baby's milestone, as the app sent it, or null. */
    public synchronized String milestoneAnswer(int babyId, int milestoneId) {
        return milestoneAnswers.get(babyId + ":" + milestoneId);
    }

    /** The user as kept (name, locale, settings the app sent), or null. */
    public synchronized JsonObject user(int userId) {
        return users.get(userId);
    }

    /** The family's membership rows (invites too: email, status, relationship, role). */
    public synchronized List<JsonObject> membershipsIn(int familyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : memberships.values()) if (m.get("familyId").getAsInt() == familyId) out.add(m);
        return out;
    }

    /** The baby as kept, or null once deleted. */
    public synchronized JsonObject baby(int babyId) {
        return babies.get(babyId);
    }

    synchronized String newPin(int userId) {
        resetPins.values().removeIf(id -> id == userId);
        String pin = String.format("%04d", random.nextInt(10_000));
        resetPins.put(pin, userId);
        return pin;
    }

    private static String hash(int userId, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((userId + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- families

    /** Families the user belongs to (accepted memberships). */
    synchronized List<JsonObject> familiesOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : memberships.values()) {
            if (m.get("userId").getAsInt() == userId && "accepted".equals(m.get("status").getAsString())) {
                JsonObject f = families.get(m.get("familyId").getAsInt());
                if (f != null) out.add(f);
            }
        }
        return out;
    }

    synchronized JsonObject membershipOf(int userId, int familyId) {
        for (JsonObject m : memberships.values()) {
            if (m.get("userId").getAsInt() == userId && m.get("familyId").getAsInt() == familyId) return m;
        }
        return null;
    }

    /** The user's default family (first accepted one if none is marked default), or null. */
    public synchronized JsonObject defaultFamily(int userId) {
        JsonObject first = null;
        for (JsonObject m : memberships.values()) {
            if (m.get("userId").getAsInt() != userId || !"accepted".equals(m.get("status").getAsString())) continue;
            JsonObject f = families.get(m.get("familyId").getAsInt());
            if (f == null) continue;
            if (m.get("defaultAccount").getAsBoolean()) return f;
            if (first == null) first = f;
        }
        return first;
    }

    public synchronized List<JsonObject> babiesOf(int familyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : babies.values()) if (b.get("familyId").getAsInt() == familyId) out.add(b);
        return out;
    }

    synchronized List<JsonObject> pregnanciesOf(int familyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pregnancies.values()) if (p.get("familyId").getAsInt() == familyId) out.add(p);
        return out;
    }

    /** The baby, if the user is a member of its family; 404 otherwise. */
    synchronized JsonObject babyFor(int userId, int babyId) {
        JsonObject b = babies.get(babyId);
        if (b == null || membershipOf(userId, b.get("familyId").getAsInt()) == null) {
            throw new BackendServer.ApiError(404, "not_found", "Baby not found");
        }
        return b;
    }

    synchronized JsonObject pregnancyFor(int userId, int pregnancyId) {
        JsonObject p = pregnancies.get(pregnancyId);
        if (p == null || membershipOf(userId, p.get("familyId").getAsInt()) == null) {
            throw new BackendServer.ApiError(404, "not_found", "Pregnancy not found");
        }
        return p;
    }
}
