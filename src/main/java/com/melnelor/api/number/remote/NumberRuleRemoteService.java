package com.melnelor.api.number.remote;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.dto.NumberRuleDTO;
import com.melnelor.api.number.dto.NumberRuleGroupDTO;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.data.Result;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 文号规则服务
 */
public interface NumberRuleRemoteService {
    /**
     * 获取文号规则
     *
     * @param numberRuleId 文号规则ID
     */
    @GetMapping("getNumberRuleById")
    @Operation(summary = "获取文号规则")
    NumberRuleDTO getNumberRuleById(
            @Parameter(name = "numberRuleId", description = "文号规则ID", required = true)
            @RequestParam("numberRuleId") String numberRuleId);

    /**
     * 按名称获取文号规则
     */
    @GetMapping("getNumberRuleByName")
    @Operation(summary = "获取文号规则")
    NumberRuleDTO getNumberRuleByName(
            @Parameter(name = "numberRuleName", description = "文号规则名称", required = true)
            @RequestParam("numberRuleName") String numberRuleName);

    /**
     * 获取批量文号规则
     */
    @PostMapping("listNumberRuleByIds")
    @Operation(summary = "获取批量文号规则")
    List<NumberRuleDTO> listNumberRuleByIds(
            @Parameter(name = "numberRuleIds", description = "文号组ID数组", required = true)
            @RequestParam("numberRuleIds") String[] numberRuleIds);

    /**
     * 获取批量文号规则通过组id
     */
    @GetMapping("listNumberRuleByGroupId")
    @Operation(summary = "获取批量文号规则通过组id")
    List<NumberRuleDTO> listNumberRuleByGroupId(
            @Parameter(name = "numberRuleGroupId", description = "文号组ID", required = true)
            @RequestParam("numberRuleGroupId") String numberRuleGroupId);

    /**
     * 查询文号规则
     */
    @PostMapping("searchNumberRule")
    @Operation(summary = "根据条件筛选文号规则")
    QueryResult<NumberRuleDTO> searchNumberRule(
            @Parameter(description = "筛选条件", required = true) @RequestBody QueryFilter filter);

    /**
     * 获取文号组
     */
    @PostMapping("searchNumberRuleGroup")
    @Operation(summary = "获取文号组")
    QueryResult<NumberRuleGroupDTO> searchNumberRuleGroup(@RequestBody QueryFilter filter);

    /**
     * 获取文号组
     */
    @GetMapping("getNumberRuleGroupById")
    @Operation(summary = "根据Id获取文号组")
    NumberRuleGroupDTO getNumberRuleGroupById(
            @Parameter(name = "groupId", description = "文号组ID", required = true)
            @RequestParam("groupId") String id);

    /**
     * 保存GroupNumberRule数据
     *
     * @param group 文号组实体
     */
    @PostMapping("saveNumberRuleGroup")
    @Operation(summary = "保存文号组")
    NumberRuleGroupDTO saveNumberRuleGroup(
            @Parameter(description = "文号组实体", required = true) @RequestBody NumberRuleGroupDTO group);

    /**
     * 批量删除文号组
     */
    @PostMapping("removeNumberRuleGroupByIds")
    @Operation(summary = "批量删除文号组")
    Result removeNumberRuleGroupByIds(
            @Parameter(name = "groupIds", description = "文号组Id数组", required = true)
            @RequestBody String[] groupIds);

    /**
     * 获取所有分组
     *
     * @return 分组路径数组
     */
    @GetMapping("getGroupPaths")
    @Operation(summary = "获取所有分组")
    List<String> getGroupPaths();

    /**
     * 获取根分组
     *
     * @return 根分组
     */
    @GetMapping("getFirstNumberGroup")
    @Operation(summary = "获取根分组")
    NumberRuleGroupDTO getFirstNumberGroup();

    /**
     * 通过字符串 获取规则属性
     */
    @GetMapping("getAttributesByRuleStr")
    @Operation(summary = "获取规则属性")
    List<NumberAttribute> getAttributesByRuleStr(@RequestParam("rule") String rule);

    /**
     * 保存文号规则
     */
    @PostMapping("saveNumberRule")
    @Operation(summary = "保存文号规则")
    NumberRuleDTO saveNumberRule(
            @Parameter(description = "文号规则实体", required = true) @RequestBody NumberRuleDTO numberRule);
}
