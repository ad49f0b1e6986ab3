/*
 * Field annotation kept at runtime giving the parameter key; unlike OptionalParam, a null value is
 * rejected rather than left out.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A required request parameter: ApiRequest refuses a null value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {
    String name();
}
