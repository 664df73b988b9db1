/*
 * Stand-in for the frame library's RKTransitionMode: how a screen enters and leaves.
 */
package com.ruking.frame.library.base;

public enum RKTransitionMode {
    LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
}
