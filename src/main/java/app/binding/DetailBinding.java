/*
 * Gathers the child views of a detail screen layout into one object of typed, final fields, so
 * callers reach each view without repeated ID lookups. The static bind method is the only way to
 * build it. It walks a fixed list of resource IDs under the given root and stops at the first ID
 * with no matching view. If every ID matches, it passes each found view, plus the root cast to
 * RelativeLayout, to the private constructor. One child, the card header, is wrapped by
 * CardHeaderBinding.bind and kept as a nested binding rather than a raw view. The object holds
 * only these references and reassigns none of them after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.zipoapps.ads.PhShimmerBannerAdView;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.details.widgets.OverflowWidget;
import net.valralor.mornify.ui.details.widgets.VolumeWidget;
import net.valralor.mornify.ui.widgets.DayCheckView;
import net.valralor.mornify.ui.widgets.FadingImageView;
import net.valralor.mornify.ui.widgets.MultiImageView;
import net.valralor.mornify.ui.widgets.RippleAnimation;
import net.valralor.mornify.ui.widgets.TimeTextView;
import net.valralor.mornify.ui.widgets.ToogleButton;

/**
 * Each public field is final and filled once by the constructor, so an instance stays tied to the
 * one view tree given to bind; a newly inflated layout needs a new call to bind.
 */
public final class DetailBinding {
  /**
   * Holds the root passed to bind after its cast to RelativeLayout; that cast happens only once
   * every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.detail_button_rotate_180 as a TextView, so the view under that ID must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Not a view but a nested binding, built by CardHeaderBinding.bind from the view found under
   * detail_card_header.
   */
  @NonNull
  public final CardHeaderBinding headerBinding;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as PhShimmerBannerAdView, so the view at detail_banner_ad must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhShimmerBannerAdView shimmerAdBanner;

  @NonNull
  public final MultiImageView imageCollage;

  @NonNull
  public final FadingImageView fadingImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * The seven DayCheckView fields map in order to detail_widget_day1 through detail_widget_day7:
   * dayCheckOne is day1 and dayCheckSeven is day7.
   */
  @NonNull
  public final DayCheckView dayCheckOne;

  @NonNull
  public final DayCheckView dayCheckTwo;

  @NonNull
  public final DayCheckView dayCheckThree;

  @NonNull
  public final DayCheckView dayCheckFour;

  @NonNull
  public final DayCheckView dayCheckFive;

  @NonNull
  public final DayCheckView dayCheckSix;

  @NonNull
  public final DayCheckView dayCheckSeven;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ToogleButton favoriteToggle;

  @NonNull
  public final TextView durationText;

  /**
   * Bound from detail_text_icon, not from an ID containing the word status.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final OverflowWidget overflowMenu;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RippleAnimation rippleEffect;

  @NonNull
  public final RelativeLayout controlsLayout;

  /**
   * An AppCompatButton, unlike the ImageButton fields backButton and shareButton, so the view at
   * detail_play_button must be of that type.
   */
  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final ToogleButton repeatToggle;

  @NonNull
  public final ToogleButton shuffleToggle;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TimeTextView timeText;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ToogleButton muteToggle;

  @NonNull
  public final VolumeWidget volumeControl;

  /**
   * Bound from detail_text_label_info, an ID distinct from detail_text_label, which feeds
   * subtitleText.
   */
  @NonNull
  public final TextView titleLabel;

