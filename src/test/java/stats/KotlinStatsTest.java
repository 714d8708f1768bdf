/*
 * The stats view model and adapter come from StatsFactory, and the view model reads from a fresh
 * ClubKotlinBackend that is stopped after each test. The first test waits on the live data and
 * checks that only batting rows are shown, in order of runs. It binds the view model to the stats
 * layout and then switches to the bowling rows, re-running the bindings each time. The other tests
 * check that the loading event is on until the rows arrive, and that a second load does not add
 * rows.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.base.UiEvent;

import com.telvora.R;
import com.telvora.repository.models.mapped.Stats;

import databinding.StatsFragmentBinding;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubKotlinBackend;

/**
 * The Kotlin stats screen's view model loads the players' stats from the club stand-in, shows the
 * batting rows first (most runs on top) and switches to the bowling rows; its binding hands the
 * shown rows to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinStatsTest {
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
    public void battingThenBowlingRowsReachTheList() throws Exception {
        StatsViewModel viewModel = new StatsFactory().createViewModel(backend.repository, backend.dispatchers);
        viewModel.loadStats();
        ClubKotlinBackend.await(() -> viewModel.getStatsLiveData().getValue() != null);
        // The shown rows are copied, so the later switch to bowling cannot change the list under
        // these checks.
        ArrayList<Stats> shown = new ArrayList<>(viewModel.getObservableStats());
        assertTrue(shown.size() > 0);
        for (Stats row : shown) {
            assertTrue(row.isBatting());
        }
        for (int i = 1; i < shown.size(); i++) {
            // Runs must never rise down the list: 50, 50, 12 passes, while 12 followed by 50
            // fails.
            assertTrue(shown.get(i - 1).getSortRuns() >= shown.get(i).getSortRuns());
        }

        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.stats_fragment, null, false);
        StatsFragmentBinding binding = new StatsFragmentBinding(null, root);
        StatsAdapter adapter = new StatsFactory().createAdapter();
        binding.statsRecyclerView.setAdapter(adapter);
        // After the bindings run, the adapter must hold exactly the batting rows read above.
        binding.setVariable(46, viewModel);
        binding.executePendingBindings();
        assertEquals(shown.size(), adapter.getItemCount());

        viewModel.showBowlingStats();
        // The switch only changes the view model's rows; the bindings must run again before the
        // adapter shows the new rows.
        binding.executePendingBindings();
        assertEquals(viewModel.getObservableStats().size(), adapter.getItemCount());
        for (Stats row : viewModel.getObservableStats()) {
            assertTrue(!row.isBatting());
        }
    }

    @Test
    public void loadingStaysOnUntilTheRowsArrive() throws Exception {
        StatsViewModel viewModel = new StatsFactory().createViewModel(backend.repository, backend.dispatchers);
        viewModel.loadStats();
        // Read before the main looper has run, so the loading event must already be set when
        // loadStats returns. The comparison relies on LoadingEvent's equals.
        assertEquals(new UiEvent.LoadingEvent(true), viewModel.getMessageEvent().getValue());
        ClubKotlinBackend.await(() -> viewModel.getStatsLiveData().getValue() != null);
        assertEquals(new UiEvent.LoadingEvent(false), viewModel.getMessageEvent().getValue());
    }

    @Test
    public void aSecondLoadShowsEachRowOnce() throws Exception {
        StatsViewModel viewModel = new StatsFactory().createViewModel(backend.repository, backend.dispatchers);
        viewModel.loadStats();
        ClubKotlinBackend.await(() -> viewModel.getStatsLiveData().getValue() != null);
        int rows = viewModel.getObservableStats().size();
        // Clearing the live data makes the next await wait for the second load, rather than return
        // at once on the first load's list.
        viewModel.getStatsLiveData().setValue(null);
        viewModel.loadStats();
        ClubKotlinBackend.await(() -> viewModel.getStatsLiveData().getValue() != null);
        // An equal count after reloading means the second load replaced the rows instead of adding
        // them a second time.
        assertEquals(rows, viewModel.getObservableStats().size());
    }
}
