package com.melnelor.api.number.readers;

/**
 * 参数读取器接口
 */
public interface ParamReader extends Reader {
    /**
     * 读取参数
     */
    Object readValue(String key);
}
