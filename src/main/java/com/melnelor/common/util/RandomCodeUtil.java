/*
 * Builds random codes of a requested length from letters, digits or both, drawing from one shared
 * SecureRandom.
 */
package com.melnelor.common.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机码工具
 */
public class RandomCodeUtil {

    private static final String Letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final String Numbers = "0123456789";

    private static final Random random = new SecureRandom();

    /**
     * Letters holds both cases, so the result mixes upper and lower case.
     */
    public static String randomString(int length) {
        return random(Letters, length);
    }

    public static String randomNumbers(int length) {
        return random(Numbers, length);
    }

    public static String randomMixString(int length) {
        return random(Letters + Numbers, length);
    }

    /**
     * Each position is drawn independently and uniformly from chars, so a mixed code may lack
     * digits; a length of zero or less gives an empty string.
     */
    private static String random(String chars, int length) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length; i++) {
            result.append(chars.charAt(random.nextInt(chars.length())));
        }
        return result.toString();
    }
}
