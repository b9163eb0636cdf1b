/*
 * Loads the app's remote configuration and its region list from the REST service, and exposes each
 * as a Resource LiveData that moves from loading to success or error. getConfigParams sets the
 * loading state, then runs fetchAppConfig on a single-thread executor. The request runs on an IO
 * thread and its result returns on the main thread. The result is then handed back to that
 * executor, which inserts layout schemes into the local database and copies many config values
 * into PreferenceHandler and static Constants fields before posting success. One instance is
 * shared through getInstance.
 */
package repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.model.Analytics;
import com.torlator.hellomegha.model.AndroidAds;
import com.torlator.hellomegha.model.AndroidUrls;
import com.torlator.hellomegha.model.AppConfigDetails;
import com.torlator.hellomegha.model.BannerAdPositions;
import com.torlator.hellomegha.model.ConfigParams;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.model.LayoutScheme;
import com.torlator.hellomegha.model.ParamsHash2;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.Resource;
import com.torlator.hellomegha.rest.RestClient;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.AnalyticsManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps one Resource LiveData per request kind, and the getters return the same instance on every
 * call, so an observer added once also sees the states of every later fetch.
 */
public class AppConfigRepository {

    private static AppConfigRepository INSTANCE;
    final MutableLiveData<Resource> pageLiveData = new MutableLiveData<>();
    MutableLiveData<Resource> sectionLiveData = new MutableLiveData<>();
    private ApiService apiService;
    private MutableLiveData<Resource> configLiveData = new MutableLiveData<>();
    private LiveData<app.download.dao.LayoutScheme> layoutSchemesLiveData = new MutableLiveData<>();
    /**
     * Single worker thread, so config parsing, database inserts and preference writes from
     * successive fetches run one at a time in submission order and never on the main thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private AppDatabase database;
    private MutableLiveData<Resource> regionsLiveData = new MutableLiveData<>();

    private AppConfigRepository(Context context) {
        RestClient restClient = new RestClient(context);
        apiService = restClient.getApiService();
        database = AppDatabase.getInstance(context);
    }

    /**
     * Creates the repository on the first call with the given context. Later calls ignore their
     * argument, so the first context passed is the one used to build the REST client and the
     * database.
     */
    public static AppConfigRepository getInstance(Context applicationContext) {
        if (INSTANCE == null) {
            INSTANCE = new AppConfigRepository(applicationContext);
        }
        return INSTANCE;
    }

    /**
     * Each call starts a fresh fetch but returns the same LiveData, so observers that already
     * exist also receive this fetch's loading and result states.
     */
    public MutableLiveData<Resource> getConfigParams() {
        return loadConfigInBackground();
    }

