/*
 * Gson fills activityPlans from the activity_plans key; since the field starts empty, an absent
 * key leaves it empty.
 */
package com.cyvafen.model.dap.previousplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @Expose
    @SerializedName("activity_plans")
    var activityPlans: List<ActivityPlan> = emptyList()

}
