/*
 * Runs the app's bottom-navigation tabs. Each selected item id becomes a new fragment that
 * replaces whatever sits in R.id.fragment_container. The listener is set before any item is
 * selected, so selecting an item from code also goes through showTab. A launch whose intent has
 * fromNotification equal to "notification" starts on the Shorts tab. ShortsFragment receives that
 * extra, and it is then removed from the intent.
 */
package com.torlator.hellomegha;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlator.hellomegha.fragments.LanguageSpecificContentFragment;
import com.torlator.hellomegha.fragments.MePageFragment;
import com.torlator.hellomegha.fragments.WatchListFragment;

import app.catalog.ShortsFragment;
import repository.AppConfigRepository;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        // The boolean return tells the view whether to mark the item as selected, so ids that
        // showTab does not know (false) stay unselected.
        navigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        AppConfigRepository.getInstance(getApplicationContext()).getConfigParams();
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // that was shown.
        if (savedInstanceState == null && "notification".equals(getIntent().getStringExtra("fromNotification"))) {
            // a notification's tap opens the Shorts tab, which tracks the open
            navigation.setSelectedItemId(R.id.navigation_shorts);
        } else if (savedInstanceState == null) {
            // Nothing changes the selection here, so no listener fires and the default item's
            // fragment is shown directly.
            showTab(navigation.getSelectedItemId());
        }
    }

    /** Shows the fragment of a bottom navigation item. */
    private boolean showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_home) {
            fragment = new LanguageSpecificContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("display_title_for_language_screen", getString(R.string.title_home));
            bundle.putString("homeLink_for_language", getString(R.string.home_link));
            bundle.putString("displayTitle", getString(R.string.title_home));
            bundle.putString("homeLink", getString(R.string.home_link));
            fragment.setArguments(bundle);
            fragment.setUserVisibleHint(true);
        } else if (itemId == R.id.navigation_shorts) {
            fragment = new ShortsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("homeLink", getString(R.string.shorts_link));
            bundle.putString("fromNotification", getIntent().getStringExtra("fromNotification"));
            // Removed after copying so a later Shorts selection from the same intent does not pass
            // the notification marker a second time.
            getIntent().removeExtra("fromNotification");
            fragment.setArguments(bundle);
        } else if (itemId == R.id.navigation_watch_later) {
            fragment = new WatchListFragment();
        } else if (itemId == R.id.navigation_me) {
            fragment = new MePageFragment();
        } else {
            return false;
        }
        // replace drops the container's current fragment, so each tab switch builds its fragment
        // anew.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }
}
