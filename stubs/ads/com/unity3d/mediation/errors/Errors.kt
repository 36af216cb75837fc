// Stand-in for Unity Mediation's error types: the values this app's stand-in reports.
package com.unity3d.mediation.errors

/**
 * Only NO_FILL, while Unity Mediation's LoadError has more values.
 */
enum class LoadError { NO_FILL }

enum class ShowError { AD_NOT_LOADED }
