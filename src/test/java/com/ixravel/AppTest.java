package com.ixravel;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A job test: the real app against the stand-in backend, a new process for each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * One server for all job tests: the app keeps its API clients for the life of the process,
     * so the server stays at one address.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            backend.start();
        }
        backend.point();
    }

    @After
    public void endProcess() {
        AppDriver.endProcess();
        backend.memory.clear();
    }
}
