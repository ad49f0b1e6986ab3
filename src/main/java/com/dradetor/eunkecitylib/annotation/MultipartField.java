/*
 * Field annotation kept at runtime; enabled defaults to true, so the bare annotation marks that
 * field's value for upload as a file part.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends the parameter's value, a file path, as a multipart file part.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MultipartField {
    boolean enabled() default true;
}
