/*
 * Enumerates resource types; AddOns is the only constant.
 */
package com.telbenor.lebaranmodmcpe.model

enum class ResourceType { AddOns }
