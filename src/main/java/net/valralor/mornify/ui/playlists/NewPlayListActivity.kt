/*
 * Lets the user name and store a new playlist. The activity opens in one of two ways. `start`
 * opens it plainly. `startForResult` sets the `isAddToPlaylist` flag and uses request code 1000,
 * and in that mode the navigation icon becomes a close icon. The create button stays disabled
 * until the name field holds text. Pressing it saves the playlist, records an analytics event,
 * returns the new id under "id" with RESULT_OK, and finishes.
 */
package net.valralor.mornify.ui.playlists

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import net.valralor.mornify.ui.base.BaseActivity
import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB

class NewPlayListActivity : BaseActivity() {

    companion object PlaylistLauncher {
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, NewPlayListActivity::class.java)
                it.startActivity(intent)
            }
        }
        /**
         * The context must be an Activity, because it is cast to one; the new id comes back to it
         * in onActivityResult under request code 1000.
         */
        fun startForResult(context: Context?) {
            val intent = Intent(context, NewPlayListActivity::class.java)
            intent.putExtra("isAddToPlaylist", true)
            (context as Activity).startActivityForResult(intent, 1000)
        }
    }

    val nameInput by lazy { findViewById<EditText>(R.id.nameInput) }
    private val createButton by lazy { findViewById<View>(R.id.proceedBtn) }

    private var addToPlaylist = false

    override fun getLayoutId(): Int {
        return R.layout.activity_new_playlist
    }

    override fun getNavigationIconId(): Int {
        return if (addToPlaylist) R.drawable.ic_close else R.drawable.ic_back
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is read before super.onCreate, so getNavigationIconId already sees it if the
        // base class asks for the icon during its own setup.
        addToPlaylist = intent.getBooleanExtra("isAddToPlaylist", false)
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.closeBtn).setOnClickListener(::closeScreen)

        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any text at all enables the button, so a name of only spaces is accepted.
                setCreateButtonState(s != null && s.isNotEmpty())
            }

        })

        // The watcher fires only on changes, so the button is disabled here to match the empty
        // field at start.
        setCreateButtonState(false)

        createButton.setOnClickListener(::createPlaylist)
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun createPlaylist(view: View) {
        val newPlaylist = PlaylistDB(
            name_ = nameInput.text.toString(),
        )
        MornifyDatabaseUtils.addPlaylist(newPlaylist)
        MornifyAnalytics.trackCreatePlaylist()

        val intent = Intent() // Create a new intent
        // The id is read after addPlaylist, and the caller uses it to find the playlist that was
        // just stored.
        intent.putExtra("id", newPlaylist.id) // Add the id of the new playlist to the intent

        setResult(RESULT_OK, intent) // Set the result and return to the calling activity

        finish() // Finish the activity
    }

    private fun setCreateButtonState(stateToSet: Boolean) {
        createButton.isEnabled = stateToSet
        createButton.alpha = if (stateToSet) 1.0f else 0.4f
    }
}
