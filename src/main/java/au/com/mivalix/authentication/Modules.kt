/*
 * Registers the authentication feature's Koin definitions with the global Koin context. View
 * models depend on use cases, use cases on repositories, and repositories on data sources, each
 * argument resolved by type through get(). injectFeature must run before any of these types is
 * requested.
 */
package au.com.mivalix.authentication

import au.com.mivalix.authentication.data.datasource.AuthRemoteDataSource
import au.com.mivalix.authentication.data.datasource.SettingDataSource
import au.com.mivalix.authentication.data.repository.AuthRepositoryImpl
import au.com.mivalix.authentication.data.repository.SettingRepositoryImpl
import au.com.mivalix.authentication.datasource.remote.AuthRemoteDataSourceImpl
import au.com.mivalix.authentication.datasource.remote.SettingRemoteDataSourceImpl
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.authentication.domain.repository.SettingRepository
import au.com.mivalix.authentication.domain.usecase.AuthUseCase
import au.com.mivalix.authentication.domain.usecase.SettingUseCase
import au.com.mivalix.authentication.presentation.forgotpassword.ForgotPasswordViewModel
import au.com.mivalix.authentication.presentation.information.AppInformationViewModel
import au.com.mivalix.authentication.presentation.login.LoginViewModel
import au.com.mivalix.authentication.presentation.registration.RegistrationViewModel
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

/**
 * Factory scope builds a new view model on every request, and since use cases are factories too,
 * each view model gets its own use case.
 */
val viewModelModule = module {
    factory { LoginViewModel(get<AuthUseCase>()) }
    factory { ForgotPasswordViewModel(get<AuthUseCase>()) }
    factory { RegistrationViewModel(get<AuthUseCase>()) }
    factory { AppInformationViewModel(get<SettingUseCase>()) }
}

val useCaseModule = module {

    factory { AuthUseCase(authRepository = get()) }

    factory { SettingUseCase(settingRepository = get()) }

}

/**
 * Single scope creates one repository on first request and shares it with every use case
 * afterwards.
 */
val repositoryModule = module {
    single<AuthRepository> { AuthRepositoryImpl(get(),get()) }

    single<SettingRepository>{ SettingRepositoryImpl(get())}
}

val dataSourceModule = module {
    single<AuthRemoteDataSource> { AuthRemoteDataSourceImpl(get(),get()) }

    single<SettingDataSource>{ SettingRemoteDataSourceImpl(get())}
}

/**
 * The lazy delegate runs loadKoinModules only on first access, so repeated injectFeature calls
 * never register the modules twice.
 */
private val loadFeature by lazy {
    StandAloneContext.loadKoinModules(
        viewModelModule, useCaseModule, repositoryModule,
        dataSourceModule
    )
}

fun injectFeature() = loadFeature
