/*
 * Maps a lesson request from the navigation contract to a new MasterClassLessonFragment, passing
 * lessonId as the fragment's masterClassLessonId.
 */
package com.cyvafen.catalog.di

import androidx.fragment.app.Fragment
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonFragment
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider

class MasterClassLessonNavigationProvider : IMasterClassLessonNavigationProvider{

    override fun provideMasterClassLesson(source: String, lessonId: Int): Fragment {
        return MasterClassLessonFragment.newInstance(source = source, masterClassLessonId = lessonId)
    }

}
