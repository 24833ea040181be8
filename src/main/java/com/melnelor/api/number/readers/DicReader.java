package com.melnelor.api.number.readers;

/**
 * 字典读取器
 */
public interface DicReader extends Reader {
    /**
     * 从字典中，根据key读取value
     */
    String readValue(String dicName, String key);
}
