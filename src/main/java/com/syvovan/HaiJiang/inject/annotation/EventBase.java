package com.syvovan.HaiJiang.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * view元素注册监听事件
 */
@Target({ElementType.ANNOTATION_TYPE})//修饰注解
@Retention(RetentionPolicy.RUNTIME)//运行时
public @interface EventBase {
    //监听类型
    String listenerType();
    //监听设置方法
    String listenerSetter();
    //回调方法
    String callbackMethod();
    //事件处理方法
    String callMethod();
}
