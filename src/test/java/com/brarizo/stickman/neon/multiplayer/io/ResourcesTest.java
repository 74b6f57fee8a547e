/*
 * Robolectric tests that check the app's merged resources against its manifest: the app label, a
 * Play services message, the Play services version meta-data, launcher art, window themes, and the
 * R classes of two library packages. Every test reads through the one application Context and
 * ApplicationInfo held in fields, and no test relies on another.
 */
package com.brarizo.stickman.neon.multiplayer.io;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    Context app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();

    @Test
    public void appName() {
        assertEquals("Program", app.getString(R.string.app_name));
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void playServicesMessage() {
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue).contains("unknown issue"));
    }

    @Test
    public void playServicesVersion() throws Exception {
        ApplicationInfo meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        // The manifest meta-data value must equal the integer resource; getInt gives 0 when the
        // key is absent, so a missing entry fails unless the resource is also 0.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), meta.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void launcherArt() {
        for (int id : new int[] {R.mipmap.app_icon, R.mipmap.app_icon_round, R.drawable.app_banner}) assertNotNull(app.getDrawable(id));
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
    }

    @Test
    public void themes() {
        assertEquals(R.style.UnityThemeSelector, info.theme);
        for (int id : new int[] {R.style.VrActivityTheme, R.style.UnityThemeSelector, R.style.BaseUnityTheme, R.style.UnityThemeSelector_Translucent}) {
            // TypedArray indices follow the attribute array order: 0 is windowNoTitle, 1
            // windowFullscreen, 2 windowIsTranslucent.
            TypedArray a = app.getResources().newTheme().obtainStyledAttributes(id, new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
            // A default of false makes an unset attribute fail the check.
            assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
            // Only the Translucent variant may be translucent, so the other three styles must read
            // false here.
            assertEquals(id == R.style.UnityThemeSelector_Translucent, a.getBoolean(2, false));
        }
    }

    @Test
    public void librariesReachTheSameResources() {
        // Library R classes point at the merged app resources, so their ids resolve to the same
        // string and theme.
        assertEquals("Program", app.getString(com.unity3d.ads.R.string.app_name));
        assertEquals("Program", app.getString(com.zenbevio.purchasing.R.string.app_name));
        assertEquals(info.theme, com.unity3d.ads.R.style.UnityThemeSelector);
        assertEquals(info.theme, com.zenbevio.purchasing.R.style.UnityThemeSelector);
    }
}
