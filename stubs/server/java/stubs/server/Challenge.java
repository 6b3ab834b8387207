// Stand-in for the app's server: the streak bet challenge (/v1/challenge/bet_join, bet_extend,
// bet_claim). One bet per user, kept in memory, in the form of app.data.db.entity.StreakMission
// ({id, createdAt, startDate "yyyy-MM-dd", completedDates, extendedAt, claimedAt}; times in seconds).
//   bet_join   (tz "+0800"): costs JOIN_COST coins (888 when short), starts today in that time zone;
//              answers BetJoinObj {bet, coinBill, ts}.
//   bet_extend (data = the bet): adds a stage (extendedAt += now); answers BetExtendObj {bet, ts}.
//   bet_claim  (data = {bet, award}): once per bet; the award's coins become a "bet_challenge_award"
//              bill and its xp_amplifier / streak_guard / streak_guard_super counts become items;
//              answers BetClaimReturnObj {bet, award: {coinBill, items}, ts}.
// Bills and items also go into the user's synced properties (LearnData), so the coin balance stays right.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

/**
 * Keeps one streak bet per user in memory and runs it through join, then any number of extends,
 * then a single claim. Each route first resolves the signed-in user, so a missing or expired token
 * ends the request before any bet is touched. Coin changes go through LearnData: join adds a
 * negative bill and claim adds an award bill and items. join and claim lock LearnData before this
 * object, and extend takes only this object's lock, so both locks are always taken in the same
 * order.
 */
final class Challenge {
    static final int JOIN_COST = 5;

    private final ServerStandIn server;
    private final Map<String, JsonObject> betByUid = new HashMap<>();

    Challenge(ServerStandIn server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/v1/challenge/bet_join", this::join);
        routes.put("/v1/challenge/bet_extend", this::extend);
        routes.put("/v1/challenge/bet_claim", this::claim);
    }

