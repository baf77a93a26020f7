/*
 * Fills in the profile form reached from the drawer and submits it. A valid save writes to the
 * database, shows a toast, finishes the form and starts it again, and the new instance reloads its
 * fields from the stored row. A second save on that instance updates the row instead of inserting
 * one. Invalid input sets errors on the fields and shows a dialog, leaving both the form and the
 * database unchanged.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanterix.flp.flpusacatalog.utilities.DBManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the profile form from the drawer. */
public class ProfileTest extends AppTestCase {

    private ActivityMakeProfile openFromDrawer() {
        MainActivity main = launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.make_account, 0);
        return (ActivityMakeProfile) follow(main);
    }

    private static EditText field(ActivityMakeProfile form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void savingInsertsThenUpdatesTheProfileAndReopensFilledFromTheDatabase() {
        ActivityMakeProfile form = openFromDrawer();
        field(form, R.id.flp_user_name).setText("Ann Lee");
        // The email is entered with spaces around it, and the reloaded value has them trimmed.
        field(form, R.id.flp_user_email).setText(" ann.lee@mail.com ");
        field(form, R.id.flp_user_phone1).setText("555-0100");
        click(form.findViewById(R.id.make_account_submit));
        assertEquals("Profile data inserted successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // The finished form started a fresh copy of itself, which reads back the saved row; points
        // start at 0.
        ActivityMakeProfile saved = (ActivityMakeProfile) follow(form);
        assertEquals("Ann Lee", field(saved, R.id.flp_user_name).getText().toString());
        assertEquals("ann.lee@mail.com", field(saved, R.id.flp_user_email).getText().toString());
        assertEquals("0", text(saved.getWindow().getDecorView(), R.id.flp_user_points));

        field(saved, R.id.flp_user_name).setText("Ann Park");
        // Mixed case, a hyphen and a multi-part domain are all accepted in an email.
        field(saved, R.id.flp_user_email).setText("ann.park@Mail-2.example.co.uk");
        click(saved.findViewById(R.id.make_account_submit));
        assertEquals("Profile data updated successfully.", ShadowToast.getTextOfLatestToast());
        ActivityMakeProfile updated = (ActivityMakeProfile) follow(saved);
        assertEquals("Ann Park", field(updated, R.id.flp_user_name).getText().toString());
        assertEquals("ann.park@Mail-2.example.co.uk", field(updated, R.id.flp_user_email).getText().toString());
    }

    @Test
    public void emptyOrMalformedFieldsAreMarkedAndNothingIsSaved() {
        ActivityMakeProfile form = openFromDrawer();
        // Submitting with everything empty marks each of the three required fields and opens the
        // failure dialog.
        click(form.findViewById(R.id.make_account_submit));
        assertEquals("Name is required.", field(form, R.id.flp_user_name).getError());
        assertEquals("Email is required.", field(form, R.id.flp_user_email).getError());
        assertEquals("Phone 1 is required.", field(form, R.id.flp_user_phone1).getError());
        assertEquals("Validation Failure",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());

        field(form, R.id.flp_user_name).setText("Ann Lee");
        // A domain with no dot is rejected, so the form stays open and no profile row exists.
        field(form, R.id.flp_user_email).setText("ann.lee@mail");
        field(form, R.id.flp_user_phone1).setText("555-0100");
        click(form.findViewById(R.id.make_account_submit));
        assertEquals("Email address is invalid.", field(form, R.id.flp_user_email).getError());
        assertFalse(form.isFinishing());
        assertFalse(new DBManager(form).open().CheckUserHasProfile());
    }
}
