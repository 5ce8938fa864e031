/*
 * Launches AppActivity afresh for each test and drives AdsHelper and ReYunStatic as the game
 * script would. It checks the exit dialog's flow, the app facts read from the manifest, and the
 * analytics calls as they appear in Robolectric's log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 9, 11 and 12: the exit dialog, the app facts and the analytics, through AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppFactsTest {
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // The first call records AdsHelper's non-final statics and each later call puts them back,
        // so state left by one test cannot reach the next.
        TestHost.resetStatics(AdsHelper.class);
        TestHost.device();
        TestHost.pointAt("http://127.0.0.1:1");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void exitDialogAsksOnceAndOnlyConfirmFinishes() {
        // Two calls before the looper runs must still produce a single dialog.
        AdsHelper.showBackAlert();
        AdsHelper.showBackAlert();
        // Runs the work posted to the main thread, which is where the dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出游戏？", shadowOf(dialog).getMessage());

        // The neutral button only dismisses the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        AdsHelper.showBackAlert();
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object shows again, so the helper reuses it rather than building
        // another.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appFactsComeFromTheManifest() {
        assertEquals("1.2.6", AdsHelper.getVersionName());
        assertEquals("com.tencent.tmgp.klxzdd", AdsHelper.getPakageName());
        assertEquals("10002", AdsHelper.getProjectID());
        assertEquals("10000127", AdsHelper.getProductID());
        assertEquals(4, AdsHelper.getHomeType());
    }

    @Test
    public void analyticsReceiveTheirArguments() {
        ReYunStatic.callLogin("u1");
        ReYunStatic.callReg("u2");
        ReYunStatic.callExit();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the analytics tags: Tracking, EventUtils and any tag starting with UM.
            if (item.tag.matches("Tracking|EventUtils|UM.*")) {
                logs.add(item.tag + " " + item.msg);
            }
        }
        assertTrue(logs.contains("UMConfigure init appKey=YOUR_UMENG_APP_KEY channel=funu10002 deviceType=1 pushSecret=null"));
        assertTrue(logs.contains("UMGameAgent init com.tencent.tmgp.klxzdd"));
        assertTrue(logs.contains("Tracking initWithKeyAndChannelId appKey=YOUR_REYUN_APP_KEY channelId=_default_"));
        // These are the last five entries, in order; registering u2 also logs a login for u2
        // before the registration event.
        assertEquals(List.of("Tracking setLoginSuccessBusiness u1", "Tracking setRegisterWithAccountID u2",
                "Tracking setLoginSuccessBusiness u2", "EventUtils setRegister method=mobile success=true",
                "Tracking exitSdk"), logs.subList(logs.size() - 5, logs.size()));
    }
}
