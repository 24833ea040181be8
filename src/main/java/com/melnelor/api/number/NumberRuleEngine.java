/*
 * Turns a rule string into a generated number. `resolve` splits the rule into attribute objects:
 * each regex resolver is tried in turn, text it does not match goes to the later resolvers, and
 * whatever is left becomes literal `StringAttribute`s. `generate` then picks one reader of each
 * kind and fills in every parameter's value once. Counter attributes get their reader, and each
 * attribute is calculated and its value appended in rule order. Parameter values must be filled
 * before any `calculate` call, because counter and parameter attributes read them.
 */
package com.melnelor.api.number;

import com.melnelor.api.number.attributes.CounterAttribute;
import com.melnelor.api.number.attributes.StringAttribute;
import com.melnelor.api.number.dto.NumberDTO;
import com.melnelor.api.number.dto.ParamDTO;
import com.melnelor.api.number.dto.ParamValueDTO;
import com.melnelor.api.number.readers.CounterReader;
import com.melnelor.api.number.readers.DicReader;
import com.melnelor.api.number.readers.ParamReader;
import com.melnelor.api.number.readers.Reader;
import com.melnelor.api.number.resolves.CounterResolver;
import com.melnelor.api.number.resolves.RandomStringResolver;
import com.melnelor.api.number.resolves.RegexResolver;
import com.melnelor.api.number.resolves.StringResolver;
import com.melnelor.common.util.DateUtil;
import com.melnelor.common.util.JsonUtil;
import com.melnelor.common.util.LogUtil;
import com.melnelor.common.util.ParseUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberRuleEngine {
    /** 规则解析器，按顺序逐级解析 */
    private static List<RegexResolver> resolvers = new ArrayList<>();
    
    static {
        resolvers.add(new CounterResolver());
        resolvers.add(new StringResolver());
        resolvers.add(new RandomStringResolver());
    }
    
    public static NumberDTO generate(String rule, List<Reader> readerList) {
        
        // `getReader` gives null for a reader type not present in the list.
        ParamReader paramReader = getReader(readerList, ParamReader.class);
        DicReader dicReader = getReader(readerList, DicReader.class);
        CounterReader counterReader = getReader(readerList, CounterReader.class);
        
        List<NumberAttribute> attrs = resolve(rule);
        
        // This must run before the loop below, because `calculate` on counter and parameter
        // attributes reads the values set here.
        calculateParamValue(attrs, paramReader, dicReader);
        
        StringBuilder numberValue = new StringBuilder();
        for (NumberAttribute attr : attrs) {
            // Resolved attributes carry no counter reader, so it is attached here, just before
            // `calculate`.
            if (attr instanceof CounterAttribute) {
                ((CounterAttribute) attr).setCounterReader(counterReader);
            }
            attr.calculate();
            numberValue.append(attr.getValue());
        }
        
        NumberDTO number = new NumberDTO();
        number.setRule(rule);
        number.setNumber(numberValue.toString());
        number.setAttributes(attrs);
        
        return number;
    }
    
    /**
     * Parameters are gathered in attribute order, including repeats, from single-parameter and
     * multi-parameter attributes. They then go through three passes: read and format, dictionary
     * lookup on the formatted value, and choosing the final value.
     */
    private static List<ParamDTO> calculateParamValue(List<NumberAttribute> attrs, ParamReader reader,
        DicReader dicReader) {
        List<ParamDTO> params = new ArrayList<>();
        for (NumberAttribute attr : attrs) {
            
            if (attr instanceof ParamAttribute) {
                
                params.add(((ParamAttribute) attr).getParam());
            }
            else if (attr instanceof ParamsAttribute) {
                params.addAll(((ParamsAttribute) attr).getParams());
            }
        }
        
        // Caches original values by variable expression, so an expression that appears several
        // times, e.g. `[$ywdm]` twice, is read from the reader only once per call.
        Map<String, Object> valueMap = new HashMap<>();
        for (ParamDTO param : params) {
            calculateParamValue(param, valueMap, reader);
        }
        for (ParamDTO param : params) {
            // Only parameters with a non-empty dictionary name are looked up; the formatted value
            // is the lookup key.
            if (param.getDicName() != null && param.getDicName().length() != 0) {
                try {
                    String dicValue = dicReader.readValue(param.getDicName(), param.getValue().getFormatValue());
                    param.getValue().setDicValue(dicValue);
                }
                catch (Exception e) {
                    LogUtil.error("字典读取器读值失败！！");
                    // Any dictionary failure aborts the whole generation.
                    throw new RuntimeException(e);
                }
            }
        }
        // The final value is the dictionary value when a dictionary name is set, otherwise the
        // formatted value.
        for (ParamDTO param : params) {
            if (param.getDicName() != null && param.getDicName().length() != 0) {
                param.getValue().setValue(param.getValue().getDicValue());
            }
            else {
                param.getValue().setValue(param.getValue().getFormatValue());
            }
        }
        return params;
    }
    
    private static void calculateParamValue(ParamDTO param, Map<String, Object> values, ParamReader reader) {
        // Each call replaces any earlier value object on the parameter.
        param.setValue(new ParamValueDTO());
        ParamValueDTO paramValue = param.getValue();
        
        // `containsKey` is used because a null read is cached too and must not trigger a second
        // read.
        if (values.containsKey(param.getVarExpr())) {
            paramValue.setOriginalValue(values.get(param.getVarExpr()));
        }
        else {
            paramValue.setOriginalValue(reader.readValue(param.getVarExpr()));
            values.put(param.getVarExpr(), paramValue.getOriginalValue());
        }
        
        formatValue(param, paramValue);
    }
    
    private static void formatValue(ParamDTO param, ParamValueDTO paramValue) {
        
        String formatValue = "";
        // Only time-type parameters with a non-empty format are parsed as dates and formatted. A
        // time value that cannot be parsed yields "", and a time parameter without a format falls
        // through to plain string conversion.
        if (ParamDTO.DataType_Time.equals(param.getDataType()) && param.getDataFormat() != null
            && param.getDataFormat().length() > 0) {
            Date date = ParseUtil.getDate(paramValue.getOriginalValue(), null);
            if (date != null) {
                formatValue = DateUtil.format(date, param.getDataFormat());
            }
        }
        else {
            formatValue = ParseUtil.getString(paramValue.getOriginalValue(), "");
        }
        
        paramValue.setFormatValue(formatValue);
        
    }
    
    /**
     * Returns the reader assignable to `readerClass` that has the highest `getPriority`, or null
     * for a null list or no match.
     */
    private static <T extends Reader> T getReader(List<Reader> readerList,
        Class<T> readerClass) {
        T t = null;
        
        if (readerList != null) {
            
            for (Reader reader : readerList) {
                
                if (readerClass.isAssignableFrom(reader.getClass())) {
                    
                    if (t == null) {
                        t = (T)reader;
                    }
                    else {
                        // A strict comparison, so on equal priority the reader found first is
                        // kept.
                        if (reader.getPriority() > t.getPriority()) {
                            t = (T)reader;
                        }
                    }
                    
                }
            }
        }
        
        return t;
    }
    
    public static List<NumberAttribute> resolve(String rule) {
        // Starts the recursive split at resolver index 0.
        return resolve(rule, resolvers, 0);
    }
    
    /**
     * Example: if resolver 0 matches "X" inside "aXb", "a" and "b" are each resolved again from
     * resolver 1 onward. Once past the last resolver, the leftover text becomes one
     * `StringAttribute`.
     */
    private static List<NumberAttribute> resolve(String rule, List<RegexResolver> resolvers,
        Integer index) {
        List<NumberAttribute> attrs = new ArrayList<>();
        if (index < resolvers.size() && rule.length() > 0) {
            
            RegexResolver resolver = resolvers.get(index);
            // The pattern is compiled on every recursive call.
            Pattern pattern = Pattern.compile(resolver.getRegex());
            Matcher matcher = pattern.matcher(rule);
            int start = 0;
            while (matcher.find()) {
                // Skips the gap when a match begins where the previous one ended or at the start
                // of the rule.
                if (matcher.start() > start) {
                    attrs.addAll(resolve(
                        rule.substring(start, matcher.start()), resolvers, index + 1));
                }
                attrs.add(resolver.create(matcher.group()));
                start = matcher.end();
            }
            
            // Covers the text after the last match, or the whole rule when nothing matched.
            attrs.addAll(resolve(rule.substring(start), resolvers, index + 1));
            
        }
        else {
            // Empty leftovers produce no attribute.
            if (rule.length() > 0) {
                attrs.add(create(rule));
            }
        }
        
        return attrs;
    }
    
    /**
     * A literal segment whose value is its own rule text.
     */
    private static NumberAttribute create(String rule) {
        StringAttribute attribute = new StringAttribute();
        attribute.setRule(rule);
        return attribute;
    }
    
    /**
     * Demonstrates `resolve` alone and prints the attribute list as JSON; no readers or values are
     * involved.
     */
    public static void main(String[] args) {
        String rule = "%S[$xzq]" +
            "%S[$djq]" +
            "%S[$djzq]" +
            "%S[$bhtzm]" +
            "%4C[&ydym_bmlsh][$xzq][$djq][$djzq]" +
            "%S[$ywdm]" +
            "%S[$SYS:T:YYYY]" +
            "%S[$zsdm]" +
            "%C[&ydym_ywlsh][$ywdm][$SYS:T:YYYY][$zsdm]";
        List<NumberAttribute> attrs = resolve(rule);
        System.out.println(JsonUtil.serialize(attrs));
    }
    
}
