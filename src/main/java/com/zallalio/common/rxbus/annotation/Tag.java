package com.zallalio.common.rxbus.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The tags an event travels under (see Subscribe and Bus.post(tag, event)).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {

    /** The tag used by Bus.post(event) and by a Subscribe without tags. */
    String DEFAULT = "rxbus_default_tag";

    String[] value() default {DEFAULT};
}
