/*
 * Holds the fixed language tables for the language picker, where each model pairs a flag drawable,
 * a display name and a code. languageModelList is a shared mutable list: LanguageViewModel moves
 * or inserts the device's language at index 1 in place, so the new order lasts for the whole
 * process and later view models see it.
 */
package com.elrino.audio.ui.language

import com.elrino.audio.R
import com.elrino.firstopen.template1.model.FOLanguageModel

object LanguageData {
    val languageCodeList = listOf(
        "es", "en", "hi", "ar", "af", "de", "da", "fr", "pt", "ko", "fil"
    )

    /**
     * These languages are kept out of the main list. Each code here has a model in
     * supportLanguageModelList, which the view model's first lookup needs, because first throws
     * NoSuchElementException when nothing matches.
     */
    val supportLanguageCodeList = listOf(
        "ja", "in", "zh", "nl"
    )

    val supportLanguageModelList = listOf(
        FOLanguageModel(
            R.drawable.img_japanese_flag, "Japanese", "ja"
        ),
        FOLanguageModel(
            R.drawable.img_indonesian_flag, "Indonesian", "in"
        ),
        FOLanguageModel(
            R.drawable.img_chinese_flag, "Chinese", "zh"
        ),
        FOLanguageModel(
            R.drawable.ic_language_dutch, "Dutch", "nl"
        ),
    )

    /**
     * Example: with device language fr, French moves from index 6 to 1 and English moves to 2,
     * while es stays at index 0.
     */
    val languageModelList = mutableListOf(
        FOLanguageModel(
            R.drawable.img_espanola_flag, "Española", "es"
        ),
        FOLanguageModel(
            R.drawable.img_english_flag, "English", "en"
        ),
        FOLanguageModel(
            R.drawable.img_hindi_flag, "Hindi, Bengali, Marathi, Telugu...", "hi"
        ),
        FOLanguageModel(
            R.drawable.img__flag, "العربية", "ar"
        ),
        FOLanguageModel(
            R.drawable.img_afrikaans_flag, "Afrikaans", "af"
        ),
        FOLanguageModel(
            R.drawable.img_deutsch_flag, "Deutsch", "de"
        ),
        FOLanguageModel(
            R.drawable.img_french_flag, "French", "fr"
        ),
        FOLanguageModel(
            R.drawable.img_portuguese, "Portuguese", "pt"
        ),
        FOLanguageModel(
            R.drawable.img_korean_flag, "Korean", "ko"
        ),
        FOLanguageModel(
            R.drawable.img_filipino_flag, "Filipino", "fil"
        ),
        FOLanguageModel(
            R.drawable.img_malay_flag, "Malaysian", "ms"
        ),
    )
}
