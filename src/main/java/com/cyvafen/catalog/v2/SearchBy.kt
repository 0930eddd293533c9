/*
 * Maps string keys to a fixed set of singleton search modes, grouped under Activities and Classes.
 * fromName turns a possibly null key back into its singleton and returns null for any other key.
 */
package com.cyvafen.catalog.v2

sealed class SearchBy(private val name: String) {
    object Activities {
        object SubjectViewAll : SearchBy("subject")
        object Slideshow : SearchBy("slideshow")
        object Age : SearchBy("age")
        object Skill : SearchBy("skill")
    }

    object Classes {
        object Expert : SearchBy("expert")
        object Articles : SearchBy("articles")
        object Interest : SearchBy("interest")

    }

    companion object {
        /**
         * The keys here are repeated by hand rather than read from the private name, so a new mode
         * needs both its object and a branch here.
         */
        fun fromName(name: String?): SearchBy? = when (name) {
            "subject" -> Activities.SubjectViewAll
            "expert" -> Classes.Expert
            "articles" -> Classes.Articles
            "slideshow" -> Activities.Slideshow
            "age" -> Activities.Age
            "skill" -> Activities.Skill
            "interest" -> Classes.Interest
            else -> null
        }
    }
}
