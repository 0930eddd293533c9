/*
 * Loads the prenatal daily activity list for one date and thumbnail flow id as a cold Flow that
 * emits a Result. The service is called with values read from the preference stores at collection
 * time. The body's data is mapped to GenericActivityContent items, and an unsuccessful status
 * becomes a failure that names the code. Exceptions from the call or the mapping are caught and
 * emitted as failures, and the chain runs on the injected dispatcher.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.tap.toGenericActivityContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PrenatalDailyContentInteractor(
    private val todayActivityPlanService: TodayActivityPlanService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getPrenatalDailyContent(date: String, thumbnailFlowId: Int): Flow<Result<List<GenericActivityContent>>> {
        return flow {
            // These arguments are positional, unlike the named ones in the parenting call, so
            // their order must match the service method: token, baby id, language, date, thumbnail
            // flow id.
            val response = todayActivityPlanService.getPrenatalDailyContent(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                userPrefsV2.language,
                date,
                thumbnailFlowId
            )

            if (response.isSuccessful) {
                // A missing body or null data becomes an empty list, so success never carries null
                // here. For example, a successful response with no body emits
                // success(emptyList()).
                val dailyContent = response.body()?.data?.let { data ->
                    data.toGenericActivityContent()
                } ?: emptyList()
                emit(Result.success(dailyContent))
            } else {
                // Callers can tell a failed request from an empty day only by checking for
                // failure, since both give no items.
                emit(
                    Result.failure(
                        Throwable(
                            "Error getting prenatal daily content, error code: ${response.code()}"
                        )
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
