/*
 * Declares an empty marker interface for view state types to implement.
 */
package com.elrino.audio.ui.base.mvi

interface MviViewState
