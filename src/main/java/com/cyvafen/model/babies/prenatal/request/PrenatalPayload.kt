/*
 * One expected birthday and family id, shared by a list of expected babies.
 */
package com.cyvafen.model.babies.prenatal.request

data class PrenatalPayload(
    val expectedBirthday: String,
    val expectedBabiesAttributes: List<ExpectedBabiesAttributes>,
    val familyId: Int
)
