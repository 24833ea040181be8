package com.melnelor.api.number.remote.server;

import com.melnelor.api.number.NumberAttribute;
import com.melnelor.api.number.attributes.CounterAttribute;
import com.melnelor.api.number.dto.CounterRuleDTO;
import com.melnelor.api.number.remote.CounterRuleRemoteService;
import com.melnelor.common.db.criteria.QueryFilter;
import com.melnelor.common.db.criteria.QueryResult;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the remote number-rule service: counter rules, kept in memory.
 */
@RestController
public class CounterRuleController implements CounterRuleRemoteService {

    private final MemoryStore<CounterRuleDTO> counterRules =
        new MemoryStore<>(CounterRuleDTO::getId, CounterRuleDTO::setId);

    @Override
    public CounterRuleDTO getCounterRuleById(String counterRuleId) {
        return counterRules.get(counterRuleId);
    }

    @Override
    public CounterRuleDTO getCounterRuleByCode(String counterRuleCode) {
        return counterRules.findFirst(rule -> Objects.equals(counterRuleCode, rule.getCode()));
    }

    @Override
    public CounterRuleDTO getCounterRuleByName(String counterRuleName) {
        return counterRules.findFirst(rule -> counterRuleName.equals(rule.getName()));
    }

    @Override
    public void removeCounterRuleByIds(String[] ids) {
        counterRules.remove(ids);
    }

    @Override
    public List<CounterRuleDTO> listCounterRuleByIds(String[] counterRuleIds) {
        return counterRules.list(counterRuleIds);
    }

    @Override
    public List<CounterRuleDTO> listCounterRuleByCodes(String[] counterRuleCodes) {
        List<String> codes = Arrays.asList(counterRuleCodes);
        return counterRules.find(rule -> codes.contains(rule.getCode()));
    }

    @Override
    public QueryResult<CounterRuleDTO> searchCounterRule(QueryFilter filter) {
        return counterRules.search(filter);
    }

    /**
     * The code of the saved counter rule that a counter attribute names; null for any other
     * attribute or an unknown code.
     */
    @Override
    public String getCodeByAttributes(NumberAttribute numberAttribute) {
        if (!(numberAttribute instanceof CounterAttribute)) {
            return null;
        }
        CounterRuleDTO counterRule = getCounterRuleByCode(((CounterAttribute) numberAttribute).getCode());
        return counterRule == null ? null : counterRule.getCode();
    }

    @Override
    public CounterRuleDTO saveCounterRule(CounterRuleDTO counterRuleDTO) {
        return counterRules.save(counterRuleDTO);
    }
}
