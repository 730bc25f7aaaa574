/*
 * Declares an empty class that has no members.
 */
package com.syvovan.HaiJiang.core.bus.constant;

public class Tag {
}
