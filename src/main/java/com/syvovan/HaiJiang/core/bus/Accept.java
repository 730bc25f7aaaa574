/*
 * Runtime method annotation that marks an EventBus receiver method by tag and by the thread the
 * call runs on.
 */
package com.syvovan.HaiJiang.core.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Accept {
    int value();

    Model model() default Model.CURRENT;
}
