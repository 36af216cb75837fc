/*
 * Serves both as the API body and as a row of the resources table. toResource converts it to the
 * UI model by splitting images on commas.
 */
package com.telbenor.lebaranmodmcpe.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One add-on as the API sends it and the database keeps it; images is a comma-separated list. */
@Entity(tableName = "resources")
data class RawResourceDtotanggulkretek(
    @PrimaryKey val id: Int,
    val name: String,
    val description: String = "",
    val type: String = "addons",
    val images: String = "",
    val file: String = "",
    val rewarded: Boolean = false,
    val unlocked: Boolean = false,
    val position: Int = 0
)

/**
 * Blank pieces are dropped: "a.png,,b.png," gives [a.png, b.png] and "" gives an empty list.
 * Spaces inside a piece are kept.
 */
fun RawResourceDtotanggulkretek.toResource() = Resource(id, name, description, type,
    images.split(',').filter { it.isNotBlank() }, file, rewarded, unlocked)
