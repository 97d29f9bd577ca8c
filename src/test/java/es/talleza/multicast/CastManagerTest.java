/*
 * Runs a DLNA device through CastManager's cast menu item from start to finish: discovery makes
 * the item visible, the picker dialog connects, a code dialog pairs, and the same item then
 * disconnects. setUp rebuilds the singletons each time by destroying the DiscoveryManager,
 * clearing CastManager.instance, then calling init, setDiscoveryManager and onCreated in that
 * order. tearDown calls onDestroy, so singleton state from an earlier test is discarded. The
 * assertions after each action run only once the main looper has been idled.
 */
package es.talleza.multicast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.multicast.utils.StorageUtils;
import es.talleza.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CastManagerTest {
    private CastManager castManager;

    @Before
    public void setUp() {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        // Cleared before init so that getInstance returns a manager built for this test; the test
        // can assign the field because it sits in the same package.
        DiscoveryManager.destroy();
        CastManager.instance = null;
        CastManager.init(RuntimeEnvironment.getApplication());
        castManager = CastManager.getInstance();
        castManager.setDiscoveryManager();
        castManager.onCreated();
    }

    @After
    public void tearDown() {
        castManager.onDestroy();
    }

    @Test
    public void findsPairsAndDisconnectsATv() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A PopupMenu supplies a Menu object for onCreateOptionsMenu to inflate into without an
        // action bar.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        castManager.onCreateOptionsMenu(activity.getMenuInflater(), menu);
        MenuItem dlnaItem = menu.findItem(R.id.dlnaCast);
        // Before any device is found, the DLNA item is hidden and the Chromecast name is empty.
        assertFalse(dlnaItem.isVisible());
        assertEquals("", castManager.getChromecastName());

        ConnectableDevice tv = new ConnectableDevice("tv-1", "Salon TV", "Renderer", "R1", "DLNA");
        // The PIN_CODE pairing with code 4321 is what makes connecting show the code dialog, and
        // the test later types that same code to complete the pairing.
        tv.setPairing(DeviceService.PairingType.PIN_CODE, "4321");
        DiscoveryManager.getInstance().addDevice(tv);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dlnaItem.isVisible());

        // The picker lists the TV; choosing it connects, and the TV asks for its code.
        castManager.onOptionsItemSelected(activity, dlnaItem);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is a plain AlertDialog, so its ListView is found by walking the window's view
        // tree; row 0 holds the TV object itself.
        ListView devices = findList(picker.getWindow().getDecorView());
        assertEquals(tv, devices.getItemAtPosition(0));
        // performItemClick calls the list's item-click listener for position 0, as a tap would.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog codeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Código requerido", codeDialog.getTitleView().getText().toString());
        codeDialog.getInputEditText().setText("4321");
        codeDialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tv.isConnected());
        assertTrue(castManager.isConnectedToDlna());
        // After connecting, the connected device's id is stored as the recent device, and
        // disconnecting later resets it to an empty string.
        assertEquals("tv-1", StorageUtils.getRecentDeviceId());

        // Connected, the same item offers to disconnect.
        castManager.onOptionsItemSelected(activity, dlnaItem);
        MaterialDialog disconnectDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The disconnect dialog uses a custom view whose deviceName field shows the connected TV's
        // friendly name.
        assertEquals("Salon TV", ((TextView) disconnectDialog.getCustomView().findViewById(R.id.deviceName)).getText().toString());
        disconnectDialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tv.isConnected());
        assertFalse(castManager.isConnectedToDlna());
        assertEquals("", StorageUtils.getRecentDeviceId());
    }

    /**
     * Searches depth-first, in child order, for the first ListView under view, and returns null if
     * there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
