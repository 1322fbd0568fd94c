/*
 * Drives the payment SDK under Robolectric against the PaymentServer started before each test.
 * Each screen case starts a payment through PaymentService, installs the payment app where one is
 * needed, answers the app's request and checks the status the screen returns; statuses set on the
 * server beforehand show that the screen reports the server's answer. The other cases call the
 * order APIs directly and check how LocalStorage and SdkStorage store, persist and default their
 * values.
 */
package com.dorlera.cashfreesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.volley.Response;
import com.dorlera.cashfreesdk.api.*;
import com.dorlera.cashfreesdk.api.CreateOrderApi.PaymentMethod;
import com.dorlera.cashfreesdk.util.LocalStorage;
import com.dorlera.cashfreesdk.util.SdkStorage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import payments.PaymentServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Package name that the Google Pay screen looks for; until install registers it, that screen
     * fails straight away.
     */
    private static final String GPAY = "com.google.android.apps.nbu.paisa.user";
    private Activity caller;

    /**
     * Registers the package with Robolectric's package manager, which is how a payment app counts
     * as installed in these tests.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(caller.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        PaymentServer.start();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears what SdkStorage saved, so no order or in-progress flag carries over from an
        // earlier test.
        SdkStorage.deleteStorage(caller);
    }

    /**
     * Polls at most 100 times, about five seconds. Idling the main looper runs callbacks posted
     * there, such as Volley's responses, and the sleep gives network threads time; the last assert
     * fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    // Starts the screen that PaymentService starts for an order of 10.00.
    private Activity pay(Class<? extends Activity> expected, String orderId, PaymentMethod method) {
        PaymentService.getInstance().doPayment(caller, Map.of("orderId", orderId, "orderAmount", "10.00"), "TEST", 0, method);
        IntentForResult screen = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PaymentService.REQUEST_CODE, screen.requestCode);
        assertEquals(expected.getName(), screen.intent.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built from the recorded intent and
        // taken through its lifecycle here.
        return Robolectric.buildActivity(expected, screen.intent).setup().get();
    }

    private Intent appOpened(Activity screen, int requestCode) throws Exception {
        // The start is awaited, not expected at once; the request codes in these tests are 0 for
        // Google Pay, 300 for PhonePe and 1010 for Amazon.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        IntentForResult app = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, app.requestCode);
        assertTrue(SdkStorage.getBoolean("PAYMENT_IN_PROGRESS"));
        return app.intent;
    }

    private Intent result(Activity screen, String txStatus) throws Exception {
        // Waits for the screen to finish, then reads its result; every outcome, failures included,
        // comes back as RESULT_OK with a txStatus.
        await(screen::isFinishing);
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(txStatus, data.getStringExtra("txStatus"));
        return data;
    }

    private static String server(String pathAndQuery) throws Exception {
        // Every call goes to the TEST base URL; paths under test/ give an order its status on the
        // server before the screen asks for it.
        HttpURLConnection c = (HttpURLConnection) new URL("https://test.payments.example/" + pathAndQuery).openConnection();
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void googlePayNotReadyFails() throws Exception {
        Activity screen = pay(GooglePayActivity.class, "g0", PaymentMethod.GPAY);
        // With no app installed, the failure message is the same text the screen showed as a
        // toast.
        assertEquals(ShadowToast.getTextOfLatestToast(), result(screen, "FAILED").getStringExtra("txMsg"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Either you don't have gpay app"));
    }

    @Test
    public void googlePayReturnsCheckedStatus() throws Exception {
        install(GPAY);
        Activity screen = pay(GooglePayActivity.class, "g1", PaymentMethod.GPAY);
        Intent app = appOpened(screen, 0);
        server("test/txStatus?orderId=g1&txStatus=SUCCESS");
        // The app replies with an empty Intent, so SUCCESS and the 10.00 amount can only come from
        // the status the server was given.
        shadowOf(screen).receiveResult(app, Activity.RESULT_OK, new Intent());
        assertEquals("10.00", result(screen, "SUCCESS").getStringExtra("orderAmount"));
    }

    @Test
    public void googlePayErrorCodeShowsItsMessage() throws Exception {
        install(GPAY);
        Activity screen = pay(GooglePayActivity.class, "g2", PaymentMethod.GPAY);
        // Result code 1 carrying errorCode 409 comes back as FAILED with that code's message.
        shadowOf(screen).receiveResult(appOpened(screen, 0), 1, new Intent().putExtra("errorCode", 409));
        assertEquals("Buyer account error.", result(screen, "FAILED").getStringExtra("txMsg"));
    }

    @Test
    public void phonePeMissingFails() throws Exception {
        Activity screen = pay(CFPhonePayActivity.class, "p0", PaymentMethod.PHONE_PE);
        assertEquals("Valid PhonePe app doesn't exist.", result(screen, "FAILED").getStringExtra("txMsg"));
    }

    @Test
    public void phonePeCancelCancelsPendingOrderButKeepsFinalStatus() throws Exception {
        install(PaymentService.getPhonePePackage());
        Activity screen = pay(CFPhonePayActivity.class, "p1", PaymentMethod.PHONE_PE);
        Intent app = appOpened(screen, 300);
        // Backing out of PhonePe while the order is still pending makes the screen cancel it, and
        // the server's status page then shows that.
        shadowOf(screen).receiveResult(app, Activity.RESULT_CANCELED, null);
        result(screen, "CANCELLED");
        assertTrue(server("billpay/phonepepayment/checkstatus?orderId=p1").contains("CANCELLED"));

        screen = pay(CFPhonePayActivity.class, "p2", PaymentMethod.PHONE_PE);
        app = appOpened(screen, 300);
        server("test/txStatus?orderId=p2&txStatus=SUCCESS");
        // This time the server already holds SUCCESS, so the same cancel returns SUCCESS rather
        // than CANCELLED.
        shadowOf(screen).receiveResult(app, Activity.RESULT_CANCELED, null);
        result(screen, "SUCCESS");
    }

    @Test
    public void amazonPayReturnsCheckedStatus() throws Exception {
        Activity screen = pay(AmazonPayActivity.class, "a1", PaymentMethod.AMAZON);
        Intent app = appOpened(screen, 1010);
        assertTrue(app.getDataString().startsWith("upi://pay?tr=a1"));
        server("test/txStatus?orderId=a1&txStatus=FAILURE");
        shadowOf(screen).receiveResult(app, Activity.RESULT_OK, null);
        assertEquals("a1", result(screen, "FAILURE").getStringExtra("orderId"));
    }

    @Test
    public void eachStageAndMethodReachesItsPaths() throws Exception {
        // An anonymous subclass with an instance initialiser can reach getBaseUrl, which maps each
        // stage to its own host.
        new BaseApi() {{
            assertEquals("https://test.payments.example/", getBaseUrl("TEST"));
            assertEquals("https://www.payments.example/", getBaseUrl("PROD"));
        }};
        List<String> answers = new ArrayList<>();
        Response.Listener<String> ok = answers::add;
        Response.ErrorListener failed = e -> answers.add("error " + e);
        // No order id is stored yet, since setUp cleared storage; the wait needs two answers, the
        // later of them an error.
        new CreateOrderApi().createOrder(caller, "TEST", PaymentMethod.GPAY, ok, failed);
        new CancelOrderApi().cancelOrder(caller, "TEST", PaymentMethod.GPAY, ok, failed);
        await(() -> answers.size() == 2 && answers.get(1).startsWith("error"));
        for (String stage : new String[] {"TEST", "PROD"}) {
            for (PaymentMethod method : new PaymentMethod[] {PaymentMethod.GPAY, PaymentMethod.PHONE_PE, PaymentMethod.AMAZON}) {
                answers.clear();
                SdkStorage.putString("PARAMS.orderId", stage + method);
                new CreateOrderApi().createOrder(caller, stage, method, ok, failed);
                // Each call is awaited before the next one, so answers holds the create, status
                // and cancel replies in that order.
                await(() -> answers.size() == 1);
                new CheckStatusApi().checkStatus(caller, stage, method, ok, failed);
                await(() -> answers.size() == 2);
                if (method != PaymentMethod.AMAZON) {
                    new CancelOrderApi().cancelOrder(caller, stage, method, ok, failed);
                    await(() -> answers.size() == 3);
                    assertTrue(answers.get(2).contains("CANCELLED"));
                }
                // A new order reads as PENDING; the whole list serves as the failure message.
                assertTrue(answers.toString(), answers.get(0).contains("paymentLink") && answers.get(1).contains("PENDING"));
            }
        }
    }

    @Test
    public void dottedPathsReachNestedValuesAndArrays() {
        LocalStorage ls = LocalStorage.getInstance();
        ls.put("A.b.c", "x");
        // An empty [] appends a new element, so the two puts fill list entries 0 and 1, and [1]
        // reads the second.
        ls.put("A.list[].v", 1);
        ls.put("A.list[].v", 2);
        assertEquals("x", ls.get("A.b.c"));
        assertEquals(2, ls.get("A.list[1].v"));
        // A missing leaf gives the default, and a missing top-level key gives null.
        assertEquals("d", ls.getOrDefault("A.b.missing", "d"));
        assertNull(ls.get("Z.b"));
    }

    @Test
    public void storageSavesLoadsAndClears() {
        SdkStorage.putBoolean("PAYMENT_IN_PROGRESS", true);
        SdkStorage.saveStorage(caller);
        // SdkStorage keeps its values under LocalStorage's CASH_FREE key, so removing that key
        // empties memory while the saved copy stays.
        LocalStorage.getInstance().remove("CASH_FREE");
        assertFalse(SdkStorage.getBoolean("PAYMENT_IN_PROGRESS"));
        SdkStorage.loadStorage(caller);
        assertTrue(SdkStorage.getBoolean("PAYMENT_IN_PROGRESS"));
        SdkStorage.deleteStorage(caller);
        SdkStorage.loadStorage(caller);
        assertFalse(SdkStorage.getBoolean("PAYMENT_IN_PROGRESS"));
    }

    @Test
    public void missingOrBadValuesReadAsDefaults() {
        assertFalse(SdkStorage.getBoolean("FLAG"));
        assertEquals("", SdkStorage.getString("TEXT"));
        // Reads convert or fall back: the string TRUE gives true, 12a gives 0, a blank gives
        // empty, and PARAMS, the parent of orderId, gives false.
        SdkStorage.putString("FLAG", "TRUE");
        SdkStorage.putString("NUMBER", "12a");
        SdkStorage.putString("TEXT", " ");
        SdkStorage.putString("PARAMS.orderId", "1");
        assertTrue(SdkStorage.getBoolean("FLAG"));
        assertFalse(SdkStorage.getBoolean("PARAMS"));
        assertEquals(0, SdkStorage.getInt("NUMBER"));
        assertEquals("", SdkStorage.getString("TEXT"));
    }
}
