/*
 * Turns an alarm's set of enabled days into display text. A full week, Saturday with Sunday, and
 * Monday to Friday each get a single localized word in the tealish colour. An alarm with no days
 * gets an empty string. Any other set spells out all seven day letters separated by two spaces,
 * with the letters of days not in the set coloured slate. Days are numbered 1 for Monday to 7 for
 * Sunday, matching the letter table built once at class load.
 */
package net.valralor.mornify.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.database.AlarmV2;

public class AlarmStringUtils {

    /**
     * Filled from the application context when the class is first used, so that context must
     * already exist; the map is read-only afterwards.
     */
    final private static Map<Integer, String> humanDays;

    // Day letters keyed 1 (Monday) to 7 (Sunday)
    static {
        Map<Integer, String> map = new HashMap<Integer, String>();
        map.put(1, WWSAplication.getContext().getString(R.string.monday_letter));
        map.put(2, WWSAplication.getContext().getString(R.string.tuesday_letter));
        map.put(3, WWSAplication.getContext().getString(R.string.wedesnesday_letter));
        map.put(4, WWSAplication.getContext().getString(R.string.thurday_letter));
        map.put(5, WWSAplication.getContext().getString(R.string.friday_letter));
        map.put(6, WWSAplication.getContext().getString(R.string.saturday_letter));
        map.put(7, WWSAplication.getContext().getString(R.string.sunday_letter));
        humanDays = Collections.unmodifiableMap(map);
    }

    public static CharSequence getDaysString(AlarmV2.Days days) {
        // Only the count is checked here; seven entries are taken as every day.
        if (days.getList().size() == 7) {
            SpannableString spannableString = new SpannableString(WWSAplication.getContext().getString(R.string.everyday));
            spannableString.setSpan(new ForegroundColorSpan(WWSAplication.getContext().getResources().getColor(R.color.tealish)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableString;
        } else if (days.getList().size() == 2 && days.getList().containsAll(Arrays.asList(6, 7))) {
            SpannableString spannableString = new SpannableString(WWSAplication.getContext().getString(R.string.weekend));
            spannableString.setSpan(new ForegroundColorSpan(WWSAplication.getContext().getResources().getColor(R.color.tealish)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableString;
        } else if (days.getList().size() == 5 && days.getList().containsAll(Arrays.asList(1, 2, 3, 4, 5))) {
            SpannableString spannableString = new SpannableString(WWSAplication.getContext().getString(R.string.week));
            spannableString.setSpan(new ForegroundColorSpan(WWSAplication.getContext().getResources().getColor(R.color.tealish)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableString;
        } else if (!days.hasDaysEnabled()) {
            return "";
        } else {
            CharSequence daysExpression = null;
            for (int i = 1; i <= 7; i++) {
                // Every letter except Sunday's gets two trailing spaces. For days {1,3}, Monday
                // and Wednesday keep the default colour, while Tuesday and Thursday to Sunday are
                // grey.
                SpannableString spannableString = new SpannableString(humanDays.get(i) + (i<7? "  " : ""));
                if (!days.getList().contains(i)) {
                    // The grey span covers only the letter, not the spaces after it.
                    spannableString.setSpan(new ForegroundColorSpan(WWSAplication.getContext().getResources().getColor(R.color.slate)), 0, humanDays.get(i).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (i == 1) {
                    daysExpression = spannableString;
                } else {
                    // TextUtils.concat keeps each piece's spans, which joining them as plain
                    // strings would lose.
                    daysExpression = TextUtils.concat(daysExpression, spannableString );
                }
            }
            return daysExpression;
        }
    }
}
