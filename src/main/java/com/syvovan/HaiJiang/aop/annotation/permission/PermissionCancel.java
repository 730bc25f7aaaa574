/*
 * Method marker carrying only a requestCode, whose default equals the one in Permission, so a
 * request and this marker that both keep the default share one code.
 */
package com.syvovan.HaiJiang.aop.annotation.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCancel {
    /**
     * 申请权限的时候的请求码，这儿是为了能确定是为哪次申请的权限回调。
     */
    int requestCode() default 180099476;
}
