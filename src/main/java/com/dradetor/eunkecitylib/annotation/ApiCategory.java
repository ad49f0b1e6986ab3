/*
 * Class annotation kept at runtime so ApiRequest can read it by reflection; path gives the URL
 * segment placed before the ApiName.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The API's path segment before the name, read by ApiRequest.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiCategory {
    String path();
}
