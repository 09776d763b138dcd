/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): company cars (internal) —
 * car requests (created in memory, filled in, a car chosen, submitted), their audit, dispatch,
 * start and return, a driver's task reports and the orders supplemented for them, the data board
 * and consulting questions. Kept in memory; groups, members, cars, reasons, task types and common
 * questions come from data.json's "internal".
 *
 * An order as the app reads it: AuditStatus 0 awaiting audit, 1 passed, 2 refused; DispatchStatus
 * 1 awaiting a car, 2 dispatched, 3 on the road, 4 returned; OrderResult 8 finished, 7 cancelled,
 * 9 refused.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class InternalApi {

    private InternalApi() {
    }

    /** What the app has created, newest first. */
    private static final class Store {
        final List<JsonObject> orders = new CopyOnWriteArrayList<>();
        final List<JsonObject> trips = new CopyOnWriteArrayList<>();
        final List<JsonObject> questions = new CopyOnWriteArrayList<>();
        int next = 1;
    }

    static void register(StubServer server) {
        State state = server.state;
        JsonObject data = server.data.getAsJsonObject("internal");
        Store store = new Store();

        server.cmd("NewServiceCheck", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject personal = new JsonObject();
            personal.add("ServiceTypes", data.get("serviceTypes"));
            personal.add("TaxiTypes", data.get("taxiTypes"));
            JsonObject check = new JsonObject();
            check.addProperty("UserId", user.userId);
            check.add("Personal", personal);
            check.add("Group", data.get("groups"));
            check.add("SelfDrive", data.get("groups"));
            check.add("ServiceTypesAll", data.get("serviceTypes"));
            return check;
        });

        server.cmd("CorpOrderInfoSummary", r -> {
            String phone = UserApi.session(state, r).userId;
            int audit = 0;
            int dispatch = 0;
            int takeBack = 0;
            for (JsonObject o : store.orders) {
                if (num(o, "AuditStatus") == 0 && phone.equals(str(o, "Auditor")) && num(o, "OrderResult") == 1) {
                    audit++;
                } else if (num(o, "AuditStatus") == 1 && num(o, "DispatchStatus") == 1) {
                    dispatch++;
                } else if (phone.equals(str(o, "DriverPhone")) && num(o, "DispatchStatus") == 3) {
                    takeBack++;
                }
            }
            int replied = 0;
            for (JsonObject q : store.questions) {
                if (phone.equals(str(q, "UserId")) && num(q, "Status") == 1 && num(q, "IsRead") == 0) {
                    replied++;
                }
            }
            return ChargeApi.map("NeedAuditOrder", audit, "NeedDispatchOrder", dispatch, "NeedTakeBackOrder", takeBack,
                    "ServiceNumber", replied);
        });

        server.cmd("GetReqGroupUsers", r -> {
            UserApi.session(state, r);
            String keyWord = ChargeApi.orEmpty(r.get("KeyWord")).trim();
            boolean drivers = "1".equals(r.get("IsDriver"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : data.getAsJsonArray("members")) {
                JsonArray items = new JsonArray();
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Items")) {
                    JsonObject m = e.getAsJsonObject();
                    if ((!drivers || num(m, "hasDriverLicense") == 1)
                            && (keyWord.isEmpty() || str(m, "Name").contains(keyWord) || str(m, "UserId").contains(keyWord))) {
                        items.add(m);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("GroupName", str(g.getAsJsonObject(), "GroupName"));
                group.add("Items", items);
                groups.add(group);
            }
            JsonObject result = new JsonObject();
            result.add("Data", groups);
            return result;
        });

        server.cmd("GetOrderRemark", r -> {
            UserApi.session(state, r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("reasons")) {
                list.add(ChargeApi.map("Remark", e.getAsString()));
            }
            return list;
        });

        server.cmd("CreateSelfDriveOrderInMemory", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject model = r.body.has("Model") ? r.body.getAsJsonObject("Model") : new JsonObject();
            for (String key : new String[]{"Begining", "End", "UseTime", "ExpectedEndTime"}) {
                if (str(model, key).trim().isEmpty()) {
                    throw new StubServer.Failure(key + " 不能为空");
                }
            }
            if (!millis(str(model, "UseTime")).before(millis(str(model, "ExpectedEndTime")))) {
                throw new StubServer.Failure("结束时间须晚于开始时间");
            }
            JsonObject o = new JsonObject();
            o.addProperty("OrderNo", "NB" + System.currentTimeMillis() + (store.next++));
            o.addProperty("UserId", user.userId);
            o.addProperty("IsCorpOrder", 1);
            o.addProperty("Begining", str(model, "Begining"));
            o.addProperty("BeginingLat", dbl(model, "BgInputLat"));
            o.addProperty("BeginingLon", dbl(model, "BgInputLon"));
            o.addProperty("End", str(model, "End"));
            o.addProperty("EndLat", dbl(model, "EdInputLat"));
            o.addProperty("EndLon", dbl(model, "EdInputLon"));
            o.addProperty("UseTime", norm(str(model, "UseTime")));
            o.addProperty("ExceptEndTime", norm(str(model, "ExpectedEndTime")));
            o.addProperty("IsNeedDrive", num(model, "IsSelfDrive") == 1 ? 0 : 1);
            o.addProperty("IsNeedDriveStr", num(model, "IsSelfDrive") == 1 ? "自驾" : "需要司机");
            o.addProperty("ApplyMan", str(model, "Name"));
            o.addProperty("Passengers", str(model, "Name"));
            o.addProperty("PassengerPhones", str(model, "Phone"));
            o.addProperty("PassengerNumber", String.valueOf(Math.max(1, num(model, "PassengerNumber"))));
            JsonObject group = group(data, num(model, "OrderPaidType"));
            o.addProperty("GroupId", num(model, "OrderPaidType"));
            o.addProperty("GroupName", group == null ? "" : str(group, "GroupName"));
            o.addProperty("Remark", str(model, "Remark"));
            JsonArray vias = new JsonArray();
            if (r.body.has("RoadWays")) {
                for (JsonElement e : r.body.getAsJsonArray("RoadWays")) {
                    JsonObject via = new JsonObject();
                    via.addProperty("End", str(e.getAsJsonObject(), "End"));
                    via.addProperty("EdLat", dbl(e.getAsJsonObject(), "EdLat"));
                    via.addProperty("EdLon", dbl(e.getAsJsonObject(), "EdLon"));
                    vias.add(via);
                }
            }
            o.add("OrderDesList", vias);
            o.add("AuditList", new JsonArray());
            o.add("Pictures", new JsonArray());
            o.addProperty("OrderResult", 0);
            o.addProperty("OrderStatusStr", "待提交");
            store.orders.add(0, o);
            return ChargeApi.map("OrderNo", str(o, "OrderNo"));
        });

        server.cmd("UpdateOrderInfo", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject o = own(store, user, r.require("GUID"));
            String phones = ChargeApi.orEmpty(r.get("ApplyList")).trim();
            if (phones.isEmpty()) {
                throw new StubServer.Failure("请选择乘车人");
            }
            String remark = ChargeApi.orEmpty(r.get("Remark")).trim();
            if (remark.isEmpty()) {
                throw new StubServer.Failure("请输入用车事由");
            }
            o.addProperty("PassengerPhones", phones);
            o.addProperty("Passengers", ChargeApi.orEmpty(r.get("ApplyNames")));
            o.addProperty("PassengerNumber", String.valueOf(phones.split(",").length));
            o.addProperty("Remark", remark);
            o.addProperty("GroupTempName", ChargeApi.orEmpty(r.get("GroupingTemplateName")));
            JsonArray audits = new JsonArray();
            String auditList = ChargeApi.orEmpty(r.get("AuditList"));
            for (String phone : auditList.split(";")) {
                if (!phone.trim().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("AccountId", phone.trim());
                    a.addProperty("Phone", phone.trim());
                    a.addProperty("Name", memberName(data, phone.trim()));
                    a.addProperty("AuditStatus", 0);
                    audits.add(a);
                }
            }
            o.add("AuditList", audits);
            o.addProperty("Auditor", audits.size() > 0 ? ChargeApi.orEmpty(r.get("Auditor")) : "");
            JsonArray pictures = new JsonArray();
            if (r.body.has("Pics") && r.body.get("Pics").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("Pics")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("fullPath", e.isJsonPrimitive() ? e.getAsString() : e.toString());
                    pictures.add(p);
                }
            }
            o.add("Pictures", pictures);
            return null;
        });

        server.cmd("SelfDriveChooseCar", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject o = own(store, user, r.require("GUID"));
            List<Object> list = new ArrayList<>();
            for (JsonObject car : page(cars(data, store, r.get("KeyWord"), o), r.get("PageNumber"), r.get("PageSize"))) {
                list.add(ChargeApi.map("Conf_SelfDriveRental", car));
            }
            return ChargeApi.map("Data", list);
        });

        server.cmd("PrepareSelfDriveOrder", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject o = own(store, user, r.require("GUID"));
            JsonObject car = car(data, "GUID", r.require("RuleID"));
            o.addProperty("PlateNo", str(car, "PlateNo"));
            o.addProperty("TaxiModelName", str(car, "TaxiModelShowName"));
            o.addProperty("TaxitypeName", str(car, "TaxiTypeName"));
            o.addProperty("Gearbox", num(car, "Gearbox"));
            return null;
        });

        server.cmd("SubmitSelfDriveOrder", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject o = own(store, user, r.require("GUID"));
            if (num(o, "OrderResult") != 0) {
                throw new StubServer.Failure("订单已提交");
            }
            if (str(o, "Remark").isEmpty() || str(o, "PassengerPhones").isEmpty()) {
                throw new StubServer.Failure("请完善申请信息");
            }
            boolean audit = o.getAsJsonArray("AuditList").size() > 0;
            o.addProperty("OrderResult", 1);
            o.addProperty("OrderStatus", 0);
            o.addProperty("AuditStatus", audit ? 0 : 1);
            o.addProperty("DispatchStatus", audit ? 0 : 1);
            o.addProperty("OrderStatusStr", audit ? "待审核" : "待派车");
            return ChargeApi.map("IsNeedAudit", audit ? 1 : 0, "OrderNo", str(o, "OrderNo"));
        });

        server.cmd("GetAppOrderInfo", r -> {
            UserApi.session(state, r);
            return order(store, r.require("OrderNo"));
        });

        server.cmd("GetProgNeedAuditOrder", r -> {
            String phone = UserApi.session(state, r).userId;
            return page(store, r, o -> num(o, "OrderResult") == 1 && num(o, "AuditStatus") == 0
                    && phone.equals(str(o, "Auditor")));
        });

        server.cmd("GetProgAuditOrderHistory", r -> {
            String phone = UserApi.session(state, r).userId;
            return page(store, r, o -> num(o, "AuditStatus") != 0 && audits(o, phone) != null
                    && num(audits(o, phone), "AuditStatus") != 0);
        });

        server.cmd("OrderAudit", r -> {
            String phone = UserApi.session(state, r).userId;
            JsonObject o = order(store, r.require("OrderNo"));
            if (num(o, "OrderResult") != 1 || num(o, "AuditStatus") != 0 || !phone.equals(str(o, "Auditor"))) {
                throw new StubServer.Failure("该订单无需您审核");
            }
            int status = Integer.parseInt(r.require("AuditStatus"));
            if (status != 1 && status != 2) {
                throw new StubServer.Failure("审核结果不正确");
            }
            JsonObject entry = audits(o, phone);
            entry.addProperty("AuditStatus", status);
            entry.addProperty("Remark", ChargeApi.orEmpty(r.get("Remark")));
            entry.addProperty("AuditTime", now());
            o.addProperty("AuditStatus", status);
            if (status == 1) {
                o.addProperty("DispatchStatus", 1);
                o.addProperty("OrderStatusStr", "待派车");
            } else {
                o.addProperty("OrderResult", 9);
                o.addProperty("OrderStatusStr", "审核未通过");
            }
            return null;
        });

        server.cmd("GetProgUserDispatchOrders", r -> {
            UserApi.session(state, r);
            List<Object> list = new ArrayList<>();
            for (JsonObject o : store.orders) {
                if (num(o, "OrderResult") == 1 && num(o, "AuditStatus") == 1 && num(o, "DispatchStatus") == 1) {
                    list.add(listInfo(o));
                }
            }
            return list;
        });

        server.cmd("GetProgDispathcOrderHistory", r -> {
            UserApi.session(state, r);
            return page(store, r, o -> num(o, "DispatchStatus") >= 2);
        });

        server.cmd("GetOrderVehicleList", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            return ChargeApi.map("ResultCars", page(cars(data, store, r.get("KeyWord"), o), r.get("PageNumber"),
                    r.get("PageSize")));
        });

        server.cmd("ProgArtificial", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            if (num(o, "OrderResult") != 1 || num(o, "DispatchStatus") != 1) {
                throw new StubServer.Failure("该订单无需派车");
            }
            dispatch(data, o, r.require("PlateNo"), r.require("Phone"));
            o.addProperty("DispatchRemark", ChargeApi.orEmpty(r.get("DispatchRemark")));
            o.addProperty("DispatchStatus", 2);
            o.addProperty("OrderStatus", 1);
            o.addProperty("OrderStatusStr", "待出车");
            return null;
        });

        server.cmd("ProgSelfDriveArtificialSentEdit", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            if (num(o, "DispatchStatus") != 2) {
                throw new StubServer.Failure("该订单不能改派");
            }
            dispatch(data, o, r.require("PlateNo"), r.require("Phone"));
            return null;
        });

        server.cmd("DriverStart", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            if (num(o, "OrderResult") != 1 || num(o, "DispatchStatus") != 2) {
                throw new StubServer.Failure("车辆未派出");
            }
            o.addProperty("DispatchStatus", 3);
            o.addProperty("OrderStatus", 2);
            o.addProperty("DepartureTime", now());
            o.addProperty("OrderStatusStr", "行程中");
            return null;
        });

        StubServer.Endpoint current = r -> {
            String phone = UserApi.session(state, r).userId;
            List<Object> list = new ArrayList<>();
            for (JsonObject o : store.orders) {
                if (phone.equals(str(o, "DriverPhone")) && num(o, "OrderResult") == 1
                        && (num(o, "DispatchStatus") == 2 || num(o, "DispatchStatus") == 3)) {
                    list.add(listInfo(o));
                }
            }
            return ChargeApi.map("OrderCurrents", list);
        };
        server.cmd("GetUnfinishOrders", current);
        server.cmd("GetDriverOrderCurrent", current);

        server.cmd("GetDriverOrderHistory", r -> {
            String phone = UserApi.session(state, r).userId;
            return page(store, r, o -> phone.equals(str(o, "DriverPhone")) && num(o, "OrderResult") == 8);
        });

        server.cmd("GetOrderModeList", r -> {
            UserApi.session(state, r);
            return data.get("returnForm");
        });

        server.cmd("FinishOrder", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            if (num(o, "OrderResult") != 1 || num(o, "DispatchStatus") != 3) {
                throw new StubServer.Failure("车辆未出车");
            }
            o.addProperty("DispatchStatus", 4);
            o.addProperty("OrderStatus", 4);
            o.addProperty("OrderResult", 8);
            o.addProperty("EndTime", now());
            o.addProperty("OrderStatusStr", "已完成");
            o.addProperty("BackRemark", ChargeApi.orEmpty(r.get("BackRemark")));
            o.addProperty("CarHygiene", (int) ChargeApi.number(r.get("CarHygiene")));
            o.addProperty("CarStatus", (int) ChargeApi.number(r.get("CarStatus")));
            o.addProperty("ResidualOilInt", (int) ChargeApi.number(r.get("ResidualOilInt")));
            o.addProperty("CurrentMile", ChargeApi.orEmpty(r.get("CurrentMile")));
            return null;
        });

        server.cmd("CancelOrder", r -> {
            State.User user = UserApi.session(state, r);
            JsonObject o = own(store, user, r.require("OrderNo"));
            if (num(o, "OrderResult") != 1 || num(o, "DispatchStatus") >= 3) {
                throw new StubServer.Failure("该订单不能取消");
            }
            o.addProperty("OrderResult", 7);
            o.addProperty("OrderStatusStr", "已取消");
            JsonObject log = new JsonObject();
            log.addProperty("Reason", ChargeApi.orEmpty(r.get("Remark")));
            o.add("CancleOrderLog", log);
            return null;
        });

        server.cmd("ModifyOrderRemark", r -> {
            UserApi.session(state, r);
            JsonObject o = order(store, r.require("OrderNo"));
            o.addProperty("SupplyRemark", r.require("Remark"));
            return null;
        });

        server.cmd("GetOrderRouteData", r -> {
            UserApi.session(state, r);
            order(store, r.require("OrderNo"));
            return new ArrayList<>();
        });

        server.cmd("GetPlateNoList", r -> {
            UserApi.session(state, r);
            return ChargeApi.map("Data", page(cars(data, store, r.get("KeyWord"), null), r.get("PageNumber"),
                    r.get("PageSize")));
        });

        server.cmd("NewTaxiRecordTask", r -> {
            State.User user = UserApi.session(state, r);
            String plateNo = r.require("PlateNo");
            String start = r.require("StartTime");
            String end = r.require("EndTime");
            r.require("TaskType");
            if (!millis(start).before(millis(end))) {
                throw new StubServer.Failure("结束时间须晚于开始时间");
            }
            JsonObject trip = new JsonObject();
            trip.addProperty("ID", store.next++);
            trip.addProperty("UserId", user.userId);
            trip.addProperty("OrganizationName", ChargeApi.orEmpty(r.get("GroupingTemplateName")));
            trip.addProperty("PlateNo", plateNo);
            trip.addProperty("StartTime", norm(start));
            trip.addProperty("EndTime", norm(end));
            trip.addProperty("Begining", ChargeApi.orEmpty(r.get("Begining")));
            trip.addProperty("End", ChargeApi.orEmpty(r.get("End")));
            trip.addProperty("Remark", ChargeApi.orEmpty(r.get("Remark")));
            store.trips.add(0, trip);
            return null;
        });

        server.path("/api/WeChat/Base/GetItemsOfTaskType", r -> data.get("taskTypes"));

        server.path("/api/WeChat/NoOrder/GetListOfNoOrderTripForUser", r -> {
            String phone = pathUser(state, r);
            String plateNo = ChargeApi.orEmpty(r.get("plateNo")).trim();
            List<Object> list = new ArrayList<>();
            for (JsonObject t : store.trips) {
                String month = ChargeApi.orEmpty(r.get("year")) + "-" + ChargeApi.orEmpty(r.get("month"));
                if (phone.equals(str(t, "UserId")) && (plateNo.isEmpty() || str(t, "PlateNo").contains(plateNo))
                        && (month.length() < 7 || day(str(t, "StartTime")).startsWith(month))) {
                    list.add(t);
                }
            }
            return page(list, r.get("pageIndex"), r.get("pageSize"));
        });

        server.path("/api/WeChat/NoOrder/PostNoOrderTripForUser", r -> {
            State.User user = state.byToken(r.heads.get("authorization"));
            if (user == null) {
                throw new StubServer.Failure("请先登录");
            }
            String tripId = r.require("TripId");
            JsonObject trip = null;
            for (JsonObject t : store.trips) {
                if (tripId.equals(str(t, "ID")) && user.userId.equals(str(t, "UserId"))) {
                    trip = t;
                }
            }
            if (trip == null) {
                throw new StubServer.Failure("行程不存在");
            }
            String driverPhone = r.require("DriverPhone");
            if (!r.body.has("ApplyUsers") || r.body.getAsJsonArray("ApplyUsers").size() == 0) {
                throw new StubServer.Failure("请选择乘车人");
            }
            if (ChargeApi.orEmpty(r.get("Remark")).trim().isEmpty()) {
                throw new StubServer.Failure("请输入用车事由");
            }
            JsonObject o = new JsonObject();
            o.addProperty("OrderNo", "NB" + System.currentTimeMillis() + (store.next++));
            o.addProperty("UserId", user.userId);
            o.addProperty("IsCorpOrder", 1);
            o.addProperty("OrderSubType", 1);
            o.addProperty("OrderSubTypeStr", "补录");
            o.addProperty("Begining", ChargeApi.orEmpty(r.get("Begining")));
            o.addProperty("End", ChargeApi.orEmpty(r.get("End")));
            o.addProperty("UseTime", str(trip, "StartTime"));
            o.addProperty("DepartureTime", str(trip, "StartTime"));
            o.addProperty("ExceptEndTime", str(trip, "EndTime"));
            o.addProperty("EndTime", str(trip, "EndTime"));
            o.addProperty("ApplyMan", ChargeApi.orEmpty(r.get("Name")));
            o.addProperty("Passengers", String.join(",", strings(r.body.getAsJsonArray("ApplyNames"))));
            o.addProperty("PassengerPhones", String.join(",", strings(r.body.getAsJsonArray("ApplyUsers"))));
            o.addProperty("PassengerNumber", String.valueOf(r.body.getAsJsonArray("ApplyUsers").size()));
            o.addProperty("Remark", r.get("Remark"));
            o.addProperty("GroupId", (int) ChargeApi.number(r.get("OrderPaidType")));
            JsonObject group = group(data, (int) ChargeApi.number(r.get("OrderPaidType")));
            o.addProperty("GroupName", group == null ? "" : str(group, "GroupName"));
            dispatch(data, o, str(trip, "PlateNo"), driverPhone);
            o.add("OrderDesList", new JsonArray());
            o.add("Pictures", new JsonArray());
            JsonArray audits = new JsonArray();
            for (String phone : ChargeApi.orEmpty(r.get("AuditorsList")).split(";")) {
                if (!phone.trim().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("AccountId", phone.trim());
                    a.addProperty("Phone", phone.trim());
                    a.addProperty("Name", memberName(data, phone.trim()));
                    a.addProperty("AuditStatus", 0);
                    audits.add(a);
                }
            }
            o.add("AuditList", audits);
            o.addProperty("Auditor", audits.size() > 0 ? ChargeApi.orEmpty(r.get("Auditor")) : "");
            boolean audit = audits.size() > 0;
            o.addProperty("AuditStatus", audit ? 0 : 1);
            o.addProperty("DispatchStatus", 4);
            o.addProperty("OrderResult", audit ? 1 : 8);
            o.addProperty("OrderStatusStr", audit ? "待审核" : "已完成");
            store.orders.add(0, o);
            store.trips.remove(trip);
            return str(o, "OrderNo");
        });

        server.path("/rule/insideVehicles/calculation", r -> {
            double km = ChargeApi.distance(ChargeApi.number(r.get("onAddrLat")), ChargeApi.number(r.get("onAddrLng")),
                    ChargeApi.number(r.get("offAddrLat")), ChargeApi.number(r.get("offAddrLng")));
            return ChargeApi.map("exceptKm", ChargeApi.round(km), "exceptMin", (int) Math.ceil(km * 2));
        });

        server.path("/api/WeChat/Base/GetStatisticsDataOfOrder", r -> {
            pathUser(state, r);
            int[] counts = new int[4];
            Map<String, Integer> ordered = new LinkedHashMap<>();
            Map<String, Integer> finished = new LinkedHashMap<>();
            for (JsonObject o : store.orders) {
                int result = num(o, "OrderResult");
                if (result == 1 && num(o, "AuditStatus") == 0) {
                    counts[0]++;
                } else if (result == 1 && num(o, "DispatchStatus") == 1) {
                    counts[1]++;
                } else if (result == 1 && num(o, "DispatchStatus") == 2) {
                    counts[2]++;
                } else if (result == 1 && num(o, "DispatchStatus") == 3) {
                    counts[3]++;
                }
                String day = day(str(o, "UseTime"));
                if (result != 0 && within(day, r.get("start"), r.get("end"))) {
                    ordered.merge(day, 1, Integer::sum);
                    if (result == 8) {
                        finished.merge(day, 1, Integer::sum);
                    }
                }
            }
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("CountOfNeedAudit", counts[0]);
            stats.put("CountOfNeedDispatch", counts[1]);
            stats.put("CountOfWaitingPickUp", counts[2]);
            stats.put("CountOfWaitingRetrun", counts[3]);
            stats.put("Orders", days(ordered));
            stats.put("FinishOrders", days(finished));
            return stats;
        });

        server.path("/api/WeChat/Base/GetStatisticsDataOfVeh", r -> {
            pathUser(state, r);
            JsonArray cars = data.getAsJsonArray("cars");
            int busy = 0;
            int terminals = 0;
            int normal = 0;
            int unusual = 0;
            int doubtful = 0;
            for (JsonElement e : cars) {
                JsonObject car = e.getAsJsonObject();
                if (busy(store, str(car, "PlateNo"))) {
                    busy++;
                }
                String terminal = str(car, "TerminalStatus");
                if (!terminal.isEmpty()) {
                    terminals++;
                    if ("正常".equals(terminal)) {
                        normal++;
                    } else if ("异常".equals(terminal)) {
                        unusual++;
                    } else {
                        doubtful++;
                    }
                }
            }
            return ChargeApi.map("CountOfVeh", cars.size(), "CountOfFree", cars.size() - busy, "CountOfTaskBusy", busy,
                    "CountOfTerminalInstalled", terminals, "CountOfNormalTerminal", normal,
                    "CountOfUnusualTerminal", unusual, "CountOfUnusualTerminalDoubtfully", doubtful);
        });

        server.path("/api/WeChat/Base/GetListOfVeh", r -> {
            pathUser(state, r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : page(data.getAsJsonArray("cars"), r.get("pageIndex"), r.get("pageSize"))) {
                JsonObject car = e.getAsJsonObject();
                String terminal = str(car, "TerminalStatus");
                list.add(ChargeApi.map("PlateNo", str(car, "PlateNo"), "TaxitypeName", str(car, "TaxiTypeName"),
                        "TaskStatusDisplay", busy(store, str(car, "PlateNo")) ? "任务中" : "空闲",
                        "TerminalStatusDisplay", terminal.isEmpty() ? "未安装" : terminal));
            }
            return list;
        });

        server.path("/api/WeChat/Base/GetStatisticsDataOfDriver", r -> {
            pathUser(state, r);
            Map<String, long[]> drivers = new LinkedHashMap<>();
            for (JsonObject o : store.orders) {
                if (!str(o, "DriverName").isEmpty() && !str(o, "DepartureTime").isEmpty()
                        && within(day(str(o, "DepartureTime")), r.get("Start"), r.get("End"))) {
                    long[] d = drivers.computeIfAbsent(str(o, "DriverName"), k -> new long[2]);
                    d[0]++;
                    String end = str(o, "EndTime").isEmpty() ? now() : str(o, "EndTime");
                    d[1] += Math.max(0, (millis(end).getTime() - millis(str(o, "DepartureTime")).getTime()) / 60000);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, long[]> d : drivers.entrySet()) {
                list.add(ChargeApi.map("DriverName", d.getKey(), "DriverOutTimes", String.valueOf(d.getValue()[0]),
                        "Minutes", String.valueOf(d.getValue()[1]),
                        "AvgMinutes", String.valueOf(d.getValue()[1] / d.getValue()[0])));
            }
            return page(list, r.get("PageIndex"), r.get("PageSize"));
        });

        server.cmd("GetConsultTypeList", r -> {
            UserApi.session(state, r);
            return data.get("consultTypes");
        });

        server.cmd("ConsultBusinessNew", r -> {
            State.User user = UserApi.session(state, r);
            String title = r.require("Titles");
            String content = r.require("Contents");
            JsonObject q = new JsonObject();
            q.addProperty("ID", String.valueOf(store.next++));
            q.addProperty("ConsultID", str(q, "ID"));
            q.addProperty("UserId", user.userId);
            q.addProperty("UserName", user.name);
            q.addProperty("Titles", title);
            q.addProperty("Contents", content);
            q.addProperty("ConsultTime", now());
            q.addProperty("ConsultTimeStr", now());
            q.addProperty("UpdateTime", now());
            q.addProperty("Status", 0);
            q.addProperty("IsRead", 1);
            String[] types = consultType(data, (int) ChargeApi.number(r.require("ConsultType")));
            q.addProperty("FirstConsultType", types[0]);
            q.addProperty("SecondConsultType", types[1]);
            q.add("ConsultFileList", r.body.has("ConsultFileList") ? r.body.get("ConsultFileList") : new JsonArray());
            q.add("ConsultDetailList", new JsonArray());
            store.questions.add(0, q);
            return null;
        });

        server.cmd("GetConsultBusinessInfoList", r -> {
            String phone = UserApi.session(state, r).userId;
            int status = (int) ChargeApi.number(r.get("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : store.questions) {
                if (phone.equals(str(q, "UserId")) && num(q, "Status") == status) {
                    list.add(q);
                }
            }
            return questionPage(r, list);
        });

        server.cmd("GetConsultCommonInfoList", r -> {
            UserApi.session(state, r);
            String keyword = ChargeApi.orEmpty(r.get("keyword")).trim();
            int first = (int) ChargeApi.number(r.get("firstConsultType"));
            int second = (int) ChargeApi.number(r.get("secondConsultType"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("commonQuestions")) {
                JsonObject q = e.getAsJsonObject();
                if ((keyword.isEmpty() || str(q, "Titles").contains(keyword) || str(q, "Contents").contains(keyword))
                        && (first <= 0 || num(q, "FirstConsultTypeId") == first)
                        && (second <= 0 || num(q, "SecondConsultTypeId") == second)) {
                    list.add(q);
                }
            }
            return questionPage(r, list);
        });

        server.cmd("GetConsultContentInfo", r -> {
            String phone = UserApi.session(state, r).userId;
            String id = r.require("ID");
            for (JsonObject q : store.questions) {
                if (id.equals(str(q, "ID")) && phone.equals(str(q, "UserId"))) {
                    q.addProperty("IsRead", 1);
                    return q;
                }
            }
            for (JsonElement e : data.getAsJsonArray("commonQuestions")) {
                if (id.equals(str(e.getAsJsonObject(), "ID"))) {
                    return e;
                }
            }
            throw new StubServer.Failure("咨询不存在");
        });
    }

    private interface Match {
        boolean test(JsonObject order);
    }

    /** Orders in the shape of the list pages: TotalSize and Data. */
    private static Map<String, Object> page(Store store, StubServer.Request r, Match match) {
        List<Object> list = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (match.test(o)) {
                list.add(listInfo(o));
            }
        }
        return ChargeApi.map("TotalSize", list.size(), "Data", page(list, r.get("PageNumber"), r.get("PageSize")));
    }

    /** An order as a list row (InternalOrderListInfo). */
    private static JsonObject listInfo(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.addProperty("ExpectedEndTime", str(o, "ExceptEndTime"));
        row.addProperty("Name", str(o, "ApplyMan"));
        JsonArray users = new JsonArray();
        String[] names = str(o, "Passengers").split(",");
        String[] phones = str(o, "PassengerPhones").split(",");
        for (int i = 0; i < phones.length; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("Name", i < names.length ? names[i] : "");
            u.addProperty("UserId", phones[i]);
            users.add(u);
        }
        row.add("users", users);
        return row;
    }

    private static JsonObject order(Store store, String orderNo) throws StubServer.Failure {
        for (JsonObject o : store.orders) {
            if (orderNo.equals(str(o, "OrderNo"))) {
                return o;
            }
        }
        throw new StubServer.Failure("订单不存在");
    }

    /** An order the user applied for. */
    private static JsonObject own(Store store, State.User user, String orderNo) throws StubServer.Failure {
        JsonObject o = order(store, orderNo);
        if (!user.userId.equals(str(o, "UserId"))) {
            throw new StubServer.Failure("订单不存在");
        }
        return o;
    }

    /** The user's entry in the order's audit list, or null. */
    private static JsonObject audits(JsonObject o, String phone) {
        for (JsonElement e : o.getAsJsonArray("AuditList")) {
            if (phone.equals(str(e.getAsJsonObject(), "Phone"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The car and its driver, a member with a driving licence. */
    private static void dispatch(JsonObject data, JsonObject o, String plateNo, String driverPhone)
            throws StubServer.Failure {
        JsonObject car = car(data, "PlateNo", plateNo);
        JsonObject driver = null;
        for (JsonElement g : data.getAsJsonArray("members")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Items")) {
                if (driverPhone.equals(str(e.getAsJsonObject(), "UserId")) && num(e.getAsJsonObject(), "hasDriverLicense") == 1) {
                    driver = e.getAsJsonObject();
                }
            }
        }
        if (driver == null) {
            throw new StubServer.Failure("请选择有驾照的司机");
        }
        o.addProperty("PlateNo", str(car, "PlateNo"));
        o.addProperty("TaxiModelName", str(car, "TaxiModelShowName"));
        o.addProperty("TaxitypeName", str(car, "TaxiTypeName"));
        o.addProperty("Gearbox", num(car, "Gearbox"));
        o.addProperty("DriverName", str(driver, "Name"));
        o.addProperty("DriverPhone", driverPhone);
    }

    private static JsonObject car(JsonObject data, String key, String value) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("cars")) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("车辆不存在");
    }

    /** The cars matching a keyword (plate or model), leaving out those busy on another order. */
    private static List<JsonObject> cars(JsonObject data, Store store, String keyWord, JsonObject order) {
        String k = ChargeApi.orEmpty(keyWord).trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            if ((k.isEmpty() || str(car, "PlateNo").contains(k) || str(car, "TaxiModelShowName").contains(k))
                    && (order == null || str(car, "PlateNo").equals(str(order, "PlateNo")) || !busy(store, str(car, "PlateNo")))) {
                list.add(car);
            }
        }
        return list;
    }

    /** A car dispatched or on the road for an order. */
    private static boolean busy(Store store, String plateNo) {
        for (JsonObject o : store.orders) {
            if (plateNo.equals(str(o, "PlateNo")) && num(o, "OrderResult") == 1
                    && (num(o, "DispatchStatus") == 2 || num(o, "DispatchStatus") == 3)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject group(JsonObject data, int groupId) {
        for (JsonElement e : data.getAsJsonArray("groups")) {
            if (num(e.getAsJsonObject(), "GroupID") == groupId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String memberName(JsonObject data, String phone) {
        for (JsonElement g : data.getAsJsonArray("members")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Items")) {
                if (phone.equals(str(e.getAsJsonObject(), "UserId"))) {
                    return str(e.getAsJsonObject(), "Name");
                }
            }
        }
        return phone;
    }

    /** The first and second level names of a consulting type id (either level). */
    private static String[] consultType(JsonObject data, int id) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray("consultTypes")) {
            JsonObject first = e.getAsJsonObject();
            if (num(first, "ID") == id) {
                return new String[]{str(first, "Name"), ""};
            }
            for (JsonElement s : first.getAsJsonArray("ConsultTypeList")) {
                if (num(s.getAsJsonObject(), "ID") == id) {
                    return new String[]{str(first, "Name"), str(s.getAsJsonObject(), "Name")};
                }
            }
        }
        throw new StubServer.Failure("请选择咨询类型");
    }

    /** Questions in the shape GetConsultCommonInfoListResponse reads, paged by pID and pSize. */
    private static Map<String, Object> questionPage(StubServer.Request r, List<JsonObject> list) {
        int page = Math.max(1, (int) ChargeApi.number(r.get("pID")));
        int size = Math.max(1, (int) ChargeApi.number(r.get("pSize")));
        int from = Math.min(list.size(), (page - 1) * size);
        return ChargeApi.map("DataTotal", list.size(), "Data", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    private static String pathUser(State state, StubServer.Request r) throws StubServer.Failure {
        State.User user = state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user.userId;
    }

    /** A day (yyyy-MM-dd) inside the range the app asks for; an empty bound leaves that side open. */
    private static boolean within(String day, String start, String end) {
        return (ChargeApi.empty(start) || day.compareTo(start) >= 0) && (ChargeApi.empty(end) || day.compareTo(end) <= 0);
    }

    /** One page (from 1) of a list; without a page size the whole list. */
    private static <T> List<T> page(Iterable<T> all, String index, String size) {
        List<T> list = new ArrayList<>();
        all.forEach(list::add);
        int n = (int) ChargeApi.number(size);
        if (n <= 0) {
            return list;
        }
        int from = Math.min(list.size(), (Math.max(1, (int) ChargeApi.number(index)) - 1) * n);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + n)));
    }

    private static List<Object> days(Map<String, Integer> counts) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            list.add(ChargeApi.map("MonthAndDay", e.getKey().length() >= 10 ? e.getKey().substring(5, 10) : e.getKey(),
                    "Date", e.getKey(), "Total", e.getValue()));
        }
        return list;
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private static final String[] PATTERNS = {"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm"};

    /** A time the app sends, in any of its patterns; refused when it is none of them. */
    static Date millis(String time) throws StubServer.Failure {
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(time.trim());
            } catch (ParseException ignored) {
                // the next pattern
            }
        }
        throw new StubServer.Failure("时间格式不正确");
    }

    /** A time the app sent, in the backend's own pattern. */
    private static String norm(String time) throws StubServer.Failure {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis(time));
    }

    private static String day(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis(time));
        } catch (StubServer.Failure f) {
            return time;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : (int) ChargeApi.number(s);
    }

    static double dbl(JsonObject o, String key) {
        return ChargeApi.number(str(o, key));
    }
}
