/*
 * Holds shared connect, read and write timeout values as compile-time Long constants.
 */
package com.elrino.audio.data.remote

/**
 * Network configuration constants
 */
object NetworkConfig {
    const val CONNECT_TIMEOUT = 30L
    const val READ_TIMEOUT = 30L
    const val WRITE_TIMEOUT = 30L
}
