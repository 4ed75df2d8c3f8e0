/*
 * Checks VersionInfo.getVersionCode against Robolectric's package manager: it gives 0 before the
 * package is installed, and 512 after a PackageInfo with long version code 512 is installed
 * through the shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The installed version of another app: 0 while it is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    @Test
    public void versionCodeOfInstalledAndMissingPackages() {
        String pkg = "com.quaroza.stock.global";
        assertEquals(0, VersionInfo.getVersionCode(pkg));

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(512);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertEquals(512, VersionInfo.getVersionCode(pkg));
    }
}
