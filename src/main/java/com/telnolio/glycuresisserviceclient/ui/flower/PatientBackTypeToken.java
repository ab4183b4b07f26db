/*
 * Gson TypeToken for PatientBack, used to obtain its reflected Type. It holds a reference to the
 * callback that creates it.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.PatientBack;

class PatientBackTypeToken extends TypeToken<PatientBack> {
    final PatientHighLowCallback outer;

    PatientBackTypeToken(PatientHighLowCallback outer) {
        this.outer = outer;
    }
}
