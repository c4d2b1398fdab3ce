/*
 * Stand-in for the maker's voice effect library com.elrino.effect, which no registry serves.
 * Each TYPE_* names one voice effect; NO_EFFECT passes audio through.
 */
package com.elrino.effect

object ElrinoSound {
    const val NO_EFFECT = 0
    const val TYPE_BABY_GIRL = 1
    const val TYPE_BABY = 2
    const val TYPE_WOMAN = 3
    const val TYPE_BOY = 4
    const val TYPE_MEN = 5
    const val TYPE_OLD_MEN = 6
    const val TYPE_NERVOUS = 7
    const val TYPE_GIANT = 8
    const val TYPE_DIZZY = 9
    const val TYPE_DRUNK = 10
    const val TYPE_CHIPMUNK = 11
    const val TYPE_BEE = 12
    const val TYPE_SHEEP = 13
    const val TYPE_LION = 14
    const val TYPE_ROBOT = 15
    const val TYPE_ROBOT_2 = 16
    const val TYPE_ECHO = 17
    const val TYPE_ALIEN = 18
    const val TYPE_ALIEN_3 = 19
    const val TYPE_HEXAFLUORIDE = 20
    const val TYPE_ZOMBIE = 21
    const val TYPE_MONSTER = 22
    const val TYPE_GHOST = 23
    const val TYPE_DEATH = 24
    const val TYPE_DARK = 25
    const val TYPE_PARTY = 26
    const val TYPE_CAVE = 27
    const val TYPE_CANYON = 28
    const val TYPE_CHURCH = 29
    const val TYPE_FAST = 30
    const val TYPE_SLOW = 31
    const val TYPE_MEGAPHONE = 32
    const val TYPE_FAN = 33
    const val TYPE_MULTIPLE = 34
    const val TYPE_FOREIGNER = 35
    const val TYPE_TELEPHONE = 36
    const val TYPE_CATHEDRAL = 37
    const val TYPE_PHONOGRAPH = 38
    const val TYPE_BASS_BOOSTER = 39
    const val TYPE_MUSIC_ROCK = 40
    const val TYPE_MUSIC_POP = 41
    const val TYPE_MUSIC_JAZZ = 42
    const val TYPE_MUSIC_CLASSIC = 43
    const val TYPE_MUSIC_VOCAL = 44
    const val TYPE_KARAOKE = 45
    const val TYPE_HELIUM = 46
    const val TYPE_HEXAFLUORIDE_2 = 47
    const val TYPE_FAN_2 = 48
    const val TYPE_MEGAPHONE_2 = 49
    const val TYPE_DRUNK_2 = 50
    const val TYPE_GIANT_2 = 51
    const val TYPE_UNDERWATER = 52
    const val TYPE_CHIPMUNK_2 = 53
    const val TYPE_RADIO = 54
    const val TYPE_CHURCH_2 = 55
    const val TYPE_SPEED_UP = 56
    const val TYPE_TELEPHONE_2 = 57
    const val TYPE_CHILDREN = 58
    const val TYPE_WITCH = 59
    const val TYPE_MOUSE = 60
    const val TYPE_VIBRATOR = 61
    const val TYPE_CAVE_2 = 62
    const val TYPE_GHOST_2 = 63
}
