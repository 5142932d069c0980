/*
 * Single-method callback whose onClick receives a list of strings.
 */
package com.ralnolio.listener;

import java.util.List;

public interface ChooseTypesListener {
    void onClick(List<String> strings);
}
