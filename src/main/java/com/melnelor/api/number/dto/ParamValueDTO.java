package com.melnelor.api.number.dto;

import java.io.Serializable;

/**
 * Value of one parameter as it passes through the engine: read, formatted, looked up in the
 * dictionary, and the final value.
 */
public class ParamValueDTO implements Serializable {

    private static final long serialVersionUID = 7874699844215050324L;

    /**
     * As a reader returned it, e.g. a Date, a String or a number; may be null.
     */
    private Object originalValue;

    /**
     * After the data format, e.g. "20261212" for a date with yyyyMMdd.
     */
    private String formatValue;

    /**
     * Dictionary entry for the formatted value, e.g. "HT" for "1".
     */
    private String dicValue;

    private String value;

    public Object getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(Object originalValue) {
        this.originalValue = originalValue;
    }

    public String getFormatValue() {
        return formatValue;
    }

    public void setFormatValue(String formatValue) {
        this.formatValue = formatValue;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
