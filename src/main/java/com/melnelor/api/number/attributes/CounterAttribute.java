/*
 * A counter segment: it builds a key from its parameters' final values and asks the counter reader
 * for the next count under its `code`. The result is zero-padded to the configured length. The
 * engine must set both the parameter values and the counter reader before calling `calculate`.
 */
package com.melnelor.api.number.attributes;

import com.melnelor.api.number.ParamsAttribute;
import com.melnelor.api.number.dto.ParamDTO;
import com.melnelor.api.number.dto.ParamValueDTO;
import com.melnelor.api.number.readers.CounterReader;
import com.melnelor.common.util.LogUtil;
import com.melnelor.common.util.StringUtil;

import java.beans.Transient;
import java.util.ArrayList;
import java.util.List;

public class CounterAttribute extends RegexAttribute implements ParamsAttribute{

    private static final long serialVersionUID = -7955649555617422095L;

    private String code;
    
    private String counterInstId;

    private Integer length;

    /**
     * Defaults to an empty list, which gives an empty counter key.
     */
    private List<ParamDTO> params = new ArrayList<>();

    private CounterReader counterReader;

    public CounterAttribute() {
        setType("Counter");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    @Override
    public List<ParamDTO> getParams() {
        return params;
    }

    @Override
    public void setParams(List<ParamDTO> params) {
        this.params = params;
    }

    @Transient
    public CounterReader getCounterReader() {
        return counterReader;
    }

    public void setCounterReader(CounterReader counterReader) {
        this.counterReader = counterReader;
    }

    @Override
    public void calculate() {

        // The key joins the parameter values in order, e.g. "11" and "22" give "1122"; a null
        // value is appended as "null".
        StringBuilder counterKey = new StringBuilder();
        for (ParamDTO param : params) {
            ParamValueDTO paramValue = param.getValue();
            counterKey.append(paramValue.getValue());
        }

        // The reader receives this attribute as well; `+ ""` turns its result into a string.
        String counterValue = counterReader.readValue(this.code, counterKey.toString(), this) + "";
        
        // With length 4, a count of 7 becomes "0007". A count longer than the length is logged and
        // kept unpadded.
        if (this.length != null && this.length>0) {
            
            if (counterValue.length() > this.length) {
                LogUtil.error("生成文号长度"+counterValue.length()+"大于计数器最小长度"+this.length);
            }
            else {
                counterValue = StringUtil.leftPad(counterValue, this.length, '0');
            }
        }
        setValue(counterValue);

    }
    
    public static void main(String[] args) {
    }

    public String getCounterInstId() {
        return counterInstId;
    }

    public void setCounterInstId(String counterInstId) {
        this.counterInstId = counterInstId;
    }

}
