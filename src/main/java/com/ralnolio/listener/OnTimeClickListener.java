package com.ralnolio.listener;

import android.view.View;

/**
 * Receives the clicked view.
 */
public interface OnTimeClickListener {
  void onClick(View view);
}
