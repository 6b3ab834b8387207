// Stand-in for the app's server: accounts and sessions (/v1/passport/*, /v1/user/add_course,
// /v1/user/profile, /v1/upload_image). Users live in memory only.
//
// What the sign-in stand-ins hand the app, and what is accepted here:
//   phone_login  token "secverify-token-<phone>" (stubs/java/com/mob/secverify/SecVerify) and any
//                non-empty opToken; the rest of the token is the phone number.
//   sms_login    any phone with code "1234" (stubs/java/cn/smssdk/SMSSDK.CODE).
//   wechat_login any non-empty code; "wxcode-<id>" names the WeChat account <id>, any other code is
//                taken whole as the account id, so the same code always signs in the same user.
// A login answers app.course.model.UserLogin with a fresh access token (valid 30 days, sent back by the
// app in the Token/Uid headers) and a refresh token (for /v1/passport/refresh, until the account is
// closed). auth (the premium licence) is always null.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

final class Accounts {
    static final String SMS_CODE = "1234";
    static final String PHONE_TOKEN_PREFIX = "secverify-token-";
    static final String WECHAT_CODE_PREFIX = "wxcode-";
    static final long TOKEN_LIFETIME_MILLIS = 30L * 24 * 3600 * 1000;
    private static final String UPLOADS = "/v1/uploads/";

    /** Thrown where a request needs a signed-in user and has no valid token: answered with code 201. */
    static final class TokenExpired extends RuntimeException {
        private static final long serialVersionUID = 1L;

        TokenExpired() {
            super(null, null, false, false);
        }
    }

    static final class User {
        final String uid;
        final long createdAt;
        final JsonObject profile = new JsonObject();
        final Map<String, JsonObject> courses = new LinkedHashMap<>();
        String phone;
        String wechatId;

        User(String uid, long createdAt) {
            this.uid = uid;
            this.createdAt = createdAt;
        }
    }

    private static final class Session {
        final String uid;
        final long expiresAt;

        Session(String uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    private final ServerStandIn server;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> uidByPhone = new HashMap<>();
    private final Map<String, String> uidByWechat = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> uidByRefreshToken = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private int nextUid = 100001;

    Accounts(ServerStandIn server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/v1/passport/phone_login", this::phoneLogin);
        routes.put("/v1/passport/sms_login", this::smsLogin);
        routes.put("/v1/passport/wechat_login", this::wechatLogin);
        routes.put("/v1/passport/refresh", this::refresh);
        routes.put("/v1/passport/close", this::close);
        routes.put("/v1/user/add_course", this::addCourse);
        routes.put("/v1/user/profile", this::setProfile);
        routes.put("/v1/upload_image", this::uploadImage);
    }

    private synchronized Reply phoneLogin(Request req) {
        String token = req.param("token");
        if (token == null || !token.startsWith(PHONE_TOKEN_PREFIX) || blank(req.param("opToken"))) {
            return Reply.fail(ServerStandIn.CODE_REFUSED);
        }
        String phone = token.substring(PHONE_TOKEN_PREFIX.length());
        if (phone.isEmpty()) return Reply.fail(ServerStandIn.CODE_REFUSED);
        return Reply.ok(login(userByPhone(phone), null));
    }

    private synchronized Reply smsLogin(Request req) {
        String phone = req.param("phone");
        if (blank(phone) || !SMS_CODE.equals(req.param("code"))) return Reply.fail(ServerStandIn.CODE_REFUSED);
        return Reply.ok(login(userByPhone(phone), null));
    }

    private synchronized Reply wechatLogin(Request req) {
        String code = req.param("code");
        if (blank(code)) return Reply.fail(ServerStandIn.CODE_REFUSED);
        String id = code.startsWith(WECHAT_CODE_PREFIX) ? code.substring(WECHAT_CODE_PREFIX.length()) : code;
        String uid = uidByWechat.get(id);
        User user = uid == null ? null : users.get(uid);
        if (user == null) {
            user = newUser();
            user.wechatId = id;
            JsonObject wechat = new JsonObject();
            wechat.addProperty("nickname", "微信用户");
            user.profile.add("wechat", wechat);
            uidByWechat.put(id, user.uid);
        }
        return Reply.ok(login(user, null));
    }

    /** Field token is the refresh token; a new access token is handed out with the same refresh token. */
    private synchronized Reply refresh(Request req) {
        String refreshToken = req.param("token");
        String uid = refreshToken == null ? null : uidByRefreshToken.get(refreshToken);
        String claimed = req.param("uid");
        if (uid == null || !users.containsKey(uid) || (claimed != null && !claimed.equals(uid))) {
            throw new TokenExpired();
        }
        return Reply.ok(login(users.get(uid), refreshToken));
    }

    /** Deletes the account named by its refresh token, with its sessions and synced data. */
    private synchronized Reply close(Request req) {
        String refreshToken = req.param("token");
        String uid = refreshToken == null ? null : uidByRefreshToken.get(refreshToken);
        User user = uid == null ? null : users.remove(uid);
        if (user == null) throw new TokenExpired();
        if (user.phone != null) uidByPhone.remove(user.phone);
        if (user.wechatId != null) uidByWechat.remove(user.wechatId);
        accessTokens.values().removeIf(s -> s.uid.equals(uid));
        uidByRefreshToken.values().removeIf(uid::equals);
        server.learnData.forget(uid);
        server.challenge.forget(uid);
        return Reply.done();
    }

    /** Adds the course (or sets its level) and answers the user's whole course list. */
    private Reply addCourse(Request req) {
        User user = requireUser(req);
        String cid = req.param("cid");
        if (blank(cid)) return Reply.fail(ServerStandIn.CODE_REFUSED);
        int level = parseInt(req.param("lv"), 0);
        long now = server.nowSeconds();
        synchronized (this) {
            JsonObject course = user.courses.get(cid);
            if (course == null) {
                course = new JsonObject();
                course.addProperty("cid", cid);
                course.addProperty("createdAt", now);
                user.courses.put(cid, course);
            }
            course.addProperty("level", level);
            course.addProperty("updatedAt", now);
            return Reply.ok(coursesJson(user));
        }
    }

    /** Sets the fields sent; gender and goal are numbers in the profile. */
    private Reply setProfile(Request req) {
        User user = requireUser(req);
        synchronized (this) {
            String email = req.param("email");
            if (!blank(email)) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(ServerStandIn.CODE_EMAIL_INVALID);
                for (User other : users.values()) {
                    if (other != user && other.profile.has("email") && email.equalsIgnoreCase(other.profile.get("email").getAsString())) {
                        return Reply.fail(ServerStandIn.CODE_EMAIL_TAKEN);
                    }
                }
                user.profile.addProperty("email", email);
            }
            for (String key : new String[] {"birthday", "nickname", "avatar"}) {
                String v = req.param(key);
                if (v != null) user.profile.addProperty(key, v);
            }
            for (String key : new String[] {"gender", "goal"}) {
                String v = req.param(key);
                if (v != null) {
                    try {
                        user.profile.addProperty(key, Integer.parseInt(v.trim()));
                    } catch (NumberFormatException e) {
                        return Reply.fail(ServerStandIn.CODE_REFUSED);
                    }
                }
            }
            return Reply.done();
        }
    }

