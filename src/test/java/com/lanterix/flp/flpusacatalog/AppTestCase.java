package com.lanterix.flp.flpusacatalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanterix.flp.flpusacatalog.utilities.Globall;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and resets the process-wide state that Globall keeps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetGlobals() {
        Globall.products.clear();
        Globall.cart_products.clear();
        Globall.Single_selected_Product.clear();
        Globall.Price_Mode = "SRP";
        Globall.Price_Menu_Item_No = 0;
        Globall.user_unique_uuid = null;
        Globall.Loaded_Offline = false;
        Globall.now_scrolled_position = 0;
        Globall.now_scrolled_position_cart = 0;
        Globall.UpdateTopBarContent();
    }

    /** Launches SplashScreenActivity and opens the screen it starts, which is MainActivity. */
    protected MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return (MainActivity) follow(splash);
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected Activity follow(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the activity that an intent names. */
    protected Activity open(Intent next) {
        Activity activity = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a view the given number of times. */
    protected static void click(View view, int times) {
        for (int i = 0; i < times; i++) {
            click(view);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of several views, joined by spaces. */
    protected static String texts(View root, int... ids) {
        StringBuilder joined = new StringBuilder();
        for (int id : ids) {
            joined.append(joined.length() == 0 ? "" : " ").append(text(root, id));
        }
        return joined.toString();
    }

    /** The view of the row at a position of a list, laid out on the screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
