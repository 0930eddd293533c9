package com.cyvafen.model.milestones.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to saving an activity's milestones: the dopamine data under data. activityId and areaId
 * are set by the app to tell which activity card the result belongs to.
 */
class SaveResponse(
    @Expose
    @SerializedName("data")
    var data: Data = Data(),

    var activityId: Int = 0,
    var areaId: Int = 0
) : Serializable
