// Stand-in for the app's server: course content and other read-only data, served from the data files
// under stubs/server/data (read at each request, so files can be added while it runs). Layout (names
// in <> are request parameters; only [A-Za-z0-9_.-] is accepted in them):
//   course/<cid>/configuration.json   GET /v1/course/configuration: the course structure object
//                                     {topicGroups, kps {ws, gs}, posInfo, wordFormInfo, abbrFormInfo,
//                                     irregFormInfo, sTagInfo?}; for a kana course (<lang>_<lang>_kana,
//                                     CourseDataLoader) {topics, kps {lid: [kana]}, mnemonics?, homophones?}
//   course/<cid>/package/<lid>.json   GET /v1/lesson/package: the lesson package as plain text, sent
//                                     as one string after encode() below; /v1/lesson/shortcut joins the
//                                     question arrays of the lids asked for into one plain JSON text
//   course/<cid>/kps.json             GET /v1/course/kps: {ws, gs, cs, ss}, each {id: {info, ts}};
//                                     answers the ids asked for (wids, gids, cids, sids)
//   course/<cid>/kp_map.json          GET /v1/course/kp_map ({"ss": {}} when absent)
//   reading/<lang>/main_page.json     GET /v1/reading/main_page (LessonCatalog); with lv (0: all), only the
//                                     library lessons and samples of that level
//   reading/<lang>/lesson_list.json   GET /v1/reading/lesson_list: array of LessonInfo, filtered by
//                                     lvs (levels) and cs (categories); /v1/reading/lesson_info
//                                     answers {lid: LessonInfo} for ids from the same list
//   reading/<lang>/kps.json           GET /v1/reading/kps (as course kps: wids, sids)
//   reading/<lang>/package/<lid>.json GET /v1/reading/lesson_data: text sent encoded, as packages
//   kanji/<lang>/package/<lid>.json   GET /v1/kanji/basic_lesson_data: sent as the JSON it holds
//   kanji/<lang>/book_list.json, basic_topics.json: sent whole
//   kanji/<lang>/book_word_ids.json, book_word_ts.json, word_info.json, component_info.json and
//   kanji/char_components.json        answer the entries named by ids (or cs): from an object its
//                                     keys, from an array the entries whose id/lid/first element match
//   preference.json                   GET /v1/preference: {key: value}, the keys asked for
//   messages.json                     GET /v1/message/list, unread_count: array of Message2
//   mall.json                         GET /v1/mall/item_list: {itemType: {cost}}
//   products.json, sale.json          premium products and the sale (Payments.java)
//   files/<path>                      any other GET (audio/, image/, pron/, video/, assets/ ...)
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

final class Content {
    private final Path dir;

    Content(Path dir) {
        this.dir = dir;
    }

    /**
     * The encoding of lesson and reading packages, which the app decodes with CipherHelper.decodeString
     * (NativeUtils, key index 0): the one the native stand-in (stubs/native/alg-lib.c) reverses, i.e.
     * the UTF-8 bytes XORed with 0x5A, then Base64 (standard alphabet, padded).
     */
    static String encode(String plain) {
        byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 0x5A;
        return Base64.getEncoder().encodeToString(bytes);
    }

    void register(Map<String, Route> routes) {
        routes.put("/v1/course/configuration", r -> document("course", r.param("cid"), "configuration.json"));
        routes.put("/v1/lesson/package", r -> encodedPackage("course", r.param("cid"), r.param("lid")));
        routes.put("/v1/lesson/shortcut", this::shortcut);
        routes.put("/v1/course/kps", r -> kps(path("course", r.param("cid"), "kps.json"), r, "wids", "gids", "cids", "sids"));
        routes.put("/v1/course/kp_map", this::kpMap);
        routes.put("/v1/reading/main_page", this::readingMainPage);
        routes.put("/v1/reading/lesson_list", this::readingList);
        routes.put("/v1/reading/lesson_info", this::readingInfo);
        routes.put("/v1/reading/kps", r -> kps(path("reading", r.param("lang"), "kps.json"), r, "wids", null, null, "sids"));
        routes.put("/v1/reading/lesson_data", r -> encodedPackage("reading", r.param("lang"), r.param("lid")));
        routes.put("/v1/kanji/basic_lesson_data", this::kanjiLesson);
        routes.put("/v1/kanji/book_list", r -> document("kanji", r.param("lang"), "book_list.json"));
        routes.put("/v1/kanji/basic_topics", r -> document("kanji", r.param("lang"), "basic_topics.json"));
        routes.put("/v1/kanji/book_word_ids", r -> subset(path("kanji", r.param("lang"), "book_word_ids.json"), r.param("ids")));
        routes.put("/v1/kanji/book_word_ts", r -> subset(path("kanji", r.param("lang"), "book_word_ts.json"), r.param("ids")));
        routes.put("/v1/kanji/word_info", r -> subset(path("kanji", r.param("lang"), "word_info.json"), r.param("ids")));
        routes.put("/v1/kanji/component_info", r -> subset(path("kanji", r.param("lang"), "component_info.json"), r.param("ids")));
        routes.put("/v1/kanji/char_components", r -> subset(path("kanji", "char_components.json"), r.param("cs")));
        routes.put("/v1/preference", r -> subset(path("preference.json"), r.param("keys")));
        routes.put("/v1/message/list", this::messages);
        routes.put("/v1/message/unread_count", this::unreadCount);
        routes.put("/v1/mall/item_list", r -> Reply.ok(mallItems()));
    }

