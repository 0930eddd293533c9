/*
 * Two search kinds, serialized by Gson under the same names as their constants.
 */
package com.cyvafen.model.catalog.v2.enums

import com.google.gson.annotations.SerializedName

enum class ClassSearchType {
    @SerializedName("Activity") Activity,
    @SerializedName("PlanArticle") PlanArticle,
}
