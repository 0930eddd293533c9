/*
 * Declares an event bus type whose events are ClassroomsDAPFlow values.
 */
package com.cyvafen.classrooms.dap.plan.daily.event;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

public final class ClassroomsDAPSectionEvent extends EventBus<ClassroomsDAPFlow> {
}
