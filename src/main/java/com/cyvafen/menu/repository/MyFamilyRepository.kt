/*
 * Gives the menu's family screens one entry point for family, membership, baby, pregnancy,
 * saved-content and account operations. Each method forwards its arguments to the matching data
 * source and returns that source's Flow without collecting or transforming it. Threading and error
 * handling therefore sit with the sources and with whoever collects. The only extra work is in the
 * two update methods that take an image Uri: they turn it into a multipart part with the stored
 * Context before delegating. No state is kept besides the injected dependencies.
 */
package com.cyvafen.menu.repository

import android.content.Context
import android.net.Uri

import com.cyvafen.interactors.myFamily.ChangePasswordDataSource
import com.cyvafen.interactors.myFamily.DeleteBabyDataSource
import com.cyvafen.interactors.myFamily.DeleteFamilyDataSource
import com.cyvafen.interactors.myFamily.DeleteFamilyMembershipDataSource
import com.cyvafen.interactors.myFamily.DeletePregnancyDataSource
import com.cyvafen.interactors.myFamily.GetBabiesDataSource
import com.cyvafen.interactors.myFamily.GetFamiliesDataSource
import com.cyvafen.interactors.myFamily.GetFamilyMembersDataSource
import com.cyvafen.interactors.myFamily.GetSavedContentDataSource
import com.cyvafen.interactors.myFamily.LeaveFamilyDataSource
import com.cyvafen.interactors.myFamily.SetDefaultFamilyDataSource
import com.cyvafen.interactors.myFamily.UpdateBabyDataSource
import com.cyvafen.interactors.myFamily.UpdateBirthdayDataSource
import com.cyvafen.interactors.myFamily.UpdateFamilyNameDatasource
import com.cyvafen.interactors.myFamily.UpdateMembershipDataSource
import com.cyvafen.interactors.myFamily.UpdatePregnancyDataSource
import com.cyvafen.interactors.myFamily.UpdateUserInfoDatasource
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.babies.prenatal.response.PrenatalData
import com.cyvafen.model.common.Data
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.myFamily.response.DefaultFamilyResponseBody
import com.cyvafen.model.myFamily.response.DeleteFamilyData
import com.cyvafen.model.myFamily.response.DeleteFamilyMembershipResponseBody
import com.cyvafen.model.myFamily.response.FamiliesResponse
import com.cyvafen.model.myFamily.response.FavoriteContentResponse
import com.cyvafen.model.myFamily.response.LeaveFamilyResponseBody
import com.cyvafen.model.myFamily.response.MembershipsResponse

import kotlinx.coroutines.flow.Flow

/**
 * The Context is used only by toImagePart for picked images, and each remaining constructor
 * argument is used by exactly one method.
 */
