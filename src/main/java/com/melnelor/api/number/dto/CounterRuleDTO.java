/*
 * Serializable bean for a counter rule holding an id, a code and a name, all strings that the
 * setters store as given, without any check.
 */
package com.melnelor.api.number.dto;

import java.io.Serializable;

/**
 * 计数器规则
 */
public class CounterRuleDTO implements Serializable {

    private static final long serialVersionUID = 8661844688591929774L;

    private String id;

    private String code;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
