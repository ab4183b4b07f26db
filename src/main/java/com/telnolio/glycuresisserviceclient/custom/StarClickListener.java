/*
 * Click handler for one star of a RatingBar. It turns the tapped star's position into a new
 * rating, and with half steps allowed it toggles the star the current rating ends on between half
 * and full.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;
import android.widget.ImageView;

import java.math.BigDecimal;

class StarClickListener implements View.OnClickListener{
    final RatingBar ratingBar;
    final ImageView starView;
    
    StarClickListener(RatingBar ratingBar, ImageView starView) {
        this.ratingBar=ratingBar;
        this.starView=starView;
    }

    @Override
    public void onClick(View view) {
        if (ratingBar.clickable) {
            // integer becomes the index of the last lit star: 2.5 and 3.0 both give 2, since a
            // whole rating is reduced by one, and BigDecimal makes that zero test exact. A rating
            // of 0 gives −1, so any tap sets index + 1.
            int integer = (int) ratingBar.starRating;
            BigDecimal b1 = new BigDecimal(Float.toString(ratingBar.starRating));
            BigDecimal b2 = new BigDecimal(Integer.toString(integer));
            if(b1.subtract(b2).floatValue() == 0){
                integer -= 1;
            }
            if (ratingBar.indexOfChild(view) > integer) {
                float rating = ratingBar.indexOfChild(view) + 1;
                ratingBar.setStar(rating);
            } else if (ratingBar.indexOfChild(view) == integer) {
                // With full steps, tapping the last lit star changes nothing. Otherwise a half
                // star becomes full and a full star becomes half.
                if (ratingBar.stepSize != RatingBar.StepSize.Full) {
                    if (starView.getDrawable().getCurrent().getConstantState().equals(ratingBar.starHalfDrawable.getConstantState())) {
                        float rating = ratingBar.indexOfChild(view) + 1;
                        ratingBar.setStar(rating);
                    } else {
                        float rating = ratingBar.indexOfChild(view) + 0.5f;
                        ratingBar.setStar(rating);
                    }
                }
            } else {
                float rating = ratingBar.indexOfChild(view) + 1f;
                ratingBar.setStar(rating);
            }
        }
    }
}
