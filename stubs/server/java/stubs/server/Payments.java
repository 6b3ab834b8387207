// Stand-in for the app's server: premium purchases (/v1/purchase/*). It shows products and takes
// orders, but no order is ever paid: confirming one (wechat_purchased, alipay_purchased) and restoring
// (restore) always answer code 101, and no licence is ever handed out.
//   custom_product_info (ids)  {id: {id, price}} from products.json
//   sale_info                  the object in sale.json, or null (no sale); its expire (epoch seconds) says when
//                              the sale ends, or its ends_in (seconds from when it is served) gives that expire
//   wechat_prepay (pid)        an unpaid order as com.dorsara.cn.network.WXPayRequest
//   alipay_prepay (pid)        an unpaid order as an order string
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.ServerStandIn.Reply;
import stubs.server.ServerStandIn.Request;
import stubs.server.ServerStandIn.Route;

final class Payments {
    private final ServerStandIn server;
    /** Order id -> product id; every order stays unpaid. */
    private final Map<String, String> unpaidOrders = new ConcurrentHashMap<>();

    Payments(ServerStandIn server) {
        this.server = server;
    }

    void register(Map<String, Route> routes) {
        routes.put("/v1/purchase/custom_product_info", this::products);
        routes.put("/v1/purchase/sale_info", this::sale);
        routes.put("/v1/purchase/wechat_prepay", this::wechatPrepay);
        routes.put("/v1/purchase/alipay_prepay", this::alipayPrepay);
        routes.put("/v1/purchase/wechat_purchased", this::notPaid);
        routes.put("/v1/purchase/alipay_purchased", this::notPaid);
        routes.put("/v1/purchase/restore", this::notPaid);
    }

    private Reply sale(Request r) throws IOException {
        JsonElement sale = file("sale.json");
        // An ends_in (seconds) counts from when the sale is served; it is served as the expire it gives.
        if (sale != null && sale.isJsonObject() && sale.getAsJsonObject().has("ends_in")) {
            sale.getAsJsonObject().addProperty("expire", server.nowSeconds() + sale.getAsJsonObject().remove("ends_in").getAsLong());
        }
        return Reply.ok(sale);
    }

    private Reply products(Request r) throws IOException {
        JsonElement all = file("products.json");
        JsonObject answer = new JsonObject();
        for (String id : Content.ids(r.param("ids"))) {
            if (all != null && all.isJsonObject() && all.getAsJsonObject().has(id)) answer.add(id, all.getAsJsonObject().get(id));
        }
        return Reply.ok(answer);
    }

    private Reply wechatPrepay(Request r) throws IOException {
        server.accounts.requireUser(r);
        String order = newOrder(r.param("pid"));
        if (order == null) return Reply.fail(ServerStandIn.CODE_REFUSED);
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "stand-in");
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", order);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(server.nowSeconds()));
        pay.addProperty("sign", "");
        return Reply.ok(pay);
    }

    private Reply alipayPrepay(Request r) throws IOException {
        server.accounts.requireUser(r);
        String order = newOrder(r.param("pid"));
        if (order == null) return Reply.fail(ServerStandIn.CODE_REFUSED);
        return Reply.ok("out_trade_no=" + order + "&product_id=" + r.param("pid"));
    }

    private Reply notPaid(Request r) {
        server.accounts.requireUser(r);
        return Reply.fail(ServerStandIn.CODE_NOT_PAID);
    }

    /** A new unpaid order for a known product, or null. */
    private String newOrder(String pid) throws IOException {
        JsonElement all = file("products.json");
        if (pid == null || all == null || !all.isJsonObject() || !all.getAsJsonObject().has(pid)) return null;
        String order = "order-" + UUID.randomUUID().toString().replace("-", "");
        unpaidOrders.put(order, pid);
        return order;
    }

    private JsonElement file(String name) throws IOException {
        return server.content.json(server.content.dataFile(name));
    }
}
