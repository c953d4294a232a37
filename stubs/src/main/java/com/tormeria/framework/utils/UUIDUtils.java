package com.tormeria.framework.utils;

import java.util.UUID;

/**
 * Stand-in for the framework library's id helper (com.tormeria.framework): a 32-character random UUID.
 */
public class UUIDUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
