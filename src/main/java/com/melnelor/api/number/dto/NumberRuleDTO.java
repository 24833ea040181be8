/*
 * Serializable bean for a number rule: an id, a name, the rule text and the id of a group, each a
 * string stored unchecked by its setter. It only holds data; nothing here parses or validates the
 * rule text.
 */
package com.melnelor.api.number.dto;

import java.io.Serializable;

/**
 * 文号规则
 */
public class NumberRuleDTO implements Serializable {

    private static final long serialVersionUID = 987546520104353419L;

    private String id;

    private String name;

    private String rule;

    private String groupId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
