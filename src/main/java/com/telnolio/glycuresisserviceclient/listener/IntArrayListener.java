/*
 * Callback that receives an int array result in one call.
 */
package com.telnolio.glycuresisserviceclient.listener;

public interface IntArrayListener {
    void onResult(int[] date);
}
