/*
 * Drives account screens as a user would, with clicks and typed text on real views of MainActivity
 * and OnBoardingActivity, while BackendRule's stub answers the network. openSignUp follows the Me
 * tab's sign-up button into an OnBoardingActivity built from the captured intent. openProfile
 * plants a session ID and a logged-in flag, opens Me and then My profile, and keeps the controller
 * so picker tests can recreate the activity. Both helpers clear preferences first. Results are
 * read from the fragment in fragment_container, preferences, toasts and StubBackend's record of
 * OTPs and users, each after Waits has turned the main looper.
 */
package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.Database.DownloadDbScheme;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.OnBoardingActivity;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import backend.StubBackend;

/** Sign up, OTP sign-in, my profile, delete account and the two pickers, driven from MainActivity's Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Session IDs planted by openProfile; the tests expect the backend to answer each with a
     * different profile.
     */
    private static final String RINA = "s-rina-7f3c";
    private static final String ARUN = "s-arun-2b91";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    /**
     * Set only by openProfile; the picker tests recreate the activity through it.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void signUpByEmailOpensTheOtpScreenAndABadAddressOrPasswordIsRefusedFirst() throws Exception {
        OnBoardingActivity onBoarding = openSignUp();
        // The city preference must be filled before the form is used.
        Waits.until(() -> "Shillong".equals(PreferenceHandler.getCity(onBoarding)));

        // An address without a top-level domain must be refused before any OTP is issued.
        register(onBoarding, "new.viewer@example", "Megha#2024x");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StubBackend.otpFor("new.viewer@example"));
        // the terms box shows its state and the button waits for it
        android.widget.CheckBox terms = onBoarding.findViewById(R.id.check_box);
        type(onBoarding.getWindow().getDecorView(), R.id.enter_email_id, "new.viewer@example.com");
        // Unchecked terms keep the button disabled and show the default box icon; checking them
        // swaps both.
        terms.setChecked(false);
        assertFalse(onBoarding.findViewById(R.id.next_btn).isEnabled());
        assertEquals(R.drawable.checkbox_default, shadowOf(terms.getButtonDrawable()).getCreatedFromResId());
        terms.setChecked(true);
        assertTrue(onBoarding.findViewById(R.id.next_btn).isEnabled());
        assertEquals(R.drawable.checkbox_active, shadowOf(terms.getButtonDrawable()).getCreatedFromResId());

        // A five-character password is refused with a field error and no OTP.
        register(onBoarding, "new.viewer@example.com", "short");
        assertEquals("Please enter a valid password", ((com.google.android.material.textfield.TextInputLayout)
                onBoarding.findViewById(R.id.enter_password_input_layout)).getError().toString());
        assertNull(StubBackend.otpFor("new.viewer@example.com"));
        shadowOf(Looper.getMainLooper()).idle();

        // The valid pair leads to the OTP screen, which shows the address, and the backend now
        // holds an OTP for it.
        register(onBoarding, "new.viewer@example.com", "Megha#2024x");
        Waits.until(() -> top(onBoarding) instanceof RegisterOtpFragment);
        assertEquals("new.viewer@example.com", text(top(onBoarding).getView(), R.id.otp_sent_to));
        assertNotNull(StubBackend.otpFor("new.viewer@example.com"));
    }

    @Test
    public void registeringAKnownEmailShowsTheServersMessage() throws Exception {
        OnBoardingActivity onBoarding = openSignUp();
        register(onBoarding, "rina@example.com", "Megha#2024x");
        // The toast must carry the server's text for an address already registered.
        Waits.until(() -> "Email ID is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(top(onBoarding) instanceof RegisterOtpFragment);
    }

    @Test
    public void theOtpSignsInAndAWrongCodeDoesNot() throws Exception {
        OnBoardingActivity onBoarding = openSignUp();
        // No @, so register uses the mobile tab, and the null password becomes the default one.
        register(onBoarding, "919812345678", null);
        Waits.until(() -> top(onBoarding) instanceof RegisterOtpFragment);
        View otpScreen = top(onBoarding).getView();
        String otp = StubBackend.otpFor("919812345678");

        // The wrong code is always different from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        type(otpScreen, R.id.otp, otp.equals("0000") ? "1111" : "0000");
        otpScreen.findViewById(R.id.verify).performClick();
        Waits.until(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferenceHandler.isLoggedIn(app));

        type(otpScreen, R.id.otp, otp);
        otpScreen.findViewById(R.id.verify).performClick();
        // Success finishes the onboarding activity and stores a session ID starting "s-" and a
        // user ID starting "u-".
        Waits.until(onBoarding::isFinishing);
        assertTrue(PreferenceHandler.isLoggedIn(app));
        assertTrue(PreferenceHandler.getSessionId(app).startsWith("s-"));
        assertTrue(PreferenceHandler.getUserId(app).startsWith("u-"));
    }

    @Test
    public void myProfileShowsTheAccountAndResolvesTheAddressNames() throws Exception {
        MainActivity main = openProfile(RINA);
        View profile = top(main).getView();
        // The profile loads after the screen opens, so its fields are read only once the name has
        // arrived.
        Waits.until(() -> "Rina".equals(text(profile, R.id.name)));
        assertEquals("rina@example.com", text(profile, R.id.mail));
        assertEquals("Female", text(profile, R.id.gender));
        assertEquals("Resident of Meghalaya", text(profile, R.id.residence_field));
        ImageView tag = profile.findViewById(R.id.residence);
        // Compared by color, so both the tag drawable and the resource must be ColorDrawables or
        // the casts throw.
        assertEquals(((ColorDrawable) app.getDrawable(R.drawable.verified_tag)).getColor(), ((ColorDrawable) tag.getDrawable()).getColor());
        Waits.until(() -> "Mylliem".equals(PreferenceHandler.getMeghalayanAddressSubDistrictSelected(app)));
        assertEquals("296", PreferenceHandler.getMDDS_DTC(app));
        // The bottom navigation is hidden while the profile is shown.
        assertEquals(View.GONE, main.navigation.getVisibility());
    }

    @Test
    public void aProfileWithoutAnAddressOrIdProofStatusIsReadWhole() throws Exception {
        // Two sessions in turn, one without an address and one without an ID proof status, each
        // expected to be read whole; openProfile clears preferences between them.
        openProfile("s-dasa-5c1d");
        Waits.until(() -> "EPIC".equals(PreferenceHandler.getGIPProofNAme(app)));
        assertEquals("no", PreferenceHandler.getIDProofStatus(app));
        openProfile("s-meera-9e4a");
        Waits.until(() -> "Passport".equals(PreferenceHandler.getNonMegGIPProofNAme(app)));
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        // This session should be refused, logging the user out with the session-expired toast.
        openProfile("s-expired");
        Waits.until(() -> !PreferenceHandler.isLoggedIn(app));
        assertEquals(app.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAccountRemovesTheUserEmptiesDownloadsAndRestarts() throws Exception {
        DownloadDbScheme download = new DownloadDbScheme();
        download.setContentId("ka-jingieit");
        AppDatabase database = AppDatabase.getInstance(app);
        // Inserted off the main thread, which Room requires, with a 5-second limit.
        Executors.newSingleThreadExecutor().submit(() -> database.downloadDao().insert(download)).get(5, TimeUnit.SECONDS);
        MainActivity main = openProfile(RINA);
        Waits.until(() -> "Rina".equals(text(top(main).getView(), R.id.name)));

        top(main).getView().findViewById(R.id.delete_my_account).performClick();
        AccountDetailsFragment profile = (AccountDetailsFragment) top(main);
        // Confirms the delete from the dialog the profile fragment keeps.
        profile.getDeleteDialog().findViewById(R.id.sign_in_popup).performClick();
        Waits.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task so no old screen stays below.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(StubBackend.hasUser("rina@example.com"));
        assertFalse(PreferenceHandler.isLoggedIn(app));
        // Polls on a fresh thread each time, since Room refuses the main thread; the checked
        // exception is wrapped so the lambda fits BooleanSupplier.
        Waits.until(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> database.downloadDao().getAll().isEmpty()).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theStatePickerListsFiltersAndHandsBackTheChoice() throws Exception {
        MainActivity main = openProfile(ARUN);
        Waits.until(() -> "Karnataka".equals(PreferenceHandler.getNonMeghalayanAddressStateSelected(app)));
        top(main).getView().findViewById(R.id.update_gip).performClick();
        Waits.until(() -> top(main) instanceof NonMeghalayanGIPUpdateFragment);
        NonMeghalayanGIPUpdateFragment opener = (NonMeghalayanGIPUpdateFragment) top(main);
        // The opener's root view is itself a TextView holding the current choice.
        assertEquals("Karnataka", ((TextView) opener.getView()).getText().toString());

        opener.getView().performClick();
        // the picker outlives the activity's recreation and still hands the choice to its opener
        Waits.until(() -> top(main) instanceof StateSelectionFragment);
        // recreate() builds a new activity instance, so later lookups use again, not main.
        MainActivity again = controller.recreate().get();
        // Five states listed; the search should leave only one.
        pick(again, 5, "bengal", "West Bengal");
        Waits.until(() -> top(again) instanceof NonMeghalayanGIPUpdateFragment);
        assertEquals("West Bengal", ((TextView) top(again).getView()).getText().toString());
        // Picking a state also stores its state code.
        assertEquals("WB", PreferenceHandler.getStateCode(app));
    }

    @Test
    public void theBlockPickerListsTheDistrictsBlocksAndHandsBackTheChoice() throws Exception {
        MainActivity main = openProfile(RINA);
        Waits.until(() -> "296".equals(PreferenceHandler.getMDDS_DTC(app)));
        top(main).getView().findViewById(R.id.update_gip).performClick();
        Waits.until(() -> top(main) instanceof GIPUpdateFragment);
        GIPUpdateFragment opener = (GIPUpdateFragment) top(main);

        opener.getView().performClick();
        Waits.until(() -> top(main) instanceof SubDistrictSelectionFragment);
        MainActivity again = controller.recreate().get();
        // Three blocks listed; the search should leave only one.
        pick(again, 3, "ryng", "Mawryngkneng");
        Waits.until(() -> top(again) instanceof GIPUpdateFragment);
        assertEquals("Mawryngkneng", ((TextView) top(again).getView()).getText().toString());
    }

    /** In the picker on top: waits for the full list, filters it, picks the only row left and saves. */
    private static void pick(FragmentActivity activity, int listed, String search, String name) throws Exception {
        Waits.until(() -> top(activity).getView() != null && top(activity).getView().findViewById(R.id.selection_list) != null);
        View picker = top(activity).getView();
        RecyclerView list = picker.findViewById(R.id.selection_list);
        // The full list must be loaded before filtering, so the count check after typing proves
        // the filter worked.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == listed);
        // The action button stays disabled until a row is picked.
        assertFalse(picker.findViewById(R.id.action_btn).isEnabled());
        type(picker, R.id.searchEditText, search);
        // Filtering is checked right after typing, with no wait, so it must happen at once on the
        // main thread.
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView has no child views until measured and laid out, so without this
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView row = (TextView) list.getChildAt(0);
        assertEquals(name, row.getText().toString());
        row.performClick();
        assertTrue(picker.findViewById(R.id.action_btn).isEnabled());
        picker.findViewById(R.id.action_btn).performClick();
    }

    private OnBoardingActivity openSignUp() throws Exception {
        // Cleared first so the Me tab opens logged out and shows sign-up.
        PreferenceHandler.clearAll(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.navigation_me);
        Waits.until(() -> top(main) instanceof MePageFragment);
        top(main).getView().findViewById(R.id.sign_up).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read once here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
    }

    /** Fills the form (e-mail tab for an address, mobile tab for a number), accepts the terms and taps Verify. */
    private static void register(Activity onBoarding, String login, String password) {
        // An @ chooses the e-mail tab; anything else is treated as a mobile number.
        boolean email = login.contains("@");
        onBoarding.findViewById(email ? R.id.email_id_text : R.id.mobile_number_text).performClick();
        // Numbers get a leading plus: 919812345678 is typed as +919812345678.
        type(onBoarding.getWindow().getDecorView(), email ? R.id.enter_email_id : R.id.enter_mobile_number, email ? login : "+" + login);
        // A null password falls back to a default that the sign-up tests treat as valid.
        String secret = password == null ? "Megha#2024x" : password;
        type(onBoarding.getWindow().getDecorView(), R.id.enter_password, secret);
        type(onBoarding.getWindow().getDecorView(), R.id.confirm_password, secret);
        ((android.widget.CheckBox) onBoarding.findViewById(R.id.check_box)).setChecked(true);
        onBoarding.findViewById(R.id.next_btn).performClick();
    }

    private MainActivity openProfile(String session) throws Exception {
        PreferenceHandler.clearAll(app);
        PreferenceHandler.setSessionId(app, session);
        PreferenceHandler.setIsLoggedIn(app, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.navigation.setSelectedItemId(R.id.navigation_me);
        // Waits until Me is on top and resumed before clicking My profile.
        Waits.until(() -> top(main) instanceof MePageFragment && top(main).isResumed());
        top(main).getView().findViewById(R.id.my_profile).performClick();
        Waits.until(() -> top(main) instanceof AccountDetailsFragment);
        return main;
    }

    private static Fragment top(FragmentActivity activity) {
        // Null when no fragment is in the container, so an instanceof check on it is false and the
        // waits keep polling.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
