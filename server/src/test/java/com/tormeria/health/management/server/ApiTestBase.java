package com.tormeria.health.management.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.HttpKit;

import cn.hutool.http.HttpUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import standin.StandInApplication;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The whole server against the real MariaDB, Redis and RabbitMQ on localhost, with the stand-in server of
 * stubs/ started once in this JVM for the outside calls. Endpoints are called as a client would.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * Base URL of the local StandInApplication server, built from its PORT constant.
     */
    protected static final String STANDIN = "http://localhost:" + StandInApplication.PORT;

    static {
        // A static block runs once per JVM, whichever subclass is loaded first. The server is
        // therefore shared by all test classes and is not restarted for each one.
        StandInApplication.start();
    }

    @Autowired
    protected MockMvc mockMvc;

    /** GET with query parameters given as name, value, name, value…; returns the JSON answer. */
    protected JSONObject getJson(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        // Pairs are read as name, value. An odd trailing name with no value is dropped rather than
        // throwing.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    /** POST with a JSON body; returns the JSON answer. */
    protected JSONObject postJson(String url, Object body) throws Exception {
        // A String body is sent unchanged, so a test can post raw JSON text. Any other object is
        // serialised by fastjson.
        return call(post(url).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : JSON.toJSONString(body)));
    }

    /** POSTs JSON to the stand-in server (e.g. test data it is to hold); returns its answer. */
    protected static JSONObject standIn(String path, Object body) {
        return JSON.parseObject(HttpKit.jsonPost(STANDIN + path, JSON.toJSONString(body)));
    }

    /** GETs from the stand-in server (e.g. what it was sent). */
    protected static JSONObject standIn(String path) {
        return JSON.parseObject(HttpUtil.get(STANDIN + path));
    }

    protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
        // Decoded as UTF-8 explicitly, because the mock response otherwise uses its default
        // charset, ISO-8859-1. That would garble the Chinese messages the tests compare. The HTTP
        // status is not checked.
        String text = mockMvc.perform(request).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return JSON.parseObject(text);
    }
}
