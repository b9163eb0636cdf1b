/*
 * Builds its content view in code as a bare FrameLayout with the R.id.fragment_container id, so
 * fragments added by that id land in it, and puts RegisterFragment there under its TAG.
 */
package com.torlator.hellomegha;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torlator.hellomegha.fragments.RegisterFragment;

/** The sign-up flow: RegisterFragment, then the OTP screen on top of it. */
public class OnBoardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // Skipped after recreation, where the restored RegisterFragment is already present and a
        // second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new RegisterFragment(), RegisterFragment.TAG)
                    .commit();
        }
    }
}
