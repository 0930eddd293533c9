package com.cyvafen.model.dap.previousplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How many of a day's activities there were and how many were done.
 */
data class Activities(@Expose
                      @SerializedName("total")
                      var total: Int,

                      @Expose
                      @SerializedName("completed")
                      var completed: Int
)
