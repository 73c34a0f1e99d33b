/*
 * Static facade over the app's default SharedPreferences, holding user settings, rating and
 * purchase state, prices, message timestamps and server addresses. The store is fetched once in
 * the static initializer from the application context, and every later read or write goes through
 * that one shared reference. Each preference read supplies its own default when the key is absent.
 * Setters write immediately, some with commit, which blocks until the value is persisted, others
 * with apply, which updates memory at once and persists in the background. Values are primitives
 * or strings, except fallback audio, which is kept as Gson JSON.
 */
package net.valralor.mornify.data;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.data.models.FallbackAudio;
import net.valralor.mornify.logger.MornifyLogger;

public class SettingsManager {
	
	/**
	 * Key strings are the persisted identity of each value; renaming one leaves the stored value
	 * unreachable, and its getter then returns the default.
	 */
	private static final String SETTING_NETWORK_DATA = "network";
	private static final String SETTING_SLIDE_TO_DISMISS = "slide_to_dismiss";
	

	private static final String SETTING_FADEIN_DURATION = "fadein_duration2";
	private static final String SETTING_SNOOZE_DURATION = "snooze_duration";
	private static final String SETTING_FIRST_TIME = "first_time_2";
	private static final String SETTING_VOLUME_TIE_ALARM_CHANNEL = "volume_tie_alarm";
	private static final String SETTING_VOLUME = "volume";
	private static final String SETTING_FALLBACK_AUDIO = "fallback_audio";

	private static final String RATED = "rated2";
	private static final String RATED_NEXT = "rated_next_timestamp";
	private static final String RATE_NUMBER_OF_SUCESS_ALARMS = "rated_success_alarms2";
	private static final String PRO = "PRO";
	private static final String PRO_V2 = "PRO_V2";
	private static final String PRO_UPGRADE = "PRO_UPGRADE";
	private static final String PRO_timestamp = "PRO_TIMESTAMP";
	private static final String PRO_ACK = "PRO_ACK";
	private static final String PRO_PRICE ="pro_price";
	private static final String PRO_BEFORE_PROMO_PRICE ="pro_before_promo_price";
	private static final String PRO_UPGRADE_PRICE ="pro_upgrade_price";
	private static final String MESSAGE_VIEWED_TIMESTAMP ="message_viewed_timestamp";
	private static final String NEW_MESSAGE_TIMESTAMP ="new_message_timestamp";
	private static final String MAIL_ADDRESS = "mail_address";
	private static final String MAIL_KEY = "mail_key";
	private static final 	String FTUE_LOCALFILES = "ftue_local_files";
	private static final String DEMO_HINT = "swipe_demo_hint";

	private static final String SETTING_TTS = "tts";
	private static final String SETTING_FLIP = "flip";
	private static final String SORT_ALARM = "sort_alarm";
	private static final String SETTING_CATALOGUE_ADDRESS = "catalogue_address";
	private static final String SETTING_PING_ADDRESS = "ping_address";
			
	
	
	/**
	 * Shared by every method, assigned once in the static initializer and not reassigned anywhere
	 * in this class.
	 */
	static SharedPreferences SP;
	
	static { //static constructor
		// Runs on first use of the class, so the context returned here must be obtainable before
		// any setting is first read or written.
		SP  = PreferenceManager.getDefaultSharedPreferences(WWSAplication.getContext());
	}



	
	public static boolean isMusicOverMobileDataEnabled(){
		// An absent key reads as true, so this is on until false is stored.
		return SP.getBoolean(SETTING_NETWORK_DATA, true);
	}
	
	public static void setMusicOverMobileDataEnabled(boolean network){
		// commit writes synchronously on the calling thread and returns a success flag, which is
		// ignored here.
		SP.edit().putBoolean(SETTING_NETWORK_DATA, network).commit();
	}
	
	public static boolean isSlideToDismissEnabled(){
		return SP.getBoolean(SETTING_SLIDE_TO_DISMISS, true);
	}
	
	public static void setSlideToDismissEnabled(boolean enabled){
		SP.edit().putBoolean(SETTING_SLIDE_TO_DISMISS, enabled).commit();
	}
	
	public static int getFadeInTime() {
		return SP.getInt(SETTING_FADEIN_DURATION, 20);// defaults to 20 seconds fade in
	}
	
	public static void setFadeInTime(int fadeInTimeInSeconds){
		SP.edit().putInt(SETTING_FADEIN_DURATION, fadeInTimeInSeconds).commit();
	}
	
	public static int getSnoozeTime() {
		return SP.getInt(SETTING_SNOOZE_DURATION, 10); // defaults to 10 minutes snooze
	}
	
