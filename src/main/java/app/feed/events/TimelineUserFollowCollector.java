/*
 * Handles each UserFollowState emitted by TimelineActivity.userFollowFlow. It calls
 * TimelineActivity.onUserFollowResult with the state plus the userId, follow button and progress
 * bar captured by TimelineUserFollowJob. f clones the instance through i, storing the element in
 * the clone, and runs l on it. The id and the three views are thus shared by every clone, while
 * each element gets its own value field.
 */
package app.feed.events;

import android.widget.ProgressBar;
import android.widget.TextView;
import com.miriria.feed.TimelineActivity;
import app.result4.UserFollowState;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.feed.TimelineActivity$userFollow$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserFollowCollector extends k_2 implements p_2<UserFollowState, d_2<? super s_2>, Object> {
    public Object value;
    public final TimelineActivity activity;
    // Copied into every clone and handed to the handler with the element; it is the same id the
    // job built the flow from.
    public final String userId;
    // Each clone holds a reference to the same view objects, not to copies of them.
    public final TextView followButton;
    public final ProgressBar progressBar;

    public TimelineUserFollowCollector(TimelineActivity activity, String userId, TextView followButton, ProgressBar progressBar, d_2<? super TimelineUserFollowCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.userId = userId;
        this.followButton = followButton;
        this.progressBar = progressBar;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineUserFollowCollector l = new TimelineUserFollowCollector(this.activity, this.userId, this.followButton, this.progressBar, (d_2<? super TimelineUserFollowCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object userFollowState, Object continuation) {
        return ((TimelineUserFollowCollector) (Object) i(userFollowState, (d_2<? super TimelineUserFollowCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        UserFollowState it = (UserFollowState) this.value;
        TimelineActivity.onUserFollowResult(this.activity, it, this.userId, this.followButton, this.progressBar);
        return s_2.a;
    }
}
