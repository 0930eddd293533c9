/*
 * Declares an empty class with no members, state or behavior.
 */
package com.cyvafen.onboarding.classroomsinvite.util

class ClassroomsBabiesToIABabiesTransformer
