package com.melnelor.api.number.remote.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the remote number-rule service: serves NumberRuleRemoteService and
 * CounterRuleRemoteService from memory. The port is taken from "--server.port=N" (8080 by default).
 */
@SpringBootApplication
public class NumberRuleServer {

    public static void main(String[] args) {
        SpringApplication.run(NumberRuleServer.class, args);
    }
}