    /**
     * Multipart: type, sign and one file. sign must be the lowercase md5 of
     * "image/jpegIsImage&&SizeEqualsTo<file length>" (UploadImageTask.makeSign). Answers the image's URL;
     * type "avatar" also makes it the user's avatar.
     */
    private Reply uploadImage(Request req) {
        User user = requireUser(req);
        if (req.files.isEmpty()) return Reply.fail(ServerStandIn.CODE_REFUSED);
        byte[] image = req.files.values().iterator().next();
        if (!md5Hex("image/jpegIsImage&&SizeEqualsTo" + image.length).equals(req.param("sign"))) {
            return Reply.fail(ServerStandIn.CODE_REFUSED);
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        images.put(name, image);
        String url = server.url() + UPLOADS.substring(1) + name;
        if ("avatar".equals(req.param("type"))) {
            synchronized (this) {
                user.profile.addProperty("avatar", url);
            }
        }
        return Reply.ok(url);
    }

    /** GET of an uploaded image, or null when path is not one. */
    Reply image(String path) {
        if (!path.startsWith(UPLOADS)) return null;
        byte[] bytes = images.get(path.substring(UPLOADS.length()));
        return bytes == null ? null : Reply.file(bytes, "image/jpeg");
    }

    User requireUser(Request req) {
        User user = optionalUser(req);
        if (user == null) throw new TokenExpired();
        return user;
    }

    /** The user named by valid Token and Uid headers, else null. */
    synchronized User optionalUser(Request req) {
        String token = req.header("Token");
        Session session = token == null ? null : accessTokens.get(token);
        if (session == null || session.expiresAt <= server.nowMillis() || !session.uid.equals(req.header("Uid"))) {
            return null;
        }
        return users.get(session.uid);
    }

    synchronized void expireTokens() {
        accessTokens.clear();
    }

    private User userByPhone(String phone) {
        String uid = uidByPhone.get(phone);
        User user = uid == null ? null : users.get(uid);
        if (user == null) {
            user = newUser();
            user.phone = phone;
            user.profile.addProperty("phone", phone);
            uidByPhone.put(phone, user.uid);
        }
        return user;
    }

    private User newUser() {
        User user = new User(String.valueOf(nextUid++), server.nowSeconds());
        users.put(user.uid, user);
        return user;
    }

    private JsonObject login(User user, String refreshToken) {
        String token = newToken();
        accessTokens.put(token, new Session(user.uid, server.nowMillis() + TOKEN_LIFETIME_MILLIS));
        if (refreshToken == null) {
            refreshToken = newToken();
            uidByRefreshToken.put(refreshToken, user.uid);
        }
        JsonObject login = new JsonObject();
        login.add("profile", user.profile.deepCopy());
        login.addProperty("uid", user.uid);
        login.addProperty("token", token);
        login.addProperty("refreshToken", refreshToken);
        login.add("courses", coursesJson(user));
        login.addProperty("createdAt", user.createdAt);
        return login;
    }

    private static JsonArray coursesJson(User user) {
        JsonArray list = new JsonArray();
        user.courses.values().forEach(c -> list.add(c.deepCopy()));
        return list;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
