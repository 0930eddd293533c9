package com.cyvafen.dap.pastplans;

/**
 * Holds a single value. Adding one means every switch over this type needs a new case.
 */
public enum PlansHistoryType {
    DAP
}
