package com.tormeria.framework.utils;

import cn.hutool.http.HttpRequest;

/**
 * Stand-in for the framework library's HTTP helper (com.tormeria.framework): a real JSON POST, body returned.
 */
public class HttpKit {

    public static String jsonPost(String url, String json) {
        return HttpRequest.post(url).header("Content-Type", "application/json;charset=UTF-8")
                .body(json).timeout(10000).execute().body();
    }
}
