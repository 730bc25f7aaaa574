/*
 * Empty type used as the element of the conversation lists returned by the IM interface.
 */
package com.syvovan.HaiJiang.im.entity;

public class Conversation{

}
