/*
 * Shows the product catalog as a searchable list, with a cart totals bar, a price-mode selector, a
 * navigation drawer and a banner ad. onCreate picks the list source from Globall.Loaded_Offline:
 * either the local database through DBManager or the in-memory Globall.products list. The
 * ProductsAdapter filter narrows the list as the search text changes. Cart totals, the chosen
 * price mode, its menu index and the last scroll position are kept in Globall, so they carry over
 * when a price-mode change restarts the activity. The four total fields are static so that
 * RefreshTopBar can update them from elsewhere, which only works after onCreate has assigned them.
 */
package com.lanterix.flp.flpusacatalog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpusacatalog.adapters.ProductsAdapter;
import com.lanterix.flp.flpusacatalog.utilities.ApiCall;
import com.lanterix.flp.flpusacatalog.utilities.DBManager;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import java.text.DecimalFormat;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView recyclerView;
    ProductsAdapter productsAdapter;
    private EditText etSearch;
    ImageButton clear_btn;
    private AdView main_top_mAdView;

    /**
     * Static so that the static RefreshTopBar can reach them; they stay null until onCreate runs.
     */
    static TextView total_items;
    static TextView total_quantity;
    static TextView total_price;
    static TextView total_points;

    /**
     * Kept as a field so the scroll listener can read the first visible position from it.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Opened in onCreate before the list is loaded from it and closed in onDestroy.
     */
    private DBManager dbManager;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        dbManager = new DBManager(context);
        // The database must be open before getAllData is called further down.
        dbManager.open();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.all_products_rcv);
        etSearch = (EditText) findViewById(R.id.et_search);
        clear_btn = (ImageButton) findViewById(R.id.bt_clear);
        total_items = (TextView) findViewById(R.id.total_products_count);
        total_quantity = (TextView) findViewById(R.id.quant_products_count);
        total_points = (TextView) findViewById(R.id.products_points_total);
        total_price = (TextView) findViewById(R.id.products_price_count);

        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        setSupportActionBar(toolbar);

        BottomNavigationView navigation1 = (BottomNavigationView) findViewById(R.id.BottomNavigationViewMain);
        // Checks the stored menu index so that, after a restart, the bottom bar shows the active
        // price mode.
        navigation1.getMenu().getItem(Globall.Price_Menu_Item_No).setChecked(true);

        main_top_mAdView = (AdView) findViewById(R.id.main_activity_adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        main_top_mAdView.loadAd(adRequest1);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityCart.class);
                context.startActivity(intent);
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the toolbar's drawer icon to the drawer, and syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are handled by onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // When Loaded_Offline is true, the adapter gets a list read from the database at this
        // moment; otherwise it gets the shared Globall.products list.
        if (Globall.Loaded_Offline)
        {
            Log.i("Data Source", "Database");
            productsAdapter = new ProductsAdapter(context, dbManager.getAllData());
            recyclerView.setAdapter(productsAdapter);
            // Restores the position that the scroll listener saved, so a restart opens at the same
            // place in the list.
            mLayoutManager.scrollToPosition(Globall.now_scrolled_position);
        }
        else
        {
            Log.i("Data Source", "Live");
            productsAdapter = new ProductsAdapter(context, Globall.products);
            recyclerView.setAdapter(productsAdapter);
            mLayoutManager.scrollToPosition(Globall.now_scrolled_position);
        }

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercases the text with the default locale before passing it to the adapter's
                // filter.
                String s_txt = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                productsAdapter.getFilter().filter(s_txt);
                // Sets the same adapter on the list again after each filter request.
                recyclerView.setAdapter(productsAdapter);
            }
        });

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which runs the filter with an empty
                // query.
                etSearch.setText("");
            }
        });

        // Keeps the soft keyboard hidden at start even though the search box may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Switching the price mode restarts the activity so the list shows the new prices
        navigation1.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each case acts only when the tapped mode differs from the current one: it stores
                // the mode, sets is_forced_reload, updates the top bar and records the menu index,
                // then relaunches the activity with the same intent. The indices are SRP 0, NCP 1,
                // AS 2, S 3 and AM 4, and each must match that item's position in the bottom menu,
                // because the getItem call earlier in onCreate checks the item by this index.
                switch (item.getItemId()) {
                    case R.id.item_price_srp:
                        if (Globall.Price_Mode != "SRP")
                        {
                            Globall.Price_Mode = "SRP";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 0;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.item_price_ncp:
                        if (Globall.Price_Mode != "NCP")
                        {
                            Globall.Price_Mode = "NCP";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 1;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.item_price_as:
                        if (Globall.Price_Mode != "AS")
                        {
                            Globall.Price_Mode = "AS";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 2;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.item_price_am:
                        if (Globall.Price_Mode != "AM")
                        {
                            Globall.Price_Mode = "AM";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 4;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.item_price_s:
                        if (Globall.Price_Mode != "S")
                        {
                            Globall.Price_Mode = "S";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 3;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                }
                // Returning true lets the bottom bar mark the tapped item as selected, even when
                // the mode did not change.
                return true;
            }
        });

        // Prices get two decimals and points get three; for example a total_price of 12.5 shows as
        // 12.50 and total_points of 1.5 shows as 1.500.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormat decimalFormat2 = new DecimalFormat("#0.000");

        // Uses the same formatting as RefreshTopBar, so the bar looks the same on first display
        // and after later updates.
        total_items.setText(String.valueOf(Globall.total_items_in_cart));
        total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        total_points.setText(String.valueOf(decimalFormat2.format(Globall.total_points)));
        total_price.setText(String.valueOf(decimalFormat.format(Globall.total_price)));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Saved to Globall on every scroll so it outlives this activity instance;
                // LinearLayoutManager returns -1 when no item is visible.
                Globall.now_scrolled_position = mLayoutManager.findFirstVisibleItemPosition();

            }

        });

    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does it ask whether to
        // leave the app.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            new MaterialDialog.Builder(this)
                    .title("Exit App")
                    .content("Do you want to exit the application? ")
                    .positiveText("OK")
                    .negativeText("CANCEL")
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // On API 16 and below, the activity finishes and the task moves to the
                            // background. On newer versions, finishAffinity finishes this activity
                            // and every activity below it in the task that shares its affinity.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                finish();
                                moveTaskToBack(true);
                            } else {
                                ActivityCompat.finishAffinity(MainActivity.this);
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the toolbar menu items from R.menu.main; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Runs the same refresh as the drawer's refresh item: it fetches products only when online
        // and a user uuid is stored, and registers a new user when no uuid is stored.
        if (id == R.id.action_settings) {
            if (Globall.isConnectedToInternet(context))
            {
                if (Globall.user_unique_uuid != null)
                {
                    ApiCall.GetAllProducts(context, recyclerView);
                }
                else
                {
                    ApiCall.InsertNewUser(context);
                }
            }
            else
            {
                Toast.makeText(context, "Sorry! No internet connection available.", Toast.LENGTH_SHORT).show();
            }

            // Returns true to mark the item as handled; any other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;

        int id = item.getItemId();

        if (id == R.id.my_cart) {
            intent = new Intent(context, ActivityCart.class);
            context.startActivity(intent);
        } else if (id == R.id.share_url) {
            try {
                // The package name is added to the store link so the shared text points to this
                // app's own listing.
                String pname = getPackageName();
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FLP USA Catalog");

                String shareMessage = "\nThe best app for Forever Living Products users.\n\n"
                        + "https://play.google.com/store/apps/details?id="
                        + pname
                        + "\n\n";

                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick the app that receives the text; any failure is
                // logged instead of thrown.
                startActivity(Intent.createChooser(shareIntent, "Choose One"));
            } catch (Exception e) {
                Log.e("Sharing Error", e.toString());
            }
        } else if (id == R.id.privacy_policy) {
            intent = new Intent(context, ActivityPrivacyPolicy.class);
            context.startActivity(intent);
        } else if (id == R.id.about_us) {
            intent = new Intent(context, ActivityAboutUs.class);
            context.startActivity(intent);
        } else if (id == R.id.refresh_products_list) {
            if (Globall.isConnectedToInternet(context))
            {
                if (Globall.user_unique_uuid != null)
                {
                    ApiCall.GetAllProducts(context, recyclerView);
                }
                else
                {
                    ApiCall.InsertNewUser(context);
                }
            }
            else
            {
                Toast.makeText(context, "Sorry! No internet connection available.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.make_account) {
            intent = new Intent(context, ActivityMakeProfile.class);
            context.startActivity(intent);
        } else if (id == R.id.check_for_update) {
            String pname = getPackageName();
            // The market scheme opens the store app. If no activity can handle it,
            // ActivityNotFoundException triggers the web listing instead.
            try
            {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + pname)));
            }
            catch (android.content.ActivityNotFoundException anfe)
            {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pname)));
            }
        } else if (id == R.id.our_other_apps) {
            intent = new Intent(context, ActivityOurApps.class);
            context.startActivity(intent);
        } else if (id == R.id.how_to_use) {
            intent = new Intent(context, HowToUseActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.go_to_official) {
            // Exceptions, for example when no app can open the link, are logged so the tap does
            // not crash the activity.
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://shop.foreverliving.com/distribNew/Login.do"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error", e.toString());
            }
        } else if (id == R.id.app_developer) {
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-developer.example/"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error", e.toString());
            }
        } else if (id == R.id.go_to_flp_indian) {
            // Uses the same store-app-then-web fallback as the update check, but for another
            // package id.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.lanterix.flp.flpcatalog")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpcatalog")));
            }
        } else if (id == R.id.go_to_flp_cc_cal){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.lanterix.flp.flpcccalculator")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpcccalculator")));
            }
        }

        // Every drawer selection closes the drawer, and returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Copies the cart totals from Globall into the bar with the same two- and three-decimal
     * formats as onCreate. It must run on the UI thread and after onCreate, because the static
     * views are null before then.
     */
    public static void RefreshTopBar()
    {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormat decimalFormat2 = new DecimalFormat("#0.000");

        total_items.setText(String.valueOf(Globall.total_items_in_cart));
        total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        total_points.setText(String.valueOf(decimalFormat2.format(Globall.total_points)));
        total_price.setText(String.valueOf(decimalFormat.format(Globall.total_price)));
    }
}
