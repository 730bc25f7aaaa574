/*
 * Selects whether EventBus calls a receiver directly or on the main thread.
 */
package com.syvovan.HaiJiang.core.bus;

public enum Model {
    CURRENT, MAIN
}
