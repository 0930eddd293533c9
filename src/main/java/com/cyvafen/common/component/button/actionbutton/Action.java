/*
 * Lists six action kinds as bare constants with no fields or behavior.
 */
package com.cyvafen.common.component.button.actionbutton;

public enum  Action {
    COMMENT,
    RATE,
    SHARE,
    CHANGE_ACTIVITY,
    PREVIOUS_ACTIVITY,
    NEW_ACTIVITY
}
