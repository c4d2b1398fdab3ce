/*
 * Shows every entry of LanguageSpeechData, ticks the caller's current language by matching locale
 * tags, and returns the tapped entry marked as selected with RESULT_OK. Leaving by the back arrow
 * sets no result, so the caller keeps its language.
 */
package com.elrino.audio.ui.speechtotext.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.audio.databinding.ActivityLanguageSpeechBinding
import com.elrino.audio.domain.model.LanguageSpeech
import com.elrino.audio.ui.base.BaseBindingActivity

/**
 * Picks the language speech is recognised in; the choice goes back as the result.
 */
class LanguageSpeechActivity : BaseBindingActivity<ActivityLanguageSpeechBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLanguageSpeechBinding =
        ActivityLanguageSpeechBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("speech_language_view")
        val current = intent.getParcelableExtra<LanguageSpeech>(LANGUAGE_SPEECH_KEY)?.locale
        // Ticks are set on copies, so the shared list stays unchanged; with no language in the
        // intent, current is null and no row is ticked.
        val languages = LanguageSpeechData.languageSpeechList.map { it.copy(isSelected = it.locale == current) }
        binding.rcvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rcvLanguage.adapter = LanguageSpeechAdapter(languages) { language ->
            setResult(Activity.RESULT_OK, Intent().putExtra(LANGUAGE_SPEECH_KEY, language.copy(isSelected = true)))
            finish()
        }
        binding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        const val LANGUAGE_SPEECH_KEY = "language_speech_key"
    }
}
