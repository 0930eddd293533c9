/*
 * Pairs an age range with an observable, mutable checked flag.
 */
package com.cyvafen.catalog.v2.activities.model

import androidx.lifecycle.MutableLiveData
import com.cyvafen.model.catalog.v2.AgeRange

data class ItemAgeViewModel (
    val item:AgeRange,
    val isChecked: MutableLiveData<Boolean>,
)
