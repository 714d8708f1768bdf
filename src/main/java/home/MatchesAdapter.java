/*
 * Adapts either a list of match cards or a list of banners to a RecyclerView, and isMatchList,
 * fixed at construction, decides which list every count, lookup and layout choice reads.
 * layoutIdFor picks a layout id for each item. C inflates that layout and wraps the binding in the
 * holder class paired with that id. A passes the holder to bindItem, which makes the adapter
 * itself each item's click listener. Clicks come back through onBannerClicked and onMatchClicked,
 * which log analytics and then navigate or call the URL listener. setup must run before any click,
 * because it alone supplies the tracker, context and URL listener those handlers read.
 */
package home;

import app.stats.binding.FirstBindingHolder;
import app.stats.binding.FourthBindingHolder;
import app.stats.binding.SecondBindingHolder;
import app.stats.binding.ThirdBindingHolder;

import app.di.main.MainNavigator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.telvora.repository.models.api.banners.Banner;
import com.telvora.repository.models.mapped.HomeMatches;

import predictor.PredictorBinding;

import mapping.MapUtils;

import analytics.FirebaseAnalyticsTracker;

import app.landing.MatchDiffCallback;

import app.base2.DataBindingAdapter;
import app.base2.BindingViewHolder;
import app.base2.MatchCardListener;
import app.base2.BannerAware;

import java.util.List;

import runtime.Intrinsics;

public final class MatchesAdapter extends DataBindingAdapter implements BannerAware, MatchCardListener {

    /**
     * Set only by setup and null until then; the click path reads it.
     */
    private FirebaseAnalyticsTracker appTracking;

    /**
     * Held by reference, not copied: updateMatches clears and refills this same list, so the
     * caller's list changes with it.
     */
    private final List<HomeMatches> matches;

    /**
     * Also held by reference; setBanners empties and refills it in place.
     */
    private final List<Banner> banners;

    private final boolean isMatchList;
    private final MainNavigator mainNavigator;

    /**
     * Read only when logging the match centre view event.
     */
    private Context context;
    private UrlClickListener bannerListener;

    @Override
    public int q() {
        // Counts only the list that isMatchList selects; the other list may hold items, but they
        // are never shown.
        return isMatchList ? matches.size() : banners.size();
    }

    public interface UrlClickListener {
        void onUrlClicked(String url);
    }

    public MatchesAdapter(List<HomeMatches> matches, List<Banner> banners, boolean isMatchList, MainNavigator mainNavigator) {
        Intrinsics.f(matches, "listOfMatches");
        Intrinsics.f(banners, "bannerList");
        Intrinsics.f(mainNavigator, "mainNavigator");
        this.matches = matches;
        this.banners = banners;
        this.isMatchList = isMatchList;
        this.mainNavigator = mainNavigator;
    }

    @Override
    public void A(RecyclerView.ViewHolder holder, int i) {
        bindItem((BindingViewHolder) holder, i);
    }

    @Override
    public int layoutIdFor(int i) {
        // Banner mode uses one layout for every position. Match mode compares getMatchState
        // against "L" and "U", and any other state takes the third match layout.
        if (isMatchList) {
            HomeMatches homeMatches = matches.get(i);
            return Intrinsics.a(homeMatches.getMatchState(), "L") ? 2131427432
                    : Intrinsics.a(homeMatches.getMatchState(), "U") ? 2131427434
                    : 2131427433;
        } else return 2131427377;
    }

