/*
 * Wraps a Guava AsyncEventBus that listeners register with and producers post to through this
 * single shared bean. Subscribers run on a bounded pool with 6 core threads and up to 9 threads in
 * total. Threads above the core count are released after 3 seconds idle, and up to 10000 tasks can
 * wait in the queue. When the queue is full and all 9 threads are busy, CallerRunsPolicy runs the
 * dispatch on the posting thread, so post slows down instead of dropping the event.
 */
package com.tormeria.health.management.server.listener;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

/**
 * 事件管理类
 *
 */
@Component
public class EventManager {
    private int coreThread = 6;
    private ThreadFactory factory =new ThreadFactoryBuilder().setNameFormat("thread-pool-chatList-%d").build();
    /**
     * Field initializers run in the order they are declared. coreThread and factory must stay
     * above this line, and executor must stay above eventBus.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(
            coreThread, coreThread + 3, 3L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(10000),factory,new ThreadPoolExecutor.CallerRunsPolicy());
    private final EventBus eventBus = new AsyncEventBus(executor);

    public void register(final Object object){
        eventBus.register(object);
    }

    public void post(Object event){
        eventBus.post(event);
    }
}