class MyFamilyRepository(private val context: Context,
    private val updateBabyDataSource: UpdateBabyDataSource,
    private val updatePregnancyDataSource: UpdatePregnancyDataSource,
    private val getBabiesDataSource: GetBabiesDataSource,
    private val getFamiliesDataSource: GetFamiliesDataSource,
    private val updateFamilyNameDatasource: UpdateFamilyNameDatasource,
    private val deleteBabyDatasource: DeleteBabyDataSource,
    private val deletePregnancyDataSource: DeletePregnancyDataSource,
    private val deleteFamilyDataSource: DeleteFamilyDataSource,
    private val leaveFamilyDataSource: LeaveFamilyDataSource,
    private val setDefaultFamilyDataSource: SetDefaultFamilyDataSource,
    private val updateBirthdayDataSource: UpdateBirthdayDataSource,
    private val getFamilyMembersDataSource: GetFamilyMembersDataSource,
    private val updateMembershipDataSource: UpdateMembershipDataSource,
    private val updateUserInfoDatasource: UpdateUserInfoDatasource,
    private val deleteFamilyMembershipDataSource: DeleteFamilyMembershipDataSource,
    private val changePasswordDataSource: ChangePasswordDataSource,
    private val getSavedContentDataSource: GetSavedContentDataSource) {

    /**
     * Here the list inside the Result is non-nullable, whereas the family and membership reads
     * below may emit a successful null body.
     */
    fun getBabies(): Flow<Result<List<BabyData>>> =
        getBabiesDataSource.getBabies()

    fun getFamilies(): Flow<Result<FamiliesResponse?>> =
        getFamiliesDataSource.getFamilies()

    fun getFamilyMemberships(): Flow<Result<MembershipsResponse?>> =
        getFamilyMembersDataSource.getFamilyMembers()

    /**
     * Reports only success or failure as a Boolean, with no error detail; updateMembership and
     * updateUserInfo follow the same shape.
     */
    fun updateFamilyName(familyName: String, familyId: Int): Flow<Boolean> =
        updateFamilyNameDatasource.updateFamilyName(familyName, familyId)

    fun deleteFamily(familyId: Int): Flow<Result<DeleteFamilyData?>> =
        deleteFamilyDataSource.deleteFamily(familyId)

    fun leaveFamily(familyId: Int, userId: Int): Flow<Result<LeaveFamilyResponseBody?>> =
        leaveFamilyDataSource.leaveFamily(familyId, userId)

    fun setDefaultFamily(familyId: Int): Flow<Result<DefaultFamilyResponseBody?>> =
        setDefaultFamilyDataSource.setDefaultFamily(familyId)

    /**
     * The return type is inferred from the data source, so changing that source's signature
     * changes this method's type too.
     */
    fun deleteBaby(id: Int) = deleteBabyDatasource.deleteBaby(id)

    fun deletePregnancy(id: Int) = deletePregnancyDataSource.deletePregnancy(id)

    /**
     * imageUri is converted when this method is called, not when the Flow is collected, so the
     * file copy in toImagePart runs on the calling thread. A null Uri, or one whose stream cannot
     * be opened, sends a null part.
     */
    fun updateBaby(babyId: String, name: String, gender: String, age: Int, birthday: String, imageUri: Uri?): Flow<Result<Baby?>> =
        updateBabyDataSource.updateBaby(babyId, name, gender, age, birthday, imageUri.toImagePart(context))

    /**
     * Unlike in updateBaby, name, gender and birthday may be null here; the image is converted the
     * same way, eagerly, with null meaning no part.
     */
    fun updatePregnancy(pregnancyId: String, expectedBabyId: String, name: String?, gender: String?, birthday: String?, imageUri: Uri?): Flow<Result<PrenatalData?>> =
        updatePregnancyDataSource.updatePregnancy(pregnancyId, expectedBabyId, name, gender, birthday, imageUri.toImagePart(context))

    /**
     * Takes babyId as an Int, while updateBaby takes it as a String, so callers convert to what
     * each method expects.
     */
    fun updateBirthday(babyId: Int, babyAgeBody: BabyAgeBody): Flow<Result<Data?>> =
        updateBirthdayDataSource.updateBirthday(babyId, babyAgeBody)

    fun updateMembership(familyId: Int, userId: Int, membershipId:Int): Flow<Boolean> =
        updateMembershipDataSource.updateMembership(familyId, userId, membershipId)

    fun updateUserInfo(userId: Int, name: String, lastName: String): Flow<Boolean> =
        updateUserInfoDatasource.updateUserInfo(userId, name, lastName)

    /**
     * The Result's value type is non-nullable here, so a success always carries a response body.
     */
    fun deleteFamilyMembership(membershipId: Int): Flow<Result<DeleteFamilyMembershipResponseBody>> =
        deleteFamilyMembershipDataSource.deleteFamilyMembership(membershipId)

   /**
    * currentPage and limitPerPage are not bounds-checked here and reach the data source as given.
    */
   fun getSavedContent(userId: Int, currentPage: Int, limitPerPage: Int): Flow<Result<FavoriteContentResponse?>> =
        getSavedContentDataSource.getFavoriteContent(userId, currentPage, limitPerPage)

    /**
     * The two values are not compared here; both are forwarded as given.
     */
    fun changePassword(password: String, passwordConfirmation: String): Flow<Result<String>> =
        changePasswordDataSource.changePassword(password, passwordConfirmation)
}
