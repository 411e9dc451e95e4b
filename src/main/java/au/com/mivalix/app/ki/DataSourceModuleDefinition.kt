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
import au.com.mivalix.app.datasource.remote.AuthDataSourceImpl
import au.com.mivalix.app.datasource.remote.CategoriesRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.ContactUsDataSourceImpl
import au.com.mivalix.app.datasource.remote.ExamMaterialsDataSourceImpl
import au.com.mivalix.app.datasource.remote.FaqDataSourceImpl
import au.com.mivalix.app.datasource.remote.FlashCardRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.GlossaryDataSourceImpl
import au.com.mivalix.app.datasource.remote.KeyActionDataSourceImpl
import au.com.mivalix.app.datasource.remote.PageRemoteDataSourceImpl
import au.com.mivalix.app.datasource.remote.PremiumVideosDataSourceImpl
import au.com.mivalix.app.datasource.remote.ProfileDataSourceImpl
import au.com.mivalix.app.datasource.remote.ResourcesDataSourceImpl
import au.com.mivalix.app.datasource.remote.StudyDesignDataSourceImpl
import au.com.mivalix.app.datasource.remote.SubscriptionDataSourceImpl
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle
import au.com.mivalix.core.AppExecutors

import org.koin.dsl.context.ModuleDefinition

/**
 * Module body written as a function object so it can be passed wherever a ModuleDefinition lambda
 * is expected. Each binding is keyed by the interface type, so consumers must request the
 * interface, not the Impl class.
 */
object DataSourceModuleDefinition : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        with(module) {

            // Every get() resolves a constructor argument by type when the single is first
            // created. Resolution fails at that point if no binding exists.
            single<AuthDataSource> { AuthDataSourceImpl(get()) }
            single<ProfileDataSource> { ProfileDataSourceImpl(get()) }
            single<FaqDataSource> { FaqDataSourceImpl(get()) }
            single<ContactUsDataSource> { ContactUsDataSourceImpl(get()) }
            single<ResourcesDataSource> { ResourcesDataSourceImpl(get()) }
            single<GlossaryDataSource> { GlossaryDataSourceImpl(get()) }
            single<FlashCardDataSource> { FlashCardRemoteDataSourceImpl(get()) }
            single<CategoriesDataSource> { CategoriesRemoteDataSourceImpl(get()) }
            single<PageDataSource> { PageRemoteDataSourceImpl(get()) }
            single<ExamMaterialsDataSource> { ExamMaterialsDataSourceImpl(get()) }
            single<PremiumVideosDataSource> { PremiumVideosDataSourceImpl(get()) }
            single<KeyActionDataSource> { KeyActionDataSourceImpl(get()) }
            single<StudyDesignDataSource> { StudyDesignDataSourceImpl(get()) }

            // Needs two dependencies resolved by type, and both must be bound somewhere in the
            // loaded modules.
            single<SubscriptionDataSource> { SubscriptionDataSourceImpl(get(), get()) }

            // Bound under its concrete type, so it is requested as AppExecutors.
            single { AppExecutors() }

            // Google Billing Setup
            single {
                // Bound under whatever type getInstance returns. Its argument is resolved by type
                // from the container.
                BillingClientLifeCycle.getInstance(get())
            }
        }
    }
}
