package com.elrino.audio.remoteconfig.params

/**
 * An enum whose constants carry the string stored in remote config.
 */
interface RemoteEnumString {
    val remoteValue: String
}
