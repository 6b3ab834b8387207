// Stand-in for the app's server: learning data kept per user (/v1/user/sync_data, /v1/user/fetch_data,
// /v1/user/reset_progress) and coin purchases in the mall (/v1/mall/purchase).
//
// Synced data is a set of sections per user, each a JSON object with a "ts" (seconds), under whatever
// key the app sends, e.g. "<lang>_reading/progress" (Q3ViewModel); the server reads two kinds of key
// itself: the properties section is "properties" or ends in "/properties" (else "universal/properties"
// is made), and reset_progress empties the keys holding one of the course ids it names (cid, comma-separated)
// and ending in "progress" (so "<courseId>/<type>" and "universal/<type>" suit the main uploader). Field "data" of sync_data is a
// JSON object {key: section}; for each section:
//   - ts >= the stored ts (or nothing stored): the section is stored (isPartial 1 merges its arrays by
//     id and its objects by key into the stored one) and the answer is {"ts": ts}, nothing to merge;
//   - ts < the stored ts: the server copy is newer; it is kept and answered whole.
// fetch_data takes {key: {"ts": t}} (or {key: t}, or [keys]) and answers, per key, the stored section
// when it is newer than t, else {"ts": stored ts or 0}.
// Coins are the sum of "amount" over coinBills of the properties section ({ts, coinBills, items}, as
// PayloadBuilder.buildItemsPayload writes it). A purchase adds a "purchase" bill (negative amount) and
// the item, and answers app.course.model.PurchaseResult with the whole property lists; auth is null.
// Premium trials are not sold for coins here (no licence is ever issued).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

final class LearnData {
    static final String PROPERTIES_KEY = "universal/properties";

    private final ServerStandIn server;
    private final Map<String, Map<String, JsonObject>> sectionsByUid = new HashMap<>();

    LearnData(ServerStandIn server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/v1/user/sync_data", this::sync);
        routes.put("/v1/user/fetch_data", this::fetch);
        routes.put("/v1/user/reset_progress", this::resetProgress);
        routes.put("/v1/mall/purchase", this::purchase);
    }

