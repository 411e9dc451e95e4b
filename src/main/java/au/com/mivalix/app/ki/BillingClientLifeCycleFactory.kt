/*
 * Builds a BillingClientLifeCycle for Koin from the Android application plus a SubscriptionUseCase
 * and SharedPreferences resolved from the module's instance registry.
 */
package au.com.mivalix.app.ki

import android.content.SharedPreferences

import au.com.mivalix.app.domain.usecase.SubscriptionUseCase
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle

import org.koin.android.ext.koin.androidApplication
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

// BillingClientLifeCycle
internal class BillingClientLifeCycleFactory(
    private val thisModule: ModuleDefinition) :
    (ParameterList) -> BillingClientLifeCycle {
    /**
     * The parameter list is ignored; both dependencies are looked up by class with empty
     * parameters, and each cast throws if the registry returns another type.
     */
    override fun invoke(it: ParameterList):
            BillingClientLifeCycle {
        // Arguments are evaluated in written order, application first; getInstance, not the
        // constructor, decides whether a new object is made on each call.
        return BillingClientLifeCycle.getInstance(
            app = thisModule.androidApplication(),
            subscriptionUseCase = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    SubscriptionUseCase::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as SubscriptionUseCase,
            sharedPreferences = thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    SharedPreferences::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as SharedPreferences
        )
    }
}
