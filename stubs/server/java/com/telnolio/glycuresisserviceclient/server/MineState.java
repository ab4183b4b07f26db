// Test server standing in for the app's backend: the "me" tab's data — the experts' feedback to the
// service (with the service's replies) and their patients' service orders — seeded from the "mine"
// key of seed.json.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared by the "me" endpoints: {@code MineState.of(state)}. Handlers run under the ServerState
 * lock, so nothing here synchronizes.
 */
public final class MineState {
    /** One piece of feedback an expert sent; {@code reply} is null until the service answers. */
    public static final class Feedback {
        public int id;
        public int expert_id;
        public String feedback_content;
        /** Seconds since the epoch. */
        public long feedback_time;
        /** 1 once the expert has opened the answered feedback. */
        public int is_read;
        public Reply reply;
        public String app_version;
        public String unit_type;
        public String unit_system;

        public int isReply() {
            return reply != null ? 1 : 0;
        }
    }

    public static final class Reply {
        public String content;
        public long add_time;
    }

    /** A service a patient bought from an expert; status 1 ongoing, 0 ended. */
    public static final class Order {
        public int order_id;
        public int expert_id;
        public int user_id;
        public int status;
        public int type;
        public String order_sn;
        public String name;
        public String price;
        public long start_time;
        public long end_time;
        /** The patient's rating, 0 / null when not rated. */
        public long comment_time;
        public String comment_score;
    }

    static final class Seed {
        List<Feedback> feedback = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    private static final Map<ServerState, MineState> BY_STATE = new WeakHashMap<>();

    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    private int nextFeedbackId = 1;

    public static MineState of(ServerState state) {
        synchronized (BY_STATE) {
            MineState mine = BY_STATE.get(state);
            if (mine == null) {
                mine = new MineState(state.section("mine"));
                BY_STATE.put(state, mine);
            }
            return mine;
        }
    }

    private MineState(JsonObject section) {
        Seed seed = new Gson().fromJson(section, Seed.class);
        if (seed == null) {
            seed = new Seed();
        }
        for (Feedback item : seed.feedback) {
            feedback.add(item);
            nextFeedbackId = Math.max(nextFeedbackId, item.id + 1);
        }
        orders.addAll(seed.orders);
    }

    /** The expert's feedback, newest first. */
    public List<Feedback> feedbackOf(int expertId) {
        List<Feedback> mine = new ArrayList<>();
        for (Feedback item : feedback) {
            if (item.expert_id == expertId) {
                mine.add(item);
            }
        }
        mine.sort((a, b) -> a.feedback_time != b.feedback_time
                ? Long.compare(b.feedback_time, a.feedback_time) : Integer.compare(b.id, a.id));
        return mine;
    }

    public Feedback feedback(int expertId, int id) {
        for (Feedback item : feedback) {
            if (item.id == id && item.expert_id == expertId) {
                return item;
            }
        }
        return null;
    }

    Feedback addFeedback(int expertId, String content, long now) {
        Feedback item = new Feedback();
        item.id = nextFeedbackId++;
        item.expert_id = expertId;
        item.feedback_content = content;
        item.feedback_time = now;
        feedback.add(item);
        return item;
    }

    /** Answered feedback the expert has not opened yet (the red point). */
    public int unreadReplies(int expertId) {
        int count = 0;
        for (Feedback item : feedback) {
            if (item.expert_id == expertId && item.reply != null && item.is_read != 1) {
                count++;
            }
        }
        return count;
    }

    /** The expert's orders with this status, the latest started first. */
    public List<Order> ordersOf(int expertId, int status) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.expert_id == expertId && order.status == status) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(b.start_time, a.start_time));
        return mine;
    }
}
