/*
 * Checks the monitoring reports the app sends to the backend that BackendTest provides. Each test
 * drives one trigger: first launch, a page stay, the home key, API calls, the heartbeat service or
 * an uncaught exception. It then waits with Ui.waitFor until the matching entries show up in
 * backend.state().reports(). reports() selects entries by their cmd field, and str() reads
 * optional string fields.
 */
package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.syvovia.underwriting.log.FileUtil;
import com.syvovia.underwriting.util.CopyData_File;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

public class MonitoringTest extends BackendTest {

    /**
     * Keeps the recorded order. Every report is expected to carry a cmd field, since getAsString
     * is called on it without a check.
     */
    private List<JsonObject> reports(String cmd) {
        return backend.state().reports().stream().filter(r -> cmd.equals(r.get("cmd").getAsString())).collect(Collectors.toList());
    }

    /**
     * Yields null both for an absent key and for a JSON null, so callers can compare with
     * "literal".equals(...) without guarding either case.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /**
     * The first-launch test waits for this path to exist as a directory. Its presence is what
     * keeps a later startup from sending a second invoke report.
     */
    private File marker() {
        return new File(Environment.getExternalStorageDirectory().getPath() + "/.android/underwritring.qwe");
    }

    @Test
    public void theFirstLaunchReportsInvokeOnceAndLeavesTheMarker() {
        RuntimeEnvironment.getApplication();
        // Startup is awaited through its visible effect, the marker directory, before the invoke
        // reports are counted.
        Ui.waitFor("the marker", () -> marker().isDirectory());
        assertEquals(1, reports("ReportInvoke").size());
        // Running onCreate again acts as a second launch. Waiting for the second startup report
        // shows that it ran through, so a still-single invoke report is due to the marker.
        RuntimeEnvironment.getApplication().onCreate();
        Ui.waitFor("the second startup report", () -> reports("ReportStartup").size() == 2);
        assertEquals("with the marker there is no second invoke report", 1, reports("ReportInvoke").size());
    }

    @Test
    public void welcomeCopiesThePageBundleAndReadsTheDevice() {
        Ui.launch();
        // DB_PATH is read by reflection because it is the folder the welcome screen copies the
        // page bundle into. Seeing exactly 18 entries there marks the copy as complete.
        File dir = new File((String) ReflectionHelpers.getStaticField(CopyData_File.class, "DB_PATH"));
        Ui.waitFor("the 18 files", () -> dir.list() != null && dir.list().length == 18);
        assertTrue(new File(dir, "Underwriting.html").length() > 0 && new File(dir, "jquery.js").length() > 0);
        // findFirst().get() throws if no staytime report has page type DLYM, which fails the test
        // there.
        JsonObject stay = reports("ReportStaytime").stream().filter(r -> "DLYM".equals(str(r, "page_type"))).findFirst().get();
        assertEquals("登录页面", str(stay, "page_name"));
        // The device fields sit in a nested envelope object, not at the top level of the report.
        JsonObject envelope = stay.getAsJsonObject("envelope");
        assertEquals("1.0", str(envelope, "appversion"));
        assertEquals(android.os.Build.MODEL, str(envelope, "osmodel"));
        assertEquals("android", str(envelope, "ostype"));
    }

    @Test
    public void thePendingTabReportsItsStayUnderItsOwnName() {
        Ui.signIn(Ui.launch(), "1000001", "123456");
        // Sign-in lands on the pending tab, so its stay report must appear with page type DHYM and
        // its own page name.
        Ui.waitFor("the pending tab's stay report", () -> reports("ReportStaytime").stream()
                .anyMatch(r -> "DHYM".equals(str(r, "page_type")) && "待核页面".equals(str(r, "page_name"))));
    }

    @Test
    public void theHomeKeyReportsTheRunningTime() {
        LoginActivity login = Ui.launch();
        // The close-system-dialogs broadcast carries reason "homekey", which is how the home key
        // is reported.
        login.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Ui.waitFor("the runtime report", () -> !reports("ReportRuntime").isEmpty());
        // Only non-negative is checked, since the exact runtime depends on timing.
        assertTrue(reports("ReportRuntime").get(0).get("runtime").getAsInt() >= 0);
    }

    @Test
    public void apiOutcomesAreReported() {
        LoginActivity login = Ui.launch();
        Ui.checkAccount(login, "9999999");
        Ui.signIn(login, "1000001", "123456");
        // The unknown account yields CheckAccount=false, and the sign-in yields CheckAccount=true
        // and Login=true, so at least three reports.
        Ui.waitFor("the reports", () -> reports("ReportApi").size() >= 3);
        List<String> outcomes = reports("ReportApi").stream().map(r -> str(r, "api_name") + "=" + str(r, "result"))
                .collect(Collectors.toList());
        // containsAll compares the api_name=result pairs as a set, so their order and any extra
        // reports do not matter.
        assertTrue(outcomes.toString(), outcomes.containsAll(List.of("CheckAccount=false", "CheckAccount=true", "Login=true")));
    }

    /**
     * Interrupts the heartbeat thread's 30 s sleep, so that it sends its next beat at once; returns
     * whether such a thread was running.
     */
    private static boolean wakeHeartbeat() {
        boolean found = false;
        // Any frame from a nested or anonymous class of CountService marks the thread, and it is
        // interrupted once per matching frame.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith(CountService.class.getName() + "$")) {
                    t.interrupt();
                    found = true;
                }
            }
        }
        // False means no thread runs CountService inner code. The heartbeat test polls for that to
        // see the thread end.
        return found;
    }

    @Test
    public void theHeartbeatGoesEveryThirtySecondsAndStopsWhenRefused() {
        // Creating the service starts the heartbeat thread.
        ServiceController<CountService> service = Robolectric.buildService(CountService.class).create();
        long start = System.currentTimeMillis();
        // The wait allows 40 s because the first beat only follows a 30 s sleep. The next line
        // requires at least 29 s to have passed, leaving a second of slack.
        Ui.waitFor("the first heartbeat", 40000, () -> reports("ReportKeepAlive").size() == 1);
        assertTrue(System.currentTimeMillis() - start >= 29000);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // With monitoring off the backend refuses the next beat. Waking the thread sends that beat
        // now instead of after another sleep, and the refusal should stop the service and show the
        // toast.
        backend.state().setMonitoring(false);
        wakeHeartbeat();
        Ui.waitFor("the service to stop itself", () -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals("服务异常，请稍后再试！", Ui.toast());
        service.destroy();
        // After destroy the wait repeats the interrupt until no CountService thread remains.
        Ui.waitFor("the heartbeat thread to end", () -> !wakeHeartbeat());
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheLogFolder() throws Exception {
        RuntimeEnvironment.getApplication();
        // Startup is expected to have installed CrashHandler as the default handler, which then
        // receives the probe thread's exception.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("underwriting crash probe");
        });
        failing.start();
        // join returns only after the uncaught-exception handler has run on the failing thread, so
        // the log should already be written.
        failing.join();
        File[] logs = new File(FileUtil.ERROR_LOG_DIRECTORY).listFiles((d, name) -> name.endsWith(FileUtil.ERROR_LOG_SUFFIX));
        // Exactly one file with the error-log suffix, so the folder has to start without earlier
        // logs.
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The log must hold the exception message and at least one stack frame from the app's
        // package.
        assertTrue(log, log.contains("IllegalStateException: underwriting crash probe") && log.contains("at com.syvovia.underwriting"));
    }
}
