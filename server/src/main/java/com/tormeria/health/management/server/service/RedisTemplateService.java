/*
 * Provides a Redis-based lock through StringRedisTemplate. addLock writes the key only if it is
 * absent and gives it an expiry, so the lock lapses on its own after expireSeconds.
 */
package com.tormeria.health.management.server.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

import java.util.concurrent.TimeUnit;

/**
 * Redis 操作：分布式锁
 */
@Service
public class RedisTemplateService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 加锁：key 不存在时写入并设置过期时间（秒）
     *
     * @return true 加锁成功；false 已被占用
     */
    public boolean addLock(String key, String value, Long expireSeconds) {
        // setIfAbsent returns a Boolean. Comparing it with Boolean.TRUE counts a null result as a
        // failed lock instead of throwing on unboxing.
        return Boolean.TRUE.equals(stringRedisTemplate.opsForValue().setIfAbsent(key, value, expireSeconds, TimeUnit.SECONDS));
    }
}
