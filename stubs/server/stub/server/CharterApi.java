/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): charter orders — the car
 * types and models on offer with their cost rules, the estimate, the user's enterprise groups with
 * their auditors and audit processes, creating an order (personal, or official through a group),
 * its detail, status, day sub orders, cancelling, paying and renewing it. Orders are kept in memory
 * per logged-in user; the offer and the groups are operator lists from data.json ("charter").
 *
 * Statuses as the app reads them: a personal order waits for payment at orderStatus -3 with
 * paymentStatus 0; an official one awaiting audit is -3 with auditStatus 0; one needing no audit
 * waits for dispatch at 0; a cancelled one is 8. Payment answers unpaid.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class CharterApi {

    private static final String P = "/order/charter/";
    /** Use times as the app sends them; count-downs, day tabs and list times as it reads them. */
    private static final String TIME = "yyyy/MM/dd HH:mm:ss";
    private static final String DASHED = "yyyy-MM-dd HH:mm:ss";

    private CharterApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        JsonObject data = server.data.getAsJsonObject("charter");
        List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
        int[] next = {1};

        OrderApi.kind(server, user -> rows(orders, user));

        server.path(P + "checkTransfer", r -> {
            OfficialApi.session(state, r);
            return data.get("transfer");
        });

        server.path(P + "getCarList", r -> {
            OfficialApi.session(state, r);
            r.require("onAddress");
            r.require("departureTime");
            int typeId = intOf(r.get("taxiTypeId"), 0);
            int page = Math.max(1, intOf(r.get("page"), 1));
            int size = Math.max(1, intOf(r.get("pageSize"), 20));
            List<JsonObject> models = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("models")) {
                if (typeId == 0 || e.getAsJsonObject().get("taxiTypeId").getAsInt() == typeId) {
                    models.add(e.getAsJsonObject());
                }
            }
            int from = Math.min(models.size(), (page - 1) * size);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", Math.min(models.size(), from + size) - from);
            result.put("taxiType", data.get("taxiTypes"));
            result.put("taxiModel", new ArrayList<>(models.subList(from, Math.min(models.size(), from + size))));
            return result;
        });

        server.path(P + "saveRule", r -> {
            OfficialApi.session(state, r);
            model(data, r.require("id"));
            return null;
        });

        server.path(P + "getRuleDetails", r -> {
            OfficialApi.session(state, r);
            return details(model(data, r.require("id")));
        });

        server.path(P + "estimateSumAmount", r -> {
            OfficialApi.session(state, r);
            JsonObject model = model(data, r.require("ruleId"));
            double days = doubleOf(r.require("days"));
            Map<String, Object> result = new LinkedHashMap<>();
            double fixed = model.get("fixedPrice").getAsDouble() * days;
            result.put("sumFixedPrice", fixed);
            result.put("sumFixedPriceCount", (int) Math.ceil(days));
            result.put("sumOtherFee", model.get("otherFee").getAsDouble());
            result.put("sumEstimateFee", fixed + model.get("otherFee").getAsDouble());
            return result;
        });

        server.path(P + "getUserLinkInfos", r -> {
            OfficialApi.session(state, r);
            return data.get("groups");
        });

        server.path(P + "getCanAuditors", r -> {
            OfficialApi.session(state, r);
            return byGroup(data, "auditors", group(data, r.require("groupId")));
        });

        server.path(P + "getAuditProcessTemplates", r -> {
            OfficialApi.session(state, r);
            return byGroup(data, "auditProcess", group(data, r.require("groupId")));
        });

        server.path(P + "create", r -> {
            State.User user = OfficialApi.session(state, r);
            JsonObject model = model(data, r.require("ruleId"));
            String useTime = r.require("useTime");
            double days = doubleOf(r.require("useDays"));
            r.require("onAddress");
            int accountStatus = intOf(r.require("accountStatus"), 0);
            boolean audit = "true".equals(r.get("isAudit"));
            Map<String, Object> order = new LinkedHashMap<>();
            String no;
            synchronized (orders) {
                no = "CP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + next[0]++;
            }
            order.put("carPoolNo", no);
            order.put("userId", user.userId);
            if (accountStatus == 0) {
                order.put("passengers", r.require("passengers"));
                order.put("passengerPhone", r.require("passengerPhone"));
                order.put("useType", 1);
                order.put("auditStatus", 1);
                status(order, -3, "待支付");
                order.put("autoCancelTime", new SimpleDateFormat(DASHED, Locale.US).format(add(new Date(), Calendar.MINUTE, 15)));
            } else {
                JsonObject group = group(data, r.require("paidWallet"));
                if (group.get("iOrderIsJoinAudit").getAsInt() == 1 && (!audit || r.get("auditorsList") == null
                        || r.get("auditorsList").isEmpty())) {
                    throw new StubServer.Failure("请选择审核人");
                }
                order.put("passengers", orEmpty(r.get("passengers"), user.name));
                order.put("passengerPhone", orEmpty(r.get("passengerPhone"), user.userId));
                order.put("useType", 0);
                order.put("auditStatus", audit ? 0 : 1);
                order.put("auditor", audit ? r.get("auditorsList") : "");
                order.put("auditName", orEmpty(r.get("auditName"), ""));
                order.put("auditRemark", orEmpty(r.get("auditRemark"), ""));
                order.put("groupTemplateName", orEmpty(r.get("groupTemplateName"), ""));
                if (audit) {
                    status(order, -3, "待审核");
                } else {
                    status(order, 0, "待派车");
                }
                order.put("autoCancelTime", "");
            }
            double amount = model.get("fixedPrice").getAsDouble() * days + model.get("otherFee").getAsDouble();
            order.put("paymentStatus", 0);
            order.put("useTime", useTime);
            order.put("useDays", days);
            order.put("underTime", format(new Date()));
            order.put("orderTime", new SimpleDateFormat(DASHED, Locale.US).format(new Date()));
            order.put("onAddress", r.get("onAddress"));
            order.put("offAddress", orEmpty(r.get("offAddress"), "待定"));
            order.put("offAddressList", r.body.has("offAddressList") ? r.body.get("offAddressList") : new JsonArray());
            order.put("rule", model);
            order.put("rulesRefId", model.get("id").getAsString());
            order.put("sumOrderAmount", String.valueOf(amount));
            order.put("estimateOrderAmount", String.valueOf(amount));
            order.put("disaccountAmount", 0.0);
            order.put("lastOrderAmount", 0.0);
            order.put("lastPaymentStatus", 1);
            order.put("renewalDay", 0);
            order.put("renewalAuditStatus", -1);
            order.put("auditList", new ArrayList<>());
            order.put("orderDayList", days(no, useTime, (int) Math.ceil(days)));
            orders.add(0, order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("carPoolOrderNo", no);
            return result;
        });

        server.path(P + "getOrderInfo", r -> own(orders, OfficialApi.session(state, r), r.require("carPoolOrderNo")));

        server.path(P + "getOrderStatus",
                r -> own(orders, OfficialApi.session(state, r), r.require("carPoolNo")).get("orderStatus"));

        server.path(P + "getSubOrderInfo", r -> {
            State.User user = OfficialApi.session(state, r);
            String sub = r.require("subOrderNo");
            for (Map<String, Object> order : orders) {
                if (user.userId.equals(order.get("userId")) && sub.startsWith(order.get("carPoolNo") + "-")) {
                    Map<String, Object> info = new LinkedHashMap<>(order);
                    info.put("orderStatusStr", order.get("orderStatusName"));
                    return info;
                }
            }
            throw new StubServer.Failure("订单不存在");
        });

        server.path(P + "cancel", r -> {
            Map<String, Object> order = own(orders, OfficialApi.session(state, r), r.require("carPoolNo"));
            int status = (Integer) order.get("orderStatus");
            if (status == 8 || status >= 10) {
                throw new StubServer.Failure("订单已" + (status == 8 ? "取消" : "完成") + "，无法取消");
            }
            status(order, 8, "已取消");
            return order;
        });

        server.path(P + "pay", r -> {
            Map<String, Object> order = own(orders, OfficialApi.session(state, r), r.require("carPoolNo"));
            if ((Integer) order.get("orderStatus") == 8) {
                throw new StubServer.Failure("订单已取消");
            }
            // The fields follow the WeChat Pay app request, but this stub leaves appid, partnerid
            // and sign empty and builds the prepayid from the order number and payObjectType,
            // unlike a real prepay answer, which carries the merchant's app id and merchant id, a
            // prepay id issued by WeChat Pay and a signature over the fields.
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", "");
            pay.put("partnerid", "");
            pay.put("prepayid", "PP" + order.get("carPoolNo") + "-" + r.get("payObjectType"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", State.newKey());
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", "");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appPayData", pay);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("payOrderInfoObj", info);
            return result;
        });

        server.path(P + "renewal", r -> {
            Map<String, Object> order = own(orders, OfficialApi.session(state, r), r.require("carPoolNo"));
            if (!Boolean.TRUE.equals(order.get("showRenewal"))) {
                throw new StubServer.Failure("订单当前不可续期");
            }
            int day = intOf(r.require("renewalDay"), 0);
            if (day <= 0) {
                throw new StubServer.Failure("请选择续期天数");
            }
            boolean audit = "true".equals(r.get("isAudit"));
            order.put("renewalDay", day);
            order.put("renewalAuditStatus", audit ? 0 : 1);
            if (!audit) {
                double days = (Double) order.get("useDays") + day;
                order.put("useDays", days);
                order.put("orderDayList", days((String) order.get("carPoolNo"), (String) order.get("useTime"),
                        (int) Math.ceil(days)));
            }
            status(order, (Integer) order.get("orderStatus"), (String) order.get("orderStatusName"));
            return null;
        });
    }

    /** The user's charter orders as the order centre lists them. */
    private static List<JsonObject> rows(List<Map<String, Object>> orders, State.User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (!user.userId.equals(order.get("userId"))) {
                continue;
            }
            int status = (Integer) order.get("orderStatus");
            boolean personal = (Integer) order.get("useType") == 1;
            JsonObject row = new JsonObject();
            row.addProperty("OrderNo", (String) order.get("carPoolNo"));
            row.addProperty("ServiceTypeCode", 3);
            row.addProperty("Type", personal ? 0 : 1);
            row.addProperty("OrderResult", status == 8 ? 3 : status >= 10 ? 8 : 1);
            row.addProperty("AuditStatus", (Integer) order.get("auditStatus"));
            row.addProperty("PaidStatus", (Integer) order.get("paymentStatus"));
            row.addProperty("OrderStatusForWX", (String) order.get("orderStatusName"));
            row.addProperty("UseTime", (String) order.get("useTime"));
            row.addProperty("Begining", (String) order.get("onAddress"));
            row.addProperty("End", (String) order.get("offAddress"));
            row.addProperty("_state", status == 8 ? OrderApi.CANCELLED : status >= 10 ? OrderApi.COMPLETED
                    : personal && status == -3 ? OrderApi.UNPAID : OrderApi.IN_PROGRESS);
            row.addProperty("_time", (String) order.get("orderTime"));
            row.addProperty("_service", 3);
            rows.add(row);
        }
        return rows;
    }

    private static void status(Map<String, Object> order, int status, String name) {
        order.put("orderStatus", status);
        order.put("orderStatusName", name);
        // Renewal is offered while the order stands and no renewal is awaiting audit.
        order.put("showRenewal", status >= 0 && status < 8 && !Integer.valueOf(0).equals(order.get("renewalAuditStatus")));
    }

    private static JsonObject model(JsonObject data, String id) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("models")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("车型不存在");
    }

    static JsonObject group(JsonObject data, String groupId) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("groupId").getAsString().equals(groupId.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("分组不存在");
    }

    private static JsonElement byGroup(JsonObject data, String key, JsonObject group) {
        JsonElement list = data.getAsJsonObject(key).get(group.get("groupId").getAsString());
        return list == null ? new JsonArray() : list;
    }

    /** The rule detail the cost rules read, with the units the app appends left off. */
    private static Map<String, Object> details(JsonObject model) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[]{"fixedPrice", "serviceTime", "serviceDistance", "overTimePerMin",
                "overDistancePerKm", "upgradeThreshold", "fullFixedPrice", "fullServiceTime", "fullServiceDistance",
                "fullOverTimePerMin", "fullOverDistancePerKm", "refundRatio", "remark"}) {
            d.put(key, model.get(key).getAsString());
        }
        d.put("isAutoUpgradeFullDay", model.get("isAutoUpgradeFullDay").getAsInt());
        d.put("otherFee", model.get("otherFee").getAsDouble());
        d.put("queenOfDaughterKingdomServiceType", 0);
        d.put("queenOfDaughterKingdomServiceFee", 0.0);
        return d;
    }

    /** One sub order a day from the use time, numbered after the order. */
    private static List<Map<String, Object>> days(String no, String useTime, int count) {
        List<Map<String, Object>> days = new ArrayList<>();
        Date start;
        try {
            start = new SimpleDateFormat(TIME, Locale.US).parse(useTime);
        } catch (ParseException e) {
            start = new Date();
        }
        for (int i = 0; i < count; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("dateStr", new SimpleDateFormat(DASHED, Locale.US).format(add(start, Calendar.DATE, i)));
            day.put("subOrderNo", no + "-" + (i + 1));
            days.add(day);
        }
        return days;
    }

    private static Map<String, Object> own(List<Map<String, Object>> orders, State.User user, String no)
            throws StubServer.Failure {
        for (Map<String, Object> order : orders) {
            if (no.equals(order.get("carPoolNo")) && user.userId.equals(order.get("userId"))) {
                return order;
            }
        }
        throw new StubServer.Failure("订单不存在");
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.US).format(date);
    }

    private static String orEmpty(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static int intOf(String value, int otherwise) {
        try {
            return value == null ? otherwise : (int) Double.parseDouble(value.trim());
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
