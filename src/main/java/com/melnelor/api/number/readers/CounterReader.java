package com.melnelor.api.number.readers;

import com.melnelor.api.number.ParamsAttribute;

/**
 * 计数器读取器
 */
public interface CounterReader extends Reader {
    /**
     * Returns the value of the counter with the given code under the given key, which joins the
     * values of the attribute's parameters.
     */
    Integer readValue(String code, String counterKey, ParamsAttribute paramAttribute);
}
