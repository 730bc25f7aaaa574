/*
 * Method marker listing in value the permissions to request; the default of requestCode equals the
 * fallback code PermissionActivity reads from its launch intent.
 */
package com.syvovan.HaiJiang.aop.annotation.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {

    /**
     * 申请权限的时候的请求码值。
     * 如果同一个页面有多个权限申请，请保证该值唯一。
     */
    int requestCode() default 180099476;

    String[] value();
}