  private DetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull CardHeaderBinding headerBinding, @NonNull EditText searchInput,
      @NonNull ImageView coverImage, @NonNull TextView subtitleText,
      @NonNull RelativeLayout bannerLayout, @NonNull FrameLayout adContainer,
      @NonNull PhShimmerBannerAdView shimmerAdBanner, @NonNull MultiImageView imageCollage,
      @NonNull FadingImageView fadingImage, @NonNull RelativeLayout overlayLayout,
      @NonNull DayCheckView dayCheckOne, @NonNull DayCheckView dayCheckTwo,
      @NonNull DayCheckView dayCheckThree, @NonNull DayCheckView dayCheckFour,
      @NonNull DayCheckView dayCheckFive, @NonNull DayCheckView dayCheckSix,
      @NonNull DayCheckView dayCheckSeven, @NonNull ImageButton backButton,
      @NonNull ImageButton shareButton, @NonNull ToogleButton favoriteToggle,
      @NonNull TextView durationText, @NonNull TextView statusText,
      @NonNull OverflowWidget overflowMenu, @NonNull FrameLayout progressContainer,
      @NonNull RippleAnimation rippleEffect, @NonNull RelativeLayout controlsLayout,
      @NonNull AppCompatButton playButton, @NonNull ToogleButton repeatToggle,
      @NonNull ToogleButton shuffleToggle, @NonNull RelativeLayout infoLayout,
      @NonNull FrameLayout frameContainer, @NonNull TimeTextView timeText,
      @NonNull LinearLayout optionsRow, @NonNull LinearLayout footerRow,
      @NonNull ToogleButton muteToggle, @NonNull VolumeWidget volumeControl,
      @NonNull TextView titleLabel) {
    // Plain copies with no checks of their own; nulls are screened out earlier, in bind.
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerBinding = headerBinding;
    this.searchInput = searchInput;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.bannerLayout = bannerLayout;
    this.adContainer = adContainer;
    this.shimmerAdBanner = shimmerAdBanner;
    this.imageCollage = imageCollage;
    this.fadingImage = fadingImage;
    this.overlayLayout = overlayLayout;
    this.dayCheckOne = dayCheckOne;
    this.dayCheckTwo = dayCheckTwo;
    this.dayCheckThree = dayCheckThree;
    this.dayCheckFour = dayCheckFour;
    this.dayCheckFive = dayCheckFive;
    this.dayCheckSix = dayCheckSix;
    this.dayCheckSeven = dayCheckSeven;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteToggle = favoriteToggle;
    this.durationText = durationText;
    this.statusText = statusText;
    this.overflowMenu = overflowMenu;
    this.progressContainer = progressContainer;
    this.rippleEffect = rippleEffect;
    this.controlsLayout = controlsLayout;
    this.playButton = playButton;
    this.repeatToggle = repeatToggle;
    this.shuffleToggle = shuffleToggle;
    this.infoLayout = infoLayout;
    this.frameContainer = frameContainer;
    this.timeText = timeText;
    this.optionsRow = optionsRow;
    this.footerRow = footerRow;
    this.muteToggle = muteToggle;
    this.volumeControl = volumeControl;
    this.titleLabel = titleLabel;
  }

  /**
   * Throws NullPointerException naming a missing ID, ClassCastException if a found view or the
   * root is not of the declared type, and whatever CardHeaderBinding.bind throws for the header.
   * Each successful call returns a new object, so two calls on the same root give two bindings
   * that refer to the same views.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block replaces early returns: a failed lookup breaks out of it, skipping the
    // constructor call, and control falls to the error code below with id still holding the
    // failing ID. Because id is reassigned just before each lookup, reordering the steps changes
    // which ID gets reported when several are absent.
    missingId: {
      // findChildViewById searches the descendants of rootView, never rootView itself, and returns
      // null when nothing matches; that null is what each following if tests.
      id = R.id.detail_button_rotate_180;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Only this lookup yields a plain View; its layout is checked by the nested bind on the next
      // step rather than by a typed assignment here.
      id = R.id.detail_card_header;
      View _card_headerView = ViewBindings.findChildViewById(rootView, id);
      if (_card_headerView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a problem inside the card header surfaces from
      // CardHeaderBinding.bind even if later IDs in this method are also missing.
      CardHeaderBinding _card_header = CardHeaderBinding.bind(_card_headerView);

      id = R.id.detail_edit_expand;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.detail_image_expand;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.detail_text_label;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.detail_ad_frame;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.detail_banner_ad;
      PhShimmerBannerAdView shimmerAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdBanner == null) {
        break missingId;
      }

      id = R.id.detail_collage_image;
      MultiImageView imageCollage = ViewBindings.findChildViewById(rootView, id);
      if (imageCollage == null) {
        break missingId;
      }

      id = R.id.detail_fading_image;
      FadingImageView fadingImage = ViewBindings.findChildViewById(rootView, id);
      if (fadingImage == null) {
        break missingId;
      }

      id = R.id.detail_overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The seven day lookups run from day1 to day7. If, say, day3 and day5 are both absent, only
      // detail_widget_day3 appears in the message, and day5 is never searched.
      id = R.id.detail_widget_day1;
      DayCheckView dayCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckOne == null) {
        break missingId;
      }

      id = R.id.detail_widget_day2;
      DayCheckView dayCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckTwo == null) {
        break missingId;
      }

      id = R.id.detail_widget_day3;
      DayCheckView dayCheckThree = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckThree == null) {
        break missingId;
      }

      id = R.id.detail_widget_day4;
      DayCheckView dayCheckFour = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckFour == null) {
        break missingId;
      }

      id = R.id.detail_widget_day5;
      DayCheckView dayCheckFive = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckFive == null) {
        break missingId;
      }

      id = R.id.detail_widget_day6;
      DayCheckView dayCheckSix = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckSix == null) {
        break missingId;
      }

      id = R.id.detail_widget_day7;
      DayCheckView dayCheckSeven = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckSeven == null) {
        break missingId;
      }

      id = R.id.detail_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.detail_toggle_favorite;
      ToogleButton favoriteToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToggle == null) {
        break missingId;
      }

      id = R.id.detail_text_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.detail_text_icon;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_overflow_menu;
      OverflowWidget overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.detail_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.detail_ripple_effect;
      RippleAnimation rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = R.id.detail_controls_layout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.detail_play_button;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.detail_toggle_repeat;
      ToogleButton repeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (repeatToggle == null) {
        break missingId;
      }

      id = R.id.detail_toggle_shuffle;
      ToogleButton shuffleToggle = ViewBindings.findChildViewById(rootView, id);
      if (shuffleToggle == null) {
        break missingId;
      }

      id = R.id.detail_info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.detail_frame_layout;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.detail_timer_text;
      TimeTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detail_options_layout;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.detail_footer_layout;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.detail_toggle_mute;
      ToogleButton muteToggle = ViewBindings.findChildViewById(rootView, id);
      if (muteToggle == null) {
        break missingId;
      }

      id = R.id.detail_volume_widget;
      VolumeWidget volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required ID was found.
      id = R.id.detail_text_label_info;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type throws
      // ClassCastException only when every child exists. When a child is also missing, the
      // NullPointerException for that child is raised first.
      return new DetailBinding((RelativeLayout) rootView, headerText, _card_header, searchInput,
          coverImage, subtitleText, bannerLayout, adContainer, shimmerAdBanner, imageCollage,
          fadingImage, overlayLayout, dayCheckOne, dayCheckTwo, dayCheckThree, dayCheckFour,
          dayCheckFive, dayCheckSix, dayCheckSeven, backButton, shareButton, favoriteToggle,
          durationText, statusText, overflowMenu, progressContainer, rippleEffect, controlsLayout,
          playButton, repeatToggle, shuffleToggle, infoLayout, frameContainer, timeText, optionsRow,
          footerRow, muteToggle, volumeControl, titleLabel);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing back button
    // yields a message ending in :id/detail_back_button. The ID always comes from the R class, so
    // the name can be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers compile without catching it; String.concat joins the
    // fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
