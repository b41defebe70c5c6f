// Stand-in for com.google.firebase:firebase-perf (not served here): the members the app calls; records nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null)
            instance = new FirebasePerformance();
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
