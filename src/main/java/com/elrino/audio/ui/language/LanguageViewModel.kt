package com.elrino.audio.ui.language

import androidx.lifecycle.ViewModel

import com.elrino.firstopen.template1.model.FOLanguageModel

import java.util.Locale

class LanguageViewModel : ViewModel() {

    /**
     * Index 1 is where the device language gets placed. It becomes 0 when the device language is
     * "es", which already sits first.
     */
    private var toolTipLanguageIndex = 1

    init {
        sortLanguageOrder()
    }

    fun getAllSupportedLanguage(): List<String> {
        return LanguageData.languageCodeList + LanguageData.supportLanguageCodeList
    }

    fun getLanguageList(): List<FOLanguageModel> {
        return LanguageData.languageModelList
    }

    fun getToolTipLanguage(): FOLanguageModel {
        return LanguageData.languageModelList[toolTipLanguageIndex]
    }

    // Puts the device language right after the first entry of the list.
    private fun sortLanguageOrder() {
        val deviceLanguage = getDeviceLanguage()
        if (LanguageData.supportLanguageCodeList.contains(deviceLanguage)) {
            // Example: with device language "ja", Japanese is inserted at index 1 and English
            // moves to index 2. An earlier view model may have put it there already.
            LanguageData.supportLanguageModelList.first {
                it.languageCode == deviceLanguage
            }.let {
                LanguageData.languageModelList.remove(it)
                LanguageData.languageModelList.add(1, it)
            }
        } else {
            // "es" is left where it is because it already sits at index 0.
            if (LanguageData.languageCodeList.contains(deviceLanguage) && deviceLanguage != "es") {
                val languageModel = LanguageData.languageModelList.firstOrNull { it.languageCode == deviceLanguage }
                if (languageModel != null) {
                    LanguageData.languageModelList.remove(languageModel)
                    LanguageData.languageModelList.add(1, languageModel)
                }
            }

            if (deviceLanguage == "es") {
                toolTipLanguageIndex = 0
            }
        }
    }

    private fun getDeviceLanguage(): String {
        // This returns the bare language code with no region, so "en-US" and "en-GB" both match
        // "en".
        return Locale.getDefault().language
    }
}
