/*
 * Drives SquadViewModel, built through SquadModule's provider methods, against a ClubKotlinBackend
 * that is started for each test and stopped after it. The first test waits for loaded squads and
 * passes them back through setSquads to get the ordered squad list. It then binds that view model
 * to a hand-inflated squad_listing layout and checks that the adapter received every entry. The
 * second test observes the squads LiveData across two loads to show that a reload does not pile up
 * entries.
 */
package di.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding3.SquadListingBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.Squad;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import squadlist.SquadAdapter;
import testsupport.ClubKotlinBackend;

/**
 * The Kotlin squad screen's view model loads the men's and women's squads from the club stand-in,
 * puts the players in the configured order, and its binding hands them to the squad list.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinSquadTest {
    private ClubKotlinBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend is created for each test and stopped in tearDown, so each test loads
        // from a newly started one.
        backend = new ClubKotlinBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void squadLoadsInOrderAndReachesTheList() throws Exception {
        SquadModule module = new SquadModule();
        SquadViewModel viewModel = module.provideSquadViewModel(backend.repository, backend.dispatchers);
        viewModel.loadSquads();
        // The load completes on the backend's dispatchers after loadSquads returns, so the test
        // polls until the LiveData holds a non-empty list.
        ClubKotlinBackend.await(() -> viewModel.getSquadsLiveData().getValue() != null
                && !viewModel.getSquadsLiveData().getValue().isEmpty());
        // setSquads is given its own copy of the list rather than the LiveData's value.
        List<Squad> squads = new ArrayList<>(viewModel.getSquadsLiveData().getValue());
        viewModel.setSquads(squads);
        // squad_players_order is "11,12": the men's players come in that order
        List<String> ids = new ArrayList<>();
        for (Squad squad : viewModel.getSquadList()) {
            ids.add(squad.getId());
        }
        // This passes only if 11 is present and comes before 12. A missing 12 gives an index of -1
        // and fails. The id list is the failure message.
        assertTrue(ids.toString(), ids.indexOf("11") >= 0 && ids.indexOf("11") < ids.indexOf("12"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.squad_listing, null, false);
        // The binding is built directly over the inflated root, with no DataBindingComponent.
        SquadListingBinding binding = new SquadListingBinding(null, root);
        // The adapter comes from the module, with a navigator on the activity's fragment manager.
        SquadAdapter adapter = (SquadAdapter) module.provideSquadAdapter(
                module.provideSquadNavigator(activity.getSupportFragmentManager()));
        binding.recyclerView.setAdapter(adapter);
        binding.setVariable(44, viewModel);
        // Executing pending bindings right away hands the view model's list to the RecyclerView's
        // adapter before the count is read.
        binding.executePendingBindings();
        assertEquals(viewModel.getSquadList().size(), adapter.getItemCount());
    }

    @Test
    public void aSecondLoadListsEachSquadOnce() throws Exception {
        SquadViewModel viewModel = new SquadModule().provideSquadViewModel(backend.repository, backend.dispatchers);
        List<Integer> sizes = new ArrayList<>();
        viewModel.getSquadsLiveData().observeForever(list -> sizes.add(list.size()));
        // each load publishes twice, after the men's and after the women's squad
        viewModel.loadSquads();
        // Each load publishes twice, so counts of 2 and 4 mark the end of the first and the second
        // load. Equal final sizes show that the second load did not add to the first.
        ClubKotlinBackend.await(() -> sizes.size() == 2);
        viewModel.loadSquads();
        ClubKotlinBackend.await(() -> sizes.size() == 4);
        assertEquals(sizes.get(1), sizes.get(3));
    }
}
