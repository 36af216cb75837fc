/*
 * Starts Koin when the process starts, handing it this application as the Android context so
 * definitions can resolve Context, and registering the util, ads, view model, network and data
 * modules together.
 */
package com.telbenor.lebaranmodmcpe

import android.app.Application
import com.telbenor.lebaranmodmcpe.injection.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Apptanggulkretek : Application() {
    /** The API server's address, from the base_url setting. */
    val baseUrl: String by lazy { getString(R.string.base_url) }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@Apptanggulkretek)
            modules(AppModules.utilModule, AppModules.adsModule, AppModules.viewModelModule,
                AppModules.networkModule, AppModules.dataModule)
        }
    }
}
