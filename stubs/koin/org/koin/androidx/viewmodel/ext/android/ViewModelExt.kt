// Stand-in for the Koin 1.0 API (not served by any registry here): ViewModels built by the context
// and kept in the owner's ViewModelStore (sharedViewModel: the activity's).
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.koinViewModel(clazz: KClass<T>): T =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            StandAloneContext.koinContext.resolve(clazz, emptyParameterDefinition()) as V
    }).get(clazz.java)

fun <T : ViewModel> LifecycleOwner.viewModelByClass(clazz: KClass<T>): Lazy<T> =
    lazy { (this as ViewModelStoreOwner).koinViewModel(clazz) }

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = viewModelByClass(T::class)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> =
    lazy { requireActivity().koinViewModel(T::class) }
