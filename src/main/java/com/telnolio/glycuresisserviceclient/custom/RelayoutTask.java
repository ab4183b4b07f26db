/*
 * Runnable posted by NineGridLayoutBase.scheduleRelayout that rebuilds the grid's cells through
 * layoutImages.
 */
package com.telnolio.glycuresisserviceclient.custom;

import java.util.TimerTask;

class RelayoutTask extends TimerTask {
    final NineGridLayoutBase owner;
    
    RelayoutTask(NineGridLayoutBase owner) {
        this.owner=owner;
    }
    
    @Override
    public void run() {
        owner.layoutImages();
    }
}
