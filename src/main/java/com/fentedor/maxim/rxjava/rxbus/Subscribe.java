package com.fentedor.maxim.rxjava.rxbus;

import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method of a registered object as receiver of the events posted under its
 * tags (the default tag when none are given) whose type fits its argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    Tag[] tags() default {};
}
