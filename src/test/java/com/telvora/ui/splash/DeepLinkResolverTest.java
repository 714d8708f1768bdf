/*
 * Checks how DeepLinkResolver turns a launch Intent into a DeepLink. The push extras asset_type
 * and asset_url choose the kind of link, and the URI of a VIEW intent yields a membership link.
 * setUp publishes a match_centre template into a LocalRemoteConfig and activates it before
 * building the resolver, so the resolver can fill a match id into that template. Each test builds
 * an intent, either with push or by hand, and reads the first link the resolver emits through
 * resolve.
 */
package com.telvora.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.splash.DeepLinkResolver.DeepLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {
    private DeepLinkResolver resolver;

    @Before
    public void setUp() {
        LocalRemoteConfig config = new LocalRemoteConfig(RuntimeEnvironment.getApplication());
        config.publish("match_centre", "http://127.0.0.1/match/{{match_id}}/centre");
        // The config is activated after publishing, so the template is in place before the
        // resolver is built on it.
        config.fetchAndActivate();
        resolver = new DeepLinkResolver(config);
    }

    private DeepLink resolve(Intent intent) {
        // blockingFirst waits for the first emitted link. An empty stream would make it fail,
        // which is why the shop case without a url checks its result with test() instead.
        return (DeepLink) resolver.resolveLink(intent).blockingFirst();
    }

    private static Intent push(String type, String url) {
        Intent intent = new Intent();
        intent.putExtra("asset_type", type);
        // A null url leaves asset_url out of the intent entirely rather than putting a null extra,
        // which is the case contentTypeWithoutUrlOnlyOpensLandingLists needs.
        if (url != null) {
            intent.putExtra("asset_url", url);
        }
        return intent;
    }

    @Test
    public void unlistedContentTypeOpensMatchCentreForTheMatch() {
        assertEquals(new DeepLink.MatchCentreLink("http://127.0.0.1/match/4711/centre"), resolve(push("5", "4711")));
    }

    @Test
    public void listedContentTypesMapToTheirLinks() {
        assertEquals(new DeepLink.ShopLink("http://shop"), resolve(push("70", "http://shop")));
        // In the expected landing-page link the url comes first and the type string second.
        assertEquals(new DeepLink.LandingPageLink("n1", "47"), resolve(push("47", "n1")));
        assertEquals(new DeepLink.SelectorLink("s"), resolve(push("24", "s")));
    }

    @Test
    public void contentTypeWithoutUrlOnlyOpensLandingLists() {
        // Type 46 without a url still gives a landing page with an empty url. Type 70 without a
        // url emits nothing at all.
        assertEquals(new DeepLink.LandingPageLink("", "46"), resolve(push("46", null)));
        resolver.resolveLink(push("70", null)).test().assertNoValues();
    }

    @Test
    public void nonNumericTypeAndPlainLaunchAreUnknown() {
        assertTrue(resolve(push("abc", "x")) instanceof DeepLink.UnknownLink);
        // An ACTION_MAIN intent with no extras, as from a plain launcher start, resolves to
        // UnknownLink.
        assertTrue(resolve(new Intent(Intent.ACTION_MAIN)) instanceof DeepLink.UnknownLink);
    }

    @Test
    public void viewLinkCarriesMembershipVerification() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://club.example/verify?p42=abc%26x&y"));
        DeepLink.MembershipLink link = (DeepLink.MembershipLink) resolve(view);
        // As asserted, the product id is the URI text up to the first =. The verify string is only
        // abc: it is cut off where the encoded %26, an ampersand, begins.
        assertEquals("https://club.example/verify?p42", link.getProductId());
        assertEquals("abc", link.getVerifyString());
    }

    @Test
    public void dataFreeTypesResolveToTheirNamedScreens() {
        // These types carry no data into their links, so only the link class is checked and the
        // url x plays no part.
        assertTrue(resolve(push("62", "x")) instanceof DeepLink.GenericLink);
        assertTrue(resolve(push("71", "x")) instanceof DeepLink.MembershipPageLink);
        assertTrue(resolve(push("77", "x")) instanceof DeepLink.PredictorLink);
        assertTrue(resolve(push("78", "x")) instanceof DeepLink.PlayerOfWeekLink);
        assertTrue(resolve(push("86", "x")) instanceof DeepLink.GifCreatorLink);
    }
}