	public static void setSnoozeTime(int snookeTimeInMinutes){
		SP.edit().putInt(SETTING_SNOOZE_DURATION, snookeTimeInMinutes).commit();
	}
	
	public static boolean isFirstime() {
		return SP.getBoolean(SETTING_FIRST_TIME, true);
	}
	
	public static void setFirstTime(boolean firstTime){
		SP.edit().putBoolean(SETTING_FIRST_TIME, firstTime).commit();
	}
	
	public static boolean shouldTieVolumeToAlarmChannel() {
		return SP.getBoolean(SETTING_VOLUME_TIE_ALARM_CHANNEL, true);
	}
	
	public static void setTieVolumeToAlarmChannel(boolean tie){
		SP.edit().putBoolean(SETTING_VOLUME_TIE_ALARM_CHANNEL, tie).commit();
	}
	
	public static int getVolume() {
		// Defaults to 70 when unset; no range is enforced on read or write, so callers decide the
		// valid scale.
		return SP.getInt(SETTING_VOLUME, 70);
	}
	
	public static void setVolume(int volume){
		SP.edit().putInt(SETTING_VOLUME, volume).commit();
	}
	
	public static boolean isTTSenabled(){
		return SP.getBoolean(SETTING_TTS, false);
	}
	
	public static void setTTS(boolean tts){
		SP.edit().putBoolean(SETTING_TTS,tts).commit();
	}
	
	public static boolean isFlipEnabled(){
		return SP.getBoolean(SETTING_FLIP, false);
	}
	
	public static void setFlip(boolean flip){
		SP.edit().putBoolean(SETTING_FLIP,flip).commit();
	}
	
	/**
	 * The stored value is JSON written by setFallbackAudio; when none exists, a new object
	 * pointing at the system default alarm sound and labelled Default is returned but not saved.
	 */
	public static FallbackAudio getFallbackAudio(){
		String fallbackAudioString = SP.getString(SETTING_FALLBACK_AUDIO, null);
		if(fallbackAudioString!=null)
			return new Gson().fromJson(fallbackAudioString, FallbackAudio.class);
		else {
			Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			return new FallbackAudio(uri.toString(),"Default");
		}
	}
	
	public static void setFallbackAudio(FallbackAudio fallbackAudio){
		// Serialized with Gson so that getFallbackAudio can rebuild an equal object from the JSON
		// string.
		SP.edit().putString(SETTING_FALLBACK_AUDIO, new Gson().toJson(fallbackAudio)).commit();
	}
	
	public static boolean wasLocalFilesFTUEShown(){
			return SP.getBoolean(FTUE_LOCALFILES, false);
		}
		
		public static void setLocalFilesFTUEShown(){
			// apply returns at once and persists in the background; this method only ever stores
			// true.
			SP.edit().putBoolean(FTUE_LOCALFILES, true).apply();
		}


	
	//RATE	
	
	public static boolean wasRate(){
		return SP.getBoolean(RATED, false);
	}
	
	public static void setWasRated(){
		SP.edit().putBoolean(RATED, true).apply();
	}
	
	public static long getNextRated(){
		return SP.getLong(RATED_NEXT, 0);
	}
	
	public static void setNextRated(long timestamp){
		SP.edit().putLong(RATED_NEXT, timestamp).apply();
	}
	
	public static int getSucessAlarms(){
		return SP.getInt(RATE_NUMBER_OF_SUCESS_ALARMS, 0);
	}
	
	public static void increaseSuccessAlarm(){
		// Read-modify-write through getSucessAlarms: a stored 4 becomes 5, and an unset counter
		// reads as 0 and becomes 1.
		SP.edit().putInt(RATE_NUMBER_OF_SUCESS_ALARMS, getSucessAlarms()+1).apply();
	}
	
	//PRO

	public static boolean isPro(){
		
		return SP.getBoolean(PRO, false);
	}
	
	public static void setPro(){
		// Only logs when already PRO; true is written again either way, with commit so it is
		// persisted before returning.
		if(isPro()){
			MornifyLogger.i("ProPurchase", "User is already a PRO :)");
		}
		
		SP.edit().putBoolean(PRO, true).commit();
	}
	
	public static boolean isProUpgraded(){
		
		return SP.getBoolean(PRO_UPGRADE, false);
	}
	
	public static void setProUpgraded(){
		// Same pattern as setPro: a repeat is logged, then true is written regardless.
		if(isProUpgraded()){
			MornifyLogger.i("ProPurchase", "User is already a PRO Upgraded :)");
		}
		
		SP.edit().putBoolean(PRO_UPGRADE, true).commit();
	}
	
	public static void setProTimestamp(long timestamp){
		
		SP.edit().putLong(PRO_timestamp, timestamp).commit();
	}
	
	public static long getProTimestamp(){
		return SP.getLong(PRO_timestamp, 0);
	}
	
