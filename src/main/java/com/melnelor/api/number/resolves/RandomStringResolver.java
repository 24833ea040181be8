/*
 * Parses a random-string rule fragment such as %6R[N:U] into a RandomStringAttribute: group 1
 * gives the optional length 6, group 3 the use type N and group 4 the case type U.
 */
package com.melnelor.api.number.resolves;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.attributes.RandomStringAttribute;

import java.util.regex.Matcher;

/**
 * 随机串属性处理器<br>
 * "%[\\d{0,}]R[\\[[R|S|N]\\:[U|L]\\]]"
 */
public class RandomStringResolver extends RegexResolver {

    @Override
    public String getRegex() {
        return "%([0-9]{1,})?[R](\\[([RSN]):([UL])\\])";
    }

    @Override
    public NumberAttribute create(String rule) {
        Matcher matcher = getPattern().matcher(rule);
        RandomStringAttribute attr = new RandomStringAttribute();
        attr.setRegex(getRegex());
        attr.setRule(rule);
        // When find locates no fragment, the attribute carries only the regex and rule, and its
        // length is never set.
        if (matcher.find()) {
            if (matcher.group(1) != null && matcher.group(1).length() > 0) {
                attr.setLength(Integer.parseInt(matcher.group(1)));
            }
            if (matcher.groupCount()>=3&& matcher.group(3)!=null) {
                attr.setUseType(matcher.group(3));
            }
            if (matcher.groupCount()>=4&& matcher.group(4)!=null) {
                attr.setCaseType(matcher.group(4));
            }
        }
        return attr;
    }
}
