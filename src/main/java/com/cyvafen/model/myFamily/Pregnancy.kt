/*
 * Requires id, name, gender and age; isPregnancy defaults to true, and the class is not
 * Serializable.
 */
package com.cyvafen.model.myFamily

data class Pregnancy(

    val id : Int,

    val expectedBabyId: Int? = null,

    val name : String,

    val avatar : Avatar? = null,

    val gender : String,

    val age : Int,

    val expectedBirthday : String? = null,

    val isPregnancy : Boolean = true
)
