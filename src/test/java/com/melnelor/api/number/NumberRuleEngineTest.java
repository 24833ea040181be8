/*
 * Unit tests of NumberRuleEngine. Tests of resolve check how rule text splits into literal,
 * counter, string-parameter and random attributes with their parsed parameters, and tests of
 * generate check the number built from readers. One map-backed reader class serves all three
 * reader kinds and records what the engine asks of it, so tests can assert read counts and counter
 * keys. Other cases cover reader priority, an oversized counter, a failing dictionary reader,
 * random character classes and the JSON printed by NumberRuleEngine.main.
 */
package com.melnelor.api.number;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.api.number.attributes.CounterAttribute;
import com.melnelor.api.number.attributes.RandomStringAttribute;
import com.melnelor.api.number.attributes.StringAttribute;
import com.melnelor.api.number.attributes.StringParamAttribute;
import com.melnelor.api.number.dto.ParamDTO;
import com.melnelor.api.number.readers.CounterReader;
import com.melnelor.api.number.readers.DicReader;
import com.melnelor.api.number.readers.ParamReader;
import com.melnelor.api.number.readers.Reader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NumberRuleEngineTest {

    /**
     * Reader of every kind backed by maps; it counts parameter reads and keeps the last counter key.
     */
    static class MapReader implements ParamReader, DicReader, CounterReader {
        final Map<String, Object> params = new HashMap<>();
        final Map<String, String> dic = new HashMap<>();
        final int priority;
        /**
         * Value that every counter read returns; tests set it to fix the counter part of the
         * number.
         */
        Integer counter = 1;
        /**
         * Last code and key joined with a slash, for example "doc/HT", showing which key the
         * engine built.
         */
        String counterKey;
        /**
         * Counts only parameter reads, not dictionary or counter reads.
         */
        int paramReads;

        MapReader(int priority) {
            this.priority = priority;
        }

        public Object readValue(String key) {
            paramReads++;
            return params.get(key);
        }

        /**
         * Dictionary entries are keyed "name:key", so tests fill dic with keys such as "type:1".
         */
        public String readValue(String dicName, String key) {
            return dic.get(dicName + ":" + key);
        }

        public Integer readValue(String code, String key, ParamsAttribute attribute) {
            counterKey = code + "/" + key;
            return counter;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * With no readers the engine gets an empty list, which is enough for rules that read nothing,
     * such as random parts.
     */
    private static String generate(String rule, Reader... readers) {
        return NumberRuleEngine.generate(rule, List.of(readers)).getNumber();
    }

    private static void assertParam(ParamDTO param, String varType, String varExpr, String dataType,
        String dataFormat, String dicName) {
        assertEquals(List.of(varType, varExpr), List.of(param.getVarType(), param.getVarExpr()));
        assertEquals(dataType, param.getDataType());
        assertEquals(dataFormat, param.getDataFormat());
        assertEquals(dicName, param.getDicName());
    }

    @Test
    void resolveSplitsRuleIntoAttributes() {
        // Five parts: "No.", a counter with params $dept (dictionary "type") and #year (type T,
        // format yyyy), "-", a string param $day with dictionary "kind", and a random part of
        // length 6.
        List<NumberAttribute> attrs = NumberRuleEngine.resolve(
            "No.%4C[&doc][$dept][typeT][#year:T:yyyy]-%S[$day:T:yyyyMMdd][kindT]%6R[N:U]");
        assertEquals(5, attrs.size());
        assertEquals("No.", assertInstanceOf(StringAttribute.class, attrs.get(0)).getRule());
        CounterAttribute counter = assertInstanceOf(CounterAttribute.class, attrs.get(1));
        assertEquals("doc", counter.getCode());
        assertEquals(4, counter.getLength());
        assertEquals(2, counter.getParams().size());
        assertParam(counter.getParams().get(0), "$", "dept", null, null, "type");
        assertParam(counter.getParams().get(1), "#", "year", "T", "yyyy", null);
        assertEquals("-", assertInstanceOf(StringAttribute.class, attrs.get(2)).getRule());
        StringParamAttribute string = assertInstanceOf(StringParamAttribute.class, attrs.get(3));
        assertParam(string.getParam(), "$", "day", "T", "yyyyMMdd", "kind");
        RandomStringAttribute random = assertInstanceOf(RandomStringAttribute.class, attrs.get(4));
        assertEquals(List.of(6, "N", "U"), List.of(random.getLength(), random.getUseType(), random.getCaseType()));
    }

    @Test
    void resolveDropsEscapeOfDictionaryNameInCounter() {
        // In Java source "\\#dT" is a backslash then #dT, so the bracket is read as a dictionary
        // name "#d" with the backslash and trailing T removed, not as a second parameter.
        CounterAttribute counter = (CounterAttribute) NumberRuleEngine.resolve("%C[&c][$x][\\#dT]").get(0);
        assertEquals(1, counter.getParams().size());
        assertEquals("#d", counter.getParams().get(0).getDicName());
    }

    @Test
    void generateBuildsNumberFromReaders() {
        MapReader reader = new MapReader(0);
        reader.params.put("day", "2026-12-12");
        reader.params.put("kind", 1);
        reader.dic.put("type:1", "HT");
        reader.counter = 7;
        // Trace: "2026-12-12" formatted with yyyyMMdd gives 20261212, kind 1 looks up "type:1" as
        // HT, and counter 7 is padded to four digits as 0007.
        assertEquals("No.20261212-HT-0007",
            generate("No.%S[$day:T:yyyyMMdd]-%S[$kind][typeT]-%4C[&doc][$kind][typeT]", reader));
        // The counter key uses the dictionary value HT, not the raw parameter value 1.
        assertEquals("doc/HT", reader.counterKey);
    }

    @Test
    void mainPrintsSampleRuleAsJson() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            NumberRuleEngine.main(new String[0]);
        }
        finally {
            // Restoring in finally keeps later tests from writing into the buffer if main throws.
            System.setOut(out);
        }
        String json = buffer.toString("UTF-8");
        JsonNode attrs = new ObjectMapper().readTree(json);
        assertEquals(9, attrs.size());
        assertEquals("ydym_bmlsh", attrs.get(4).get("code").asText());
        assertEquals(3, attrs.get(8).get("params").size());
        // The printed attributes must not contain the text counterReader.
        assertFalse(json.contains("counterReader"));
    }

    @Test
    void highestPriorityReaderWinsAndFirstOnTie() {
        MapReader low = new MapReader(1);
        MapReader first = new MapReader(5);
        MapReader second = new MapReader(5);
        low.params.put("x", "low");
        first.params.put("x", "first");
        second.params.put("x", "second");
        // Priorities 1, 5 and 5: the highest wins, and between the two 5s the earlier reader wins,
        // giving "first".
        assertEquals("first", generate("%S[$x]", low, first, second));
    }

    @Test
    void paramValues() {
        MapReader reader = new MapReader(0);
        reader.params.put("x", "A");
        reader.params.put("d", "no date");
        // A variable used by several attributes is read once; an unparsable time gives nothing.
        assertEquals("AA[]1", generate("%S[$x]%S[$x][%S[$d:T:yyyy]]%C[&c][$x]", reader));
        // Two reads, one for x and one for d.
        assertEquals(2, reader.paramReads);
        assertEquals("c/A", reader.counterKey);
    }

    @Test
    void counterLongerThanLengthIsKeptWhole() {
        MapReader reader = new MapReader(0);
        reader.counter = 12345;
        // 12345 is longer than the length 3 and is not truncated.
        assertEquals("12345", generate("%3C[&c]", reader));
    }

    @Test
    void failingDictionaryReaderAbortsGeneration() {
        MapReader reader = new MapReader(0) {
            @Override
            public String readValue(String dicName, String key) {
                throw new IllegalStateException(dicName);
            }
        };
        RuntimeException e = assertThrows(RuntimeException.class, () -> generate("%S[$x][typeT]", reader));
        // assertThrows also accepts subclasses, so the cause check is what shows that the reader's
        // exception was wrapped.
        assertInstanceOf(IllegalStateException.class, e.getCause());
    }

    @Test
    void randomUseAndCaseTypes() {
        assertTrue(generate("%8R[S:U]").matches("[A-Z]{8}"));
        assertTrue(generate("%8R[N:L]").matches("[0-9]{8}"));
        // With 100 characters from 36, a result with no digit has a chance of about (26/36)^100,
        // roughly 1e-14, so the mixed check practically never fails by chance.
        String mixed = generate("%100R[R:L]");
        assertTrue(mixed.matches("[a-z0-9]{100}") && mixed.matches(".*[0-9].*") && mixed.matches(".*[a-z].*"));
    }
}
