/*
 * Maps each concrete prefs class to the interface the rest of the app asks for. Every function
 * returns its argument unchanged, so one instance serves as both types, and the class holds no
 * state.
 */
package com.cyvafen.localstorage

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IPricesPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.data.util.IPrefsHelper

class LocalStorageModule {

    /**
     * Example: a BabyPrefs passed in comes back typed as IBabyPrefs, not wrapped and not copied.
     */
    fun babyPrefs(babyPrefs: BabyPrefs): IBabyPrefs = babyPrefs
    fun billingPrefs(billingPrefs: BillingPrefs): IBillingPrefs = billingPrefs
    fun familyPrefs(familyPrefs: FamilyPrefs): IFamilyPrefs = familyPrefs
    fun cyvafenPrefs(cyvafenPrefs: CyvafenPrefs): ICyvafenPrefs = cyvafenPrefs
    fun userPrefs(userPrefs: UserPrefs): IUserPrefs = userPrefs
    fun classroomsPrefs(classroomsPrefs: ClassroomsPrefs): IClassroomsPrefs = classroomsPrefs
    fun mktPrefs(mktPrefs: MktPrefs): IMktPrefs = mktPrefs
    fun userPrefsV2(userPrefsV2: UserPrefsV2): IUserPrefsV2 = userPrefsV2
    fun vidasNewExperiencePrefs(vidasNewExperiencePrefs: VidasNewExperiencePrefs): IVidasNewExperiencePrefs = vidasNewExperiencePrefs
    /**
     * IPermanentPrefs, like IBillingPrefs, IUserPrefs and IPricesPrefs, is not among the stores
     * that PrefsHelper.deletePrefs clears.
     */
    fun permanentPrefs(permanentPrefs: PermanentPrefs): IPermanentPrefs = permanentPrefs
    fun pricesPrefs(pricesPrefs: PricesPrefs): IPricesPrefs = pricesPrefs
    // Named as the generated LocalStorageModule_PrefsHelper$local_storage_releaseFactory calls it.
    @JvmName("prefsHelper\$local_storage_release")
    internal fun prefsHelper(prefsHelper: PrefsHelper): IPrefsHelper = prefsHelper

}
