/*
 * Class annotation kept at runtime; name is read by reflection and follows any ApiCategory path in
 * the URL.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The API's name, the last segment of its URL, read by ApiRequest.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiName {
    String name();
}
