package com.fentedor.mediclientcbd.ui.scan;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Scanning from home's add menu: the stand-in resolves a code to a route; a code it can't place lets scanning go on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class ScanTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** A view of a shown popup window. */
    private static View inPopup(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = windows.getRootView(name).findViewById(id);
            if (view != null) return view;
        }
        throw new AssertionError("not shown");
    }

    @Test
    public void aScannedCodeOpensTheScreenItLeadsTo() throws Exception {
        server = Screens.startServer("\"wx/qrurl\":[{\"url\":\"https://qr.example.org/c/7\",\"router\":\"medidoctor://certification\"},"
                + "{\"url\":\"https://qr.example.org/c/8\",\"router\":\"\"}]");
        HomeActivity home = Screens.home();
        Screens.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        await(() -> home.findViewById(R.id.btn_add) != null);
        // home's own "+" offers the release entries too
        Screens.tap(home.findViewById(R.id.btn_add), null);
        Screens.tap(inPopup(R.id.ll_video), home.getString(R.string.menu_release_video));
        assertEquals(com.fentedor.mediclientcbd.ui.home.release.ReleaseVideoPPTActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_add).performClick();
        inPopup(R.id.ll_scan).performClick();
        ScanQrCodeActivity scan = follow(ScanQrCodeActivity.class);

        // what the scanner view hands over once it has read a code
        scan.onScanQRCodeSuccess("https://qr.example.org/c/8");
        await(() -> scan.getString(R.string.not_identify_ercode).equals(Screens.toast()));
        assertFalse(scan.isFinishing());

        scan.onScanQRCodeSuccess("https://qr.example.org/c/7");
        follow(CertificationCategoryActivity.class);
        assertTrue(scan.isFinishing());
    }
}
