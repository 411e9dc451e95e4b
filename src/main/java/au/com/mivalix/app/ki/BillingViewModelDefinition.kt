/*
 * Builds a BillingViewModel for Koin from two inputs: the module's Android context and a
 * BillingClientLifeCycle pulled from the instance registry of the same Koin context.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.presentation.in_app.BillingViewModel
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle

import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class BillingViewModelDefinition(
	private val thisModule: ModuleDefinition
):
(ParameterList) -> BillingViewModel {
	override fun invoke(params: ParameterList): BillingViewModel {
		// Each call constructs a new view model and asks the registry again for
		// BillingClientLifeCycle, so it gets whatever instance that definition supplies at call
		// time.
		return BillingViewModel(
			context = thisModule.androidContext(),
			billingClientLifeCycle = thisModule.koinContext.instanceRegistry.resolve<BillingClientLifeCycle>(
				InstanceRequest("", BillingClientLifeCycle::class, null, emptyParameterDefinition())))
	}

}
