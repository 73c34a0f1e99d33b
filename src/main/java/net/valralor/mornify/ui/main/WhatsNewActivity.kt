/*
 * Shows a screen built from the activity_whats_new layout that closes when its go button is
 * tapped, and it is launched through the companion helper.
 */
package net.valralor.mornify.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import net.valralor.mornify.R

class WhatsNewActivity : AppCompatActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, WhatsNewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_new)

        // Tapping go only finishes the activity, so no result is set for the screen that launched
        // it.
        findViewById<Button>(R.id.go).setOnClickListener {
            finish()
        }
    }
}
