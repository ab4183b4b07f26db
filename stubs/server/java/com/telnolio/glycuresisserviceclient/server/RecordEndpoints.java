// Test server standing in for the app's backend: a patient's records and service orders.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All for one of the caller's patients (user_id), newest first:
 * GET /expert/patient_service/bloodSugar (a date range; output-way 2 = by day, 3 = flat),
 * /expert/patient_service/history (record_type 1 glucose, 2 diet, 3 sport; paged),
 * /expert/history_record/bloodPressure, glycosylated, examination (paged),
 * /expert/getServices (paged) and /expert/patient_service/serviceDetail (order_sn).
 */
final class RecordEndpoints {
    private final ServerState state;
    private final Records records;

    RecordEndpoints(ServerState state, Records records) {
        this.state = state;
        this.records = records;
    }

    void register(TestServer server) {
        server.route("GET", "/expert/patient_service/bloodSugar", this::bloodSugar);
        server.route("GET", "/expert/patient_service/history", this::history);
        server.route("GET", "/expert/history_record/bloodPressure", this::bloodPressure);
        server.route("GET", "/expert/history_record/glycosylated", this::glycosylated);
        server.route("GET", "/expert/history_record/examination", this::examination);
        server.route("GET", "/expert/getServices", this::services);
        server.route("GET", "/expert/patient_service/serviceDetail", this::serviceDetail);
    }