    private Reply document(String area, String key, String name) throws IOException {
        return document(path(area, key, name));
    }

    private Reply document(Path file) throws IOException {
        JsonElement json = json(file);
        return json == null ? Reply.fail(ServerStandIn.CODE_NOT_FOUND) : Reply.ok(json);
    }

    private Reply encodedPackage(String area, String key, String lid) throws IOException {
        String text = text(path(area, key, "package", lid == null ? null : lid + ".json"));
        return text == null ? Reply.fail(ServerStandIn.CODE_NOT_FOUND) : Reply.ok(encode(text));
    }

    private Reply kanjiLesson(Request r) throws IOException {
        String lid = r.param("lid");
        return document(path("kanji", r.param("lang"), "package", lid == null ? null : lid + ".json"));
    }

    /** The questions of the lessons asked for, joined into one array, as plain JSON text. */
    private Reply shortcut(Request r) throws IOException {
        JsonArray questions = new JsonArray();
        for (String lid : ids(r.param("lids"))) {
            JsonElement lesson = json(path("course", r.param("cid"), "package", lid + ".json"));
            if (lesson != null && lesson.isJsonArray()) questions.addAll(lesson.getAsJsonArray());
        }
        return Reply.ok(questions.toString());
    }

    private Reply kps(Path file, Request r, String... params) throws IOException {
        JsonElement all = json(file);
        String[] maps = {"ws", "gs", "cs", "ss"};
        JsonObject answer = new JsonObject();
        for (int i = 0; i < maps.length; i++) {
            if (params[i] == null || r.param(params[i]) == null) continue;
            JsonElement map = all != null && all.isJsonObject() ? all.getAsJsonObject().get(maps[i]) : null;
            answer.add(maps[i], pick(map, ids(r.param(params[i]))));
        }
        return Reply.ok(answer);
    }

    private Reply kpMap(Request r) throws IOException {
        JsonElement map = json(path("course", r.param("cid"), "kp_map.json"));
        if (map == null) {
            map = new JsonObject();
            map.getAsJsonObject().add("ss", new JsonObject());
        }
        return Reply.ok(map);
    }

    /** The main page; with lv other than 0, only that level's lessons (categories left without any dropped) and samples. */
    private Reply readingMainPage(Request r) throws IOException {
        JsonElement page = json(path("reading", r.param("lang"), "main_page.json"));
        String lv = r.param("lv");
        if (page == null) return Reply.fail(ServerStandIn.CODE_NOT_FOUND);
        // Level 0 is the app's "no filter" (ReadingViewModel.loadLibrary).
        if (lv == null || lv.equals("0") || !page.isJsonObject()) return Reply.ok(page);
        JsonObject answer = page.getAsJsonObject();
        JsonArray library = new JsonArray();
        for (JsonElement e : answer.has("library") ? answer.getAsJsonArray("library") : new JsonArray()) {
            JsonObject category = e.getAsJsonObject();
            JsonArray lessons = new JsonArray();
            for (JsonElement l : category.getAsJsonArray("lessons")) if (levelOf(l).equals(lv)) lessons.add(l);
            category.add("lessons", lessons);
            if (lessons.size() > 0) library.add(category);
        }
        answer.add("library", library);
        JsonArray samples = new JsonArray();
        for (JsonElement e : answer.has("samples") ? answer.getAsJsonArray("samples") : new JsonArray()) {
            if (levelOf(e).equals(lv)) samples.add(e);
        }
        answer.add("samples", samples);
        return Reply.ok(answer);
    }

    private static String levelOf(JsonElement e) {
        JsonElement level = e.isJsonObject() ? e.getAsJsonObject().get("level") : null;
        return level == null || level.isJsonNull() ? "" : level.getAsString();
    }

    private Reply readingList(Request r) throws IOException {
        Set<String> levels = new HashSet<>(ids(r.param("lvs")));
        Set<String> categories = new HashSet<>(ids(r.param("cs")));
        JsonArray answer = new JsonArray();
        for (JsonObject info : readingInfos(r.param("lang"), false)) {
            boolean levelOk = levels.isEmpty() || (info.has("level") && levels.contains(info.get("level").getAsString()));
            boolean categoryOk = categories.isEmpty();
            if (!categoryOk && info.has("categories") && info.get("categories").isJsonArray()) {
                for (JsonElement c : info.getAsJsonArray("categories")) categoryOk |= categories.contains(c.getAsString());
            }
            if (levelOk && categoryOk) answer.add(info);
        }
        return Reply.ok(answer);
    }

