/*
 * A segment that outputs one parameter's final value, as set by the engine.
 */
package com.melnelor.api.number.attributes;

import com.melnelor.api.number.ParamAttribute;
import com.melnelor.api.number.dto.ParamDTO;

public class StringParamAttribute extends RegexAttribute implements ParamAttribute {

    private static final long serialVersionUID = -7686063500139864230L;

    private ParamDTO param;

    public StringParamAttribute() {
        setType("StringParam");
    }

    @Override
    public ParamDTO getParam() {
        return param;
    }
    
    @Override
    public void setParam(ParamDTO param) {
        this.param = param;
    }

    @Override
    public void calculate() {
        // The engine must have filled the parameter's value object first; before that,
        // `getValue()` is null.
        setValue(param.getValue().getValue());
    }

}
