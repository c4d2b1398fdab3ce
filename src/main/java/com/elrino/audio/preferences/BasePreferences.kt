/*
 * Maps Kotlin properties of subclasses onto one SharedPreferences file through delegates. A
 * subclass declares a property with one of the factory methods. Kotlin then calls provideDelegate
 * once, when the property is bound, and that call fixes the key. Each later read or write goes
 * through getValue or setValue, which pick the typed SharedPreferences getter or putter from the
 * StorableType tag.
 */
package com.elrino.audio.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated("Need move to use DataStore")
abstract class BasePreferences(private val context: Context, private val name: String? = null) {

    /**
     * Opened once in init with MODE_PRIVATE, and every delegate of this instance reads and writes
     * through it.
     */
    protected var prefs: SharedPreferences

    /**
     * Tags which typed getter and putter a delegate uses; each factory method pairs its tag with a
     * default of the matching type, which the unchecked casts in getValue rely on.
     */
    sealed class StorableType {
        data object String : StorableType()
        data object Int : StorableType()
        data object Float : StorableType()
        data object Boolean : StorableType()
        data object Long : StorableType()
        data object StringSet : StorableType()
    }

    init {
        // The file name is the given name, else the runtime class's simple name, so two subclasses
        // that pass no name keep separate files.
        prefs = context.getSharedPreferences(name ?: this.javaClass.simpleName, Context.MODE_PRIVATE)
    }

    fun stringPref(
        prefKey: String? = null,
        defaultValue: String? = null,
    ): GenericPrefDelegate<String?> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.String)

    fun intPref(prefKey: String? = null, defaultValue: Int = 0): GenericPrefDelegate<Int> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.Int)

    fun floatPref(prefKey: String? = null, defaultValue: Float = 0f): GenericPrefDelegate<Float> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.Float)

    fun booleanPref(
        prefKey: String? = null,
        defaultValue: Boolean = false,
    ): GenericPrefDelegate<Boolean?> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.Boolean)

    fun longPref(prefKey: String? = null, defaultValue: Long = 0L): GenericPrefDelegate<Long> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.Long)

    fun stringSetPref(
        prefKey: String? = null,
        defaultValue: Set<String> = HashSet(),
    ): GenericPrefDelegate<Set<String>> =
        GenericPrefDelegate(prefKey, defaultValue, StorableType.StringSet)

    inner class GenericPrefDelegate<T>(
        private val prefKey: String?,
        private val defaultValue: T,
        private val type: StorableType,
    ) :
        ReadWriteProperty<BasePreferences, T> {
        // Set by provideDelegate; reading it before then throws IllegalStateException.
        private var key by Delegates.notNull<String>()

        operator fun provideDelegate(thisRef: BasePreferences, property: KProperty<*>): GenericPrefDelegate<T> {
            // An explicit key wins; otherwise the property name is the key, e.g. var volume by
            // intPref() is stored under volume.
            key = prefKey ?: property.name
            return this
        }


        // Returns the default while the key is absent; a value already stored under the same key
        // with a different type makes the SharedPreferences getter throw ClassCastException.
        override fun getValue(thisRef: BasePreferences, property: KProperty<*>): T {
            @Suppress("UNCHECKED_CAST")
            return when (type) {
                StorableType.String -> prefs.getString(key, defaultValue as String?) as T
                StorableType.Int -> prefs.getInt(key, defaultValue as Int) as T
                StorableType.Float -> prefs.getFloat(key, defaultValue as Float) as T
                StorableType.Boolean -> prefs.getBoolean(key, defaultValue as Boolean) as T
                // prefKey ?: property.name resolves to the same name as key.
                StorableType.Long -> prefs.getLong(prefKey ?: property.name, defaultValue as Long) as T
                StorableType.StringSet -> {
                    prefs.getStringSet(key, defaultValue as Set<String>) as T
                }
            }
        }

        // Each write opens its own editor and ends with apply, which updates the in-memory map at
        // once and writes to disk in the background, so a read right after the write sees the new
        // value.
        override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: T) {
            when (type) {
                StorableType.String -> {
                    prefs
                        .edit()
                        .putString(prefKey ?: property.name, value as String?)
                        .apply()
                }

                StorableType.Int -> {
                    prefs.edit().putInt(prefKey ?: property.name, value as Int).apply()
                }

                StorableType.Float -> {
                    prefs.edit().putFloat(prefKey ?: property.name, value as Float).apply()
                }

                StorableType.Boolean -> {
                    prefs
                        .edit()
                        .putBoolean(prefKey ?: property.name, value as Boolean)
                        .apply()
                }

                StorableType.Long -> {
                    prefs.edit().putLong(prefKey ?: property.name, value as Long).apply()
                }

                StorableType.StringSet -> {
                    @Suppress("UNCHECKED_CAST")
                    prefs
                        .edit()
                        .putStringSet(
                            prefKey ?: property.name,
                            value as Set<String>
                        )
                        .apply()
                }
            }
        }
    }
}
