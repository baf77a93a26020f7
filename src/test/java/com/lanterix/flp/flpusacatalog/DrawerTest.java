/*
 * Checks the navigation drawer's menu items and the back-key handling on the catalog screen. Each
 * item is fired through the NavigationView menu with performIdentifierAction, and the intent
 * MainActivity then started is inspected or opened. Info items lead to in-app screens, and the
 * other items lead to chooser or data-URI intents. The last test presses back twice: the first
 * press closes the open drawer, and the second shows an exit dialog whose positive button finishes
 * the activity.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 13 to 15: the drawer's info screens and outside links, and leaving the app. */
public class DrawerTest extends AppTestCase {

    private static Intent pick(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Returns the intent the item started, or null if it started nothing. Each call takes that
        // intent off the shadow's queue.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void infoItemsOpenTheirScreens() {
        MainActivity main = launch();
        // Items and screens are paired by index.
        int[] items = {R.id.privacy_policy, R.id.about_us, R.id.how_to_use, R.id.our_other_apps};
        Class<?>[] screens = {ActivityPrivacyPolicy.class, ActivityAboutUs.class, HowToUseActivity.class, ActivityOurApps.class};
        for (int i = 0; i < items.length; i++) {
            // Fully opening each intent shows that it names a real activity of the expected class.
            assertEquals(screens[i], open(pick(main, items[i])).getClass());
        }
    }

    @Test
    public void outsideLinksStartTheirIntents() {
        MainActivity main = launch();
        Intent share = pick(main, R.id.share_url);
        // The share item sends a chooser whose inner text carries the store page link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpusacatalog"));
        // The remaining items are checked by the data URI of the intent each one starts.
        assertEquals("market://details?id=com.lanterix.flp.flpusacatalog", pick(main, R.id.check_for_update).getDataString());
        assertEquals("https://shop.foreverliving.com/distribNew/Login.do", pick(main, R.id.go_to_official).getDataString());
        assertEquals("https://app-developer.example/", pick(main, R.id.app_developer).getDataString());
        assertEquals("market://details?id=com.lanterix.flp.flpcatalog", pick(main, R.id.go_to_flp_indian).getDataString());
        assertEquals("market://details?id=com.lanterix.flp.flpcccalculator", pick(main, R.id.go_to_flp_cc_cal).getDataString());
    }

    @Test
    public void checkForUpdateFallsBackToTheWebPageWhenNothingHandlesTheMarketLink() {
        MainActivity main = launch();
        String web = "https://play.google.com/store/apps/details?id=com.lanterix.flp.flpusacatalog";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that nothing resolves throws. The market
        // link therefore fails, and the web link is started in its place.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, pick(main, R.id.check_for_update).getDataString());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeExiting() {
        MainActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation so it is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Closing is animated, so the test advances the clock one second and runs computeScroll to
        // settle the drawer before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer, and no exit dialog has been shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        main.onBackPressed();
        // With the drawer shut, back shows the exit confirmation, and its positive button finishes
        // the activity.
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", exit.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, exit.getActionButton(DialogAction.POSITIVE).getVisibility());
        click(exit.getActionButton(DialogAction.POSITIVE));
        assertTrue(main.isFinishing());
    }
}
