/*
 * Runs a scripted session under Robolectric. It starts the local ConfigServer, points the SDK at
 * it, sets up the device, launches an activity and then runs the calls file line by line, each
 * line being either a built-in command or a static method reached by reflection. After each line
 * the main looper is idled, and report prints only what changed in Robolectric's shadows since the
 * last look.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvelix.sdk.ADManager;
import com.renvelix.sdk.testActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import adserver.ConfigServer;

/**
 * The start: plays the host's part and the game script's. It starts the config-server stand-in
 * with the data file (-Dstart.data), points the SDK at it, acts as the device, launches AppActivity
 * (or testActivity with -Dstart.activity=test; -Dstart.log=true turns the SDK's log on first;
 * -Dstart.permissions=denied leaves the two permissions ungranted) and runs the calls file (-Dstart.calls):
 * one AdsHelper static method (or CLASS.METHOD, a class of this package) and its arguments a line, or
 * "wait SECONDS", "click TEXT", "deny", "restart". It prints each script callback, analytics call, toast,
 * dialog, permission request, started or launched activity, finish, return value and server report.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Log tags printed as analytics calls; every other tag except ADSDK_LOG is dropped.
     */
    private static final List<String> ANALYTICS = Arrays.asList("UMConfigure", "UMGameAgent", "Tracking", "EventUtils");
    private ActivityController<? extends Activity> controller;
    /**
     * Counts of the script evaluations, toasts and log entries already printed; report starts from
     * these, so nothing prints twice.
     */
    private int evals, toasts, logs;
    /**
     * The showing dialog that was already printed, or null once it is hidden.
     */
    private Dialog dialog;
    /**
     * The last permission request seen; deny answers it and launch clears it.
     */
    private ShadowActivity.PermissionsRequest request;
    /**
     * Set once the activity is finishing, so the finish prints once per launch.
     */
    private boolean finished;

    @Test
    public void run() throws Exception {
        // Without -Dstart.data the example data file is used; the server listens on a free port of
        // 127.0.0.1.
        ConfigServer server = new ConfigServer(System.getProperty("start.data", "example/data.json"));
        TestHost.pointAt(server.base());
        TestHost.device();
        // This runs after device(), which grants both permissions, so the denial wins.
        if ("denied".equals(System.getProperty("start.permissions"))) {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Called before launch, so the log is on from the SDK's first call.
        if (Boolean.getBoolean("start.log")) {
            ADManager.Log();
        }
        launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start.calls", "example/calls.txt")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 2 splits off only the first word: "click Play now" gives the command
            // click and the text "Play now".
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("wait")) {
                // Seconds may be fractional: "wait 1.5" idles about 1500 ms.
                idle((long) (Double.parseDouble(rest) * 1000));
            } else if (words[0].equals("click")) {
                System.out.println(click(rest) ? "clicked " + rest : "no view shows " + rest);
            } else if (words[0].equals("deny") && request == null) {
                System.out.println("no permission request to answer");
            } else if (words[0].equals("deny")) {
                // Every requested permission is marked denied and handed straight to the activity,
                // as the system's answer would be.
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            } else if (words[0].equals("restart")) {
                // Running pause, stop and destroy lets the old activity's lifecycle callbacks run
                // before a fresh one is built.
                controller.pause().stop().destroy();
                launch();
            } else {
                // Arguments are split on whitespace, so none can contain a space; a bare name
                // calls the method with no arguments.
                call(words[0], rest.isEmpty() ? new String[0] : rest.split("\\s+"));
            }
            // A short idle after every line lets posted work and callbacks print before the next
            // line runs.
            idle(100);
        }
        server.stop();
    }

    private void launch() {
        boolean test = "test".equals(System.getProperty("start.activity"));
        Class<? extends Activity> activity = test ? testActivity.class : AppActivity.class;
        controller = Robolectric.buildActivity(activity).setup();
        finished = false;
        request = null;
        System.out.println("launched " + controller.get().getClass().getSimpleName());
        report();
    }

    /** Calls the static method of that name (AdsHelper's, or CLASS.METHOD) and argument count, as the engine's bridge would. */
    private void call(String name, String[] args) throws Exception {
        // The text before the last dot is a class name in this package; with no dot, dot + 1 is 0
        // and the whole name is the method.
        int dot = name.lastIndexOf('.');
        Class<?> type;
        try {
            type = dot < 0 ? AdsHelper.class : Class.forName(getClass().getPackage().getName() + "." + name.substring(0, dot));
        } catch (ClassNotFoundException e) {
            System.out.println("no class " + e.getMessage());
            return;
        }
        name = name.substring(dot + 1);
        // getMethods lists only public methods, inherited ones included; the first with a matching
        // name and argument count is invoked, whatever its parameter types.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    // Arguments are converted for int, float, double or boolean parameters and
                    // passed as a String otherwise. A bad number throws NumberFormatException and
                    // ends the run, and Boolean.valueOf gives false for anything but "true" in any
                    // case.
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                            : types[i] == float.class ? Float.valueOf(args[i])
                            : types[i] == double.class ? Double.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                // The null receiver means only static methods can be called this way.
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("returned " + result);
                }
                return;
            }
        }
        System.out.println(type.getSimpleName() + " has no " + name + " taking " + args.length + " arguments");
    }

    private void idle(long millis) throws InterruptedException {
        // report runs after each 10 ms step, so output appears as events happen.
        TestHost.idle(millis, this::report);
    }

    /** Prints what came back since the last look. */
    private void report() {
        while (evals < Cocos2dxJavascriptJavaBridge.EVALUATED.size()) {
            System.out.println("script <- " + Cocos2dxJavascriptJavaBridge.EVALUATED.get(evals++));
        }
        List<ShadowLog.LogItem> logItems = ShadowLog.getLogs();
        while (logs < logItems.size()) {
            ShadowLog.LogItem item = logItems.get(logs++);
            if (item.tag.equals("ADSDK_LOG")) {
                System.out.println("log: " + item.msg);
            } else if (ANALYTICS.contains(item.tag)) {
                System.out.println("analytics: " + item.tag + " " + item.msg);
            }
        }
        // Only the count is compared, so when several toasts appear between two looks only the
        // latest text prints.
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // Forgetting a hidden dialog lets the same dialog print again when it is reshown.
        if (latest == null || !latest.isShowing()) {
            dialog = null;
        } else if (latest != dialog) {
            dialog = latest;
            System.out.println("dialog: " + shadowOf((AlertDialog) latest).getTitle() + " " + shadowOf((AlertDialog) latest).getMessage());
        }
        // The request is compared by identity, so a new request object prints again even for the
        // same permissions.
        ShadowActivity.PermissionsRequest last = shadowOf(controller.get()).getLastRequestedPermission();
        if (last != request) {
            request = last;
            System.out.println("permissions requested: " + String.join(", ", last.requestedPermissions) + " (code " + last.requestCode + ")");
        }
        Intent intent;
        // Drains every started intent; the app's own activities are launched and anything else is
        // printed.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (!launchOwn(intent)) {
                System.out.println("started " + intent);
            }
        }
        if (!finished && controller.get().isFinishing()) {
            finished = true;
            System.out.println("finished " + controller.get().getClass().getSimpleName());
        }
    }

    /** Launches an activity of the app's manifest, as the host would, and prints the URL its WebView loaded. */
    private static boolean launchOwn(Intent intent) {
        // An implicit intent names no component and is only printed.
        if (intent.getComponent() == null) {
            return false;
        }
        try {
            // This throws NameNotFoundException when the manifest does not declare the component,
            // so the intent is printed instead.
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The first child of the content view is taken as the page; only a WebView adds its
            // last loaded URL.
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("launched " + activity.getClass().getSimpleName() + (content instanceof WebView ? " " + shadowOf((WebView) content).getLastLoadedUrl() : ""));
            return true;
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return false;
        }
    }

    private boolean click(String text) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first, as it sits above the activity; the activity's
        // window is the fallback.
        if (latest != null && latest.isShowing() && click(latest.getWindow().getDecorView(), text)) {
            return true;
        }
        return click(controller.get().getWindow().getDecorView(), text);
    }

    private static boolean click(View view, String text) {
        // The search is depth-first: the first shown TextView whose text matches exactly is
        // clicked (Buttons count, being TextViews), and its performClick result is returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
