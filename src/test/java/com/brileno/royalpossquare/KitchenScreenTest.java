/*
 * Robolectric tests that run the kitchen screen end to end against the outlet's server store,
 * reached through TestOutlet. Each test adds dishes and orders with the app's own API clients and
 * opens KitchenActivity. It then clicks the serve buttons and reads order line statuses back from
 * `outlet.server.store()`. setUp opens a paid outlet and logs in before every test, and the
 * helpers read the restaurant and waiter ids from M after that login. Loading is asynchronous, so
 * checks wait with TestOutlet.await, and each RecyclerView gets a layout pass before its children
 * are read, because a RecyclerView creates child views only during layout.
 */
package com.brileno.royalpossquare;

import static com.brileno.royalpossquare.TestOutlet.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud kitchen screen: orders placed at the outlet show as cards on KitchenActivity, serving
 * them changes their lines' status on the server, and served ones move to OrderHistory.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenScreenTest {

    /**
     * A fresh outlet for each test; the store lookups in the helpers read its server.
     */
    TestOutlet outlet;
    /**
     * The application context that the API clients and the M settings calls need.
     */
    Context context;
    /**
     * The screen returned by login; openCloudKitchen starts from its menu tiles.
     */
    Activity main;

    @Before
    public void setUp() throws Exception {
        outlet = TestOutlet.open("1").paid();
        context = RuntimeEnvironment.getApplication();
        main = outlet.login();
        assertNotNull(main);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed, so no outlet stays open
        // into the next test.
        outlet.close();
    }

    @Test
    public void servingAnOrderOnTheKitchenScreenMarksItServedAndMovesItToHistory() throws Exception {
        // Both orders below use this server dish id, so each card shows the same dish name.
        String dish = addDish("Pad Thai");
        placeOrder("A12", dish, "2");
        placeOrder("B7", dish, "1");

        Activity kitchen = openCloudKitchen();
        RecyclerView rv = kitchen.findViewById(R.id.rv);
        // The adapter is set once the orders arrive, so it is checked for null before its count;
        // two means one card each for A12 and B7.
        TestOutlet.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        layout(rv);
        // The first card is A12, the order placed first.
        View card = rv.getChildAt(0);
        assertEquals("A12", ((TextView) card.findViewById(R.id.tvtitle)).getText().toString());
        RecyclerView lines = card.findViewById(R.id.rvchild);
        layout(lines);
        // A line reads quantity, then " x ", then the dish name: quantity "2" and "Pad Thai" give
        // "2 x Pad Thai".
        assertEquals("2 x Pad Thai", ((TextView) lines.getChildAt(0).findViewById(R.id.tvitem)).getText().toString());

        // Serving all of A12's lines drops its card, so the list shrinks from two cards to one.
        card.findViewById(R.id.tvservedall).performClick();
        TestOutlet.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        // On the server, A12's only line now has status "2", while B7's line keeps "1", the status
        // it had on arrival.
        assertEquals("2", lineStatus("A12", 0));
        assertEquals("1", lineStatus("B7", 0));

        // A new OrderHistory screen lists only the served order, A12, and its card hides the
        // serve-all button.
        Activity history = Robolectric.buildActivity(OrderHistory.class).setup().get();
        RecyclerView hrv = history.findViewById(R.id.rv);
        TestOutlet.await(() -> hrv.getAdapter() != null);
        assertEquals(1, hrv.getAdapter().getItemCount());
        layout(hrv);
        assertEquals("A12", ((TextView) hrv.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString());
        assertEquals(View.GONE, hrv.getChildAt(0).findViewById(R.id.tvservedall).getVisibility());
    }

    @Test
    public void searchingByTokenAndServingOneItemAtATime() throws Exception {
        String noodles = addDish("Pad Thai");
        String soup = addDish("Tom Yum");
        // A12 has two lines, Pad Thai ×2 and then Tom Yum ×1, so the checks below use line index 0
        // for the noodles and 1 for the soup.
        placeOrder("A12", noodles, "2", soup, "1");
        placeOrder("B7", soup, "3");

        // Built directly rather than through openCloudKitchen, so this test skips the kitchen
        // login.
        Activity kitchen = Robolectric.buildActivity(KitchenActivity.class).setup().get();
        RecyclerView rv = kitchen.findViewById(R.id.rv);
        TestOutlet.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        ((EditText) kitchen.findViewById(R.id.etsearch)).setText("a1");
        // The lowercase query "a1" leaves only A12, so matching ignores case. The count is read
        // with no await, so filtering takes effect at once.
        assertEquals(1, rv.getAdapter().getItemCount());
        layout(rv);
        View card = rv.getChildAt(0);
        assertEquals("A12", ((TextView) card.findViewById(R.id.tvtitle)).getText().toString());

        RecyclerView lines = card.findViewById(R.id.rvchild);
        layout(lines);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Serving only the first line, Pad Thai, removes it from the card's list but keeps the
        // card.
        lines.getChildAt(0).findViewById(R.id.tvserved).performClick();
        TestOutlet.await(() -> lines.getAdapter().getItemCount() == 1);
        // Only the served line changes status; the soup line still reads "1".
        assertEquals("2", lineStatus("A12", 0));
        assertEquals("1", lineStatus("A12", 1));
        layout(lines);
        // The one line left is Tom Yum with quantity 1.
        assertEquals("1 x Tom Yum", ((TextView) lines.getChildAt(0).findViewById(R.id.tvitem)).getText().toString());

        // the order's last item served: the screen reloads without it
        lines.getChildAt(0).findViewById(R.id.tvserved).performClick();
        // Serving the order's last line reloads the whole list. firstCard returns null while the
        // list is empty, so polling it never fails on a missing child.
        TestOutlet.await(() -> "B7".equals(firstCard(rv)));
        assertEquals("B7", firstCard(rv));
        assertEquals(1, rv.getAdapter().getItemCount());
        // A12's second line is now served as well, even though its card is gone.
        assertEquals("2", lineStatus("A12", 1));
    }

    /**
     * As the kitchen manager starts it: the main screen's Kitchen tile, the manager in the list of
     * kitchen users, then the cloud kitchen in the dialog that follows the login.
     */
    private Activity openCloudKitchen() throws Exception {
        // Adds a kitchen member with PIN 2222. The nanoTime suffix keeps the user name distinct
        // from any member added earlier.
        APIServiceHeader.createService(context, DataAPI.class).addMember(M.getRestID(context), M.getRestUniqueID(context),
                "ken" + System.nanoTime(), "2222", "3", "Ken Kitchen", "", "").execute();
        RecyclerView menu = main.findViewById(R.id.rvmenu);
        layout(menu);
        View tile = null;
        // Looks for the Kitchen tile among the tiles laid out; if none matches, tile stays null
        // and the click below throws, failing the test.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (main.getString(R.string.item_kitchen).equals(((TextView) menu.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                tile = menu.getChildAt(i);
            }
        }
        tile.findViewById(R.id.llrow).performClick();
        // next returns the activity that main started, which must be the list of kitchen users.
        Activity users = TestOutlet.next(main);
        assertEquals(WaiterListActivity.class, users.getClass());
        RecyclerView rv = users.findViewById(R.id.rvwaiter);
        layout(rv);
        // The member just added is expected as the first row.
        assertEquals("Ken Kitchen", ((TextView) rv.getChildAt(0).findViewById(R.id.tvnm)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.llwaiter).performClick();
        // The choice dialog appears after the login completes, so the test waits until the latest
        // dialog has the cloud button.
        TestOutlet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btncloud) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btncloud).performClick();
        Activity kitchen = TestOutlet.next(users);
        assertEquals(KitchenActivity.class, kitchen.getClass());
        return kitchen;
    }

    /**
     * Returns the first card's token, or null when no card is laid out.
     */
    private static String firstCard(RecyclerView rv) {
        layout(rv);
        return rv.getChildCount() == 0 ? null : ((TextView) rv.getChildAt(0).findViewById(R.id.tvtitle)).getText().toString();
    }

    /**
     * Each call adds another "Mains" category and keeps the id of the last category the store
     * lists for this outlet.
     */
    private String addDish(String name) throws Exception {
        DataAPI api = APIServiceHeader.createService(context, DataAPI.class);
        String rid = M.getRestID(context), ruid = M.getRestUniqueID(context);
        api.addCategory(rid, ruid, "Mains", "0", "1").execute();
        String cat = null;
        for (Map<String, Object> c : outlet.server.store().of("category", rid)) cat = String.valueOf(c.get("id"));
        // Adds the dish at price 9 in that category; the empty strings leave the item's other
        // fields unset.
        api.addItem(rid, ruid, name, "item", cat, "", "", "", "", "", "", "9", "", "", "each", "", "", "", "").execute();
        String id = null;
        // Finds the dish by name; if several share the name the last one wins, and if none matches
        // the method returns null.
        for (Map<String, Object> d : outlet.server.store().of("dish", rid)) if (name.equals(d.get("dish_name"))) id = String.valueOf(d.get("id"));
        return id;
    }

    /** Places an order at the counter; lines are dish id and quantity pairs. */
    private void placeOrder(String token, String... dishQty) throws Exception {
        // Reads the varargs as dish and quantity pairs: ("A12", noodles, "2", soup, "1") gives two
        // lines. An odd count makes `dishQty[i + 1]` throw.
        List<Order> lines = new ArrayList<>();
        for (int i = 0; i < dishQty.length; i += 2) {
            Order line = new Order();
            line.setDishid(dishQty[i]);
            line.setQuantity(dishQty[i + 1]);
            line.setPrice("9");
            lines.add(line);
        }
        SendOrderPojo o = new SendOrderPojo();
        o.setRestaurant_id(M.getRestID(context));
        o.setRest_unique_id(M.getRestUniqueID(context));
        // The token also serves as the order number, which the kitchen cards show as their title.
        o.setOrder_no(token);
        o.setToken(token);
        o.setOrder_type("take_away");
        o.setOrder_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Appending nanoTime gives each order a distinct timestamp, even when two orders share a
        // token.
        o.setOrder_timestamp(token + System.nanoTime());
        // Uses the waiter id that M holds after the login in setUp.
        o.setUser_id(M.getWaiterid(context));
        o.setOrder(lines);
        APIServiceHeader.createService(context, OrderAPI.class).sendOrder(o).execute();
    }

    /**
     * Returns the status of the given line of the first order with this token, as a string. It
     * returns null when no order has that token, and an index past the order's lines throws.
     */
    private String lineStatus(String token, int line) {
        for (Map<String, Object> o : outlet.server.store().of("order", M.getRestID(context))) {
            if (token.equals(o.get("token"))) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> d = (List<Map<String, Object>>) o.get("order_details");
                return String.valueOf(d.get(line).get("status"));
            }
        }
        return null;
    }
}
