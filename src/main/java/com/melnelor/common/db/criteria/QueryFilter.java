package com.melnelor.common.db.criteria;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Search filter: each condition maps a field name to the value that the field must equal.
 */
public class QueryFilter implements Serializable {

    private static final long serialVersionUID = 4912178348484139126L;

    /**
     * Starts empty, meaning no conditions. setConditions stores the given map itself, null
     * included.
     */
    private Map<String, Object> conditions = new HashMap<>();

    public Map<String, Object> getConditions() {
        return conditions;
    }

    public void setConditions(Map<String, Object> conditions) {
        this.conditions = conditions;
    }
}
