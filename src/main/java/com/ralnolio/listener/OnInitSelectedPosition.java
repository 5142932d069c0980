/*
 * Callback asked whether a given int position counts as selected.
 */
package com.ralnolio.listener;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
