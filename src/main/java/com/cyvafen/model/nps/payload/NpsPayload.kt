/*
 * Holds a score with an optional comment, baby or pregnancy id and chosen answer ids, and is
 * Java-serializable.
 */
package com.cyvafen.model.nps.payload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NpsPayload : Serializable {

    /**
     * SerializedName sets snake_case Gson keys for these three fields.
     */
    @SerializedName("baby_id")
    var babyId: Int? = null
    @SerializedName("pregnancy_id")
    var pregnancyId: Int? = null
    @SerializedName("selected_answers")
    var selectedAnswerIds: List<Int>? = null
    var comment: String? = null
    var nps: Int = 0

    /**
     * babyId and pregnancyId have no defaults, so callers must pass them, even as null; comment
     * and answers may be omitted.
     */
    constructor(nps: Int, comment: String? = null, babyId: Int?, pregnancyId: Int?, selectedAnswerIds: List<Int>? = null) {
        this.nps = nps
        this.comment = comment
        this.babyId = babyId
        this.pregnancyId = pregnancyId
        this.selectedAnswerIds = selectedAnswerIds
    }
}
