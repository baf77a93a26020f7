/*
 * Exercises the catalog screen launched from the splash screen: name search, the per-row quantity
 * stepper, adding rows to the cart, row recycling and the price-mode bottom bar. Each test reads
 * results from the rendered rows and the four top-bar TextViews, and from Globall.cart_products
 * where the cart itself is checked. A price-mode change restarts MainActivity, so those tests
 * follow the started intent to reach the new instance.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanterix.flp.flpusacatalog.utilities.Globall;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 6 on the catalog screen. */
public class CatalogTest extends AppTestCase {

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.all_products_rcv);
    }

    private static String topBar(MainActivity main) {
        // Reads the same four values as the cart's bar, using the catalog's own view IDs.
        return texts(main.getWindow().getDecorView(), R.id.total_products_count, R.id.quant_products_count,
                R.id.products_points_total, R.id.products_price_count);
    }

    /** Waits for the search filter, which runs on its own thread, to publish its rows. */
    private static int rowsAfterSearch(MainActivity main, String query) throws InterruptedException {
        ((EditText) main.findViewById(R.id.et_search)).setText(query);
        // Sleeps and drains the main looper 100 times, about two seconds in all, so the filter's
        // background result is posted and applied before the rows are counted.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            idle();
        }
        return list(main).getAdapter().getItemCount();
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearBringsAllBack() throws Exception {
        MainActivity main = launch();
        // Matching ignores case: the upper-case query finds five products, and the first is shown
        // with its code in parentheses.
        assertEquals(5, rowsAfterSearch(main, "ALOE VERA GEL"));
        assertEquals("Forever Aloe Vera Gel (PC : 715)", text(row(list(main), 0), R.id.product_name));
        assertEquals(0, rowsAfterSearch(main, "no such product"));
        // The clear button empties the search field, and searching for the empty string brings
        // back all 108 rows.
        click(main.findViewById(R.id.bt_clear));
        assertEquals(108, rowsAfterSearch(main, ""));
    }

    @Test
    public void rowQuantityStaysBetweenOneAndOneHundred() {
        View row = row(list(launch()), 0);
        // Down at 1 does nothing and 99 ups reach 100. One more up is refused with the limit
        // toast, and down still works from the cap.
        click(row.findViewById(R.id.down_quantity));
        assertEquals("1", text(row, R.id.product_quantity));
        click(row.findViewById(R.id.up_quantity), 99);
        assertEquals("100", text(row, R.id.product_quantity));
        click(row.findViewById(R.id.up_quantity));
        assertEquals("100", text(row, R.id.product_quantity));
        assertEquals("Sorry! You have reached the max quantity limit.", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.down_quantity));
        assertEquals("99", text(row, R.id.product_quantity));
    }

    @Test
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void aRowReusedForAnotherProductShowsOneAndAddsOne() {
        MainActivity main = launch();
        // Keeps the first on-screen row view itself, not its position, so the same view can be
        // watched as the list recycles it.
        View row = list(main).getChildAt(0);
        click(row.findViewById(R.id.up_quantity), 4);
        assertEquals("5", text(row, R.id.product_quantity));
        // getChildAdapterPosition returns -1 while the view is detached. The loop therefore
        // scrolls until that view is bound again to a later product, giving up after 20 scrolls of
        // 300 px.
        for (int flings = 0; flings < 20 && list(main).getChildAdapterPosition(row) <= 0; flings++) {
            list(main).scrollBy(0, 300);
            idle();
        }
        // Rebinding resets the stepper to 1 instead of keeping the 5 entered for the earlier
        // product, and add then uses that 1.
        assertEquals("1", text(row, R.id.product_quantity));
        click(row.findViewById(R.id.add_to_cart));
        assertEquals(1, Globall.cart_products.get(0).get_quantity());
        // The cart entry is the product now bound to the row, matching its name-and-code text.
        assertEquals(text(row, R.id.product_name), Globall.cart_products.get(0).getName() + " (PC : "
                + Globall.cart_products.get(0).get_code() + ")");
    }

    @Test
    public void addingFromARowMergesIntoTheCartEntryUpToOneHundred() {
        MainActivity main = launch();
        View row = row(list(main), 0);
        click(row.findViewById(R.id.up_quantity));
        click(row.findViewById(R.id.add_to_cart));
        // The first product at quantity 2 gives 2 × 19.89 = 39.78 and 2 × 0.090 = 0.180.
        assertEquals("1 2 0.180 39.78", topBar(main));

        // The row still shows 2, so adding again merges into the same entry (2 + 2 = 4). The
        // second product then adds one, giving 4 × 19.89 + 30.05 = 109.61 and 4 × 0.090 + 0.136 =
        // 0.496.
        click(row.findViewById(R.id.add_to_cart));
        click(row(list(main), 1).findViewById(R.id.add_to_cart));
        assertEquals(2, Globall.cart_products.size());
        assertEquals(4, Globall.cart_products.get(0).get_quantity());
        assertEquals("2 5 0.496 109.61", topBar(main));

        // Re-reads the row after layout. 98 ups take it from 2 to 100, and merging 4 + 100 caps
        // the entry at 100 with a toast that names the product.
        row = row(list(main), 0);
        click(row.findViewById(R.id.up_quantity), 98);
        click(row.findViewById(R.id.add_to_cart));
        assertEquals(100, Globall.cart_products.get(0).get_quantity());
        assertEquals("Sorry! You have reached the max quantity limit for Forever Aloe Vera Juice",
                ShadowToast.getTextOfLatestToast());
        // The totals are 100 × 19.89 + 30.05 = 2019.05 and 100 × 0.090 + 0.136 = 9.136, and the
        // quantity is 100 + 1.
        assertEquals("2 101 9.136 2019.05", topBar(main));
    }

    @Test
    public void catalogRowsAddTheirOwnPricesAndPointsInEachMode() {
        MainActivity main = launch();
        click(main.findViewById(R.id.item_price_ncp));
        MainActivity ncp = (MainActivity) follow(main);
        // Adds one unit from each of six scattered rows in NCP mode, so each entry carries its own
        // row's product and price.
        for (int position : new int[] {4, 6, 12, 13, 16, 106}) {
            click(row(list(ncp), position).findViewById(R.id.add_to_cart));
        }
        assertEquals("6 6 1.382 285.90", topBar(ncp));
        // Switching to AS reprices the same six entries: the points total stays at 1.382 while the
        // price changes.
        click(ncp.findViewById(R.id.item_price_as));
        assertEquals("6 6 1.382 210.55", topBar((MainActivity) follow(ncp)));
    }

    @Test
    public void priceModeRestartsTheCatalogWithThatItemCheckedAndItsPrices() {
        MainActivity main = launch();
        click(row(list(main), 0).findViewById(R.id.add_to_cart));
        click(main.findViewById(R.id.item_price_ncp));
        // A mode change finishes this catalog and starts a new one with the NCP item, index 1,
        // checked.
        assertTrue(main.isFinishing());
        MainActivity ncp = (MainActivity) follow(main);
        assertTrue(((BottomNavigationView) ncp.findViewById(R.id.BottomNavigationViewMain)).getMenu().getItem(1).isChecked());
        assertEquals("$ 18.89 (NCP)", text(row(list(ncp), 0), R.id.product_price));
        // The entry added in SRP is repriced, so the top bar shows its NCP price of 18.89 with the
        // same 0.090 points.
        assertEquals("1 1 0.090 18.89", topBar(ncp));

        // Choosing the mode that is already in force starts nothing.
        click(ncp.findViewById(R.id.item_price_ncp));
        assertNull(shadowOf(ncp).getNextStartedActivity());
    }
}
