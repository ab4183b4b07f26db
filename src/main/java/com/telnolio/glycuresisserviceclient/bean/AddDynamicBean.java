/*
 * Holds one mention or topic inserted while a post is written: display name, marker text (rule),
 * id and start offset in the input. The offset stays -1 until the piece is placed. atOrTopicId and
 * roleTypeEd carry the target's id and role. id and rule are fixed at construction, and every
 * other field has a setter.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 发动态时插入输入框的一段 @用户（或话题）。
 * id 为 0 时文字是 rule+name，否则 rule+name+rule（ConversationEditText.insertBean）；
 * position 是它在输入框里的起始位置，未插入时为 -1。
 */
public class AddDynamicBean {
    private int id;
    private String name;
    private String rule;
    private int position = -1;
    private int atOrTopicId;//被@的用户id或话题id
    private int roleTypeEd;//被@用户的角色

    public AddDynamicBean(int id, String name, String rule) {
        this.id = id;
        this.name = name;
        this.rule = rule;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAtOrTopicId() {
        return atOrTopicId;
    }

    public void setAtOrTopicId(int atOrTopicId) {
        this.atOrTopicId = atOrTopicId;
    }

    public int getRoleTypeEd() {
        return roleTypeEd;
    }

    public void setRoleTypeEd(int roleTypeEd) {
        this.roleTypeEd = roleTypeEd;
    }
}
