// Stand-in for the ironSource SDK's Placement.
package com.ironsource.mediationsdk.model

/**
 * Carries no reward name or amount, unlike the SDK's Placement.
 */
class Placement(val placementName: String)
