/*
 * Serializable sealed base for list entries, with integer type codes for items and ads.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import java.io.Serializable

sealed class ListItem : Serializable {
    val type: Int = Item

    companion object {
        const val Item: Int = 1
        const val Ad: Int = 2
    }
}
