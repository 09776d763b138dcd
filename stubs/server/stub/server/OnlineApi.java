/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the online car — served
 * cities, city routes, nearby service points, cost rules, creating, reading, cancelling and paying
 * orders, evaluations and their phrases, the invoice address and the personal run types. Orders
 * live in memory; cities, routes, service points, models, fares and phrases come from data.json
 * ("online"). No driver app runs here: an order waits for a driver (status 0) until it is
 * cancelled (8); the driver's side (taking the order, ending the trip: 2, then 11) is
 * OnlineApi.of(server).driverTakes / endTrip. Payment answers unpaid.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the online-car paths on one StubServer: register builds an instance, stores it in a weak
 * map keyed by that server for of() to find, and binds each path to a handler. Every order call
 * first resolves the caller from the Authorization header's session, then finds the order by
 * number and owner, so an order is visible only to the user who created it. Fares come from
 * cost(), which uses the straight-line haversine distance, a time of two minutes per kilometre and
 * the model's start price, per-km and per-minute rates, rounded to cents, with the upper estimate
 * 10% above. An order moves 0 → 2 → 11 through driverTakes then endTrip, or to 8 through cancel
 * while its status is below 5. Evaluation needs status 11 and payment status 1, and an invoice
 * link needs payment status 1.
 */
public final class OnlineApi {

    /** An order as the app reads it (OnlineOrderInfoResponse); owner and evaluation stay on the server. */
    static final class Order {
        transient String owner;
        transient JsonObject evaluation;
        String orderNo;
        String thirdOrderId;
        String onAddress;
        double onAddrLat;
        double onAddrLng;
        JsonArray offAddressList = new JsonArray();
        String offAddress;
        double offAddrLat;
        double offAddrLng;
        int orderStatus;
        String orderStatusName = "等待应单";
        int waitMin;
        String passengers;
        String passengerPhone;
        String driverName = "";
        String driverPhone = "";
        String plateNo = "";
        String vehicleModelName = "";
        String leasesCompanyId;
        String leasesCompanyName;
        String underTime;
        String useTime;
        int useType;
        int runType;
        double mileage;
        String dispatchPhone;
        String cancelPartyStr = "";
        int invoiceStatus;
        int evaluateStatus;
        int paymentStatus;
        double orderAmount;
        Map<String, Object> costResponse = new LinkedHashMap<>();
    }

    private static final Map<StubServer, OnlineApi> APIS = new WeakHashMap<>();

