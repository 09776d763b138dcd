/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): EV charging. Stations, their
 * connectors (each with the QR code on it), price periods, member cards, substitute funds, coupons
 * and the lists an operator fills come from data.json ("charge"); plates, bills, charge orders and
 * their status are kept in memory. Placing an order holds a free connector; starting it with member
 * points or the substitute fund locks the money, makes the connector busy and the order charging;
 * the connector starts charging STARTUP after it is told to (the order starting until then);
 * energy grows with the connector's power over real time, priced by the period it started in;
 * stopping ends it with a bill, which the user confirms with coupons and points to settle or pays
 * in the app (a white-listed order is settled from what it locked as it ends). At a
 * station with a seat fee (incrementType 1) the car occupies the connector once stopped until it
 * leaves (no charger reports that here: ChargeApi.carLeaves), the fee counted from the station's
 * free minutes. Payment by WeChat, Alipay or WeChat pay score answers unpaid.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class ChargeApi {

    private static final String E = "/api/WeChat/Electric/";
    private static final String COUPON = "/api/WeChat/CouponData/";
    private static final String BILL = "/marketing/points/charge/bill/";

    /** Order statuses as the app reads them: placed, starting, charging, ended, cancelled, seat occupied. */
    static final int PLACED = 0, STARTING = 1, CHARGING = 2, ENDED = 3, CANCELLED = 4, SEATING = 5;
    /** Milliseconds a connector takes to start charging once told to. */
    static final long STARTUP = 3000;
    /** Pay methods: member points, substitute fund. */
    static final int BY_POINTS = 4, BY_FUND = 2;

    /** A charge order. */
    static final class Order {
        final String no;
        final String phone;
        final JsonObject station;
        final JsonObject connector;
        final long createTime = System.currentTimeMillis();
        int status = PLACED;
        int payStatus;
        int payMethod;
        int confirmed;
        String plateNo = "";
        long startTime;
        long endTime;
        double locked;
        double discount;
        double paidByPoints;
        int evaluated;
        int scoring;
        int whiteList;
        long startAsked;
        long leftTime;
        final List<Map<String, Object>> deducts = new ArrayList<>();

        Order(String no, String phone, JsonObject station, JsonObject connector) {
            this.no = no;
            this.phone = phone;
            this.station = station;
            this.connector = connector;
        }

        /** kWh so far (or in all once ended), at the connector's power. */
        double power() {
            if (startTime == 0) {
                return 0;
            }
            long end = endTime == 0 ? System.currentTimeMillis() : endTime;
            // Energy here is the connector's rated power times the elapsed time, so 60 kW for 30
            // minutes gives 30.0 kWh; a real charger's meter reports what actually flowed, which
            // falls below rated power as the battery fills.
            return round(connector.get("power").getAsDouble() * (end - startTime) / 3_600_000.0);
        }

        JsonObject policy() {
            return policyAt(station, startTime == 0 ? System.currentTimeMillis() : startTime);
        }

        double elecMoney() {
            return round(power() * policy().get("elecPrice").getAsDouble());
        }

        double serviceMoney() {
            return round(power() * policy().get("discountServicePrice").getAsDouble());
        }

        /** The seat fee: each started span of the station's minutes past its free minutes after charging. */
        double seatMoney() {
            JsonObject fee = station.getAsJsonObject("seatFee");
            if (endTime == 0 || fee == null) {
                return 0;
            }
            long minutes = ((leftTime == 0 ? System.currentTimeMillis() : leftTime) - endTime) / 60_000
                    - fee.get("freeMinutes").getAsLong();
            return minutes <= 0 ? 0 : round(Math.ceil(minutes / fee.get("minutes").getAsDouble()) * fee.get("price").getAsDouble());
        }

        double total() {
            return round(elecMoney() + serviceMoney() + seatMoney());
        }

        /** The order as it stands now: once STARTUP has passed a starting order is charging. */
        Order now() {
            if (status == STARTING && System.currentTimeMillis() >= startAsked + STARTUP) {
                startTime = startAsked + STARTUP;
                status = CHARGING;
            }
            return this;
        }
    }

    /** A member's balances and what they hold. */
    static final class Member {
        double quota;
        double lockQuota;
        boolean card;
        double fund;
        final List<Map<String, Object>> plates = new ArrayList<>();
        final List<Map<String, Object>> bills = new ArrayList<>();
        final Map<String, Integer> couponsUsed = new ConcurrentHashMap<>();
        final List<String> adjustmentsTaken = new ArrayList<>();
        int whiteList;
    }

    private final StubServer server;
    private final JsonObject data;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Connector status codes by connector id: 1 free, 2 occupied, 3 charging (0 offline, 255 fault). */
    private final Map<String, String> connectorStatus = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private static final Map<StubServer, ChargeApi> APIS = new WeakHashMap<>();

    private ChargeApi(StubServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("charge");
        for (JsonElement s : data.getAsJsonArray("stations")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("connectors")) {
                JsonObject connector = c.getAsJsonObject();
                connectorStatus.put(connector.get("connectorId").getAsString(), connector.get("status").getAsString());
            }
        }
    }

    static void register(StubServer server) {
        ChargeApi api = new ChargeApi(server);
        APIS.put(server, api);
        api.paths();
    }

    /** The charger's side, which nothing reports here: the car at the connector leaves, ending its seat occupation. */
    public static void carLeaves(StubServer server, String connectorId) {
        for (Order o : APIS.get(server).orders.values()) {
            if (o.status == SEATING && connectorId.equals(str(o.connector, "connectorId"))) {
                o.leftTime = System.currentTimeMillis();
                o.status = ENDED;
                APIS.get(server).connectorStatus.put(connectorId, "1");
                if (o.whiteList == 1) {
                    settle(APIS.get(server).members.get(o.phone), o, true);
                }
            }
        }
    }

    private void paths() {
        server.path(E + "QueryStationService", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                list.add(map("seviceId", s.get("serviceId").getAsString(), "serviceName", s.get("serviceName").getAsString(),
                        "isSelect", false));
            }
            return list;
        });
        server.path(E + "QueryStationsInfoList", this::stationList);
        server.path(E + "QueryStationsDetail", r -> stationDetail(station(arg(r, "stationId"))));
        server.raw("/charge/photo", r -> photo(station(arg(r, "stationId")), (int) number(arg(r, "n"))));
        server.path(E + "CheckQrCode", r -> {
            JsonObject[] found = byQrCode(required(r, "qrCodeContent"));
            String stationId = arg(r, "stationId");
            // A refusal answers (code 1) without a result: the app shows its message.
            if (found == null) {
                throw new StubServer.Failure("无效的充电二维码", 1);
            }
            if (!empty(stationId) && !stationId.equals(str(found[0], "stationId"))) {
                throw new StubServer.Failure("该充电枪属于" + str(found[0], "name") + "，请在本站扫码充电", 1);
            }
            return map("CheckResult", 1);
        });
        server.path(E + "PlaceChargeOrderIndividual", this::placeOrder);
        server.path(E + "GetChargeOrderInfo", r -> orderInfo(order(r, arg(r, "OrderNo"))));
        server.path(E + "GetSimpleChargeOrderInfo", r -> orderInfo(order(r, arg(r, "OrderNo"))));
        server.path(E + "CancelChargeOrder", r -> {
            Order o = order(r, arg(r, "OrderNo"));
            if (o.status != PLACED) {
                throw new StubServer.Failure("订单已开始充电，无法取消");
            }
            o.status = CANCELLED;
            return null;
        });
        server.path(E + "PrepayNotice", r -> {
            JsonObject p = data.getAsJsonObject("prepay");
            return map("StartAmount", p.get("startAmount").getAsInt(),
                    "ThresholdOfStopAutoCharging", p.get("thresholdOfStopAutoCharging").getAsInt(),
                    "CurrentDefStartAmount", p.get("defaultAmount").getAsString());
        });
        server.path(E + "CheckPayScoreStatus", r -> {
            member(r);
            // WeChat pay score is a payment service: never opened here.
            return map("Status", 0);
        });
        server.path(E + "CheckPayUsingQuota", r -> start(r, BY_POINTS));
        server.path(E + "CheckPayUsingSubstitute", r -> start(r, BY_FUND));
        server.path(E + "EndChargeOrder", r -> {
            Order o = order(r, arg(r, "OrderNo"));
            if (o.status != CHARGING) {
                throw new StubServer.Failure("订单不在充电中");
            }
            o.endTime = System.currentTimeMillis();
            // At a station with a seat fee the car stays on the connector (2: occupied, not charging).
            boolean seat = o.station.get("incrementType").getAsInt() == 1;
            o.status = seat ? SEATING : ENDED;
            connectorStatus.put(str(o.connector, "connectorId"), seat ? "2" : "1");
            // The app offers no bill to confirm on a white-listed order: its fund pays once it ends.
            if (o.whiteList == 1 && !seat) {
                settle(member(r), o, true);
            }
            return null;
        });
        server.path(E + "GetCountOfCharging", r -> {
            List<String> charging = new ArrayList<>();
            for (Order o : ordersOf(phone(r))) {
                if (o.status == CHARGING) {
                    charging.add(o.no);
                }
            }
            return map("Count", charging.size(), "ChargingList", charging);
        });
        server.path(E + "GetListOfCharging", r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : ordersOf(phone(r))) {
                if (o.status == CHARGING) {
                    list.add(orderRow(o));
                }
            }
            return list;
        });
        server.path(E + "GetChargeOrdersV2", this::orderList);
        server.path(E + "GetDataOfNoRefundOrder", r -> {
            member(r);
            // Locked money beyond a bill is released when it is confirmed, so nothing waits for a refund.
            return map("Count", 0, "NoRefundAmount", "0.00");
        });
        server.path(E + "GetPlateNoList", r -> {
            Member m = member(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : m.plates) {
                list.add(map("PlateNo", p.get("plateNo")));
            }
            return map("IsShow", !list.isEmpty(), "PlateNoList", list);
        });
        server.path(E + "PlateNoDelV2", r -> {
            String plateNo = required(r, "plateNo");
            if (!member(r).plates.removeIf(p -> plateNo.equals(p.get("plateNo")))) {
                throw new StubServer.Failure("车牌不存在");
            }
            return null;
        });
        server.path(E + "GetUsableQuotaByOrderNo", r -> map("UsableQuota", order(r, arg(r, "sysOrderNo")).locked));
        server.path(E + "GetElectricBills", r -> {
            order(r, arg(r, "sysOrderNo"));
            // Only WeChat and Alipay prepayments make electric bills, and those are never paid here.
            return new ArrayList<>();
        });
        server.path(E + "GetDiscountMsg", r -> {
            Order o = order(r, arg(r, "orderNo"));
            return map("ShowMsg", "", "Discount", money(o.discount), "PerscentPart", 0, "SaveAmount", money(o.discount),
                    "IsAlert", 0);
        });
        server.path(E + "GetAllEvaluateSetting", r -> list(data.getAsJsonArray("evaluateSettings")));
        server.path(E + "ChargeOrderEvaluateV2", r -> {
            Order o = order(r, arg(r, "orderNo"));
            if (o.status != ENDED) {
                throw new StubServer.Failure("订单未结束");
            }
            o.evaluated = 1;
            o.scoring = Integer.parseInt(required(r, "scoring"));
            return null;
        });
        // comfirmMode 3 pays what is still due in the app, the bill left open (with its coupons) until paid.
        server.path(E + "ComfirmPaidOfQuota", r -> "3".equals(arg(r, "comfirmMode"))
                ? payRequest(r, arg(r, "sysOrderNo"), arg(r, "payChannel"))
                : confirmBill(r, arg(r, "sysOrderNo"), !"0".equals(arg(r, "comfirmMode"))));
        server.path(E + "ConfirmBill", r -> confirmBill(r, arg(r, "sysOrderNo"), "1".equals(arg(r, "CheckFlagOfQuota"))));
        server.path(E + "ChangePayment2", r -> payRequest(r, arg(r, "sysOrderNo"), arg(r, "payChannel")));
        server.path(E + "PrepareAppendPaymentV2", r -> payRequest(r, arg(r, "Charge_OrderNo"), arg(r, "payChannel")));
        server.path(E + "GetPaymentInfo", r -> {
            order(r, arg(r, "orderNo"));
            return map("payResult", 3);
        });
        server.path(E + "ComfirmOrderPaid", r -> {
            order(r, arg(r, "SysOrderNo"));
            return null;
        });
        server.path("/api/WeChat/MarketingMember/GetCardInfo", r -> {
            Member m = member(r);
            return map("existFlag", m.card ? 1 : 0, "quota", m.quota, "lockQuota", m.lockQuota);
        });
        server.path(COUPON + "GetValueOfSubstituteAmountDetail", r -> money(member(r).fund));
        server.path(COUPON + "GetTopAdvertisings", r -> operatorList(r, "advertisings", "positionValue", "businessRange"));
        server.path(COUPON + "GetTopMarketingConfigs", r -> operatorList(r, "marketingConfigs", "alertRangeValue"));
        server.path("/marketing/customer/wechat/setting/list", r -> operatorList(r, "floatingWindows", "menuType", "showType"));
        server.path(COUPON + "GetItemOfCouponReduceConfig", r -> {
            String text = "";
            for (JsonElement e : data.getAsJsonArray("reduceConfigs")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "serviceId").equals(arg(r, "serviceId"))) {
                    text = str(c, "display");
                }
            }
            return map("DisaccountValueDisplay", text);
        });
        server.path(COUPON + "GetGroupListOfUsableCouponType", this::couponGroups);
        server.path(COUPON + "CheckOrGetDeductData", r -> List.of(deduct(member(r), arg(r, "OrderNo"),
                number(arg(r, "Amount")), r.body.getAsJsonArray("CheckTypeCodes"), "1".equals(arg(r, "CheckFlagOfQuota")))));
        server.path(COUPON + "GetListOfCouponDetailInfo", r -> {
            Member m = member(r);
            String range = arg(r, "BussinessCode");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                int left = c.get("count").getAsInt() - m.couponsUsed.getOrDefault(str(c, "typeCode"), 0);
                if (left > 0 && (empty(range) || range.equals(str(c, "businessRange")))) {
                    list.add(couponInfo(c));
                }
            }
            return map("PageIndex", 1, "Total", list.size(), "Data", list);
        });
        // The Me tab's coupon line: what the coupons the user has left are worth.
        server.path(COUPON + "GetValueOfCouponDetailInfo", r -> {
            Member m = member(r);
            double value = 0;
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                value += c.get("value").getAsDouble() * (c.get("count").getAsInt() - m.couponsUsed.getOrDefault(str(c, "typeCode"), 0));
            }
            return money(value);
        });
        server.path(COUPON + "GetListOfWechatCouponDeductRecordModel", r -> order(r, arg(r, "orderNo")).deducts);
        server.path("/api/WeChat/PersonPoints/GetItemOfAdjustDetail", r -> {
            Member m = member(r);
            for (JsonElement e : data.getAsJsonArray("pointsAdjustments")) {
                JsonObject a = e.getAsJsonObject();
                if (!m.adjustmentsTaken.contains(str(a, "detailId"))) {
                    return map("DetailId", str(a, "detailId"), "BackgroundImg", "", "ButtonImg", "",
                            "PickTimeEndText", str(a, "pickTimeEndText"), "LastPickUpTimes", 1);
                }
            }
            return null;
        });
        server.path("/api/WeChat/PersonPoints/DoAdjustDetail", r -> {
            Member m = member(r);
            JsonObject a = adjustment(required(r, "detailId"));
            if (m.adjustmentsTaken.contains(str(a, "detailId"))) {
                throw new StubServer.Failure("已领取");
            }
            m.adjustmentsTaken.add(str(a, "detailId"));
            m.card = true;
            m.quota = round(m.quota + a.get("points").getAsDouble());
            return null;
        });
        server.path("/api/WeChat/PersonPoints/GetRuleContentOfAdjustDetail",
                r -> map("RuleContent", str(adjustment(required(r, "detailId")), "ruleContent")));

        server.path(BILL + "getPlateNoList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : member(r).plates) {
                list.add(map("id", p.get("id"), "plateNo", p.get("plateNo"), "vehModelIdName", p.get("vehModelIdName"),
                        "isSelected", false));
            }
            return list;
        });
        server.path(BILL + "addPlateNo", r -> {
            Member m = member(r);
            String plateNo = plate(required(r, "plateNo"));
            for (Map<String, Object> p : m.plates) {
                if (plateNo.equals(p.get("plateNo"))) {
                    throw new StubServer.Failure("该车牌已添加");
                }
            }
            m.plates.add(map("id", String.valueOf(sequence.incrementAndGet()), "plateNo", plateNo, "vehModelIdName", ""));
            return null;
        });
        server.path(BILL + "updatePlateNo", r -> {
            Map<String, Object> p = plateById(member(r), required(r, "id"));
            p.put("plateNo", plate(required(r, "plateNo")));
            return null;
        });
        server.path(BILL + "delPlateNo", r -> {
            Member m = member(r);
            m.plates.remove(plateById(m, required(r, "id")));
            return null;
        });
        server.path(BILL + "addSingleChargeBill", r -> {
            Member m = member(r);
            m.bills.add(map("id", sequence.incrementAndGet(), "orderNo", arg(r, "orderNo"),
                    "plateNo", required(r, "plateNo"), "totalPower", money(number(arg(r, "totalPower"))),
                    "totalPaid", money(number(arg(r, "totalPaid"))), "mileageNum", (int) number(arg(r, "mileageNum")),
                    "serviceProvider", orEmpty(arg(r, "serviceProvider")), "stationName", orEmpty(arg(r, "stationName")),
                    "orderCreateTime", required(r, "orderCreateTime")));
            return null;
        });
        server.path(BILL + "updateMileage", r -> {
            Member m = member(r);
            String id = required(r, "id");
            for (Map<String, Object> b : m.bills) {
                if (id.equals(String.valueOf(b.get("id")))) {
                    b.put("mileageNum", (int) number(arg(r, "mileageNum")));
                    return null;
                }
            }
            throw new StubServer.Failure("账单不存在");
        });
        server.path(BILL + "selectBillList", r -> bills(r, member(r)));
        server.path(BILL + "getChargeBillStat", r -> {
            double power = 0;
            int mileage = 0;
            for (Map<String, Object> b : bills(r, member(r))) {
                power += number((String) b.get("totalPower"));
                mileage += (Integer) b.get("mileageNum");
            }
            return map("totalPower", money(power), "totalMileage", String.valueOf(mileage));
        });
        server.path(BILL + "getChargeBillStatOnRy", r -> {
            double paid = 0, power = 0, elec = 0, service = 0, discount = 0, seat = 0;
            String month = orEmpty(arg(r, "queryDate"));
            String plateNo = orEmpty(arg(r, "plateNo")).trim();
            for (Order o : ordersOf(phone(r))) {
                if (o.status == ENDED && o.payStatus == 1 && time(o.createTime).startsWith(month)
                        && (plateNo.isEmpty() || plateNo.equals(o.plateNo))) {
                    paid += o.total() - o.discount;
                    power += o.power();
                    elec += o.elecMoney();
                    service += o.serviceMoney();
                    discount += o.discount;
                    seat += o.seatMoney();
                }
            }
            return map("totalPaid", money(paid), "perPowerMoney", money(power == 0 ? 0 : paid / power),
                    "elecMoney", money(elec), "serviceMoney", money(service), "disaccountAmount", money(discount),
                    "incrementAmount", money(seat));
        });
    }

    // --- stations -------------------------------------------------------------------------------

    private Object stationList(StubServer.Request r) {
        double lat = number(arg(r, "stationLat")), lng = number(arg(r, "stationLng"));
        double radius = number(arg(r, "radius"));
        String serviceId = orEmpty(arg(r, "serviceId"));
        String parkTypes = orEmpty(arg(r, "parkType"));
        boolean top = "1".equals(arg(r, "topFlag"));
        boolean labelled = "1".equals(arg(r, "stationLabelFlag"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            double km = distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
            if ((radius > 0 && km > radius) || (top && !s.get("top").getAsBoolean())
                    || (!serviceId.isEmpty() && !serviceId.equals(str(s, "serviceId")))
                    || (!parkTypes.isEmpty() && !List.of(parkTypes.split(",")).contains(str(s, "parkType")))
                    || (labelled && str(s, "stationLabel").isEmpty())) {
                continue;
            }
            Map<String, Object> row = map("stationId", str(s, "stationId"), "Address", str(s, "address"),
                    "StationLat", str(s, "lat"), "StationLng", str(s, "lng"), "StationName", str(s, "name"),
                    "distance", String.format(Locale.US, "%.1f", km));
            int[] counts = counts(s);
            row.put("fastIdle", String.valueOf(counts[0]));
            row.put("fastTotal", String.valueOf(counts[1]));
            row.put("slowIdle", String.valueOf(counts[2]));
            row.put("slowTotal", String.valueOf(counts[3]));
            row.put("nowChargeBusinessPolicy", policy(policyAt(s, System.currentTimeMillis()), true));
            row.put("ServiceIcon", "");
            row.put("ServiceName", serviceName(s));
            facilities(s, row);
            row.put("km", km);
            row.put("price", policyAt(s, System.currentTimeMillis()).get("elecPrice").getAsDouble());
            rows.add(row);
        }
        // sortAsc 1: nearest first; 2: cheapest first.
        rows.sort(Comparator.comparingDouble(m -> (Double) m.get("2".equals(arg(r, "sortAsc")) ? "price" : "km")));
        int pageNo = Math.max(1, (int) number(arg(r, "pageNo")));
        int pageSize = Math.max(1, (int) number(arg(r, "pageSize")));
        List<Object> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            rows.get(i).remove("km");
            rows.get(i).remove("price");
            page.add(rows.get(i));
        }
        return page;
    }

    private Object stationDetail(JsonObject s) {
        Map<String, Object> d = map("serviceId", str(s, "serviceId"), "stationName", str(s, "name"),
                "address", str(s, "address"), "distance", "", "stationLat", s.get("lat").getAsDouble(),
                "stationLng", s.get("lng").getAsDouble(), "busineHours", str(s, "busineHours"));
        List<String> pictures = new ArrayList<>();
        s.getAsJsonArray("pictures").forEach(p -> pictures.add(server.url() + p.getAsString()));
        d.put("pictures", pictures);
        JsonObject now = policyAt(s, System.currentTimeMillis());
        d.put("nowChargeBusinessPolicy", policy(now, true));
        List<Object> policies = new ArrayList<>();
        for (JsonElement p : s.getAsJsonArray("policies")) {
            policies.add(policy(p.getAsJsonObject(), false));
        }
        d.put("chargeBusinessPolicies", policies);
        List<Object> fast = new ArrayList<>(), slow = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("connectors")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> info = map("connectorId", str(c, "connectorId"),
                    "status", connectorStatus.get(str(c, "connectorId")), "current", str(c, "current"),
                    "voltageLowerLimits", str(c, "voltageLower"), "voltageUpperLimits", str(c, "voltageUpper"),
                    "connectorName", str(c, "name"), "nationalStandard", str(c, "nationalStandard"),
                    "power", str(c, "power"), "connectorType", str(c, "connectorType"));
            ("fast".equals(str(c, "kind")) ? fast : slow).add(info);
        }
        d.put("fastConnectorinfos", fast);
        d.put("slowConnectorinfos", slow);
        int[] counts = counts(s);
        d.put("fastIdle", counts[0]);
        d.put("fastTotal", counts[1]);
        d.put("slowIdle", counts[2]);
        d.put("slowTotal", counts[3]);
        d.put("serviceName", serviceName(s));
        d.put("serviceTel", str(s, "serviceTel"));
        d.put("parkFee", str(s, "parkFee"));
        d.put("incrementExplain", str(s, "incrementExplain"));
        facilities(s, d);
        int scored = 0;
        double sum = 0;
        for (Order o : orders.values()) {
            if (o.station == s && o.evaluated == 1) {
                scored++;
                sum += o.scoring;
            }
        }
        d.put("avgScoring", scored == 0 ? 0f : (float) (sum / scored));
        d.put("totalEvaluate", String.valueOf(scored));
        d.put("mostEvaluateList", new ArrayList<>());
        return d;
    }

    /** A station's photo n (PNG): no camera pictures are kept here, so one plain tint per station and number. */
    private static byte[] photo(JsonObject s, int n) {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 240];
        Arrays.fill(pixels, (str(s, "stationId") + n).hashCode() & 0xffffff);
        image.setRGB(0, 0, 320, 240, pixels, 0, 320);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private void facilities(JsonObject s, Map<String, Object> into) {
        into.put("parkType", s.get("parkType").getAsInt());
        into.put("parkTypeDisplay", str(s, "parkTypeDisplay"));
        into.put("discountDisplay", str(s, "discountDisplay"));
        into.put("incrementType", s.get("incrementType").getAsInt());
        into.put("StationLabel", str(s, "stationLabel"));
        for (String k : new String[]{"lockType", "wcType", "loungeType", "rainshedType", "lightMealType", "shopType",
                "carWashType", "dutyNumType", "subPark"}) {
            into.put(k, s.get(k).getAsInt());
        }
    }

    /** Free and total fast connectors, then free and total slow ones. */
    private int[] counts(JsonObject s) {
        int[] counts = new int[4];
        for (JsonElement e : s.getAsJsonArray("connectors")) {
            JsonObject c = e.getAsJsonObject();
            int k = "fast".equals(str(c, "kind")) ? 0 : 2;
            counts[k + 1]++;
            if ("1".equals(connectorStatus.get(str(c, "connectorId")))) {
                counts[k]++;
            }
        }
        return counts;
    }

    private Map<String, Object> policy(JsonObject p, boolean current) {
        double elec = p.get("elecPrice").getAsDouble(), service = p.get("servicePrice").getAsDouble();
        double discountService = p.get("discountServicePrice").getAsDouble();
        Map<String, Object> m = map("id", p.get("id").getAsInt(), "startTime", str(p, "startTime"),
                "endTime", str(p, "endTime"), "isCurrentTime", current);
        m.put("elecPrice", money(elec));
        m.put("servicePrice", money(service));
        m.put("discountElecPrice", money(elec));
        m.put("discountServicePrice", money(discountService));
        m.put("discountValue", money(service - discountService));
        m.put("totalPrice", money(elec + service));
        m.put("discountTotalPrice", money(elec + discountService));
        return m;
    }

    /** The price period of a station that holds the given moment (periods are HH:mm, up to 24:00). */
    static JsonObject policyAt(JsonObject s, long millis) {
        String hm = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
        JsonArray policies = s.getAsJsonArray("policies");
        for (JsonElement e : policies) {
            JsonObject p = e.getAsJsonObject();
            if (hm.compareTo(str(p, "startTime")) >= 0 && hm.compareTo(str(p, "endTime")) < 0) {
                return p;
            }
        }
        return policies.get(policies.size() - 1).getAsJsonObject();
    }

    private String serviceName(JsonObject s) {
        for (JsonElement e : data.getAsJsonArray("services")) {
            if (str(e.getAsJsonObject(), "serviceId").equals(str(s, "serviceId"))) {
                return str(e.getAsJsonObject(), "serviceName");
            }
        }
        return "";
    }

    private JsonObject station(String id) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("stations")) {
            if (str(e.getAsJsonObject(), "stationId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("充电站不存在");
    }

    /** The station and connector whose QR code this is, or null. */
    private JsonObject[] byQrCode(String code) {
        for (JsonElement s : data.getAsJsonArray("stations")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("connectors")) {
                if (code.equals(str(c.getAsJsonObject(), "qrCode"))) {
                    return new JsonObject[]{s.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    // --- orders ---------------------------------------------------------------------------------

    private Object placeOrder(StubServer.Request r) throws StubServer.Failure {
        Member m = member(r);
        String phone = phone(r);
        for (Order o : ordersOf(phone)) {
            if (o.status == ENDED && o.payStatus != 1) {
                return map("SysOrderNo", o.no, "OrderStatus", ENDED);
            }
        }
        JsonObject[] found = byQrCode(required(r, "QRCodeContent"));
        if (found == null) {
            throw new StubServer.Failure("无效的充电二维码");
        }
        if (!"1".equals(connectorStatus.get(str(found[1], "connectorId")))) {
            throw new StubServer.Failure("该充电枪正在使用中，请更换其他充电枪");
        }
        String no = "CD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", sequence.incrementAndGet());
        Order o = new Order(no, phone, found[0], found[1]);
        o.whiteList = m.whiteList;
        orders.put(no, o);
        return map("SysOrderNo", no, "OrderStatus", PLACED);
    }

    /** Starts a placed order, paid ahead from the member's points or substitute fund. */
    private Object start(StubServer.Request r, int method) throws StubServer.Failure {
        Member m = member(r);
        Order o = order(r, arg(r, "sysOrderNo"));
        String plateNo = orEmpty(arg(r, "plateNo"));
        if (plateNo.length() < 7) {
            throw new StubServer.Failure("请输入正确的车牌号");
        }
        if (o.status != PLACED) {
            throw new StubServer.Failure("订单状态已变更，请重新扫码", 3000);
        }
        if (!"1".equals(connectorStatus.get(str(o.connector, "connectorId")))) {
            throw new StubServer.Failure("该充电枪正在使用中，请更换其他充电枪");
        }
        int startAmount = data.getAsJsonObject("prepay").get("startAmount").getAsInt();
        if (method == BY_POINTS) {
            if (!m.card) {
                throw new StubServer.Failure("您还未开通会员卡", 3001);
            }
            double lock = number(arg(r, "lockQuota"));
            if (lock < startAmount || lock > m.quota) {
                throw new StubServer.Failure("会员积分不足，" + startAmount + "积分起充", 2999);
            }
            m.quota = round(m.quota - lock);
            m.lockQuota = round(m.lockQuota + lock);
            o.locked = lock;
        } else {
            if (m.fund < startAmount) {
                throw new StubServer.Failure("代用金余额不足" + startAmount + "元，请先充值", 2999);
            }
            o.locked = m.fund;
            m.fund = 0;
        }
        o.payMethod = method;
        o.plateNo = plateNo;
        o.startAsked = System.currentTimeMillis();
        o.status = STARTING;
        connectorStatus.put(str(o.connector, "connectorId"), "3");
        return map("BlockFlag", 0, "OrderNo", o.no, "OrderStatus", o.status);
    }

    /** Settles an ended order: coupons first, then the locked points or fund; the rest is released. */
    private Object confirmBill(StubServer.Request r, String no, boolean usePoints) throws StubServer.Failure {
        Member m = member(r);
        Order o = order(r, no);
        if (o.status != ENDED || o.confirmed == 1) {
            throw new StubServer.Failure("账单无需确认");
        }
        JsonArray codes = r.body.has("checkTypeCodes") ? r.body.getAsJsonArray("checkTypeCodes")
                : r.body.getAsJsonArray("CheckTypeCodes");
        Map<String, Object> deduct = deduct(m, o.no, o.total(), codes, false);
        o.discount = (Double) deduct.get("Discount");
        List<?> items = (List<?>) deduct.get("Items");
        int i = 0;
        for (JsonElement e : codes == null ? new JsonArray() : codes) {
            JsonObject c = e.getAsJsonObject();
            String type = str(c, "TypeCode");
            m.couponsUsed.merge(type, c.get("Count").getAsInt(), Integer::sum);
            o.deducts.add(map("DisplayName", str(coupon(type), "typeName"),
                    "DisaccountAmount", money((Double) ((Map<?, ?>) items.get(i++)).get("Discount"))));
        }
        settle(m, o, usePoints);
        return null;
    }

    /** Pays the bill from the locked points (when asked) or fund, releasing the rest. */
    private static void settle(Member m, Order o, boolean usePoints) {
        double due = round(o.total() - o.discount);
        double paid = usePoints || o.payMethod == BY_FUND ? Math.min(due, o.locked) : 0;
        if (o.payMethod == BY_POINTS) {
            m.lockQuota = round(m.lockQuota - o.locked);
            m.quota = round(m.quota + o.locked - paid);
            o.paidByPoints = paid;
        } else {
            m.fund = round(m.fund + o.locked - paid);
        }
        o.locked = 0;
        o.confirmed = 1;
        o.payStatus = paid >= due ? 1 : 0;
    }

    /** A WeChat or Alipay payment request for what is still due; the pay SDK never pays it here. */
    private Object payRequest(StubServer.Request r, String no, String channel) throws StubServer.Failure {
        Order o = order(r, no);
        String prepayId = "wx" + State.newKey();
        // payChannel "2" is Alipay, "3" WeChat.
        if ("2".equals(channel)) {
            // A real Alipay order string carries the app id, the method and a signature; this one
            // holds only the order number and the prepay key, so the Alipay SDK cannot pay it.
            return map("PayMode", 0, "AliPay", map("appPayData", "biz_content=" + o.no + "&prepay=" + prepayId));
        }
        // The sign and noncestr are fresh random keys rather than a signature over these fields,
        // and the app id is a placeholder, so the WeChat app cannot pay this request as it would
        // one signed by a merchant server.
        return map("PayMode", 0, "WxPay", map("appPayData", map("appid", "YOUR_WECHAT_APP_ID",
                "partnerid", "stub", "prepayid", prepayId, "package", "Sign=WXPay", "noncestr", State.newKey(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", State.newKey())));
    }

    private Object orderList(StubServer.Request r) throws StubServer.Failure {
        String from = orEmpty(arg(r, "startDate")), to = orEmpty(arg(r, "endDate"));
        String status = orEmpty(arg(r, "status"));
        List<Object> list = new ArrayList<>();
        double saved = 0, cost = 0, power = 0;
        for (Order o : ordersOf(phone(r))) {
            String day = time(o.createTime).substring(0, 10);
            // status 2: ended orders whose bill is still unpaid.
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)
                    || ("2".equals(status) && !(o.status == ENDED && o.payStatus != 1))) {
                continue;
            }
            list.add(orderRow(o));
            saved += o.discount;
            cost += o.total() - o.discount;
            power += o.power();
        }
        return map("List", list, "SavedAmount", money(saved), "CostAmount", money(cost), "ChargePower", money(power));
    }

    private Map<String, Object> orderRow(Order o) {
        return map("OrderStatus", o.status, "SysOrderNo", o.no, "CreateTime", time(o.createTime),
                "CustomerType", "个人", "OrderStatusStr", statusText(o), "PayStatusStr", o.payStatus == 1 ? "已支付" : "未支付",
                "IncrementType", o.station.get("incrementType").getAsInt(), "IsOrderByWhiteList", o.whiteList, "PayStatus", o.payStatus, "EvaluateFlag", o.evaluated,
                "Scoring", o.scoring, "StationName", str(o.station, "name"), "PlateNo", o.plateNo);
    }

    private Map<String, Object> orderInfo(Order o) {
        Map<String, Object> m = orderRow(o);
        JsonObject c = o.connector, s = o.station;
        m.put("UpdateTime", time(System.currentTimeMillis()));
        m.put("DriverPhone", o.phone);
        m.put("StationID", str(s, "stationId"));
        m.put("ConnectorID", str(c, "connectorId"));
        m.put("StartTime", o.startTime == 0 ? "" : time(o.startTime));
        m.put("EndTime", o.endTime == 0 ? "" : time(o.endTime));
        m.put("TotalPower", o.power());
        m.put("ElecMoney", money(o.elecMoney()));
        m.put("ServiceMoney", money(o.serviceMoney()));
        m.put("TotalMoney", money(o.total()));
        m.put("Discount", o.discount);
        m.put("TotalPaid", round(o.payStatus == 1 ? o.total() - o.discount : o.paidByPoints));
        m.put("OrderTotal", o.total());
        m.put("ServiceProviderID", str(s, "serviceId"));
        m.put("ServiceProvider", serviceName(s));
        m.put("ConnectorInfo", map("connectorTypeName", str(c, "connectorTypeName"),
                "nationalStandardName", str(c, "nationalStandardName"), "equipmentId", str(c, "equipmentId"),
                "nowChargeBusinessPolicy", policy(o.policy(), true), "parkFee", str(s, "parkFee"),
                "power", str(c, "power"), "serviceTel", str(s, "serviceTel"), "stationName", str(s, "name"),
                "voltageLowerLimits", str(c, "voltageLower"), "voltageUpperLimits", str(c, "voltageUpper")));
        List<Object> details = new ArrayList<>();
        if (o.startTime != 0) {
            details.add(map("detailPower", money(o.power()), "detailElecMoney", money(o.elecMoney()),
                    "totalWithoutDiscount", money(o.total()), "detailSartTime", time(o.startTime),
                    "detailEndTime", time(o.endTime == 0 ? System.currentTimeMillis() : o.endTime),
                    "elecPrice", str(o.policy(), "elecPrice"), "sumPrice", money(o.total())));
        }
        m.put("ChargeDetails", details);
        m.put("ParkFee", str(s, "parkFee"));
        m.put("ParkTypeDisplay", str(s, "parkTypeDisplay"));
        m.put("ParkType", s.get("parkType").getAsInt());
        m.put("PayMethod", o.payMethod);
        long minutes = o.startTime == 0 ? 0
                : ((o.endTime == 0 ? System.currentTimeMillis() : o.endTime) - o.startTime) / 60_000;
        m.put("TotalMinuteText", minutes + "分钟");
        m.put("IncrementExplain", str(s, "incrementExplain"));
        m.put("IncrementAmount", o.seatMoney());
        m.put("ComfirmFlag2", o.confirmed);
        boolean charging = o.status == CHARGING;
        m.put("Current", charging ? str(c, "current") : "0");
        m.put("Voltage", charging ? str(c, "voltageUpper") : "0");
        m.put("Power", charging ? str(c, "power") : "0");
        m.put("PayModeSetFlag", 0);
        m.put("LastTimestamp", String.valueOf(System.currentTimeMillis()));
        // Seconds before the app asks again while it polls a charge.
        m.put("ReqTimespan", 5);
        m.put("payQuota", round(o.paidByPoints));
        m.put("Income", round(o.total() - o.discount - o.paidByPoints));
        m.put("Points", 0.0);
        return m;
    }

    private static String statusText(Order o) {
        switch (o.status) {
            case PLACED:
                return "待启动";
            case STARTING:
                return "启动中";
            case CHARGING:
                return "充电中";
            case SEATING:
                return "占位中";
            case ENDED:
                return o.payStatus == 1 ? "已完成" : "待支付";
            default:
                return "已取消";
        }
    }

    private Order order(StubServer.Request r, String no) throws StubServer.Failure {
        member(r);
        Order o = no == null ? null : orders.get(no);
        if (o == null || !o.phone.equals(phone(r))) {
            throw new StubServer.Failure("订单不存在");
        }
        return o.now();
    }

    private List<Order> ordersOf(String phone) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.phone.equals(phone)) {
                list.add(o.now());
            }
        }
        list.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        return list;
    }

    // --- coupons --------------------------------------------------------------------------------

    private Object couponGroups(StubServer.Request r) throws StubServer.Failure {
        Member m = member(r);
        JsonArray items = r.body.getAsJsonArray("items");
        double amount = items == null || items.size() == 0 ? 0 : items.get(0).getAsJsonObject().get("amount").getAsDouble();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            int left = c.get("count").getAsInt() - m.couponsUsed.getOrDefault(str(c, "typeCode"), 0);
            if (left > 0 && "Charge".equals(str(c, "businessRange")) && c.get("threshold").getAsDouble() <= amount) {
                Map<String, Object> g = map("GroupKey", str(c, "typeCode"), "GroupName", str(c, "typeName"),
                        "GroupCount", left, "SelectedCount", 0, "CurrentDemo", couponInfo(c));
                g.put("sort", new double[]{0, c.get("value").getAsDouble(), c.get("expireDays").getAsDouble(),
                        c.get("threshold").getAsDouble()});
                groups.add(g);
            }
        }
        int by = (int) number(arg(r, "OrderByType"));
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(g -> ((double[]) g.get("sort"))[by]);
        groups.sort("1".equals(arg(r, "SequenceType")) ? order.reversed() : order);
        groups.forEach(g -> g.remove("sort"));
        return List.of(map("CouponGroups", groups));
    }

    /** What the chosen coupons take off an amount, and the points that could pay the rest. */
    private Map<String, Object> deduct(Member m, String orderNo, double amount, JsonArray codes, boolean withQuota) throws StubServer.Failure {
        double discount = 0;
        List<Object> items = new ArrayList<>();
        int kinds = 0;
        boolean lone = false;
        for (JsonElement e : codes == null ? new JsonArray() : codes) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject c = coupon(str(pick, "TypeCode"));
            int count = pick.get("Count").getAsInt();
            int left = c.get("count").getAsInt() - m.couponsUsed.getOrDefault(str(c, "typeCode"), 0);
            if (count > left || (c.get("singleUseFlag").getAsInt() == 1 && count > c.get("singleUseValue").getAsInt())) {
                throw new StubServer.Failure("优惠券数量超出可用范围");
            }
            if (c.get("threshold").getAsDouble() > amount) {
                throw new StubServer.Failure(str(c, "typeName") + "未达到使用门槛");
            }
            kinds++;
            lone |= c.get("overlayFlag").getAsInt() != 1;
            // No coupon takes off more than is left of the amount.
            double off = Math.min(c.get("value").getAsDouble() * count, amount - discount);
            discount += off;
            items.add(map("Discount", round(off), "Type", 1, "Name", str(c, "typeName")));
        }
        if (kinds > 1 && lone) {
            throw new StubServer.Failure("所选优惠券不可叠加使用");
        }
        discount = round(Math.min(discount, amount));
        double quota = 0;
        if (withQuota && orderNo != null && orders.containsKey(orderNo)) {
            quota = round(Math.min(orders.get(orderNo).locked, amount - discount));
        }
        return map("Index", 0, "Amount", round(amount), "Discount", discount, "QuotaPreview", quota, "Points", 0.0,
                "Items", items);
    }

    private JsonObject coupon(String typeCode) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "typeCode").equals(typeCode)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("优惠券不存在");
    }

    private Map<String, Object> couponInfo(JsonObject c) {
        double value = c.get("value").getAsDouble(), threshold = c.get("threshold").getAsDouble();
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + c.get("expireDays").getAsLong() * 86_400_000L));
        return map("CouponCode", str(c, "typeCode") + "-1", "TypeCode", str(c, "typeCode"), "TypeName", str(c, "typeName"),
                "DisaccountThreholdFlag", threshold > 0 ? 1 : 0, "DisaccountThreholdValue", threshold,
                "DisaccountThreholdDisplay", threshold > 0 ? "满" + money(threshold) + "元可用" : "无门槛",
                "DisaccountTypeValue", value, "DisaccountTypeDisplay", money(value), "ExpirationDateFlag", 1,
                "ExpirationDateEndDisplay", end, "ExpirationDateValueToDate", end,
                "DescriptionAllArr", list(c.getAsJsonArray("descriptions")), "OverlayFlag", c.get("overlayFlag").getAsInt(),
                "SingleUseFlag", c.get("singleUseFlag").getAsInt(), "SingleUseValue", c.get("singleUseValue").getAsInt(),
                "BusinessRange", str(c, "businessRange"), "ServiceTypeDisplay", "充电", "DisaccountTypeFlag", 1);
    }

    // --- members, plates, bills -----------------------------------------------------------------

    private Member member(StubServer.Request r) throws StubServer.Failure {
        String phone = phone(r);
        return members.computeIfAbsent(phone, p -> {
            Member m = new Member();
            for (JsonElement e : data.getAsJsonArray("members")) {
                JsonObject card = e.getAsJsonObject();
                if (p.equals(str(card, "phone"))) {
                    m.card = card.has("quota");
                    m.quota = m.card ? card.get("quota").getAsDouble() : 0;
                    m.fund = card.has("substituteFund") ? card.get("substituteFund").getAsDouble() : 0;
                    m.whiteList = card.has("whiteList") ? card.get("whiteList").getAsInt() : 0;
                }
            }
            return m;
        });
    }

    /** The logged-in user's phone (its Authorization head); refused without one. */
    private String phone(StubServer.Request r) throws StubServer.Failure {
        State.User user = server.state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user.userId;
    }

    private static Map<String, Object> plateById(Member m, String id) throws StubServer.Failure {
        for (Map<String, Object> p : m.plates) {
            if (id.equals(p.get("id"))) {
                return p;
            }
        }
        throw new StubServer.Failure("车辆不存在");
    }

    /** A plate as the plate boxes give it: a province character and 6 or 7 letters and digits. */
    private static String plate(String plateNo) throws StubServer.Failure {
        String p = plateNo.trim().toUpperCase(Locale.US);
        if (!p.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            throw new StubServer.Failure("请输入正确的车牌号");
        }
        return p;
    }

    private static List<Map<String, Object>> bills(StubServer.Request r, Member m) {
        String month = orEmpty(arg(r, "queryDate"));
        String plateNo = orEmpty(arg(r, "plateNo")).trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : m.bills) {
            if (((String) b.get("orderCreateTime")).startsWith(month) && (plateNo.isEmpty() || plateNo.equals(b.get("plateNo")))) {
                list.add(b);
            }
        }
        return list;
    }

    private JsonObject adjustment(String detailId) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("pointsAdjustments")) {
            if (str(e.getAsJsonObject(), "detailId").equals(detailId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("活动不存在");
    }

    /** An operator list, keeping the entries whose given fields match the request's (when sent). */
    private List<Object> operatorList(StubServer.Request r, String key, String... fields) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (String f : fields) {
                String want = arg(r, f);
                match &= empty(want) || !o.has(f) || want.equals(str(o, f));
            }
            if (match) {
                JsonObject copy = o.deepCopy();
                for (String f : fields) {
                    copy.remove(f);
                }
                list.add(copy);
            }
        }
        return list;
    }

    // --- helpers --------------------------------------------------------------------------------

    /** A field of the body or a param, by name in any case (the app's beans spell them both ways). */
    static String arg(StubServer.Request r, String name) {
        String v = r.get(name);
        if (v != null) {
            return v;
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            }
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    static String required(StubServer.Request r, String name) throws StubServer.Failure {
        String v = arg(r, name);
        if (empty(v)) {
            throw new StubServer.Failure(name + " 不能为空");
        }
        return v;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(JsonArray a) {
        List<Object> list = new ArrayList<>();
        if (a != null) {
            a.forEach(list::add);
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static double number(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Kilometres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
