/*
 * Describes one selectable voice effect that Gson reads from the "id" and "title" keys, along with
 * a lock flag, an icon string and a playback speed. The id also serves as an ElrinoSound effect
 * type. titleId turns that type into a string resource, so the title shown comes from the id and
 * not from the serialized title.
 */
package com.elrino.audio.domain.model

import com.elrino.audio.R
import com.elrino.effect.ElrinoSound
import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode, toString and copy cover only these four constructor properties.
 * speed and titleId are left out of equality, and copy() sets speed back to its default.
 */
data class AudioEffect(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String = "",
    val icon: String = "",
    var isLocked: Boolean = false,
) {
    /**
     * The getter reads a stored 0f back as 1f, so a zero speed is never returned. For example,
     * after setting 0f a read gives 1f, while 0.5f is returned unchanged.
     */
    var speed: Float = 1f
        get() = if (field == 0f) 1f else field

    // The stored value is ignored; the title is always derived from the effect type.
    var titleId: Int = R.string.effect_normal
        get() = getTitleByType()

    /**
     * Checks id against the ElrinoSound type constants in order, so TYPE_ECHO gives
     * R.string.effect_echo. If two constants share a value, the first branch that matches wins. An
     * id that matches no constant falls back to effect_normal.
     */
    private fun getTitleByType(): Int = when (id) {
        ElrinoSound.TYPE_BABY_GIRL -> R.string.effect_girl
        ElrinoSound.TYPE_BABY -> R.string.effect_baby
        ElrinoSound.TYPE_WOMAN -> R.string.effect_woman
        ElrinoSound.TYPE_BOY -> R.string.effect_boy
        ElrinoSound.TYPE_MEN -> R.string.effect_men
        ElrinoSound.TYPE_OLD_MEN -> R.string.effect_old_man
        ElrinoSound.TYPE_NERVOUS -> R.string.effect_nervous
        ElrinoSound.TYPE_GIANT -> R.string.effect_giant_1
        ElrinoSound.TYPE_DIZZY -> R.string.effect_dizzy
        ElrinoSound.TYPE_DRUNK -> R.string.effect_drunk_1
        ElrinoSound.TYPE_CHIPMUNK -> R.string.effect_chipmunk_1
        ElrinoSound.TYPE_BEE -> R.string.effect_bee
        ElrinoSound.TYPE_SHEEP -> R.string.effect_sheep
        ElrinoSound.TYPE_LION -> R.string.effect_lion
        ElrinoSound.TYPE_ROBOT -> R.string.effect_robot_1
        ElrinoSound.TYPE_ROBOT_2 -> R.string.effect_robot_2
        ElrinoSound.TYPE_ECHO -> R.string.effect_echo
        ElrinoSound.TYPE_ALIEN -> R.string.effect_alien_2
        ElrinoSound.TYPE_ALIEN_3 -> R.string.effect_alien_3
        ElrinoSound.TYPE_HEXAFLUORIDE -> R.string.effect_hexafluoride
        ElrinoSound.TYPE_ZOMBIE -> R.string.effect_zombie
        ElrinoSound.TYPE_MONSTER -> R.string.effect_monster
        ElrinoSound.TYPE_GHOST -> R.string.effect_ghost_1
        ElrinoSound.TYPE_DEATH -> R.string.effect_death
        ElrinoSound.TYPE_DARK -> R.string.effect_dark
        ElrinoSound.TYPE_PARTY -> R.string.effect_party
        ElrinoSound.TYPE_CAVE -> R.string.effect_cave
        ElrinoSound.TYPE_CANYON -> R.string.effect_canyon
        ElrinoSound.TYPE_CHURCH -> R.string.effect_church_1
        ElrinoSound.TYPE_FAST -> R.string.effect_fast
        ElrinoSound.TYPE_SLOW -> R.string.effect_slow
        ElrinoSound.TYPE_MEGAPHONE -> R.string.effect_megaphone_1
        ElrinoSound.TYPE_FAN -> R.string.effect_fan_1
        ElrinoSound.TYPE_MULTIPLE -> R.string.effect_multiple
        ElrinoSound.TYPE_FOREIGNER -> R.string.effect_foreigner
        ElrinoSound.TYPE_TELEPHONE -> R.string.effect_telephone
        ElrinoSound.TYPE_CATHEDRAL -> R.string.effect_cathedral
        ElrinoSound.TYPE_PHONOGRAPH -> R.string.effect_gramophone
        ElrinoSound.TYPE_BASS_BOOSTER -> R.string.effect_bass
        ElrinoSound.TYPE_MUSIC_ROCK -> R.string.effect_rock
        ElrinoSound.TYPE_MUSIC_POP -> R.string.effect_pop
        ElrinoSound.TYPE_MUSIC_JAZZ -> R.string.effect_jazz
        ElrinoSound.TYPE_MUSIC_CLASSIC -> R.string.effect_classic
        ElrinoSound.TYPE_MUSIC_VOCAL -> R.string.effect_vocal
        ElrinoSound.TYPE_KARAOKE -> R.string.effect_karaoke
        ElrinoSound.TYPE_HELIUM -> R.string.effect_helium
        ElrinoSound.TYPE_HEXAFLUORIDE_2 -> R.string.effect_hexafluoride_2
        ElrinoSound.TYPE_FAN_2 -> R.string.effect_fan_2
        ElrinoSound.TYPE_MEGAPHONE_2 -> R.string.effect_megaphone_2
        ElrinoSound.TYPE_DRUNK_2 -> R.string.effect_drunk_2
        ElrinoSound.TYPE_GIANT_2 -> R.string.effect_giant_2
        ElrinoSound.TYPE_UNDERWATER -> R.string.effect_underwater
        ElrinoSound.TYPE_CHIPMUNK_2 -> R.string.effect_chipmunk_2
        ElrinoSound.TYPE_RADIO -> R.string.effect_old_radio
        ElrinoSound.TYPE_CHURCH_2 -> R.string.effect_church_2
        ElrinoSound.TYPE_SPEED_UP -> R.string.effect_speed_up
        ElrinoSound.TYPE_TELEPHONE_2 -> R.string.effect_telephone_2
        ElrinoSound.TYPE_CHILDREN -> R.string.effect_children
        ElrinoSound.TYPE_WITCH -> R.string.effect_witch
        ElrinoSound.TYPE_MOUSE -> R.string.effect_mouse
        ElrinoSound.TYPE_VIBRATOR -> R.string.effect_vibrare
        ElrinoSound.TYPE_CAVE_2 -> R.string.effect_cave_2
        // Any ElrinoSound type without its own branch above gets the normal title, so each new
        // type needs a line here.
        ElrinoSound.TYPE_GHOST_2 -> R.string.effect_ghost_2
        else -> R.string.effect_normal
    }
}
