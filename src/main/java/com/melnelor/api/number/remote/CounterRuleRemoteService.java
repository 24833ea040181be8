/*
 * Declares the HTTP operations for counter rules: lookup by id, code or name, batch lookup by ids
 * or codes, filtered search, save, batch delete, and a call that returns a String for a given
 * NumberAttribute. Spring web annotations bind each method to a relative path as a GET or POST
 * request. Single keys and key arrays travel as query parameters, while DTOs, filters and the
 * delete id array travel in the request body. The methods share no state and need no call order.
 */
package com.melnelor.api.number.remote;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.dto.CounterRuleDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public interface CounterRuleRemoteService {
    @GetMapping("getCounterRuleById")
    @Operation(summary = "根据Id获取计数器规则")
    CounterRuleDTO getCounterRuleById(
            @Parameter(name = "counterRuleId", description = "计数器规则ID", required = true)
            @RequestParam("counterRuleId") String counterRuleId);

    @GetMapping("getCounterRuleByCode")
    @Operation(summary = "根据编码获取计数器规则")
    CounterRuleDTO getCounterRuleByCode(
            @Parameter(name = "counterRuleCode", description = "计数器规则编码", required = true)
            @RequestParam("counterRuleCode") String counterRuleCode);

    @GetMapping("getCounterRuleByName")
    @Operation(summary = "根据名称获取计数器规则")
    CounterRuleDTO getCounterRuleByName(
            @Parameter(name = "counterRuleName", description = "计数器规则名称", required = true)
            @RequestParam("counterRuleName") String counterRuleName);

    /**
     * Ids are sent as an array in the POST body, whereas the batch lookups below pass their arrays
     * as a query parameter.
     */
    @PostMapping("removeCounterRuleByIds")
    @Operation(summary = "批量删除计数器规则")
    void removeCounterRuleByIds(
            @Parameter(description = "计数器规则id数组", required = true) @RequestBody String[] ids
    );

    @GetMapping("listCounterRuleByIds")
    @Operation(summary = "批量查询计数器规则")
    List<CounterRuleDTO> listCounterRuleByIds(
            @Parameter(name = "counterRuleIds", description = "计数器规则id数组", required = true)
            @RequestParam("counterRuleIds") String[] counterRuleIds
    );

    @GetMapping("listCounterRuleByCodes")
    @Operation(summary = "批量查询计数器规则")
    List<CounterRuleDTO> listCounterRuleByCodes(
            @Parameter(name = "counterRuleCodes", description = "计数器规则编码数组", required = true)
            @RequestParam("counterRuleCodes") String[] counterRuleCodes
    );

    /**
     * The QueryFilter goes in the POST body, and the matching rules come back wrapped in a
     * QueryResult.
     */
    @PostMapping("searchCounterRule")
    @Operation(summary = "根据过滤条件查找计数器规则")
    QueryResult<CounterRuleDTO> searchCounterRule(@RequestBody QueryFilter filter);

    @GetMapping("getCodeByAttributes")
    @Operation(summary = "获取code")
    String getCodeByAttributes(@RequestBody NumberAttribute numberAttribute);

    @PostMapping("saveCounterRule")
    @Operation(summary = "保存计数器规则")
    CounterRuleDTO saveCounterRule(
            @Parameter(name = "counterRuleId", description = "计数器规则实例", required = true)
            @RequestBody CounterRuleDTO counterRuleDTO);
}
