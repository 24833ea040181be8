/*
 * Serializable bean for a group of number rules: an id, a name and a path, all strings stored as
 * given, with no check on the path's form.
 */
package com.melnelor.api.number.dto;

import java.io.Serializable;

/**
 * 文号组
 */
public class NumberRuleGroupDTO implements Serializable {

    private static final long serialVersionUID = -1227928462880422944L;

    private String id;

    private String name;

    private String path;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
