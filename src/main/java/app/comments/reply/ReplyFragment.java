/*
 * Shows the replies under one parent comment in a list and lets the user react to, edit or delete
 * them. ReplyFragmentInjector sets the dependencies as fields, and createViewModel builds
 * CommentViewModel from the injected factory. onViewCreated then wires the RecyclerView, the
 * adapter listeners and view-lifecycle observers, and asks the view model to load comments. Each
 * loaded list goes back into the view model through updateComments, together with the parent
 * comment, and refresh signals call refreshHost. Screen events show a toast and pop the back
 * stack. The parent comment and a title alias travel in the arguments bundle, so a recreated
 * fragment can restore its state in onCreate.
 */
package app.comments.reply;

import analytics.ActivityUrlCallback;
import analytics.CommentHelper;
import analytics.FirebaseAnalyticsTracker;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import app.base2.BaseBindingFragment;
import base.CommentActionListener;
import app.base2.ItemActionListener;
import app.base2.ScreenEvent;
import app.databinding.ListScreenBaseBinding;
import app.di.providers.LandingPageNavigator;
import app.viewmodel.ViewModelFactory;
import com.telvora.R;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.ToolbarProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.comments.CommentsAdapter;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ReplyFragment extends BaseBindingFragment<ListScreenBaseBinding, CommentViewModel> implements ItemActionListener, CommentActionListener {

    /**
     * The nested class's constructor is private, so this field is its only instance.
     */
    public static final Factory Factory = new Factory();

    /** The navigators (Kotlin) open the screen through this; Kotlin reads Factory as the nested class, not the field. */
    public static ReplyFragment newInstance(String titleAlias, Comments comments) { return Factory.newInstance(titleAlias, comments); }

    /**
     * Set only in createViewModel; onSelect, onResume, onViewCreated and the static handlers
     * dereference it without a null check, so createViewModel must have run before any of them.
     */
    private CommentViewModel replyViewModel;

    /**
     * Cached from getBinding in onViewCreated; handleMenuItem and the empty-text wiring check it
     * for null before each access, because it stays null until the view exists.
     */
    private ListScreenBaseBinding listBinding;

    /**
     * Fetched and used only in onViewCreated to set user properties; onResume fetches its own
     * instance instead.
     */
    private Analytics analytics;

    /**
     * Injected by ReplyFragmentInjector and handed out as the analytics helper.
     */
    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Injected; onViewCreated attaches it to the RecyclerView and registers this fragment as its
     * action and click listener, so it must be set before the view is created.
     */
    public CommentsAdapter adapter;


    /**
     * Injected; used to pop the back stack on DisplayMessages events and to open asset pages from
     * the empty text.
     */
    public LandingPageNavigator landingPageNavigator;

    /**
     * Replaced with a new LinearLayoutManager in every onViewCreated, because a layout manager can
     * belong to only one RecyclerView at a time.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Injected; createViewModel passes it to ViewModelProvider, so it must be set before the view
     * model is requested.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * The comment being replied to. It is set in the constructor, or read back from the arguments in
     * onCreate when the system recreates the fragment, and read when the view is created, when a
     * comment list arrives and when the empty text is tapped.
     */
    private Comments comments;

    /** The system recreates the fragment through this; onCreate reads the comment from the arguments. */
    public ReplyFragment() {
    }

    /**
     * Factory.newInstance also puts the parent comment in the arguments, beside the title alias.
     */
    public ReplyFragment(Comments comments) {

        this.comments = comments;
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return getScreenTracker();
    }


    @Override
    public int getLayoutId() {
        return R.layout.reply_listing;
    }

    @Override
    public int getBindingVariable() {
        return 37;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Reply Comment",true,true);
    }

    @Override
    public CommentViewModel createViewModel() {

        // ViewModelProvider scoped to this fragment returns the same CommentViewModel for as long
        // as the fragment's view model store lives, so repeated calls reuse one instance.
        replyViewModel = new ViewModelProvider(this, getViewModelFactory()).get(CommentViewModel.class);
        return replyViewModel;
    }

    @Override
    public void onAction(String itemType, int position, Object value) {

    }

    @Override
    public void onSelect(Object value) {

        // Reactions are sent only while the editing state is TRUE, which onResume sets from the
        // login status; a null state counts as logged out and goes to requestLogin.
        if (Intrinsics.areEqual(replyViewModel.getEditingState().get(), Boolean.TRUE)) {
            try {

                // If the tapped value is not in the view model's list, indexOf gives -1, get
                // throws, and the empty catch makes the tap do nothing.
                int index = CollectionsKt.indexOf(replyViewModel.getComments(), value);
                Comments comment = replyViewModel.getComments().get(index);
                // A missing asset id is sent as 0.
                Integer assetId = replyViewModel.getAssetIdField().get();
                replyViewModel.updateReaction(assetId != null ? assetId : 0, 3, comment.getUserEmotionInt(), String.valueOf(comment.getCommentId()), comment);

            } catch (Exception e) {

            }

        } else
            replyViewModel.requestLogin();

    }

    @Override
    public void onCommentAction(Comments comments, View view) {
        // When the helper returns null, no listener is set and the action is ignored.
        PopupMenu popupMenu = CommentHelper.createPopupMenu(getContext(), view);
        if (popupMenu != null) {
            popupMenu.setOnMenuItemClickListener((item) -> {
                // Each click is routed with the comment captured here, so edit and delete act on
                // the comment whose menu was opened.
                return ReplyFragment.handleMenuItem(this, comments, item);
            });
        }
    }

    @Override
    public void onOpen(String value) {

    }

    @Override
    public void onShare(String value) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null when built through Factory.newInstance. After the system recreates the fragment
        // through the no-arg constructor, it is null and is restored from the serialized copy in
        // the arguments; requireArguments throws if no arguments were set.
        if (comments == null) {
            comments = (Comments) requireArguments().getSerializable("comments");
        }
    }

    @Override
    public String getScreenName(){
        String title = "Reply Fragment";

        return title;
    }
    public final CommentsAdapter getAdapter(){

        CommentsAdapter commentsAdapter = adapter;

        return commentsAdapter;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {

        FirebaseAnalyticsTracker firebaseAnalyticsTracker = screenTracker;

        return firebaseAnalyticsTracker;
    }

    public final void setLayoutManager(LinearLayoutManager manager) {

        layoutManager = manager;

    }
    public final LinearLayoutManager getLayoutManager() {

        LinearLayoutManager linearLayoutManager = layoutManager;

        return linearLayoutManager;
    }


    public final ViewModelFactory getViewModelFactory() {

        ViewModelFactory viewModelFactory = this.viewModelFactory;

        return viewModelFactory;
    }


    public final LandingPageNavigator getLandingPageNavigator() {

        LandingPageNavigator landingPageNavigator = this.landingPageNavigator;
        return landingPageNavigator;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made while this screen was paused takes effect in
        // onSelect on return.
        this.replyViewModel.getEditingState().set(this.replyViewModel.isLoggedIn());
        // A separate instance from the analytics field, fetched each time; the PAGEVIEW event is
        // sent on every resume, not once per view.
        Analytics mFirebaseInstance = AnalyticsFactory.getInstance(getActivity());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("screenName", "Reply-Comments");

        mFirebaseInstance.trackEvent("PAGEVIEW", params, getActivity());


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listBinding = (ListScreenBaseBinding) getBinding();
        setLayoutManager(new LinearLayoutManager(getActivity()));

        // The message is posted before the live-event observer below is attached; showEvent
        // answers any DisplayMessages with a toast and a pop of the back stack.
        if (!replyViewModel.isLoggedIn()) {
            replyViewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please Login first"));
        }

        RecyclerView recyclerView = this.listBinding != null ? this.listBinding.recyclerView : null;
        if (this.listBinding != null) {
            RecyclerView bindingRecyclerView = this.listBinding.recyclerView;
            if (bindingRecyclerView != null) {
                bindingRecyclerView.setLayoutManager((RecyclerView.LayoutManager) this.getLayoutManager());
            }
        }

        if (recyclerView  != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        if (recyclerView != null)
            recyclerView.setAdapter((RecyclerView.Adapter) getAdapter());

        // getAdapter is dereferenced without a check, so the adapter must already be injected.
        getAdapter().setActionListener((ItemActionListener) this);
        getAdapter().setClickListener((CommentActionListener) this);


        // The view model keeps the parent comment; the analytics block below reads it back and
        // requires it to be non-null.
        replyViewModel.setSelectedComment(comments);

        Bundle arguments = this.getArguments();
        String title = arguments != null ? arguments.getString("title_alias") : null;
        // areEqual treats a null alias as different from the empty string, so a missing alias also
        // shows the title; only an empty alias leaves the field unchanged.
        if (!Intrinsics.areEqual(title, "")) {
            replyViewModel.getTitleVisibleField().set(true);
        }

        // comments must be non-null here. The asset id and type id are stored before loadComments
        // runs, and onSelect later reads the asset id for reactions.
        replyViewModel.getAssetIdField().set(comments.getAssetId());
        replyViewModel.getAssetTypeIdField().set(comments.getAssetTypeId());
        replyViewModel.loadComments();

        // Observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed and a recreated view registers fresh ones.
        replyViewModel.getCommentsLiveData().observe( getViewLifecycleOwner(), (it) -> {
            updateComments(this, (List) it);
        });

        replyViewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), (it) -> {
            handleRefresh(this, it);
        });

        if (this.listBinding != null && this.listBinding.emptyText != null) {
            // The title captured here is passed on, so with a null title the tap does nothing.
            listBinding.emptyText.setOnClickListener( clicked -> onTitleClicked(title, this, clicked));
        }

        replyViewModel.getLiveEvent().observe( getViewLifecycleOwner(), (it) -> {
            showEvent(this, (ScreenEvent) it);
        });


        // Each property below is guarded, so all of them are skipped when this returns null.
        this.analytics = AnalyticsFactory.getInstance(this.requireActivity());

        if (this.analytics != null) {
            Comments selected = replyViewModel.getSelectedComment();
            // Throws if no parent comment is selected; it was set from comments just above.
            Intrinsics.checkNotNull(selected);
            this.analytics.setUserProperty("commentid", String.valueOf(selected.getCommentId()));
        }

        if (this.analytics != null) {
            Comments selected = replyViewModel.getSelectedComment();
            Intrinsics.checkNotNull(selected);
            this.analytics.setUserProperty("comment_user_name", selected.getUserFullName());
        }

        if (this.analytics != null) {
            this.analytics.setUserProperty("comment_user_email", replyViewModel.getUserProfile().getEmail());
        }

        if (this.analytics != null) {
            this.analytics.setUserProperty("comment_user_mobile", replyViewModel.getUserProfile().getPhone());
        }

        if (this.analytics != null) {
            // The type property is always News on this screen, whatever the asset type.
            this.analytics.setUserProperty("type", "News");
        }

    }


    private static boolean handleMenuItem(ReplyFragment fragment, Comments comments, MenuItem item) {

        // Returns true for the two handled ids so the click counts as consumed, and false for any
        // other id.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_delete:
                fragment.replyViewModel.deleteComment(comments);
                break;
            case R.id.action_edit:
                // Edit fills the input with the comment's text, then focuses and clicks it and
                // shows the soft keyboard. Each step re-reads the binding and skips when it or the
                // input is null.
                TextView textView = fragment.listBinding != null ? fragment.listBinding.searchInput : null;

                if (textView != null)

                    textView.setText(comments != null ? comments.getCommentText() : null);
                View searchInput = fragment.listBinding != null ? fragment.listBinding.searchInput : null;
                if (searchInput != null)
                    searchInput.setFocusable(true);

                searchInput = fragment.listBinding != null ? fragment.listBinding.searchInput : null;
                if (searchInput != null)
                    searchInput.requestFocus();

                searchInput = fragment.listBinding != null ? fragment.listBinding.searchInput : null;
                if (searchInput != null)
                    searchInput.performClick();

                Context context = fragment.getContext();
                // "input_method" is the system service name for InputMethodManager; with no
                // context the keyboard is not shown.
                InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);

                if (inputMethodManager != null)

                    inputMethodManager.toggleSoftInput(2, 1);

                // Marks the view model as replying and hands it the comment that was chosen for
                // editing.
                fragment.replyViewModel.setReplyVisible(true);
                fragment.replyViewModel.setReplyComment(comments);


                break;
            default:
                return false;

        }

        return true;
    }

    private static void updateComments(final ReplyFragment fragment, List it) {

        // fragment.comments must be non-null. The parent is set to 0 before every list update and
        // then passed with the new list to applyComments.
        fragment.comments.setEditDeleteAllowed(0);

        fragment.replyViewModel.applyComments(fragment.comments ,it);
    }

    private static final void handleRefresh(final ReplyFragment fragment, Boolean it) {

        // The Boolean value is ignored; every emission calls refreshHost.
        fragment.refreshHost();
    }

    private static final void onTitleClicked(String title, final ReplyFragment fragment, View view) {
        if (title != null) {

            fragment.openAssetPage( fragment.comments.getAssetTypeId(), title );
        }
    }

    private static final void showEvent(final ReplyFragment fragment, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it instanceof ScreenEvent.DisplayMessages) {

            // Each DisplayMessages event shows its text and then leaves the screen; other event
            // types are ignored.
            Toast.makeText( fragment.getContext(), ((ScreenEvent.DisplayMessages) it).getMessage(), Toast.LENGTH_SHORT ).show();

            fragment.getLandingPageNavigator().popBackStack();
        }

    }

    private final void openAssetPage(Integer assetTypeId, String alias) {

        // Type 1 opens news detail, 2 a photo gallery and 4 a video detail; null or any other
        // value, such as 3, does nothing. Example: type 2 with alias a calls
        // openPhotoGallery(true, fragmentContainer, a, "").
        if (assetTypeId != null && assetTypeId == 1) {

            LandingPageNavigator navigator = this.getLandingPageNavigator();

            navigator.openNewsDetail(true, R.id.fragmentContainer, alias);
        } else if (assetTypeId != null && assetTypeId == 2) {
            LandingPageNavigator navigator = this.getLandingPageNavigator();
            navigator.openPhotoGallery(true, R.id.fragmentContainer, alias, "");
        } else if (assetTypeId != null && assetTypeId == 4) {
            LandingPageNavigator navigator = this.getLandingPageNavigator();

            navigator.openVideoDetail(false, R.id.fragmentContainer, alias,  "",  "", "", "");
        }

    }

    /**
     * The private constructor leaves the static Factory field as the only instance.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * Both arguments must be non-null. The alias is stored under "title_alias", which
         * onViewCreated reads back, and the comment under "comments", which onCreate reads back
         * when the fragment is recreated.
         */
        public final ReplyFragment newInstance(String titleAlias, Comments comments) {
            Intrinsics.checkNotNullParameter(titleAlias, "titleAlias");
            Intrinsics.checkNotNullParameter(comments, "comments");
            Bundle args = new Bundle();
            // The comment goes both to the constructor, for immediate use, and into the serialized
            // arguments, for recreation.
            ReplyFragment fragment = new ReplyFragment(comments);
            args.putString("title_alias", titleAlias);
            args.putSerializable("comments", comments);
            fragment.setArguments(args);
            return fragment;
        }

    }

}
