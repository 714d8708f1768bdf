package app.databinding;

import com.telvora.repository.models.mapped.Standings;

public abstract class StandingsBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected Standings standings;
    // views
    public final android.widget.TextView positionView;
    public final android.widget.TextView teamView;
    public final android.widget.TextView playedView;
    public final android.widget.TextView winsView;
    public final android.widget.RelativeLayout relativeContainer;
    public final android.widget.LinearLayout linearContainer;
    public final android.view.View dividerView;
    public final android.widget.TextView pointsView;

    /**
     * The first four parameters are positionView, teamView, playedView and winsView, in that
     * order. All four are TextView, so a caller that passes them out of order still compiles but
     * fills the wrong fields.
     */
    protected StandingsBindingBase(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.TextView positionView
            , android.widget.TextView teamView
            , android.widget.TextView playedView
            , android.widget.TextView winsView
            , android.widget.RelativeLayout relativeContainer
            , android.widget.LinearLayout linearContainer
            , android.view.View divider
            , android.widget.TextView pointsView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positionView = positionView;
        this.teamView = teamView;
        this.playedView = playedView;
        this.winsView = winsView;
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
        this.dividerView = divider;
        this.pointsView = pointsView;
    }
}
