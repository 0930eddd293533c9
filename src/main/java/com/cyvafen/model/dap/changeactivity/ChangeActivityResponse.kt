/*
 * Wraps one current-plan Item read from the "data" key, where @Expose lets Gson include the field
 * when it serializes only exposed fields.
 */
package com.cyvafen.model.dap.changeactivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cyvafen.model.dap.currentplan.Item

class ChangeActivityResponse (
    @SerializedName("data")
    @Expose
    var data: Item
)
