/*
 * Object-form Koin definition that builds a SharedViewModel with no dependencies, making one new
 * instance per invoke.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.presentation.resource.SharedViewModel

import org.koin.core.parameter.ParameterList

internal object SharedViewModelDefinition : (ParameterList) -> SharedViewModel {
	override fun invoke(params: ParameterList): SharedViewModel = SharedViewModel()
}
