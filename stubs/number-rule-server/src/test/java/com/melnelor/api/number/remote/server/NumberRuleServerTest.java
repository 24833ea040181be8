package com.melnelor.api.number.remote.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Calls the stand-in server over HTTP through the paths of the remote contracts.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class NumberRuleServerTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @LocalServerPort
    private int port;

    private String call(String method, String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/" + path))
            .header("Content-Type", "application/json")
            .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
            .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    private JsonNode json(String method, String path, String json) throws Exception {
        return mapper.readTree(call(method, path, json));
    }

    @Test
    void numberRuleContract() throws Exception {
        String groupId = json("POST", "saveNumberRuleGroup", "{\"name\":\"合同\",\"path\":\"/root/ht\"}").get("id").asText();
        json("POST", "saveNumberRuleGroup", "{\"name\":\"根\",\"path\":\"/root\"}");
        String rule = "HT%4C[&ht][$dept]";
        String ruleId = json("POST", "saveNumberRule",
            mapper.writeValueAsString(Map.of("name", "合同号", "rule", rule, "groupId", groupId))).get("id").asText();

        assertEquals(rule, json("GET", "getNumberRuleById?numberRuleId=" + ruleId, null).get("rule").asText());
        assertEquals(ruleId, json("GET", "listNumberRuleByGroupId?numberRuleGroupId=" + groupId, null).get(0).get("id").asText());
        assertEquals("[\"/root\",\"/root/ht\"]", call("GET", "getGroupPaths", null));
        assertEquals("/root", json("GET", "getFirstNumberGroup", null).get("path").asText());

        JsonNode attrs = json("GET", "getAttributesByRuleStr?rule=" + URLEncoder.encode(rule, StandardCharsets.UTF_8), null);
        assertEquals(2, attrs.size());
        assertEquals("HT", attrs.get(0).get("rule").asText());
        assertEquals("ht", attrs.get(1).get("code").asText());
    }

    @Test
    void counterRuleContract() throws Exception {
        String id = json("POST", "saveCounterRule", "{\"code\":\"ht\",\"name\":\"合同流水号\"}").get("id").asText();
        json("POST", "saveCounterRule", "{\"code\":\"xy\",\"name\":\"协议流水号\"}");

        assertEquals(id, json("GET", "getCounterRuleByCode?counterRuleCode=ht", null).get("id").asText());
        JsonNode found = json("POST", "searchCounterRule", "{\"conditions\":{\"code\":\"ht\"}}");
        assertEquals(1, found.get("total").asLong());
        assertEquals(id, found.get("rows").get(0).get("id").asText());

        assertEquals("ht", call("GET", "getCodeByAttributes", "{\"type\":\"Counter\",\"code\":\"ht\",\"length\":4}"));
        assertEquals("", call("GET", "getCodeByAttributes", "{\"type\":\"Counter\",\"code\":\"none\"}"));
    }
}
