/*
 * Dagger module that hands out the Rx billing client and binds the prefs interface to its concrete
 * class.
 */
package com.cyvafen.rxplaybilling

import android.content.Context
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.rxplaybilling.prefs.BillingPrefs
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs
import dagger.Module
import dagger.Provides

@Module
class RxPlayBillingModule {

  /**
   * Unscoped, so Dagger builds a new DefaultRxBillingClient for each injection.
   */
  @Provides
  fun provideRxBillingClient(
    context: Context,
    eventLogger: IEventLogger,
    billingPrefs: IBillingPrefs
  ): RxBillingClient = DefaultRxBillingClient(context, eventLogger, billingPrefs)

  @Provides
  fun billingPrefs(billingPrefs: BillingPrefs) : IBillingPrefs = billingPrefs

}
