// Stand-in for the ironSource SDK's IronSourceError.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String)
