/*
 * Koin factories for the ad objects, written as singleton function objects of (Scope,
 * ParametersHolder) so modules can pass them where a definition lambda is expected. Each one pulls
 * its dependencies from the scope when invoked and ignores the parameters holder.
 */
package com.telbenor.lebaranmodmcpe.injection

import android.app.Application
import android.content.Context
import com.telbenor.lebaranmodmcpe.ads.AdConfigHolder
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.ads.AdsController
import com.telbenor.lebaranmodmcpe.ads.AdsSettings
import com.telbenor.lebaranmodmcpe.ads.UnityAdProvider
import com.telbenor.lebaranmodmcpe.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdsSettingsDefinition : (Scope, ParametersHolder) -> AdsSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) = AdsSettings(scope.get<Context>())
}

object UnityAdProviderDefinition : (Scope, ParametersHolder) -> UnityAdProvider {
    override fun invoke(scope: Scope, params: ParametersHolder) = UnityAdProvider(scope.get<Context>())
}

object AdsControllerDefinition : (Scope, ParametersHolder) -> AdsController {
    override fun invoke(scope: Scope, params: ParametersHolder) = AdsController(scope.get<Context>())
}

object AdConfigHolderDefinition : (Scope, ParametersHolder) -> AdConfigHolder {
    override fun invoke(scope: Scope, params: ParametersHolder) = AdConfigHolder(scope.get<Context>())
}

object AdManagerDefinition : (Scope, ParametersHolder) -> AdManager {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        // The five untyped get calls are resolved from AdManager's constructor parameter types.
        // Each type must be registered in a loaded module, or injection fails at the moment
        // AdManager is first requested.
        AdManager(get<Application>(), get<Context>(), get(), get(), get(), get(), get())
    }
}

object MainViewModelDefinition : (Scope, ParametersHolder) -> MainViewModel {
    /**
     * Three dependencies, likewise inferred from MainViewModel's constructor types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MainViewModel(scope.get(), scope.get(), scope.get())
}
