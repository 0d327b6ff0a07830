/*
 * Robolectric tests that drive the bank screen the way a user reaches it: log in through Stage,
 * wait for the server-choice screen to show money, tap its top-up button, then wait until the bank
 * activity has loaded its items. Each test then works the list rows, dialogs and forms, and checks
 * the result in three places: the views, the balances in Accounts, and the requests recorded by
 * WebApiServer or the game server's log. Purchases go through InAppBillingService, whose static
 * state the @After method clears. The helpers poll with Stage.until instead of fixed sleeps, so
 * the asynchronous server answers decide when a step goes on.
 */
package com.dralato.chan;

import static com.dralato.chan.ListTableActivityTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dralato.billingutill.IabResult;
import com.dralato.billingutill.Inventory;
import com.dralato.billingutill.InventoryListener;
import com.dralato.model.Badge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Accounts;
import standin.GameServer;
import standin.WebApiServer;

/** The bank (top-up) screen, reached from the server-choice screen's top-up button. */
@RunWith(RobolectricTestRunner.class)
public class NganHangActivityTest {
    /**
     * Product id that one test allows for purchase and then expects to find as productId in the
     * order data sent to the server.
     */
    private static final String QUAN5 = "com.dralato.chan.quan5";

    @After
    public void forgetPurchases() {
        // The reset is a static call, so purchases allowed or owned in one test would otherwise
        // still be there in the next.
        InAppBillingService.reset();
    }

    /** From the start: logs in and taps the top-up button of the server-choice screen. */
    private static NganHangActivity openBank(String name) throws Exception {
        // Stage.loginAs returns the server-choice activity, which openBankFrom needs as the
        // starting screen.
        Activity choice = Stage.loginAs(name);
        return openBankFrom(choice);
    }

