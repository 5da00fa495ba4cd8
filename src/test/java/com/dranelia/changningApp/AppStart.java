/*
 * Each test finds the launcher entry whose label matches, builds it with Robolectric's setup and
 * drives it as a user would, pumping the main looper while worker threads answer. The splash test
 * advances the clock three seconds and opens the activity the splash starts; the other two tests
 * wait for the loading layout to disappear. The tests print what they find and assert nothing, so
 * they fail only on an exception or on a wait that runs past its limit.
 */
package com.dranelia.changningApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.MainActivity;
import com.dranelia.changningApp.view.PullDownView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entries with the stand-in server: 长宁 prints the main menu, 求职就业 its job list,
 * 场馆预订 logs in with the test card 10001 and prints the card's account.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Starts the launcher entry with this label, as the host does. */
    private static Activity launch(String label) throws Exception {
        TestSupport.startServer();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Only this package's launcher activities are queried, and the first whose label matches
        // exactly is opened.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(intent, 0)) {
            if (label.equals(entry.loadLabel(pm).toString())) {
                intent.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                return open(intent);
            }
        }
        throw new AssertionError("no launcher entry " + label);
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name its component. setup runs create, start and resume, then makes the
        // activity visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The visible texts of a screen or a list row, on one line. */
    private static String texts(View view) {
        // A hidden or gone view adds nothing, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText is a TextView, so it is excluded by name to keep typed input out of the line;
        // each text is followed by two spaces.
        if (view instanceof TextView && !(view instanceof EditText)) {
            return ((TextView) view).getText() + "  ";
        }
        StringBuilder line = new StringBuilder();
        // The loop condition also checks for a ViewGroup, so a plain view yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            line.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return line.toString();
    }

    @Test
    public void start() throws Exception {
        AppLoadingActivity splash = (AppLoadingActivity) launch("长宁");
        // Runs the tasks due within three seconds of clock, which lets the splash start the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity removes the intent it returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView list = main.findViewById(R.id.main_listview);
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a new row for each index.
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.mainTextTitle);
            System.out.println(title.getText());
        }
    }

    @Test
    public void jobs() throws Exception {
        Activity jobs = launch("求职就业");
        TestSupport.waitFor(() -> jobs.findViewById(R.id.layout_load).getVisibility() == View.GONE);
        ListView list = ((PullDownView) jobs.findViewById(R.id.qzjy_list)).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(texts(list.getAdapter().getView(i, null, list)));
        }
    }

    @Test
    public void booking() throws Exception {
        Activity login = launch("场馆预订");
        ((EditText) login.findViewById(R.id.edit_kh)).setText("10001");
        ((EditText) login.findViewById(R.id.edit_mm)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity account = open(shadowOf(login).getNextStartedActivity());
        TestSupport.waitFor(() -> account.findViewById(R.id.layout_load).getVisibility() == View.GONE);
        // The decor view holds the whole window, so every visible text on the account screen is
        // printed.
        System.out.println(texts(account.getWindow().getDecorView()));
    }
}
