/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): official vehicles —
 * applications for an official car (create, list, cancel) and official instant-taxi orders
 * (create for the company or paid personally, detail). Kept in memory per logged-in user.
 *
 * Statuses as the app reads them: an application awaiting audit is orderStatus -3 with
 * auditStatus 0 (1 when its group needs no audit); an instant order waits for a driver at
 * orderStatus 0 (a taxi called for an application stands under the application's number); a
 * cancelled one is orderStatus 8. The status text is also the auditName the lists show. No driver
 * app runs: the driver's side (taking the order, ending the trip: 2, then 11) is
 * OfficialApi.of(server).driverTakes / endTrip.
 */
package stub.server;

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
import java.util.concurrent.CopyOnWriteArrayList;

public final class OfficialApi {

    private static final String CANCELLED = "已取消";
    private static final Map<StubServer, OfficialApi> APIS = new WeakHashMap<>();

    private final Orders orders = new Orders();
    private final JsonObject driver;

    private OfficialApi(StubServer server) {
        driver = server.data.getAsJsonObject("online").getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    /** Applications and instant orders, newest first, each with its owner. */
    private static final class Orders {
        final List<Map<String, Object>> all = new CopyOnWriteArrayList<>();
        int next = 1;
    }

    static void register(StubServer server) {
        State state = server.state;
        OfficialApi api = new OfficialApi(server);
        synchronized (APIS) {
            APIS.put(server, api);
        }
        Orders orders = api.orders;

        server.path("/order/officialVehicles/createApply", r -> {
            State.User user = session(state, r);
            Map<String, Object> order = newOrder(orders, user, r, "OA");
            String reason = r.require("auditRemark");
            // The group decides, whatever isAudit the app sends.
            JsonObject group = CharterApi.group(server.data.getAsJsonObject("charter"), r.require("paidWallet"));
            boolean audit = group.get("iOrderIsJoinAudit").getAsInt() == 1;
            order.put("groupId", group.get("groupId").getAsString());
            order.put("auditStatus", audit ? 0 : 1);
            status(order, -3, audit ? "待审核" : "审核同意");
            order.put("useType", 1);
            order.put("budgetName", orEmpty(r.get("budgetName"), ""));
            order.put("tripRemark", reason);
            order.put("remark", reason);
            order.put("auditor", r.get("auditorsList"));
            orders.all.add(0, order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderNo", order.get("orderNo"));
            return result;
        });

        server.path("/order/officialVehicles/getApplyList", r -> {
            State.User user = session(state, r);
            int auditType = intOf(r.get("auditType"), 0);
            int pageSize = Math.max(1, intOf(r.get("pageSize"), 20));
            int pageNo = Math.max(1, intOf(r.get("pageNo"), 1));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : orders.all) {
                if (user.userId.equals(order.get("userId")) && matches(order, auditType)) {
                    mine.add(order);
                }
            }
            int from = Math.min(mine.size(), (pageNo - 1) * pageSize);
            return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + pageSize)));
        });

        server.path("/order/officialVehicles/cancelApply", r -> {
            State.User user = session(state, r);
            if (OnlineApi.of(server).cancel(r.require("orderNo"), user.userId, false)) {
                return null;
            }
            Map<String, Object> order = own(orders, user, r.require("orderNo"));
            int status = (Integer) order.get("orderStatus");
            if (status == 8 || status == 11) {
                throw new StubServer.Failure("订单已" + (status == 8 ? "取消" : "完成") + "，无法取消");
            }
            status(order, 8, CANCELLED);
            order.put("orderStatusStr", CANCELLED);
            order.put("cancelParty", intOf(r.get("cancelParty"), 3));
            order.put("cancelTime", now());
            return null;
        });

        server.path("/order/instant/createUseTaxi", r -> {
            State.User user = session(state, r);
            Map<String, Object> order = instant(server, orders, user, r, 1);
            String applied = r.get("orderNo");
            if (applied != null && !applied.isEmpty()) {
                // Called for an application: the taxi takes its place, under its number and with its reason.
                Map<String, Object> application = own(orders, user, applied);
                for (String key : new String[]{"orderNo", "thirdOrderId", "groupId", "tripRemark", "remark",
                        "budgetName"}) {
                    order.put(key, application.get(key));
                }
                orders.all.remove(application);
                // The application list's way (audit method 3): its group pays, so nothing is asked
                // of the passenger, who confirms or appeals the fare once the trip has ended.
                order.put("auditMethod", 3);
                order.put("paymentOrder", 0);
            }
            orders.all.add(0, order);
            return order.get("orderNo");
        });

        server.path("/order/instant/createUseTaxiPersonal", r -> {
            State.User user = session(state, r);
            Map<String, Object> order = instant(server, orders, user, r, 0);
            if ("true".equals(r.get("isAudit"))) {
                status(order, -3, "待审核");
            }
            order.put("auditMethod", intOf(r.get("auditMethod"), 1));
            orders.all.add(0, order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderNo", order.get("orderNo"));
            result.put("thirdOrderId", order.get("thirdOrderId"));
            return result;
        });

        // The detail screen also shows the online-car and personal call-car orders (OnlineApi).
        server.path("/order/instant/getOrderDetail", r -> {
            State.User user = session(state, r);
            String orderNo = r.require("orderNo");
            JsonObject online = OnlineApi.of(server).instantDetail(orderNo, user.userId);
            return online != null ? online : own(orders, user, orderNo);
        });

        // A finished order whose fare awaits the passenger (auditMethod 3): confirmed, or appealed.
        server.path("/order/instant/confirmAmount", r -> {
            Map<String, Object> order = finished(own(orders, session(state, r), r.require("orderNo")));
            order.put("confirmAmountStatus", intOf(r.get("confirmAmountStatus"), 1));
            return null;
        });
        server.path("/order/instant/appeal", r -> {
            Map<String, Object> order = finished(own(orders, session(state, r), r.require("orderNo")));
            order.put("appealReason", r.require("reason"));
            order.put("appealStatus", 1);
            return null;
        });
    }

    /** This server's official orders, for the driver's side. */
    public static OfficialApi of(StubServer server) {
        synchronized (APIS) {
            return APIS.get(server);
        }
    }

    /** The driver side: the first of data.json's online drivers takes a waiting official taxi (status 2). */
    public synchronized void driverTakes(String orderNo) {
        Map<String, Object> order = order(orderNo, 0, 1);
        for (String key : new String[]{"driverName", "driverPhone", "plateNo"}) {
            order.put(key, driver.get(key).getAsString());
        }
        status(order, 2, "司机已接单");
    }

    /** The driver side: the trip ends at its estimated fare (status 11), which awaits the passenger. */
    public synchronized void endTrip(String orderNo) {
        Map<String, Object> order = order(orderNo, 2, 7);
        status(order, 11, "行程结束");
        order.put("orderAmount", order.get("estimatedCost"));
        order.put("shouldPayAmount", order.get("estimatedCost"));
        order.put("completeTime", now());
        order.put("endTime", order.get("completeTime"));
    }

    private Map<String, Object> order(String orderNo, int from, int to) {
        for (Map<String, Object> order : orders.all) {
            int status = (Integer) order.get("orderStatus");
            if (orderNo.equals(order.get("orderNo")) && status >= from && status <= to) {
                return order;
            }
        }
        throw new IllegalStateException("no official order " + orderNo + " at status " + from + " to " + to);
    }

    /** The logged-in user of a path-style call (its Authorization head); refused without one. */
    static State.User session(State state, StubServer.Request r) throws StubServer.Failure {
        State.User user = state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user;
    }

    private static Map<String, Object> own(Orders orders, State.User user, String orderNo) throws StubServer.Failure {
        for (Map<String, Object> order : orders.all) {
            if (orderNo.equals(order.get("orderNo")) && user.userId.equals(order.get("userId"))) {
                return order;
            }
        }
        throw new StubServer.Failure("订单不存在");
    }

    /** The order when its trip has ended and its fare is still open to the passenger; refused otherwise. */
    private static Map<String, Object> finished(Map<String, Object> order) throws StubServer.Failure {
        if ((Integer) order.get("orderStatus") != 11 || intOf(String.valueOf(order.get("confirmAmountStatus")), 0) != 0
                || intOf(String.valueOf(order.get("appealStatus")), 0) != 0) {
            throw new StubServer.Failure("订单费用已确认");
        }
        return order;
    }

    /** -1 and 0 list everything; 1 awaiting audit, 9 cancelled, 8 ended; other types by status. */
    private static boolean matches(Map<String, Object> order, int auditType) {
        int status = (Integer) order.get("orderStatus");
        switch (auditType) {
            case -1:
            case 0:
                return true;
            case 1:
                return status == -3 && (Integer) order.get("auditStatus") == 0;
            case 2:
                return status == -3 && (Integer) order.get("auditStatus") == 1;
            case 5:
                return status == 0 || status == 1;
            case 6:
                return status >= 2 && status <= 4;
            case 7:
                return status > 4 && status < 8 || status == 9 || status == 10;
            case 8:
                return status == 11;
            case 9:
                return status == 8;
            default:
                return false;
        }
    }

    private static Map<String, Object> instant(StubServer server, Orders orders, State.User user, StubServer.Request r,
                                               int useType) throws StubServer.Failure {
        Map<String, Object> order = newOrder(orders, user, r, "OI");
        status(order, 0, "等待应单");
        order.put("auditStatus", 1);
        order.put("useType", useType);
        order.put("auditMethod", 1);
        order.put("leasesCompanyId", first(r, "leasesCompanyIds"));
        order.put("vehicleModel", intOf(first(r, "vehicleModelIds"), 0));
        JsonObject model = OnlineApi.of(server).model(first(r, "vehicleModelIds"));
        order.put("vehicleModelName", model.get("vehicleModelName").getAsString());
        order.put("leasesCompanyName", model.get("leasesCompanyName").getAsString());
        order.put("orderService", first(r, "orderServiceList"));
        // The fare of the chosen model, as the rules-cost estimate gave it.
        order.put("estimatedCost", OnlineApi.of(server).estimate(first(r, "vehicleModelIds"),
                (Double) order.get("onAddrLat"), (Double) order.get("onAddrLng"),
                (Double) order.get("offAddrLat"), (Double) order.get("offAddrLng")));
        return order;
    }

    /** The order's status and its text, which the lists also show as auditName. */
    private static void status(Map<String, Object> order, int status, String name) {
        order.put("orderStatus", status);
        order.put("orderStatusName", name);
        order.put("auditName", name);
    }

    /** An order with what every screen reads, from the request's pick-up, drop-off and passenger. */
    private static Map<String, Object> newOrder(Orders orders, State.User user, StubServer.Request r, String prefix)
            throws StubServer.Failure {
        // An application's form sends its chosen pick-up in under* (onAddress keeps where the form
        // opened); an instant order's is onAddress.
        boolean under = "OA".equals(prefix) || r.get("onAddress") == null || r.get("onAddress").isEmpty();
        String onAddress = r.get(under ? "underAddress" : "onAddress");
        if (onAddress == null || onAddress.isEmpty()) {
            throw new StubServer.Failure("请选择上车地点");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        String orderNo;
        synchronized (orders) {
            orderNo = prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + orders.next++;
        }
        String now = now();
        order.put("orderNo", orderNo);
        order.put("thirdOrderId", orderNo);
        order.put("userId", user.userId);
        order.put("groupId", "");
        order.put("auditName", "");
        order.put("passengers", orEmpty(r.get("passengers"), user.name));
        String phone = orEmpty(r.get("passengerPhone"), orEmpty(r.get("userPhone"), user.userId));
        order.put("passengerPhone", phone);
        order.put("passengersStr", order.get("passengers"));
        order.put("passengerPhoneStr", phone);
        order.put("passengerCount", intOf(r.get("passengerCount"), 1));
        order.put("count", order.get("passengerCount"));
        // Sent as yyyy/MM/dd HH:mm:ss, read back as yyyy-MM-dd HH:mm:ss.
        order.put("useTime", orEmpty(r.get("useTime"), now).replace('/', '-'));
        order.put("onAddress", onAddress);
        order.put("onCity", orEmpty(r.get(under ? "underCity" : "onCity"), ""));
        order.put("onCityName", orEmpty(r.get(under ? "underCity" : "onCity"), ""));
        order.put("onAddrLat", doubleOf(r.get(under ? "underLat" : "onAddrLat")));
        order.put("onAddrLng", doubleOf(r.get(under ? "underLng" : "onAddrLng")));
        JsonArray offs = r.body.has("offAddressList") && r.body.get("offAddressList").isJsonArray()
                ? r.body.getAsJsonArray("offAddressList") : new JsonArray();
        JsonElement last = offs.size() > 0 ? offs.get(offs.size() - 1) : null;
        String offAddress = last != null && last.getAsJsonObject().has("address")
                ? last.getAsJsonObject().get("address").getAsString() : "";
        order.put("offAddress", offAddress);
        order.put("offCity", "");
        order.put("offCityName", last != null && last.getAsJsonObject().has("cityName")
                ? last.getAsJsonObject().get("cityName").getAsString() : "");
        order.put("offAddrLat", last != null && last.getAsJsonObject().has("addrLat")
                ? last.getAsJsonObject().get("addrLat").getAsDouble() : 0.0);
        order.put("offAddrLng", last != null && last.getAsJsonObject().has("addrLng")
                ? last.getAsJsonObject().get("addrLng").getAsDouble() : 0.0);
        order.put("offAddressList", offs);
        order.put("offAddressListStr", offAddress);
        order.put("underAddress", orEmpty(r.get("underAddress"), ""));
        order.put("underCity", orEmpty(r.get("underCity"), ""));
        order.put("underLat", doubleOf(r.get("underLat")));
        order.put("underLng", doubleOf(r.get("underLng")));
        order.put("underTime", now);
        order.put("orderTime", now);
        order.put("completeTime", "");
        order.put("endTime", "");
        order.put("cancelTime", "");
        order.put("orderStatusStr", "");
        order.put("tripRemark", orEmpty(r.get("tripeRemark"), ""));
        order.put("remark", "");
        order.put("budgetName", "");
        order.put("auditList", new ArrayList<>());
        order.put("pictures", new ArrayList<>());
        order.put("cancelParty", 0);
        order.put("paymentOrder", 1);
        order.put("paymentStatus", 0);
        order.put("runType", 1);
        order.put("orderSource", orEmpty(r.get("orderSource"), "00"));
        order.put("costResponse", cost(new Date()));
        return order;
    }

    /** The fare rule the detail's timers read: a 5-minute wait from the order, no forbid-cancel time, nothing charged. */
    private static Map<String, Object> cost(Date ordered) {
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("estimateWaitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ordered.getTime() + 5 * 60_000L)));
        cost.put("estimateWaitTimeToMin", 5);
        cost.put("forbidCancelTime", 0);
        cost.put("orderPrice", new LinkedHashMap<>());
        cost.put("pricingDetail", new LinkedHashMap<>());
        return cost;
    }

    private static String first(StubServer.Request r, String name) {
        JsonElement e = r.body.get(name);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0
                ? e.getAsJsonArray().get(0).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String orEmpty(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double doubleOf(String value) {
        try {
            return value == null ? 0.0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
