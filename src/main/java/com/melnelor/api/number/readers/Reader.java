package com.melnelor.api.number.readers;

/**
 * 读取器
 */
public interface Reader {

    /**
     * 优先级
     */
    int getPriority();
}
