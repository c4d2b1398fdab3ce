/*
 * Caches Firebase Remote Config values in a private SharedPreferences file and reads them back as
 * typed values with fallbacks. Each RemoteKeys subtype pairs a remote key name with a default, and
 * that same name is used as the preferences key. A subclass names the preferences file and
 * implements sync. saveToLocal copies one key from the remote config into preferences, and the get
 * overloads read it back. init must run first, because application is lateinit. The get overloads
 * catch that failure and return the default, but saveToLocal calls getPrefs outside runCatching
 * and will throw.
 */
package com.elrino.audio.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.elrino.audio.remoteconfig.params.RemoteEnumString
import com.elrino.audio.remoteconfig.params.RemoteParam
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class BaseRemoteConfiguration {
    /**
     * This is only set by init, and getPrefs reads it on every call.
     */
    private lateinit var application: Application

    internal abstract fun getPrefsName(): String
    abstract fun sync(remoteConfig: FirebaseRemoteConfig)

    internal fun getPrefs(): SharedPreferences {
        return application.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
    }

    fun init(application: Application) {
        this.application = application
    }

    internal sealed class RemoteKeys(open val remoteKey: String) {
        sealed class StringKey(
            remoteKey: String,
            val defaultValue: String
        ) : RemoteKeys(remoteKey) {
            /**
             * This constructor unwraps a RemoteParam wrapper so a key can be declared with either
             * a plain value or a wrapped one; the other key kinds below do the same.
             */
            constructor(
                remoteKey: String,
                defaultValue: RemoteParam.StringValue
            ) : this(remoteKey, defaultValue.value)
        }

        /**
         * The default entry's remoteValue is the string stored when the remote lookup fails. The
         * default's class is also used on read to find all entries.
         */
        sealed class StringEnumKey<T : RemoteEnumString>(
            remoteKey: String,
            val defaultValue: T
        ) : RemoteKeys(remoteKey)

        sealed class BooleanKey(
            remoteKey: String,
            val defaultValue: Boolean
        ) : RemoteKeys(remoteKey) {
            constructor(
                remoteKey: String,
                defaultValue: RemoteParam.BoolValue
            ) : this(remoteKey, defaultValue.value)
        }

        /**
         * Doubles go through putFloat and getFloat, so they keep only float precision. For
         * example, 0.1 reads back as about 0.10000000149.
         */
        sealed class DoubleKey(
            remoteKey: String,
            val defaultValue: Double
        ) : RemoteKeys(remoteKey) {
            constructor(
                remoteKey: String,
                defaultValue: RemoteParam.DoubleValue
            ) : this(remoteKey, defaultValue.value)
        }

        sealed class LongKey(
            remoteKey: String,
            val defaultValue: Long
        ) : RemoteKeys(remoteKey) {
            constructor(
                remoteKey: String,
                defaultValue: RemoteParam.LongValue
            ) : this(remoteKey, defaultValue.value)
        }

        /**
         * The list is stored as one comma-joined string, so [1, 2, 3] becomes "1,2,3".
         */
        sealed class ListIntegerKey(
            override val remoteKey: String,
            val defaultValue: List<Int>
        ) : RemoteKeys(remoteKey)
    }

    internal fun saveToLocal(remoteConfig: FirebaseRemoteConfig, keyType: RemoteKeys) {
        // Skips keys whose remote value is empty; a failing lookup still saves.
        if (!runCatching { remoteConfig.getString(keyType.remoteKey).isNotEmpty() }.getOrDefault(true)) {
            return
        }
        // The androidx edit block writes every put made inside it in one commit at the end.
        getPrefs().edit {
            when (keyType) {
                is RemoteKeys.BooleanKey -> {
                    // If the typed lookup throws, the key's own default is stored instead, so the
                    // preference always gets a value.
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getBoolean(key) }
                            .getOrElse { keyType.defaultValue }
                            .let { putBoolean(key, it) }
                    }
                }

                is RemoteKeys.StringKey -> {
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getString(key) }
                            .getOrElse { keyType.defaultValue }
                            .let { putString(key, it) }
                    }
                }

                is RemoteKeys.DoubleKey -> {
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getDouble(key) }
                            .getOrElse { keyType.defaultValue }
                            .toFloat()
                            .let { putFloat(key, it) }
                    }
                }

                is RemoteKeys.LongKey -> {
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getLong(key) }
                            .getOrElse { keyType.defaultValue }
                            .let { putLong(key, it) }
                    }
                }

                is RemoteKeys.ListIntegerKey -> {
                    // The remote string is stored unparsed. Malformed entries are only filtered
                    // when get reads the list back.
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getString(key) }
                            .getOrElse { keyType.defaultValue.joinToString(",") }
                            .let { putString(key, it) }
                    }
                }

                is RemoteKeys.StringEnumKey<*> -> {
                    keyType.remoteKey.let { key ->
                        runCatching { remoteConfig.getString(key) }
                            .getOrElse { keyType.defaultValue.remoteValue }
                            .let { putString(key, it) }
                    }
                }
            }
        }
    }

    /**
     * An exception, or a stored value that is null or blank, yields the key's default. So an empty
     * remote string can never override it.
     */
    internal fun get(key: RemoteKeys.StringKey) = runCatching {
        getPrefs().getString(key.remoteKey, key.defaultValue)
            .takeIf { !it.isNullOrBlank() }
    }.getOrNull() ?: key.defaultValue

    internal fun <T> get(key: RemoteKeys.StringEnumKey<T>): T where T : Enum<T>, T : RemoteEnumString {
        // The stored value maps to the entry with that remote value; an unknown one gives the default.
        return runCatching {
            val value = getPrefs().getString(key.remoteKey, key.defaultValue.remoteValue)
                .takeIf { !it.isNullOrBlank() }
                ?: key.defaultValue.remoteValue
            // declaringJavaClass returns the enum class even for entries with their own bodies. If
            // no entry matches, the result is null and the default is used.
            key.defaultValue.declaringJavaClass.enumConstants.firstOrNull { it.remoteValue == value }
        }.getOrNull() ?: key.defaultValue
    }

    /**
     * These boolean and long reads fall back to the default when the key is missing, and also when
     * getPrefs or a stored value of another type throws.
     */
    internal fun get(key: RemoteKeys.BooleanKey) = runCatching {
        getPrefs().getBoolean(key.remoteKey, key.defaultValue)
    }.getOrElse { key.defaultValue }

    internal fun get(key: RemoteKeys.LongKey) = runCatching {
        getPrefs().getLong(key.remoteKey, key.defaultValue)
    }.getOrElse { key.defaultValue }

    /**
     * Pieces that are not integers are dropped, so "1,x,3" gives [1, 3]. A stored empty string
     * gives an empty list, not the default, because split returns one empty piece that mapNotNull
     * removes.
     */
    internal fun get(key: RemoteKeys.ListIntegerKey) = runCatching {
        getPrefs().getString(key.remoteKey, key.defaultValue.joinToString(","))
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
    }.getOrNull() ?: key.defaultValue

    /**
     * The value is read as a Float and widened, so it carries the float rounding added by
     * saveToLocal.
     */
    internal fun get(key: RemoteKeys.DoubleKey) = runCatching {
        getPrefs().getFloat(key.remoteKey, key.defaultValue.toFloat()).toDouble()
    }.getOrElse { key.defaultValue }
}
