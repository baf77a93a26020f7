/*
 * Drives the cart screen through the app's real screens. It fills the cart from catalog rows, then
 * checks quantity limits, removal, sharing, back navigation, the empty state and the price-mode
 * bottom bar. Cart contents and totals live in Globall's static fields, which AppTestCase resets
 * before each test, so every test starts from an empty cart in SRP mode. The last test skips the
 * screens and calls Globall.UpdateTopBarContent directly to check how the totals depend on
 * Price_Mode.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanterix.flp.flpusacatalog.models.Products;
import com.lanterix.flp.flpusacatalog.utilities.Globall;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 10, the cart's price modes (job 6) and the cart totals rule. */
public class CartTest extends AppTestCase {

    /** Adds the first two catalog rows to the cart and opens it with the catalog's button. */
    private ActivityCart cartWithTwoProducts() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.all_products_rcv);
        click(row(list, 0).findViewById(R.id.add_to_cart));
        click(row(list, 1).findViewById(R.id.add_to_cart));
        // The catalog's floating button starts the cart screen, and follow opens the activity it
        // started.
        click(main.findViewById(R.id.fab));
        return (ActivityCart) follow(main);
    }

    private static String topBar(ActivityCart cart) {
        // Reads the four top-bar values in this order: distinct products, summed quantity, summed
        // points and summed price.
        return texts(cart.getWindow().getDecorView(), R.id.cart_total_products_count, R.id.cart_quant_products_count,
                R.id.cart_products_points_total, R.id.cart_products_price_count);
    }

    @Test
    public void cartChangesQuantitiesRemovesSharesAndGoesBackToTheCatalog() {
        ActivityCart cart = cartWithTwoProducts();
        RecyclerView list = cart.findViewById(R.id.cart_products_rcv);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Forever Aloe Vera Juice (PC : 2)", text(first, R.id.cart_product_name));
        assertEquals("$ 19.89 (SRP)", text(first, R.id.cart_product_price));

        click(first.findViewById(R.id.cart_up_quantity));
        // The first row goes from 1 to 2. Price is 2 × 19.89 + 30.05 = 69.83, points are 2 × 0.090
        // + 0.136 = 0.316, quantity is 2 + 1 = 3, and there are still two products.
        assertEquals("2 3 0.316 69.83", topBar(cart));
        click(first.findViewById(R.id.cart_down_quantity));
        // Two steps down from 2 stop at 1, which is the floor.
        click(first.findViewById(R.id.cart_down_quantity));
        assertEquals("1", text(first, R.id.cart_product_quantity));
        // From 1, the cap is reached after 99 taps. The hundredth tap leaves 100 and shows the
        // limit toast.
        click(first.findViewById(R.id.cart_up_quantity), 100);
        assertEquals("100", text(first, R.id.cart_product_quantity));
        assertEquals("Sorry! You have reached the max quantity limit.", ShadowToast.getTextOfLatestToast());

        // Removing the first row leaves only the second product, so the totals fall to that
        // product's single-unit values.
        click(first.findViewById(R.id.out_of_cart));
        assertEquals(1, Globall.cart_products.size());
        assertEquals("1 1 0.136 30.05", topBar(cart));

        click(cart.findViewById(R.id.cart_page_fab));
        // Sharing wraps an ACTION_SEND in a chooser. Its text lists each entry and then the
        // totals, priced in the current mode.
        Intent chooser = shadowOf(cart).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("#1 Forever Freedom\n CC: 0.136\n Price: $30.05 (SRP)\n Quant: 1\n"));
        assertTrue(shared, shared.contains("Total Items: 1\nTotal Price: $30.05\nTotal CC: 0.136\nTotal Quantity: 1\n"));

        // Back finishes the cart and starts the catalog again, rather than only returning to it.
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCartFromTheDrawerShowsItsEmptyViewAndRefusesToShare() {
        MainActivity main = launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.my_cart, 0);
        ActivityCart cart = (ActivityCart) follow(main);
        // Opening the cart from the drawer with nothing added shows the empty view in place of the
        // list.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_list_view_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_products_rcv).getVisibility());
        // Share on an empty cart shows the refusal toast.
        click(cart.findViewById(R.id.cart_page_fab));
        assertEquals("Sorry! your cart has nothing to share. Please first add items to the cart.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartPriceModeRestartsTheCartWithThatItemCheckedAndItsPrices() {
        ActivityCart cart = cartWithTwoProducts();
        // Choosing A/M in the cart's bottom bar restarts the cart screen. The new instance has the
        // fifth item, index 4, checked.
        click(cart.findViewById(R.id.cart_item_price_am));
        ActivityCart am = (ActivityCart) follow(cart);
        assertTrue(((BottomNavigationView) am.findViewById(R.id.BottomNavigationViewCart)).getMenu().getItem(4).isChecked());
        assertEquals("$ 17.11 (A/M)", text(row((RecyclerView) am.findViewById(R.id.cart_products_rcv), 1), R.id.cart_product_price));
        // Both rows are at quantity 1, so the total is the two A/M prices: 17.11 for the second
        // product and the remaining 11.33 for the first. Points do not change with the mode.
        assertEquals("2 2 0.226 28.44", topBar(am));
    }

    @Test
    public void totalsArePricedInTheCurrentModeOnly() {
        // Builds the static product list so the two entries can be put in the cart without any
        // screen.
        Globall.MakeProductsStaticList();
        Products juice = Globall.Products_Static_List.get(0);
        // Quantities 3 and 1 make each expected price equal to 3 × first + second in that mode.
        // For SRP that is 3 × 19.89 + 30.05 = 89.72.
        juice.setQuantity(3);
        Products freedom = Globall.Products_Static_List.get(1);
        freedom.setQuantity(1);
        Globall.cart_products.add(juice);
        Globall.cart_products.add(freedom);
        String[] modes = {"M", "NCP", "SRP", "AS", "S", "AM", "none"};
        // An unknown mode string, here "none", gives a total price of 0.0 while points and counts
        // stay the same.
        double[] prices = {46.63, 85.21, 89.72, 62.78, 55.61, 51.10, 0.0};
        for (int i = 0; i < modes.length; i++) {
            Globall.Price_Mode = modes[i];
            Globall.UpdateTopBarContent();
            assertEquals(modes[i], prices[i], Globall.total_price, 0.001);
            // Points, quantity and product count ignore the mode: 3 × 0.090 + 0.136 = 0.406, 3 + 1
            // = 4, and two entries.
            assertEquals(0.406, Globall.total_points, 0.0001);
            assertEquals(4, Globall.total_items_quantity);
            assertEquals(2, Globall.total_items_in_cart);
        }
    }
}