    private static NganHangActivity openBankFrom(final Activity choice) throws Exception {
        // The top-up button is tapped only after the choice screen shows a money text, so the tap
        // lands on a screen that has loaded the account.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) choice.findViewById(R.id.tvMoney)).getText().length() > 0;
            }
        });
        Stage.tap(choice.findViewById(R.id.iv_napquan));
        // The activity that the choice screen started after the tap must be the bank; the cast
        // fails the test if it is not.
        final NganHangActivity bank = (NganHangActivity) Stage.next(choice);
        // A non-null items field marks the bank as loaded, so callers can read the top-up list
        // right away.
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return bank.items != null;
            }
        });
        return bank;
    }

    private static ListView topUpList(Activity bank) {
        return (ListView) bank.findViewById(R.id.lv_list_thecao);
    }

    /** Taps the first row of the top-up list with the given title. */
    private static void tapRow(Activity bank, String title) {
        ListView list = topUpList(bank);
        // Rows are scanned in adapter order and the first match wins. There are three rows titled
        // SMS, so to reach a later one a test must click by index.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Badge) list.getAdapter().getItem(i)).getTitle().equals(title)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        // Fails loudly when no row has the title, rather than doing nothing.
        throw new AssertionError("no row " + title);
    }

    private static String money(Activity bank) {
        return ((TextView) bank.findViewById(R.id.tvMoney)).getText().toString();
    }

    /**
     * Only the most recent alert is checked, and it must be showing and contain the text. A dialog
     * that an older alert replaced can no longer be matched.
     */
    private static AlertDialog awaitAlert(final String part) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains(part);
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's OK and lets its handler run. */
    private static void ok(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the click handler's posted work time to run before the test looks at its effects.
        Stage.idle(100);
    }

    /**
     * Compares the formatted text, thousands separator included, for example "150,000".
     */
    private static void awaitMoney(final Activity bank, final String text) throws Exception {
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return money(bank).equals(text);
            }
        });
    }

    /** Fills and sends the card form of a card row, and confirms. */
    private static void sendCard(Activity bank, String type, String serial, String code) {
        tapRow(bank, type);
        // The form is taken to be the newest dialog, the one the row tap opened. The caller waits
        // for any confirmation or error alert.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_seri)).setText(serial);
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        Stage.tap(form.findViewById(R.id.btn_napquan));
    }

    /**
     * Counts the game-server log lines that end in a space and the command, for example every line
     * ending in " 80".
     */
    private static int sent(String command) {
        int n = 0;
        for (String line : server().getLog()) {
            if (line.endsWith(" " + command)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void opensWithHeaderAndEveryWayToTopUp() throws Exception {
        NganHangActivity bank = openBank("banker");
        assertEquals("banker", ((TextView) bank.findViewById(R.id.tvUsername)).getText().toString());
        // Each test account starts here with 100,000.
        assertEquals("100,000", money(bank));
        ListView list = topUpList(bank);
        // Nine rows in a fixed order: three SMS amounts, the card networks, then the store
        // purchase.
        String[] titles = {"SMS", "SMS", "SMS", "VIETTEL", "VINA", "MOBIFONE", "FPT", "VTC", "GOOGLE PLAY"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((Badge) list.getAdapter().getItem(i)).getTitle());
        }
        assertEquals("20,000 VNĐ", ((Badge) list.getAdapter().getItem(1)).getDescription());
        // The SMS partner list is requested with the uid that also appears in the SMS body of the
        // next test.
        assertEquals("1001", WebApiServer.lastRequest("/cashin/smspartner").get("uid"));
        assertFalse(bank.findViewById(R.id.ic_loading).isShown());
    }

    @Test
    public void smsRowOpensComposerWithTheServersSyntax() throws Exception {
        final NganHangActivity bank = openBank("banker");
        // Clicks by index because tapRow("SMS") would always pick row 0.
        shadowOf(topUpList(bank)).performItemClick(1);
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(bank).peekNextStartedActivity() != null;
            }
        });
        Intent sms = shadowOf(bank).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("8720", sms.getStringExtra("address"));
        assertEquals("NAP 1001", sms.getStringExtra("sms_body"));
        // The syntax request carries 20000, the amount of the 20,000 VNĐ row that was clicked.
        assertEquals("20000", WebApiServer.lastRequest("/cashin/smssyntax").get("money"));
    }

    @Test
    public void scratchCardTopsUpThroughTheGameServerAndRefreshesMoney() throws Exception {
        NganHangActivity bank = openBank("banker");
        // The card is registered without spaces and in upper case, while the form is filled with
        // spaces and lower case. The top-up only succeeds if the entered values are brought into
        // that form before they are sent.
        server().getLobby().addScratchCard("AB12345", "998877665", 50000);
        sendCard(bank, "VIETTEL", "ab 12345", "998 877 665");
        AlertDialog confirm = awaitAlert("VIETTEL");
        ok(confirm);
        awaitAlert("Nạp thẻ thành công 50000");
        // 100,000 start plus the 50,000 card gives 150,000.
        awaitMoney(bank, "150,000");
        assertEquals(150000, Accounts.byName("banker").money);
        // A card top-up never touches the store-verification endpoint.
        assertNull(WebApiServer.lastRequest("/cashin/googleplaynew"));
    }

    @Test
    public void cardFormRejectsShortFieldsAndUnknownCardsAndErrorOkLeaves() throws Exception {
        NganHangActivity bank = openBank("banker");
        // A four-character serial fails the length check, while the same forms pass with five
        // characters.
        sendCard(bank, "VINA", "1234", "123456");
        awaitAlert("không chính xác");
        sendCard(bank, "VINA", "12345", "");
        awaitAlert("thiếu");
        // The lengths are valid but the card is unknown, so the confirmation appears and the
        // server answers with an error.
        sendCard(bank, "MOBIFONE", "12345", "123456");
        ok(awaitAlert("MOBIFONE"));
        AlertDialog error = awaitAlert("Thẻ không hợp lệ");
        // Exactly one command 80 reached the server, so the two forms rejected earlier sent
        // nothing.
        assertEquals(1, sent("80"));
        assertEquals(100000, Accounts.byName("banker").money);
        // OK on the error alert finishes the bank and returns to the server choice.
        ok(error);
        assertTrue(bank.isFinishing());
        assertEquals(ChoiceServerActivity.class.getName(),
                shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googlePlayPurchaseWithNothingSetEndsCancelledAndAddsNothing() throws Exception {
        NganHangActivity bank = openBank("banker");
        List<Intent> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // The last started service must be the billing bind intent, addressed to the store
        // package.
        Intent bind = services.get(services.size() - 1);
        assertEquals("com.android.vending.billing.InAppBillingService.BIND", bind.getAction());
        assertEquals("com.android.vending", bind.getPackage());
        tapRow(bank, "GOOGLE PLAY");
        ListView packages = (ListView) bank.findViewById(R.id.lv_list);
        assertTrue(packages.isShown());
        assertEquals(3, packages.getAdapter().getCount());
        // Nothing was allowed, so no purchase flow starts and nothing is verified, shown or
        // credited.
        shadowOf(packages).performItemClick(1);
        Stage.idle(100);
        assertNull(shadowOf(bank).getLastIntentSenderRequest());
        assertFalse(bank.findViewById(R.id.ic_loading).isShown());
        assertNull(bank.alertDialog);
        assertNull(WebApiServer.lastRequest("/cashin/googleplaynew"));
        assertEquals(100000, Accounts.byName("banker").money);
    }

    @Test
    public void allowedGooglePlayPurchaseIsVerifiedByTheServerAndConsumed() throws Exception {
        NganHangActivity bank = openBank("banker");
        tapRow(bank, "GOOGLE PLAY");
        // The purchase must be allowed before the package row is clicked, because the click starts
        // the flow.
        InAppBillingService.allowPurchase(QUAN5);
        shadowOf((ListView) bank.findViewById(R.id.lv_list)).performItemClick(1);
        assertEquals(10001, shadowOf(bank).getLastIntentSenderRequest().requestCode);
        // Feeds the billing result back with the request code the activity used.
        shadowOf(bank).callOnActivityResult(10001, Activity.RESULT_OK, InAppBillingService.getPurchaseResult());
        awaitAlert("Bạn đã nạp thành công 60,500 quan");
        // 100,000 plus the 60,500 credited gives 160,500.
        awaitMoney(bank, "160,500");
        assertEquals(QUAN5, new org.json.JSONObject(
                WebApiServer.lastRequest("/cashin/googleplaynew").get("order_data")).getString("productId"));
        // A fresh inventory query after verification finds no owned products, which shows the
        // purchase was consumed.
        final List<List<String>> owned = new ArrayList<List<String>>();
        bank.billingHelper.queryInventoryAsync(new InventoryListener() {
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                owned.add(inv.getAllOwnedSkus());
            }
        });
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return !owned.isEmpty();
            }
        });
        assertTrue(owned.get(0).isEmpty());
    }

    @Test
    public void ownedPurchaseIsConsumedAndVerifiedWhenTheBankOpens() throws Exception {
        Activity choice = Stage.loginAs("banker");
        // The product is made owned before the bank opens, so the bank finds it while loading,
        // then verifies it and credits 10,000, giving 110,000.
        InAppBillingService.setPurchase("com.dralato.chan.quan1");
        NganHangActivity bank = openBankFrom(choice);
        awaitAlert("Bạn đã nạp thành công 10,000 quan");
        awaitMoney(bank, "110,000");
        assertEquals(110000, Accounts.byName("banker").money);
    }

    @Test
    public void tcoinExchangeAndBackToServerChoice() throws Exception {
        NganHangActivity bank = openBank("banker");
        // The exchange view starts hidden.
        assertFalse(bank.changeMoneyView.isShown());
        // The balance changes outside the app, so the test leaves and reopens the bank for it to
        // read 5000.
        Accounts.byName("banker").tcoin = 5000;
        Stage.tap(bank.findViewById(R.id.iv_back));
        assertTrue(bank.isFinishing());
        Activity choice = Stage.next(bank);
        assertTrue(choice instanceof ChoiceServerActivity);
        bank = openBankFrom(choice);
        assertTrue(bank.changeMoneyView.isShown());
        EditText amount = (EditText) bank.changeMoneyView.findViewById(R.id.txt_number);
        assertEquals("5000", amount.getText().toString());
        // Exchanging 3000 takes money from 100,000 to 130,000, so each unit here is worth 10, and
        // 2000 of the 5000 remain.
        amount.setText("3000");
        Stage.tap(bank.changeMoneyView.getBtnOk());
        assertFalse(bank.changeMoneyView.isShown());
        awaitMoney(bank, "130,000");
        assertEquals(2000, Accounts.byName("banker").tcoin);
    }

    @Test
    public void deviceAccountIsToldToTextForAPassword() throws Exception {
        final Activity login = Start.launch();
        // The id is set before the device-login tap so that login uses it.
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Stage.tap(login.findViewById(R.id.iv_login_imei));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        // The login screen's next activity is the server choice, from which the bank is opened.
        final NganHangActivity bank = openBankFrom(Stage.next(login));
        Stage.until(new Callable<Boolean>() {
            public Boolean call() {
                return bank.noticeView != null && bank.noticeView.isShown();
            }
        });
        // The uid is looked up by the name the header shows, because the device login creates the
        // account.
        int uid = Accounts.byName(((TextView) bank.findViewById(R.id.tvUsername)).getText().toString()).uid;
        assertTrue(((TextView) bank.noticeView.findViewById(R.id.tv_msg)).getText().toString()
                .contains("MKT " + uid + " gửi 8088"));
        // OK starts the SMS composer with the number and body that the notice showed, and hides
        // the notice.
        Stage.tap(bank.noticeView.getBtnOk());
        Intent sms = shadowOf(bank).getNextStartedActivity();
        assertEquals("8088", sms.getStringExtra("address"));
        assertEquals("MKT " + uid, sms.getStringExtra("sms_body"));
        assertFalse(bank.noticeView.isShown());
    }
}
