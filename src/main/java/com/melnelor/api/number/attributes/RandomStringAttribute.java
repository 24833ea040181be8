/*
 * A segment filled with random characters whose kind, length and case come from the resolved
 * fields.
 */
package com.melnelor.api.number.attributes;

import com.melnelor.common.util.RandomCodeUtil;

import java.util.Locale;

public class RandomStringAttribute extends RegexAttribute {
    private static final long serialVersionUID = 6089228728074707756L;

    private Integer length;
    
    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    private String useType;
    private String caseType;
    
    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public RandomStringAttribute(){
        setType("randomString");
    }

    @Override
    public void calculate() {
        String result = "";
        // "S" gives a random string, "N" gives digits, and any other value gives mixed characters;
        // a null `useType` throws in the switch.
        switch (getUseType()){
            case "S":
                result = RandomCodeUtil.randomString(getLength());
                break;
            case "N":
                result = RandomCodeUtil.randomNumbers(getLength());
                break;
            default:
                result = RandomCodeUtil.randomMixString(getLength());
                break;
        }
        // `caseType` "N" keeps the case, "L" lowercases, and anything else, including null,
        // uppercases, using `Locale.ROOT` for locale-independent mapping.
        if (!"N".equals(getCaseType())) {
            if ("L".equals(getCaseType())) {
                result = result.toLowerCase(Locale.ROOT);
            } else {
                result = result.toUpperCase(Locale.ROOT);
            }
        }
        setValue(result);
    }
}
