/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the taxi — operating rules,
 * cities, fare estimate, cost rules, creating, reading, polling, changing and cancelling orders,
 * the cancel reasons and rule, nearby cars, scanning a car's code, coupons, red envelopes (with
 * each passenger's chances left), activities (their pages served) and advertising, and the order
 * lists. Orders live in memory; cities, cars, fares, coupons and the other operator lists come
 * from data.json ("taxi"). No driver app runs here, so an order waits for a driver (status 0)
 * until it is cancelled, unless it was made by scanning a car's code, which binds that car's
 * driver (status 2), or driver() plays the driver's side. Payment answers unpaid.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class TaxiApi {

    /** An order as the app reads it (TaxiOrderInfoResponse); owner and reason stay on the server. */
    static final class Order {
        transient String owner;
        transient String reason;
        /** The red envelope the order was made with, if any. */
        transient String settingCode;
        /** Address changes made, pick-up [0] and destination [1]. */
        transient int[] edits = new int[2];
        String orderNo;
        String carPoolNo;
        String thirdOrderId;
        String onCity;
        String onCityName;
        String onAddress;
        double onAddrLat;
        double onAddrLng;
        JsonArray offAddressList = new JsonArray();
        String offCity = "";
        String offCityName = "";
        String offAddress = "";
        double offAddrLat;
        double offAddrLng;
        int orderStatus;
        String orderStatusName = "等待应单";
        String cancelPartyStr = "";
        String passengers;
        String passengerPhone;
        String driverName = "";
        String driverPhone = "";
        String driverPsgMobile = "";
        String plateNo = "";
        String vehicleModelName;
        String vehicleCompanyName;
        int paymentStatus;
        String underTime;
        String useTime;
        double orderAmount;
        int runType;
        int useType = 2;
        int schedulingId;
        String schedulingName;
        String sceneCode;
        int evaluateStatus;
        String couponCode = "";
        Map<String, Object> costResponse = new LinkedHashMap<>();
        String currentTime;
    }

    private static final Map<StubServer, TaxiApi> APIS = new java.util.WeakHashMap<>();

    private final StubServer server;
    private final JsonObject data;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** The fare each estimated route (by its polyline) was given, which a coupon's threshold is judged by. */
    private final Map<String, Double> fares = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 1_000_000L);

    private TaxiApi(StubServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("taxi");
    }

    static void register(StubServer server) {
        TaxiApi api = new TaxiApi(server);
        APIS.put(server, api);
        api.routes();
    }

    /**
     * The driver's side, which no app plays here: the car nearest the pick-up takes the order, or
     * the order moves on (3 arriving, 4 arrived, 5 and 6 under way, 7 at the destination).
     */
    public static void driver(StubServer server, String orderNo, int status) {
        Order order = APIS.get(server).orders.get(orderNo);
        if (order.plateNo.isEmpty()) {
            JsonObject nearest = null;
            for (JsonElement e : APIS.get(server).data.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (nearest == null || distance(order.onAddrLat, order.onAddrLng, car.get("latitude").getAsDouble(), car.get("longitude").getAsDouble())
                        < distance(order.onAddrLat, order.onAddrLng, nearest.get("latitude").getAsDouble(), nearest.get("longitude").getAsDouble())) {
                    nearest = car;
                }
            }
            order.driverName = nearest.get("driverName").getAsString();
            order.driverPhone = nearest.get("driverPhone").getAsString();
            order.plateNo = nearest.get("plateNo").getAsString();
        }
        order.orderStatus = status;
        order.orderStatusName = status <= 2 ? "已接单" : status <= 4 ? "前往上车地点" : "行程中";
    }

    private void routes() {
        server.path("/order/taxi/userSchedulingMode", r -> {
            user(r);
            return schedulings(null);
        });
        server.path("/customer/operating/rules/userSchedulingMode", r -> {
            user(r);
            return schedulings(Integer.parseInt(r.require("id")));
        });
        server.path("/order/taxi/cityList", r -> data.getAsJsonArray("cities"));
        server.path("/order/taxi/costList", this::costList);
        server.path("/order/taxi/costRules", r -> {
            int model = Integer.parseInt(r.require("ruleModel"));
            JsonArray rules = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("costRules")) {
                if (e.getAsJsonObject().get("ruleModel").getAsInt() == model) {
                    rules.add(e);
                }
            }
            return rules;
        });
        server.path("/order/taxi/userCreate", r -> create(r, user(r), null));
        server.path("/order/taxi/orderInfo", r -> answer(order(r, "orderNo")));
        server.path("/order/taxi/getOrderStatus", r -> {
            Order order = order(r, "orderNo");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("orderStatus", order.orderStatus);
            status.put("callRemark", "");
            return status;
        });
        server.path("/order/taxi/userCancel", r -> {
            Order order = order(r, "orderNo");
            if (order.orderStatus >= 5) {
                throw new StubServer.Failure(order.orderStatus == 8 ? "订单已取消" : "行程已开始，无法取消");
            }
            order.orderStatus = 8;
            order.orderStatusName = "已取消";
            order.cancelPartyStr = "乘客取消";
            order.reason = r.get("reason");
            return null;
        });
        server.path("/order/taxi/cancelReason", r -> data.getAsJsonArray("cancelReasons"));
        server.path("/order/taxi/cancelRule", r -> {
            order(r, "tripOrderNo");
            return data.getAsJsonArray("cancelRules");
        });
        server.path("/order/taxi/getIncompleteOrder", r -> {
            State.User user = user(r);
            Order last = null;
            for (Order o : orders.values()) {
                if (o.owner.equals(user.userId) && (o.orderStatus == -4 || (o.orderStatus >= 0 && o.orderStatus <= 7))) {
                    last = o;
                }
            }
            if (last == null) {
                return null;
            }
            Map<String, Object> incomplete = new LinkedHashMap<>();
            incomplete.put("orderNo", last.orderNo);
            incomplete.put("orderType", 1);
            return incomplete;
        });
        server.path("/order/taxi/orderLocation", r -> {
            Order order = order(r, "tripOrderNo");
            Map<String, Object> location = new LinkedHashMap<>();
            JsonObject car = car(order.plateNo);
            // A car shows where it stands only once a driver has the order.
            location.put("latitude", car == null ? 0.0 : car.get("latitude").getAsDouble());
            location.put("longitude", car == null ? 0.0 : car.get("longitude").getAsDouble());
            location.put("orderStatus", String.valueOf(order.orderStatus));
            // What is left of the car's way, straight, to the pick-up (up to arrival) or the destination, at 30 km/h.
            if (car != null) {
                boolean toPickUp = order.orderStatus <= 4;
                int meters = (int) Math.round(distance(car.get("latitude").getAsDouble(), car.get("longitude").getAsDouble(),
                        toPickUp ? order.onAddrLat : order.offAddrLat, toPickUp ? order.onAddrLng : order.offAddrLng));
                location.put("routeRemainDistance", meters);
                location.put("routeRemainTime", meters * 3600 / 30000);
            }
            location.put("orderDrivingRoute", new JsonArray());
            return location;
        });
        server.path("/order/taxi/searchDevices", r -> {
            double lat = Double.parseDouble(r.require("latitude"));
            double lng = Double.parseDouble(r.require("longitude"));
            List<Map<String, Object>> near = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                double clat = car.get("latitude").getAsDouble();
                double clng = car.get("longitude").getAsDouble();
                if (busy(car.get("plateNo").getAsString()) || distance(lat, lng, clat, clng) > 5000) {
                    continue;
                }
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("latitude", clat);
                device.put("longitude", clng);
                device.put("workStatus", "空车");
                near.add(device);
            }
            return near;
        });
        server.path("/order/taxi/changeDepartureCheck", r -> {
            Order order = order(r, "tripOrderNo");
            if (order.orderStatus < 2 || order.orderStatus > 3) {
                throw new StubServer.Failure("当前订单状态不可修改上车点");
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("remainingTimes", remaining(order, 0));
            check.put("range", data.get("departureRange").getAsInt());
            return check;
        });
        server.path("/order/taxi/changeDestinationCheck", r -> {
            Order order = order(r, "tripOrderNo");
            if (order.orderStatus >= 8) {
                throw new StubServer.Failure("当前订单状态不可修改目的地");
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("remainingTimes", remaining(order, 1));
            return check;
        });
        server.path("/order/taxi/editAddress", this::editAddress);
        server.path("/order/taxi/passengerCardList", r -> {
            user(r);
            return new ArrayList<>();
        });
        server.path("/order/taxi/deviceTrajectory", r -> {
            throw new StubServer.Failure("暂无行驶轨迹");
        });
        server.path("/order/taxi/destinationList", r -> {
            double lat = Double.parseDouble(r.require("lat"));
            double lng = Double.parseDouble(r.require("lng"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("destinations")) {
                list.add(e.getAsJsonObject());
            }
            list.sort((a, b) -> Double.compare(
                    distance(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble()),
                    distance(lat, lng, b.get("lat").getAsDouble(), b.get("lng").getAsDouble())));
            return list;
        });
        server.path("/order/taxi/qrcodeCheck", r -> {
            user(r);
            JsonObject car = carByCode(r.require("qrcode"));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("driverName", car.get("driverName").getAsString());
            String phone = car.get("driverPhone").getAsString();
            check.put("driverMessage", car.get("driverName").getAsString() + " " + phone.substring(0, 3) + "****" + phone.substring(7));
            check.put("plateNo", car.get("plateNo").getAsString());
            check.put("title", "扫码下单");
            check.put("tip", "");
            return check;
        });
        server.path("/order/taxi/qrcodeCreate", r -> create(r, user(r), carByCode(r.require("qrcode"))));
        server.path("/order/taxi/decodeOpenInvoiceData", r -> {
            r.require("data");
            throw new StubServer.Failure("无法识别的开票数据");
        });
        server.path("/order/epay/taxiPayOrder", r -> {
            order(r, "orderNo");
            throw new StubServer.Failure("暂不支持在线支付");
        });

        server.path("/order/user/getEvaluteMsgList", r -> data.getAsJsonArray("evaluateTags"));

        server.path("/marketing/activity/getMarketingActivitiesList", r -> {
            int pageNo = Integer.parseInt(r.require("pageNo"));
            int pageSize = Integer.parseInt(r.require("pageSize"));
            JsonArray all = data.getAsJsonArray("activities");
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
                JsonObject activity = all.get(i).getAsJsonObject().deepCopy();
                activity.addProperty("linkUrl", server.url() + activity.get("linkUrl").getAsString());
                page.add(activity);
            }
            return page;
        });
        server.raw("/web/activity/detail.html", r -> {
            for (JsonElement e : data.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("activityId").getAsString().equals(r.params.get("activityId"))) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString()
                            + "</title></head><body><h3>" + a.get("title").getAsString() + "</h3><p>"
                            + a.get("content").getAsString() + "</p><p>活动时间：" + a.get("effectDate").getAsString()
                            + " 至 " + a.get("expireDate").getAsString() + "</p></body></html>";
                    return html.getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new StubServer.Failure("活动不存在");
        });
        server.path("/marketing/activity/getDetailOfActivity", r -> {
            State.User user = user(r);
            String id = r.require("activityId");
            for (JsonElement e : data.getAsJsonArray("activities")) {
                if (id.equals(e.getAsJsonObject().get("activityId").getAsString())) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("ActivityId", id);
                    detail.put("Title", e.getAsJsonObject().get("title").getAsString());
                    detail.put("Content", e.getAsJsonObject().get("content").getAsString());
                    detail.put("EndTime", e.getAsJsonObject().get("expireDate").getAsString());
                    detail.put("CurrentTime", now());
                    detail.put("Status", 1);
                    // The passenger's progress: the orders completed (10 and on), as a string.
                    long done = orders.values().stream()
                            .filter(o -> o.owner.equals(user.userId) && o.orderStatus >= 10).count();
                    detail.put("NumberOfOrderByNewOne", String.valueOf(done));
                    return detail;
                }
            }
            throw new StubServer.Failure("活动不存在");
        });
        server.path("/marketing/activity/addActivity", r -> {
            user(r);
            r.require("activityId");
            return null;
        });
        server.path("/marketing/points/advertisement/getAdGroup", r -> data.getAsJsonArray("adGroups"));
        server.path("/saas/openapi/coupon/api/WeChat/CouponData/GetListOfCouponDetailInfo", r -> {
            user(r);
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("data", data.getAsJsonArray("coupons"));
            list.put("usable", true);
            list.put("resultMsg", null);
            return list;
        });
        server.path("/saas/openapi/coupon/api/WeChat/CouponData/CheckOrGetDeductData", this::deduct);
        server.path("/api/WeChat/RedPack/RedActivityTrackingNew", r -> {
            State.User user = user(r);
            JsonArray available = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("redEnvelopes")) {
                JsonObject envelope = e.getAsJsonObject().deepCopy();
                // Chances left: the most a passenger may use, less the orders made with it and not cancelled.
                String code = envelope.get("SettingCode").getAsString();
                long used = orders.values().stream().filter(o -> o.owner.equals(user.userId)
                        && code.equals(o.settingCode) && o.orderStatus != 8).count();
                int left = (int) Math.max(0, envelope.get("MaxRedPackNum").getAsInt() - used);
                envelope.addProperty("RemainMaxRedPackNum", left);
                envelope.addProperty("ChancesFlag", left > 0 ? 1 : 0);
                envelope.addProperty("RedPackClaimedStatusText", left > 0 ? "剩余" + left + "次" : "已用完");
                available.add(envelope);
            }
            Map<String, Object> red = new LinkedHashMap<>();
            red.put("ListForAvailable", available);
            red.put("ListForLowWeight", new JsonArray());
            red.put("ListForUnavailable", new JsonArray());
            return red;
        });

        server.cmd("GetOrderCurrentApplets", r -> list(UserApi.session(server.state, r), false));
        server.cmd("GetOrderFinished", r -> list(UserApi.session(server.state, r), true));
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
    private Order order(StubServer.Request r, String field) throws StubServer.Failure {
        State.User user = user(r);
        Order order = orders.get(r.require(field));
        if (order == null || !order.owner.equals(user.userId)) {
            throw new StubServer.Failure("订单不存在");
        }
        return order;
    }

    private Order answer(Order order) {
        order.currentTime = now();
        return order;
    }

    /** The taxi page's operating schedulings, or the one with this id, bookable from now for a week. */
    private JsonObject schedulings(Integer id) throws StubServer.Failure {
        JsonArray list = new JsonArray();
        String start = format(new Date(), "yyyy-MM-dd HH:mm");
        String end = format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000), "yyyy-MM-dd HH:mm");
        for (JsonElement e : data.getAsJsonArray("schedulings")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (id == null ? !s.get("onTaxiPage").getAsBoolean() : s.get("schedulingId").getAsInt() != id) {
                continue;
            }
            for (JsonElement rt : s.getAsJsonArray("runTypeList")) {
                rt.getAsJsonObject().addProperty("startTime", start);
                rt.getAsJsonObject().addProperty("endTime", end);
            }
            list.add(s);
        }
        JsonObject result = new JsonObject();
        result.add("operatingScheduling", list);
        return result;
    }

    /** The fare estimate: the straight distance, at the city's fare, by the one operator. */
    private Object costList(StubServer.Request r) throws StubServer.Failure {
        double onLat = Double.parseDouble(r.require("onAddrLat"));
        double onLng = Double.parseDouble(r.require("onAddrLng"));
        JsonObject city = city(r.get("onCityName"));
        List<Map<String, Object>> costs = new ArrayList<>();
        JsonArray offs = r.body.has("offAddressList") && r.body.get("offAddressList").isJsonArray()
                ? r.body.getAsJsonArray("offAddressList") : new JsonArray();
        int meters = 0;
        String polyline = onLng + "," + onLat;
        if (offs.size() > 0) {
            JsonObject off = offs.get(0).getAsJsonObject();
            double offLat = off.get("addrLat").getAsDouble();
            double offLng = off.get("addrLng").getAsDouble();
            meters = (int) Math.round(distance(onLat, onLng, offLat, offLng));
            polyline += ";" + offLng + "," + offLat;
        }
        int seconds = meters * 3600 / 30000;
        JsonObject fare = city.getAsJsonObject("fare");
        double km = meters / 1000.0;
        double price = fare.get("startPrice").getAsDouble()
                + Math.max(0, km - fare.get("startKm").getAsDouble()) * fare.get("perKm").getAsDouble();
        Map<String, Object> tcm = new LinkedHashMap<>();
        tcm.put("distance", meters);
        tcm.put("polyline", polyline);
        tcm.put("status", 1);
        tcm.put("statusName", "畅通");
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("busyDuration", 0);
        step.put("distance", meters);
        step.put("duration", seconds);
        step.put("tcms", List.of(tcm));
        JsonObject company = data.getAsJsonObject("company");
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("distance", meters);
        cost.put("duration", seconds);
        cost.put("estimatedPrice", Math.round(price * 100) / 100.0);
        fares.put(polyline, Math.round(price * 100) / 100.0);
        cost.put("vehicleModelId", company.get("vehicleModelId").getAsInt());
        cost.put("leasesCompanyId", company.get("leasesCompanyId").getAsString());
        cost.put("leasesCompanyName", company.get("leasesCompanyName").getAsString());
        cost.put("vehicleModelName", company.get("vehicleModelName").getAsString());
        cost.put("schedulingId", r.get("schedulingId") == null ? "" : r.get("schedulingId"));
        cost.put("steps", List.of(step));
        costs.add(cost);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("taxiCostDataList", costs);
        return result;
    }

    /** The served city of this name; refused where the taxi does not run. */
    private JsonObject city(String name) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("city").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("当前城市暂未开通服务");
    }

    private Object create(StubServer.Request r, State.User user, JsonObject car) throws StubServer.Failure {
        Order order = new Order();
        order.owner = user.userId;
        order.onAddress = r.require("onAddress");
        order.onAddrLat = Double.parseDouble(r.require("onAddrLat"));
        order.onAddrLng = Double.parseDouble(r.require("onAddrLng"));
        order.onCityName = r.get("onCity");
        order.onCity = city(order.onCityName).get("cityCode").getAsString();
        if (r.body.has("offAddressList") && r.body.get("offAddressList").isJsonArray()) {
            order.offAddressList = r.body.getAsJsonArray("offAddressList");
        }
        if (order.offAddressList.size() > 0) {
            JsonObject off = order.offAddressList.get(0).getAsJsonObject();
            order.offAddress = off.get("address").getAsString();
            order.offAddrLat = off.get("addrLat").getAsDouble();
            order.offAddrLng = off.get("addrLng").getAsDouble();
            order.offCityName = off.has("cityName") ? off.get("cityName").getAsString() : "";
            order.offCity = off.has("cityId") ? off.get("cityId").getAsString() : "";
        }
        order.orderNo = "T" + format(new Date(), "yyyyMMdd") + sequence.incrementAndGet();
        order.carPoolNo = order.orderNo;
        order.thirdOrderId = order.orderNo;
        order.underTime = now();
        order.passengers = r.get("passengers") == null ? user.name : r.get("passengers");
        order.passengerPhone = r.get("passengerPhone") == null || r.get("passengerPhone").isEmpty()
                ? user.userId : r.get("passengerPhone");
        order.schedulingId = Integer.parseInt(r.require("schedulingId"));
        order.schedulingName = r.require("schedulingName");
        order.sceneCode = String.valueOf(order.schedulingId);
        order.couponCode = r.get("couponCode") == null ? "" : r.get("couponCode");
        order.settingCode = r.get("settingCode");
        JsonObject company = data.getAsJsonObject("company");
        order.vehicleModelName = company.get("vehicleModelName").getAsString();
        order.vehicleCompanyName = company.get("leasesCompanyName").getAsString();
        order.costResponse.put("upgradePrice", 0.0);
        order.costResponse.put("subscribeCancelMinute", data.get("subscribeCancelMinute").getAsInt());
        if (car == null) {
            if (!"1".equals(r.get("runType")) && order.offAddressList.size() == 0) {
                throw new StubServer.Failure("请先选择目的地");
            }
            order.runType = Integer.parseInt(r.require("runType"));
            order.useTime = r.require("useTime");
        } else {
            if (busy(car.get("plateNo").getAsString())) {
                throw new StubServer.Failure("该车辆正在服务中");
            }
            order.useTime = now();
            order.runType = 1;
            order.orderStatus = 2;
            order.orderStatusName = "已接单";
            order.driverName = car.get("driverName").getAsString();
            order.driverPhone = car.get("driverPhone").getAsString();
            order.plateNo = car.get("plateNo").getAsString();
        }
        orders.put(order.orderNo, order);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("orderNo", order.orderNo);
        created.put("thirdOrderId", order.thirdOrderId);
        created.put("title", "下单成功");
        created.put("tip", "");
        return created;
    }

    /** Changes a pick-up (editType 0) before the trip starts, or a destination (1) before it ends. */
    private Object editAddress(StubServer.Request r) throws StubServer.Failure {
        Order order = order(r, "orderNo");
        int type = Integer.parseInt(r.require("editType"));
        if (!r.body.has("address") || !r.body.get("address").isJsonObject()) {
            throw new StubServer.Failure("address 不能为空");
        }
        if (order.orderStatus == 8 || order.orderStatus >= 9 || (type == 0 && order.orderStatus >= 4)) {
            throw new StubServer.Failure("当前订单状态不可修改地址");
        }
        if (remaining(order, type) <= 0) {
            throw new StubServer.Failure("修改次数已用完");
        }
        order.edits[type]++;
        JsonObject a = r.body.getAsJsonObject("address");
        double lat = a.get("addrLat").getAsDouble();
        double lng = a.get("addrLng").getAsDouble();
        String name = a.get("address").getAsString();
        if (type == 0) {
            order.onAddress = name;
            order.onAddrLat = lat;
            order.onAddrLng = lng;
        } else {
            order.offAddress = name;
            order.offAddrLat = lat;
            order.offAddrLng = lng;
            JsonObject off = new JsonObject();
            off.addProperty("address", name);
            off.addProperty("addrLat", lat);
            off.addProperty("addrLng", lng);
            off.addProperty("cityName", a.has("cityName") ? a.get("cityName").getAsString() : order.offCityName);
            order.offAddressList = new JsonArray();
            order.offAddressList.add(off);
        }
        return null;
    }

    private int remaining(Order order, int type) {
        return data.get("addressEdits").getAsInt() - order.edits[type];
    }

    /**
     * The discount of the chosen coupons on the amount, each coupon's threshold checked: on the
     * fare estimated for the route from the pick-up to the first stop, or without one (or an
     * estimate) the amount sent.
     */
    private Object deduct(StubServer.Request r) throws StubServer.Failure {
        user(r);
        double amount = Double.parseDouble(r.require("Amount"));
        if (r.get("DestinationLatitude") != null) {
            amount = fares.getOrDefault(Double.parseDouble(r.require("Longitude")) + "," + Double.parseDouble(r.require("Latitude"))
                    + ";" + Double.parseDouble(r.get("DestinationLongitude")) + "," + Double.parseDouble(r.get("DestinationLatitude")), amount);
        }
        JsonArray codes = r.body.getAsJsonArray("CouponCodes");
        double discount = 0;
        for (JsonElement code : codes == null ? new JsonArray() : codes) {
            JsonObject coupon = null;
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                if (e.getAsJsonObject().get("CouponCode").getAsString().equals(code.getAsString())) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null) {
                throw new StubServer.Failure("优惠券不存在");
            }
            if (amount < coupon.get("DisaccountThreholdValue").getAsDouble()) {
                throw new StubServer.Failure("未达到优惠券使用门槛");
            }
            discount += coupon.get("DisaccountTypeValue").getAsDouble();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Index", 0);
        result.put("Amount", amount);
        result.put("Discount", Math.min(discount, amount));
        return List.of(result);
    }

    /** The caller's taxi orders, open ones or finished ones (cancelled or done), newest first. */
    private Object list(State.User user, boolean finished) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean done = o.orderStatus >= 8;
            if (!o.owner.equals(user.userId) || done != finished) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("OrderNo", o.orderNo);
            row.put("ThirdTn", o.orderNo);
            row.put("IsTaxiOrder", 1);
            row.put("OrderStatus", o.orderStatus);
            row.put("OrderStatusStr", o.orderStatusName);
            row.put("UseTime", o.useTime);
            row.put("Begining", o.onAddress);
            row.put("End", o.offAddress);
            row.put("OrderSource", o.schedulingId == 105 ? 19 : 0);
            rows.add(0, row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", rows);
        return page;
    }

    private JsonObject car(String plateNo) {
        for (JsonElement e : data.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("plateNo").getAsString().equals(plateNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject carByCode(String qrcode) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("qrcode").getAsString().equals(qrcode)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("未识别的车辆码牌");
    }

    private boolean busy(String plateNo) {
        for (Order o : orders.values()) {
            if (plateNo.equals(o.plateNo) && o.orderStatus >= 2 && o.orderStatus < 8) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Metres between two points, on a sphere. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
