/*
 * Collects app-wide constants in one class: shared-preference keys, meal type codes, paging and
 * day spans, local database names, the server endpoint URLs and third-party identifiers. The
 * nested ApiUrls builds each endpoint by appending a path to BASE_URL or its aliases BASE_URL_2
 * and BASE_URL_3, and its static block picks API_HOST and API_PATH_PREFIX from BASE_URL when that
 * class first loads. Two members hold changing state instead of constants: PATIENT_CACHE, which
 * Worker.pullPatientNickName fills and others read, and the non-final FLAG_ENABLED. Static final
 * fields set from constant expressions are copied by javac into each class that reads them, so
 * changing one means rebuilding those readers.
 */
package com.telnolio.glycuresisserviceclient.constant;

import com.telnolio.glycuresisserviceclient.bean.Patient;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    public static final String REFRESH_TOKEN_KEY = "SKEY_REFRESH_TOKEN";

    public static final int REQUEST_CODE_FIRST = 100;

    public static final int REQUEST_CODE_SECOND = 103;

    // 餐别：早上空腹+早餐前+早餐后+午餐前+午餐后+晚餐前+晚餐后+睡前+随机
    public static final String MEAL_MORNING = "morning";
    public static final String MEAL_BEFORE_BREAKFAST = "beforeBreakfast";
    public static final String MEAL_AFTER_BREAKFAST = "afterBreakfast";
    public static final String MEAL_BEFORE_LUNCH = "beforeLunch";
    public static final String MEAL_AFTER_LUNCH = "afterLunch";
    public static final String MEAL_BEFORE_DINNER = "beforeDinner";
    public static final String MEAL_AFTER_DINNER = "afterDinner";
    public static final String MEAL_BEFORE_SLEEP = "beforeSleep";
    public static final String MEAL_RANDOM = "random";


    /**
     * Worker.initworker writes these three keys, refreshUser rewrites USER_INFO_PREF and clearUser
     * removes all three; the key strings themselves are what the stored values are found by, so
     * editing one makes values saved under the old string unreachable.
     */
    public static final String USER_KEY_PREF = "SKEY_USER_KEY";
    public static final String USER_SECRET_PREF = "SKEY_USER_SECRET";
    public static final String USER_INFO_PREF = "SKEY_USER_INFO_STR";
    public static final String LAST_GLUCOSE_RECORD_KEY = "KEY_LAST_GLUCOSE_RECORD";

    public static final String ACTION_LOGIN_SUCCESS = "ACTION_LOGIN_SUC";

    public static final String ACTION_UPDATE_UNREAD = "ACTION_UPDATE_UNREAD";

    public static final String LAST_PHONE_NUM_KEY = "SKEY_LAST_PHONE_NUM";

    public static final String NOTIFY_SOUND_KEY = "SKEY_NOTIFY_SOUND";

    /**
     * As with the other preference keys, the literal string is the stored key; changing it drops
     * the saved setting.
     */
    public static final String NOTIFY_VIBRATE_KEY = "SKEY_NOTIFY_VIBERATE";

    /**
     * A compile-time constant, so its value is copied into reading classes and an if on it is
     * decided when compiling.
     */
    public static final boolean IS_DEBUG = false;

    public static final int PAGE_SIZE = 20;

    /**
     * Six days before today plus today itself make seven, the value of DAYS_PER_WEEK.
     */
    public static final int DAYS_BEFORE_TODAY = 6;

    public static final int DAYS_PER_WEEK = 7;

    public static final String WIFI_PWD_PREFIX = "wifiPwd_";

    public static final String EXPIRE_IN_KEY = "SKEY_EXPIRE_IN";

    /**
     * Lists the nine meal codes in the order of the day, from morning fasting to random; an index
     * picks a meal, e.g. index 3 is beforeLunch and index 8 is random, so reordering shifts every
     * index.
     */
    public static final String[] MEAL_TYPES = new String[]{MEAL_MORNING, MEAL_BEFORE_BREAKFAST, MEAL_AFTER_BREAKFAST,
            MEAL_BEFORE_LUNCH, MEAL_AFTER_LUNCH, MEAL_BEFORE_DINNER, MEAL_AFTER_DINNER, MEAL_BEFORE_SLEEP, MEAL_RANDOM};

    /**
     * The final modifier fixes only the reference; the HashMap itself is mutable, filled by
     * Worker.pullPatientNickName under im_username and im_groupid keys, and not emptied by
     * Worker.clearUser.
     */
    public static final Map<String, Patient> PATIENT_CACHE = new HashMap<>();

    /**
     * Not final, so any class can change it and every reader sees the current value instead of a
     * copy made when compiling, unlike IS_DEBUG.
     */
    public static boolean FLAG_ENABLED = true;

    public static class DatabaseConfig {
        public static final String DB_NAME = "glycuresis_client.db";
        public static final int DB_VERSION = 1;

        /**
         * 运动项目表
         */
        public static final String SPORT_PROJECT_TABLE = "sport_project";

        /**
         * 搜索食物的历史记录
         */
        public static final String SEARCH_FOOD_HISTORY_TABLE = "search_food_his";

        /**
         * 搜索文章的历史记录
         */
        public static final String SEARCH_ARTICLE_HISTORY_TABLE = "search_article_his";
    }

    /**
     * Every URL here is BASE_URL, BASE_URL_2 or BASE_URL_3 followed by a path, fixed when the
     * class initializes.
     */
    public static class ApiUrls {

        /**
         * Changing this moves every endpoint below and also changes which branch the static block
         * takes.
         */
        public static final String BASE_URL = "https://api.service.example";
        /**
         * Blank finals: Java requires each to be assigned exactly once, so every branch of the
         * static block below sets both.
         */
        public static final String API_HOST ;
        public static final String API_PATH_PREFIX ;
        static {
            //TODO 此为正式地址判断依据
            if (BASE_URL.equals("https://api.service.example")) {
                API_HOST = "http://backend.service.example:8081";
                // Worker.initworker puts this prefix in front of the phone number to form the push
                // alias.
                API_PATH_PREFIX = "zs_";
            } else {
                API_HOST = "http://test.service.example";
                API_PATH_PREFIX = "cs_";
            }
        }

        /**
         * Aliases of BASE_URL; the message, circle and discussion-group endpoints below build on
         * them, so repointing one alias moves only its group.
         */
        public static final String BASE_URL_2 = BASE_URL;

        public static final String BASE_URL_3 = BASE_URL;

        public static final String ADMIN_LOGIN_URL = BASE_URL + "/admin/login";

        public static final String GET_INFO_URL = BASE_URL + "/expert/getInfo";

        public static final String SEND_SMS_URL = BASE_URL + "/expert/sendSms";

        public static final String LOGIN_URL = BASE_URL + "/expert/login";

        public static final String REGISTER_URL = BASE_URL + "/expert/register";

        public static final String LOGOUT_URL = BASE_URL + "/expert/loginOut";

        public static final String FORGET_PASSWORD_URL = BASE_URL + "/expert/forget";

        public static final String RESET_PASSWORD_URL = BASE_URL + "/expert/reset";

        public static final String GET_TOKEN_URL = BASE_URL + "/expert/getToken";

        public static final String UPLOAD_PHOTO_URL = BASE_URL + "/expert/upPhoto";

        public static final String SET_NICKNAME_URL = BASE_URL + "/expert/setNickname";

        public static final String SET_PASSWORD_URL = BASE_URL + "/expert/setPassworde";

        public static final String SET_USER_INFO_URL = BASE_URL + "/expert/setUserinfo";

        /**
         * Differs from GET_USER_INFO_URL further down only in the letter case of "Userinfo", so
         * the two name separate paths on a case-sensitive server.
         */
        public static final String GET_USER_INFO_LOWER_URL = BASE_URL + "/expert/getUserinfo";

        public static final String MODIFY_PASSWORD_URL = BASE_URL + "/expert/modifyPwd";

        /**
         * Same value as SET_NICKNAME_URL, and UPLOAD_PHOTO_ALT_URL below matches UPLOAD_PHOTO_URL.
         */
        public static final String SET_NICKNAME_ALT_URL = BASE_URL + "/expert/setNickname";

        public static final String UPLOAD_PHOTO_ALT_URL = BASE_URL + "/expert/upPhoto";

        // 病友

        public static final String GET_USER_HEALTH_URL = BASE_URL + "/expert/getUserHealth";

        public static final String BLOOD_SUGAR_SERVICE_URL = BASE_URL + "/expert/patient_service/bloodSugar";

        /**
         * 获取热门关键词
         */
        public static final String HOT_KEYWORD_READ_URL = BASE_URL + "/webapp/Hotkeywordindex/read";

        /**
         * 获取文章分类列表
         */
        public static final String ARTICLE_CLASSIFICATION_LIST_URL = BASE_URL + "/webapp/Articleclassificationindex/lists";

        /**
         * 获取文章列表
         */
        public static final String ARTICLE_LIST_URL = BASE_URL + "/webapp/Articlemanagementindex/lists";

        /**
         * 获取文章详情
         */
        public static final String ARTICLE_DETAIL_URL = BASE_URL + "/Articlemanagementindex/read";

        /**
         * 获取评论列表
         */
        public static final String ARTICLE_COMMENT_LIST_URL = BASE_URL + "/webapp/articlemanagementindex/commentLists";

        /**
         * 获取已评论列表
         */
        public static final String ARTICLE_COMMENTED_LIST_URL = BASE_URL + "/webapp/articlemanagementindex/commentedLists";

        /**
         * The food-material paths sit directly under BASE_URL with no /webapp or /expert segment.
         */
        public static final String FOOD_INGREDIENT_CATEGORY_URL = BASE_URL + "/Foodmaterialindex/lists_ingredientcat";

        public static final String FOOD_INGREDIENT_LIST_URL = BASE_URL + "/Foodmaterialindex/lists_ingredient";

        public static final String FOOD_READ_URL = BASE_URL + "/Foodmaterialindex/read";

        // 分组

        public static final String GROUP_LIST_URL = BASE_URL + "/expert/group/lists";

        public static final String GROUP_ADD_URL = BASE_URL + "/expert/group/add";

        public static final String GROUP_DELETE_URL = BASE_URL + "/expert/group/delete";

        public static final String GROUP_UPDATE_URL = BASE_URL + "/expert/group/update";

        // 病友详情

        public static final String GET_USER_INFO_URL = BASE_URL + "/expert/getUserInfo";

        public static final String GROUP_SET_REMARK_URL = BASE_URL + "/expert/group/setRemark";

        public static final String GROUP_CHANGE_SORT_URL = BASE_URL + "/expert/group/changeSort";

        public static final String GROUP_CHANGE_GROUP_URL = BASE_URL + "/expert/group/changeGroup";

        // 血糖监测

        public static final String BLOOD_GLUCOSE_LIST_URL = BASE_URL + "/Bloodglucoserecordingindex/lists";

        public static final String BLOOD_GLUCOSE_ADD_URL = BASE_URL + "/Bloodglucoserecordingindex/add";

        public static final String BLOOD_GLUCOSE_UPDATE_URL = BASE_URL + "/Bloodglucoserecordingindex/update";

        public static final String BLOOD_GLUCOSE_DELETE_URL = BASE_URL + "/Bloodglucoserecordingindex/delete";

        /**
         * Sits under /expert, unlike the blood-glucose record paths above it.
         */
        public static final String GLUCOSE_COUNT_LIST_URL = BASE_URL + "/expert/count_glucose/lists";

        // 服务记录

        public static final String GET_SERVICES_URL = BASE_URL + "/expert/getServices";

        public static final String PATIENT_SERVICE_HISTORY_URL = BASE_URL + "/expert/patient_service/history";

        public static final String PATIENT_SERVICE_DETAIL_URL = BASE_URL + "/expert/patient_service/serviceDetail";

        public static final String MY_SERVICE_ORDER_URL = BASE_URL + "/expert/patient_service/myServiceOrder";

        // 历史记录

        public static final String BLOOD_PRESSURE_HISTORY_URL = BASE_URL + "/expert/history_record/bloodPressure";

        public static final String GLYCOSYLATED_HISTORY_URL = BASE_URL + "/expert/history_record/glycosylated";

        public static final String EXAMINATION_HISTORY_URL = BASE_URL + "/expert/history_record/examination";

        // 首页模块

        /**
         * 幻灯片
         */
        public static final String BANNER_LIST_URL = BASE_URL + "/Bannerindex/lists";

        /**
         * 运动模块
         */
        public static final String MOTION_ADD_URL = BASE_URL + "/Motionrecordindex/add";
        public static final String MOTION_LIST_URL = BASE_URL + "/Motionrecordindex/lists";
        public static final String MOTION_UPDATE_URL = BASE_URL + "/Motionrecordindex/update";
        public static final String MOTION_DELETE_URL = BASE_URL + "/Motionrecordindex/delete";

        /**
         * 膳食模块
         */
        public static final String DIET_ADD_URL = BASE_URL + "/Dietrecordindex/add";
        public static final String DIET_LIST_URL = BASE_URL + "/Dietrecordindex/lists";
        public static final String DIET_UPDATE_URL = BASE_URL + "/Dietrecordindex/update";
        public static final String DIET_DELETE_URL = BASE_URL + "/Dietrecordindex/delete";

        /**
         * 膳食控制
         */
        public static final String COOK_INDEX_URL = BASE_URL + "/Cook/index";

        /**
         * 通讯录及搜索
         */
        public static final String GET_USERS_URL = BASE_URL + "/expert/getUsers";

        /**
         * 服务中心
         */

        public static final String SERVICE_EXPERT_DETAIL_URL = BASE_URL + "/service/expertDetail";

        public static final String SERVICE_CLASS_LIST_URL = BASE_URL + "/service/classLists";

        public static final String SERVICE_DETAIL_URL = BASE_URL + "/service/serviceDetail";

        public static final String SERVICE_MINE_EXPERT_URL = BASE_URL + "/service/mineExpert";

        public static final String SERVICE_FOCUS_URL = BASE_URL + "/service/focus";

        /**
         * 推荐方案
         */
        public static final String RECOMMEND_SCHEME_URL = BASE_URL + "/recommend/recScheme";

        /**
         * 意见反馈
         */
        public static final String FEEDBACK_ADD_URL = BASE_URL + "/webapp/Feedbackindex/add";
        public static final String FEEDBACK_LIST_URL = BASE_URL + "/webapp/Feedbackindex/lists";
        public static final String FEEDBACK_INFO_URL = BASE_URL + "/webapp/Feedbackindex/info";
        public static final String FEEDBACK_RED_POINT_URL = BASE_URL + "/webapp/Feedbackindex/redPoint";

        public static final String GET_USER_HOME_URL = BASE_URL + "/expert/getUserHome";

        /**
         * 专家消息
         */
        public static final String EXPERT_MESSAGE_INDEX_URL = BASE_URL + "/expert/Expertmessageindex/getExpertMessageIndex";
        public static final String EXPERT_MESSAGE_LIST_URL = BASE_URL + "/expert/Expertmessageindex/lists";
        public static final String EXPERT_MESSAGE_DELETE_URL = BASE_URL + "/expert/Expertmessageindex/delete";

        /**
         * 消息模块
         */
        public static final String FOLLOW_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/follow_lists";

        public static final String OTHER_FOLLOW_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/other_follow_lists";

        public static final String FOLLOWED_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/followed_lists";

        public static final String OTHER_FOLLOWED_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/other_followed_lists";

        public static final String NEW_FOLLOWED_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/new_followed_lists";

        /**
         * Same value as FRIEND_INFO_INDEX_URL further down.
         */
        public static final String NEWS_INFO_INDEX_URL = BASE_URL_2 + "/friend/Newsattindex/info_index";

        public static final String RESEARCH_LIST_URL = BASE_URL_2 + "/expert/Research/lists";

        public static final String RESEARCH_DETAIL_URL = BASE_URL_2 + "/expert/Research/detail";

        // 圈子

        public static final String COMMENT_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/comment_lists";

        public static final String COMMENTED_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/commented_lists";

        public static final String AT_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/ated_lists";

        public static final String LIKE_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/like_lists";

        public static final String LIKED_LIST_URL = BASE_URL_2 + "/friend/Newsattindex/liked_lists";

        public static final String ATTR_SET_URL = BASE_URL_2 + "/friend/Newsattindex/attr_set";

        public static final String HOT_KEYWORDS_URL = BASE_URL_2 + "/friend/friend_search/hotKeyWords";

        public static final String DYNAMIC_MORE_COMMENT_URL = BASE_URL_2 + "/friend/dynamics/moreComment";

        /**
         * Same values as DYNAMIC_DELETE_URL and DYNAMIC_DO_LIKE_URL further down.
         */
        public static final String DYNAMIC_DELETE_ALT_URL = BASE_URL_2 + "/friend/dynamics/delete";

        public static final String DYNAMIC_DO_LIKE_ALT_URL = BASE_URL_2 + "/friend/dynamics/doLike";

        public static final String DYNAMIC_COMMENT_LIST_URL = BASE_URL_2 + "/friend/dynamics/commentList";

        public static final String DYNAMIC_PRAISE_LIST_URL = BASE_URL_2 + "/friend/dynamics/praiseList";

        public static final String DYNAMIC_READ_URL = BASE_URL_2 + "/friend/dynamics/read";

        public static final String DYNAMIC_RELEASE_URL = BASE_URL_2 + "/friend/dynamics/release";

        public static final String DYNAMIC_DO_LIKE_URL = BASE_URL_2 + "/friend/dynamics/doLike";

        public static final String DYNAMIC_DELETE_URL = BASE_URL_2 + "/friend/dynamics/delete";

        public static final String DYNAMIC_DELETE_COMMENT_URL = BASE_URL_2 + "/friend/dynamics/deleteComment";

        public static final String DYNAMIC_DO_COMMENT_URL = BASE_URL_2 + "/friend/dynamics/doComment";

        public static final String DYNAMIC_FOCUS_URL = BASE_URL_2 + "/friend/dynamics/focus";

        public static final String TOPIC_LIST_URL = BASE_URL_2 + "/friend/topic/lists";

        public static final String TOPIC_DETAIL_URL = BASE_URL_2 + "/friend/topic/detail";

        public static final String FRIEND_LIST_URL = BASE_URL_2 + "/friend/lists/list";

        public static final String FRIEND_USER_INFO_URL = BASE_URL_2 + "/friend/user/info";

        public static final String FRIEND_INFO_INDEX_URL = BASE_URL_2 + "/friend/Newsattindex/info_index";

        public static final String FRIEND_SEARCH_LIST_URL = BASE_URL_2 + "/friend/friend_search/lists";

        public static final String FRIEND_SEARCH_MORE_URL = BASE_URL_2 + "/friend/friend_search/moreFriends";

        /**
         * The last path built on BASE_URL_2; the discussion-group entries after it use BASE_URL_3.
         */
        public static final String DYNAMIC_RANK_LIST_URL = BASE_URL_2 + "/friend/dynamics/rankLists";

        /**
         *  讨论组
         **/
        public static final String GROUP_CHAT_ADD_URL = BASE_URL_3 + "/webapp/Groupchat/add";

        /**
         * Built on BASE_URL_3 like GROUP_CHAT_ADD_URL and GAG_LIST_URL, so all three move together
         * if that alias changes.
         */
        public static final String GROUP_CHAT_LIST_URL = BASE_URL_3 + "/webapp/Groupchat/lists";

        public static final String GAG_LIST_URL = BASE_URL_3 + "/webapp/gag/lists";

        public static final String EMPTY_URL = "";

    }

    public static class ThirdPartyKeys {

        public static final String APP_ID = "APP_ID_PLACEHOLDER";

        public static final String MI_APP_ID = "MI_APP_ID_PLACEHOLDER";

        public static final String MI_APP_KEY = "MI_APP_KEY_PLACEHOLDER";

    }
}
