/*
 * Keeps an EmptyRecyclerView's empty state in step with its adapter by calling updateEmptyState on
 * a full change, an insert or a removal. Item-changed and item-moved events keep the default
 * no-op.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
	final EmptyRecyclerView view;

	EmptyRecyclerViewObserver(EmptyRecyclerView view) {
		super();
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.updateEmptyState();
	}

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		Log.i("EmptyRecyclerView","onItemRangeInserted" + itemCount);
		view.updateEmptyState();
	}

	@Override
	public void onItemRangeRemoved(int positionStart, int itemCount) {
		view.updateEmptyState();
	}
}
