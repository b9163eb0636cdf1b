/*
 * Shows a language-specific home feed as a vertical stack of trays, fetched page by page from the
 * API. onViewCreated or setUserVisibleHint starts loadHomeScreenDetails with the stored home link.
 * Each successful response advances loadedPage and goes to handleHomeScreenResponse, which chooses
 * between the feed and the no-content text and passes the items to inflateItems. inflateItems
 * appends one view per item to homePageItem: an ad slot, a looping banner pager (setupViewPager,
 * updateIndicators) or a titled list (bindRecyclerItem), chosen by layout type. Reaching the
 * bottom of the scroll view posts a Boolean on EventBus, which onMessageEvent turns into a request
 * for the next page while the last page held at least five items.
 */
package com.torlator.hellomegha.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapters.BannerPagerAdapter;
import adapters.CatalogItemAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.functions.Action1;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Utils.SpacesItemDecoration;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.model.HomeScreenResponse;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class LanguageSpecificContentFragment extends Fragment {
    public static String NOT_AVAILABLE = "NA";
    public static final String TAG = LanguageSpecificContentFragment.class.getSimpleName();
    //For ads integration
    LinearLayout adLayout;
    /**
     * Each ad item overwrites these two fields, so they hold the container of the last ad slot
     * inflated.
     */
    LinearLayout rectangleAdLayout;
    ApiService apiService;
    @BindView(R.id.homePageItem)
    LinearLayout homePageItem;
    private MutableLiveData<Object> liveData;

    /**
     * Page index sent with the next request. It starts at 0, rises by one only after a successful
     * response, and setUserVisibleHint resets it to 0 before the feed is rebuilt.
     */
    private int loadedPage;
    /**
     * Limits the reset-and-reload in setUserVisibleHint to at most once per fragment instance.
     */
    private boolean hasLoadedVisibility = false;
    /**
     * Holds the items of the response being inflated. It is filled just before inflateItems and
     * emptied in that method's finally block, so it is empty between responses.
     */
    private List<CatalogListItem> pendingItems;

    String homeLink;
    String displayTitle;

    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;

    @BindView(R.id.no_content_layout_home)
    MyTextView no_content_layout_home;
    //flags
    private boolean hasManyItems = false;
    private boolean isPaused = false;
    int indicatorCount = 0;
    /**
     * currentPage is shared by every banner pager in the feed and holds the position last reported
     * by whichever pager moved. startColor and endColor keep the gradient colors of the last tray
     * bound with a matching scheme.
     */
    int currentPage, startColor=0,endColor=0;
    Handler handler = new Handler();
    private int viewPagerItemCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language_specific_content, container, false);
        ButterKnife.bind(this, rootView);
        // canScrollVertically(1) is false once the content cannot move further down. A true
        // Boolean is therefore posted on the default bus each time the scroll reaches the bottom,
        // and onMessageEvent receives it while this fragment is registered.
        nestedScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> { if (!v.canScrollVertically(1)) EventBus.getDefault().post(true); });
        // Created here so the API client exists before onViewCreated or setUserVisibleHint can
        // call loadHomeScreenDetails.
        apiService = new RestClient(getActivity()).getApiService();
        liveData = new MutableLiveData<>();
        pendingItems = new ArrayList<>();
        return rootView;
    }

    /**
     * Wraps one inflated home_page_view_pager_item: the looping banner pager and the row of
     * indicator dots below it.
     */
    static class ViewPagerItemViewHolder {
        @BindView(R.id.myviewpager)
        LoopingViewPager viewPager;
        @BindView(R.id.indicatorLayout)
        LinearLayout indicatorLayout;

        ViewPagerItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Wraps one inflated home_page_recycler_view_item: the tray title, its item list and the
     * "more" button.
     */
    static class RecyclerItemViewHolder {
        @BindView(R.id.display_title)
        GradientTextView displayTitle;
        @BindView(R.id.recyclerViewItem)
        RecyclerView recyclerViewItem;
        @BindView(R.id.moreitems)
        RelativeLayout more_items;
        RecyclerItemViewHolder(View  view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Has no constructor of its own; the matching ViewBinding class fills itemRv.
     */
    static class BannerItemViewHolder{
        @BindView(R.id.itemRv)
        RecyclerView itemRv;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop also drops the registration and onStart re-registers, so events arrive only
        // between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean checked) {
        Bundle bundle = this.getArguments();
        displayTitle = bundle.getString("displayTitle", displayTitle);
        homeLink = bundle.getString("homeLink", homeLink);
        if (hasManyItems) {
            if (!TextUtils.isEmpty(displayTitle) && displayTitle.equalsIgnoreCase("kids_profile")) {
                loadHomeScreenDetails(homeLink);
            }
            else{
                loadHomeScreenDetails(homeLink);
            }
        }
    }

    /**
     * Fills one banner pager with a BannerPagerAdapter over the item's children, takes its height
     * from the "HEIGHT" entry returned by Helper.get16By9Height, and builds the indicator dots.
     * inflateItems always passes a freshly inflated holder, so the pager has no adapter yet and
     * the setAdapter branch runs.
     */
    private void setupViewPager(ViewPagerItemViewHolder viewHolder, CatalogListItem bannerItem) {
        LoopingPagerAdapter<CatalogListItem> adapter = new BannerPagerAdapter(getActivity(), bannerItem.getCatalogListItems(), bannerItem, true);
        if (viewHolder.viewPager.getAdapter() == null) {
            viewHolder.viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        viewHolder.viewPager.setClipToPadding(false);
        viewHolder.viewPager.setPadding((int) getResources().getDimension(R.dimen.px_0), 0, (int) getResources().getDimension(R.dimen.px_0), 0);
        ViewGroup.LayoutParams lp = viewHolder.viewPager.getLayoutParams();
        lp.height = (int) Helper.get16By9Height(getActivity(), 1).get("HEIGHT");
        viewHolder.viewPager.setLayoutParams(lp);

        viewHolder.indicatorLayout.removeAllViews();
        // Creates size + 1 dots. With 3 banners the loop runs for i = 0..3 and adds 4 views, so
        // that dot indices 1..3 line up with updateIndicators, which starts counting at 1.
        for (int i = 0; i <= bannerItem.getCatalogListItems().size(); i++) {
            View dot = new View(getContext());
            // LayoutParams take pixels, so each dot starts as a 16 x 16 px square until
            // updateIndicators resizes it.
            LinearLayout.LayoutParams lprms = new LinearLayout.LayoutParams(8 * 2, 8 * 2);
            lprms.setMargins((int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_2), 0, (int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_2), 0);
            dot.setLayoutParams(lprms);
            dot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.unselected_dot));
            viewHolder.indicatorLayout.addView(dot);

        }
        // the first dot is hidden; visible indicators start at index 1
        viewHolder.indicatorLayout.getChildAt(0).setVisibility(View.GONE);
        // Every banner tray that is set up overwrites both fields, so they reflect the last one.
        indicatorCount = viewPagerItemCount = bannerItem.getCatalogListItems().size();
        currentPage = 0;
        // Each pager gets its own listener, but all of the listeners write the same currentPage
        // field.
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The dot count comes from the pager's getIndicatorCount, not from the list size
                // stored above.
                updateIndicators(viewHolder, position, viewHolder.viewPager.getIndicatorCount());

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }
    /**
     * Appends one view per item to homePageItem in list order, so each new page appears below the
     * earlier ones. Null items are skipped. An exception stops the remaining items and is only
     * printed, and pendingItems is cleared either way.
     */
    private void inflateItems(List<CatalogListItem> items) {
        try {
            Log.d(TAG, "inflateItems: " + items.size());

            for (CatalogListItem item : items) {
                if (item == null) continue;
                int childSize = 0;
                if (item.getCatalogListItems() != null) {
                    childSize = item.getCatalogListItems().size();
                }
                // Ad slots are skipped entirely for subscribed users. Otherwise a slot is added
                // only when both the banner-ads preference and the home-page availability flag are
                // true; if either is false, the inflated layout is dropped.
                if (item.getLayoutType() != null && item.getLayoutType().equalsIgnoreCase("t_banner_ads"))
                {
                    if (PreferenceHandler.getIsSubscribed(getActivity())){
                        continue;
                    }
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_banner_ad_layout, homePageItem, false);
                    if(PreferenceHandler.getBannerAdsFlag(getActivity()) && Constants.AndroidAdsDetailsInfo.homePageAdAvailable){
                        adLayout = view.findViewById(R.id.banneradView);
                        // A new ad view is created, and an ad request sent, for each ad item as it
                        // is inflated.
                        AdManagerAdView mAdManagerAdView = new AdManagerAdView(getActivity());
                        mAdManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        mAdManagerAdView.setAdUnitId(PreferenceHandler.getHomePageAdUnitID(MyApplication.getInstance()));
                        adLayout.addView(mAdManagerAdView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdManagerAdView.loadAd(adRequest);
                        homePageItem.addView(view);
                    }
                } else if (item.getLayoutType() != null && item.getLayoutType().equalsIgnoreCase("t_banner_ads_rectangle"))
                {
                    if (PreferenceHandler.getIsSubscribed(getActivity())){
                        continue;
                    }
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_rectangle_ad_layout, homePageItem, false);
                    if(PreferenceHandler.getBannerAdsFlag(getActivity()) && Constants.AndroidAdsDetailsInfo.homePageAdAvailable){
                        rectangleAdLayout = view.findViewById(R.id.rectangleadView);
                        AdManagerAdView mAdManagerAdView = new AdManagerAdView(getActivity());
                        mAdManagerAdView.setAdSizes(AdSize.BANNER);
                        mAdManagerAdView.setAdUnitId(PreferenceHandler.getHomeRectanglePageAdUnitID(MyApplication.getInstance()));
                        rectangleAdLayout.addView(mAdManagerAdView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdManagerAdView.loadAd(adRequest);
                        homePageItem.addView(view);
                    }
                }

                else if (item.getLayoutType() != null && item.getLayoutType().equalsIgnoreCase("t_16_9_banner") && getActivity() != null)
                {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_view_pager_item, homePageItem, false);
                    ViewPagerItemViewHolder viewPagerHolder = new ViewPagerItemViewHolder(view);
                    // Empty banner lists are skipped after inflation, so the inflated view is
                    // never attached.
                    if (item.getCatalogListItems().size() == 0) {
                        continue;
                    }
                    setupViewPager(viewPagerHolder, item);
                    // The item equal to the last element of the list gets px_20 of bottom padding.
                    if (items.get(items.size() - 1).equals(item)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_20));
                    }
                    homePageItem.addView(view);
                }

                else if (item.getLayoutType() != null && item.getLayoutType().equalsIgnoreCase("t_16_9_banner_list"))
                {
                    if (getActivity() != null)
                    {
                        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_view_pager_item, homePageItem, false);
                        ViewPagerItemViewHolder viewPagerHolder = new ViewPagerItemViewHolder(view);
                        if (item.getCatalogListItems().size() == 0) {
                            continue;
                        }
                        setupViewPager(viewPagerHolder, item);
                        if (items.get(items.size() - 1).equals(item)) {
                            view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_20));
                        }
                        homePageItem.addView(view);
                    }
                } else {
                    // Any other layout type, or none, is shown as a titled list tray, with px_12
                    // bottom padding when it is the last item.
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_recycler_view_item, homePageItem, false);
                    RecyclerItemViewHolder recyclerViewHolder = new RecyclerItemViewHolder(view);
                    bindRecyclerItem(recyclerViewHolder, item);
                    if (items.get(items.size() - 1).equals(item)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_12));
                    }
                    homePageItem.addView(view);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not inflation failed, so the next page starts from an empty buffer.
            pendingItems.clear();
        }
    }
    /**
     * Configures one list tray: its adapter, orientation, title and gradient colors, item spacing
     * and visibility, and the "more" button that opens a ListingFragment.
     */
    private void bindRecyclerItem(RecyclerItemViewHolder viewHolder, final CatalogListItem item)
    {
        RecyclerView.Adapter adapter = new CatalogItemAdapter(getActivity(),item);
        viewHolder.recyclerViewItem.setAdapter(adapter);

        // t_16_9_livebanner items are listed vertically; every other type scrolls horizontally.
        if(item.getLayoutType().equalsIgnoreCase("t_16_9_livebanner"))
        {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            viewHolder.recyclerViewItem.setLayoutManager(layoutManager);
        }
        else {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            viewHolder.recyclerViewItem.setLayoutManager(layoutManager);
        }

        // When the fragment title is "ALL" (any case), the color scheme is looked up by the item's
        // own home link; otherwise it is looked up by the fragment's home link. Dashes become
        // underscores first, so "kids-movies" is looked up as "kids_movies". The colors get a "#"
        // prefix for Color.parseColor, which throws IllegalArgumentException on text it cannot
        // parse.
        if(displayTitle.equalsIgnoreCase("ALL"))
        {
            if (Constants.getSchemeColor(item.getHomeLink().replace('-', '_')) != null) {
                startColor = Color.parseColor("#" + Constants.getSchemeColor(item.getHomeLink().replace('-', '_')).getStartColor());
                endColor = Color.parseColor("#" + Constants.getSchemeColor(item.getHomeLink().replace('-', '_')).getEndColor());
            }
            viewHolder.displayTitle.setText(item.getDisplayTitle());
        }
        else{
            if (Constants.getSchemeColor(homeLink.replace('-', '_')) != null) {
                startColor = Color.parseColor("#" + Constants.getSchemeColor(homeLink.replace('-', '_')).getStartColor());
                endColor = Color.parseColor("#" + Constants.getSchemeColor(homeLink.replace('-', '_')).getEndColor());
                viewHolder.displayTitle.setText(item.getDisplayTitle());
            }
            else{
                viewHolder.displayTitle.setText(item.getDisplayTitle());
            }

        }




        // Passes px_10 as the last of SpacesItemDecoration's four values. Each tray has a new
        // holder, so decorations do not pile up.
        viewHolder.recyclerViewItem.addItemDecoration(new SpacesItemDecoration(0, 0,0,(int) getResources().getDimension(R.dimen.px_10)));

        // A tray with no children hides its list and title, but inflateItems still adds the view.
        if (item.getCatalogListItems() != null && item.getCatalogListItems().size() > 0){
            viewHolder.recyclerViewItem.setVisibility(View.VISIBLE);
            viewHolder.displayTitle.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.recyclerViewItem.setVisibility(View.GONE);
            viewHolder.displayTitle.setVisibility(View.GONE);
        }


        // The "more" button's visibility is set in three passes, and the last one that applies
        // wins. An empty home link hides it; a non-null child list then overrides that (under 5
        // hides, 5 or more shows); a livebanner layout hides it along with the title. For example,
        // a tray with 7 children and no home link still shows the button, but a click does nothing
        // because the link is empty.
        if(TextUtils.isEmpty(item.getHomeLink())){
            viewHolder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.more_items.setVisibility(View.GONE);
        }
        else{
            viewHolder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.more_items.setVisibility(View.VISIBLE);
        }
        if (item.getCatalogListItems() != null){
            if (item.getCatalogListItems().size()<5){
                viewHolder.more_items.setVisibility(View.GONE);
            }
            else{
                viewHolder.more_items.setVisibility(View.VISIBLE);
            }
        }
        if(item.getLayoutType().equalsIgnoreCase("t_16_9_livebanner")){
            viewHolder.displayTitle.setVisibility(View.GONE);
            viewHolder.more_items.setVisibility(View.GONE);
        }

        viewHolder.more_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the lower-cased tray title in a shared static field before the listing
                // opens.
                Constants.TRAY_NAME_VALUE = item.getDisplayTitle().toLowerCase();
                Log.d(TAG, "getHomelinkforlisting: " + item.getHomeLink());

                String linkhome = item.getHomeLink();
                // The listing opens only when both the fragment title and the item's home link are
                // non-empty. Its arguments carry the tray's title, link, theme and layout scheme,
                // plus this fragment's TAG under "fromwhere".
                if (!TextUtils.isEmpty(displayTitle) && !TextUtils.isEmpty(linkhome)){
                    Fragment listingFrag = new ListingFragment();
                    Bundle bu = new Bundle();
                    bu.putString("displayTitle",item.getDisplayTitle());
                    bu.putString("homeLink",item.getHomeLink());
                    bu.putString("theme",item.getTheme());
                    bu.putString("layout_scheme",item.getLayoutScheme());
                    bu.putString("fromwhere",TAG);
                    listingFrag.setArguments(bu);
                    Helper.addFragment(getActivity(), listingFrag, ListingFragment.TAG);
                }
            }
        });

        adapter.notifyDataSetChanged();

    }


    /**
     * Restyles dots 1 through itemCount. The dot whose index equals selectedIdx becomes a px_12 x
     * px_6 selected_dot, and every other dot becomes a px_6 x px_6 unselected_dot. With 3 dots and
     * selectedIdx 2, dot 2 is wide and dots 1 and 3 are small; the hidden dot 0 is never touched.
     * If itemCount exceeds the dots created, getChildAt returns null, and the resulting exception
     * ends the pass and is logged.
     */
    private void updateIndicators(ViewPagerItemViewHolder holder, int selectedIdx, int itemCount) {
            try {
                for (int i = 1; i <= itemCount; i++) {
                    View v = holder.indicatorLayout.getChildAt(i);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                    if (i == selectedIdx) {
                        Context context = getContext();
                        // Throws NullPointerException when the fragment is detached; the catch
                        // below logs it.
                        Objects.requireNonNull(context);
                        v .setBackground(ContextCompat.getDrawable(context, R.drawable.selected_dot));
                        lp.width = (int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_12);
                        lp.height = (int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_6);

                    } else {
                        FragmentActivity activity = getActivity();
                        Objects.requireNonNull(activity);
                        v .setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_dot));
                        lp.width = (int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_6);
                        lp.height = (int) FacebookSdk.getApplicationContext().getResources().getDimension(R.dimen.px_6);
                    }
                    v .setLayoutParams(lp);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("attachviewpager", "error" + e.getLocalizedMessage());
            }
    }

    /**
     * Runs on the main thread after loadedPage has already been incremented, so the first response
     * arrives with loadedPage 1 and later ones with 2 or more. It records whether this page had at
     * least five items, which enables the next scroll-triggered load. It then either shows the
     * feed and inflates the items, or shows the no-content text. Every path dismisses the progress
     * dialog shown at the start.
     */
    private void handleHomeScreenResponse(HomeScreenResponse homeScreenResponse) {
        Helper.showProgressDialog(getActivity());
        Data data = homeScreenResponse.getData();
        if (null != data)
        {
            Log.d(TAG, "sizee: " + data.getCatalogListItems().size()); // this will bring the catalog list.
            List<CatalogListItem> items = data.getCatalogListItems();
            if (items.size() >= 5)
            {
                hasManyItems = true;
            }
            else {
                hasManyItems = false;
            }

            // On the first page the feed is shown only if the first tray has children; from the
            // second page on it is always shown. For example, a first page whose first tray is
            // empty switches to the no-content text even if later trays have items.
            if(loadedPage > 1 || (!items.isEmpty() && items.get(0).getCatalogListItems().size()>0))
            { 
                nestedScrollview.setVisibility(View.VISIBLE);
                no_content_layout_home.setVisibility(View.GONE);
                Helper.dismissProgressDialog();
                // pendingItems and items hold the same entries here, and inflateItems clears
                // pendingItems when it finishes.
                pendingItems.addAll(items);
                inflateItems(items);
            }
            else{
                Helper.dismissProgressDialog();
                nestedScrollview.setVisibility(View.GONE);
                no_content_layout_home.setVisibility(View.VISIBLE);
            }
        } else {
            Helper.dismissProgressDialog();
        }
    }

    /**
     * Requests the page at loadedPage for the given home link. The request runs on the IO
     * scheduler, and both callbacks run on the main thread. Success advances loadedPage before
     * handling the response. A failure only logs and closes the dialog, leaving loadedPage
     * unchanged, so the next call asks for the same page.
     */
    public void loadHomeScreenDetails(String homelink) {
        Log.d("linkIs",homelink);
        Helper.showProgressDialog(getActivity());
        apiService.getHomeScreenDetailsBasedOnHomeLink(homelink,"true",10, loadedPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeScreenResponse>() {
                    @Override
                    public void call(HomeScreenResponse homeScreenResponse) {
                        Helper.dismissProgressDialog();
                        loadedPage += 1;
                        handleHomeScreenResponse(homeScreenResponse);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                        Helper.dismissProgressDialog();
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            displayTitle = bundle.getString("display_title_for_language_screen");
            homeLink = bundle.getString("homeLink_for_language");
            Log.d(TAG, "onViewCreatedhhjhj: " + homeLink + "   and the title is   :" + displayTitle);

            if(homeLink!=null){
                if(homeLink.contains("live")){
                    Constants.TRAY_NAME_FOR_LIVE = homeLink;
                }
            }

            if (!TextUtils.isEmpty(homeLink)){
                loadHomeScreenDetails(homeLink);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser && !hasLoadedVisibility) {
            loadedPage = 0;
            pendingItems.clear();
            homePageItem.removeAllViews();
            hasManyItems = false;
            Bundle bundle = this.getArguments();
            if (bundle !=null){
                displayTitle = bundle.getString("displayTitle");
                homeLink = bundle.getString("homeLink");
                if (!TextUtils.isEmpty(displayTitle)) {
                    loadHomeScreenDetails(homeLink);
                }
            }
            hasLoadedVisibility = true;
        }

    }



}
