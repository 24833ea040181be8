/*
 * Runs the number rule engine the way a calling application would. Three anonymous readers answer
 * parameter, dictionary and counter requests from local maps, and the same rule is generated
 * twice. Only the counter map keeps state between the two calls, so the counter part should grow
 * from one printed number to the next.
 */
import com.melnelor.api.number.NumberRuleEngine;
import com.melnelor.api.number.ParamsAttribute;
import com.melnelor.api.number.readers.CounterReader;
import com.melnelor.api.number.readers.DicReader;
import com.melnelor.api.number.readers.ParamReader;
import com.melnelor.api.number.readers.Reader;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates two numbers of one rule with readers backed by maps, as a caller of the library would.
 */
public class GenerateNumber {

    public static void main(String[] args) {
        Map<String, Object> params = Map.of("dept", "HR", "day", new Date(), "kind", "1");
        Map<String, String> types = Map.of("1", "HT", "2", "XY");
        // A mutable HashMap, because merge writes to it; a Map.of map would throw
        // UnsupportedOperationException.
        Map<String, Integer> counters = new HashMap<>();

        ParamReader paramReader = new ParamReader() {
            public Object readValue(String key) {
                return params.get(key);
            }

            public int getPriority() {
                return 0;
            }
        };
        DicReader dicReader = new DicReader() {
            public String readValue(String dicName, String key) {
                // The dictionary name is ignored, so every dictionary in the rule resolves against
                // the same types map.
                return types.get(key);
            }

            public int getPriority() {
                return 0;
            }
        };
        // Counts per counter code and key, the key being the counter's parameter values.
        CounterReader counterReader = new CounterReader() {
            public Integer readValue(String code, String key, ParamsAttribute attribute) {
                // merge stores 1 for a new code/key pair and adds 1 on each later call, returning
                // the new count.
                return counters.merge(code + "/" + key, 1, Integer::sum);
            }

            public int getPriority() {
                return 0;
            }
        };
        List<Reader> readers = List.of(paramReader, dicReader, counterReader);

        String rule = "No.%S[$dept]-%S[$day:T:yyyyMMdd]-%S[$kind][typeT]%4C[&doc][$dept]-%6R[N:U]";
        System.out.println(NumberRuleEngine.generate(rule, readers).getNumber());
        System.out.println(NumberRuleEngine.generate(rule, readers).getNumber());
    }
}
