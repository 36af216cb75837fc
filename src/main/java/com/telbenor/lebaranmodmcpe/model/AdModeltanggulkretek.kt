package com.telbenor.lebaranmodmcpe.model

/** The ad unit ids of one network; name is AdMob, Fan, Unity, IronSource or ApplovinMax. */
data class AdModeltanggulkretek(
    val name: String,
    val interstitial: String? = null,
    val rewarded: String? = null,
    val appOpen: String? = null,
    val nativeAd: String? = null,
    val banner: String? = null
)
