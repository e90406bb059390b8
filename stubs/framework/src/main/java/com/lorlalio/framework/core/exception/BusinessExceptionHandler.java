/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.exception;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * A business rule that refuses a request in a service, or a check of its arguments, reaches the
 * caller as an error answer with the rule's message.
 */
@RestControllerAdvice
public class BusinessExceptionHandler {

    @ExceptionHandler({BusinessException.class, IllegalArgumentException.class})
    public CommonResponse<Object> handle(RuntimeException e) {
        return CommonResponse.error(e.getMessage());
    }
}
