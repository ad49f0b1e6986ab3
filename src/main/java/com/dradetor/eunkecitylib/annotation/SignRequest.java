/*
 * Class annotation kept at runtime on a request type; enabled defaults to true, so the bare
 * annotation turns on signing and reply decryption.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Signs the request with the session and decrypts its reply.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignRequest {
    boolean enabled() default true;
}
