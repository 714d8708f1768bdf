/*
 * Shows ReportAlertDialogFragment on a plain FragmentActivity under Robolectric. The application
 * class is replaced by InjectingApp, so the dialog receives a view model built over
 * ClubContentFixture's repository. Before each test, ReportMapper is merged into DataBindingUtil's
 * mapper, so inflating the report layout yields a ReportSheetBinding. The test taps the negative
 * button twice and waits for the static report listener to fire. It then checks the server's
 * report count, that the dialog is gone, and the view model's success flag.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.comments.ClubContentFixture;
import app.databinding.ReportSheetBinding;
import app.viewmodel.ViewModelFactory;

import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import schedulers.AppSchedulerProvider;

/**
 * The report dialog as a comment card opens it (newInstance with the comment's ids, then show): the fan
 * taps "YES", then "SUBMIT"; the backend records the report, the listener is told to reload, the dialog
 * closes. Injection goes through the dialog's own member injector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReportAlertDialogFragmentTest.InjectingApp.class)
public class ReportAlertDialogFragmentTest {
    /**
     * Static because InjectingApp, which Robolectric creates, reads club.repository when the
     * dialog injects itself; it must therefore be set before the dialog attaches.
     */
    static ClubContentFixture club;
    /**
     * Counts calls to the companion's static report listener.
     */
    private int reported;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
        // The app's generated layout-to-binding table is not in the build yet; the dialog layout's binding is added here.
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new ReportMapper());
    }

    @After
    public void tearDown() {
        club.stop();
    }

    @Test
    public void fanReportsACommentAndTheListReloads() {
        Comments posted = club.postComment(101, "rude words");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener is static on the companion, so it is set before show; the count reaching 1
        // signals that the report went through.
        ReportAlertDialogFragment.Companion.setReportListener(() -> reported++);

        ReportAlertDialogFragment dialog = ReportAlertDialogFragment.Companion.newInstance(
                posted.getAssetId(), posted.getAssetTypeId(), 4, posted.getCommentText(), 0, posted.getCommentId());
        dialog.show(host.getSupportFragmentManager(), "report comment");
        // show only queues the transaction; running it now attaches the dialog so getBinding
        // returns its binding.
        host.getSupportFragmentManager().executePendingTransactions();
        ReportSheetBinding binding = (ReportSheetBinding) dialog.getBinding();
        assertEquals(View.GONE, binding.messageText.getVisibility());

        // The same negativeButton serves both steps. The first tap reveals the message, and
        // executePendingBindings applies the bound visibility before it is read; the second tap
        // submits.
        binding.negativeButton.performClick();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.messageText.getVisibility());
        binding.negativeButton.performClick();
        // Submission is asynchronous; the listener's count is what the test waits on.
        ClubContentFixture.await(() -> reported == 1);

        assertEquals(1, club.server.reportsOf(posted.getCommentId()));
        // Dismissal also goes through a fragment transaction, so pending ones are run before
        // checking that the tag is gone.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("report comment"));
        assertTrue(dialog.getReportAlertDialogViewModel().getReportSuccess().get());
    }

    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Only ReportAlertDialogFragment gets members injected; any other instance passes
            // through untouched. ViewModelFactory wraps the module-provided view model, so the
            // fragment's factory hands back this very instance.
            return instance -> {
                if (instance instanceof ReportAlertDialogFragment) {
                    ReportAlertDialogViewModel viewModel = new ReportViewModelModule()
                            .provideReportViewModel(club.repository, new AppSchedulerProvider());
                    ReportAlertDialogFragment_MembersInjector.injectViewModelFactory(
                            (ReportAlertDialogFragment) instance, new ViewModelFactory<>(viewModel));
                }
            };
        }
    }

    /**
     * Answers only for R.layout.report_dialog with a single root view. Every other lookup returns
     * null or 0, so the merged mapper can move on to its other mappers.
     */
    static final class ReportMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return layoutId == R.layout.report_dialog ? new ReportSheetBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
