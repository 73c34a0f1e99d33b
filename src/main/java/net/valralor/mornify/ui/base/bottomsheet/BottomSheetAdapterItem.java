/*
 * Holds the data for one bottom-sheet row: its label, optional icon, color resource ids, checked
 * state, and a type and divider value. A row counts as a header exactly when it has no drawable.
 * Tint and divider start at zero unless set, and zero in a color field means BottomSheetAdapter
 * leaves that color alone.
 */
package net.valralor.mornify.ui.base.bottomsheet;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public class BottomSheetAdapterItem {
    Drawable drawable;
    int type;
    String text;
    int textColor;
    int backgroundColor;
    boolean checked;
    int tintIconColor;
    int divider;

    public BottomSheetAdapterItem(final int type, final String text, final int textColor, final Drawable drawable,
                                  final int backgroundColor, final boolean checked) {
        this.type = type;
        this.text = text;
        this.drawable = drawable;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.checked = checked;
    }

    public void setDivider(final int divider) {
        this.divider = divider;
    }

    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getType() {
        return type;
    }

    public String getString() {
        return text;
    }


    public Drawable getDrawable() {
        return drawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Header status comes from the drawable alone; type plays no part.
     */
    public boolean isHeaderRow() {
        return drawable == null;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTintIconColor(@ColorInt int tintColor) {
        tintIconColor = tintColor;
    }

    public int getTintIconColor() {
        return tintIconColor;
    }
}
