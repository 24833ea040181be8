/*
 * Describes one variable in a rule: how it is referenced, its data type and format, an optional
 * dictionary, and the value object the engine fills on each generation.
 */
package com.melnelor.api.number.dto;

import java.io.Serializable;

public class ParamDTO implements Serializable {

    private static final long serialVersionUID = -1981802596468398372L;

    /**
     * Tag values compared against `varType` and `dataType`.
     */
    public static String VarType_Param = "$";
    public static String VarType_Model = "#";
    public static String DataType_Time = "T";
    public static String DataType_String = "S";
    public static String DataType_Number = "N";

    private String varType;

    private String varExpr;

    /**
     * Defaults to string, so only "T" triggers date formatting in the engine.
     */
    private String dataType = DataType_String;

    private String dataFormat;

    /**
     * When non-empty, the dictionary value looked up with the formatted value replaces it as the
     * final value.
     */
    private String dicName;

    /**
     * Replaced with a fresh object each time the engine reads parameters.
     */
    private ParamValueDTO value;

    public String getVarType() {
        return varType;
    }

    public void setVarType(String varType) {
        this.varType = varType;
    }

    public String getVarExpr() {
        return varExpr;
    }

    public void setVarExpr(String varExpr) {
        this.varExpr = varExpr;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public ParamValueDTO getValue() {
        return value;
    }

    public void setValue(ParamValueDTO value) {
        this.value = value;
    }

}
