/*
 * Tests the app's product refresh over real HTTP. A class-wide setup runs CatalogApiServer.java as
 * a child JVM on a free port and reads the address it prints, and before each test Globall's two
 * API URLs are pointed at it. The first test registers through the drawer's refresh item,
 * refreshes again from the next activity's options menu, and checks the list, the database and a
 * relaunch. The second test checks that an unknown id, a refused connection and a disconnected
 * network each show their own toast, and that the first two leave the 108 launch rows in place.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.lanterix.flp.flpusacatalog.utilities.DBManager;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/** Job 12 against the catalog API stand-in in stubs/server, started on a free loopback port. */
public class RefreshProductsTest extends AppTestCase {

    private static Process server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server runs as a single-file program under this JDK's java launcher; "0" lets the OS
        // pick a free port, and stderr is merged so that a startup error arrives as the line read
        // below.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/CatalogApiServer.java", "0").redirectErrorStream(true).start();
        // readLine blocks until the server prints its first line, which it does only after it has
        // started, so no test runs before the port listens.
        String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        base = ready.substring(ready.indexOf("http://")) + "/item_api/";
    }

    @AfterClass
    public static void stopServer() {
        // Without destroy, the child JVM would keep serving after the tests end.
        server.destroy();
    }

    /**
     * This runs before every test because the URLs are static fields and the failure test
     * overwrites FETCH_ALL_PRODUCTS_URL.
     */
    @Before
    public void pointTheAppAtTheServer() {
        Globall.NEW_USER_URL = base + "insert-user-usa.php";
        Globall.FETCH_ALL_PRODUCTS_URL = base + "all-products-usa.php";
    }

    /**
     * Fires the drawer's refresh item as a tap would, without opening the drawer.
     */
    private static void refreshFromDrawer(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.refresh_products_list, 0);
    }

    /** Waits for the answer of the request under way, which every path shows as a toast. */
    private static String awaitToast(int shownBefore) throws InterruptedException {
        // Polls at most 300 times at 50 ms, about 15 s, until the toast count passes shownBefore.
        // It then returns the latest toast anyway, so a timeout shows up as a failed assertion
        // rather than a hang.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == shownBefore; i++) {
            Thread.sleep(50);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static int rows(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.all_products_rcv)).getAdapter().getItemCount();
    }

    @Test
    public void newUserRegistersThenFetchesTheServersProductsWhichARelaunchLists() throws Exception {
        MainActivity main = launch();
        // The count is taken before the action so that awaitToast waits for this action's toast
        // and not an earlier one.
        int shown = ShadowToast.shownToastCount();
        refreshFromDrawer(main);
        assertEquals("Device registered successfully.", awaitToast(shown));
        String id = Globall.user_unique_uuid;
        assertNotNull(id);
        // The id is kept both in Globall and in the PREF_UNIQUE_ID preferences, and the relaunch
        // below depends on the stored copy.
        assertEquals(id, main.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE).getString("THE_UUID", null));

        MainActivity registered = (MainActivity) follow(main);
        shown = ShadowToast.shownToastCount();
        shadowOf(registered).clickMenuItem(R.id.action_settings);
        assertEquals("Products fetched successfully.", awaitToast(shown));
        // The server's data file holds three products, and they replace the launch rows in both
        // the list and the database table.
        assertEquals(3, rows(registered));
        assertEquals("Aloe Sparkling Lime (PC : 901)", text(row((RecyclerView) registered.findViewById(R.id.all_products_rcv), 0), R.id.product_name));
        assertEquals(3, new DBManager(registered).open().getAllData().size());

        // After resetGlobals, the relaunch is expected to show the three stored rows and keep the
        // same id.
        resetGlobals();
        MainActivity relaunched = launch();
        assertEquals(3, rows(relaunched));
        assertEquals(id, Globall.user_unique_uuid);
    }

    @Test
    public void failuresKeepTheCatalogAndShowTheirMessage() throws Exception {
        MainActivity main = launch();
        // The server never registered this id, so it answers with success false and this message,
        // which the app shows as the toast.
        Globall.user_unique_uuid = "never-registered";
        int shown = ShadowToast.shownToastCount();
        refreshFromDrawer(main);
        assertEquals("Unknown device. Please register first.", awaitToast(shown));
        // 108 is the row count at launch, so a failed refresh must leave both the list and the
        // table unchanged.
        assertEquals(108, rows(main));

        int closedPort;
        // Binding port 0 and closing the socket yields a port with nothing listening, so the fetch
        // is refused and the app shows its generic error.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Globall.FETCH_ALL_PRODUCTS_URL = "http://127.0.0.1:" + closedPort + "/item_api/all-products-usa.php";
        shown = ShadowToast.shownToastCount();
        refreshFromDrawer(main);
        assertEquals("Some error occured", awaitToast(shown));
        assertEquals(108, new DBManager(main).open().getAllData().size());

        // With every network marked disconnected, the toast is shown without any request, so it is
        // read at once and not awaited.
        for (NetworkInfo network : ((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        refreshFromDrawer(main);
        assertEquals("Sorry! No internet connection available.", ShadowToast.getTextOfLatestToast());
    }
}
