package com.melnelor.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Pads the text on the left with the pad character up to the given size; longer text is kept.
     */
    public static String leftPad(String text, int size, char padChar) {
        if (text.length() >= size) {
            return text;
        }
        // E.g. leftPad("7", 4, '0') gives "0007".
        return String.valueOf(padChar).repeat(size - text.length()) + text;
    }

    /**
     * Splits the text around matches of the regex, dropping empty pieces when asked to.
     */
    public static List<String> split(String text, String regex, boolean removeEmpty) {
        List<String> result = new ArrayList<>();
        // String.split drops trailing empty pieces even when removeEmpty is false: "a,,b," split
        // on "," gives "a", "", "b".
        for (String item : text.split(regex)) {
            if (!removeEmpty || item.length() > 0) {
                result.add(item);
            }
        }
        return result;
    }
}
