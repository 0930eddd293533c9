/*
 * Creates a prenatal baby on the backend from a name, gender, expected birth date and family id,
 * and reports the outcome as a Flow of the sealed Result type. createPrenatalBaby builds the
 * request body with createPayload, sends it with the stored token, and turns a successful body
 * into a PrenatalBaby. A 403 becomes BabyLimitReached and every other failure becomes Other,
 * whether it arrives as an error response or as a thrown HttpException. The work runs on the
 * injected dispatcher. createPrenatalTwins runs two single-baby requests and pairs their results.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babies.PrenatalBaby
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toPrenatalBaby
import com.cyvafen.model.babies.prenatal.request.ExpectedBabiesAttributes
import com.cyvafen.model.babies.prenatal.request.PrenatalPayload
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.formatDateForCyvafenBackend
import java.net.HttpURLConnection
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class CreatePrenatalBabyInteractor(
    private val prenatalServiceV4: PrenatalServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {}

    sealed interface Result {
        sealed interface Failure : Result {
            object BabyLimitReached : Failure
            /**
             * The cause is private, so callers cannot read it, but it still takes part in equals.
             */
            data class Other(private val e: Throwable) : Failure
        }

        /**
         * baby2 is private and defaults to null; the shown code fills only baby.
         */
        data class Success(
            val baby: PrenatalBaby,
            private val baby2: PrenatalBaby? = null
        ) : Result
    }

    fun createPrenatalBaby(
        babyName: String,
        gender: Gender,
        birthday: Calendar,
        familyId: Int
    ): Flow<Result> {
        return flow {
            val response = prenatalServiceV4.createPrenatalBaby(
                userPrefs.getToken(),
                createPayload(
                    babyName = babyName,
                    gender = gender,
                    birthday = birthday,
                    familyId = familyId
                )
            )
            if (response.isSuccessful) {
                // The !! throws if a successful response has no body; the catch below turns that
                // into Failure.Other.
                val domainData = response.body()!!.data
                val prenatalBaby = domainData.pregnancy.toPrenatalBaby()
                emit(
                    Result.Success(prenatalBaby)
                )
            } else {
                // A non-2xx response that does not throw arrives here; a 403 means the baby limit
                // was reached, and any other code becomes Other and keeps only the status code.
                emit(
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        Result.Failure.BabyLimitReached
                    } else {
                        Result.Failure.Other(
                            Throwable("Error creating prenatal baby, code ${response.code()}")
                        )
                    }
                )
            }
        }.catch { e ->
            // A 403 from the backend means the baby limit was reached
            if(e is HttpException) {
                emit(
                    when(e.code()) {
                        HttpURLConnection.HTTP_FORBIDDEN -> Result.Failure.BabyLimitReached
                        else -> Result.Failure.Other(e)
                    }
                )
            } else {
                // Any other exception keeps its original cause in Other, including the
                // NullPointerException from a missing body.
                emit(Result.Failure.Other(e))
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * combine collects both request flows at the same time and waits for each to emit; each emits
     * exactly once, so one pair is emitted. One failure does not stop the other request, so the
     * pair can hold one Success and one Failure.
     */
    fun createPrenatalTwins(
        baby1Name: String,
        baby1Gender: Gender,
        baby2Name: String,
        baby2Gender: Gender,
        birthday: Calendar,
        familyId: Int
    ): Flow<Pair<Result, Result>> =
        combine(
            createPrenatalBaby(
                babyName = baby1Name,
                gender = baby1Gender,
                birthday = birthday,
                familyId = familyId
            ),
            createPrenatalBaby(
                babyName = baby2Name,
                gender = baby2Gender,
                birthday = birthday,
                familyId = familyId
            )
        ) { result1, result2 ->
            result1 to result2
        }

    /**
     * Each payload lists a single expected baby, so twins are sent as two separate requests.
     */
    private fun createPayload(
        babyName: String,
        gender: Gender,
        birthday: Calendar,
        familyId: Int
    ) = PrenatalPayload(
        expectedBirthday = formatDateForCyvafenBackend(birthday),
        expectedBabiesAttributes = listOf(
            ExpectedBabiesAttributes(
                gender = if (gender != Gender.UNDEFINED && gender != Gender.UNKNOWN) {
                    gender.value
                } else {
                    // UNDEFINED and UNKNOWN are sent as a null gender, so for example
                    // Gender.UNKNOWN produces gender = null in the payload.
                    null
                },
                name = babyName
            )
        ),
        familyId = familyId
    )
}
