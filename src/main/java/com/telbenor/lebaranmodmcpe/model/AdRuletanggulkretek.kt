package com.telbenor.lebaranmodmcpe.model

/** How often interstitials show and which network stands in when AdMob has no ad. */
data class AdRuletanggulkretek(
    val interval: Int = 10,
    val interstitialBackup: String? = null,
    val rewardBackup: String? = null,
    val bannerBackup: String? = null,
    val nativeBackup: String? = null
)
