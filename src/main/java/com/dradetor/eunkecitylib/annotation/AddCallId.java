/*
 * Class annotation kept at runtime so ApiRequest can read it by reflection; enabled=false turns
 * the call id off for that request class.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Whether ApiRequest adds the call id; without this annotation it always does.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AddCallId {
    boolean enabled() default true;
}
