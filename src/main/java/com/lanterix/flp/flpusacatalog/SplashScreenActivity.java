/*
 * Runs at launch. It initializes the ads SDK, opens the database and builds Globall's static
 * product list. When the products table is empty, it copies every entry of that list into the
 * table, so later starts read from the database and skip the copy. It then closes the database,
 * sets Globall.Loaded_Offline so MainActivity loads its list from the database, reads any stored
 * user uuid into Globall, and starts MainActivity. The database open, check, insert and close
 * happen in sequence on the main thread before the next screen is started.
 */
package com.lanterix.flp.flpusacatalog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.DBManager;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Name of the SharedPreferences file that holds the uuid under the key THE_UUID.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static String uniqueID = null;
    private static boolean has_uuid;

    private Context context;
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        context = this;
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        dbManager = new DBManager(context);
        dbManager.open();

        // The static list must be built before the empty-table check, because the seeding loop
        // reads from it.
        Globall.MakeProductsStaticList();

        // Seed the database from the built-in product list on first run
        if (dbManager.getAllData().size() == 0)
        {
            Log.i("Database Data","Static Filled");
            for (int i = 0; i < Globall.Products_Static_List.size(); i++)
            {
                Products product = Globall.Products_Static_List.get(i);
                int catalog_id = product.getId();
                int category_id = product.get_category_id();
                String name = product.getName();
                String desc = product.get_desc();
                String product_pic = product.get_product_pic();
                String code = product.get_code();
                double points = product.get_points();
                double price_m = product.get_price_m();
                double price_ncp = product.get_price_ncp();
                double price_srp = product.get_price_srp();
                double price_as = product.get_price_as();
                double price_s = product.get_price_s();
                double price_am = product.get_price_am();
                String cat_name = product.get_cat_name();

                // Each product becomes one row, with its fields passed one by one in the order
                // DBManager.insert takes them.
                dbManager.insert(catalog_id, category_id,
                        name, desc, product_pic, code, points,
                        price_m, price_ncp, price_srp,
                        price_as, price_s, price_am, cat_name);
            }
        }
        // Closed here because MainActivity opens its own DBManager.
        dbManager.close();

        // Set on every launch, so MainActivity always builds its list from the database on first
        // display.
        Globall.Loaded_Offline = true;
        get_unique_uuid(context);

        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);

    }

    /**
     * Returns true and copies the value into Globall.user_unique_uuid only when THE_UUID is
     * stored. When it is absent, Globall is left unchanged and the method returns false.
     */
    public static boolean get_unique_uuid(Context context) {
        has_uuid = false;
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        uniqueID = sharedPrefs.getString("THE_UUID", null);
        if (uniqueID == null) {
            has_uuid = false;
        } else {
            Globall.user_unique_uuid = uniqueID;
            has_uuid = true;
        }
        return has_uuid;
    }
}
