/*
 * Static helpers shared across screens: a single progress dialog, toasts, fragment navigation
 * inside fragment_container, values that analytics events send, password rules and display, and
 * keyboard and window tweaks. The dialog lives in a static field, so showing a new one closes the
 * old, and any dismiss call closes whichever is up. The navigation helpers cast the activity to
 * FragmentActivity, so they need an activity of that kind. moveToPageBasedOnTheme picks a details
 * page by the item's theme and passes it the item's ids.
 */
package com.torlator.hellomegha.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.fragments.EventDetailsFragment;
import com.torlator.hellomegha.fragments.LiveTvDetailsFragment;
import com.torlator.hellomegha.fragments.MovieDetailsFragment;
import com.torlator.hellomegha.fragments.ShowDetailsPageFragment;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.model.Item;

import java.util.HashMap;
import java.util.Map;

public class Helper {

    /**
     * The dialog opened by showProgressDialog, or null when none is up.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        // A null or finishing activity shows nothing and also leaves any earlier dialog in place.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any dialog already up first, so repeated calls never leave two open.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so it stays until dismissProgressDialog runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so the next call starts fresh.
        progressDialog = null;
    }

    public static void showSuccessToast(Activity activity, String message) {
        showToast(activity, message);
    }

    public static void showWrongOTPToast(Activity activity, String message) {
        showToast(activity, message);
    }

    public static void showErrorToast(Activity activity, String message, int icon) {
        showToast(activity, message);
    }

    /**
     * Every toast helper ends here; a null activity shows nothing.
     */
    private static void showToast(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Logs the user out: the user detail store (session, user id, logged-in flag) is cleared. */
    public static void clearLoginDetails(Activity activity) {
        PreferenceHandler.clearAll(activity);
    }

    public static void deleteSearchHistory(Activity activity) {
        if (activity != null) {
            AppDatabase database = AppDatabase.getInstance(activity);
            // The delete runs on the shared AsyncTask pool, off the main thread, and this method
            // returns before it finishes.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> database.recentSearchDao().deleteAll());
        }
    }

    public static void showSessionExpired(AppCompatActivity activity) {
        // activity must not be null: its string is read before showToast's null check.
        showToast(activity, activity.getString(R.string.session_expired));
    }

    /**
     * Adds the fragment on top of the current page and on the back stack under tag, so Back
     * removes it. The tag also lets getFragmentByTag and removeCurrentFragment find it.
     */
    public static void addFragment(Activity activity, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public static void addFragmentForDetailsScreen(Activity activity, Fragment fragment, String tag) {
        addFragment(activity, fragment, tag);
    }

    public static Fragment getCurrentFragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static Fragment getFragmentByTag(Activity activity, String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static String getCountryName(Context context) {
        return PreferenceHandler.getCountryName(context);
    }

    public static String getDeviceId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "yes" for a resident of Meghalaya, as the analytics events carry it. */
    public static String isMeghalayanCitizen(Context context) {
        return PreferenceHandler.getIsMeghalayanCitizen(context) ? "yes" : "no";
    }

    public static String getDeviceType() {
        return "android";
    }

    /** The width and height of a 16:9 picture when the screen's width holds that many of them. */
    public static Map<String, Integer> get16By9Height(Activity activity, int perRow) {
        Map<String, Integer> size = new HashMap<>();
        // Integer math throughout, and perRow must be above zero. For a 1080-pixel screen and 3
        // per row, the width is 360 and the height is 360 * 9 / 16 = 202.
        int width = activity.getResources().getDisplayMetrics().widthPixels / perRow;
        size.put("WIDTH", width);
        size.put("HEIGHT", width * 9 / 16);
        return size;
    }

    public static void showAddedtoListToast(Activity activity, String message) {
        showToast(activity, message);
    }

    public static void moveToPageBasedOnThemeForWatchLater(Activity activity, CatalogListItem item, String fromWhere) {
        // The activity must be an AppCompatActivity.
        moveToPageBasedOnTheme((AppCompatActivity) activity, item, fromWhere);
    }

    /** Opens the details page for the item's theme. */
    public static void moveToPageBasedOnTheme(AppCompatActivity activity, Item item, String fromWhere) {
        // A missing theme counts as empty. Like any theme other than movie, live or event, it
        // opens the show details page; matching ignores case.
        String theme = item.getTheme() == null ? "" : item.getTheme();
        Fragment page;
        String tag;
        if (theme.equalsIgnoreCase("movie")) {
            page = new MovieDetailsFragment();
            tag = MovieDetailsFragment.TAG;
        } else if (theme.equalsIgnoreCase("live")) {
            page = new LiveTvDetailsFragment();
            tag = LiveTvDetailsFragment.TAG;
        } else if (theme.equalsIgnoreCase("event")) {
            page = new EventDetailsFragment();
            tag = EventDetailsFragment.TAG;
        } else {
            page = new ShowDetailsPageFragment();
            tag = ShowDetailsPageFragment.TAG;
        }
        // The arguments carry the item's ids, the theme as matched (empty for null), and where the
        // page was opened from.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.getContentID());
        bundle.putString("catalog_id", item.getCatalogId());
        bundle.putString("theme", theme);
        bundle.putString("fromwhere", fromWhere);
        page.setArguments(bundle);
        addFragmentForDetailsScreen(activity, page, tag);
    }

    public static void removeCurrentFragment(Activity activity, String tag) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            // Does nothing if no fragment has that tag; the removal is not added to the back
            // stack.
            manager.beginTransaction().remove(fragment).commit();
        }
    }

    /** At least 8 characters with an uppercase letter, a lowercase letter, a number and a symbol. */
    public static boolean isValidPassword(String password) {
        // Each lookahead needs one character of its class somewhere in the text; a symbol is any
        // character other than an ASCII letter or digit, spaces included. "Abcdef1!" passes, while
        // "abcdef1!" fails for lack of an uppercase letter.
        return password != null && password.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}");
    }

    public static void dismissKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // Only a focused view gives a window token to hide the keyboard from.
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardVisible(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        return manager.isAcceptingText();
    }

    public static void fullScreenView(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Shows each character of a password as an asterisk. */
    public static class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new CharSequence() {
                @Override
                public int length() {
                    // Keeps the source's length so cursor and selection positions still line up.
                    return source.length();
                }

                @Override
                public char charAt(int index) {
                    return '*';
                }

                @Override
                public CharSequence subSequence(int start, int end) {
                    // new char[n] holds n zero characters, each replaced by '*', so subSequence(2,
                    // 5) gives "***".
                    return new String(new char[end - start]).replace('\0', '*');
                }

                @Override
                public String toString() {
                    // Masks the whole text as well, so it never leaks the source.
                    return subSequence(0, length()).toString();
                }
            };
        }
    }
}
