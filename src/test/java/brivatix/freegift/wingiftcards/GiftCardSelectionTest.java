/*
 * Robolectric tests of the amount selection screen. They check the rows the list shows for a
 * brand. They also check what tapping a row does with enough coins, too few coins, an unsaved
 * profile or no network. Results are read from the stored balance, the dialogs and the next
 * started activity.
 */
package brivatix.freegift.wingiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_MainActivity;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Profile;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Selection;
import garteto.GiftCardConstants;

public class GiftCardSelectionTest extends ScreenTestBase {

    @Test
    public void selectionListsTheAmountsWithCostsAndTheBrandsRoundIcon() {
        // The brand must be set before opening, since GiftCard_SelectionAdapter reads
        // selectedBrand when it draws each row's icon.
        GiftCardConstants.selectedBrand = 2;
        Activity screen = open(GiftCard_Selection.class);
        assertEquals("Gift Card", text(screen, R.id.tv_title));
        ListView list = (ListView) screen.findViewById(R.id.list_select_gift_card);
        assertEquals(8, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for the last of the eight
        // positions.
        View row = list.getAdapter().getView(7, null, list);
        assertEquals("$100", ((TextView) row.findViewById(R.id.tv_item_title)).getText());
        assertEquals("130000", ((TextView) row.findViewById(R.id.tv_item_points)).getText());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_item_icon)).getDrawable();
        // Sampling one pixel of the decoded bitmap checks that the brand's round icon was drawn
        // rather than some other drawable.
        assertEquals(0xFFEA4C89, icon.getBitmap().getPixel(24, 24));
    }

    @Test
    public void enoughCoinsRedeemTheCardOnceTheProfileIsSavedAndDeductItsCost() {
        store(GiftCardConstants.appPointKey, "40000");
        Activity screen = open(GiftCard_Selection.class);
        ListView list = (ListView) screen.findViewById(R.id.list_select_gift_card);
        // Without a saved profile the tap opens the profile screen and leaves the 40000 balance
        // untouched.
        clickRow(list, 1);
        assertEquals(GiftCard_Profile.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("40000", coins());

        store(GiftCardConstants.profileValueKey, "1");
        clickRow(list, 1);
        assertTrue(dialogText(R.id.tv_requestsucess_desc).startsWith("Thank You"));
        // Row 1 takes the whole 40000, so both the stored value and the on-screen tv_coin drop to
        // 0.
        assertEquals("0", coins());
        assertEquals("0", text(screen, R.id.tv_coin));

        clickInDialog(R.id.tv_requestsucess_rateus);
        Intent store = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=brivatix.freegift.wingiftcards", store.getDataString());
    }

    @Test
    public void tooFewCoinsShowTheFailedDialogAndKeepTheBalance() {
        // 34999 is too little for row 0; it is one coin below the 35000 the offline test uses.
        store(GiftCardConstants.appPointKey, "34999");
        Activity screen = open(GiftCard_Selection.class);
        clickRow((ListView) screen.findViewById(R.id.list_select_gift_card), 0);
        assertTrue(dialogText(R.id.tv_requestfailed_desc).startsWith("You don't have enough coins"));
        assertEquals("34999", coins());

        clickInDialog(R.id.tv_requestfailed_morecoins);
        assertEquals(GiftCard_MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Asking for more coins opens the main screen and finishes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineRedeemShowsTheNoInternetMessageAndKeepsTheBalance() {
        store(GiftCardConstants.appPointKey, "35000");
        goOffline();
        Activity screen = open(GiftCard_Selection.class);
        clickRow((ListView) screen.findViewById(R.id.list_select_gift_card), 0);
        assertEquals("No Internet Connection", toastText());
        // Offline, the balance stays at 35000 and no activity is started.
        assertEquals("35000", coins());
        assertNull(nextStarted(screen));
    }
}
