/*
 * Shows a short-lived banner for a SpotifyItem by placing a custom inflated layout inside a
 * long-duration Material Snackbar on the activity's content view. The constructor's
 * navigateToCategory decides both the texts and the tap action. When it is given, the title bolds
 * the item name and a tap opens the item's playlists. When it is absent, the title names the
 * favourite songs and a tap goes through pickerCallback to favorites. The Snackbar's own styling
 * is stripped so that only the custom layout shows.
 */
package net.valralor.mornify.ui.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.snackbar.Snackbar
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.databinding.MornifySnackBarBinding
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.utils.UiUtils

class MornifySnackBar(val context: Context, val item : SpotifyItem,
                      val navigateToCategory: ((SpotifyItem, SpotifyPickerFragment.SpotifyListType) -> Unit)?,
                      val pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?) {

    /**
     * context must be an Activity, because show casts it to find android.R.id.content; any other
     * Context throws ClassCastException here.
     */
    fun show() {
        val rootView = (context as Activity).findViewById(android.R.id.content) as View
        var snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = MornifySnackBarBinding.inflate(inflater)
        // The transparent background, fixed 67dp height and zero padding leave no visible snackbar
        // frame around the custom layout.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        snackbar.view.layoutParams.height =  UiUtils.convertDpToPixel(67f, context).toInt()
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)
        binding.avatar.load(item.covers)
        if (navigateToCategory != null) {
            // The bold span starts at the unformatted template's length minus five and runs for
            // the inserted text's length; for example, a 30-character template and a 7-character
            // name bold characters 25 to 32 of the formatted string.
            val baseString =  context.getString(R.string.action_banner_title)
            val newString = context.getString(R.string.action_banner_title, item.name)
            val spannable = SpannableString(newString)
            // Bold the text inserted into the title template
            spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD),
                baseString.length-5, baseString.length-5+item.name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.title.text = spannable
            binding.action.text = context.getString(R.string.action_banner_go_playlists)
        } else {
            val baseString =  context.getString(R.string.action_banner_title)
            val text = context.getString(R.string.favorite_songs)
            val newString = context.getString(R.string.action_banner_title, context.getString(R.string.favorite_songs))
            val spannable = SpannableString(newString)
            spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD),
                baseString.length-5, baseString.length-5+text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.title.text = spannable
            binding.action.text = context.getString(R.string.action_banner_go_favorite)
        }
        binding.close.setOnClickListener {
            snackbar.dismiss()
        }
        // Tapping the banner opens the item when navigateToCategory is given, else the favorites,
        // and then dismisses it.
        binding.root.setOnClickListener {
            // invoke returns Unit, which is non-null, so the elvis branch reaches pickerCallback
            // only when navigateToCategory is null.
            navigateToCategory?.invoke(item, SpotifyPickerFragment.SpotifyListType.PLAYLISTS)
                ?: pickerCallback?.navigateToFavorites()
            snackbar.dismiss()
        }
        // The custom layout is inserted at index 0, ahead of the snackbar's own children.
        snackbarLayout.addView(binding.root, 0)
        snackbar.show()
    }
}
