/*
 * Lets an object register with EventBus under the tag it returns.
 */
package com.syvovan.HaiJiang.core.bus;

public interface IBus {
    int getRegisterTag();
}
