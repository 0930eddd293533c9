// Stand-in for the sticky-headers layout manager library (com.jay.widget), which Maven Central does
// not serve: the adapter says which positions are headers.
package com.jay.widget;

public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
