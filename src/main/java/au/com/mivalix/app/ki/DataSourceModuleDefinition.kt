/*
 * Registers the app's data source bindings in a Koin module. Each data source interface is bound
 * as a single instance to a remote implementation, and a shared AppExecutors and a billing
 * lifecycle object are registered alongside them. The object is itself a function over a module
 * definition, so it is applied to a module while that module is being declared. Each
 * implementation gets its constructor arguments from get(), which Koin resolves by type when the
 * single is first built, so those types must be bound in some loaded module.
 */
package au.com.mivalix.app.ki

import au.com.mivalix.app.data.datasource.AuthDataSource
import au.com.mivalix.app.data.datasource.CategoriesDataSource
import au.com.mivalix.app.data.datasource.ContactUsDataSource
import au.com.mivalix.app.data.datasource.ExamMaterialsDataSource
import au.com.mivalix.app.data.datasource.FaqDataSource
import au.com.mivalix.app.data.datasource.FlashCardDataSource
import au.com.mivalix.app.data.datasource.GlossaryDataSource
import au.com.mivalix.app.data.datasource.KeyActionDataSource
import au.com.mivalix.app.data.datasource.PageDataSource
import au.com.mivalix.app.data.datasource.PremiumVideosDataSource
import au.com.mivalix.app.data.datasource.ProfileDataSource
import au.com.mivalix.app.data.datasource.ResourcesDataSource
import au.com.mivalix.app.data.datasource.StudyDesignDataSource
import au.com.mivalix.app.data.datasource.SubscriptionDataSource
import au.com.mivalix.app.datasource.remote.AuthRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.CategoriesRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.ContactUsRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.ExamMaterialsRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.FaqRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.FlashCardRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.GlossaryRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.KeyActionRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.PageRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.PremiumVideosRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.ProfileRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.ResourceRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.StudyDesignRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.SubscriptionRemoteDataSourceImpl
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle
import au.com.mivalix.core.AppExecutors

import org.koin.dsl.context.ModuleDefinition

/**
 * Being a function type lets this be passed wherever a module body is expected, without a lambda
 * of its own.
 */
object DataSourceModuleDefinition : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        // with(module) makes the single and get calls below act on this module, so every binding
        // lands in it.
        with(module) {

            // single<T> binds under the interface type given in angle brackets rather than the
            // implementation class, so callers must ask for the data source interface to get this
            // instance.
            single<AuthDataSource> { AuthRemoteDataSourceImpl(get()) }
            single<ProfileDataSource> { ProfileRemoteDataSourceImpl(get()) }
            single<FaqDataSource> { FaqRemoteDataSourceImpl(get()) }
            single<ContactUsDataSource> { ContactUsRemoteDataSourceImpl(get()) }
            single<ResourcesDataSource> { ResourceRemoteDataSourceImpl(get()) }
            // The glossary source takes two constructor arguments, and each get() is resolved
            // separately by its parameter's type.
            single<GlossaryDataSource> { GlossaryRemoteDataSourceImpl(get(), get()) }
            single<FlashCardDataSource> { FlashCardRemoteDataSourceImpl(get()) }
            single<CategoriesDataSource> { CategoriesRemoteDataSourceImpl(get()) }
            single<PageDataSource> { PageRemoteDataSourceImpl(get()) }
            single<ExamMaterialsDataSource> { ExamMaterialsRemoteDataSourceImpl(get()) }
            single<PremiumVideosDataSource> { PremiumVideosRemoteDataSourceImpl(get()) }
            single<KeyActionDataSource> { KeyActionRemoteDataSourceImpl(get()) }
            single<StudyDesignDataSource> { StudyDesignRemoteDataSourceImpl(get()) }

            // Needs its API resolved by type, bound somewhere in the loaded modules.
            single<SubscriptionDataSource> { SubscriptionRemoteDataSourceImpl(get()) }

            // With no type argument, AppExecutors is bound under its own class, and one instance
            // is shared by every caller.
            single { AppExecutors() }

            // Google Billing Setup
            single {
                // Bound under whatever type getInstance returns. Its arguments are resolved by
                // type from the container.
                BillingClientLifeCycle.getInstance(get(), get(), get())
            }
        }
    }
}
