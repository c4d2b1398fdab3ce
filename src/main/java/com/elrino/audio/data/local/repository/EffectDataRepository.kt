/*
 * Loads the list of audio effects from the effects.json asset with Gson and keeps it in a
 * singleton list. initEffect must run before effectList is read, or the list is empty. If the
 * asset is missing or unreadable, the IOException is printed and the list stays empty instead of
 * throwing.
 */
package com.elrino.audio.data.local.repository

import android.content.Context
import com.elrino.audio.domain.model.AudioEffect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

object EffectDataRepository {

    private val _effectList: MutableList<AudioEffect> = mutableListOf()
    /**
     * Returns the backing list itself with a read-only type, so a later initEffect call changes
     * what earlier readers hold.
     */
    val effectList: List<AudioEffect>
        get() = _effectList

    /**
     * Clearing first means repeated calls replace the effects instead of duplicating them.
     */
    fun initEffect(context: Context) {
        _effectList.clear()
        _effectList.addAll(getEffectModel(context))
    }

    private fun getEffectModel(context: Context): List<AudioEffect> {
        val result = arrayListOf<AudioEffect>()
        val json = loadDataFromAsset(context)
        json?.apply {
            val listType = object : TypeToken<List<AudioEffect>>() {}.type
            val effects: List<AudioEffect> = Gson().fromJson(json, listType)
            result.addAll(effects)
        }
        return result
    }

    private fun loadDataFromAsset(context: Context): String? {
        return try {
            context.assets?.open("effects.json")?.bufferedReader().use { it?.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }
}
