// Stand-in for com.google.firebase:firebase-perf (not served here): the members the app calls; records nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    public final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void putAttribute(String attribute, String value) {
    }

    public void stop() {
    }
}
