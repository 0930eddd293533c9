/*
 * Supplies the classroom feed and classroom plan screens as plain Fragments, so callers that know
 * only the navigation interface can open them.
 */
package com.cyvafen.classrooms.di

import androidx.fragment.app.Fragment

import com.cyvafen.classrooms.dap.plan.ClassroomsDapFragment
import com.cyvafen.classrooms.feed.FeedFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IClassroomsDapNavigationProvider

internal class ClassroomsDapNavigationProvider : IClassroomsDapNavigationProvider {

    /**
     * @return an instance of the FeedFragment
     */
    override fun provideFeedFragment(source: Source): Fragment =
        FeedFragment.newInstance(source)

    /**
     * Takes no arguments, unlike the feed screen, which is built for a given Source.
     */
    override fun provideClassroomDapFragment(): Fragment =
        ClassroomsDapFragment.newInstance()
}
