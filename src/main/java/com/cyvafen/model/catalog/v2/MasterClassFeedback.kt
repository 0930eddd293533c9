/*
 * Rating scores and a comment for one master class, all mutable.
 */
package com.cyvafen.model.catalog.v2

data class MasterClassFeedback(
    var masterClassId: Int = 0,
    var valueInTheContentScore: Int = 0,
    var formatScore: Int = 0,
    var recommendMasterClassScore: Int = 0,
    var comment: String = ""
)
