/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the order centre's lists
 * (Cmd GetOrderCurrentApplets and GetOrderFinished), every kind of order the user has in one list
 * as OrderListInfo reads it. Each kind stays where its area keeps it; this asks each kind's own
 * endpoints for the user's orders: taxi (TaxiApi's list), charge (GetChargeOrdersV2), official
 * applications and instant orders (getApplyList). Another kind joins with OrderApi.kind(server,
 * user -> rows). Unfinished orders come first, newest first within each part; the request's
 * filters (order state, business, personal/official, month, today) and paging apply.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class OrderApi {

    /** The state of an order as the order centre's tabs split them (the request's OrderType). */
    static final int IN_PROGRESS = 2, UNPAID = 3, CANCELLED = 4, COMPLETED = 5;

    /** Gives a user's orders of one kind, as OrderListInfo rows with "_state", "_time" and "_service" set. */
    public interface Kind extends Function<State.User, List<JsonObject>> {
    }

    private static final Map<StubServer, List<Kind>> KINDS = new WeakHashMap<>();

    private OrderApi() {
    }

    /** Adds a kind of order to the user's order lists. */
    public static void kind(StubServer server, Kind kind) {
        synchronized (KINDS) {
            KINDS.computeIfAbsent(server, s -> new CopyOnWriteArrayList<>()).add(kind);
        }
    }

    static void register(StubServer server) {
        StubServer.Endpoint taxiCurrent = server.endpoint("GetOrderCurrentApplets");
        StubServer.Endpoint taxiFinished = server.endpoint("GetOrderFinished");
        if (taxiCurrent != null && taxiFinished != null) {
            kind(server, user -> taxi(user, taxiCurrent, taxiFinished));
        }
        kind(server, user -> charge(server, user));
        kind(server, user -> official(server, user));
        server.cmd("GetOrderCurrentApplets", r -> list(server, r, false));
        server.cmd("GetOrderFinished", r -> list(server, r, true));
    }

    private static Object list(StubServer server, StubServer.Request r, boolean finished) throws StubServer.Failure {
        State.User user = UserApi.session(server.state, r);
        int orderType = intOf(r.get("OrderType"), 1);
        int serviceTypeId = intOf(r.get("ServiceTypeId"), -1);
        int corp = intOf(r.get("IsCorpOrder"), -1);
        int type = intOf(r.get("Type"), -1);
        String month = r.get("QueryDate") == null || r.get("QueryDate").startsWith("0001") ? "" : r.get("QueryDate");
        String day = "1".equals(r.get("TodayData")) ? format(new Date(), "yyyy-MM-dd") : "";
        int pageSize = Math.max(1, intOf(r.get("PageSize"), 20));
        int pageNumber = Math.max(1, intOf(r.get("PageNumber"), 1));

        List<Kind> kinds;
        synchronized (KINDS) {
            kinds = new ArrayList<>(KINDS.getOrDefault(server, new ArrayList<>()));
        }
        List<JsonObject> all = new ArrayList<>();
        for (Kind kind : kinds) {
            for (JsonObject row : kind.apply(user)) {
                int state = row.get("_state").getAsInt();
                String time = row.get("_time").getAsString();
                if ((finished ? state != COMPLETED : orderType != 1 && state != orderType)
                        || (serviceTypeId != -1 && serviceTypeId != row.get("_service").getAsInt())
                        || (corp != -1 && corp != intOf(row, "IsCorpOrder"))
                        || (type != -1 && type != intOf(row, "Type"))
                        || !time.startsWith(month) || !time.startsWith(day)) {
                    continue;
                }
                all.add(row);
            }
        }
        all.sort((a, b) -> {
            boolean doneA = a.get("_state").getAsInt() >= CANCELLED, doneB = b.get("_state").getAsInt() >= CANCELLED;
            return doneA != doneB ? (doneA ? 1 : -1) : b.get("_time").getAsString().compareTo(a.get("_time").getAsString());
        });
        int from = Math.min(all.size(), (pageNumber - 1) * pageSize);
        JsonArray page = new JsonArray();
        for (JsonObject row : all.subList(from, Math.min(all.size(), from + pageSize))) {
            JsonObject answer = row.deepCopy();
            answer.remove("_state");
            answer.remove("_time");
            answer.remove("_service");
            page.add(answer);
        }
        JsonObject result = new JsonObject();
        result.add("Data", page);
        return result;
    }

    /** Taxi orders from TaxiApi's own lists; 8 is cancelled, later statuses ended. */
    private static List<JsonObject> taxi(State.User user, StubServer.Endpoint current, StubServer.Endpoint finished) {
        List<JsonObject> rows = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("SessionKey", user.sessionKey);
        for (StubServer.Endpoint endpoint : List.of(current, finished)) {
            JsonElement page = call(endpoint, "", params, new JsonObject());
            JsonElement data = page == null ? null : page.getAsJsonObject().has("Data")
                    ? page.getAsJsonObject().get("Data") : page.getAsJsonObject().get("data");
            for (JsonElement e : data == null ? new JsonArray() : data.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                int status = row.get("OrderStatus").getAsInt();
                row.add("RyOrderStatusStr", row.get("OrderStatusStr"));
                row.addProperty("ServiceTypeCode", 16);
                row.addProperty("_state", status < 8 ? IN_PROGRESS : status == 8 ? CANCELLED : COMPLETED);
                row.addProperty("_time", row.get("UseTime").getAsString());
                row.addProperty("_service", intOf(row, "OrderSource") == 19 ? 8 : 6);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Charge orders (ChargeApi's statuses: 0 placed, 1 starting, 2 charging, 3 ended, 4 cancelled, 5 seat occupied). */
    private static List<JsonObject> charge(StubServer server, State.User user) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement list = call(server.endpoint("/api/WeChat/Electric/GetChargeOrdersV2"), user.token,
                new HashMap<>(), new JsonObject());
        if (list == null) {
            return rows;
        }
        for (JsonElement e : list.getAsJsonObject().getAsJsonArray("List")) {
            JsonObject charge = e.getAsJsonObject();
            int status = charge.get("OrderStatus").getAsInt();
            int paid = charge.get("PayStatus").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("IsEleOrder", 1);
            row.add("SysOrderNo", charge.get("SysOrderNo"));
            row.addProperty("EleOrderStatus", status);
            row.addProperty("ElePayStatus", paid);
            row.add("EleOrderStatusText", charge.get("OrderStatusStr"));
            row.add("EvaluateStatus", charge.get("EvaluateFlag"));
            row.add("IncrementType", charge.get("IncrementType"));
            row.add("IsOrderByWhiteList", charge.get("IsOrderByWhiteList"));
            row.add("UseTime", charge.get("CreateTime"));
            row.add("Begining", charge.get("StationName"));
            row.addProperty("_state", status == 4 ? CANCELLED : status == 3 ? (paid == 1 ? COMPLETED : UNPAID) : IN_PROGRESS);
            row.add("_time", charge.get("CreateTime"));
            row.addProperty("_service", 5);
            rows.add(row);
        }
        return rows;
    }

    /** Official applications and instant orders: -3 awaiting audit, 8 cancelled, 11 ended. */
    private static List<JsonObject> official(StubServer server, State.User user) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject body = new JsonObject();
        body.addProperty("auditType", 0);
        body.addProperty("pageSize", Integer.MAX_VALUE);
        JsonElement list = call(server.endpoint("/order/officialVehicles/getApplyList"), user.token,
                new HashMap<>(), body);
        if (list == null) {
            return rows;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject official = e.getAsJsonObject();
            int status = official.get("orderStatus").getAsInt();
            JsonObject row = new JsonObject();
            row.add("OrderNo", official.get("orderNo"));
            row.addProperty("ServiceTypeCode", 1);
            row.addProperty("Type", official.get("useType").getAsInt() == 1 ? 1 : 0);
            row.addProperty("OrderResult", status == 8 ? 3 : status == 11 ? 8 : 1);
            row.addProperty("AuditStatus", status == -3 ? 0 : 1);
            // Dispatched once its taxi has been called (the taxi's order carries the model).
            row.addProperty("DispatchStep", official.has("vehicleModel") ? 1 : 0);
            row.add("PaidStatus", official.get("paymentStatus"));
            row.add("OrderStatusForWX", official.get("orderStatusName"));
            row.add("UseTime", official.get("useTime"));
            row.add("Begining", official.get("onAddress"));
            row.add("End", official.get("offAddress"));
            row.addProperty("_state", status == 8 ? CANCELLED : status == 11 ? COMPLETED : IN_PROGRESS);
            row.add("_time", official.get("orderTime"));
            row.addProperty("_service", 1);
            rows.add(row);
        }
        return rows;
    }

    /** Asks another endpoint as the user (token for path-style calls); null when it refuses. */
    private static JsonElement call(StubServer.Endpoint endpoint, String token, Map<String, String> params,
                                    JsonObject body) {
        if (endpoint == null) {
            return null;
        }
        Map<String, String> heads = new HashMap<>();
        heads.put("authorization", token);
        try {
            return StubServer.GSON.toJsonTree(endpoint.handle(new StubServer.Request("POST", "", params, heads, body, null)));
        } catch (StubServer.Failure f) {
            return null;
        }
    }

    private static int intOf(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
