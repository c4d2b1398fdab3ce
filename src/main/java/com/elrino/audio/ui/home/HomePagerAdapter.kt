/*
 * Supplies the home screen's two pages to a view pager: the voice tool at position 0 and the AI
 * podcast page at position 1, each with a localized tab title. Fragments are built on first
 * request and cached per position, so later getItem calls reuse the same instance.
 */
package com.elrino.audio.ui.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elrino.audio.R
import com.elrino.audio.ui.home.aipodcast.AiPodcastFragment

class HomePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * One slot per page, filled lazily by getItem; a null slot means that page has not been
     * created yet.
     */
    private val fragments = arrayOfNulls<Fragment>(PAGE_COUNT)

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment {
        return fragments[position] ?: createFragment(position).also {
            fragments[position] = it
        }
    }

    private fun createFragment(position: Int): Fragment = when (position) {
        VOICE_TOOL_POSITION -> VoiceToolFragment.newInstance()
        AI_PODCAST_POSITION -> AiPodcastFragment()
        else -> throw IllegalArgumentException("Invalid page position: $position")
    }

    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        VOICE_TOOL_POSITION -> context.getString(R.string.voice_tool)
        AI_PODCAST_POSITION -> context.getString(R.string.label_ai_podcast)
        else -> null
    }

    companion object {
        const val PAGE_COUNT = 2
        const val VOICE_TOOL_POSITION = 0
        const val AI_PODCAST_POSITION = 1
    }
}
