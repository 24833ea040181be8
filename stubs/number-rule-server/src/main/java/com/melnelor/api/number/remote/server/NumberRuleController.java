package com.melnelor.api.number.remote.server;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.NumberRuleEngine;
import com.melnelor.api.number.dto.NumberRuleDTO;
import com.melnelor.api.number.dto.NumberRuleGroupDTO;
import com.melnelor.api.number.remote.NumberRuleRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;
import com.melnelor.common.util.data.Result;

import java.util.Comparator;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the remote number-rule service: number rules and their groups, kept in memory.
 */
@RestController
public class NumberRuleController implements NumberRuleRemoteService {

    private final MemoryStore<NumberRuleDTO> rules = new MemoryStore<>(NumberRuleDTO::getId, NumberRuleDTO::setId);

    private final MemoryStore<NumberRuleGroupDTO> groups =
        new MemoryStore<>(NumberRuleGroupDTO::getId, NumberRuleGroupDTO::setId);

    @Override
    public NumberRuleDTO getNumberRuleById(String numberRuleId) {
        return rules.get(numberRuleId);
    }

    @Override
    public NumberRuleDTO getNumberRuleByName(String numberRuleName) {
        return rules.findFirst(rule -> numberRuleName.equals(rule.getName()));
    }

    @Override
    public List<NumberRuleDTO> listNumberRuleByIds(String[] numberRuleIds) {
        return rules.list(numberRuleIds);
    }

    @Override
    public List<NumberRuleDTO> listNumberRuleByGroupId(String numberRuleGroupId) {
        return rules.find(rule -> numberRuleGroupId.equals(rule.getGroupId()));
    }

    @Override
    public QueryResult<NumberRuleDTO> searchNumberRule(QueryFilter filter) {
        return rules.search(filter);
    }

    @Override
    public QueryResult<NumberRuleGroupDTO> searchNumberRuleGroup(QueryFilter filter) {
        return groups.search(filter);
    }

    @Override
    public NumberRuleGroupDTO getNumberRuleGroupById(String id) {
        return groups.get(id);
    }

    @Override
    public NumberRuleGroupDTO saveNumberRuleGroup(NumberRuleGroupDTO group) {
        return groups.save(group);
    }

    @Override
    public Result removeNumberRuleGroupByIds(String[] groupIds) {
        Result result = new Result();
        result.setSuccess(true);
        result.setMessage("已删除" + groups.remove(groupIds) + "个文号组");
        return result;
    }

    @Override
    public List<String> getGroupPaths() {
        return groups.find(group -> group.getPath() != null).stream().map(NumberRuleGroupDTO::getPath).sorted().toList();
    }

    /**
     * The root group is the one with the shortest path.
     */
    @Override
    public NumberRuleGroupDTO getFirstNumberGroup() {
        return groups.find(group -> group.getPath() != null).stream()
            .min(Comparator.comparingInt(group -> group.getPath().length())).orElse(null);
    }

    @Override
    public List<NumberAttribute> getAttributesByRuleStr(String rule) {
        return NumberRuleEngine.resolve(rule);
    }

    @Override
    public NumberRuleDTO saveNumberRule(NumberRuleDTO numberRule) {
        return rules.save(numberRule);
    }
}