    private Reply sync(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        JsonElement upload = parse(req.param("data"));
        if (upload == null || !upload.isJsonObject()) return Reply.fail(ServerStandIn.CODE_REFUSED);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Map<String, JsonObject> sections = sections(uid);
            for (Map.Entry<String, JsonElement> e : upload.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                JsonObject section = e.getValue().getAsJsonObject();
                long ts = ts(section);
                JsonObject stored = sections.get(e.getKey());
                if (stored == null || ts >= ts(stored)) {
                    JsonObject next = stored != null && isPartial(section) ? merge(stored, section) : section.deepCopy();
                    next.addProperty("ts", ts);
                    if (next.has("isPartial")) next.addProperty("isPartial", 0);
                    sections.put(e.getKey(), next);
                    answer.add(e.getKey(), tsOnly(ts));
                } else {
                    answer.add(e.getKey(), stored.deepCopy());
                }
            }
        }
        return Reply.ok(answer);
    }

    private Reply fetch(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        JsonElement asked = parse(req.param("data"));
        if (asked == null) return Reply.fail(ServerStandIn.CODE_REFUSED);
        Map<String, Long> since = new LinkedHashMap<>();
        if (asked.isJsonArray()) {
            asked.getAsJsonArray().forEach(k -> since.put(k.getAsString(), -1L));
        } else if (asked.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : asked.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                since.put(e.getKey(), v.isJsonObject() ? ts(v.getAsJsonObject()) : v.isJsonPrimitive() ? v.getAsLong() : -1L);
            }
        } else {
            return Reply.fail(ServerStandIn.CODE_REFUSED);
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Map<String, JsonObject> sections = sections(uid);
            since.forEach((key, ts) -> {
                JsonObject stored = sections.get(key);
                answer.add(key, stored == null ? tsOnly(0) : ts(stored) > ts ? stored.deepCopy() : tsOnly(ts(stored)));
            });
        }
        return Reply.ok(answer);
    }

    /** Empties the progress sections of each course cid names (keys holding its id and ending in "progress"). */
    private Reply resetProgress(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        String cid = req.param("cid");
        if (Accounts.blank(cid)) return Reply.fail(ServerStandIn.CODE_REFUSED);
        long now = server.nowSeconds();
        synchronized (this) {
            for (String course : cid.split(",")) {
                for (Map.Entry<String, JsonObject> e : sections(uid).entrySet()) {
                    if (e.getKey().contains(course) && e.getKey().endsWith("progress")) {
                        JsonObject empty = tsOnly(now);
                        empty.add("data", new JsonObject());
                        e.setValue(empty);
                    }
                }
            }
        }
        return Reply.done();
    }

    private Reply purchase(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        String type = req.param("itype");
        JsonObject price = type == null ? null : server.content.mallItems().get(type);
        if (price == null || type.startsWith("premium")) return Reply.fail(ServerStandIn.CODE_REFUSED);
        int cost = price.has("cost") ? price.get("cost").getAsInt() : 0;
        long now = server.nowSeconds();
        synchronized (this) {
            if (coins(uid) < cost) return Reply.fail(ServerStandIn.CODE_NOT_ENOUGH_COIN);
            JsonObject info = new JsonObject();
            info.addProperty("item", type);
            info.addProperty("id", UUID.randomUUID().toString());
            JsonObject item = new JsonObject();
            item.addProperty("id", UUID.randomUUID().toString());
            item.addProperty("type", type);
            item.addProperty("state", 0);
            item.addProperty("createdAt", now);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject properties = addProperties(uid, bill("purchase", -cost, now, info), items, now);
            JsonObject result = new JsonObject();
            result.add("properties", properties);
            return Reply.ok(result);
        }
    }

    /** Sum of the bill amounts in the user's properties section. */
    synchronized int coins(String uid) {
        int sum = 0;
        JsonObject properties = sections(uid).get(propertiesKey(uid));
        if (properties != null && properties.has("coinBills") && properties.get("coinBills").isJsonArray()) {
            for (JsonElement b : properties.getAsJsonArray("coinBills")) {
                if (b.isJsonObject() && b.getAsJsonObject().has("amount")) sum += b.getAsJsonObject().get("amount").getAsInt();
            }
        }
        return sum;
    }

    /**
     * Appends a bill (may be null) and items to the properties section, stamps it with ts and answers
     * app.course.model.UserProperty: {coinBills, items, ts}.
     */
    synchronized JsonObject addProperties(String uid, JsonObject bill, JsonArray items, long ts) {
        String key = propertiesKey(uid);
        JsonObject section = sections(uid).computeIfAbsent(key, k -> new JsonObject());
        if (!section.has("coinBills") || !section.get("coinBills").isJsonArray()) section.add("coinBills", new JsonArray());
        if (!section.has("items") || !section.get("items").isJsonArray()) section.add("items", new JsonArray());
        if (bill != null) section.getAsJsonArray("coinBills").add(bill);
        section.getAsJsonArray("items").addAll(items);
        section.addProperty("ts", Math.max(ts, ts(section)));
        JsonObject property = new JsonObject();
        property.add("coinBills", section.get("coinBills").deepCopy());
        property.add("items", section.get("items").deepCopy());
        property.addProperty("ts", section.get("ts").getAsLong());
        return property;
    }

    static JsonObject bill(String type, int amount, long createdAt, JsonObject info) {
        JsonObject bill = new JsonObject();
        bill.addProperty("type", type);
        bill.addProperty("amount", amount);
        bill.addProperty("createdAt", createdAt);
        bill.add("info", info);
        return bill;
    }

    synchronized void forget(String uid) {
        sectionsByUid.remove(uid);
    }

    private String propertiesKey(String uid) {
        for (String key : sections(uid).keySet()) {
            if (key.equals("properties") || key.endsWith("/properties")) return key;
        }
        return PROPERTIES_KEY;
    }

    private Map<String, JsonObject> sections(String uid) {
        return sectionsByUid.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static JsonObject merge(JsonObject stored, JsonObject part) {
        JsonObject result = stored.deepCopy();
        for (Map.Entry<String, JsonElement> e : part.entrySet()) {
            JsonElement old = result.get(e.getKey());
            JsonElement add = e.getValue();
            if (old != null && old.isJsonArray() && add.isJsonArray()) {
                Map<String, JsonElement> byId = new LinkedHashMap<>();
                old.getAsJsonArray().forEach(x -> byId.put(idOf(x), x));
                add.getAsJsonArray().forEach(x -> byId.put(idOf(x), x.deepCopy()));
                JsonArray merged = new JsonArray();
                byId.values().forEach(merged::add);
                result.add(e.getKey(), merged);
            } else if (old != null && old.isJsonObject() && add.isJsonObject()) {
                add.getAsJsonObject().entrySet().forEach(x -> old.getAsJsonObject().add(x.getKey(), x.getValue().deepCopy()));
            } else {
                result.add(e.getKey(), add.deepCopy());
            }
        }
        return result;
    }

    /** An array entry's identity: its first element, or its id/uid/uuid field, else the whole entry. */
    private static String idOf(JsonElement x) {
        if (x.isJsonArray() && x.getAsJsonArray().size() > 0) return x.getAsJsonArray().get(0).toString();
        if (x.isJsonObject()) {
            for (String k : new String[] {"id", "uid", "uuid"}) {
                if (x.getAsJsonObject().has(k)) return x.getAsJsonObject().get(k).toString();
            }
        }
        return x.toString();
    }

    private static boolean isPartial(JsonObject section) {
        JsonElement p = section.get("isPartial");
        return p != null && p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber() && p.getAsInt() == 1;
    }

    static long ts(JsonObject section) {
        JsonElement ts = section.get("ts");
        return ts != null && ts.isJsonPrimitive() && ts.getAsJsonPrimitive().isNumber() ? ts.getAsLong() : 0;
    }

    private static JsonObject tsOnly(long ts) {
        JsonObject o = new JsonObject();
        o.addProperty("ts", ts);
        return o;
    }

    static JsonElement parse(String text) {
        if (text == null) return null;
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
