/*
 * Carries the shared response envelope read-only: with no setters, its fields get values only by
 * reflection such as Gson's, and an instance made with new keeps status 0, which is not the
 * success value 1.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.google.gson.JsonElement;

/**
 * 接口返回的统一外层：{"status":1,"message":"...","result":...}。
 * status 为 1 表示成功；result 可能是对象、数组或数字，原样保留为 JsonElement，
 * 再转回 json 文本时数字与字段都不变（JsonCallback、Worker）。
 */
public class TelnoLioJsonBean {
    private int status;
    private String message;
    private JsonElement result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getResult() {
        return result;
    }
}
