/*
 * Marks an attribute that carries one parameter, which the engine fills before calculation.
 */
package com.melnelor.api.number;

import com.melnelor.api.number.dto.ParamDTO;

public interface ParamAttribute {
    ParamDTO getParam();

    void setParam(ParamDTO param);
}
