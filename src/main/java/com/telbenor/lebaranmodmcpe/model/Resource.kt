/*
 * UI form of an add-on, with images as a list. Being Serializable lets it be put into a Bundle or
 * Intent extra.
 */
package com.telbenor.lebaranmodmcpe.model

import java.io.Serializable

data class Resource(
    val id: Int,
    val name: String,
    val description: String,
    val type: String,
    val images: List<String>,
    val file: String,
    val rewarded: Boolean,
    val unlocked: Boolean
) : Serializable
