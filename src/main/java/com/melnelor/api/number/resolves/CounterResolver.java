/*
 * Parses a counter rule fragment such as %4C[&doc][#year:N][$dept][deptDicT] into a
 * CounterAttribute. create takes the optional width and the counter code, then passes the trailing
 * bracket blocks to resolveParam. resolveParam turns each #/$ block into a ParamDTO and attaches
 * any following ...T block to the latest parameter as its dictionary name.
 */
package com.melnelor.api.number.resolves;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.attributes.CounterAttribute;
import com.melnelor.api.number.dto.ParamDTO;
import com.melnelor.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 计数器属性处理器
 * %[\d{1,}]C[[&{code}]([\[[#|$]{param}:[T|N]:{format}\]]){1,}
 */
public class CounterResolver extends RegexResolver {
    /**
     * Applied to one block without its brackets: #date:T:yyyy yields #, date, T and yyyy, with the
     * type and format groups null when absent.
     */
    private static Pattern ParamPattern = Pattern.compile("^([#\\$])([^\\]%\\:]{1,})(?:\\:([TSN])(?:\\:([^\\]]{1,}))?)?");

    @Override
    public String getRegex() {
        return "%([0-9]{1,})?[C]\\[\\&([^\\]]{1,})\\]((?:\\[[#\\$][^\\]\\:]{1,}(\\:[TSN](\\:[^\\]]{1,})?)?\\](?:\\[[^\\]]{1,}T\\])?)*)";
    }

    @Override
    public NumberAttribute create(String rule) {
        Matcher matcher = getPattern().matcher(rule);
        CounterAttribute attr = new CounterAttribute();
        attr.setRegex(getRegex());
        attr.setRule(rule);
        if (matcher.find()) {
            if (matcher.group(1) != null && matcher.group(1).length() > 0) {
                attr.setLength(Integer.parseInt(matcher.group(1)));
            }
            attr.setCode(matcher.group(2));
            // groupCount counts the pattern's groups, so this holds on every match; group 3 is
            // empty when no parameter blocks follow.
            if (matcher.groupCount() >= 3) {
                String params = matcher.group(3);
                attr.getParams().addAll(resolveParam(params));
            }
        }
        return attr;
    }

    private List<ParamDTO> resolveParam(String params) {
        List<ParamDTO> result = new ArrayList<>();
        List<String> pl = StringUtil.split(params, "[\\[\\]]", true);
        ParamDTO current = null;
        for (String item : pl) {
            if (item.startsWith("$") || item.startsWith("#")) {
                current = resoveParam(item);
                result.add(current);
            } else if (item.endsWith("T")) {
                if (item.startsWith("\\\\") || item.startsWith("\\#") || item.startsWith("\\$")) {
                    // Drops the leading backslash as well as the trailing T, so \#depT gives #dep.
                    current.setDicName(item.substring(1, item.length() - 1));
                } else {
                    current.setDicName(item.substring(0, item.length() - 1));
                }
            }
        }
        return result;
    }

    private ParamDTO resoveParam(String rule) {
        Matcher matcher = ParamPattern.matcher(rule);
        ParamDTO param = null;
        if (matcher.find()) {
            param = new ParamDTO();
            param.setVarType(matcher.group(1));
            param.setVarExpr(matcher.group(2));
            param.setDataType(matcher.group(3));
            param.setDataFormat(matcher.group(4));
        }
        return param;
    }
}
