/*
 * Holds one start-up test and a helper that gathers the text a user can actually see under a view.
 * The test decides what is on screen and what overlaps by comparing global visible rectangles, and
 * it gets counts from the adapter and DBManager. shownTexts walks the view tree depth first and
 * skips anything hidden or with no visible area.
 */
package com.lanterix.flp.flpusacatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanterix.flp.flpusacatalog.utilities.DBManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class LaunchTest extends AppTestCase {

    /**
     * Jobs 1 and 2, and the README's start command: the launcher fills the catalog once and lists it, and on a
     * phone's screen (480 x 800) the user sees its first row, and the five price words with no button over them.
     */
    @Test
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void launchListsTheBuiltInCatalogOnceAndPrintsIt() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.all_products_rcv);
        assertEquals(108, list.getAdapter().getItemCount());
        View shownRow = list.getChildAt(0);
        Rect onScreen = new Rect();
        // getGlobalVisibleRect returns false when nothing is visible, and equal heights mean the
        // row is not cut off.
        assertTrue(shownRow.getGlobalVisibleRect(onScreen) && onScreen.height() == shownRow.getHeight());
        assertEquals("Forever Aloe Vera Juice (PC : 2)", text(shownRow, R.id.product_name));
        View bar = main.findViewById(R.id.BottomNavigationViewMain);
        // Only labels that are actually on screen are collected; trim drops the trailing space
        // that shownTexts adds.
        assertEquals("SRP NCP AS S AM", shownTexts(bar).trim());
        Rect cartButton = new Rect();
        bar.getGlobalVisibleRect(onScreen);
        main.findViewById(R.id.fab).getGlobalVisibleRect(cartButton);
        // The floating cart button's rectangle must not overlap the bar's rectangle.
        assertFalse(Rect.intersects(onScreen, cartButton));

        // These lines print the row count, the first three rows and the totals for a reader of the
        // run, and they assert nothing.
        System.out.println("Catalog: " + list.getAdapter().getItemCount() + " rows");
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            System.out.println("  " + text(row, R.id.product_name) + " | " + text(row, R.id.product_points)
                    + " | " + text(row, R.id.product_price));
        }
        View first = row(list, 0);
        // Joins the first row's name, points and SRP price with single spaces.
        assertEquals("Forever Aloe Vera Juice (PC : 2) CC 0.090 $ 19.89 (SRP)", texts(first,
                R.id.product_name, R.id.product_points, R.id.product_price));
        // The row's picture must be set as a bitmap drawable.
        assertTrue(((ImageView) first.findViewById(R.id.product_image)).getDrawable() instanceof BitmapDrawable);
        System.out.println("Top bar: items " + text(main.getWindow().getDecorView(), R.id.total_products_count)
                + ", quantity " + text(main.getWindow().getDecorView(), R.id.quant_products_count)
                + ", CC " + text(main.getWindow().getDecorView(), R.id.products_points_total)
                + ", $ " + text(main.getWindow().getDecorView(), R.id.products_price_count));

        // A second launch in the same test keeps 108 rows in both the list and DBManager's table,
        // so start-up does not insert the catalog again.
        MainActivity again = launch();
        assertEquals(108, ((RecyclerView) again.findViewById(R.id.all_products_rcv)).getAdapter().getItemCount());
        assertEquals(108, new DBManager(again).open().getAllData().size());
    }

    /** The texts that a user sees under a view, each followed by a space. */
    private static String shownTexts(View view) {
        // A hidden view, or one with no visible area, adds nothing, and neither do its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is neither text nor a
        // group yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
