package com.melnelor.api.number.readers;

import com.melnelor.api.number.ParamsAttribute;

/**
 * 计数器读取器
 */
public interface CounterReader extends Reader {
    /**
     * Returns the counter value for the rule within the given group path; the parameter attribute
     * supplies the values the counter is keyed on.
     */
    Integer readValue(String ruleId, String groupPath, ParamsAttribute paramAttribute);
}