    private static long longParam(ApiRequest request, String name) {
        String value = request.requireParam(name, "参数" + name + "不能为空");
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiException("参数" + name + "格式错误");
        }
    }

    private static Map<String, Object> glucoseJson(Records.Glucose glucose) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", glucose.id);
        json.put("user_id", "" + glucose.user_id);
        json.put("glucose", glucose.glucose);
        json.put("time_slot", glucose.time_slot);
        json.put("way", "" + glucose.way);
        json.put("remarks", glucose.remarks == null ? "" : glucose.remarks);
        json.put("measurement_time", glucose.at);
        return json;
    }

    /**
     * Readings from the start of measurement_time_begin's day to the end of
     * measurement_time_end's day (both are sent as a day's start). output-way 2: an object keyed
     * "yyyy-MM-dd" (days without readings are left out); 3: a flat array {glucose, time_slot}.
     */
    Reply bloodSugar(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        long begin = longParam(request, "measurement_time_begin");
        long end = longParam(request, "measurement_time_end") + 86400;
        if (begin >= end) {
            throw new ApiException("开始时间不能晚于结束时间");
        }
        List<Records.Glucose> inRange = new ArrayList<>();
        for (Records.Glucose glucose : Records.of(records.data.glucose, patient.user_id)) {
            if (glucose.at >= begin && glucose.at < end) {
                inRange.add(glucose);
            }
        }
        int limit = Math.max(1, request.intParam("page_size", 1000));
        if (inRange.size() > limit) {
            inRange = inRange.subList(0, limit);
        }
        String way = request.param("output-way", "3");
        if ("2".equals(way)) {
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            for (Records.Glucose glucose : inRange) {
                byDay.computeIfAbsent(glucose.day(), day -> new ArrayList<>()).add(glucoseJson(glucose));
            }
            return Envelope.ok(byDay);
        }
        List<Map<String, Object>> flat = new ArrayList<>();
        for (Records.Glucose glucose : inRange) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("glucose", glucose.glucose);
            json.put("time_slot", glucose.time_slot);
            flat.add(json);
        }
        return Envelope.ok(flat);
    }

    Reply history(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (request.intParam("record_type", 0)) {
            case 1:
                for (Records.Glucose glucose : Records.of(records.data.glucose, patient.user_id)) {
                    rows.add(glucoseJson(glucose));
                }
                break;
            case 2:
                for (Records.Diet diet : Records.of(records.data.diet, patient.user_id)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", diet.id);
                    json.put("feeding_time", diet.at);
                    json.put("time_slot", diet.time_slot);
                    json.put("calorie", diet.calorie());
                    json.put("detail", diet.detail.toString());
                    rows.add(json);
                }
                break;
            case 3:
                for (Records.Sport sport : Records.of(records.data.sport, patient.user_id)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", sport.id);
                    json.put("motion_begin_time", sport.at);
                    json.put("motion_type", sport.motion_type);
                    json.put("motion_time", "" + sport.motion_time);
                    json.put("calorie", "" + sport.calorie);
                    rows.add(json);
                }
                break;
            default:
                throw new ApiException("参数record_type错误");
        }
        return Envelope.page(rows, request);
    }

    Reply bloodPressure(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Records.BloodPressure record : Records.of(records.data.blood_pressure, patient.user_id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("blood_record_id", record.blood_record_id);
            json.put("user_id", record.user_id);
            json.put("day", record.day());
            json.put("measure_time", record.at);
            json.put("systolic_pressure", record.systolic_pressure);
            json.put("diastolic_pressure", record.diastolic_pressure);
            json.put("way", record.way);
            json.put("remark", record.remark == null ? "" : record.remark);
            rows.add(json);
        }
        return Envelope.page(rows, request);
    }

    Reply glycosylated(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Records.Hba1c record : Records.of(records.data.hba1c, patient.user_id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("gh_id", record.gh_id);
            json.put("user_id", record.user_id);
            json.put("day", record.day());
            json.put("measure_time", record.at);
            json.put("measure_value", record.measure_value);
            json.put("remark", record.remark == null ? "" : record.remark);
            rows.add(json);
        }
        return Envelope.page(rows, request);
    }

    Reply examination(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Records.CheckList record : Records.of(records.data.check_lists, patient.user_id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("es_id", record.es_id);
            json.put("user_id", record.user_id);
            json.put("day", record.day());
            json.put("add_time", record.at);
            json.put("remark", record.remark == null ? "" : record.remark);
            json.put("image", record.image);
            rows.add(json);
        }
        return Envelope.page(rows, request);
    }

    private static String day(long seconds) {
        return Records.DAY.format(java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()));
    }

    /** The patient's orders, newest first; service_status 1 while running, 2 once ended. */
    Reply services(ApiRequest request) {
        Patient patient = PatientEndpoints.patientParam(request);
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Records.ServiceOrder order : records.services(patient.user_id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("order_sn", order.order_sn);
            json.put("service_status", order.status(now));
            json.put("type", order.type);
            json.put("cover", order.cover);
            json.put("name", order.name);
            json.put("price", order.price);
            json.put("comment_score", order.comment == null ? "0" : "" + order.comment.comment_score);
            // The list shows these as they come ("start 至 end"): days, not seconds.
            json.put("start_time", day(order.start));
            json.put("end_time", day(order.end));
            rows.add(json);
        }
        return Envelope.page(rows, request);
    }

    /**
     * comments is {} until the patient has evaluated the order. The expert's own order list
     * (MineState, "我的服务") opens this screen too: its orders are answered from there.
     */
    Reply serviceDetail(ApiRequest request) {
        Expert me = request.requireCaller();
        String orderSn = request.requireParam("order_sn", "订单号不能为空");
        Records.ServiceOrder order = records.order(orderSn);
        if (order == null) {
            for (MineState.Order mine : MineState.of(state).orders) {
                if (mine.order_sn.equals(orderSn) && mine.expert_id == me.id()) {
                    return Envelope.ok(detailJson(mine));
                }
            }
        }
        if (order == null || me.patient(order.user_id) == null) {
            throw new ApiException("订单不存在");
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("order_sn", order.order_sn);
        json.put("name", order.name);
        json.put("price", order.price);
        json.put("type", order.type);
        json.put("start_time", "" + order.start);
        json.put("end_time", "" + order.end);
        if (order.comment == null) {
            json.put("comments", new JsonObject());
        } else {
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("add_time", "" + order.comment.at);
            comment.put("comment_score", order.comment.comment_score);
            comment.put("attitude_score", "" + order.comment.attitude_score);
            comment.put("satisfied_score", "" + order.comment.satisfied_score);
            comment.put("speed_score", "" + order.comment.speed_score);
            comment.put("msg", order.comment.msg);
            json.put("comments", comment);
        }
        return Envelope.ok(json);
    }

    /** An order of the expert's own list; it keeps only an overall score, so the three aspects are "0" (not rated). */
    private static Map<String, Object> detailJson(MineState.Order order) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("order_sn", order.order_sn);
        json.put("name", order.name);
        json.put("price", order.price);
        json.put("type", order.type);
        json.put("start_time", "" + order.start_time);
        json.put("end_time", "" + order.end_time);
        if (order.comment_time == 0) {
            json.put("comments", new JsonObject());
        } else {
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("add_time", "" + order.comment_time);
            comment.put("comment_score", Double.parseDouble(order.comment_score));
            comment.put("attitude_score", "0");
            comment.put("satisfied_score", "0");
            comment.put("speed_score", "0");
            comment.put("msg", "");
            json.put("comments", comment);
        }
        return json;
    }
}
