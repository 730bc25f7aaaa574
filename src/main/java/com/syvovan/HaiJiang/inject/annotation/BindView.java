/*
 * Marks a field that the generated binding code fills with the view of the given ID.
 */
package com.syvovan.HaiJiang.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定控件注解
 */
@Target({ElementType.FIELD})//修饰字段
@Retention(RetentionPolicy.RUNTIME)//运行时
public @interface BindView {

    int value();//控件ID

}
