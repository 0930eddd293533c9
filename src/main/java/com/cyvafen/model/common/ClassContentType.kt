/*
 * Two class content codes that can be looked up by id or by enum name, with null returned on no
 * match, plus a lowercase string for each code via getEventParam.
 */
package com.cyvafen.model.common

enum class ClassContentType(val id: Int) {
    ON_DEMAND_CLASSES(1),
    ARTICLES(2);

    companion object {
        private val map: Map<Int, ClassContentType> =
            ClassContentType.values().associateBy(ClassContentType::id)
        private val mapName: Map<String, ClassContentType> =
            ClassContentType.values().associateBy(ClassContentType::name)

        fun fromId(integer: Int?): ClassContentType? = map[integer]

        /**
         * Matches the constant name exactly, so "ARTICLES" resolves but "articles" gives null.
         */
        fun fromName(areaName: String): ClassContentType? = mapName[areaName]

        /**
         * This extension is declared inside the companion, so outside the class callers need the
         * companion in scope, for example by importing it; the exhaustive when forces a branch for
         * every new constant.
         */
        fun ClassContentType.getEventParam(): String =
            when (this) {
                ON_DEMAND_CLASSES -> "classes"
                ARTICLES -> "articles"
            }
    }
}
