/*
 * Each test gets a fresh ClubKotlinBackend, which is stopped afterwards. The standings view model
 * loads through that backend's repository and dispatchers. The test runs the main looper until the
 * live data holds a list. It then inflates the listing layout, binds the view model to it and
 * checks that the list's adapter receives as many rows as were loaded.
 */
package standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.standings.StandingsAdapter;

import bindings.StandingsListingBinding;

import com.telvora.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubKotlinBackend;

/**
 * The Kotlin standings screen's view model on AppRepository loads the league table from the club
 * stand-in, and its layout binding hands the rows to the list's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinStandingsTest {
    private ClubKotlinBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubKotlinBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tableLoadsAndReachesTheList() throws Exception {
        StandingsViewModel viewModel = new StandingsViewModel(backend.repository, backend.dispatchers);
        viewModel.loadStandings();
        ClubKotlinBackend.await(() -> viewModel.getStandingsLiveData().getValue() != null);
        int rows = viewModel.getStandingsLiveData().getValue().size();
        assertTrue(rows > 1);
        // The loaded list goes back through replaceStandings before any binding exists; the final
        // check expects the bound adapter to hold the same number of rows.
        viewModel.replaceStandings(viewModel.getStandingsLiveData().getValue());

        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.standings_listing, null, false);
        // The binding is built directly on the inflated root with no binding component.
        StandingsListingBinding binding = new StandingsListingBinding(null, root);
        StandingsAdapter adapter = new StandingsAdapter(new ArrayList<>());
        // The adapter starts empty, so any items it holds later can only have come through the
        // binding.
        binding.standingsRecyclerView.setAdapter(adapter);
        binding.setVariable(45, viewModel);
        // executePendingBindings applies the bound values now instead of waiting for the next
        // frame.
        binding.executePendingBindings();
        assertEquals(rows, adapter.getItemCount());
    }
}
