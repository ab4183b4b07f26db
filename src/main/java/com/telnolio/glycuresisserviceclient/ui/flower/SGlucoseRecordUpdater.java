/*
 * Runnable that writes one set of diabetes-profile strings into the glucose record activity's
 * views. It reaches the activity through the SGlucoseRecordCallback that creates it and posts it
 * to the UI thread.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.R;

class SGlucoseRecordUpdater implements Runnable {
    final SGlucoseRecordCallback outer;
    final String glucoseType;
    final String definiteDiagnosis;
    final String treatment;
    final String systolicPressure;
    final String diastolicPressure;
    final String otherDisease;
    final String isDrink;
    final String isSmoke;

    SGlucoseRecordUpdater(SGlucoseRecordCallback outer, String diabetes_type, String diagnosis_year, String treatment_method, String systolic_pressure, String diastolic_blood_pressure, String other_diseases, String is_drinking, String is_smoking) {
        this.outer = outer;
        glucoseType = diabetes_type;
        definiteDiagnosis = diagnosis_year;
        treatment = treatment_method;
        systolicPressure = systolic_pressure;
        diastolicPressure = diastolic_blood_pressure;
        otherDisease = other_diseases;
        isDrink = is_drinking;
        isSmoke = is_smoking;
    }

    @Override
    public void run() {
        outer.activity.tvGlucoseType.setText(glucoseType);
        outer.activity.tvDefiniteDiagnosis.setText(definiteDiagnosis);
        outer.activity.tvTreatment.setText(treatment);
        // The blood-pressure text comes from the x_blood_pressure format resource, with systolic
        // as the first argument and diastolic as the second, so the resource's placeholders must
        // follow that order.
        outer.activity.tvNearBloodPressure.setText(outer.activity.getString(R.string.x_blood_pressure, systolicPressure, diastolicPressure));
        outer.activity.tvOtherDisease.setText(otherDisease);
        // Only the exact string "1" shows yes; any other value, such as "0" or "true", shows no.
        outer.activity.tvIsDrink.setText(isDrink.equals("1") ? R.string.yes : R.string.no);
        outer.activity.tvIsSomke.setText(isSmoke.equals("1") ? R.string.yes : R.string.no);
    }
}
