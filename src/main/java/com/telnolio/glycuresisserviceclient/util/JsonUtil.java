/*
 * Converts between JSON and objects with Gson. fromJson2 and fromJsonList map text to a class or
 * to a list of it. fromJsonType uses the shared instance and returns null on failure.
 * parseJsonObject yields a raw JsonObject, and toJson2 serializes and logs the result.
 */
package com.telnolio.glycuresisserviceclient.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 映射 工具包
 */
public class JsonUtil {
    private static Gson gson = new Gson();

    public static <T> T fromJson2(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }


    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        Gson gson = new Gson();
        JsonElement parse = new JsonParser().parse(json);
        // getAsJsonArray throws IllegalStateException when the text is not a JSON array; otherwise
        // each element is mapped on its own.
        JsonArray jsonArray = parse.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(gson.fromJson(jsonElement, clazz));
        }
        return list;
    }
    /**
     * 如果json格式没错的话，return为null， 则说明fromJsonType这个方法出现错误，不能再这个方法里面写throw
     */
    public static <T> T fromJsonType(String json, Type clazz) {
        // Parse errors are printed and swallowed, so null comes back both for bad input and for
        // input that Gson maps to null.
        T bean = null;
        try {
            bean = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static JsonObject parseJsonObject(String jsonStr) {
        Type rType = new JsonObjectTypeToken().getType();
        JsonObject jsonObject = new Gson().fromJson(jsonStr, rType);
        return jsonObject;
    }

    /**
     * 将对象转换为json
     */
    public static String toJson2(Object object) {
        Gson gson = new Gson();
        String result = gson.toJson(object);
        LogUtil.info("printlnBean---> " + result);
        return result;
    }


    public static String emptyString() {
        return "";
    }
}
