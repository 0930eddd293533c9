/*
 * Loads the content items of one development area for the current baby in the user's language and
 * copies each item into the plan Content model. The result comes as a single-result Flow run on
 * ioDispatcher.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.AreasService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.plan.Content
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AreaContentDetailsInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val areasService: AreasService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits one Result with the current baby's content of a development area.
     */
    fun getAreaContentDetails(areaId: Int): Flow<Result<List<Content>>> = flow {
        // The token, baby id and language are read from the prefs each time the flow is collected,
        // so switching the baby between collections changes the request.
        val response = areasService.getAreaContentDetails(
            userPrefsV2.getToken(),
            babyPrefs.babyId,
            areaId,
            userPrefsV2.language,
        )
        if (response.isSuccessful) {
            // A null body throws here and is turned into a failure by catch below.
            val content = response.body()!!.data.contents.map {
                // Fields are copied one by one, so a field added to the response reaches Content
                // only when it is also added here. Items keep the server's order, and an empty
                // list gives an empty success.
                Content(
                    contentType = it.contentType,
                    id = it.id,
                    title = it.title,
                    purpose = it.purpose,
                    skillId = it.skillId,
                    skillName = it.skillName,
                    thumbnail = it.thumbnail,
                    completed = it.completed,
                    locked = it.locked,
                    favorite = it.favorite,
                    viewed = it.viewed,
                )
            }
            emit(Result.success(content))
        } else {
            emit(Result.failure(Throwable("Load area content details error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
