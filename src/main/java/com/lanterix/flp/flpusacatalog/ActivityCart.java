/*
 * Displays the cart held in Globall.cart_products in a RecyclerView through CartAdapter, with
 * totals from Globall's shared static fields shown in a top bar. The bottom navigation changes
 * Globall.Price_Mode and restarts the screen so every price is rebuilt in the new mode, while
 * Globall also carries the checked menu index and the scroll position across those restarts. The
 * floating button turns the cart into a plain-text summary and hands it to the share chooser. The
 * static top-bar views let RefreshTopBarCart redraw totals from other code, which works only after
 * onCreate has assigned them.
 */
package com.lanterix.flp.flpusacatalog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpusacatalog.adapters.CartAdapter;
import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import java.text.DecimalFormat;

public class ActivityCart extends AppCompatActivity {

    // instance vars
    CartAdapter cartAdapter;
    RecyclerView recyclerView;
    private Context context;
    private LinearLayout EmptyListView;
    private LinearLayoutManager mLayoutManager;
    private AdView mAdViewtop_cart;
    private FloatingActionButton cart_page_fab;

    // static vars
    static TextView cart_total_items;
    /**
     * These four views are static so RefreshTopBarCart can reach them without an instance; each
     * onCreate reassigns them, so they refer to the most recently created cart screen and stay
     * null until one has been created.
     */
    static TextView cart_total_quantity;
    static TextView cart_total_price;
    static TextView cart_total_points;

    // -> OnCreate Initialize
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        context = this;

        // Reset on every entry to the cart; onBackPressed resets it again on the way out.
        Globall.is_forced_reload = false;

        recyclerView = (RecyclerView) findViewById(R.id.cart_products_rcv);
        EmptyListView = (LinearLayout)findViewById(R.id.empty_list_view_cart);
        // Fixed size lets RecyclerView skip a full relayout when item contents change, because the
        // list's own bounds do not depend on them.
        recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        cart_total_items = (TextView) findViewById(R.id.cart_total_products_count);
        cart_total_quantity = (TextView) findViewById(R.id.cart_quant_products_count);
        cart_total_points = (TextView) findViewById(R.id.cart_products_points_total);
        cart_total_price = (TextView) findViewById(R.id.cart_products_price_count);
        cart_page_fab = (FloatingActionButton) findViewById(R.id.cart_page_fab);

