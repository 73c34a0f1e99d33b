/*
 * Declares a single no-argument callback, doBack, for implementers to supply.
 */
package net.valralor.mornify.ui.base;

public interface OnBackListener {
    abstract void doBack();
}
