/*
 * Sends error messages at SEVERE level to the java.util.logging logger named com.melnelor.
 */
package com.melnelor.common.util;

import java.util.logging.Logger;

/**
 * 日志工具
 */
public class LogUtil {

    private static final Logger logger = Logger.getLogger("com.melnelor");

    public static void error(String message) {
        logger.severe(message);
    }
}