        // init bottom navigation view
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.BottomNavigationViewCart);
        Menu tempMenu = bottomNavigationView.getMenu();
        // Checks the item at the index stored by the listener below, where SRP sets 0, NCP 1, AS
        // 2, S 3 and AM 4, so after a mode change restarts the screen the chosen mode shows as
        // checked.
        MenuItem menuItem = tempMenu.getItem(Globall.Price_Menu_Item_No);
        menuItem.setChecked(true);

        mAdViewtop_cart = (AdView)findViewById(R.id.cart_adView_top);
        AdRequest ad_query_top = new AdRequest
                .Builder()
                .build();
        mAdViewtop_cart.loadAd(ad_query_top);

        // the use of the adapter
        cartAdapter = new CartAdapter(context,Globall.cart_products);
        // send the data and events to initialize the recycler view
        recyclerView.setAdapter(cartAdapter);
        // this is used to scroll to the last scrolled position for this view
        mLayoutManager.scrollToPosition(Globall.now_scrolled_position_cart);

        // Chosen once here from the adapter's count: zero items shows the empty-list layout and
        // hides the list, any other count does the reverse.
        if (recyclerView.getAdapter() != null) {
            if (recyclerView.getAdapter().getItemCount() == 0) {
                EmptyListView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                EmptyListView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Every case follows the same steps and acts only when the tapped mode is not
                // already active, so reselecting the current mode changes nothing; returning true
                // lets the tapped item show as selected.
                switch (item.getItemId()) {

                    case R.id.cart_item_price_ncp:

                        if (Globall.Price_Mode != "NCP"){
                            Globall.Price_Mode = "NCP";
                            // update the top bar
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 1;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page to update the new price mode
                            finish();
                            // finish() followed by startActivity(getIntent()) relaunches this
                            // screen with the same intent, so the adapter, totals and checked menu
                            // item are rebuilt from the updated Globall values.
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.cart_item_price_as:

                        if (Globall.Price_Mode != "AS"){
                            Globall.Price_Mode = "AS";
                            // update the top bar
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 2;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page to update the new price mode
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.cart_item_price_s:

                        if (Globall.Price_Mode != "S"){
                            Globall.Price_Mode = "S";
                            // update the top bar
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 3;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page to update the new price mode
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.cart_item_price_am:

                        if (Globall.Price_Mode != "AM"){
                            Globall.Price_Mode = "AM";
                            // update the top bar
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 4;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page to update the new price mode
                            finish();
                            startActivity(getIntent());
                        }
                        break;

                    case R.id.cart_item_price_srp:

                        if (Globall.Price_Mode != "SRP"){
                            Globall.Price_Mode = "SRP";
                            // update the top bar
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 0;
                            Toast.makeText(context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                            // reload the page to update the new price mode
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                }

                return true;
            }
        });

        // adding data to top bar
        DecimalFormat decimalFormat_m = new DecimalFormat("#0.00");
        DecimalFormat decimalFormat_p = new DecimalFormat("#0.000");

        cart_total_items.setText(String.valueOf(Globall.total_items_in_cart));
        cart_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        cart_total_points.setText(String.valueOf(decimalFormat_p.format(Globall.total_points)));
        cart_total_price.setText(String.valueOf(decimalFormat_m.format(Globall.total_price)));

        // click event listener for this fab button
        cart_page_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sharing runs only for a non-empty cart; otherwise a toast asks the user to add
                // items first.
                if(Globall.cart_products.size() > 0){
                    int count = 1;
                    String cart_details = "";
                    String top_bar_details = "";

                    // number formats for the shared totals
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    DecimalFormat decimalFormat_p = new DecimalFormat("#0.000");


                    Products objProduct_share;

                    // Builds one text block per product, numbered from 1 by count in list order.
                    for (int index = 0; index < Globall.cart_products.size(); index++) {
                        // take the Products
                        objProduct_share = Globall.cart_products.get(index);
                        double price_for_now = 0.0;

                        // Picks the price getter matching Globall.Price_Mode; if the mode matches
                        // none of these six values, price_for_now stays 0.0.
                        if(Globall.Price_Mode == "M"){
                            price_for_now = objProduct_share.get_price_m();
                        } else if (Globall.Price_Mode == "NCP"){
                            price_for_now = objProduct_share.get_price_ncp();
                        } else if (Globall.Price_Mode == "SRP"){
                            price_for_now = objProduct_share.get_price_srp();
                        } else if (Globall.Price_Mode == "AS"){
                            price_for_now = objProduct_share.get_price_as();
                        } else if (Globall.Price_Mode == "S"){
                            price_for_now = objProduct_share.get_price_s();
                        } else if (Globall.Price_Mode == "AM"){
                            price_for_now = objProduct_share.get_price_am();
                        }

                        // The unit price is concatenated as a raw double, not through the decimal
                        // formats, so 24.5 appears as "24.5"; each block is a dashed separator
                        // line followed by lines like "#1 <name>", " CC: <points>", " Price: $24.5
                        // (NCP)" and " Quant: 2".
                        cart_details = cart_details + "----------------------------------" + "\n" +
                                "#" + count + " " + objProduct_share.getName() + "\n" +
                                " CC: " + objProduct_share.get_points() + "\n" +
                                " Price: $" + price_for_now + " (" + Globall.Price_Mode + ")\n" +
                                " Quant: "+ objProduct_share.get_quantity() + "\n";
                        count = count+1;
                    }

                    // The footer repeats the top-bar totals with the same two- and three-decimal
                    // formats, framed by lines of equals signs.
                    top_bar_details = "==================================\n"
                            + "Total Items: " + Globall.total_items_in_cart + "\n"
                            + "Total Price: $"+ decimalFormat.format(Globall.total_price) + "\n"
                            + "Total CC: " + decimalFormat_p.format(Globall.total_points) + "\n"
                            + "Total Quantity: " + Globall.total_items_quantity + "\n"
                            + "==================================";

                    // The chooser lets the user pick the receiving app; any exception from
                    // building or starting the intent is only logged under the tag "Sharing
                    // Error", so the user sees no message.
                    try {
                        Intent intentShare = new Intent(Intent.ACTION_SEND);
                        intentShare.setType("text/plain");
                        intentShare.putExtra(Intent.EXTRA_SUBJECT, "FLP USA Catalog Shared Cart");
                        String sharedBody = "\nThe FLP Catalog my cart details" + "\n\n" + cart_details + top_bar_details + "\n\n";
                        intentShare.putExtra(Intent.EXTRA_TEXT, sharedBody);
                        startActivity(Intent.createChooser(intentShare,"Choose One"));
                    }
                    catch(Exception e) {
                        Log.e("Sharing Error",e.toString());
                    }

                } else {
                    // there is no items in the cart
                    Toast.makeText(
                            context,
                            "Sorry! your cart has nothing to share. Please first add items to the cart.",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        });

        // -> set the listener for the scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saves the index of the first visible row on every scroll event so the next
                // onCreate can scroll back to it.
                Globall.now_scrolled_position_cart = mLayoutManager.findFirstVisibleItemPosition();
            }

        });

    }

    // -> Go Back
    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first; the flag reset and the explicit start
        // of MainActivity then run, so back always ends with a start call for the main screen.
        super.onBackPressed();

        Globall.is_forced_reload = false;

        // redirect to the Home Screen while pressing back button
        Intent objNavigation = new Intent(context, MainActivity.class);
        context.startActivity(objNavigation);
    }

    // -> Update Top Bar
    public static void RefreshTopBarCart(){
        // adding data to top bar
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Static so other code can refresh the totals while the cart is shown; it reads the same
        // Globall totals with the same formats as onCreate and needs the static views to be
        // assigned already.
        DecimalFormat decimalFormat_p = new DecimalFormat("#0.000");

        cart_total_items.setText(String.valueOf(Globall.total_items_in_cart));
        cart_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        cart_total_points.setText(String.valueOf(decimalFormat_p.format(Globall.total_points)));
        cart_total_price.setText(String.valueOf(decimalFormat.format(Globall.total_price)));
    }
}
