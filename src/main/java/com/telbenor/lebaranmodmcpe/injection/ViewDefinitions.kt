/*
 * Koin factories for DownloadManager and ResourceViewModel. Their constructor arguments are found
 * in the scope by type when each factory is invoked, and the parameters holder is unused.
 */
package com.telbenor.lebaranmodmcpe.injection

import com.telbenor.lebaranmodmcpe.util.download.DownloadManager
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadManagerDefinition : (Scope, ParametersHolder) -> DownloadManager {
    override fun invoke(scope: Scope, params: ParametersHolder) = DownloadManager(scope.get())
}

object ResourceViewModelDefinition : (Scope, ParametersHolder) -> ResourceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ResourceViewModel(scope.get(), scope.get(), scope.get())
}
