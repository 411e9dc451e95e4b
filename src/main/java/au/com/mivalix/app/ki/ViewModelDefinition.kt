/*
 * Registers each presentation-layer view model with Koin as a factory, so every lookup builds a
 * new instance. Constructor arguments come from get(), which resolves each parameter by its type
 * from the container's other bindings. The block holds no state and only takes effect once run
 * with a ModuleDefinition as its receiver.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.presentation.change_password.ChangePasswordViewModel
import au.com.mivalix.app.presentation.contact_us.ContactUsViewModel
import au.com.mivalix.app.presentation.exam_materials.ExamMaterialsViewModel
import au.com.mivalix.app.presentation.faq.FaqViewModel
import au.com.mivalix.app.presentation.filter.FilterViewModel
import au.com.mivalix.app.presentation.flash_cards.FlashCardsViewModel
import au.com.mivalix.app.presentation.glossary.GlossaryViewModel
import au.com.mivalix.app.presentation.home.HomeViewModel
import au.com.mivalix.app.presentation.in_app.BillingViewModel
import au.com.mivalix.app.presentation.in_app.InAppFlowViewModel
import au.com.mivalix.app.presentation.more.MoreViewModel
import au.com.mivalix.app.presentation.profile.ProfileViewModel
import au.com.mivalix.app.presentation.resource.ResourcesViewModel
import au.com.mivalix.app.presentation.resource.SharedViewModel
import au.com.mivalix.app.presentation.videos.PremiumVideosViewModel

import org.koin.dsl.context.ModuleDefinition

/**
 * Using factory rather than single means no two lookups share an instance. GlossaryViewModel needs
 * three resolvable bindings, BillingViewModel two, and SharedViewModel none.
 */
val viewModelDefinition: ModuleDefinition.() -> Unit = {

  factory { ProfileViewModel(get()) }

  factory { MoreViewModel(get()) }

  factory { ChangePasswordViewModel(get()) }

  factory { FaqViewModel(get()) }

  factory { ContactUsViewModel(get()) }

  factory { ResourcesViewModel(get()) }

  factory { GlossaryViewModel(get(), get(), get()) }

  factory { FlashCardsViewModel(get()) }

  factory { FilterViewModel(get()) }

  factory { HomeViewModel(get()) }

  factory { InAppFlowViewModel(get()) }

  factory { ExamMaterialsViewModel(get()) }
  
  factory { PremiumVideosViewModel(get()) }

  factory { SharedViewModel() }

  factory { BillingViewModel(get(), get()) }

}
