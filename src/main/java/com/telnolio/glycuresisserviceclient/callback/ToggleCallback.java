/*
 * Single-method callback that receives a new boolean toggle state.
 */
package com.telnolio.glycuresisserviceclient.callback;

public interface ToggleCallback {
    public void onToggle(boolean bool);
}
