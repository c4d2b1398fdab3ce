/*
 * Supplies the fixed language catalogue shared by the picker and the speech view model. Every
 * entry starts unselected, and selection is applied later on copies by comparing locale tags. The
 * names are written in each language's own script rather than read from string resources, so they
 * look the same in any app locale.
 */
package com.elrino.audio.ui.speechtotext.language

import com.elrino.audio.R
import com.elrino.audio.domain.model.LanguageSpeech

/**
 * The languages speech recognition is asked for, each with the locale tag it is asked in.
 */
object LanguageSpeechData {
    /**
     * This order is the row order in the picker. Each entry's locale tag is what
     * LanguageSpeechActivity compares to tick the current row and what SpeechToTextActivity passes
     * to the recognizer as the language; two entries with the same tag would both be ticked.
     */
    val languageSpeechList = listOf(
        LanguageSpeech("English", R.drawable.ic_language_en, false, "en-US"),
        LanguageSpeech("Español", R.drawable.ic_language_es, false, "es-ES"),
        LanguageSpeech("Français", R.drawable.ic_language_fr, false, "fr-FR"),
        LanguageSpeech("Deutsch", R.drawable.ic_language_de, false, "de-DE"),
        LanguageSpeech("Italiano", R.drawable.ic_language_ita, false, "it-IT"),
        LanguageSpeech("Русский", R.drawable.ic_language_ru, false, "ru-RU"),
        LanguageSpeech("中文", R.drawable.ic_language_cn, false, "zh-CN"),
        LanguageSpeech("日本語", R.drawable.ic_language_ja, false, "ja-JP"),
        LanguageSpeech("한국어", R.drawable.ic_language_ko, false, "ko-KR"),
        LanguageSpeech("हिन्दी", R.drawable.ic_language_hi, false, "hi-IN"),
        LanguageSpeech("العربية", R.drawable.ic_language_arabic, false, "ar-SA"),
        LanguageSpeech("Bahasa Indonesia", R.drawable.ic_language_indo, false, "id-ID"),
        LanguageSpeech("Tiếng Việt", R.drawable.ic_language_vi, false, "vi-VN"),
        LanguageSpeech("ไทย", R.drawable.ic_language_th, false, "th-TH"),
        LanguageSpeech("Türkçe", R.drawable.ic_language_turkish, false, "tr-TR"),
        LanguageSpeech("Nederlands", R.drawable.ic_language_dutch, false, "nl-NL"),
        LanguageSpeech("Polski", R.drawable.ic_language_polish, false, "pl-PL"),
        LanguageSpeech("Filipino", R.drawable.ic_language_filipino, false, "fil-PH"),
        LanguageSpeech("اردو", R.drawable.ic_language_urdu, false, "ur-PK"),
        LanguageSpeech("Svenska", R.drawable.ic_language_swedish, false, "sv-SE"),
        LanguageSpeech("Română", R.drawable.ic_language_romanian, false, "ro-RO"),
        LanguageSpeech("Magyar", R.drawable.ic_language_hungarian, false, "hu-HU"),
        LanguageSpeech("Čeština", R.drawable.ic_language_czech, false, "cs-CZ"),
        LanguageSpeech("Ελληνικά", R.drawable.ic_language_greek, false, "el-GR"),
        LanguageSpeech("Български", R.drawable.ic_language_bulgarian, false, "bg-BG"),
        LanguageSpeech("Hrvatski", R.drawable.ic_language_croatian, false, "hr-HR"),
        LanguageSpeech("Srpski", R.drawable.ic_language_serbian, false, "sr-RS"),
        LanguageSpeech("Slovenčina", R.drawable.ic_language_slovak, false, "sk-SK"),
        LanguageSpeech("Eesti", R.drawable.ic_language_estonia, false, "et-EE"),
        LanguageSpeech("ქართული", R.drawable.ic_language_georgian, false, "ka-GE"),
        LanguageSpeech("Azərbaycan", R.drawable.ic_language_azerbaijan, false, "az-AZ"),
        LanguageSpeech("Oʻzbek", R.drawable.ic_language_uzbek, false, "uz-UZ"),
        LanguageSpeech("नेपाली", R.drawable.ic_language_nepal, false, "ne-NP"),
        LanguageSpeech("မြန်မာ", R.drawable.ic_language_burmese, false, "my-MM"),
        LanguageSpeech("Hausa", R.drawable.ic_language_hausa, false, "ha-NG"),
        LanguageSpeech("Soomaali", R.drawable.ic_language_somali, false, "so-SO"),
        LanguageSpeech("Yorùbá", R.drawable.ic_language_yoruba, false, "yo-NG"),
    )

    /**
     * A ticked copy of the first entry, English with en-US. SpeechToTextViewModel starts with it,
     * so a new speech screen listens in English until another language is picked.
     */
    val defaultLanguage: LanguageSpeech = languageSpeechList.first().copy(isSelected = true)
}
