package com.melnelor.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Formats the date with a SimpleDateFormat pattern, e.g. "yyyyMMdd".
     */
    public static String format(Date date, String pattern) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. A null date
        // throws.
        return new SimpleDateFormat(pattern).format(date);
    }
}
