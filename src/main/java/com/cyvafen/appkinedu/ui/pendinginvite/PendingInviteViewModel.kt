/*
 * Makes the first baby of a family the default after an invite, and sets a default family, both in
 * viewModelScope on the injected ioDispatcher. setDefaultBabyAfterInvite reads babies from
 * MyFamilyRepository, stores the choice in IBabyPrefs, then persists it through
 * SetDefaultBabyInteractor and reports through the caller's callbacks. setDefaultFamily only logs
 * its outcome.
 */
package com.cyvafen.appkinedu.ui.pendinginvite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.account.SetDefaultBabyInteractor
import com.cyvafen.menu.repository.MyFamilyRepository
import com.cyvafen.model.myFamily.BabyData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class PendingInviteViewModel(
  private val myFamilyRepository: MyFamilyRepository,
  private val babyPrefs: IBabyPrefs,
  private val setDefaultBabyInteract: SetDefaultBabyInteractor,
  private val ioDispatcher: CoroutineDispatcher
) :ViewModel() {
  /**
   * The callbacks run on ioDispatcher, once for each emission of getBabies.
   */
  internal fun setDefaultBabyAfterInvite(onSuccess: () -> Unit, onError: () -> Unit) {
    viewModelScope.launch(ioDispatcher) {
      // The first baby of the family becomes the default one
      myFamilyRepository.getBabies().collect { babiesResult: Result<List<BabyData>> ->
        babiesResult.onSuccess { babies: List<BabyData> ->
          if (babies.isNotEmpty()) {
            val baby = babies.first()
            // A null isPregnancy counts as false here and in setDefaultBaby; prefs are written
            // before that call, so they keep this baby even if it fails.
            babyPrefs.isPrenatal = baby.isPregnancy ?: false

            babyPrefs.setBabyId(baby.id)
            setDefaultBabyInteract.setDefaultBaby(baby.id, baby.isPregnancy ?: false).collect {
              it.fold(
                onSuccess = { onSuccess() },
                onFailure = {
                  Timber.tag("setDefaultBaby").e(it)
                  onError()
                }
              )
            }
          }else{
            // An empty baby list is reported like a fetch failure.
            onError()
          }
        }.onFailure {
          Timber.tag("getBabies").e(it)
          onError()
        }
      }
    }

  }

  internal fun setDefaultFamily(familyId: Int) {
    viewModelScope.launch(ioDispatcher) {
      // Thrown exceptions and failed results are only logged; the caller gets no signal.
      myFamilyRepository.setDefaultFamily(familyId)
        .catch { error ->
          Timber.tag("set default family").e("Error setting default family: $error")
        }
        .collect { result ->
          result.fold(
            onSuccess = { defaultUser ->
              Timber.tag("set default family").d("Default family set successfully: $defaultUser")
            },
            onFailure = { error ->
              Timber.tag("set default family").e("Error:$error")
            }
          )

        }
    }
  }
}
