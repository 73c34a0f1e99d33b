package net.valralor.mornify.data

import org.robolectric.RuntimeEnvironment
import net.valralor.mornify.WWSAplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsManagerTest {

    @Test
    fun applicationStartsFromManifestAndSettingsKeepValues() {
        val app = RuntimeEnvironment.getApplication() as WWSAplication
        assertSame(app, WWSAplication.getContext())
        useThisTestsSettings()

        assertEquals(10, SettingsManager.getSnoozeTime())
        assertEquals(70, SettingsManager.getVolume())
        assertTrue(SettingsManager.isSlideToDismissEnabled())
        assertEquals("Default", SettingsManager.getFallbackAudio().name)

        SettingsManager.setSnoozeTime(15)
        assertEquals(15, SettingsManager.getSnoozeTime())
    }
}
