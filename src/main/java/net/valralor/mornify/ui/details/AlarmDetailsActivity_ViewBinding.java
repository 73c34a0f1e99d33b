/*
 * Connects an AlarmDetailsActivity's fields to the views under a root view, in the Butter Knife
 * binding style. Four views are required and fail at once if absent; each of them also gets a
 * debounced click handler that calls a method on the activity. The other views are looked up
 * optionally and may end up null. unbind reverses the binding exactly once: it clears every field
 * set here, removes the listeners and throws on a second call.
 */
package net.valralor.mornify.ui.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.DayCheckView;
import net.valralor.mornify.ui.widgets.RippleAnimation;
import net.valralor.mornify.ui.widgets.TimeTextView;
import net.valralor.mornify.ui.widgets.ToogleButton;

public final class AlarmDetailsActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared by unbind; a null value marks the binding as already released.
	 */
	private AlarmDetailsActivity target;

	/**
	 * The four clickable views are kept so that unbind can remove their listeners after the
	 * activity's fields are cleared.
	 */
	private View timeView;

	private View saveView;

	private View deleteView;

	private View fabView;

	/**
	 * Binds against the activity window's decor view, so every id is searched across the whole
	 * window.
	 */
	public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Looks up each view under the given root and stores it on the target. Each required view is
	 * bound and given its listener before the next lookup reuses view1.
	 */
	public AlarmDetailsActivity_ViewBinding(final AlarmDetailsActivity target, View view) {
		this.target = target;

		View view1;
		// findRequiredView throws if the id is absent; castView then checks the type, and the same
		// view gets a listener that calls onTimeClicked.
		view1 = Utils.findRequiredView(view, R.id.time_textview, "method 'onTimeClicked'");
		target.timeTextView = Utils.castView(view1, R.id.time_textview, "field 'timeTextView'", TimeTextView.class);
		timeView = view1;
		// DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
		// handled, so a rapid double tap runs the handler once.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTimeClicked();
			}
		});
		// Optional lookups give null when the id is not in the layout, so the activity has to
		// null-check these fields.
		target.artistTextView = Utils.findOptionalViewAsType(view, R.id.music_artist, "field 'artistTextView'", TextView.class);
		target.titleTextView = Utils.findOptionalViewAsType(view, R.id.music_title, "field 'titleTextView'", TextView.class);
		target.alarmNameEditText = Utils.findOptionalViewAsType(view, R.id.alarm_name, "field 'alarmNameEditText'", EditText.class);
		target.dayCheckViewMonday = Utils.findOptionalViewAsType(view, R.id.day_monday, "field 'dayCheckViewMonday'", DayCheckView.class);
		target.dayCheckViewTuesday = Utils.findOptionalViewAsType(view, R.id.day_tuesday, "field 'dayCheckViewTuesday'", DayCheckView.class);
		target.dayCheckViewWedesnesday = Utils.findOptionalViewAsType(view, R.id.day_wednesday, "field 'dayCheckViewWedesnesday'", DayCheckView.class);
		target.dayCheckViewThurday = Utils.findOptionalViewAsType(view, R.id.day_thursday, "field 'dayCheckViewThurday'", DayCheckView.class);
		target.dayCheckViewFriday = Utils.findOptionalViewAsType(view, R.id.day_friday, "field 'dayCheckViewFriday'", DayCheckView.class);
		target.dayCheckViewSaturday = Utils.findOptionalViewAsType(view, R.id.day_saturday, "field 'dayCheckViewSaturday'", DayCheckView.class);
		target.dayCheckViewSunday = Utils.findOptionalViewAsType(view, R.id.day_sunday, "field 'dayCheckViewSunday'", DayCheckView.class);
		target.vibrateOption = Utils.findOptionalViewAsType(view, R.id.vibrate_option, "field 'vibrateOption'", ToogleButton.class);
		target.snoozeOption = Utils.findOptionalViewAsType(view, R.id.snooze_option, "field 'snoozeOption'", ToogleButton.class);
		target.shuffleOption = Utils.findOptionalViewAsType(view, R.id.shuffle_option, "field 'shuffleOption'", ToogleButton.class);
		target.fadeInOption = Utils.findOptionalViewAsType(view, R.id.fade_in_option, "field 'fadeInOption'", ToogleButton.class);
		// Same required pattern as the time view: a missing save button throws, and a present one
		// is wired to onSaveClicked.
		view1 = Utils.findRequiredView(view, R.id.save_button, "method 'onSaveClicked'");
		target.saveButton = Utils.castView(view1, R.id.save_button, "field 'saveButton'", Button.class);
		saveView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSaveClicked();
			}
		});
		view1 = Utils.findRequiredView(view, R.id.delete_button, "method 'onDeleteClicked'");
		// The delete view is stored without a cast, so any View type fits.
		target.deleteButton = view1;
		deleteView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteClicked();
			}
		});
		target.cover = Utils.findOptionalViewAsType(view, R.id.cover, "field 'cover'", ImageView.class);
		target.coverBg = Utils.findOptionalViewAsType(view, R.id.cover_bg, "field 'coverBg'", ImageView.class);
		target.coverLayout = Utils.findOptionalViewAsType(view, R.id.cover_layout, "field 'coverLayout'", RelativeLayout.class);
		target.spotifyView = Utils.findOptionalViewAsType(view, R.id.spotify_picker, "field 'spotifyView'", RelativeLayout.class);
		// The floating button is required and wired to onPlaylistClicked.
		view1 = Utils.findRequiredView(view, R.id.fab, "method 'onPlaylistClicked'");
		target.fab = Utils.castView(view1, R.id.fab, "field 'fab'", ImageButton.class);
		fabView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPlaylistClicked();
			}
		});
		// Plain findViewById assignments: null when missing, with no descriptive error on a type
		// mismatch.
		target.caverWithSpotify = view.findViewById(R.id.title_with_spotify);
		target.rippleAnimations = Utils.findOptionalViewAsType(view, R.id.rippleAnimation, "field 'rippleAnimations'", RippleAnimation.class);
		target.addMusicHintTooltip = view.findViewById(R.id.add_music_hint_tooltip);
		target.addMusicHint = view.findViewById(R.id.add_music_hint);
		target.whenTextView = Utils.findOptionalViewAsType(view, R.id.whenTextView, "field 'whenTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		// Single-use teardown: the target is detached first, so a second call reaches the guard
		// and throws.
		AlarmDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is set to null so the activity no longer holds the
		// views.
		target.timeTextView = null;
		target.artistTextView = null;
		target.titleTextView = null;
		target.alarmNameEditText = null;
		target.dayCheckViewMonday = null;
		target.dayCheckViewTuesday = null;
		target.dayCheckViewWedesnesday = null;
		target.dayCheckViewThurday = null;
		target.dayCheckViewFriday = null;
		target.dayCheckViewSaturday = null;
		target.dayCheckViewSunday = null;
		target.vibrateOption = null;
		target.snoozeOption = null;
		target.shuffleOption = null;
		target.fadeInOption = null;
		target.saveButton = null;
		target.deleteButton = null;
		target.cover = null;
		target.coverBg = null;
		target.coverLayout = null;
		target.spotifyView = null;
		target.fab = null;
		target.caverWithSpotify = null;
		target.rippleAnimations = null;
		target.addMusicHintTooltip = null;
		target.addMusicHint = null;
		target.whenTextView = null;

		// Listeners are removed from the stored views so those views no longer hold the target
		// through their handlers.
		timeView.setOnClickListener(null);
		timeView = null;
		saveView.setOnClickListener(null);
		saveView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
		fabView.setOnClickListener(null);
		fabView = null;
	}
}
