/*
 * Fetches one skill's stats for a baby as a stream of results, using the access token and language
 * from user prefs. Each request emits InProgress first, then either Success or Failure. Success
 * carries the fetched skill together with the caller's babyAge, babyId and mastered flag.
 * BaseInteractor receives this pipeline through the transformer property.
 */
package com.cyvafen.interactors.skills

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.skill.Skill
import io.reactivex.rxjava3.core.ObservableTransformer

class GetSkillStatsByIdInteractor(
    internal val skillService: SkillService,
    internal val userPrefs: IUserPrefs
) : BaseInteractor<GetSkillStatsByIdInteractor.Params, GetSkillStatsByIdInteractor.Result>() {

    data class Params(val babyId: Int, val babyAge: Int, val skillId: Int, val mastered: Boolean)

    sealed class Result {
        object InProgress : Result()
        data class Success(val babyAge: Int, val skill: Skill, private val babyId: Int, val mastered: Boolean) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    private val skillStatsByIdTransformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { params ->
            params.flatMap { param ->

                val token = "Token token=${userPrefs.accessToken}"
                val language = userPrefs.language

                val observableResponse = skillService
                    .getSkillStatsById(token, param.babyId, param.skillId, language)
                    .toObservable()

                observableResponse
                    .map { it.data.skill }
                    .map<Result> { skill -> Result.Success(param.babyAge, skill, param.babyId, param.mastered) }
                    .onErrorReturn { error -> Result.Failure(error) }
                    .startWithItem(Result.InProgress)
            }
        }

    override val transformer: ObservableTransformer<Params, Result> get() {
        return skillStatsByIdTransformer
    }

}
