/*
 * Declares a Koin module that tells the container how to build each screen's view model, so
 * screens ask Koin for them instead of constructing them. Every entry is a factory whose get()
 * calls let Koin fill constructor arguments by type from the other loaded modules.
 */
package com.elrino.audio.di

import com.elrino.audio.ui.cutfile.CutFileViewModel
import com.elrino.audio.ui.effect.AudioEffectViewModel
import com.elrino.audio.ui.home.HomeViewModel
import com.elrino.audio.ui.home.aipodcast.AiPodcastViewModel
import com.elrino.audio.ui.language.LanguageViewModel
import com.elrino.audio.ui.myrecording.MyRecordingViewModel
import com.elrino.audio.ui.myrecording.myvideo.MyVideosViewModel
import com.elrino.audio.ui.podcast.category.CategoryPodcastViewModel
import com.elrino.audio.ui.podcast.listpodcast.ListPodcastViewModel
import com.elrino.audio.ui.preview.PreviewAudioModel
import com.elrino.audio.ui.previewvideo.PreviewVideoViewModel
import com.elrino.audio.ui.record.AudioRecordingViewModel
import com.elrino.audio.ui.savesuccess.SaveSuccessViewModel
import com.elrino.audio.ui.selectfileeffect.audio.AudioSelectFileViewModel
import com.elrino.audio.ui.selectfileeffect.video.VideoSelectFileViewModel
import com.elrino.audio.ui.setting.SettingViewModel
import com.elrino.audio.ui.soundeffect.MediaFilesViewModel
import com.elrino.audio.ui.speechtotext.SpeechToTextViewModel
import com.elrino.audio.ui.speechtotext.preview.PreviewSTTViewModel
import com.elrino.audio.ui.splash.SplashViewModel
import org.koin.dsl.module

/**
 * Must be loaded into Koin at startup along with the modules that supply the get() dependencies; a
 * missing binding surfaces only when that view model is first resolved.
 */
val viewModelModule = module {
    factory { HomeViewModel(get(), get()) }
    factory { MyRecordingViewModel(get()) }
    factory { PreviewAudioModel(get()) }
    // With no get() calls these need nothing from the graph, yet factory still builds a new
    // instance on every request.
    factory { SettingViewModel() }
    factory { AudioRecordingViewModel(get()) }
    factory { AudioEffectViewModel(get(), get()) }
    factory { SplashViewModel(get()) }
    factory { LanguageViewModel() }
    factory { CutFileViewModel() }
    factory { SaveSuccessViewModel() }
    factory { SpeechToTextViewModel() }
    factory { PreviewSTTViewModel(get()) }
    factory { MediaFilesViewModel() }
    // Each get() resolves the binding for the declared type of the constructor parameter in its
    // position.
    factory { AudioSelectFileViewModel(get(), get()) }
    factory { VideoSelectFileViewModel(get(), get()) }
    factory { MyVideosViewModel(get()) }
    factory { PreviewVideoViewModel(get()) }
    factory { AiPodcastViewModel(get()) }
    factory { CategoryPodcastViewModel(get()) }
    factory { ListPodcastViewModel(get()) }
}
