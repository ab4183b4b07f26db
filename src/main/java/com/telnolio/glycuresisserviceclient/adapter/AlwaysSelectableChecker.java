/*
 * Long-click listener that the ranking adapter installs on its rows; it returns true for any
 * position, so every long click is reported as handled and nothing else happens.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

    class AlwaysSelectableChecker implements RecyclerArrayAdapter.OnItemLongClickListener {
        final ControlGlucoseRankingAdapter adapter;

        AlwaysSelectableChecker(ControlGlucoseRankingAdapter controlGlucoseRankingAdapter) {
            adapter = controlGlucoseRankingAdapter;
        }

        @Override
        public boolean onItemLongClick(int position) {
            return true;
        }
    }
