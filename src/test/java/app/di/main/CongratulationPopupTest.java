package app.di.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import analytics.CardType;

import app.databinding.ActionCardBindingBase;
import app.login.ClubBackend;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.gson.JsonObject;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * Job 17, the congratulations pop-up as the app runs it: a signed-in fan whose account carries a blue card opens
 * the home screen; the profile's card shows on the toolbar and the congratulations pop-up opens over it (not
 * cancelable) and has the card image made by the card service; a fan who joins the blue card is welcomed by the
 * name they signed up with, on a card that prints its expiry. Other cards show their icon and no pop-up. On the
 * club profile, the card's benefits button opens the card benefits pop-up for the fan's card.
 */
@RunWith(RobolectricTestRunner.class)
public class CongratulationPopupTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** The fan's account as the club keeps it, given a membership card. */
    private void giveTheAccountACard(CardType card) {
        synchronized (backend.server) {
            JsonObject account = backend.server.userOfToken(backend.repository.getUserToken());
            account.addProperty("campaign_id", String.valueOf(card.getCardId()));
            account.addProperty("email_id", "asha.verma@example.org");
        }
    }

    private static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static Fragment popup(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag("congratulations");
    }

    private static int profileIcon(MainActivity main) {
        return main.getBinding().profileIcon.getDrawable() == null ? 0
                : shadowOf(main.getBinding().profileIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aBlueCardOpensTheCongratulationsWithTheCardImage() {
        giveTheAccountACard(CardType.BLUE_CARD_ID);
        MainActivity main = openHome();
        ClubBackend.await(() -> popup(main) != null);

        CongratulationDialog dialog = (CongratulationDialog) popup(main);
        assertFalse(dialog.isCancelable());
        assertEquals(R.drawable.blue_card_icon, profileIcon(main));
        ClubBackend.await(() -> dialog.congratulationDialogViewModel.getCardGenerated().get());
        assertTrue(dialog.congratulationDialogViewModel.getCardImageUrl().get().toString().length() > 0);
    }

    @Test
    public void aFanWhoJoinsTheBlueCardIsWelcomedByName() {
        backend.repository.fetchBlueMembership().blockingFirst();
        MainActivity main = openHome();
        ClubBackend.await(() -> popup(main) != null);

        CongratulationDialog dialog = (CongratulationDialog) popup(main);
        ClubBackend.await(() -> ((ActionCardBindingBase) dialog.getBinding()).timeText.getText().length() > 0);
        assertEquals("Hi Asha Verma", ((ActionCardBindingBase) dialog.getBinding()).timeText.getText().toString());
        // the card it makes prints the expiry the club holds for the new card (yyyy-MM-dd HH:mm, printed MM/yy)
        String key = "club-cards/prod/campaigns/membership/images/" + backend.repository.getEmail() + ".jpg";
        ClubBackend.await(() -> backend.server.profileMedia().card(key) != null);
        String expiry;
        synchronized (backend.server) {
            expiry = backend.server.userOfToken(backend.repository.getUserToken())
                    .getAsJsonObject("campaign_json").get("expiry_date").getAsString();
        }
        assertEquals(expiry.substring(5, 7) + "/" + expiry.substring(2, 4),
                backend.server.profileMedia().card(key).get("expiry").getAsString());
    }

    @Test
    public void theProfilesCardBenefitsButtonOpensTheBenefitsOfTheFansCard() {
        giveTheAccountACard(CardType.SILVER_CARD_ID);
        com.telvora.ui.profile.ProfileActivity profile = Robolectric.buildActivity(com.telvora.ui.profile.ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.telvora.ui.profile.ProfileActivity.class)).setup().get();
        app.databinding.FragmentLayoutBinding binding = (app.databinding.FragmentLayoutBinding) profile.getViewDataBinding();
        ClubBackend.await(() -> "Asha Verma".equals(binding.secondInput.getText().toString()));
        binding.cancelButton.performClick();

        ClubBackend.await(() -> profile.getSupportFragmentManager().findFragmentByTag("card benefits") != null);
        Fragment benefits = profile.getSupportFragmentManager().findFragmentByTag("card benefits");
        assertTrue(benefits instanceof app.membership.ui.KnowMoreDialogFragment);
        assertEquals(CardType.SILVER_CARD_ID.getCardId(), benefits.getArguments().getInt("product_id"));
    }

    @Test
    public void aSilverCardShowsItsIconAndNoPopup() {
        giveTheAccountACard(CardType.SILVER_CARD_ID);
        MainActivity main = openHome();
        ClubBackend.await(() -> profileIcon(main) == R.drawable.silver_card_icon);
        assertNull(popup(main));
    }
}
