/*
 * Marks an attribute that carries several parameters, which the engine fills before calculation.
 */
package com.melnelor.api.number;

import com.melnelor.api.number.dto.ParamDTO;

import java.util.List;

public interface ParamsAttribute {
    List<ParamDTO> getParams();

    void setParams(List<ParamDTO> params);
}
