package com.melnelor.api.number.resolves;

import com.melnelor.api.number.NumberAttribute;

import java.util.regex.Pattern;

/**
 * 正则属性处理器
 */
public abstract class RegexResolver {

    public abstract String getRegex();

    /**
     * Turns one text matched by the regex into its attribute.
     */
    public abstract NumberAttribute create(String rule);

    /**
     * Compiles anew on each call, so keep the Pattern when matching many rules.
     */
    public Pattern getPattern() {
        return Pattern.compile(getRegex());
    }
}
