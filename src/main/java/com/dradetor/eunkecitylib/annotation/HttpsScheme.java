/*
 * Class annotation kept at runtime for reflection; enabled defaults to true, so the bare
 * annotation selects https.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends the request over https.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpsScheme {
    boolean enabled() default true;
}
