/*
 * Classifies a day relative to today: before it, on it, or after it.
 */
package com.cyvafen.dap.model;

public enum CurrentDay {
    PAST, TODAY, FUTURE
}
