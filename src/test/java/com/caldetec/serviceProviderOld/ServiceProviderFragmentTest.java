/*
 * Drives the service-provider screens under Robolectric against an in-process HTTP backend that
 * setUp starts and points the app at through PreferenceManager before any activity is built. Each
 * test builds an activity, polls with waitUntil until the asynchronous reply has filled a view,
 * then checks rows, clicks, recorded Intents and toasts. Row text is read only after a list has
 * been measured and laid out at a fixed size, so that its child views exist. tearDown stops the
 * server, so no test sees another's backend state.
 */
package com.caldetec.serviceProviderOld;

import static com.caldetec.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.TestHost;
import com.caldetec.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() then reports the port that was
        // actually bound.
        backend = Backend.start(0);
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setKeyValueString(PreferenceManager.BASE_URL, backend.baseUrl());
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, new JSONObject(backend.labels).toString());
        preferenceManager.setKeyValueString(PreferenceManager.SOCIETY_ID, "7");
        // Seeds a cached reply holding one category, "Cached" with id 9; the offline test expects
        // the grid to show this row when the request fails.
        preferenceManager.setKeyValueString("serviceProviderResponse",
                "{\"status\":\"200\",\"local_service_provider\":[{\"local_service_provider_id\":\"9\",\"service_provider_category_name\":\"Cached\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dashboardOpensTheDirectoryAndACategoryListsItsProviders() throws Exception {
        Intent started = TestHost.openFromDashboard(backend, "service_provider");

        ServiceProviderActivity host = Robolectric.buildActivity(ServiceProviderActivity.class, started).setup().get();
        ServiceProviderFragment fragment = (ServiceProviderFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = fragment.recyclerServiceProvider;
        // Polls rather than asserting at once, since the three categories arrive from the backend
        // after setup returns.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("Electrician", text(grid, 0, R.id.tvCardName));

        // The ad pager is measured and laid out at 800 by 300 by hand so that getChildAt(0) has a
        // page to click.
        fragment.viewPager.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        fragment.viewPager.layout(0, 0, 800, 300);
        fragment.viewPager.getChildAt(0).performClick();
        // Runs the main looper so the dialog fragment shown by the click has been committed before
        // isVisible is checked.
        idle();
        assertTrue(fragment.advertismentDialogFragment.isVisible());

        grid.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the detail screen
        // is built here from the recorded Intent.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("0", detail.getStringExtra("serProSubID"));
        ServiceProviderDetailActivity providers = Robolectric.buildActivity(ServiceProviderDetailActivity.class, detail).setup().get();
        waitUntil(() -> providers.recyclerProvider.getAdapter() != null);
        assertEquals("Electrician", providers.tvTitle.getText().toString());
        assertEquals(2, providers.recyclerProvider.getAdapter().getItemCount());
        assertEquals("Sunil Electricals", text(providers.recyclerProvider, 0, R.id.tvCardName));
        providers.recyclerProvider.getChildAt(0).performClick();
        assertEquals("tel:9811100031", shadowOf(providers).getNextStartedActivity().getDataString());
    }

    @Test
    public void categoryWithSubCategoriesOpensTheSheetThenTheSubCategoryProviders() throws Exception {
        ServiceProviderActivity host = Robolectric.buildActivity(ServiceProviderActivity.class).setup().get();
        ServiceProviderFragment fragment = (ServiceProviderFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> fragment.recyclerServiceProvider.getAdapter().getItemCount() == 3);
        layout(fragment.recyclerServiceProvider);
        // Row 1 is the category with sub-categories: its click is expected to show a sheet rather
        // than start an activity.
        fragment.recyclerServiceProvider.getChildAt(1).performClick();
        idle();
        // The sheet is a child fragment found by this tag; idle() above lets its commit run so the
        // lookup does not return null.
        Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("Service Provider Category");
        ListView list = (ListView) sheet.getView();
        assertEquals("Music", list.getItemAtPosition(2));
        // A null view and id 0 are enough to fire the item listener for position 2, "Music", which
        // is expected to open sub-category "22".
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("22", detail.getStringExtra("serProSubID"));
        ServiceProviderDetailActivity providers = Robolectric.buildActivity(ServiceProviderDetailActivity.class, detail).setup().get();
        waitUntil(() -> providers.recyclerProvider.getAdapter() != null);
        assertEquals(1, providers.recyclerProvider.getAdapter().getItemCount());
        assertEquals("Raag Music School", text(providers.recyclerProvider, 0, R.id.tvCardName));
    }

    @Test
    public void searchFindsAProviderByNameAndSaysSoOnAMiss() throws Exception {
        ServiceProviderSearchActivity search = Robolectric.buildActivity(ServiceProviderSearchActivity.class).setup().get();
        search.etSearch.setText("sunil");
        waitUntil(() -> search.recyclerProvider.getAdapter() != null);
        assertEquals("Electrician", text(search.recyclerProvider, 0, R.id.tvCardName));
        // The first result shows its category name; clicking it is expected to put the provider's
        // own name in that same row.
        search.recyclerProvider.getChildAt(0).performClick();
        assertEquals("Sunil Electricals", text(search.recyclerProvider, 0, R.id.tvCardName));

        search.etSearch.setText("carpenter");
        // Requiring a null adapter as well as the visible panel keeps rows left over from the
        // "sunil" search from passing this wait.
        waitUntil(() -> search.tvNoData.getVisibility() == View.VISIBLE && search.recyclerProvider.getAdapter() == null);
        assertEquals("No service provider available", search.tvNoData.getText().toString());
    }

    @Test
    public void withTheStandInDownTheCachedGridStays() throws Exception {
        // Stopping the server before the activity exists makes its requests fail to connect, so
        // the fragment is expected to keep the cached reply seeded in setUp.
        backend.stop();
        ServiceProviderActivity host = Robolectric.buildActivity(ServiceProviderActivity.class).setup().get();
        ServiceProviderFragment fragment = (ServiceProviderFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, fragment.recyclerServiceProvider.getVisibility());
        assertEquals("Cached", text(fragment.recyclerServiceProvider, 0, R.id.tvCardName));
    }

    @Test
    public void anUnreadableReplyShowsTheNoDataPanel() throws Exception {
        // Naming the tag here makes the backend send that reply as bare JSON that the app cannot
        // decode; the no-data panel and a hidden progress bar are expected.
        backend.unreadable.add("getLocalServiceProviders");
        ServiceProviderActivity host = Robolectric.buildActivity(ServiceProviderActivity.class).setup().get();
        ServiceProviderFragment fragment = (ServiceProviderFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> fragment.linLayNoData.getVisibility() == View.VISIBLE);
        assertEquals("No data", fragment.ServiceProviderFragment_tvno_Data_availabe.getText().toString());
        assertEquals(View.GONE, fragment.ps_bar.getVisibility());
    }

    /**
     * Lays the list out, then reads the TextView with the given id from the child at that
     * position; positions count laid-out children, so only rows fitting in 1000 by 1000 can be
     * read.
     */
    private static String text(RecyclerView recyclerView, int position, int id) {
        layout(recyclerView);
        return ((TextView) recyclerView.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
