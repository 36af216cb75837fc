/*
 * OkHttp interceptor, so it acts only on clients it has been added to.
 */
package com.telbenor.lebaranmodmcpe.injection

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server which app calls: each request gets the app's package name in a header. */
class AppInterceptor(private val application: Application) : Interceptor {
    /**
     * header replaces any existing value under that name rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Package-Name", application.packageName).build())
}
