// Stand-in for the TXT reader library (com.eltetec.txtreaderlib), not in any registry: shows the text
// of the file named by the "FilePath" extra, its charset detected with juniversalchardet.
package com.eltetec.txtreaderlib.ui

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.mozilla.universalchardet.UniversalDetector
import java.io.File
import java.nio.charset.Charset

class HwTxtPlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(intent.getStringExtra("FilePath").orEmpty())
        title = file.name
        // Falls back to UTF-8 when nothing was detected, as TextLoader does.
        val text = if (file.isFile) file.readText(Charset.forName(UniversalDetector.detectCharset(file) ?: Charsets.UTF_8.name())) else ""
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(ScrollView(this).apply {
            addView(TextView(this@HwTxtPlayActivity).apply {
                this.text = text
                setPadding(padding, padding, padding, padding)
            })
        })
    }
}
