package com.cyvafen.model.dap.previousplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A past plan: its dates and its days.
 */
data class ActivityPlan(@Expose
                        @SerializedName("id")
                        var id: Int,

                        @Expose
                        @SerializedName("begins_at")
                        var beginsAt: String,

                        @Expose
                        @SerializedName("ends_at")
                        var endsAt: String,

                        @Expose
                        @SerializedName("days")
                        var days: List<Day>
)
