/*
 * Tests the refer button on the first product's detail screen. Without a stored profile, the
 * button only shows a toast. With a profile that holds no points, the first tap grants one point
 * instead of sharing. The next tap spends that point on a chooser whose text and attached stream
 * come from the product and the profile.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanterix.flp.flpusacatalog.utilities.DBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 9: referring a product from its detail screen. */
public class ReferTest extends AppTestCase {

    private ViewProductActivity detailOfFirstProduct() {
        MainActivity main = launch();
        click(row((RecyclerView) main.findViewById(R.id.all_products_rcv), 0).findViewById(R.id.product_name));
        return (ViewProductActivity) follow(main);
    }

    @Test
    public void withoutAProfileReferringAsksForOne() {
        ViewProductActivity detail = detailOfFirstProduct();
        click(detail.findViewById(R.id.refer_product_btn));
        assertEquals("Please add your profile first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPointsAndNoVideoGrantsOneWhichASharedReferralSpends() {
        // Stores the profile directly through DBManager before launch, with 0 points as the last
        // argument.
        new DBManager(RuntimeEnvironment.getApplication()).open().insert_user_profile_data("", "Ann Lee",
                "ann.lee@mail.com", "555-0100", "", "555-0101", "", "", "", "", 0);
        // Storage permissions are granted before the screen opens; the shared intent later carries
        // a stream.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewProductActivity detail = detailOfFirstProduct();
        View alert = detail.findViewById(R.id.flp_user_points_alert);
        // With 0 points, the detail screen shows the points alert.
        assertEquals(View.VISIBLE, alert.getVisibility());

        // The first tap with no points grants one point: the screen shows 1, the alert hides and
        // column 13 of the user row holds 1.
        click(detail.findViewById(R.id.refer_product_btn));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.flp_user_points_nw));
        assertEquals(View.GONE, alert.getVisibility());
        assertEquals(1, new DBManager(detail).open().GetUserRow().getInt(13));

        // Now holding a point, the tap shares. It starts a chooser around a send intent carrying
        // the product's name and SRP price, the profile's contact lines and an attached stream.
        click(detail.findViewById(R.id.refer_product_btn));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("\nForever Aloe Vera Juice\n\nProduct Price SRP: $ 19.89\n\nDetails:  "));
        assertTrue(shared, shared.contains("To buy this product contact Ann Lee\n\nContact: 555-0100\n\nEmail: ann.lee@mail.com"));
        assertTrue(shared, shared.contains("Whatsapp No: 555-0101"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing spends the point, so the count returns to 0 and the alert shows again.
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.flp_user_points_nw));
        assertEquals(View.VISIBLE, alert.getVisibility());
    }
}
