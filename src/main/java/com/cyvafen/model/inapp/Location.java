/*
 * Names in-app locations, each paired with the string label that getValue() returns, such as
 * OpenApp for OPEN_APP.
 */
package com.cyvafen.model.inapp;

public enum Location {

    OPEN_APP("OpenApp"),
    PR_HOME("PRHome"),
    CAT_HOME("CATHome"),
    SKILLS_HOME("SkillsHome"),
    SKILLS_DETAIL("SkillDetail"),
    DAP_HOME("DAPHome"),
    BEGIN_SING_UP("BeginSignUp");

    private final String value;

    Location(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
