/*
 * Callback that receives the outcome of one permission request through three methods.
 */
package com.syvovan.HaiJiang.aop.aspect.permission;

public interface IPermission {
    void ganted();
    void cancled();
    void denied();
}
