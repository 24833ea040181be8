/*
 * Parses a string-parameter fragment such as %S[#date:T:yyyyMMdd][calT] into a
 * StringParamAttribute holding one ParamDTO with #, date, T, yyyyMMdd and dictionary name cal.
 */
package com.melnelor.api.number.resolves;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.attributes.StringParamAttribute;
import com.melnelor.api.number.dto.ParamDTO;

import java.util.regex.Matcher;

/**
 * 字符串参数属性处理器
 * %S[#{varExpr}:{dataType}:{dataFormat}][{dicName}T]
 */
public class StringResolver extends RegexResolver {
    @Override
    public String getRegex() {
        return "%S\\[([#\\$])([^\\]%\\:]{1,})(?:(?:\\:([TSN])(?:\\:([^\\]]{1,}))?)?)?\\](?:\\[([^\\]]{1,})T\\])?";
    }

    @Override
    public NumberAttribute create(String rule) {
        Matcher matcher=getPattern().matcher(rule);
        StringParamAttribute attr=new StringParamAttribute();
        attr.setRegex(getRegex());
        attr.setRule(rule);
        if (matcher.find()){
            ParamDTO param=new ParamDTO();
            param.setVarType(matcher.group(1));
            param.setVarExpr(matcher.group(2));
            param.setDataType(matcher.group(3));
            param.setDataFormat(matcher.group(4));
            // Group 5 is taken as written minus the trailing T matched outside it; unlike
            // CounterResolver, no leading backslash is stripped here.
            param.setDicName(matcher.group(5));
            attr.setParam(param);
        }
        return attr;
    }
}
