/*
 * Lowercase string values for eight collection kinds, each kept in its value property.
 */
package com.cyvafen.model.events.eventvalues

enum class CollectionType(val value:String){
    FEATURED("featured"),
    SKILL("skill"),
    SUBJECT("subject"),
    INTEREST("interest"),
    ARTICLES("articles"),
    EXPERT("expert"),
    AGE("age"),
    AREA("area")
}
