/*
 * An empty ViewModel that CutFileActivity gets from Koin.
 */
package com.elrino.audio.ui.cutfile

import androidx.lifecycle.ViewModel

class CutFileViewModel : ViewModel() {
}