    private final StubServer server;
    private final JsonObject data;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 1_000_000L);

    private OnlineApi(StubServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("online");
    }

    static void register(StubServer server) {
        OnlineApi api = new OnlineApi(server);
        synchronized (APIS) {
            APIS.put(server, api);
        }
        api.routes();
    }

    /** This server's online-car orders, for the driver's side. */
    public static OnlineApi of(StubServer server) {
        synchronized (APIS) {
            return APIS.get(server);
        }
    }

    /** The driver side: the first of data.json's drivers takes a waiting order (status 2). */
    public synchronized void driverTakes(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.orderStatus != 0) {
            throw new IllegalStateException("no waiting order " + orderNo);
        }
        JsonObject driver = data.getAsJsonArray("drivers").get(0).getAsJsonObject();
        order.driverName = driver.get("driverName").getAsString();
        order.driverPhone = driver.get("driverPhone").getAsString();
        order.plateNo = driver.get("plateNo").getAsString();
        order.orderStatus = 2;
        order.orderStatusName = "司机已接单";
    }

    /** The driver side: the trip ends at the estimated fare (status 11), paid when the driver took it in the car. */
    public synchronized void endTrip(String orderNo, boolean paidToDriver) {
        Order order = orders.get(orderNo);
        if (order == null || order.orderStatus < 2 || order.orderStatus > 7) {
            throw new IllegalStateException("no trip under way " + orderNo);
        }
        order.orderStatus = 11;
        order.orderStatusName = "行程结束";
        order.paymentStatus = paidToDriver ? 1 : 0;
        order.invoiceStatus = paidToDriver ? 1 : 0;
    }

    private void routes() {
        server.path("/order/online/getCityList", r -> {
            // The end city list holds the cities that a route from the start city reaches.
            boolean ends = "1".equals(r.get("cityType")) && r.get("onCity") != null && !r.get("onCity").isEmpty();
            JsonArray cities = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("cities")) {
                String city = e.getAsJsonObject().get("city").getAsString();
                if (!ends || route(r.get("onCity"), city) != null) {
                    cities.add(e);
                }
            }
            return cities;
        });
        server.path("/order/online/routeRule", r -> data.getAsJsonArray("routeRules"));
        server.path("/order/online/nearServicePoint", r -> {
            double lat = Double.parseDouble(r.require("lat"));
            double lng = Double.parseDouble(r.require("lng"));
            JsonObject city = city(r.require("onCity"));
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("servicePoints")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("city").getAsString().equals(city.get("city").getAsString())) {
                    continue;
                }
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("lat", p.get("lat").getAsDouble());
                point.put("lng", p.get("lng").getAsDouble());
                point.put("mileage", Math.round(distance(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())) / 1000.0);
                point.put("city", city.get("city").getAsString());
                point.put("cityCode", city.get("cityCode").getAsString());
                point.put("servicePoint", p.get("servicePoint").getAsString());
                points.add(point);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("servicePointBeanList", points);
            result.put("cityAllSearch", city.get("cityAllSearch").getAsBoolean());
            return result;
        });
        server.path("/order/online/rulesCost", r -> {
            JsonObject end = end(r);
            city(r.require("onCityName"));
            double km = distance(Double.parseDouble(r.require("onAddrLat")), Double.parseDouble(r.require("onAddrLng")),
                    end.get("addrLat").getAsDouble(), end.get("addrLng").getAsDouble()) / 1000.0;
            JsonArray rules = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("models")) {
                JsonObject model = e.getAsJsonObject();
                JsonObject cost = cost(model, km);
                JsonArray costs = new JsonArray();
                costs.add(cost);
                JsonObject rule = new JsonObject();
                rule.addProperty("orderType", 1);
                rule.add("costList", costs);
                JsonArray ruleList = new JsonArray();
                ruleList.add(rule);
                JsonObject item = new JsonObject();
                item.add("ruleList", ruleList);
                item.addProperty("vehicleModelId", model.get("vehicleModelId").getAsInt());
                item.addProperty("vehicleModelName", model.get("vehicleModelName").getAsString());
                item.add("steps", steps(Double.parseDouble(r.require("onAddrLat")), Double.parseDouble(r.require("onAddrLng")),
                        end.get("addrLat").getAsDouble(), end.get("addrLng").getAsDouble(), km));
                rules.add(item);
            }
            return rules;
        });
        server.path("/order/online/userCreate", this::create);
        server.path("/order/online/orderInfo", r -> order(r, "orderNo"));
        server.path("/order/online/cancelOrder", r -> {
            Order order = order(r, "orderNo");
            cancel(order.orderNo, order.owner, "1".equals(r.get("cancelParty")));
            return null;
        });
        server.path("/order/epay/onlinePayOrder", r -> {
            order(r, "orderNo");
            throw new StubServer.Failure("暂不支持在线支付");
        });
        server.path("/order/user/getEvaluteMsgList", r -> {
            // Phrases for the given stars (all when none is given), not yet chosen.
            String stars = r.get("overallEvaluation");
            JsonArray phrases = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("evaluatePhrases")) {
                JsonObject p = e.getAsJsonObject();
                if (stars == null || p.get("stars").getAsInt() == (int) Double.parseDouble(stars)) {
                    JsonObject phrase = new JsonObject();
                    phrase.addProperty("evaluateMsg", p.get("evaluateMsg").getAsString());
                    phrase.addProperty("isClick", false);
                    phrases.add(phrase);
                }
            }
            return phrases;
        });
        server.path("/order/user/createOrderEvalute", r -> {
            Order order = order(r, "thirdOrderId");
            if (order.orderStatus != 11 || order.paymentStatus != 1) {
                throw new StubServer.Failure("订单未完成，暂不能评价");
            }
            if (order.evaluateStatus == 1) {
                throw new StubServer.Failure("订单已评价");
            }
            order.evaluation = r.body.deepCopy();
            order.evaluateStatus = 1;
            return null;
        });
        server.path("/order/user/getOrderEvalute", r -> {
            Order order = order(r, "thirdOrderId");
            if (order.evaluation == null) {
                throw new StubServer.Failure("订单未评价");
            }
            return order.evaluation;
        });
        server.path("/order/online/getInvoiceUrl", r -> {
            Order order = order(r, "orderNo");
            if (order.paymentStatus != 1) {
                throw new StubServer.Failure("订单未支付，暂不能开票");
            }
            return data.get("invoicePage").getAsString() + "?orderNo=" + order.orderNo;
        });
        server.path("/order/personal/onLineCarRunType", r -> {
            user(r);
            r.require("groupId");
            return data.getAsJsonArray("runTypes");
        });
    }

    /**
     * The caller's online order as the order-detail screen reads it (GetInstantOrderDetailResponse:
     * no audit, paid after the trip), or null when it is not one of this user's online orders.
     */
    synchronized JsonObject instantDetail(String orderNo, String userId) {
        Order order = orders.get(orderNo);
        if (order == null || !order.owner.equals(userId)) {
            return null;
        }
        JsonObject detail = new Gson().toJsonTree(order).getAsJsonObject();
        detail.addProperty("count", 1);
        detail.addProperty("passengerCount", 1);
        detail.addProperty("name", order.passengers);
        detail.addProperty("passengersStr", order.passengers);
        detail.addProperty("passengerPhoneStr", order.passengerPhone);
        detail.addProperty("enterpriseName", "");
        detail.addProperty("groupId", "");
        detail.add("auditList", new JsonArray());
        detail.add("pictures", new JsonArray());
        detail.addProperty("auditMethod", 1);
        detail.addProperty("auditStatus", 1);
        detail.addProperty("paymentOrder", 1);
        detail.addProperty("cancelParty", 0);
        detail.addProperty("orderTime", order.underTime);
        detail.addProperty("completeTime", "");
        detail.addProperty("endTime", "");
        detail.addProperty("cancelTime", "");
        detail.addProperty("orderStatusStr", order.orderStatusName);
        detail.addProperty("offAddressListStr", order.offAddress);
        detail.addProperty("remark", "");
        detail.addProperty("tripRemark", "");
        detail.addProperty("budgetName", "");
        detail.addProperty("estimatedCost", order.orderAmount);
        detail.addProperty("shouldPayAmount", order.orderAmount);
        detail.addProperty("actualPayAmount", order.paymentStatus == 1 ? order.orderAmount : 0.0);
        JsonObject cost = detail.getAsJsonObject("costResponse");
        cost.addProperty("estimateWaitTimeToMin", order.waitMin);
        cost.addProperty("estimateWaitTime", waitUntil(order));
        cost.addProperty("forbidCancelTime", 0);
        cost.addProperty("cancelOrderLimit", 1);
        cost.add("orderPrice", new JsonObject());
        cost.add("pricingDetail", new JsonObject());
        return detail;
    }

    /** The caller's online order cancelled as from its detail screen; false when it is not one of theirs. */
    synchronized boolean cancel(String orderNo, String userId, boolean timedOut) throws StubServer.Failure {
        Order order = orders.get(orderNo);
        if (order == null || !order.owner.equals(userId)) {
            return false;
        }
        if (order.orderStatus >= 5) {
            throw new StubServer.Failure(order.orderStatus == 8 ? "订单已取消" : "行程已开始，无法取消");
        }
        order.orderStatus = 8;
        order.orderStatusName = "已取消";
        order.cancelPartyStr = timedOut ? "超时取消" : "乘客取消";
        return true;
    }

    /** The end of the order's wait for a driver, to the minute ("yyyy-MM-dd HH:mm"). */
    private static String waitUntil(Order order) {
        try {
            Date under = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(order.underTime);
            return format(new Date(under.getTime() + order.waitMin * 60_000L), "yyyy-MM-dd HH:mm");
        } catch (java.text.ParseException e) {
            return order.underTime;
        }
    }

    private synchronized Object create(StubServer.Request r) throws StubServer.Failure {
        State.User user = user(r);
        Order order = new Order();
        order.owner = user.userId;
        order.onAddress = r.require("onAddress");
        order.onAddrLat = Double.parseDouble(r.require("onAddrLat"));
        order.onAddrLng = Double.parseDouble(r.require("onAddrLng"));
        JsonObject city = city(r.require("onCity"));
        JsonObject end = end(r);
        if (!r.body.has("leasesCompanyIds") || r.body.getAsJsonArray("leasesCompanyIds").size() == 0) {
            throw new StubServer.Failure("请选择服务车企");
        }
        order.offAddressList = r.body.getAsJsonArray("offAddressList");
        order.offAddress = end.get("address").getAsString();
        order.offAddrLat = end.get("addrLat").getAsDouble();
        order.offAddrLng = end.get("addrLng").getAsDouble();
        JsonObject model = model(r.body.has("vehicleModelIds") && r.body.getAsJsonArray("vehicleModelIds").size() > 0
                ? r.body.getAsJsonArray("vehicleModelIds").get(0).getAsString() : null);
        order.leasesCompanyId = r.body.getAsJsonArray("leasesCompanyIds").get(0).getAsString();
        order.leasesCompanyName = model.get("leasesCompanyName").getAsString();
        order.vehicleModelName = model.get("vehicleModelName").getAsString();
        order.mileage = Math.round(distance(order.onAddrLat, order.onAddrLng, order.offAddrLat, order.offAddrLng)) / 1000.0;
        order.orderAmount = cost(model, order.mileage).get("orderAmount").getAsDouble();
        order.orderNo = "W" + format(new Date(), "yyyyMMdd") + sequence.incrementAndGet();
        order.thirdOrderId = order.orderNo;
        order.underTime = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        String useTime = r.get("useTime");
        order.runType = useTime == null || useTime.isEmpty() ? 0 : 1;
        order.useType = order.runType == 0 ? 1 : 2;
        order.useTime = order.runType == 0 ? order.underTime : useTime;
        order.waitMin = city.get("waitMin").getAsInt();
        order.dispatchPhone = city.get("dispatchPhone").getAsString();
        String phone = r.get("passengerPhone");
        order.passengerPhone = phone == null || phone.isEmpty() ? user.userId : phone;
        order.passengers = r.get("passengers") == null || r.get("passengers").isEmpty() ? user.name : r.get("passengers");
        order.costResponse.put("leasesCompanyId", order.leasesCompanyId);
        order.costResponse.put("leasesCompanyName", order.leasesCompanyName);
        order.costResponse.put("vehicleModelId", model.get("vehicleModelId").getAsInt());
        order.costResponse.put("paymentOrderType", 1);
        orders.put(order.orderNo, order);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("orderNo", order.orderNo);
        created.put("thirdOrderId", order.thirdOrderId);
        return created;
    }

    /** The caller of a path-style call, by its Authorization head; refused without a session. */
    private State.User user(StubServer.Request r) throws StubServer.Failure {
        State.User user = server.state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user;
    }

    /** The caller's order named by the field; refused when there is none. */
    private synchronized Order order(StubServer.Request r, String field) throws StubServer.Failure {
        State.User user = user(r);
        Order order = orders.get(r.require(field));
        if (order == null || !order.owner.equals(user.userId)) {
            throw new StubServer.Failure("订单不存在");
        }
        return order;
    }

    /** The first destination of the request; refused without one. */
    private static JsonObject end(StubServer.Request r) throws StubServer.Failure {
        JsonElement offs = r.body.get("offAddressList");
        if (offs == null || !offs.isJsonArray() || offs.getAsJsonArray().size() == 0) {
            throw new StubServer.Failure("请选择下车地址");
        }
        return offs.getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The served city of this name; refused where the online car does not run. */
    private JsonObject city(String name) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("city").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("当前城市暂未开通服务");
    }

    private JsonObject route(String onCity, String offCity) {
        for (JsonElement e : data.getAsJsonArray("routeRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("onCity").getAsString().equals(onCity) && rule.get("offCity").getAsString().equals(offCity)) {
                return rule;
            }
        }
        return null;
    }

    /** The model of this id, else the first. */
    JsonObject model(String id) {
        for (JsonElement e : data.getAsJsonArray("models")) {
            if (e.getAsJsonObject().get("vehicleModelId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return data.getAsJsonArray("models").get(0).getAsJsonObject();
    }

    /** The fare that rulesCost estimates for the model of this id between two points. */
    double estimate(String modelId, double onLat, double onLng, double offLat, double offLng) {
        return cost(model(modelId), distance(onLat, onLng, offLat, offLng) / 1000.0).get("orderAmount").getAsDouble();
    }

    /** The model's estimate over km of straight distance at 30 km/h (Cost). */
    private static JsonObject cost(JsonObject model, double km) {
        int minutes = (int) Math.ceil(km * 2);
        double price = model.get("startPrice").getAsDouble()
                + Math.max(0, km - model.get("startKm").getAsDouble()) * model.get("perKm").getAsDouble()
                + minutes * model.get("perMin").getAsDouble();
        price = Math.round(price * 100) / 100.0;
        JsonObject cost = new JsonObject();
        cost.addProperty("leasesCompanyId", model.get("leasesCompanyId").getAsString());
        cost.addProperty("leasesCompanyName", model.get("leasesCompanyName").getAsString());
        cost.addProperty("estimatedPriceMin", price);
        cost.addProperty("estimatedPriceMax", Math.round(price * 110) / 100.0);
        cost.addProperty("orderAmount", price);
        cost.addProperty("vehicleModelId", model.get("vehicleModelId").getAsInt());
        cost.addProperty("orderServiceName", model.get("vehicleModelName").getAsString());
        cost.addProperty("orderService", model.get("vehicleModelId").getAsString());
        cost.addProperty("mileage", Math.round(km * 100) / 100.0);
        cost.addProperty("exceptMin", minutes);
        return cost;
    }

    /** The route as one free-flowing straight step from the start to the end, at 30 km/h (Steps). */
    private static JsonArray steps(double fromLat, double fromLng, double toLat, double toLng, double km) {
        JsonObject tcm = new JsonObject();
        tcm.addProperty("distance", (int) Math.round(km * 1000));
        tcm.addProperty("polyline", fromLng + "," + fromLat + ";" + toLng + "," + toLat);
        tcm.addProperty("status", 1);
        tcm.addProperty("statusName", "畅通");
        JsonArray tcms = new JsonArray();
        tcms.add(tcm);
        JsonObject step = new JsonObject();
        step.addProperty("busyDuration", 0);
        step.addProperty("distance", (int) Math.round(km * 1000));
        step.addProperty("duration", (int) Math.ceil(km * 120));
        step.add("tcms", tcms);
        JsonArray steps = new JsonArray();
        steps.add(step);
        return steps;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Meters between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
