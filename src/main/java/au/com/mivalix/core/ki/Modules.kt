/*
 * Defines Koin modules for SharedPreferences and the network stack. networkModule builds a chain:
 * one SupportInterceptor, then an OkHttpClient that runs it on each call. A Retrofit with Moshi
 * and RxJava2 adapters sits on that client, and each API interface is created from that Retrofit.
 * As every definition is a single, all APIs share one client and one interceptor, so a token set
 * on the interceptor reaches every call. The base URL comes from the system property named by
 * API_URL_PROPERTY when it is set, else from R.string.api_base_url.
 */
package au.com.mivalix.core.ki

import android.content.Context
import au.com.mivalix.client.apis.AuthApi
import au.com.mivalix.client.apis.CategoriesApi
import au.com.mivalix.client.apis.ContactApi
import au.com.mivalix.client.apis.ExamMaterialsApi
import au.com.mivalix.client.apis.FaqsApi
import au.com.mivalix.client.apis.FavoritesApi
import au.com.mivalix.client.apis.FlashCardsApi
import au.com.mivalix.client.apis.ForgotPasswordApi
import au.com.mivalix.client.apis.GlossariesApi
import au.com.mivalix.client.apis.KeyActionApi
import au.com.mivalix.client.apis.PagesApi
import au.com.mivalix.client.apis.PremiumVideosApi
import au.com.mivalix.client.apis.ProfileApi
import au.com.mivalix.client.apis.ResourcesApi
import au.com.mivalix.client.apis.SettingsAPIApi
import au.com.mivalix.client.apis.StudyDesignApi
import au.com.mivalix.client.apis.SubscriptionsApi
import au.com.mivalix.client.tools.XNullableAdapterFactory
import au.com.mivalix.client.tools.ZonedDateTimeAdapter
import au.com.mivalix.core.R
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The system property that, when set, replaces the API base URL of R.string.api_base_url. */
const val API_URL_PROPERTY = "mivalix.api.url"

val sharedPreferencesModule = module {
    // MODE_PRIVATE keeps the file to this app, and single hands every caller the same instance.
    single { androidContext().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE) }
}

val networkModule = module {
    // One interceptor holds the token for every client.
    single { SupportInterceptor() }
    // get resolves the same interceptor single that other code injects to set the token, so the
    // client sees those changes.
    single { OkHttpClient.Builder().addInterceptor(get<SupportInterceptor>()).build() }
    single {
        // Moshi tries adapters in the order they are added, so the two custom ones win before the
        // reflective Kotlin factory, which is last as the fallback.
        val moshi = Moshi.Builder()
            .add(XNullableAdapterFactory())
            .add(ZonedDateTime::class.java, ZonedDateTimeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        // The property is read only when this single is first resolved; later changes have no
        // effect. Retrofit rejects a base URL that does not end in a slash.
        Retrofit.Builder()
            .baseUrl(System.getProperty(API_URL_PROPERTY) ?: androidContext().getString(R.string.api_base_url))
            .client(get())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
    // Each proxy is created lazily on its first injection. An interface with no line here cannot
    // be injected, and Koin fails at that point.
    single { get<Retrofit>().create(AuthApi::class.java) }
    single { get<Retrofit>().create(ForgotPasswordApi::class.java) }
    single { get<Retrofit>().create(SettingsAPIApi::class.java) }
    single { get<Retrofit>().create(CategoriesApi::class.java) }
    single { get<Retrofit>().create(ContactApi::class.java) }
    single { get<Retrofit>().create(ExamMaterialsApi::class.java) }
    single { get<Retrofit>().create(FaqsApi::class.java) }
    single { get<Retrofit>().create(FavoritesApi::class.java) }
    single { get<Retrofit>().create(FlashCardsApi::class.java) }
    single { get<Retrofit>().create(GlossariesApi::class.java) }
    single { get<Retrofit>().create(KeyActionApi::class.java) }
    single { get<Retrofit>().create(PagesApi::class.java) }
    single { get<Retrofit>().create(PremiumVideosApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(ResourcesApi::class.java) }
    single { get<Retrofit>().create(StudyDesignApi::class.java) }
    single { get<Retrofit>().create(SubscriptionsApi::class.java) }
}
