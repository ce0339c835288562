package com.fentedor.maxim.rxjava.rxbus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The tag that an event is posted under; DEFAULT when none is named.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {

    String DEFAULT = "rxbus_default_tag";

    String value() default DEFAULT;
}
