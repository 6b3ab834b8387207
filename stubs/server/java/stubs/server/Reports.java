// Stand-in for the app's server: what the app reports (/v1/feedback, /v1/question_report,
// /v1/missing_rs, /v1/error_log, /v1/session lesson sessions). Each report is kept in memory as
// {kind, uid, at, fields} and answered with {}; ServerStandIn.reports() lists them for tests.
// A lesson session needs a signed-in user; the others are taken from anyone.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

final class Reports {
    private final List<JsonObject> received = new ArrayList<>();

    void register(Map<String, Route> routes, ServerStandIn server) {
        routes.put("/v1/feedback", r -> keep("feedback", r, server, false));
        routes.put("/v1/question_report", r -> keep("question_report", r, server, false));
        routes.put("/v1/missing_rs", r -> keep("missing_rs", r, server, false));
        routes.put("/v1/error_log", r -> keep("error_log", r, server, false));
        routes.put("/v1/session", r -> keep("session", r, server, true));
    }

    private Reply keep(String kind, Request r, ServerStandIn server, boolean needsUser) {
        Accounts.User user = needsUser ? server.accounts.requireUser(r) : server.accounts.optionalUser(r);
        JsonObject report = new JsonObject();
        report.addProperty("kind", kind);
        if (user != null) report.addProperty("uid", user.uid);
        report.addProperty("at", server.nowSeconds());
        JsonObject fields = new JsonObject();
        r.form.forEach(fields::addProperty);
        report.add("fields", fields);
        synchronized (this) {
            received.add(report);
        }
        return Reply.done();
    }

    synchronized List<JsonObject> all() {
        List<JsonObject> copy = new ArrayList<>();
        received.forEach(o -> copy.add(o.deepCopy()));
        return copy;
    }
}
