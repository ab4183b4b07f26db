// Test server standing in for the app's backend: the expert's patients.
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GET /expert/getUsers -> result = the caller's patients (Worker.pullPatientNickName fills the
 * app's PATIENT_CACHE from it), with the caller's helpers as a top-level {@code helperList}.
 */
final class PatientEndpoints {
    private final ServerState state;

    PatientEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("GET", "/expert/getUsers", this::getUsers);
    }

    Reply getUsers(ApiRequest request) {
        Expert me = request.requireCaller();
        List<Map<String, Object>> patients = new ArrayList<>();
        for (Patient patient : me.patients) {
            patients.add(patient.toJson(me));
        }
        List<Map<String, Object>> helpers = new ArrayList<>();
        for (Helper helper : me.helpers) {
            helpers.add(helper.toJson());
        }
        return Envelope.ok(patients).with("helperList", helpers);
    }
}