    private Reply join(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        ZoneOffset zone;
        try {
            // A five-character offset such as "+0800" becomes "+08:00" for ZoneOffset.of; other
            // forms are passed as they are, and any the parser rejects are refused.
            String tz = req.param("tz") == null ? "+0800" : req.param("tz").trim();
            zone = ZoneOffset.of(tz.length() == 5 ? tz.substring(0, 3) + ":" + tz.substring(3) : tz);
        } catch (RuntimeException e) {
            return Reply.fail(ServerStandIn.CODE_REFUSED);
        }
        long now = server.nowSeconds();
        // The LearnData lock is held from the balance check to the bill, so two joins cannot both
        // pass the check on the same coins.
        synchronized (server.learnData) {
            if (server.learnData.coins(uid) < JOIN_COST) return Reply.fail(ServerStandIn.CODE_NOT_ENOUGH_COIN);
            JsonObject bet = new JsonObject();
            bet.addProperty("id", UUID.randomUUID().toString());
            bet.addProperty("createdAt", now);
            // The start date is the local date at the user's offset: an instant at 23:30 UTC with
            // tz "+0800" gives the next day's date.
            bet.addProperty("startDate", DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochSecond(now).atOffset(zone)));
            bet.add("completedDates", new JsonArray());
            bet.add("extendedAt", new JsonArray());
            JsonObject info = new JsonObject();
            info.addProperty("id", bet.get("id").getAsString());
            JsonObject bill = LearnData.bill("bet_challenge_cost", -JOIN_COST, now, info);
            server.learnData.addProperties(uid, bill, new JsonArray(), now);
            synchronized (this) {
                // put replaces any earlier bet, claimed or not, so a join starts a fresh bet and
                // the previous one can no longer be extended or claimed.
                betByUid.put(uid, bet);
            }
            JsonObject answer = new JsonObject();
            answer.add("bet", bet.deepCopy());
            answer.add("coinBill", bill.deepCopy());
            answer.addProperty("ts", now);
            return Reply.ok(answer);
        }
    }

    private Reply extend(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        long now = server.nowSeconds();
        synchronized (this) {
            JsonObject bet = openBet(uid, LearnData.parse(req.param("data")));
            if (bet == null) return Reply.fail(ServerStandIn.CODE_REFUSED);
            // Each extend appends the current time in seconds, so extendedAt records one entry per
            // stage.
            bet.getAsJsonArray("extendedAt").add(now);
            JsonObject answer = new JsonObject();
            answer.add("bet", bet.deepCopy());
            answer.addProperty("ts", now);
            return Reply.ok(answer);
        }
    }

    private Reply claim(Request req) {
        String uid = server.accounts.requireUser(req).uid;
        JsonElement data = LearnData.parse(req.param("data"));
        if (data == null || !data.isJsonObject()) return Reply.fail(ServerStandIn.CODE_REFUSED);
        // A missing or non-object award is treated as empty, which gives no bill and an empty
        // items array.
        JsonObject award = data.getAsJsonObject().has("award") && data.getAsJsonObject().get("award").isJsonObject()
                ? data.getAsJsonObject().getAsJsonObject("award") : new JsonObject();
        long now = server.nowSeconds();
        synchronized (server.learnData) {
            JsonObject bet;
            synchronized (this) {
                bet = openBet(uid, data.getAsJsonObject().get("bet"));
                if (bet == null) return Reply.fail(ServerStandIn.CODE_REFUSED);
                // claimedAt is set while this lock is held, so a second claim for the same bet
                // finds it in openBet and is refused.
                bet.addProperty("claimedAt", now);
            }
            String betId = bet.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("id", betId);
            int coins = count(award, "coin");
            // When the award has no positive coin count, no bill is made, and the answer then
            // carries no coinBill.
            JsonObject bill = coins > 0 ? LearnData.bill("bet_challenge_award", coins, now, info) : null;
            JsonArray items = new JsonArray();
            // For the award {"coin": 30, "streak_guard": 2, "xp_amplifier": "x"}, the result is a
            // 30-coin bill and a single streak_guard item with number 2; the string count is read
            // as 0 and skipped.
            for (String type : new String[] {"xp_amplifier", "streak_guard", "streak_guard_super"}) {
                int n = count(award, type);
                if (n <= 0) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", UUID.randomUUID().toString());
                item.addProperty("type", type);
                item.addProperty("state", 0);
                item.addProperty("createdAt", now);
                JsonObject itemInfo = new JsonObject();
                itemInfo.addProperty("number", n);
                item.add("info", itemInfo);
                items.add(item);
            }
            server.learnData.addProperties(uid, bill, items, now);
            JsonObject properties = new JsonObject();
            if (bill != null) properties.add("coinBill", bill);
            properties.add("items", items);
            JsonObject answer = new JsonObject();
            answer.add("bet", bet.deepCopy());
            answer.add("award", properties);
            answer.addProperty("ts", now);
            return Reply.ok(answer);
        }
    }

    /** The user's unclaimed bet with the id of sent, taking over its completedDates; null if none. */
    private JsonObject openBet(String uid, JsonElement sent) {
        // The result is null when the user has no bet, the sent value is not an object, the bet is
        // already claimed, or the ids do not match. Any completedDates array sent by the app
        // replaces the stored one as a deep copy.
        JsonObject bet = betByUid.get(uid);
        if (bet == null || sent == null || !sent.isJsonObject() || bet.has("claimedAt")) return null;
        JsonObject s = sent.getAsJsonObject();
        if (!s.has("id") || !bet.get("id").getAsString().equals(s.get("id").getAsString())) return null;
        if (s.has("completedDates") && s.get("completedDates").isJsonArray()) bet.add("completedDates", s.get("completedDates").deepCopy());
        return bet;
    }

    /**
     * Only a JSON number counts, and it is read with getAsInt; a missing key, a string or an
     * object gives 0.
     */
    private static int count(JsonObject award, String key) {
        JsonElement v = award.get(key);
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsInt() : 0;
    }

    /**
     * Called from Accounts.close, after the account itself has been removed.
     */
    synchronized void forget(String uid) {
        betByUid.remove(uid);
    }
}
