/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.refer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter (or field) whose value is the id of a referenced record, named by its refer code.
 * Only a mark here: the code shows no JSON form for the referenced record, so output is unchanged.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ReferSerialTransfer {

    String referCode() default "";
}
