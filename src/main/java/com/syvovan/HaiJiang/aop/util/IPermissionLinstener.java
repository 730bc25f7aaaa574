/*
 * Filter that decides whether one annotated method should be invoked.
 */
package com.syvovan.HaiJiang.aop.util;

import java.lang.reflect.Method;

public interface IPermissionLinstener {
    boolean hasPerMission(Method method);
}
