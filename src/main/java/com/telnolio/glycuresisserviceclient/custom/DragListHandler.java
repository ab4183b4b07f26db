/*
 * Handles drag messages on the handler's thread: what 4098 moves the drag to arg1, and 4097 ends
 * the drag and then reports the stop at arg1; other values are ignored.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.os.Handler;
import android.os.Message;

class DragListHandler extends Handler {
	final DragListView view;

	DragListHandler(DragListView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4098:
			view.updateDragPosition(msg.arg1);
			break;
		case 4097:
			view.endDrag();
			view.onDragStop(msg.arg1);
			break;
		}
	}
}
