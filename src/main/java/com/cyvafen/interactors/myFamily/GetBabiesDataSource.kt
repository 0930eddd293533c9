/*
 * Fetches the family's babies and pregnancies from the API as a cold flow and merges them into one
 * BabyData list, with pregnancies converted and marked isPregnancy = true. While building the list
 * it writes two preferences: the selected baby's developmental age and whether a new prenatal
 * entry may be added. Non-success responses and thrown exceptions both end as a failed Result, and
 * the work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.BabyData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBabiesDataSource(
    private val myFamilyApiV5: MyFamilyApiV5,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getBabies(): Flow<Result<List<BabyData>>> = flow {
        val response = myFamilyApiV5.getBabies(
            bearer_key = userPrefsV2.getToken(),
            accountId = familyPrefs.getFamilyId(),
        )
        if (response.isSuccessful) {
            val list = arrayListOf<BabyData>()
            // Babies go in first, then pregnancies; a null body, data or list simply adds nothing.
            response.body()?.data?.babies?.onEach { baby -> list.add(baby) }
            // Pregnancies are listed alongside the babies, flagged as pregnancies
            response.body()?.data?.pregnancies?.onEach { pregnant ->
                list.add(
                    BabyData(
                        id = pregnant.id,
                        name = pregnant.name,
                        gender = pregnant.gender,
                        avatar = pregnant.avatar,
                        ageMonths = pregnant.age,
                        expectedBabyId = pregnant.expectedBabyId,
                        expectedBirthday = pregnant.expectedBirthday,
                        isPregnancy = true,
                    ),
                )
            }
            // If several entries share the stored baby id, the last one's value is kept; a null
            // developmental age is stored as 0.
            list.onEach { baby ->
                if (baby.id == babyPrefs.babyId) {
                    babyPrefs.babyDevAgeInMonths = baby.developmentalAgeInMonths ?: 0
                }
            }
            // Adding a prenatal is allowed only when no entry is a pregnancy, e.g. [baby] gives
            // true but [baby, pregnancy] gives false.
            familyPrefs.userCanAddANewPrenatal = list.isEmpty() || list.all { baby ->
                baby.isPregnancy != true
            }
            emit(Result.success(list))
        } else {
            emit(
                Result.failure(
                    Throwable("Error getting interest categories, error code: ${response.code()}"),
                ),
            )
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)
}
