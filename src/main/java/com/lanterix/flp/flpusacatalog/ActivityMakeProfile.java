/*
 * Lets the user create or edit a single stored profile. onCreate opens DBManager and fills the
 * form from the existing profile row when there is one; the submit button validates the form, then
 * updates that profile or inserts a new one depending on whether one exists at click time. A
 * successful write restarts the screen so the form is refilled from the database. The database
 * stays open for the activity's lifetime and is closed in onDestroy.
 */
package com.lanterix.flp.flpusacatalog;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpusacatalog.utilities.DBManager;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

public class ActivityMakeProfile extends AppCompatActivity {

    /**
     * Opened in onCreate before the first query and closed in onDestroy.
     */
    private DBManager dbManager;
    private Context context;

    private EditText user_name;
    private EditText user_email;
    private EditText user_phone1;
    private EditText user_phone2;
    private EditText user_phone_whatsapp;
    private EditText user_fb_id;
    private EditText user_insta_id;
    private EditText user_linkdin_id;
    private EditText user_twitter_id;
    private Button make_account_submit;
    private TextView flp_user_points;

    private AdView profile_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_profile);

        // set the context var
        context = this;

        // database object
        dbManager = new DBManager(context);
        dbManager.open();

        // init form fields
        user_name = (EditText)findViewById(R.id.flp_user_name);
        user_email = (EditText)findViewById(R.id.flp_user_email);
        user_phone1 = (EditText)findViewById(R.id.flp_user_phone1);
        user_phone2 = (EditText)findViewById(R.id.flp_user_phone2);
        user_phone_whatsapp = (EditText)findViewById(R.id.flp_user_phone_whatsapp);
        user_fb_id = (EditText)findViewById(R.id.flp_user_fb_account);
        user_insta_id = (EditText)findViewById(R.id.flp_user_insta_account);
        user_linkdin_id = (EditText)findViewById(R.id.flp_user_linkdin_account);
        user_twitter_id = (EditText)findViewById(R.id.flp_user_twitter_account);
        make_account_submit = (Button)findViewById(R.id.make_account_submit);
        flp_user_points = (TextView)findViewById(R.id.flp_user_points);

        profile_banner_ad = (AdView)findViewById(R.id.profile_banner_ad);
        AdRequest ad_query_profile = new AdRequest
                .Builder()
                .build();
        profile_banner_ad.loadAd(ad_query_profile);

        // hide the virtual keyboard
        hideSoftKeyboard();

        // Prefills only when a profile already exists: cursor columns 2 to 10 go to the nine text
        // fields in form order and column 13 to the points label; the other columns are not read
        // here.
        if(dbManager.CheckUserHasProfile()){
            Cursor hasProfile = dbManager.GetUserRow();
            user_name.setText(hasProfile.getString(2));
            user_email.setText(hasProfile.getString(3));
            user_phone1.setText(hasProfile.getString(4));
            user_phone2.setText(hasProfile.getString(5));
            user_phone_whatsapp.setText(hasProfile.getString(6));
            user_fb_id.setText(hasProfile.getString(7));
            user_insta_id.setText(hasProfile.getString(8));
            user_linkdin_id.setText(hasProfile.getString(9));
            user_twitter_id.setText(hasProfile.getString(10));
            flp_user_points.setText(hasProfile.getString(13));
            // Closed once read, since the cursor is not needed after the fields are filled.
            hasProfile.close();
        }

        // profile submit button click event listener
        make_account_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // set_validation marks each bad field itself, so the failure branch only needs a
                // general dialog.
                if(set_validation()){
                    String username = user_name.getText().toString();
                    // Email and the four social IDs are trimmed; name and the three phone numbers
                    // are saved exactly as typed, spaces included.
                    String useremail = user_email.getText().toString().trim();
                    String userphone1 = user_phone1.getText().toString();
                    String userphone2 = user_phone2.getText().toString();
                    String user_whatsapp_phone = user_phone_whatsapp.getText().toString();
                    String user_fb_prof_id = user_fb_id.getText().toString().trim();
                    String user_insta_prof_id = user_insta_id.getText().toString().trim();
                    String user_linkdin_prof_id = user_linkdin_id.getText().toString().trim();
                    String user_twitter_prof_id = user_twitter_id.getText().toString().trim();
                    // Points come from the label text rather than an input field, so the label
                    // must hold an integer string such as "120"; any other text, an empty label
                    // included, makes parseInt throw NumberFormatException.
                    int user_points = Integer.parseInt(flp_user_points.getText().toString());
                    String uuid = "";

                    // Falls back to the empty string when Globall has no UUID, so null is never
                    // passed to the database methods.
                    if(Globall.user_unique_uuid != null){
                        uuid = Globall.user_unique_uuid;
                    }

                    // The check is repeated at click time rather than reusing the onCreate result;
                    // an existing profile is updated with the fixed value 1 as the first argument,
                    // otherwise a new row is inserted.
                    if(dbManager.CheckUserHasProfile()){
                        long updateStage = dbManager.update_user_profile_data(
                                1,
                                uuid,
                                username,
                                useremail,
                                userphone1,
                                userphone2,
                                user_whatsapp_phone,
                                user_fb_prof_id,
                                user_insta_prof_id,
                                user_linkdin_prof_id,
                                user_twitter_prof_id,
                                user_points
                        );
                        // A result above zero is treated as success and the restart reloads the
                        // form from the saved row; zero or a negative value only shows a toast and
                        // keeps the typed input.
                        if(updateStage > 0){
                            Toast.makeText(context, "Profile data updated successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page
                            finish();
                            startActivity(getIntent());
                        } else {
                            Toast.makeText(context, "Sorry can't update profile data.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        long insertStage = dbManager.insert_user_profile_data(
                                uuid,
                                username,
                                useremail,
                                userphone1,
                                userphone2,
                                user_whatsapp_phone,
                                user_fb_prof_id,
                                user_insta_prof_id,
                                user_linkdin_prof_id,
                                user_twitter_prof_id,
                                user_points
                        );

                        // Same handling as the update: above zero counts as inserted and restarts
                        // the screen, which now finds the profile and prefills it.
                        if(insertStage > 0){
                            Toast.makeText(context, "Profile data inserted successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page
                            finish();
                            startActivity(getIntent());
                        } else {
                            Toast.makeText(context, "Sorry can't insert profile data.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    new MaterialDialog.Builder(context)
                            .title("Validation Failure")
                            .content("Please fill the form carefully.")
                            .positiveText("OK")
                            .show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        dbManager.close();
        super.onDestroy();
    }

    // validation
    private boolean set_validation(){
        // Every check runs even after one fails, so all invalid fields get their error message at
        // once instead of only the first.
        boolean valStatus = true;

        if(user_name.getText().toString().isEmpty()){
            valStatus = false;
            user_name.setError("Name is required.");
        }

        if(user_email.getText().toString().isEmpty()){
            valStatus = false;
            user_email.setError("Email is required.");
        } else if(!user_email.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            valStatus = false;
            user_email.setError("Email address is invalid.");
        }

        // Only the first phone is required; the second phone, WhatsApp number and social IDs may
        // stay empty.
        if(user_phone1.getText().toString().isEmpty()){
            valStatus = false;
            user_phone1.setError("Phone 1 is required.");
        }

        return valStatus;
    }

    // -> Hide Virtual Keyboard
    private void hideSoftKeyboard(){
        // SOFT_INPUT_STATE_HIDDEN asks the window to keep the soft keyboard hidden when the screen
        // is shown.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
