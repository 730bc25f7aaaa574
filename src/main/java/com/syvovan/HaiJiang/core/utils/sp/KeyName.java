/*
 * Field annotation kept at runtime so reflection can read each field's key name and its default
 * value, which is optional.
 */
package com.syvovan.HaiJiang.core.utils.sp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列的字段
 */
@Target(ElementType.FIELD)//注解存在的位置，这里为字段
@Retention(RetentionPolicy.RUNTIME)//生命周期，运行时
public @interface KeyName {

    String value();

    String defaultValue() default "";

}
