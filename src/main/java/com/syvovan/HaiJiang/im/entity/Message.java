/*
 * Empty type used as the element of the local message lists returned by the IM interface.
 */
package com.syvovan.HaiJiang.im.entity;

public class Message {

}
