package com.syvovan.HaiJiang.core.app;

/**
 * Bar color choice, black or white.
 */
public enum BarColor {
    BLACK,//黑色
    WRITE //白色
}
