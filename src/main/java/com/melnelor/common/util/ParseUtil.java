package com.melnelor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类型转换工具
 */
public class ParseUtil {

    /**
     * Tried in order, longest first: "yyyy-MM-dd" would also parse the start of "2026-12-12
     * 08:30:00" and drop the time.
     */
    private static final String[] DatePatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * A date is returned as it is, a number is read as epoch milliseconds and a string in one of
     * the date patterns is parsed; anything else gives the default value.
     */
    public static Date getDate(Object value, Date defaultValue) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof String) {
            for (String pattern : DatePatterns) {
                try {
                    // Parsing is lenient, so "2026-13-01" rolls over into the next year instead of
                    // failing.
                    return new SimpleDateFormat(pattern).parse((String) value);
                }
                catch (ParseException e) {
                    // 尝试下一个格式
                }
            }
        }
        // Null, an unparsable string and any other type all end here.
        return defaultValue;
    }

    public static String getString(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }
}
