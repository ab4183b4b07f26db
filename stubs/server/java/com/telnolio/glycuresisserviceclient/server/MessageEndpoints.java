// Test server standing in for the app's backend: the messages tab — the experts' system messages,
// the chat history the chat pages in, and the questionnaires sent to patients (with their answers).
// Seeded from the "messages" key.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * POST /expert/Expertmessageindex/getExpertMessageIndex -> the newest system message and the read
 * flags of the messages row and the article-comment row; /expert/Expertmessageindex/lists ->
 * the caller's system messages, newest first, paged; /expert/Expertmessageindex/delete
 * {message_user_id: "[id, ...]", is_all: 1 all | 2 one} deletes them.
 * POST /expert/Research/lists {user_id} -> the questionnaires with the patient's fill state;
 * /expert/Research/detail {rs_id, user_id} -> its questions with the patient's answers.
 * POST /webapp/Groupchat/add records a chat message; /webapp/Groupchat/lists {from, to, chat_type,
 * timestamp, page_size} -> the page_size newest messages of that chat older than timestamp (ms).
 */
public final class MessageEndpoints {

    /** One system message as sent to one expert. */
    public static final class SystemMessage {
        public String message_id;
        public int message_user_id;
        public int expert_id;
        public String title;
        public String image_url;
        /** 1 read, 0 not. */
        public int is_read;
        /** Seconds since the epoch. */
        public long send_time;
        public int type;

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("message_id", message_id);
            json.put("message_user_id", message_user_id);
            json.put("title", title);
            if (image_url != null) {
                json.put("image_url", image_url);
            }
            json.put("is_read", is_read);
            json.put("send_time", send_time);
            json.put("type", type);
            return json;
        }
    }

    /** A questionnaire; each question's options are its choices (types 1, 2) or answer slots. */
    static final class Questionnaire {
        int rs_id;
        String name;
        String image_url;
        List<Question> questions = new ArrayList<>();
    }

    static final class Question {
        int rp_id;
        /** 1 single choice, 2 multiple choice, 3 one answer, 4 several answers, 5 essay. */
        int type;
        int must;
        int sort;
        String title;
        List<String> options = new ArrayList<>();
    }

    /** A patient's answers to a questionnaire: per rp_id the chosen option keys or the texts. */
    static final class Answer {
        int user_id;
        int rs_id;
        Map<String, List<String>> answers = new LinkedHashMap<>();
    }

    /** One chat message as the history keeps it (HistoryMessageCallback's fields). */
    public static final class ChatRecord {
        public String msg_id;
        public String type;
        public String from;
        public String to;
        public int chat_type;
        public String info;
        public long timestamp;
        public String ext = "";
        public int seconds;

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("msg_id", msg_id);
            json.put("type", type);
            json.put("from", from);
            json.put("to", to);
            json.put("info", info);
            json.put("timestamp", timestamp);
            json.put("ext", ext == null ? "" : ext);
            json.put("seconds", seconds);
            return json;
        }
    }

    static final class Seed {
        List<SystemMessage> system_messages = new ArrayList<>();
        /** Per expert id: whether the comments on the expert's articles are read. */
        Map<String, Integer> article_comments_read = new LinkedHashMap<>();
        List<Questionnaire> questionnaires = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
        List<ChatRecord> chat_history = new ArrayList<>();
    }

    private static final Map<ServerState, Seed> BY_STATE = new WeakHashMap<>();

    private final Seed data;

    MessageEndpoints(ServerState state) {
        Seed seed = new Gson().fromJson(state.section("messages"), Seed.class);
        this.data = seed == null ? new Seed() : seed;
        synchronized (BY_STATE) {
            BY_STATE.put(state, data);
        }
    }

    /** The system messages the server now holds, for tests (read under the state's lock). */
    public static List<SystemMessage> systemMessages(ServerState state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state).system_messages;
        }
    }

    /** Marks the comments on the expert's articles read (ArticleEndpoints lists them). */
    static void articleCommentsRead(ServerState state, int expertId) {
        synchronized (BY_STATE) {
            BY_STATE.get(state).article_comments_read.put("" + expertId, 1);
        }
    }

    /** The chat history the server now holds, for tests (read under the state's lock). */
    public static List<ChatRecord> chatHistory(ServerState state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state).chat_history;
        }
    }

    void register(TestServer server) {
        server.route("GET,POST", "/expert/Expertmessageindex/getExpertMessageIndex", this::index);
        server.route("GET,POST", "/expert/Expertmessageindex/lists", this::lists);
        server.route("GET,POST", "/expert/Expertmessageindex/delete", this::delete);
        server.route("GET,POST", "/expert/Research/lists", this::questionnaires);
        server.route("GET,POST", "/expert/Research/detail", this::questionnaire);
        server.route("GET,POST", "/webapp/Groupchat/add", this::addChat);
        server.route("GET,POST", "/webapp/Groupchat/lists", this::chatHistory);
    }

    /** The caller's system messages, newest first. */
    List<SystemMessage> systemMessages(int expertId) {
        List<SystemMessage> mine = new ArrayList<>();
        for (SystemMessage message : data.system_messages) {
            if (message.expert_id == expertId) {
                mine.add(message);
            }
        }
        mine.sort((a, b) -> Long.compare(b.send_time, a.send_time));
        return mine;
    }

    /**
     * message_info is the newest message (or "" when there is none); the app hides the unread dot
     * only when message_count is 1, so it is 1 when all are read, else the number unread + 1.
     */
    Reply index(ApiRequest request) {
        Expert me = request.requireCaller();
        List<SystemMessage> messages = systemMessages(me.id);
        int unread = 0;
        for (SystemMessage message : messages) {
            unread += message.is_read == 0 ? 1 : 0;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("message_count", unread == 0 ? 1 : unread + 1);
        if (messages.isEmpty()) {
            result.put("message_info", "");
        } else {
            Map<String, Object> newest = new LinkedHashMap<>();
            newest.put("title", messages.get(0).title);
            newest.put("send_time", messages.get(0).send_time);
            result.put("message_info", newest);
        }
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("is_read", data.article_comments_read.getOrDefault("" + me.id, 1));
        result.put("article_info", article);
        return Envelope.ok(result);
    }

    Reply lists(ApiRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SystemMessage message : systemMessages(request.requireCaller().id)) {
            rows.add(message.toJson());
        }
        return Envelope.page(rows, request);
    }

    /**
     * Deletes the caller's messages named in message_user_id ("[3, 4]"), or all of them with
     * is_all 1; none found is refused.
     */
    Reply delete(ApiRequest request) {
        Expert me = request.requireCaller();
        String ids = request.requireParam("message_user_id", "请选择要删除的消息").replaceAll("[\\[\\]\\s]", "");
        int isAll = request.intParam("is_all", 2);
        List<Integer> wanted = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                try {
                    wanted.add(Integer.parseInt(id));
                } catch (NumberFormatException e) {
                    throw new ApiException("参数message_user_id格式错误");
                }
            }
        }
        if (isAll == 2 && wanted.size() != 1) {
            throw new ApiException("删除失败");
        }
        int removed = 0;
        for (SystemMessage message : new ArrayList<>(data.system_messages)) {
            if (message.expert_id == me.id && (isAll == 1 || wanted.contains(message.message_user_id))) {
                data.system_messages.remove(message);
                removed++;
            }
        }
        return removed == 0 ? Envelope.fail("删除失败") : Envelope.ok(null, "删除成功");
    }

    private Answer answerOf(int userId, int rsId) {
        for (Answer answer : data.answers) {
            if (answer.user_id == userId && answer.rs_id == rsId) {
                return answer;
            }
        }
        return null;
    }

    /** The questionnaires, with status 1 where the patient (user_id) has filled them in. */
    Reply questionnaires(ApiRequest request) {
        Expert me = request.requireCaller();
        int userId = request.intParam("user_id", 0);
        if (me.patient(userId) == null) {
            throw new ApiException("患者不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Questionnaire questionnaire : data.questionnaires) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rs_id", questionnaire.rs_id);
            row.put("name", questionnaire.name);
            row.put("image_url", questionnaire.image_url);
            row.put("status", answerOf(userId, questionnaire.rs_id) == null ? 0 : 1);
            rows.add(row);
        }
        return Envelope.page(rows, request);
    }

    /**
     * The questions in sort order; each option is {key, val}: for a choice the option's text and
     * "1" when the patient chose it (else "0"), for an answer slot its label and the patient's text.
     */
    Reply questionnaire(ApiRequest request) {
        Expert me = request.requireCaller();
        int rsId = request.intParam("rs_id", 0);
        int userId = request.intParam("user_id", 0);
        Questionnaire found = null;
        for (Questionnaire questionnaire : data.questionnaires) {
            if (questionnaire.rs_id == rsId) {
                found = questionnaire;
            }
        }
        if (found == null || me.patient(userId) == null) {
            return Envelope.fail("问卷不存在");
        }
        Answer answer = answerOf(userId, rsId);
        List<Question> questions = new ArrayList<>(found.questions);
        questions.sort((a, b) -> Integer.compare(a.sort, b.sort));
        List<Map<String, Object>> jsonList = new ArrayList<>();
        for (Question question : questions) {
            List<String> given = answer == null || answer.answers.get("" + question.rp_id) == null
                    ? new ArrayList<>() : answer.answers.get("" + question.rp_id);
            List<Map<String, Object>> options = new ArrayList<>();
            for (int i = 0; i < question.options.size(); i++) {
                String key = question.options.get(i);
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("key", key);
                if (question.type == 1 || question.type == 2) {
                    option.put("val", given.contains(key) ? "1" : "0");
                } else {
                    option.put("val", i < given.size() ? given.get(i) : "");
                }
                options.add(option);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rp_id", question.rp_id);
            row.put("rs_id", found.rs_id);
            row.put("type", question.type);
            row.put("must", question.must);
            row.put("sort", question.sort);
            row.put("title", question.title);
            row.put("option", options);
            jsonList.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rs_id", found.rs_id);
        result.put("name", found.name);
        result.put("jsonList", jsonList);
        return Envelope.ok(result);
    }

    /** Records a message the caller sent; a file (pic, voice) comes as base64 and is kept as a URL. */
    Reply addChat(ApiRequest request) {
        Expert me = request.requireCaller();
        ChatRecord record = new ChatRecord();
        record.msg_id = request.requireParam("msg_id", "参数msg_id不能为空");
        record.type = request.requireParam("type", "参数type不能为空");
        record.from = me.im_username;
        record.to = request.requireParam("to", "参数to不能为空");
        record.chat_type = request.intParam("chat_type", 1);
        record.timestamp = Long.parseLong(request.param("timestamp", "" + System.currentTimeMillis()));
        record.ext = request.param("ext", "");
        record.seconds = request.intParam("seconds", 0);
        String info = request.param("info", "");
        if ("txt".equals(record.type)) {
            record.info = info;
        } else if ("pic".equals(record.type) || "voice".equals(record.type)) {
            record.info = "http://" + request.header("Host") + "/img/chat_" + record.msg_id
                    + ("pic".equals(record.type) ? ".png" : ".amr");
        } else {
            throw new ApiException("不支持的消息类型");
        }
        for (ChatRecord kept : data.chat_history) {
            if (kept.msg_id.equals(record.msg_id)) {
                return Envelope.ok(null);
            }
        }
        data.chat_history.add(record);
        return Envelope.ok(null);
    }

    /**
     * The chat between the caller and {@code to} (chat_type 1), or of the group {@code to}: its
     * page_size newest messages older than timestamp, oldest first.
     */
    Reply chatHistory(ApiRequest request) {
        Expert me = request.requireCaller();
        String to = request.requireParam("to", "参数to不能为空");
        int chatType = request.intParam("chat_type", 1);
        long before = Long.parseLong(request.param("timestamp", "" + Long.MAX_VALUE));
        int pageSize = Math.max(1, request.intParam("page_size", 20));
        List<ChatRecord> chat = new ArrayList<>();
        for (ChatRecord record : data.chat_history) {
            boolean inChat = chatType == 1
                    ? (record.from.equals(me.im_username) && record.to.equals(to))
                    || (record.from.equals(to) && record.to.equals(me.im_username))
                    : record.to.equals(to);
            if (inChat && record.timestamp < before) {
                chat.add(record);
            }
        }
        chat.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ChatRecord record : chat.subList(Math.max(0, chat.size() - pageSize), chat.size())) {
            rows.add(record.toJson());
        }
        return Envelope.ok(rows);
    }
}
