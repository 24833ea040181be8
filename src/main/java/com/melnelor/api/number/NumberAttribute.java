package com.melnelor.api.number;

import java.io.Serializable;

/**
 * One part of a rule: the rule text it was resolved from, its type and the value it calculates.
 */
public abstract class NumberAttribute implements Serializable {

    private static final long serialVersionUID = 2663765158728343544L;

    private String type;

    private String rule;

    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 计算属性值
     */
    public abstract void calculate();
}
