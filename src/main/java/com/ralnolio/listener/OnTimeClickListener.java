package com.ralnolio.listener;

import android.view.View;

/**
 * Receives the clicked view. The parameter is named date.
 */
public interface OnTimeClickListener {
  void onClick(View date);
}
