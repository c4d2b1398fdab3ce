/*
 * Stand-in for the maker's rate library (com.elrino.rates) feedback screen, which no registry
 * serves: a text field and a send button that hands the text to an ACTION_SEND chooser.
 */
package com.elrino.rates

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class FeedbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val input = EditText(this).apply {
            hint = "Feedback"
            minLines = 5
            gravity = Gravity.TOP or Gravity.START
        }
        val send = Button(this).apply { text = "Send" }
        send.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "${ModuleRate.appName} ${ModuleRate.versionName} (${ModuleRate.versionCode})")
                .putExtra(Intent.EXTRA_TEXT, input.text.toString())
            ModuleRate.onDismissAppOpen?.invoke()
            startActivity(Intent.createChooser(intent, null))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(send, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }
}