    @Override
    public BindingViewHolder C(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        BindingViewHolder holder;
        // The view type is the layout id itself, so each case both inflates that layout and picks
        // the holder class paired with it; any layout id not listed gets ThirdBindingHolder.
        switch (viewType) {
            case 2131427377: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.e(binding, "inflate(...)");
                holder = new FirstBindingHolder(binding);
                break;
            }
            case 2131427432: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.e(binding, "inflate(...)");
                holder = new SecondBindingHolder(binding);
                break;
            }
            case 2131427434: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.e(binding, "inflate(...)");
                holder = new FourthBindingHolder(binding);
                break;
            }
            // A finished match's layout from layoutIdFor lands here.
            default: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.e(binding, "inflate(...)");
                holder = new ThirdBindingHolder(binding);
                break;
            }
        }

        return holder;
    }

    public final void setBanners(List<Banner> items) {
        Intrinsics.f(items, "items");
        // Replaces the contents wholesale instead of diffing them, unlike updateMatches.
        banners.clear();
        banners.addAll(items);
        u();
    }

    public void updateMatches(List<HomeMatches> items) {
        Intrinsics.f(items, "items");
        // The diff is computed while matches still holds the old items, because the callback is
        // given this list as its old side; clearing first would make both sides identical and
        // report no changes. dispatchUpdatesTo runs last so the reported positions line up with
        // the refilled list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MatchDiffCallback(matches, items));
        Intrinsics.e(result, "calculateDiff(...)");
        matches.clear();
        matches.addAll(items);
        result.dispatchUpdatesTo(this);
    }

    public void onDataChanged(){

    }

    public Object getItem(int position) {
        // A position past the end of the active list makes List.get throw
        // IndexOutOfBoundsException.
        return isMatchList ? matches.get(position) : banners.get(position);
    }

    public void bindItem(BindingViewHolder holder, int position) {
        Intrinsics.f(holder, "holder");
        Object item = getItem(position);
        if(item != null) {
            // Attaching this adapter to the item before binding gives the card or banner a
            // reference back to onMatchClicked or onBannerClicked.
            if (isMatchList) {
                ((HomeMatches) item).setOnMatchCardClicked(this);
            } else {
                ((Banner) item).setListener(this);
            }
            // 49 is the binding's "viewModel" variable id
            if (!holder.getBinding().setVariable(49, item))
                throw new IllegalStateException("Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'");
        }
    }

    /**
     * Logs one banner_tracking event; onBannerClicked passes its utm_source parameter as value.
     */
    private void trackBannerClick(FirebaseAnalyticsTracker firebaseAnalyticsTracker, String value, String medium) {
        Bundle bundle = new Bundle();
        bundle.putString("utm_source", value);
        bundle.putString("utm_medium", medium);
        firebaseAnalyticsTracker.logEvent("banner_tracking", bundle);
    }

    /**
     * Needs setup to have run first, because appTracking is dereferenced directly.
     */
    private void trackMatchClick(String team1, String team2, String matchDate) {
        Bundle bundle = new Bundle();
        bundle.putString("Team1", team1);
        bundle.putString("Team2", team2);
        bundle.putString("MatchDate", matchDate);
        appTracking.logEvent("match_tracking", bundle);
    }

    // Match Centre: View Event
    private void trackMatchCentreView(String url, String matchName) {
        // Sends five parameters: the fixed title "Match Centre", the composed match name, the URL
        // as slug, a fixed asset type and a fixed platform.
        appTracking.trackMoEngageEvent(context, FirebaseAnalyticsTracker.AnalyticsEvent.MATCH_CENTRE_VIEW.getEventName()
                , MapUtils.mapOf(PredictorBinding.entry(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), "Match Centre")
                        , PredictorBinding.entry(FirebaseAnalyticsTracker.EventParam.MATCH_NAME.getParamName(), matchName)
                        , PredictorBinding.entry(FirebaseAnalyticsTracker.EventParam.SLUG.getParamName(), url)
                        , PredictorBinding.entry(FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName(), "match_centre")
                        , PredictorBinding.entry(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")
                )
        );
    }

    /**
     * Stores the collaborators that the click handlers depend on; call it before the list can
     * receive clicks, and a later call replaces all three.
     */
    public final void setup(Context context, UrlClickListener listener, FirebaseAnalyticsTracker appTracking) {
        Intrinsics.f(context, "context");
        Intrinsics.f(listener, "listener");
        Intrinsics.f(appTracking, "appTracking");
        bannerListener = listener;
        this.appTracking = appTracking;
        this.context = context;
    }

    @Override
    public void onBannerClicked(String value, String utm_source, String utm_medium) {
        Intrinsics.f(value, "value");
        Intrinsics.f(utm_source, "utm_source");
        Intrinsics.f(utm_medium, "utm_medium");
        FirebaseAnalyticsTracker firebaseAnalyticsTracker;
        firebaseAnalyticsTracker = appTracking;
        if (firebaseAnalyticsTracker == null) {
            Intrinsics.s("appTracking");
            firebaseAnalyticsTracker = null;
        }
        trackBannerClick(firebaseAnalyticsTracker, utm_source, utm_medium);
        // isHierarchical is tested first because Uri.getQueryParameter throws on opaque URIs. Only
        // a hierarchical URI whose isAppTrue parameter is exactly "true" opens the in-app banner
        // web view. A value with ?isAppTrue=false, with no such parameter, or an opaque mailto:
        // URI goes to the URL listener instead.
        Uri parse = Uri.parse(value);
        Intrinsics.e(parse, "parse(...)");
        if (parse.isHierarchical() && parse.getQueryParameter("isAppTrue") != null && Intrinsics.a(parse.getQueryParameter("isAppTrue"), "true"))
            mainNavigator.showBannerWebView(true, 2131231260, value, "BANNER", 599);
        else {
            UrlClickListener uRLClickListener = bannerListener;
            if (uRLClickListener == null) {
                Intrinsics.s("listener");
                uRLClickListener = null;
            }
            uRLClickListener.onUrlClicked(value);
        }
    }

    @Override
    public void onMatchClicked(String teamAName, String teamBName, String date, String url, String eventName) {
        Intrinsics.f(teamAName, "teamAName");
        Intrinsics.f(teamBName, "teamBName");
        Intrinsics.f(date, "date");
        Intrinsics.f(url, "url");
        Intrinsics.f(eventName, "eventName");
        // Tracking runs before navigation. The match name is built from eventName, the two teams
        // and the date: "Final", "A", "B" and "D" give "Final, A vs B, D".
        trackMatchClick(teamAName, teamBName, date);
        trackMatchCentreView(url, eventName + ", " + teamAName + " vs " + teamBName + ", " + date);
        mainNavigator.showMatchCentreWebView(true, 2131231260, url, "MATCH CENTRE", 599);
    }
}
