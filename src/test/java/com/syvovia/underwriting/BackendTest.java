package com.syvovia.underwriting;

import android.os.AsyncTask;

import backend.Backend;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Base of the tests that run the app against the backend replacement: each test gets it fresh
 * from its seed, started after Robolectric's set-up (so its TLS is the one the app uses) and before
 * the application is created (so the launch's requests reach it).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // The lists' static flags start as in a new process, whatever the last test's decision left.
        com.syvovia.underwriting.fragment.Home_Qiangdan_fragment.isFirstPort = true;
        com.syvovia.underwriting.fragment.Home_Qiangdan_fragment.isFirstPortTmp = true;
        com.syvovia.underwriting.fragment.Home__Zancun_fragment.isFirstPort = true;
        com.syvovia.underwriting.fragment.Home__Zancun_fragment.isFirstPortTmp = true;
    }

    /** Lets the test's last requests finish here, so that their answers do not reach the next test. */
    @After
    public void stopBackend() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Ui.waitFor("the background work to end", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        Backend.stop();
    }
}
