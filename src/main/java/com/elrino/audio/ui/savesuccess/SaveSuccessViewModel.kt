/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.elrino.audio.ui.savesuccess

import androidx.lifecycle.ViewModel

class SaveSuccessViewModel : ViewModel()
