package com.syvovan.HaiJiang.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击监听注解
 */
@EventBase(
        listenerType = "OnClickListener",
        callbackMethod = "onClick",
        listenerSetter = "setOnClickListener",
        callMethod = "getOnClickListener().onItemChildClick"
        )
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {


}
