/*
 * Small stand-in for Google's FlexboxLayout (com.google.android.flexbox.FlexWrap), written for this
 * project.
 */
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
