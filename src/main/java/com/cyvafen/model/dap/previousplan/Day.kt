/*
 * Maps one previous-plan day from JSON through Gson, holding its date, day number, activities and
 * thumbnails.
 */
package com.cyvafen.model.dap.previousplan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The date stays the raw JSON string; no parsing happens here.
 */
data class Day(@Expose
               @SerializedName("date")
               var date: String,

               @Expose
               @SerializedName("day")
               var day: Int,

               @Expose
               @SerializedName("activities")
               var activities: Activities,

               @Expose
               @SerializedName("thumbnails")
               var thumbnails: Thumbnails
)
