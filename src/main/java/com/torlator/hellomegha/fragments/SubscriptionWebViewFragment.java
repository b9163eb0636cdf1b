/*
 * Hosts the subscription payment page in a WebView and passes the page's results back into the
 * app. On view creation it reads the stored payment URL. If that URL is empty, it fetches remote
 * configuration, saves the values to preferences and Constants, and loads the page with content
 * query parameters. Otherwise it loads the page with only the region and, when logged in, the
 * session id. Script on the page calls the bridge exposed as "Android": each call moves to the UI
 * thread, checks that the page is still on the payment host, records analytics, and then refreshes
 * detail fragments, pops the back stack or restarts MainActivity.
 */
package com.torlator.hellomegha.fragments;

import analytics.AnalyticsManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.AndroidUrls;
import com.torlator.hellomegha.model.AppConfigDetails;
import com.torlator.hellomegha.model.ConfigParams;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.model.NewPaymentEvents;
import com.torlator.hellomegha.model.ParamsHash2;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubscriptionWebViewFragment extends Fragment {
    public static final String TAG = SubscriptionWebViewFragment.class.getSimpleName();
    /**
     * Static, so one listener is shared by every instance and outlives any single fragment.
     * onCreateView sends it the fullscreen state from the arguments, and onStop sends false.
     */
    private static DetailsPageListener detailsPageListener;
     /**
      * Set in onCreateView and used there to build the RestClient.
      */
     Activity activity;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header)
    MyTextView header;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.close)
    AppCompatImageView close;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Read from the "fromwhere" argument. failed() restarts MainActivity instead of popping the
     * back stack when this equals MePageFragment.TAG.
     */
    private String fromWhere = "";
    /**
     * Starts from the "isLoggedIn" argument. loadLoginAwarePaymentPage overwrites it from
     * preferences before deciding whether user_id goes into the URL.
     */
    private boolean loggedIn;
    private ApiService apiService;
    boolean isFromDetailsPage =false ;
    /**
     * This and catalogId are appended as content_id and catalog_id by loadPaymentPage. A null
     * value is concatenated as the text "null".
     */
    private String itemId;
    private String catalogId;
    /**
     * If both isEpisode and isEvent are true, the episode theme wins because it is checked first.
     */
    boolean isEpisode = false;
    boolean isEvent = false;
    /**
     * Holds the most recent analytics event built by a bridge callback; each callback replaces it.
     */
    private NewPaymentEvents paymentEvents;
    private AnalyticsManager eventTracker;
    String flowType = "";
    /**
     * Read from the "extra_link" argument, with null replaced by an empty string.
     */
    String extraLink = "";
    /**
     * Starts empty and is filled from preferences in onCreateView or from remote config in
     * loadSubscriptionConfig. isPaymentPage compares the current page against this value.
     */
    private String paymentUrl = "";

    /**
     * On API 22 and above, removes all cookies without a callback and flushes the change to
     * storage. Older versions wrap the legacy removal calls in a CookieSyncManager start, stop and
     * sync so the removal is persisted.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Shows a progress dialog and requests config with parameter "27" on the io scheduler,
     * handling the result on the main thread. The success path, including dismissing the dialog
     * and loading the page, runs only when getData() is non-null.
     */
    private void loadSubscriptionConfig() {
        Helper.showProgressDialog(getActivity());
        apiService.getConfigParms("27")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AppConfigDetails>() {
                    @Override
                    public void call(AppConfigDetails appConfigDetails) {
                        Data data = appConfigDetails.getData();
                        if (data != null) {
                            // Each level of the response is null-checked before it is read. The
                            // payment, EPG and device URL reads further down depend on hash2
                            // alone.
                            ParamsHash2 hash2 = data.getParamsHash2();
                            if (hash2 != null) {
                                ConfigParams params = hash2.getConfigParams();
                                if (params != null) {
                                    // The trial message is stored only when the trial is on, so
                                    // any previously stored message stays when it is off.
                                    if (params.getFreeTrialConfig() != null) {
                                        PreferenceHandler.setIsTrailAvaliable(MyApplication.getAppContext(), params.getFreeTrialConfig().getFreeTrail());
                                        if (params.getFreeTrialConfig().getFreeTrail()) {
                                            PreferenceHandler.setStartTrailMessage(MyApplication.getAppContext(), params.getFreeTrialConfig().getFreeTrailMsg());
                                        }
                                    }
                                    if (params.getAndroidVersion() != null) {
                                        // The force-upgrade value arrives as a string.
                                        // Boolean.parseBoolean gives true only for "true" in any
                                        // letter case; null or any other text gives false.
                                        PreferenceHandler.setForceUpgrade(MyApplication.getAppContext(), Boolean.parseBoolean(params.getAndroidVersion().getForceUpgrade()));
                                        PreferenceHandler.setAndroidVersion(MyApplication.getAppContext(), params.getAndroidVersion().getCurrentVersion());
                                    }
                                }
                                if (params != null) {
                                    AndroidUrls androidUrls = params.getAndroidUrls();
                                    if (androidUrls != null) {
                                        String faq = androidUrls.getFaq();
                                        String helpUrl = androidUrls.getHelp();
                                        String privacyPolicy = androidUrls.getPrivacyPolicy();
                                        String termsAndCondition = androidUrls.getTermsConditions();
                                        String contactUs = androidUrls.getContactUs();
                                        String gpcUrl = androidUrls.getContentRedressalUrl();

                                        PreferenceHandler.setFAQUrl(MyApplication.getAppContext(), faq);
                                        PreferenceHandler.setHelpURL(MyApplication.getAppContext(), helpUrl);
                                        PreferenceHandler.setPrivacyUrl(MyApplication.getAppContext(), privacyPolicy);
                                        PreferenceHandler.setTermsAndConditionUrl(MyApplication.getAppContext(), termsAndCondition);
                                        PreferenceHandler.setContactUsUrl(MyApplication.getAppContext(), contactUs);
                                        PreferenceHandler.setContentRedressalMEchanismUrl(MyApplication.getAppContext(), gpcUrl);

                                    }
                                    // A non-positive limit falls back to 5. For example, a limit
                                    // of 0 stores 5 and a limit of 3 stores 3.
                                    if (params.getProfileLimit() > 0) {
                                        PreferenceHandler.setUserProfileLimit(MyApplication.getAppContext(), params.getProfileLimit());
                                    } else {
                                        PreferenceHandler.setUserProfileLimit(MyApplication.getAppContext(), 5);
                                    }
                                }

                                // Preferences are written only for non-empty values, so an empty
                                // remote URL keeps whatever was stored before.
                                if (!hash2.getConfigParams().getPaymentURL().isEmpty()) {
                                    String paymentUrl = hash2.getConfigParams().getPaymentURL();
                                    PreferenceHandler.setPaymentUrl(MyApplication.getAppContext(), paymentUrl);
                                }

                                if (!hash2.getConfigParams().getLiveEpgUrl().isEmpty()) {
                                    String epgUrl = hash2.getConfigParams().getLiveEpgUrl();
                                    PreferenceHandler.setEPGUrl(MyApplication.getAppContext(), epgUrl);
                                }
                                // Constants are overwritten unconditionally, even with empty
                                // values. The field is synced so that loadPaymentPage and
                                // isPaymentPage use the fresh URL.
                                Constants.PAYMENTURL = hash2.getConfigParams().getPaymentURL();
                                paymentUrl = Constants.PAYMENTURL;
                                Constants.LIVE_EPG_URL = hash2.getConfigParams().getLiveEpgUrl();
                                Constants.REGISTERED_DEVICES_URL = hash2.getConfigParams().getRegisteredDevicesURL();
                                // A missing device URL is stored as an empty string, so later
                                // readers of the constant get a non-null value.
                                if (Constants.REGISTERED_DEVICES_URL == null) {
                                    Constants.REGISTERED_DEVICES_URL = "";
                                }
                            }
                            // Runs whenever data is non-null, even if hash2 was null. In that case
                            // paymentUrl may still be empty, and loadPaymentPage shows its toast
                            // instead of loading anything.
                            loadPaymentPage();
                            Helper.dismissProgressDialog();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the dialog is closed, and the toast is shown only while the
                        // fragment is still attached to an activity.
                        Helper.dismissProgressDialog();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Something went wrong, please restart the App", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Replaces any earlier listener for all instances, because the field is static.
     */
    public static void setDetailsPageListener(DetailsPageListener detailsPageListener) {
        SubscriptionWebViewFragment.detailsPageListener = detailsPageListener;
    }

    /**
     * For the back key, the first press with WebView history steps back a page and returns false.
     * Otherwise fullScreen is returned unchanged. For example, back with no history and fullScreen
     * true returns true.
     */
    public boolean handleBackKey(final int keyCode, final boolean fullScreen) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return false;
            }
        }
        return fullScreen;
    }

    public interface DetailsPageListener {
        void onFullscreenChanged(boolean toggleFullscreen);
    }

    /**
     * Only scheme and host are compared, both case-insensitively, so any path or query on the
     * payment host counts as the payment page. The method returns false when the WebView, its URL,
     * paymentUrl or paymentUrl's host is missing.
     */
    private boolean isPaymentPage() {
        String current = webview != null ? webview.getUrl() : null;
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(paymentUrl)) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri payment = Uri.parse(paymentUrl);
        return payment.getHost() != null && payment.getHost().equalsIgnoreCase(page.getHost())
                && payment.getScheme() != null && payment.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /**
     * Builds the query from session id, region, catalog id, content id and mobile number, taken
     * from preferences and arguments. It adds theme=episode, theme=event or no theme depending on
     * the flags.
     */
    public void loadPaymentPage() {
        if ((!paymentUrl.isEmpty())) {
            if (isEpisode)
                webview.loadUrl(paymentUrl + "?browser=android&user_login_status=true&user_id=" + PreferenceHandler.getSessionId(getActivity()) + "&region=" + PreferenceHandler.getRegion(getActivity()) + "&theme=episode&catalog_id=" + catalogId + "&content_id=" + itemId + "&ext_user_id=" + PreferenceHandler.getMobileNo(getActivity()));
            else if (isEvent)
                webview.loadUrl(paymentUrl + "?browser=android&user_login_status=true&user_id=" + PreferenceHandler.getSessionId(getActivity()) + "&region=" + PreferenceHandler.getRegion(getActivity()) + "&theme=event&catalog_id=" + catalogId + "&content_id=" + itemId + "&ext_user_id=" + PreferenceHandler.getMobileNo(getActivity()));
            else
                webview.loadUrl(paymentUrl + "?browser=android&user_login_status=true&user_id=" + PreferenceHandler.getSessionId(getActivity()) + "&region=" + PreferenceHandler.getRegion(getActivity()) + "&catalog_id=" + catalogId + "&content_id=" + itemId + "&ext_user_id=" + PreferenceHandler.getMobileNo(getActivity()));
        } else
            Toast.makeText(getActivity(), "Something went wrong, please restart the App", Toast.LENGTH_SHORT).show();
    }

    /**
     * The login state is re-read from preferences here, replacing the argument value. Only the
     * logged-in branch adds user_id. The progress dialog opened here is closed right away; the
     * page load reopens it through PaymentWebViewClient.onPageStarted.
     */
    public void loadLoginAwarePaymentPage() {
        if (paymentUrl != null) {

            String sessionId = "";
            // sessionId stays empty when the fragment is detached.
            if (getActivity() != null) {
                sessionId = PreferenceHandler.getSessionId(getActivity());
            }
            loggedIn = PreferenceHandler.isLoggedIn(getActivity());
            Helper.showProgressDialog(getActivity());
            if (loggedIn) {

                Helper.dismissProgressDialog();
                webview.loadUrl(paymentUrl + "?browser=android&region=" + PreferenceHandler.getRegion(getActivity()) + "&user_id=" + sessionId);

                // The logged line leaves out the user_id that was actually sent.
                Log.d(TAG, "after login: " + paymentUrl + "?browser=android&region=" + PreferenceHandler.getRegion(getActivity()));

            } else {
                Helper.dismissProgressDialog();
                webview.loadUrl(paymentUrl + "?browser=android&region=" + PreferenceHandler.getRegion(getActivity()));
                Log.d(TAG, "before login: " + paymentUrl + "?browser=android&region=" + PreferenceHandler.getRegion(getActivity()));

            }
        }
    }


    /**
     * Web history is used before anything else. Once history runs out, the
     * "to_determine_which_flow_is_initiated" argument, compared case-insensitively, chooses the
     * next step: the register flow restarts MainActivity, and any unmatched or absent value falls
     * through to the activity's own back handling.
     */
    @OnClick(R.id.back)
    public void backPress() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.getString("to_determine_which_flow_is_initiated") != null && bundle.getString("to_determine_which_flow_is_initiated").equalsIgnoreCase(RegisterFragment.TAG)) {
                Helper.dismissProgressDialog();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (bundle != null && bundle.getString("to_determine_which_flow_is_initiated") != null && bundle.getString("to_determine_which_flow_is_initiated").equalsIgnoreCase(OtpScreen.TAG)) {

                if (!PreferenceHandler.getIsFreeTrail(getActivity())) {
                    Bundle args = new Bundle();
                    args.putString("typ", flowType);
                }
            } else {
                getActivity().onBackPressed();
                Helper.dismissProgressDialog();
            }

        }
    }

    /**
     * The order of steps matters. Views are bound before they are touched. The stored payment URL
     * is read before choosing a loader. The WebView is fully configured with clients, JavaScript,
     * the bridge and cookies before the first load. The argument reads dereference getArguments()
     * directly, so the fragment must be created with arguments.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_web_fragment, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        eventTracker = AnalyticsManager.getInstance(getContext());
        header.setText(getString(R.string.view_plan));
        header.setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        apiService = new RestClient(activity).getApiService();
        webview.setWebChromeClient(new WebChromeClient());

        if (getActivity() != null) {
            paymentUrl = PreferenceHandler.getPaymentURL(getActivity());
        }
        // Replaces the plain client set just above. Page console output is logged under
        // "WebView@", and returning true marks each message as handled.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                Log.d("WebView@", cmsg.message() + " \n ");
                return true;
            }
        });
        PaymentWebViewClient paymentWebViewClient = new PaymentWebViewClient();
        webview.setWebViewClient(paymentWebViewClient);
        // Cache, history and cookies are cleared before the first load, so each opening starts
        // with no state left from an earlier visit.
        webview.clearCache(true);
        webview.clearHistory();
        clearCookies(getActivity());
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Page script reaches the bridge as the global object "Android". Only its
        // @JavascriptInterface methods are callable from script.
        webview.addJavascriptInterface(new PaymentJsBridge(getActivity()), "Android");

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies can be enabled only on Lollipop and above; earlier versions just
        // repeat the general accept flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        fromWhere = getArguments().getString("fromwhere");
        loggedIn = getArguments().getBoolean("isLoggedIn");
        isFromDetailsPage = getArguments().getBoolean("is_from_details_page", false);
        itemId = getArguments().getString("item_id");
        catalogId = getArguments().getString("catalog_id");
        isEpisode = getArguments().getBoolean("is_episode");
        isEvent = getArguments().getBoolean("is_event");

        // The listener gets the details-page flag here. onStop resets it to false.
        if (detailsPageListener != null) {
            detailsPageListener.onFullscreenChanged(isFromDetailsPage);
        }
        // Any exception while reading these two optional arguments is swallowed, leaving the
        // defaults in place.
        try {
            if (getArguments() != null)
                extraLink = getArguments().getString("extra_link");
            if (extraLink == null) {
                extraLink = "";
            }
            flowType = getArguments().getString("typ");
        } catch (Exception e) {
        }
        // The two paths load differently shaped URLs. The config path ends in loadPaymentPage with
        // content and theme parameters. The stored-URL path uses loadLoginAwarePaymentPage, which
        // sends only region and user_id.
        if (TextUtils.isEmpty(paymentUrl)) {
            loadSubscriptionConfig();
        } else {
            loadLoginAwarePaymentPage();
        }
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog left open by the config request or a page load that had not finished.
        Helper.dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webview.clearCache(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("text", "text");
        super.onSaveInstanceState(outState);
    }

    /**
     * This runs every time the fragment stops, including when the app is sent to the background.
     * It undoes the fullscreen request and clears the WebView cache.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (detailsPageListener != null) {
            detailsPageListener.onFullscreenChanged(false);
        }
        webview.clearCache(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Ties the progress dialog to page loads, showing it on start and closing it on finish, and
     * keeps every navigation inside this WebView.
     */
    private class PaymentWebViewClient extends WebViewClient {

        public PaymentWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Helper.dismissProgressDialog();
            // The header is reset when the URL is unknown or contains the payment URL, but only
            // while this fragment is the current one. If Constants.PAYMENTURL is empty, contains()
            // matches every URL.
            if (!(webview != null && webview.getUrl() != null) || webview.getUrl().contains(Constants.PAYMENTURL)) {
                if (Helper.getCurrentFragment(getActivity()) instanceof SubscriptionWebViewFragment) {
                    header.setText(getString(R.string.view_plan));
                }
            }
            // Landing exactly on either payment entry URL, compared case-insensitively, wipes
            // history and cache so back navigation cannot return to earlier pages. The logged-in
            // form must match the user ids, Constants.REGION and the analytics id in this exact
            // parameter order. Any exception here is ignored.
            try {
                if (PreferenceHandler.isLoggedIn(getActivity()) && url.equalsIgnoreCase(Constants.PAYMENTURL + "?user_id=" + PreferenceHandler.getSessionId(getActivity()) + "&user_login_id=" + PreferenceHandler.getUserId(getActivity()) + "&user_region=" + Constants.REGION + "&browser=android&user_analytic_id=" + PreferenceHandler.getAnalyticsUserId(getActivity()))) {
                    webview.clearHistory();
                    webview.clearCache(true);
                } else if (url.equalsIgnoreCase(Constants.PAYMENTURL + "?browser=android&user_login_status=false")) {
                    webview.clearHistory();
                    webview.clearCache(true);
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Helper.showProgressDialog(getActivity());
        }


        /**
         * Returning false lets the WebView load every requested URL itself instead of handing it
         * to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    /**
     * Page script invokes these methods on a WebView background thread. Each one therefore posts
     * its work to the UI thread and checks isPaymentPage there; calls made while another host is
     * showing do nothing.
     */
    public class PaymentJsBridge {
        Context context;

        PaymentJsBridge(Context c) {
            context = c;
        }

        /**
         * result is a pipe-separated record, and indexes 0 through 13 are read. If there are too
         * few fields, the exception is caught and printed, but the refresh and back-stack pop
         * below still run because they sit outside that try.
         */
        @JavascriptInterface
        public void success(final String result) {

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaymentPage()) {
                            return;
                        }
                        Helper.dismissProgressDialog();
                        try {
                            if (result != null) {
                                // The split is on a literal pipe, and trailing empty fields are
                                // dropped. For example, "a|b||" yields two parts, so a record
                                // ending in empty fields can come up short.
                                String parts[] = result.split("\\|");
                                if (parts != null) {
                                    paymentEvents = new NewPaymentEvents(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5],
                                            parts[6], parts[7], parts[8], parts[9], Helper.getDeviceType(), parts[11], parts[12],
                                            parts[13], "subscription_success", PreferenceHandler.getUserId(getActivity()), "");
                                    eventTracker.trackEvent(paymentEvents, "payment_events_success");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any non-null result, even one that failed to parse, refreshes the detail
                        // screens and closes this page.
                        if (result != null) {
                            refreshDetailPages();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            try {
                                fragmentManager.popBackStackImmediate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
            }
        }

        /**
         * Looks up the movie, show, live TV and event detail fragments by tag and asks each one
         * that exists to reload. A single try covers all four calls, so an exception in one skips
         * the ones after it.
         */
        private void refreshDetailPages() {
            Fragment movieDetailPage, showDetailPage, liveTvDetailPage, eventDetailPage;
            movieDetailPage = Helper.getFragmentByTag(getActivity(), MovieDetailsFragment.TAG);
            showDetailPage = Helper.getFragmentByTag(getActivity(), ShowDetailsPageFragment.TAG);
            liveTvDetailPage = Helper.getFragmentByTag(getActivity(), LiveTvDetailsFragment.TAG);
            eventDetailPage = Helper.getFragmentByTag(getActivity(), EventDetailsFragment.TAG);
            try {
                if (movieDetailPage != null) {
                    ((MovieDetailsFragment) movieDetailPage).loadMovieDetails();
                }
                if (showDetailPage != null) {
                    ((ShowDetailsPageFragment) showDetailPage).loadShowDetails();
                }
                if (liveTvDetailPage != null) {
                    ((LiveTvDetailsFragment) liveTvDetailPage).loadNextPrograms();
                }
                if (eventDetailPage != null) {
                    ((EventDetailsFragment) eventDetailPage).loadDetails();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Reads indexes 0 through 13 of the pipe-separated record, with device type placed in the
         * twelfth position. Parse errors are silently ignored. The navigation below runs for any
         * result, including null.
         */
        @JavascriptInterface
        public void failed(final String result) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaymentPage()) {
                            return;
                        }
                        Helper.dismissProgressDialog();
                        try {
                            if (result != null) {
                                String parts[] = result.split("\\|");
                                if (parts != null) {
                                    paymentEvents = new NewPaymentEvents(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5],
                                            parts[6], parts[7], parts[8], parts[9], parts[10], Helper.getDeviceType(), parts[12], parts[13], "subscription_failure", PreferenceHandler.getUserId(getActivity()));
                                    eventTracker.trackEvent(paymentEvents, "payment_events_failure");
                                }
                            }

                        } catch (Exception e) {
                        }
                        // When opened from the Me page, the app restarts at MainActivity.
                        // Otherwise detail screens are refreshed and this fragment is popped.
                        if (fromWhere.equals(MePageFragment.TAG)) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            refreshDetailPages();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            try {
                                fragmentManager.popBackStackImmediate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
            }

        }

        /**
         * Builds the checkout event from the first ten pipe-separated fields, after a fixed
         * "subscription_checkout" name. There is no try around this parse.
         */
        @JavascriptInterface
        public void init(final String result) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaymentPage()) {
                            return;
                        }
                        if (result != null) {
                            String parts[] = result.split("\\|");
                            if (parts != null) {
                                paymentEvents = new NewPaymentEvents("subscription_checkout", parts[0], parts[1], parts[2], parts[3], parts[4],
                                        parts[5], parts[6], parts[7], parts[8], parts[9], Helper.getDeviceType(), PreferenceHandler.getUserId(getActivity()));
                                eventTracker.trackEvent(paymentEvents, "subscription_checkout");
                            }
                        }
                    }
                });
            }
        }

        /**
         * Called from the page's region check; navigates back.
         */
        @JavascriptInterface
        public void androidRegionCheck() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaymentPage()) {
                            return;
                        }
                        getActivity().onBackPressed();
                    }
                });
            }


        }

        /**
         * Login details are cleared before MainActivity is started. The intent passed to
         * startActivity is a copy of the flagged intent, so it carries the same flags.
         */
        @JavascriptInterface
        public void sessionExpiredAndroid() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPaymentPage()) {
                            return;
                        }
                        Helper.clearLoginDetails(getActivity());

                        Intent intent = new Intent(getActivity(), MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        getActivity().startActivity(new Intent(intent));
                    }
                });
            }

        }


    }


}
