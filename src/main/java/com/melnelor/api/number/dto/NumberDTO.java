/*
 * The result of one generation: the rule text, the concatenated number, and the attributes in rule
 * order with their computed values.
 */
package com.melnelor.api.number.dto;

import com.melnelor.api.number.NumberAttribute;

import java.io.Serializable;
import java.util.List;

public class NumberDTO implements Serializable {
    
    /**
     * 序列化id
     */
    private static final long serialVersionUID = -2334100910597652515L;

    private String rule;

    private String number;
    
    /**
     * Each attribute keeps its own value, so callers can see how each segment contributed to the
     * number.
     */
    private List<NumberAttribute> attributes;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<NumberAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<NumberAttribute> attributes) {
        this.attributes = attributes;
    }


}
