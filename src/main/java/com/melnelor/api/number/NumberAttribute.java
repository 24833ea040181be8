package com.melnelor.api.number;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.melnelor.api.number.attributes.CounterAttribute;
import com.melnelor.api.number.attributes.RandomStringAttribute;
import com.melnelor.api.number.attributes.StringAttribute;
import com.melnelor.api.number.attributes.StringParamAttribute;

import java.io.Serializable;

/**
 * One part of a rule: the rule text it was resolved from, its type and the value it calculates.
 * JSON reads the subclass from the type; an attribute without a type is literal text.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
    visible = true, defaultImpl = StringAttribute.class)
@JsonSubTypes({@JsonSubTypes.Type(value = CounterAttribute.class, name = "Counter"),
    @JsonSubTypes.Type(value = StringParamAttribute.class, name = "StringParam"),
    @JsonSubTypes.Type(value = RandomStringAttribute.class, name = "randomString")})
public abstract class NumberAttribute implements Serializable {

    private static final long serialVersionUID = 2663765158728343544L;

    // The name Jackson picks the subclass by ("Counter", "StringParam", "randomString"). With
    // EXISTING_PROPERTY and visible=true it is written and read as this ordinary field.
    private String type;

    // For literal text, the text itself, e.g. "No.".
    private String rule;

    // Null until set, e.g. by calculate().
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
