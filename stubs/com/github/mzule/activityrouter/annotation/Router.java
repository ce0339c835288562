// Stand-in for ActivityRouter (not served): marks an Activity with the route keys that open it and the query
// parameters to hand on as int or boolean extras. The route table itself is the RouterMapping_* classes.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] intExtra() default {};

    String[] boolExtra() default {};
}
