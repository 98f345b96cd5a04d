/*
 * Under Robolectric the application starts before each test; this checks that doing so left the
 * expected sender id and app id in OneSignal's static fields.
 */
package com.pelralio.dailyfitness;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.OneSignal;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void applicationRegistersWithPushServiceFromManifest() {
        // project number "str:123456789012" less its 4-character prefix
        assertEquals("123456789012", OneSignal.senderId);
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
    }
}
