package com.torlator.hellomegha;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlator.hellomegha.fragments.MePageFragment;

import repository.AppConfigRepository;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        AppConfigRepository.getInstance(getApplicationContext()).getConfigParams();
        if (savedInstanceState == null) {
            showTab(navigation.getSelectedItemId());
        }
    }

    /** Shows the fragment of a bottom navigation item. */
    private boolean showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_me) {
            fragment = new MePageFragment();
        } else {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }
}
