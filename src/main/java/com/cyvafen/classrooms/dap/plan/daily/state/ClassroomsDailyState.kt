/*
 * Models a classroom daily screen as three sealed cases: a loading flag, an error flag, and
 * content with a date, activities and articles. Each case compares, hashes and prints by its
 * fields, so separately built states with equal values are equal.
 */
package com.cyvafen.classrooms.dap.plan.daily.state

import com.cyvafen.model.tap.ItemType

sealed class ClassroomsDailyState {

    class ShowLoading(val show: Boolean = false) : ClassroomsDailyState() {

        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            if (other !is ShowLoading) return false

            if (show != other.show) return false

            return true
        }

        override fun hashCode(): Int {

            // Maps the flag to 1 or 0, matching equals, which compares only show.
            return if (show) 1 else 0
        }

        override fun toString(): String {
            return "ShowLoading(show=$show)"
        }
    }

    class ErrorState(val show: Boolean = false) : ClassroomsDailyState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false
            if (show != other.show) return false
            return true
        }

        override fun hashCode(): Int {
            return if (show) 1 else 0
        }

        override fun toString(): String {
            return "ErrorState(show=$show)"
        }
    }

    class DisplayClassroomDap(val date: String, val activities: List<ItemType>, val articles: List<ItemType.ClassroomArticle>) : ClassroomsDailyState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayClassroomDap) return false

            if (date != other.date) return false
            // List equality is element by element and order-sensitive, so the same activities in a
            // different order make the states unequal.
            if (activities != other.activities) return false
            if (articles != other.articles) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines fields with multiplier 31 in the order equals checks them: for hashes d, a,
            // r the result is 961d + 31a + r, wrapping on Int overflow.
            var result = date.hashCode()
            result = 31 * result + activities.hashCode()
            result = 31 * result + articles.hashCode()
            return result
        }

        override fun toString(): String {
            return "DisplayClassroomDap(date=$date, activities=$activities, articles=$articles)"
        }
    }
}
