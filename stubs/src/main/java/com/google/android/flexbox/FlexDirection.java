/*
 * Small stand-in for Google's FlexboxLayout (com.google.android.flexbox.FlexDirection), written for
 * this project.
 */
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
}
