/*
 * Creates a baby on the backend on the IO dispatcher and reports the outcome as a single
 * CreateBabyResult. Each collection of the flow sends a new request. Status 403 and 422 map to
 * their own failures, and every other status or thrown error becomes Failure.Other wrapping a
 * CommonError.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.formatDateForCyvafenBackend
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * The coroutine form of CreateBabyInteractor: the same request body and the same failure cases.
 * Storing the hard paywall flag is left to the caller, which gets the assigned lives.
 */
class CreateBabyDataSource @Inject constructor(
    private val babyService: BabyService,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun createBaby(
        babyName: String,
        babyLastName: String,
        gender: Gender,
        birthday: Calendar,
        familyId: Int,
        weeksBeforeBirth: Int,
    ): Flow<CreateBabyResult> = flow {
        // The token is read when the flow is collected. The birthday Calendar is turned into the
        // backend's date string, and the gender is sent as its value.
        val response = babyService.createBabyV2(
            token = userPrefs.getToken(),
            body = NewBabyBody(
                name = babyName,
                lastName = babyLastName,
                gender = gender.value,
                birthday = formatDateForCyvafenBackend(birthday),
                familyId = familyId,
                weeksBeforeBirth = weeksBeforeBirth
            )
        )
        if (response.isSuccessful) {
            // A null body throws here and becomes Other below.
            val data = response.body()!!.data
            emit(CreateBabyResult.Success(data.baby, data.assignedLives))
        } else {
            // A failed reply is sorted by status: 403 becomes BabyLimitReached and 422 becomes
            // FutureBirthday. Any other status, for example 500, is wrapped in an HttpException so
            // that CommonError.fromThrowable handles it like a thrown error.
            emit(
                when (response.code()) {
                    403 -> CreateBabyResult.Failure.BabyLimitReached
                    422 -> CreateBabyResult.Failure.FutureBirthday
                    else -> CreateBabyResult.Failure.Other(CommonError.fromThrowable(HttpException(response)))
                }
            )
        }
    }.catch {
        // catch comes before flowOn, so it also catches errors thrown while the request runs, such
        // as network errors or the null body above.
        emit(CreateBabyResult.Failure.Other(CommonError.fromThrowable(it)))
    }.flowOn(ioDispatcher)

    /**
     * The class is sealed, so a when over the result must cover Success, BabyLimitReached,
     * FutureBirthday and Other.
     */
    sealed class CreateBabyResult {
        data class Success(val baby: Baby, val assignedLives: Int) : CreateBabyResult()

        sealed class Failure : CreateBabyResult() {
            object BabyLimitReached : Failure()
            object FutureBirthday : Failure()
            data class Other(val error: CommonError) : Failure()
        }
    }
}
