// Test server standing in for the app's backend: the patients' health records (glucose, diet,
// sport, blood pressure, HbA1c, check lists) and their service orders, as seeded from the
// "records" section of seed.json.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Seeded times are relative to the day the server starts: {@code days_ago} and a local
 * {@code time} "HH:mm", so the app's default date ranges (the last 7 days) always hold readings.
 * Field names follow the JSON the app reads.
 */
final class Records {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** What every record has: its patient and when it was taken. */
    abstract static class Timed {
        int user_id;
        int days_ago;
        String time;
        /** Epoch seconds, worked out at load. */
        transient long at;

        /** The local day of {@link #at}, "yyyy-MM-dd". */
        String day() {
            return DAY.format(java.time.Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault()));
        }
    }

    static final class Glucose extends Timed {
        int id;
        String glucose;
        /** morning, beforeBreakfast, afterBreakfast, beforeLunch, afterLunch, beforeDinner, afterDinner, beforeSleep, random. */
        String time_slot;
        int way;
        String remarks;

        /** The app's rule (HealthCalculator.getGlucoseLimits): below 4.5 low, above 7.0 before meals or 10.0 otherwise high. */
        int status() {
            float value = Float.parseFloat(glucose);
            float upper = "beforeBreakfast".equals(time_slot) || "beforeLunch".equals(time_slot)
                    || "beforeDinner".equals(time_slot) ? 7.0f : 10.0f;
            return value < 4.5f ? -1 : value > upper ? 1 : 0;
        }
    }

    static final class Diet extends Timed {
        int id;
        /** breakfast, morningMeal, lunch, afternoonSnacks, dinner, supper. */
        String time_slot;
        /** The foods, as FoodBean reads them; sent to the app as a JSON string. */
        JsonArray detail;

        int calorie() {
            double total = 0;
            for (int i = 0; i < detail.size(); i++) {
                total += Double.parseDouble(detail.get(i).getAsJsonObject().get("ingredient_calories").getAsString());
            }
            return (int) Math.round(total);
        }
    }

    static final class Sport extends Timed {
        int id;
        String motion_type;
        /** Minutes. */
        int motion_time;
        int calorie;
    }

    static final class BloodPressure extends Timed {
        int blood_record_id;
        String systolic_pressure;
        String diastolic_pressure;
        int way;
        String remark;
    }

    static final class Hba1c extends Timed {
        int gh_id;
        String measure_value;
        String remark;
    }

    static final class CheckList extends Timed {
        int es_id;
        String remark;
        List<String> image = new ArrayList<>();
    }

    /** An evaluation the patient left on an order. */
    static final class Comment {
        int days_ago;
        double comment_score;
        int attitude_score;
        int satisfied_score;
        int speed_score;
        String msg;
        transient long at;
    }

    static final class ServiceOrder {
        String order_sn;
        int user_id;
        /** 1 = 图文咨询, 2 = 营养服务. */
        int type;
        String name;
        String cover;
        String price;
        int start_days_ago;
        /** Length of the service in days. */
        int days;
        Comment comment;
        transient long start;
        transient long end;

        /** 1 while the service runs, 2 once it has ended. */
        int status(long now) {
            return now < end ? 1 : 2;
        }
    }

    static final class Seed {
        List<Glucose> glucose = new ArrayList<>();
        List<Diet> diet = new ArrayList<>();
        List<Sport> sport = new ArrayList<>();
        List<BloodPressure> blood_pressure = new ArrayList<>();
        List<Hba1c> hba1c = new ArrayList<>();
        List<CheckList> check_lists = new ArrayList<>();
        List<ServiceOrder> services = new ArrayList<>();
    }

    final Seed data;

    private Records(Seed data) {
        this.data = data;
    }

    static Records load(JsonObject section) {
        Seed seed = new Gson().fromJson(section, Seed.class);
        if (seed == null) {
            seed = new Seed();
        }
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        List<List<? extends Timed>> all = new ArrayList<>();
        all.add(seed.glucose);
        all.add(seed.diet);
        all.add(seed.sport);
        all.add(seed.blood_pressure);
        all.add(seed.hba1c);
        all.add(seed.check_lists);
        for (List<? extends Timed> list : all) {
            for (Timed record : list) {
                record.at = today.minusDays(record.days_ago).atTime(LocalTime.parse(record.time))
                        .atZone(zone).toEpochSecond();
            }
        }
        for (ServiceOrder order : seed.services) {
            order.start = today.minusDays(order.start_days_ago).atStartOfDay(zone).toEpochSecond();
            order.end = order.start + order.days * 86400L;
            if (order.comment != null) {
                order.comment.at = today.minusDays(order.comment.days_ago).atTime(20, 0).atZone(zone).toEpochSecond();
            }
        }
        return new Records(seed);
    }

    /** The patient's records of one kind, newest first. */
    static <T extends Timed> List<T> of(List<T> records, int userId) {
        List<T> mine = new ArrayList<>();
        for (T record : records) {
            if (record.user_id == userId) {
                mine.add(record);
            }
        }
        mine.sort(Comparator.comparingLong((T record) -> record.at).reversed());
        return mine;
    }

    List<ServiceOrder> services(int userId) {
        List<ServiceOrder> mine = new ArrayList<>();
        for (ServiceOrder order : data.services) {
            if (order.user_id == userId) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparingLong((ServiceOrder order) -> order.start).reversed());
        return mine;
    }

    ServiceOrder order(String orderSn) {
        for (ServiceOrder order : data.services) {
            if (order.order_sn.equals(orderSn)) {
                return order;
            }
        }
        return null;
    }
}
