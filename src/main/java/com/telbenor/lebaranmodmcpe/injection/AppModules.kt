/*
 * Registers the app's dependency graph as Koin modules, grouped into utilities, ads, view models,
 * networking and data. Singletons are created on first request, and each later request gets the
 * same instance. Android-bound objects resolve a Context or Application from the container. The
 * network chain runs from interceptors into one OkHttpClient; the data chain runs from a Room
 * database to its DAOs and into AppRepository. Modules reference each other's types, so all must
 * be loaded together.
 */
package com.telbenor.lebaranmodmcpe.injection

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.telbenor.lebaranmodmcpe.Apptanggulkretek
import com.telbenor.lebaranmodmcpe.ads.AdConfigHolder
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.ads.AdsController
import com.telbenor.lebaranmodmcpe.ads.AdsSettings
import com.telbenor.lebaranmodmcpe.ads.UnityAdProvider
import com.telbenor.lebaranmodmcpe.api.ApiClient
import com.telbenor.lebaranmodmcpe.api.ApiService
import com.telbenor.lebaranmodmcpe.database.AppDatabase
import com.telbenor.lebaranmodmcpe.database.PrimaryDao
import com.telbenor.lebaranmodmcpe.database.SecondaryDao
import com.telbenor.lebaranmodmcpe.repository.AppRepository
import com.telbenor.lebaranmodmcpe.repository.LocalRepository
import com.telbenor.lebaranmodmcpe.util.AppPreference
import com.telbenor.lebaranmodmcpe.util.DeviceUtils
import com.telbenor.lebaranmodmcpe.util.download.DownloadManager
import com.telbenor.lebaranmodmcpe.viewmodel.MainViewModel
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {

    val utilModule = module {

        // Both utilities need a Context definition in the container when they are first resolved.
        single { AppPreference(get<Context>()) }

        single { DeviceUtils(get<Context>()) }

    }


    val adsModule = module {

        single<AdsSettings>(definition = AdsSettingsDefinition)

        single<UnityAdProvider>(definition = UnityAdProviderDefinition)

        single<AdsController>(definition = AdsControllerDefinition)

        single<AdConfigHolder>(definition = AdConfigHolderDefinition)

        single<AdManager>(definition = AdManagerDefinition)

    }

    val viewModelModule = module {
        viewModel<MainViewModel>(definition = MainViewModelDefinition)
        viewModel<ResourceViewModel>(definition = ResourceViewModelDefinition)
    }

    val networkModule = module {

        single{ HttpLoggingInterceptor().apply {
            // BODY logs full request and response bodies, headers included.
            level = HttpLoggingInterceptor.Level.BODY
        } }

        // Registered under the plain Interceptor type, so the get<Interceptor>() below resolves
        // this one; a second unqualified Interceptor single would conflict.
        single<Interceptor> { AppInterceptor(get<Application>()) }

        single {
            val loggingInterceptor = get<HttpLoggingInterceptor>()
            val requestInterceptor = get<Interceptor>()
    
            // OkHttp runs application interceptors in the order added, so the logger logs the
            // request before AppInterceptor changes it.
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(requestInterceptor)
                .build()
        }

        single<Retrofit>(definition = RetrofitDefinition)

        single<ApiService>(definition = ApiServiceDefinition)

        single<DownloadManager>(definition = DownloadManagerDefinition)

    }

    val dataModule = module {

        single { LocalRepository(get<Context>()) }

        single {
            Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "mainDb")
                .fallbackToDestructiveMigration()
                .build()
        }

        // Both DAOs come from the one AppDatabase singleton, so they share a database.
        single { get<AppDatabase>().primaryDao() }
        single { get<AppDatabase>().secondaryDao() }

        single {
            // The cast throws ClassCastException if the Application is any other class.
            val app = get<Application>() as Apptanggulkretek
            ApiClient(app.baseUrl)
        }

        single {
            // Needs definitions from utilModule, networkModule and dataModule all loaded before
            // first resolution.
            AppRepository(
                get<PrimaryDao>(),
                get<ApiService>(),
                get<SecondaryDao>(),
                get<AppPreference>(),
                get<LocalRepository>()
            )
        }

    }
}
