/*
 * Holds thirty-eight views of one layout as final fields for callers to reach directly: eighteen
 * text views, fifteen constraint layouts, four recycler lists and a card. The class does no
 * binding work of its own. Its constructor forwards the component, root and field count to
 * ViewDataBinding and assigns every field from the parameter of the same name. A field is
 * therefore only as correct as the argument position used at the call site.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class ProfileBinding extends ViewDataBinding
{
    /**
     * The eight card labels are the eight text-view parameters directly after cardView, in A-to-H
     * order.
     */
    public final ObvaToRegularTextView cardLabelA;
    public final ObvaToRegularTextView cardLabelB;
    public final ObvaToRegularTextView cardLabelC;
    public final ObvaToRegularTextView cardLabelD;
    public final ObvaToRegularTextView cardLabelE;
    public final ObvaToRegularTextView cardLabelF;
    public final ObvaToRegularTextView cardLabelG;
    public final ObvaToRegularTextView cardLabelH;
    /**
     * cardView sits in the parameter list between gridLabelC and cardLabelA.
     */
    public final CardView cardView;
    /**
     * The extra layouts are the last three parameters, in A, B, C order.
     */
    public final ConstraintLayout extraLayoutA;
    public final ConstraintLayout extraLayoutB;
    public final ConstraintLayout extraLayoutC;
    /**
     * Grid views arrive interleaved after rowLayoutD: gridList, gridLayoutA, gridLayoutB,
     * gridListB, gridLayoutC, then gridLabelA to gridLabelC.
     */
    public final ConstraintLayout gridLayoutA;
    public final ConstraintLayout gridLayoutB;
    public final ConstraintLayout gridLayoutC;
    public final RecyclerView gridList;
    public final RecyclerView gridListB;
    public final ObvaToRegularTextView gridLabelA;
    public final ObvaToRegularTextView gridLabelB;
    public final ObvaToRegularTextView gridLabelC;
    /**
     * headerTitle is the first view parameter, ahead of headerLayout, although headerLayout is
     * declared first here.
     */
    public final ConstraintLayout headerLayout;
    public final ObvaToRegularTextView headerTitle;
    /**
     * bodyLayout, recyclerView, footerLayout, sectionLayout and summaryLayout follow headerLayout
     * in this order, then labelOne to labelFive.
     */
    public final ConstraintLayout bodyLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout sectionLayout;
    public final ConstraintLayout summaryLayout;
    public final ObvaToRegularTextView labelOne;
    public final ObvaToRegularTextView labelTwo;
    public final ObvaToRegularTextView labelThree;
    public final ObvaToRegularTextView labelFour;
    public final ObvaToRegularTextView labelFive;
    /**
     * Row views are passed as rowLayoutA, rowLayoutB, rowList, rowLayoutC, rowLabel, rowLayoutD,
     * not in the declared order.
     */
    public final ConstraintLayout rowLayoutA;
    public final ConstraintLayout rowLayoutB;
    public final ConstraintLayout rowLayoutC;
    public final ConstraintLayout rowLayoutD;
    public final RecyclerView rowList;
    public final ObvaToRegularTextView rowLabel;

    /**
     * The parameter order differs from the field declarations: header, body, rows, grids, cards
     * and extras are interleaved. Many neighbouring parameters share a type (ConstraintLayout,
     * ObvaToRegularTextView, RecyclerView), so an argument in the wrong position still compiles
     * and binds the wrong view without error. Match call sites against this signature, not against
     * the field list.
     */
    public ProfileBinding(final Object bindingComponent, final View root, final int localFieldCount, final ObvaToRegularTextView headerTitle, final ConstraintLayout headerLayout, final ConstraintLayout bodyLayout, final RecyclerView recyclerView, final ConstraintLayout footerLayout, final ConstraintLayout sectionLayout, final ConstraintLayout summaryLayout, final ObvaToRegularTextView labelOne, final ObvaToRegularTextView labelTwo, final ObvaToRegularTextView labelThree, final ObvaToRegularTextView labelFour, final ObvaToRegularTextView labelFive, final ConstraintLayout rowLayoutA, final ConstraintLayout rowLayoutB, final RecyclerView rowList, final ConstraintLayout rowLayoutC, final ObvaToRegularTextView rowLabel, final ConstraintLayout rowLayoutD, final RecyclerView gridList, final ConstraintLayout gridLayoutA, final ConstraintLayout gridLayoutB, final RecyclerView gridListB, final ConstraintLayout gridLayoutC, final ObvaToRegularTextView gridLabelA, final ObvaToRegularTextView gridLabelB, final ObvaToRegularTextView gridLabelC, final CardView cardView, final ObvaToRegularTextView cardLabelA, final ObvaToRegularTextView cardLabelB, final ObvaToRegularTextView cardLabelC, final ObvaToRegularTextView cardLabelD, final ObvaToRegularTextView cardLabelE, final ObvaToRegularTextView cardLabelF, final ObvaToRegularTextView cardLabelG, final ObvaToRegularTextView cardLabelH, final ConstraintLayout extraLayoutA, final ConstraintLayout extraLayoutB, final ConstraintLayout extraLayoutC) {
        // The views are neither checked nor cast here; whatever the subclass passes, including
        // null, is stored unchanged.
        super(bindingComponent, root, localFieldCount);
        // Assignments go by name, so their order here carries no meaning; only the parameter order
        // matters to callers.
        this.headerTitle = headerTitle;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.sectionLayout = sectionLayout;
        this.summaryLayout = summaryLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.rowLayoutA = rowLayoutA;
        this.rowLayoutB = rowLayoutB;
        this.rowList = rowList;
        this.rowLayoutC = rowLayoutC;
        this.rowLabel = rowLabel;
        this.rowLayoutD = rowLayoutD;
        this.gridList = gridList;
        this.gridLayoutA = gridLayoutA;
        this.gridLayoutB = gridLayoutB;
        this.gridListB = gridListB;
        this.gridLayoutC = gridLayoutC;
        this.gridLabelA = gridLabelA;
        this.gridLabelB = gridLabelB;
        this.gridLabelC = gridLabelC;
        this.cardView = cardView;
        this.cardLabelA = cardLabelA;
        this.cardLabelB = cardLabelB;
        this.cardLabelC = cardLabelC;
        this.cardLabelD = cardLabelD;
        this.cardLabelE = cardLabelE;
        this.cardLabelF = cardLabelF;
        this.cardLabelG = cardLabelG;
        this.cardLabelH = cardLabelH;
        this.extraLayoutA = extraLayoutA;
        this.extraLayoutB = extraLayoutB;
        this.extraLayoutC = extraLayoutC;
    }
}
