/*
 * The private constructor lets only classes nested inside this type extend it.
 */
package com.cyvafen.classrooms.dap.plan.state;

public abstract class ClassroomsDapState {
    private ClassroomsDapState() {
    }
}
