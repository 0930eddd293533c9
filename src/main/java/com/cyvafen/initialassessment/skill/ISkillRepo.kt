/*
 * This contract loads an ordered list of SkillHomeModel sections for one baby or for two, as an
 * RxJava Single. It also has a call that discards any data the implementation keeps in memory.
 */
package com.cyvafen.initialassessment.skill

import com.cyvafen.initialassessment.skillhome.SkillHomeModel
import com.cyvafen.utilities.model.IABabyModel
import io.reactivex.rxjava3.core.Single

interface ISkillRepo {

    fun getLastInitAssessment(refresh: Boolean, babyModel: IABabyModel, isUpdateFlow: Boolean): Single<List<SkillHomeModel>>

    fun clearMemoryData()
}
