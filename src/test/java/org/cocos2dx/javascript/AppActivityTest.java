/*
 * Launches AppActivity under Robolectric on the granted device, with the SDK's config URLs aimed
 * at port 1 of this machine, and checks the project id from the manifest.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchesWithThePackagedManifest() {
        TestHost.device();
        TestHost.pointAt("http://127.0.0.1:1");
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("10002", AdsHelper.getProjectID());
    }
}
