/*
 * Only keeps the Context it is given, as a public property.
 */
package com.telbenor.lebaranmodmcpe.util

import android.content.Context

class DeviceUtils(val context: Context)
