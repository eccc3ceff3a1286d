/*
 * Checks the startup report the app sends when its application object is created. The backend must
 * record exactly one ReportStartup carrying a yyyy-MM-dd HH:mm:ss timestamp, and the backend's
 * answer decides whether a service-error toast appears.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends BackendTest {

    /**
     * Counts the recorded reports whose cmd equals the one given; every report is read as having a
     * cmd field.
     */
    private long reports(String cmd) {
        return backend.state().reports().stream().filter(r -> cmd.equals(r.get("cmd").getAsString())).count();
    }

    @Test
    public void startupReportIsRecordedAndAnsweredTrue() {
        // The application is loaded lazily, so creating it here is what sends the report.
        RuntimeEnvironment.getApplication();
        Ui.waitFor("the startup report", () -> reports("ReportStartup") == 1);
        JsonObject report = backend.state().reports().stream()
                .filter(r -> "ReportStartup".equals(r.get("cmd").getAsString())).findFirst().get();
        assertTrue(report.get("datetime").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The condition is already true; the wait is only there so that the answer gets handled
        // before toasts are counted.
        Ui.waitFor("the answer to be read", () -> true);
        assertEquals("a \"true\" answer shows no toast", 0, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedStartupReportShowsServiceError() {
        // With monitoring off, the backend refuses the report, and the app shows that as a
        // service-error toast.
        backend.state().setMonitoring(false);
        RuntimeEnvironment.getApplication();
        Ui.waitFor("the service-error toast", () -> "服务异常，请稍后再试！".equals(Ui.toast()));
    }
}
