/*
 * Returns a master class lesson Fragment built from its title and lesson id.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IMasterClassLessonNavigationProvider {
    fun provideMasterClassLesson(title: String, lessonId: Int): Fragment
}
