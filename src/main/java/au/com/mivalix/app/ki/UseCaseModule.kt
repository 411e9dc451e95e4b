/*
 * Registers the domain use cases in a Koin module. Applying this function to a ModuleDefinition
 * adds fourteen factory bindings, and each one constructs a single use case around a repository
 * resolved by get(). The use cases that this package's view-model definitions resolve are all
 * among these bindings.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.app.domain.usecase.CategoriesUseCase
import au.com.mivalix.app.domain.usecase.ContactUsUseCase
import au.com.mivalix.app.domain.usecase.ExamMaterialsUseCase
import au.com.mivalix.app.domain.usecase.FaqUseCase
import au.com.mivalix.app.domain.usecase.FlashCardUseCase
import au.com.mivalix.app.domain.usecase.GlossaryUseCase
import au.com.mivalix.app.domain.usecase.KeyActionUseCase
import au.com.mivalix.app.domain.usecase.PageUseCase
import au.com.mivalix.app.domain.usecase.PremiumVideosUseCase
import au.com.mivalix.app.domain.usecase.ProfileUseCase
import au.com.mivalix.app.domain.usecase.ResourceUseCase
import au.com.mivalix.app.domain.usecase.StudyDesignUseCase
import au.com.mivalix.app.domain.usecase.SubscriptionUseCase

import org.koin.dsl.context.ModuleDefinition

internal object UseCaseModule : (ModuleDefinition) -> Unit {
    override fun invoke(moduleDefinition: ModuleDefinition) {
        // apply makes the module the receiver for factory and get(). The function returns Unit, so
        // the bindings exist only as side effects on the module passed in.
        moduleDefinition.apply {
            // Unlike single, factory builds a new use case every time one is requested. get()
            // takes the repository type from the constructor parameter it fills, so every
            // repository must have its own binding somewhere Koin can see.
            factory { AuthUseCase(authRepository = get()) }
            factory { ProfileUseCase(profileRepository = get()) }
            factory { FaqUseCase(faqRepository = get()) }
            factory { ResourceUseCase(resourceRepository = get()) }
            factory { GlossaryUseCase(glossaryRepository = get()) }
            factory { FlashCardUseCase(flashCardRepository = get()) }
            factory { CategoriesUseCase(categoriesRepository= get()) }
            factory { PageUseCase(pageRepository = get()) }
            factory { ExamMaterialsUseCase(examMaterialsRepository = get()) }
            factory { PremiumVideosUseCase(premiumVideosRepository = get()) }
            factory { KeyActionUseCase(keyActionRepository = get()) }
            factory { StudyDesignUseCase(studyDesignRepository = get()) }
            factory { ContactUsUseCase(contactUsRepository = get()) }
            // Declaration order does not matter here, because each get() runs only when its
            // factory lambda is invoked, not while this module is being declared.
            factory { SubscriptionUseCase(subscriptionRepository = get()) }
        }
    }

}
