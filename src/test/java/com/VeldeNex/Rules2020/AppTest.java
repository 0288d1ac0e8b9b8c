/*
 * Drives the app's screens under Robolectric against Start's local config server, checking the
 * config fetch, splash, menu, rule list, PDF reader, banners and interstitials. Tests share static
 * state (MyApp's config fields, Start.pages, AdsAdmob.mInterstitialAd), so a test that depends on
 * a value sets it first. Helpers run the main looper until a condition holds, click views by their
 * visible text and pop the next started intent to check where a screen went.
 */
package com.VeldeNex.Rules2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Starts the server and points MyApp.url at it once per class, before any test's application
     * is created, so the request sent at start reaches it.
     */
    @BeforeClass
    public static void serveConfig() throws Exception {
        Start.serve();
    }

    @Test
    public void adConfigFetchedAtStart() throws Exception {
        awaitStartConfig();
        // A full config is expected to report 1 and copy each of its three ids.
        assertEquals(1, MyApp.errorJson);
        assertEquals("stub", MyApp.Network);
        assertEquals("stub-banner", MyApp.BannerId);
        assertEquals("stub-interstitial", MyApp.BigId);
    }

    @Test
    public void adConfigMissingKeyOrFailedRequestGives2() throws Exception {
        awaitStartConfig();
        // This page lacks BigId: the two keys present are still expected to be taken, errorJson
        // becomes 2, and BigId keeps the value from the earlier fetch.
        Start.pages.put("/nobig.json", "{\"ADS\": {\"Network\": \"n2\", \"BannerId\": \"b2\"}}".getBytes());
        fetchConfig("/nobig.json");
        assertEquals(2, MyApp.errorJson);
        assertEquals("n2", MyApp.Network);
        assertEquals("b2", MyApp.BannerId);
        assertEquals("stub-interstitial", MyApp.BigId);
        fetchConfig("/missing.json");
        assertEquals(2, MyApp.errorJson);
    }

    @Test
    public void splashFillsProgressThenOpensMenu() throws Exception {
        Main2Activity splash = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        assertFalse(splash.isFinishing());
        // Polls until the splash finishes by itself; the bar must then be full.
        await(splash::isFinishing);
        assertEquals(100, bar.getProgress());
        assertStarted(splash, MainActivity.class);
        // A second splash is left with back and destroyed; the sleep gives any delayed start time
        // to fire, and none may appear.
        ActivityController<Main2Activity> left = Robolectric.buildActivity(Main2Activity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Thread.sleep(4000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void splashWithoutConnectionOpensMenuAtOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the splash is expected to open the menu and finish during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Main2Activity splash = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertStarted(splash, MainActivity.class);
    }

    @Test
    public void menuButtonsOpenTheirCategory() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click's intent must carry that button's category number as cate_id.
        click(menu, menu.getString(R.string.season_1));
        assertEquals(1, assertStarted(menu, ActivityListViewX.class).getIntExtra("cate_id", 0));
        click(menu, menu.getString(R.string.season_2));
        assertEquals(2, assertStarted(menu, ActivityListViewX.class).getIntExtra("cate_id", 0));
    }

    @Test
    public void listShowsCategoryRowsAndARowOpensTheReader() {
        ActivityListViewX list = openList(2);
        assertEquals(list.getString(R.string.season_2), ((TextView) list.findViewById(R.id.textView)).getText());
        String[] rows = list.getResources().getStringArray(R.array.categories_2);
        ListAdapter adapter = list.listView.getAdapter();
        assertEquals(rows.length, adapter.getCount());
        assertEquals(rows[1], adapter.getItem(1));
        // Rows alternate background colours: even rows 0xFFE4E3E3, odd rows 0xFFF5F5F5.
        assertEquals(0xFFE4E3E3, ((ColorDrawable) adapter.getView(0, null, list.listView).getBackground()).getColor());
        assertEquals(0xFFF5F5F5, ((ColorDrawable) adapter.getView(1, null, list.listView).getBackground()).getColor());

        // No interstitial ready and none to load: the reader opens at once.
        AdsAdmob.mInterstitialAd = null;
        // InterstitialAd.load fails for an empty id, so the click loads no ad and the field stays
        // null.
        MyApp.BigId = "";
        // Clicks position 1 with id 1; the reader gets that position as page_id.
        list.listView.performItemClick(null, 1, 1);
        Intent reader = assertStarted(list, ViewPdf.class);
        assertEquals(2, reader.getIntExtra("cate_id", 0));
        assertEquals(1, reader.getIntExtra("page_id", -1));
        assertNull(AdsAdmob.mInterstitialAd);
    }

    @Test
    public void readerShowsRowTitleAndLoadsItsPdf() {
        ViewPdf reader = openReader(1, 1);
        assertEquals(reader.getResources().getStringArray(R.array.categories_1)[1],
                ((TextView) reader.findViewById(R.id.textView)).getText());
        // The description names the loaded asset, cate_id/(page_id + 1).pdf: category 1, row 1
        // gives 1/2.pdf.
        assertEquals("1/2.pdf", reader.findViewById(R.id.pdfView).getContentDescription());
    }

    @Test
    public void backButtonsFinish() {
        for (Activity screen : new Activity[]{openList(1), openReader(1, 0)}) {
            click(screen, screen.getString(R.string.back));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void bannersUseConfiguredIdAndAdaptiveWidth() throws Exception {
        awaitStartConfig();
        Activity[] screens = {openList(1), openReader(1, 0)};
        int[] containers = {R.id.adView2, R.id.adView3};
        for (int i = 0; i < 2; i++) {
            AdView ad = (AdView) ((ViewGroup) screens[i].findViewById(containers[i])).getChildAt(0);
            assertEquals("stub-banner", ad.getAdUnitId());
            // AdView measures its AdSize width in dp times density, so matching widthPixels means
            // the screen width in dp was requested, e.g. 320 dp at density 2 gives 640 px.
            assertEquals(screens[i].getResources().getDisplayMetrics().widthPixels, ad.getWidth());
        }
    }

    @Test
    public void readyInterstitialIsShownThenReaderOpensAndNextIsLoaded() {
        ActivityListViewX list = openList(1);
        // InterstitialAd.load succeeds at once for any non-empty id, so LoadBig leaves an ad ready
        // before the click.
        MyApp.BigId = "big";
        new AdsAdmob(list).LoadBig();
        InterstitialAd shown = AdsAdmob.mInterstitialAd;
        assertNotNull(shown);
        // Showing dismisses the ad at once; the reader must then open and a fresh ad replace the
        // one shown.
        list.listView.performItemClick(null, 0, 0);
        assertEquals(0, assertStarted(list, ViewPdf.class).getIntExtra("page_id", -1));
        assertNotNull(AdsAdmob.mInterstitialAd);
        assertNotSame(shown, AdsAdmob.mInterstitialAd);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, each first running queued main-looper tasks so posted
        // callbacks land, before the final assert.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the config request that MyApp sent when the test's application started. */
    private static void awaitStartConfig() throws InterruptedException {
        // Cleared first so the wait ends only on a result written after this point.
        MyApp.errorJson = 0;
        await(() -> MyApp.errorJson != 0);
    }

    /** Sends the config request again, to another path of the config server. */
    private static void fetchConfig(String path) throws InterruptedException {
        String home = MyApp.url;
        MyApp.url = Start.server + path;
        MyApp.errorJson = 0;
        // Running the application's onCreate again sends the request to the swapped URL, which is
        // restored right after so later fetches return to the settings page.
        RuntimeEnvironment.getApplication().onCreate();
        MyApp.url = home;
        await(() -> MyApp.errorJson != 0);
    }

    private static ActivityListViewX openList(int cateId) {
        Intent intent = new Intent().putExtra("cate_id", cateId);
        return Robolectric.buildActivity(ActivityListViewX.class, intent).setup().get();
    }

    private static ViewPdf openReader(int cateId, int pageId) {
        Intent intent = new Intent().putExtra("cate_id", cateId).putExtra("page_id", pageId);
        return Robolectric.buildActivity(ViewPdf.class, intent).setup().get();
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the window whose text matches and clicks the first; with no match
        // get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> to) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; with none it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