    private Reply readingInfo(Request r) throws IOException {
        List<String> wanted = ids(r.param("ids"));
        JsonObject answer = new JsonObject();
        for (JsonObject info : readingInfos(r.param("lang"), true)) {
            String lid = info.has("lid") ? info.get("lid").getAsString() : null;
            if (lid != null && wanted.contains(lid)) answer.add(lid, info);
        }
        return Reply.ok(answer);
    }

    /** The reading lesson list; with subs, the series' sub lessons too. */
    private List<JsonObject> readingInfos(String lang, boolean withSubs) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = json(path("reading", lang, "lesson_list.json"));
        if (list != null && list.isJsonArray()) collect(list.getAsJsonArray(), withSubs, out);
        return out;
    }

    private static void collect(JsonArray list, boolean withSubs, List<JsonObject> out) {
        for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            out.add(e.getAsJsonObject());
            JsonElement subs = e.getAsJsonObject().get("subs");
            if (withSubs && subs != null && subs.isJsonArray()) collect(subs.getAsJsonArray(), true, out);
        }
    }

    private Reply subset(Path file, String ids) throws IOException {
        return Reply.ok(pick(json(file), ids(ids)));
    }

    /** Messages newest first: updatedAt below before, above after; at most n. */
    private Reply messages(Request r) throws IOException {
        long before = parseLong(r.param("before"), Long.MAX_VALUE);
        long after = parseLong(r.param("after"), Long.MIN_VALUE);
        int n = Accounts.parseInt(r.param("n"), 20);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messageList()) {
            long at = m.has("updatedAt") ? m.get("updatedAt").getAsLong() : 0;
            if (at < before && at > after) list.add(m);
        }
        list.sort((a, b) -> Long.compare(b.get("updatedAt").getAsLong(), a.get("updatedAt").getAsLong()));
        JsonArray answer = new JsonArray();
        list.stream().limit(Math.max(n, 0)).forEach(answer::add);
        return Reply.ok(answer);
    }

    private Reply unreadCount(Request r) throws IOException {
        long after = parseLong(r.param("after"), Long.MIN_VALUE);
        int count = 0;
        for (JsonObject m : messageList()) {
            if (m.has("updatedAt") && m.get("updatedAt").getAsLong() > after) count++;
        }
        return Reply.ok(count);
    }

    private List<JsonObject> messageList() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = json(path("messages.json"));
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("updatedAt")) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The mall's items by type, each {cost, ...}. */
    Map<String, JsonObject> mallItems() {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        try {
            JsonElement mall = json(path("mall.json"));
            if (mall != null && mall.isJsonObject()) {
                mall.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonObject()) items.put(e.getKey(), e.getValue().getAsJsonObject());
                });
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    /** A raw file under files/ for any other GET, or null. */
    Reply file(String urlPath) throws IOException {
        Path file = dir.resolve("files");
        for (String seg : urlPath.substring(1).split("/")) {
            if (seg.isEmpty() || seg.equals(".") || seg.equals("..") || seg.contains("\\")) return null;
            file = file.resolve(seg);
        }
        if (!Files.isRegularFile(file)) return null;
        String type = Files.probeContentType(file);
        return Reply.file(Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
    }

    /** The entries of data named by ids: keys of an object, or array entries with a matching id. */
    private static JsonElement pick(JsonElement data, List<String> ids) {
        if (data != null && data.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) {
                if (ids.contains(idOf(e))) out.add(e);
            }
            return out;
        }
        JsonObject out = new JsonObject();
        if (data != null && data.isJsonObject()) {
            for (String id : ids) {
                if (data.getAsJsonObject().has(id)) out.add(id, data.getAsJsonObject().get(id));
            }
        }
        return out;
    }

    private static String idOf(JsonElement e) {
        if (e.isJsonArray() && e.getAsJsonArray().size() > 0) return e.getAsJsonArray().get(0).getAsString();
        if (e.isJsonObject()) {
            for (String k : new String[] {"id", "lid"}) {
                if (e.getAsJsonObject().has(k)) return e.getAsJsonObject().get(k).getAsString();
            }
        }
        return null;
    }

    static List<String> ids(String commaList) {
        if (commaList == null || commaList.trim().isEmpty()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    Path dataFile(String name) {
        return path(name);
    }

    /** dir/parts..., or null when a part is missing or not a plain name. */
    private Path path(String... parts) {
        Path p = dir;
        for (String part : parts) {
            if (part == null || part.equals(".") || part.equals("..") || !part.matches("[A-Za-z0-9_.\\-]+")) return null;
            p = p.resolve(part);
        }
        return p;
    }

    private static String text(Path file) throws IOException {
        return file != null && Files.isRegularFile(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : null;
    }

    JsonElement json(Path file) throws IOException {
        String text = text(file);
        JsonElement json = text == null ? null : LearnData.parse(text);
        if (text != null && json == null) System.err.println("server stand-in: not JSON, ignored: " + file);
        return json;
    }

    private static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