	public static boolean isProAcknoleged() {
		return SP.getBoolean(PRO_ACK, false);
	}
	public static void setProAcknoleged() {
		SP.edit().putBoolean(PRO_ACK, true).commit();
	}
	
	public static boolean isDemoHintShowed(){
		// DEMO_HINT is a counter, not a boolean: the hint counts as shown only once the counter
		// equals exactly 2.
		return (SP.getInt(DEMO_HINT, 0)==2);
	}
	
	public static void setDemoHintShowed(){
		// Increments while not yet shown: 0 becomes 1, 1 becomes 2, and further calls do nothing,
		// so two calls are needed before isDemoHintShowed returns true.
		if(!isDemoHintShowed())
			SP.edit().putInt(DEMO_HINT, SP.getInt(DEMO_HINT, 0)+1).commit();
	}

	
	public static String getProPrice() {
		// The price is kept as display text; 3.99 is returned until a value is saved.
		return SP.getString(PRO_PRICE, "3.99");
	}

	public static void setProPrice(String price) {
		SP.edit().putString(PRO_PRICE, price).apply();

	}

	public static String getProBeforePromoPrice() {
		// A null default means no pre-promotion price is known, so callers must handle null.
		return SP.getString(PRO_BEFORE_PROMO_PRICE, null);
	}

	public static void setProBeforePromoPrice(String price) {
		SP.edit().putString(PRO_BEFORE_PROMO_PRICE, price).apply();

	}
	
	public static String getProUpgradePrice() {
		// The fallback text carries the euro sign, unlike the PRO price default.
		return SP.getString(PRO_UPGRADE_PRICE, "0,99\u20AC");
	}

	public static void setProUpgradePrice(String price) {
		SP.edit().putString(PRO_UPGRADE_PRICE, price).apply();
	}

	
	public static long getLastMessageViewed(){
		return SP.getLong(MESSAGE_VIEWED_TIMESTAMP, 0);
	}	
	
	public static void setLastMessageViewed(long timestamp){
		SP.edit().putLong(MESSAGE_VIEWED_TIMESTAMP, timestamp).commit();
	}
		
	
	public static long getNewMessageTimestamp(){
		return SP.getLong(NEW_MESSAGE_TIMESTAMP, 0);
	}	
	
	public static void setNewMessageTimestamp(long timestamp){
		SP.edit().putLong(NEW_MESSAGE_TIMESTAMP, timestamp).commit();
	}

	/**
	 * Base address of the mail API that feedback is sent through (the stubs/ mail server).
	 */
	public static String getMailAddress(){
		// A stored value wins; otherwise the string resource is used, so the default comes from
		// resources rather than from the preference file.
		return SP.getString(MAIL_ADDRESS, WWSAplication.getContext().getString(R.string.mail_address));
	}

	public static String getMailKey(){
		// Same lookup order as getMailAddress; this class has no setter for it, so only a value
		// already in the store overrides the resource.
		return SP.getString(MAIL_KEY, WWSAplication.getContext().getString(R.string.mail_key));
	}
	
	public static boolean getFlag(String name){
		// Generic accessor: any key string works, including those named by the constants above,
		// and an unset key reads as false.
		return SP.getBoolean(name, false);
	}
	
	public static void setFlag(String name,boolean value ){	
		SP.edit().putBoolean(name, value).apply();
	}
	
	public static boolean shouldSortAlamrs(){
		return SP.getBoolean(SORT_ALARM, false);
	}
	
	public static void setShouldSortAlarm(boolean value){
		SP.edit().putBoolean(SORT_ALARM, value).apply();
	}
	
	/**
	 * Base address of the music catalogue API (the stubs/ catalogue server in runs and tests).
	 */
	public static String getCatalogueAddress(){
		// A value saved through setCatalogueAddress overrides the resource default.
		return SP.getString(SETTING_CATALOGUE_ADDRESS, WWSAplication.getContext().getString(R.string.catalogue_address));
	}

	/** Base address of the catalogue's cover images (the stubs/ catalogue server in runs and tests). */
	public static String getImageAddress(){
		// Unlike the catalogue address, this is read straight from resources and cannot be
		// overridden through preferences.
		return WWSAplication.getContext().getString(R.string.image_address);
	}

	public static void setCatalogueAddress(String address){
		SP.edit().putString(SETTING_CATALOGUE_ADDRESS, address).apply();
	}

	/**
	 * Host that the online check pings.
	 */
	public static String getPingAddress(){
		return SP.getString(SETTING_PING_ADDRESS, WWSAplication.getContext().getString(R.string.ping_address));
	}

	public static void setPingAddress(String address){
		SP.edit().putString(SETTING_PING_ADDRESS, address).apply();
	}
	
}
