/*
 * One-method contract by which an item reports whether it is sticky.
 */
package com.cyvafen.baseandroid.groupie.stickyadapter;

public interface StickyItem {
    boolean isSticky();
}
