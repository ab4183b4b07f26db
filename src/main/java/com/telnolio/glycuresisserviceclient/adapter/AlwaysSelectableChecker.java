package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.a.i;

    class AlwaysSelectableChecker implements i.e {
        final ControlGlucoseRankingAdapter adapter;

        AlwaysSelectableChecker(ControlGlucoseRankingAdapter controlGlucoseRankingAdapter) {
            adapter = controlGlucoseRankingAdapter;
        }

        /**
         * Returns true for any position, with no bounds or item check.
         */
        @Override
        public boolean a(int position) {
            return true;
        }
    }
