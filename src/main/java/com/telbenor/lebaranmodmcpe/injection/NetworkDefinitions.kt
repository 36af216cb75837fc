/*
 * Koin factories for Retrofit and the ApiService built from it. The base URL comes from the
 * ApiClient definition, and the HTTP client from whatever OkHttpClient the modules register.
 */
package com.telbenor.lebaranmodmcpe.injection

import com.telbenor.lebaranmodmcpe.api.ApiClient
import com.telbenor.lebaranmodmcpe.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {
    /**
     * Retrofit's builder throws if the base URL does not end with '/', the same form ApiClient's
     * URL joining relies on.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit = Retrofit.Builder()
        .baseUrl(scope.get<ApiClient>().baseUrl)
        .client(scope.get())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

object ApiServiceDefinition : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService =
        scope.get<Retrofit>().create(ApiService::class.java)
}
