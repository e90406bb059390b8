/*
 * Captures the submitting thread's Spring request attributes and binds them, inheritable by child
 * threads, around the task on the worker thread, clearing them afterwards. With no request bound
 * when submitting, the task is returned undecorated.
 */
package com.lorlalio.foundation.metadata.util;

import org.springframework.core.task.TaskDecorator;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public class TaskExecutorDecorator implements TaskDecorator {

    @Override
    public Runnable decorate(Runnable runnable) {
        try {
            RequestAttributes ctx = RequestContextHolder.currentRequestAttributes();
            return () -> {
                try{
                    RequestContextHolder.setRequestAttributes(ctx, true);
                    runnable.run();
                }finally {
                    // 清空上下文
                    RequestContextHolder.resetRequestAttributes();
                }
            };
        }catch (IllegalStateException e){
            return runnable;
        }
    }
}
