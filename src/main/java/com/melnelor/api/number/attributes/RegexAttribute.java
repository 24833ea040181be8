package com.melnelor.api.number.attributes;

import com.melnelor.api.number.NumberAttribute;

/**
 * Attribute resolved from the rule by a regular expression, which it keeps.
 */
public abstract class RegexAttribute extends NumberAttribute {

    private static final long serialVersionUID = 5995539081052840311L;

    /**
     * Has a getter and setter, so Jackson writes and reads it with rule and type.
     */
    private String regex;

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
