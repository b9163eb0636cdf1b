/*
 * Opens the payment WebView from the Me tab and plays the page's part directly. Each helper
 * fetches the HTML the stub serves, pulls out the argument the page's script would pass to an
 * "Android" bridge method, and calls that method on the registered bridge object. The results are
 * read in three places: analytics log lines under the tag "AnalyticsManager", the activity's next
 * started intent for restarts, and the fragment left in the container. openPlans signs in with a
 * given session, waits for the config and payment URL, can blank that URL, and then taps "View
 * plan".
 */
package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Me tab's "View plan" opens the payment page; the page's part is played through its "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * This session id is what appears as user_id in the page address.
     */
    private static final String RINA = "s-rina-7f3c";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    private MainActivity main;

    @Test
    public void viewPlanLoadsThePageAndAPaymentIsTrackedAndReturns() throws Exception {
        SubscriptionWebViewFragment plans = openPlans(RINA, false);
        String page = webView(plans).getUrl();
        // The expected address pins the parameter order exactly: browser, then region, then
        // user_id.
        assertEquals(app.getString(R.string.api_base_url) + "payment/?browser=android&region=IN&user_id=" + RINA, page);

        bridge(plans).init(pageCall(page, "init"));
        // tracked() matches a substring of a logged line, so the order of the event's fields in
        // the log text matters as much as their values.
        assertTrue(tracked("subscription_checkout {event_type=subscription_checkout, plan_id=megha-monthly"));

        // The Pay link is loaded into the WebView before the bridge is called. The last test shows
        // that a success call goes untracked while the WebView sits on another host.
        String pay = link(page, "Pay");
        webView(plans).loadUrl(pay);
        bridge(plans).success(pageCall(pay, "success"));
        assertTrue(tracked("payment_events_success {plan_id=megha-monthly, plan_name=Monthly, plan_price=49"));
        assertTrue(tracked("device_type=android, content_id=null, coupon_code=, status=success, event_type=subscription_success"));
        // A tracked success ends with the Me page back on top.
        Waits.until(() -> top() instanceof MePageFragment);
    }

    @Test
    public void aFailedPaymentFromTheMeTabRestartsTheApp() throws Exception {
        SubscriptionWebViewFragment plans = openPlans(RINA, false);
        String cancel = link(webView(plans).getUrl(), "Cancel");
        webView(plans).loadUrl(cancel);
        bridge(plans).failed(pageCall(cancel, "failed"));

        assertTrue(tracked("payment_events_failure {plan_id=megha-monthly"));
        // A failure leads to a fresh start of MainActivity, visible as the shadow activity's next
        // started intent.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionOnThePageLogsOut() throws Exception {
        SubscriptionWebViewFragment plans = openPlans("s-expired", false);
        // The stub's page for an expired session contains the bridge call itself, and the test
        // then plays that call.
        assertTrue(fetch(webView(plans).getUrl()).contains("Android.sessionExpiredAndroid()"));
        bridge(plans).sessionExpiredAndroid();
        assertFalse(PreferenceHandler.isLoggedIn(app));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoPaymentUrlTheConfigIsFetchedFirstAndOtherHostsAreIgnored() throws Exception {
        SubscriptionWebViewFragment plans = openPlans(RINA, true);
        // With the payment URL blanked, the page address is only set once the config has been
        // fetched again, so it is null at first.
        Waits.until(() -> webView(plans).getUrl() != null);
        String page = webView(plans).getUrl();
        // In this path, user_login_status is added and region moves to the end. The check uses
        // startsWith, so further parameters may follow.
        assertTrue(page, page.startsWith(app.getString(R.string.api_base_url) + "payment/?browser=android&user_login_status=true&user_id=" + RINA + "&region=IN"));
        String pay = link(page, "Pay");

        // The WebView is moved to a foreign host before the success call, so that call must log
        // nothing and leave the payment fragment in place.
        webView(plans).loadUrl("http://example.com/pay");
        bridge(plans).success(pageCall(pay, "success"));
        assertFalse(tracked("payment_events_success"));
        assertTrue(top() instanceof SubscriptionWebViewFragment);
    }

    /** Signed in with the session, the app started and its config loaded, taps Me, then "View plan". */
    private SubscriptionWebViewFragment openPlans(String session, boolean forgetPaymentUrl) throws Exception {
        PreferenceHandler.clearAll(app);
        PreferenceHandler.setSessionId(app, session);
        PreferenceHandler.setIsLoggedIn(app, true);
        Constants.layoutDbScheme = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for a non-empty payment URL makes sure the blanking below comes after the config
        // has written it.
        Waits.until(() -> Constants.layoutDbScheme != null && !TextUtils.isEmpty(PreferenceHandler.getPaymentURL(app)));
        if (forgetPaymentUrl) {
            PreferenceHandler.setPaymentUrl(app, "");
        }
        main.navigation.setSelectedItemId(R.id.navigation_me);
        // Waiting for the fragment to be resumed ensures the "View plan" click lands on a live
        // fragment.
        Waits.until(() -> top() instanceof MePageFragment && top().isResumed());
        top().getView().findViewById(R.id.view_plan).performClick();
        Waits.until(() -> top() instanceof SubscriptionWebViewFragment);
        return (SubscriptionWebViewFragment) top();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static WebView webView(Fragment plans) {
        return plans.getView().findViewById(R.id.webview);
    }

    private static SubscriptionWebViewFragment.PaymentJsBridge bridge(Fragment plans) {
        // Robolectric's shadow returns the object the fragment registered under the name
        // "Android", which is then cast to the fragment's bridge type.
        return (SubscriptionWebViewFragment.PaymentJsBridge) shadowOf(webView(plans)).getJavascriptInterface("Android");
    }

    private static boolean tracked(String text) {
        // True if any log line under the analytics tag contains the text anywhere in its message.
        return ShadowLog.getLogsForTag("AnalyticsManager").stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The argument the page's script hands to the bridge method. */
    private static String pageCall(String url, String method) throws Exception {
        // Only the first call is used, and the argument is taken without its quotes. For example,
        // Android.success('abc') yields abc. If the page has no such call, the assertion fails.
        Matcher call = Pattern.compile("Android\\." + method + "\\('([^']*)'\\)").matcher(fetch(url));
        assertTrue(call.find());
        return call.group(1);
    }

    /** The address of the page's first link with that text. */
    private String link(String url, String text) throws Exception {
        // Takes a root-relative href whose link text starts with the given text, strips the
        // leading slash and prefixes api_base_url. For example, href="/x">Pay< gives api_base_url
        // + "x". The text is placed into the regex as it is.
        Matcher link = Pattern.compile("href=\"/([^\"]*)\">" + text + "<").matcher(fetch(url));
        assertTrue(link.find());
        return app.getString(R.string.api_base_url) + link.group(1);
    }

    private static String fetch(String url) throws Exception {
        // Fetches the page outside the WebView and reads the whole body as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
