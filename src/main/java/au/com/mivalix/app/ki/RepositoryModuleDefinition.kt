/*
 * Registers every repository implementation with Koin under its domain interface, so code that
 * asks for the interface gets the data-layer class. Each constructor argument is filled by get(),
 * which Koin resolves by the parameter's type. The data sources and preferences must therefore be
 * declared in the same Koin context before any of these repositories is first requested. In this
 * Koin DSL, bean declares one shared instance per definition, so every consumer of an interface
 * receives the same object.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.repository.AuthRepositoryImpl
import au.com.mivalix.app.data.repository.CategoriesRepositoryImpl
import au.com.mivalix.app.data.repository.ContactUsRepositoryImpl
import au.com.mivalix.app.data.repository.ExamMaterialsRepositoryImpl
import au.com.mivalix.app.data.repository.FaqRepositoryImpl
import au.com.mivalix.app.data.repository.FlashCardRepositoryImpl
import au.com.mivalix.app.data.repository.GlossaryRepositoryImpl
import au.com.mivalix.app.data.repository.KeyActionRepositoryImpl
import au.com.mivalix.app.data.repository.PageRepositoryImpl
import au.com.mivalix.app.data.repository.PremiumVideosRepositoryImpl
import au.com.mivalix.app.data.repository.ProfileRepositoryImpl
import au.com.mivalix.app.data.repository.ResourceRepositoryImpl
import au.com.mivalix.app.data.repository.StudyDesignRepositoryImpl
import au.com.mivalix.app.data.repository.SubscriptionRepositoryImpl
import au.com.mivalix.app.domain.repository.AuthRepository
import au.com.mivalix.app.domain.repository.CategoriesRepository
import au.com.mivalix.app.domain.repository.ContactUsRepository
import au.com.mivalix.app.domain.repository.ExamMaterialsRepository
import au.com.mivalix.app.domain.repository.FaqRepository
import au.com.mivalix.app.domain.repository.FlashCardRepository
import au.com.mivalix.app.domain.repository.GlossaryRepository
import au.com.mivalix.app.domain.repository.KeyActionRepository
import au.com.mivalix.app.domain.repository.PageRepository
import au.com.mivalix.app.domain.repository.PremiumVideosRepository
import au.com.mivalix.app.domain.repository.ProfileRepository
import au.com.mivalix.app.domain.repository.ResourceRepository
import au.com.mivalix.app.domain.repository.StudyDesignRepository
import au.com.mivalix.app.domain.repository.SubscriptionRepository

import org.koin.dsl.context.ModuleDefinition

/**
 * Declares all of the repository implementation bindings.
 */
val repositoryDefinition: ModuleDefinition.() -> Unit = {
    bean {
        // The cast to the interface sets the type this bean is keyed by. That is what lets
        // AuthUseCaseFactory find it through AuthRepository::class. Without the cast it would be
        // registered only as AuthRepositoryImpl.
        AuthRepositoryImpl(
            authDataSource = get(),
            preferences = get(),
        ) as AuthRepository
    }
    bean {
        // This needs two bindings, a profile data source and a SharedPreferences instance, and
        // each is resolved separately by type.
        ProfileRepositoryImpl(
            profileDataSource = get(),
            sharedPreferences = get(),
        ) as ProfileRepository
    }

    bean {
        // The single-data-source repositories below follow one pattern: one get() for the data
        // source, then a cast to the interface.
        FaqRepositoryImpl(
            faqDataSource = get(),
        ) as FaqRepository
    }
    bean {
        ContactUsRepositoryImpl(
            contactUsDataSource = get(),
        ) as ContactUsRepository
    }
    bean {
        ResourceRepositoryImpl(
            resourcesDataSource = get(),
        ) as ResourceRepository
    }
    bean {
        GlossaryRepositoryImpl(
            glossaryDataSource = get(),
        ) as GlossaryRepository
    }
    bean {
        FlashCardRepositoryImpl(
            flashCardDataSource = get(),
        ) as FlashCardRepository
    }
    bean {
        CategoriesRepositoryImpl(
            categoriesDataSource = get(),
        ) as CategoriesRepository
    }
    bean {
        PageRepositoryImpl(
            pageDataSource = get(),
        ) as PageRepository
    }
    bean {
        // This is the same pattern written on one line; the trailing cast still decides the
        // registered type.
        ExamMaterialsRepositoryImpl(examMaterialsDataSource = get())
            as ExamMaterialsRepository
    }

    bean {
        PremiumVideosRepositoryImpl(premiumVideosDataSource = get())
            as PremiumVideosRepository
    }

    bean {
        KeyActionRepositoryImpl(keyActionDataSource = get())
            as KeyActionRepository
    }

    bean {
        StudyDesignRepositoryImpl(studyDesignDataSource = get())
            as StudyDesignRepository
    }

    bean {
        // If any data source here lacks a binding, resolution fails when this repository is first
        // requested.
        SubscriptionRepositoryImpl(
            subscriptionDataSource = get(),
        ) as SubscriptionRepository
    }
}
