/*
 * Nests one sealed wrapper per value type (string, boolean, long, double), each holding its value
 * in a read-only property.
 */
package com.elrino.audio.remoteconfig.params

sealed class RemoteParam{
    sealed class StringValue(val value: String)
    sealed class BoolValue(val value: Boolean)
    sealed class LongValue(val value: Long)
    sealed class DoubleValue(val value: Double)
}
