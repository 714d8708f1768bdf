/*
 * Inflates the fragment_squad_detail layout through DataBindingUtil, checks that the mapper
 * returns a FragmentZenreTroBinding for it, and binds a ZenreTroViewModel built over a
 * ClubKotlinBackend's repository and dispatchers. The test then follows the page from its loading
 * state to a shown player name. Each test gets a new backend in setUp, which tearDown stops.
 */
package zenretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding3.FragmentZenreTroBinding;

import com.telvora.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubKotlinBackend;

/**
 * The Kotlin player page: the app's binding mapper makes FragmentZenreTroBinding for its layout,
 * and the page's view model loads a player's profile from the club stand-in into what the page
 * shows, ending the loading state.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinPlayerPageTest {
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
    public void playerProfileIsShown() throws Exception {
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_squad_detail, null, false);
        // The message prints whatever binding came back (or null), so a wrong mapper choice shows
        // its class.
        assertTrue(String.valueOf(inflated), inflated instanceof FragmentZenreTroBinding);
        FragmentZenreTroBinding binding = (FragmentZenreTroBinding) inflated;

        ZenreTroViewModel viewModel = new ZenreTroViewModelFactory().create(backend.repository, backend.dispatchers);
        // The view model starts in the loading state, so after the first bind the progress bar is
        // visible.
        assertTrue(viewModel.getLoading().get());
        binding.setVariable(52, viewModel);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());

        viewModel.setWomenTeam(false);
        viewModel.loadPlayerDetail("11", false);
        // The load runs on the backend's dispatchers, so the test waits until the view model holds
        // a non-empty name before checking the views.
        ClubKotlinBackend.await(() -> !String.valueOf(viewModel.getStrPlayerName().get()).isEmpty());
        // The test ends loading itself; executePendingBindings then pushes the name and the
        // progress bar's new visibility into the views before the asserts.
        viewModel.hideLoading();
        binding.executePendingBindings();
        assertFalse(binding.tvPlayerName.getText().toString().isEmpty());
        assertEquals(viewModel.getStrPlayerName().get(), binding.tvPlayerName.getText().toString());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }
}
