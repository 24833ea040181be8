/*
 * Serializes objects to JSON through one shared Jackson ObjectMapper and rethrows the checked
 * JsonProcessingException as a RuntimeException whose cause it is.
 */
package com.melnelor.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON工具
 */
public class JsonUtil {

    private static final ObjectMapper mapper = new ObjectMapper();

    public static String serialize(Object value) {
        try {
            return mapper.writeValueAsString(value);
        }
        catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