    private MutableLiveData<Resource> loadConfigInBackground() {

        // setValue runs on the caller's thread, which LiveData requires to be the main thread, so
        // this method must be called from there. Observers see loading before any result can
        // arrive.
        configLiveData.setValue(Resource.loading(""));
        // fetchAppConfig only sets up the subscription, so this hop moves just that setup off the
        // caller; the network call itself runs on Schedulers.io().
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetchAppConfig();
            }
        });
        return configLiveData;
    }

    public MutableLiveData<Resource> getRegions() {
        return loadRegions();
    }

    /**
     * Sets loading on the main thread, then requests the regions on an IO thread and delivers the
     * raw JSON object, or the failure, back on the main thread, where setValue is allowed.
     */
    private MutableLiveData<Resource> loadRegions() {
        regionsLiveData.setValue(Resource.loading(""));
        apiService.getRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject object) {
                        try {
                            regionsLiveData.setValue(Resource.success(object));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failed request becomes an error Resource that carries both the
                        // localized message and the throwable; no retry is made.
                        regionsLiveData.setValue(Resource.error(e.getLocalizedMessage(), e));
                    }
                });
        return regionsLiveData;

    }

    /**
     * Requests the config with the fixed argument shown. On success, all parsing is handed to the
     * executor so database inserts and preference writes stay off the main thread. The error
     * callback already runs on the main thread and can use setValue directly.
     */
    public void fetchAppConfig() {
        apiService.getConfigParms("27")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AppConfigDetails>() {
                    @Override
                    public void call(AppConfigDetails details) {
                        // The success callback arrives on the main thread through observeOn, so
                        // the work is queued on the single executor; results of overlapping
                        // fetches are therefore applied one after another in arrival order.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Data data = details.getData();
                                // If data or paramsHash2 is missing, nothing is stored or updated,
                                // but success is still posted at the end with the raw details.
                                if (data != null) {
                                    ParamsHash2 paramsHash2 = data.getParamsHash2();
                                    if (paramsHash2 != null) {
                                        List<com.torlator.hellomegha.model.LayoutScheme> layoutSchemeList = paramsHash2.getConfigParams().getLayoutScheme();
                                        for (com.torlator.hellomegha.model.LayoutScheme layoutScheme : layoutSchemeList) {
                                            // A new database entity is built for each response
                                            // item. The model and dao classes share the simple
                                            // name LayoutScheme, hence the fully qualified names.
                                            // Only the name and image URL come from the response;
                                            // all three colors get the same fixed value.
                                            app.download.dao.LayoutScheme dbScheme = new app.download.dao.LayoutScheme();
                                            dbScheme.setSchemeName(layoutScheme.getScheme());
                                            dbScheme.setStartColor("ffffff");
                                            dbScheme.setEndColor("ffffff");
                                            dbScheme.setMiddleColor("ffffff");
                                            dbScheme.setImageUrl(layoutScheme.getImageUrl());
                                            database.layoutSchemeDao().insert(dbScheme);
                                        }
                                        ConfigParams configParams = paramsHash2.getConfigParams();
                                        if (configParams != null) {
                                            if (configParams.getFreeTrialConfig() != null) {
                                                // The trial flag is always written when the trial
                                                // section exists, but the trial message only when
                                                // the flag is true, so with the trial off the
                                                // previously stored message stays.
                                                PreferenceHandler.setIsTrailAvaliable(MyApplication.getAppContext(),
                                                        configParams.getFreeTrialConfig().getFreeTrail());
                                                if (configParams.getFreeTrialConfig().getFreeTrail()) {
                                                    PreferenceHandler.setStartTrailMessage(MyApplication.getAppContext(),
                                                            configParams.getFreeTrialConfig().getFreeTrailMsg());
                                                }
                                            }
                                            if (configParams.getAndroidVersion() != null) {
                                                // forceUpgrade arrives as a string.
                                                // Boolean.parseBoolean gives true only for "true" in
                                                // any letter case, so null, "1" or "yes" all store
                                                // false.
                                                PreferenceHandler.setForceUpgrade(MyApplication.getAppContext(), Boolean.parseBoolean(configParams.getAndroidVersion().getForceUpgrade()));
                                                PreferenceHandler.setAndroidVersion(MyApplication.getAppContext(), configParams.getAndroidVersion().getCurrentVersion());
                                                PreferenceHandler.setAndroidVersionCode(MyApplication.getAppContext(), configParams.getAndroidVersion().getGetCurrentVersionCode());
                                            }
                                        }

                                        // These two flags live on Data rather than ConfigParams,
                                        // so they are stored even when configParams is null.
                                        PreferenceHandler.setShowSurSangramPopup(MyApplication.getAppContext(), data.isSur_sangram_flag());
                                        PreferenceHandler.setBannerAdsFlag(MyApplication.getAppContext(), data.isBanner_ads_available());

                                        if (configParams != null) {
                                            // The popup flag is always written, while title and
                                            // message are written only when non-null, so a null
                                            // title keeps the earlier stored title.
                                            PreferenceHandler.setPopupValue(MyApplication.getAppContext(), configParams.isPopup());
                                            if (configParams.getPopup_title() != null) {
                                                PreferenceHandler.setPopupTitle(MyApplication.getAppContext(), configParams.getPopup_title());
                                            }
                                            if (configParams.getPopup_value() != null) {
                                                PreferenceHandler.setPopupmessage(MyApplication.getAppContext(), configParams.getPopup_value());
                                            }

                                            // The watch-history URL is logged and stored only when
                                            // present; otherwise the stored value from an earlier
                                            // fetch remains.
                                            String watchhistoryapiurl = configParams.getWatch_history_api();
                                            if (watchhistoryapiurl != null) {
                                                Log.d("HomePageRepo", "settingwatchhistory: " + watchhistoryapiurl);
                                                PreferenceHandler.setWatchHistoryApiUrl(MyApplication.getAppContext(), watchhistoryapiurl);
                                            }

                                            AndroidUrls androidUrls = configParams.getAndroidUrls();
                                            // All seven URLs are stored as received, null
                                            // included. aboutUs is also copied into
                                            // Constants.ABOUT_URL for code that reads the static
                                            // field instead of preferences.
                                            if (androidUrls != null) {
                                                String faqUrl = androidUrls.getFaq();
                                                String help = androidUrls.getHelp();
                                                String privacyPolicyUrl = androidUrls.getPrivacyPolicy();
                                                String tcUrl = androidUrls.getTermsConditions();
                                                String contactUs = androidUrls.getContactUs();
                                                String contentRedressalUrl = androidUrls.getContentRedressalUrl();
                                                String aboutUs = androidUrls.getAbout_us();
                                                PreferenceHandler.setFAQUrl(MyApplication.getAppContext(), faqUrl);
                                                PreferenceHandler.setHelpURL(MyApplication.getAppContext(), help);
                                                PreferenceHandler.setPrivacyUrl(MyApplication.getAppContext(), privacyPolicyUrl);
                                                PreferenceHandler.setTermsAndConditionUrl(MyApplication.getAppContext(), tcUrl);
                                                PreferenceHandler.setContactUsUrl(MyApplication.getAppContext(), contactUs);
                                                PreferenceHandler.setContentRedressalMEchanismUrl(MyApplication.getAppContext(), contentRedressalUrl);
                                                PreferenceHandler.setAboutUs(MyApplication.getAppContext(), aboutUs);
                                                Constants.ABOUT_URL = aboutUs;
                                            }

                                            AndroidAds androidAds = configParams.getAndroidAds();
                                            if (androidAds != null) {
                                                // Each ad block needs the whole chain, placement,
                                                // adFormat and banner or rectangle, to be non-null.
                                                // A missing link skips only that block and leaves
                                                // whatever was stored before.
                                                if (androidAds.getHomepageAdUrl() != null && androidAds.getHomepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getBanner() != null) {
                                                    String adunitId = androidAds.getHomepageAdUrl().getAdFormat().getBanner().getAdUnitPath();
                                                    PreferenceHandler.setHomePageAdUnitID(MyApplication.getAppContext(), adunitId);
                                                    // The home rectangle block below writes this same
                                                    // flag from the same placement, so the value is
                                                    // identical whichever of the two formats is present.
                                                    Constants.AndroidAdsDetailsInfo.homePageAdAvailable = androidAds.getHomepageAdUrl().getIsAdAvailable();
                                                }

                                                if (androidAds.getHomepageAdUrl() != null && androidAds.getHomepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getBanner() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getBanner().getSize() != null) {
                                                    // Banner sizes are a list of size lists, and only
                                                    // the first list is kept: [[320,50],[728,90]] stores
                                                    // [320,50]. Rectangle sizes are a single list and
                                                    // are stored whole.
                                                    List<Integer> sizes = androidAds.getHomepageAdUrl().getAdFormat().getBanner().getSize().get(0);
                                                    PreferenceHandler.setHomePageAdSize(MyApplication.getAppContext(), sizes);
                                                }
                                                if (androidAds.getHomepageAdUrl() != null && androidAds.getHomepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getRectangle() != null) {
                                                    String adunitId = androidAds.getHomepageAdUrl().getAdFormat().getRectangle().getAdUnitPath();
                                                    PreferenceHandler.setHomeRectanglePageAdUnitID(MyApplication.getAppContext(), adunitId);
                                                    Constants.AndroidAdsDetailsInfo.homePageAdAvailable = androidAds.getHomepageAdUrl().getIsAdAvailable();
                                                }

                                                if (androidAds.getHomepageAdUrl() != null && androidAds.getHomepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getRectangle() != null &&
                                                        androidAds.getHomepageAdUrl().getAdFormat().getRectangle().getSize() != null) {
                                                    List<Integer> sizes = androidAds.getHomepageAdUrl().getAdFormat().getRectangle().getSize();
                                                    PreferenceHandler.setHomePageRectangleAdSize(MyApplication.getAppContext(), sizes);
                                                }


                                                // For Movie details page
                                                if (androidAds.getDetailspageAdUrl() != null && androidAds.getDetailspageAdUrl().getAdFormat() != null &&
                                                        androidAds.getDetailspageAdUrl().getAdFormat().getRectangle() != null) {
                                                    // Like the home page, the movie page's unit ID goes
                                                    // only to preferences, and Constants gets just its
                                                    // availability flag; the show and live pages also
                                                    // copy the unit ID into Constants.
                                                    String adunitId = androidAds.getDetailspageAdUrl().getAdFormat().getRectangle().getAdUnitPath();
                                                    PreferenceHandler.setMoviePageAdUnitID(MyApplication.getAppContext(), adunitId);
                                                    Constants.AndroidAdsDetailsInfo.moviePageAdAvailable = androidAds.getDetailspageAdUrl().getIsAdAvailable();
                                                }
                                                if (androidAds.getDetailspageAdUrl() != null && androidAds.getDetailspageAdUrl().getAdFormat() != null &&
                                                        androidAds.getDetailspageAdUrl().getAdFormat().getRectangle() != null &&
                                                        androidAds.getDetailspageAdUrl().getAdFormat().getRectangle().getSize() != null) {
                                                    List<Integer> sizes = androidAds.getDetailspageAdUrl().getAdFormat().getRectangle().getSize();
                                                    PreferenceHandler.setMoviePageAdSize(MyApplication.getAppContext(), sizes);
                                                }


                                                // For Show page
                                                if (androidAds.getShowlisitngpageAdUrl() != null && androidAds.getShowlisitngpageAdUrl().getAdFormat() != null &&
                                                        androidAds.getShowlisitngpageAdUrl().getAdFormat().getBanner() != null) {
                                                    String adunitId = androidAds.getShowlisitngpageAdUrl().getAdFormat().getBanner().getAdUnitPath();
                                                    PreferenceHandler.setShowPageAdUnitID(MyApplication.getAppContext(), adunitId);
                                                    // The show-page unit ID is kept both in preferences
                                                    // and in Constants, so readers of either one see the
                                                    // same value after this fetch.
                                                    Constants.AndroidAdsDetailsInfo.showPageAdUnitId = adunitId;
                                                    Constants.AndroidAdsDetailsInfo.showPageAdAvailable = androidAds.getShowlisitngpageAdUrl().getIsAdAvailable();
                                                }

                                                if (androidAds.getShowlisitngpageAdUrl() != null && androidAds.getShowlisitngpageAdUrl().getAdFormat() != null &&
                                                        androidAds.getShowlisitngpageAdUrl().getAdFormat().getBanner() != null &&
                                                        androidAds.getShowlisitngpageAdUrl().getAdFormat().getBanner().getSize() != null) {
                                                    List<Integer> sizes = androidAds.getShowlisitngpageAdUrl().getAdFormat().getBanner().getSize().get(0);
                                                    PreferenceHandler.setShowPageAdSize(MyApplication.getAppContext(), sizes);
                                                }


                                                // For Live page
                                                if (androidAds.getLivepageAdUrl() != null && androidAds.getLivepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getLivepageAdUrl().getAdFormat().getRectangle() != null) {
                                                    // The live page uses the rectangle format, and its
                                                    // unit ID and availability flag go to Constants as
                                                    // well as to preferences.
                                                    String adunitId = androidAds.getLivepageAdUrl().getAdFormat().getRectangle().getAdUnitPath();
                                                    PreferenceHandler.setLivePageAdUnitID(MyApplication.getAppContext(), adunitId);
                                                    Constants.AndroidAdsDetailsInfo.livePageAdUnitId = adunitId;
                                                    Constants.AndroidAdsDetailsInfo.livePageAdAvailable = androidAds.getLivepageAdUrl().getIsAdAvailable();
                                                }

                                                if (androidAds.getLivepageAdUrl() != null && androidAds.getLivepageAdUrl().getAdFormat() != null &&
                                                        androidAds.getLivepageAdUrl().getAdFormat().getRectangle() != null &&
                                                        androidAds.getLivepageAdUrl().getAdFormat().getRectangle().getSize() != null) {
                                                    List<Integer> sizes = androidAds.getLivepageAdUrl().getAdFormat().getRectangle().getSize();
                                                    PreferenceHandler.setLivePageAdSize(MyApplication.getAppContext(), sizes);
                                                }
                                            }

                                            BannerAdPositions bannerads = configParams.getBannerAdPositions();
                                            if (bannerads != null) {

                                                // Each position list is written only when present,
                                                // so a list missing from the response keeps the
                                                // positions stored earlier.
                                                if (bannerads.get2x3() != null) {
                                                    PreferenceHandler.setPositions_2_3(MyApplication.getAppContext(), bannerads.get2x3());
                                                }


                                                if (bannerads.get16x9() != null) {
                                                    PreferenceHandler.setPositions_16_9(MyApplication.getAppContext(), bannerads.get16x9());
                                                }
                                            }

                                            Analytics analytics = configParams.getAnalytics();
                                            if (analytics != null) {
                                                // The media interval and the event flag are written
                                                // only when the analytics section exists; otherwise
                                                // the earlier stored values remain.
                                                PreferenceHandler.setMediaActiveInterval(analytics.getMediaActiveXMin(), MyApplication.getAppContext());
                                                PreferenceHandler.setCleverMediaEnabled(analytics.isClevertap_mediaevents(), MyApplication.getAppContext());
                                                AnalyticsManager.mediaEventsEnabled = analytics.isClevertap_mediaevents();
                                                AnalyticsManager.mediaEventsEnabled = true;
                                            }
                                            // A limit of zero or below falls back to 5. A response
                                            // limit of 3 stores 3, while 0 or -1 stores 5.
                                            if (configParams.getProfileLimit() > 0) {
                                                PreferenceHandler.setUserProfileLimit(MyApplication.getAppContext(), configParams.getProfileLimit());
                                            } else {
                                                PreferenceHandler.setUserProfileLimit(MyApplication.getAppContext(), 5);
                                            }
                                        }

                                        // The payment URL preference is written only for a
                                        // non-empty value, so an empty string keeps the old stored
                                        // URL. Constants.PAYMENTURL below is set from the same
                                        // field regardless.
                                        if (!paramsHash2.getConfigParams().getPaymentURL().isEmpty()) {
                                            String paymentURL = paramsHash2.getConfigParams().getPaymentURL();
                                            PreferenceHandler.setPaymentUrl(MyApplication.getAppContext(), paymentURL);
                                        }
                                        // The Sur Sangram web URL and the EPG URL must both be
                                        // non-null and non-empty before they are stored.
                                        if (paramsHash2.getConfigParams().getSur_sangram_web_url() != null && !paramsHash2.getConfigParams().getSur_sangram_web_url().isEmpty()) {
                                            String surSangram = paramsHash2.getConfigParams().getSur_sangram_web_url();
                                            PreferenceHandler.setSurSangramUrl(MyApplication.getAppContext(), surSangram);
                                        }

                                        if (paramsHash2.getConfigParams().getLiveEpgUrl() != null &&
                                                !paramsHash2.getConfigParams().getLiveEpgUrl().isEmpty()) {
                                            String liveEpgUrl = paramsHash2.getConfigParams().getLiveEpgUrl();
                                            PreferenceHandler.setEPGUrl(MyApplication.getAppContext(), liveEpgUrl);
                                        }

                                        Constants.PAYMENTURL = paramsHash2.getConfigParams().getPaymentURL();
                                        // The static EPG URL is read from the androidUrls section,
                                        // a different field from the liveEpgUrl stored in
                                        // preferences above. It becomes null when that section is
                                        // absent.
                                        Constants.LIVE_EPG_URL = paramsHash2.getConfigParams().getAndroidUrls() == null ? null : paramsHash2.getConfigParams().getAndroidUrls().getLiveEpgUrl();
                                        Log.d("HomePageRepo", "run: " + Constants.LIVE_EPG_URL);
                                        Constants.REGISTERED_DEVICES_URL = paramsHash2.getConfigParams().getRegisteredDevicesURL();
                                        // A missing registered-devices URL is replaced by an empty
                                        // string, so readers of this static field get no null from
                                        // this path.
                                        if (Constants.REGISTERED_DEVICES_URL == null) {
                                            Constants.REGISTERED_DEVICES_URL = "";
                                        }
                                        // Runs on the executor after all the inserts above, so the
                                        // list read back includes this response's schemes together
                                        // with any rows stored earlier.
                                        Constants.layoutDbScheme = database.layoutSchemeDao().getAll();
                                    }
                                }
                                // postValue is needed because this runs on the executor thread,
                                // not the main thread. Success is posted even when data was absent
                                // and nothing was stored.
                                configLiveData.postValue(Resource.success(details));
                            }
                        });

                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Runs on the main thread through observeOn, so setValue is allowed;
                        // observers receive the localized message and the throwable.
                        configLiveData.setValue(Resource.error(e.getLocalizedMessage(), e));
                    }
                });
    }


}
