/*
 * Fills a stats row from a Stats object, showing batting or bowling figures in the same TextViews.
 * setStats() and the stats.name observable set bits and request a rebind. executeBindings() copies
 * the bits, asks isBatting(), and widens its local copy with a batting or bowling mask that
 * decides which getters run. It then picks the batting or bowling string for each view, appends
 * '*' to a not-out highest score, and sets texts, colours and the row background. Only thirdText
 * depends on the name observable, so a name change updates that text alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telvora.repository.models.mapped.Stats;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Binds Stats to one row and switches its texts between batting and bowling figures. The bits are
 * 0x1 for the stats.name observable, 0x2 for the stats variable and 0x4 for a full rebind. Bits
 * from 0x8 up exist only in the local copy inside executeBindings() and choose which getters are called.
 */
public class StatsItemBinding extends StatsBinding {

    /**
     * With no id map, mapBindings() finds views by their tags alone.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final LinearLayout container;
    private final TextView inningsText;
    private final TextView battingText;
    /**
     * -1 marks everything pending until invalidateAll() in the constructor sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public StatsItemBinding(DataBindingComponent bindingComponent, View view) {
        // 9 slots, all filled from view tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private StatsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 matches local field id 0 (stats.name), the only id onFieldChange() handles.
        super(bindingComponent, view, 1
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the mapping tags on the views, whether they are held here or in StatsBinding.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.inningsText = (TextView) bindings[7];
        this.inningsText.setTag(null);
        this.battingText = (TextView) bindings[8];
        this.battingText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.statsLayout.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(view);
        // invalidate all
        invalidateAll();
    }

    /**
     * Sets 0x1 for local field 0. That bit is in the 0x7 mask but not in 0x6, so only thirdText's
     * name text is redone. Only field id 0 is acted on.
     */
    private boolean onChangeName(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setStats((Stats) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x2, which like 0x4 passes both the 0x6 and 0x7 tests, so a new Stats object rebinds
     * all views and moves the name registration.
     */
    public void setStats(Stats Stats) {
        this.stats = Stats;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read stats
        Stats stats = this.stats;
        // read stats.strike_rate
        java.lang.String statsStrikeRate = null;
        // read stats.best
        java.lang.String statsBest = null;
        // read stats.fiveWickets
        java.lang.String statsFiveWickets = null;
        // read stats.innings
        java.lang.String statsInnings = null;
        // read stats.average
        java.lang.String statsAverage = null;
        // read stats.highest_score
        java.lang.String statsHighestScore = null;
        // read stats.name.get()
        java.lang.String statsNameGet = null;
        // read stats.economy
        java.lang.String statsEconomy = null;
        // read stats.runs
        java.lang.String statsRuns = null;
        // read stats.name
        ObservableField statsName = null;
        // read stats.maidens
        java.lang.String statsMaidens = null;
        // read stats.wickets
        java.lang.String statsWickets = null;
        // read stats.fourWickets + '/'
        java.lang.String statsFourWicketsJavaLangStringStat = null;
        // read (stats.fourWickets + '/') + stats.fiveWickets
        java.lang.String statsFourWicketsJavaLangStringStatFiveWickets = null;
        // read stats.hundred
        java.lang.String statsHundred = null;
        // read stats.fifties + '/'
        java.lang.String statsFiftiesJavaLangStringStats = null;
        // read (stats.fifties + '/') + stats.hundred
        java.lang.String statsFiftiesJavaLangStringStatsHundred = null;
        // read stats.highest_score + '*'
        java.lang.String statsHighestScoreJavaLangStringStat = null;
        // read stats.isBatting()
        boolean statsIsBatting = false;
        // read stats.fourWickets
        java.lang.String statsFourWickets = null;
        // read stats.highestScoreNotout.equals("yes")
        boolean statsHighestScoreNotoutEqualsYes = false;
        // read stats.fifties
        java.lang.String statsFifties = null;
        // read stats.highestScoreNotout
        java.lang.String statsHighestScoreNotout = null;
        // batting: fifties/hundreds, bowling: four/five wicket hauls
        java.lang.String statsMilestones = null;
        // batting: highest score, bowling: wickets
        java.lang.String statsScoreOrWickets = null;
        // The colours stay 0 when the 0x6 block is skipped, and they are applied only under the
        // same 0x6 test.
        int thirdTextColor = 0;
        int fourthTextColor = 0;
        int secondTextColor = 0;
        int firstTextColor = 0;
        int inningsTextColor = 0;
        int statsLayoutBackgroundColor = 0;
        int battingTextColor = 0;
        int fifthTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // isBatting() is read once here; it steers both the getter selection below and
                    // the final choice of texts.
                    if (stats != null) {
                        // read stats.innings
                        statsInnings = stats.getInnings();
                        // read stats.isBatting()
                        statsIsBatting = stats.isBatting();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    // Of the bits tested below, the batting mask sets only 0x40000000, 0x400000,
                    // 0x10000, 0x4000 and 0x1000. So fifties/hundred, highestScoreNotout,
                    // strike_rate, average and runs are the only figures read.
                    if(statsIsBatting) {
                            dirtyFlags |= 0x55555150L;
                    }
                    else {
                            // Of the tested bits, the bowling mask sets only 0x20000000, 0x200000,
                            // 0x8000, 0x2000 and 0x800. So four/five wickets, wickets, best,
                            // economy and maidens are read.
                            dirtyFlags |= 0x2AAAA8A8L;
                    }
                }


                    // Every text colour uses one resource and the background uses another, whether
                    // batting or bowling; they are recomputed whenever stats or a full rebind is
                    // flagged.
                    thirdTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(thirdText, 2131034168);
                    fourthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(fourthText, 2131034168);
                    secondTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondText, 2131034168);
                    firstTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstText, 2131034168);
                    inningsTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(inningsText, 2131034168);
                    statsLayoutBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(statsLayout, 2131034334);
                    battingTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(battingText, 2131034168);
                    fifthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(fifthText, 2131034168);
            }
            // The name is re-registered as local field 0 even when only 0x1 is set, which keeps
            // the listener on the current stats.name.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (stats != null) {
                        // read stats.name
                        statsName = stats.getName();
                    }
                // With a null stats or a null name, this drops the previous listener and thirdText
                // gets null.
                updateRegistration(0, statsName);


                    if (statsName != null) {
                        // read stats.name.get()
                        statsNameGet = (java.lang.String) statsName.get();
                    }
            }
        }
        // 0x6061f800 is the union of every getter bit tested inside, so this block runs only after
        // a batting or bowling mask has been added.
        if ((dirtyFlags & 0x6061f800L) != 0) {



                if ((dirtyFlags & 0x400000L) != 0) {

                        if (stats != null) {
                            // read stats.highestScoreNotout
                            statsHighestScoreNotout = stats.getHighestScoreNotout();
                        }


                        // The comparison with "yes" is exact. Any other value, including null or
                        // "Yes", leads to 0x200 and no star.
                        if (statsHighestScoreNotout != null) {
                            // read stats.highestScoreNotout.equals("yes")
                            statsHighestScoreNotoutEqualsYes = statsHighestScoreNotout.equals("yes");
                        }
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(statsHighestScoreNotoutEqualsYes) {
                                // 0x400 later adds '*'; 0x200 only makes the 0x600 block read
                                // highest_score unchanged.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {

                        if (stats != null) {
                            // read stats.strike_rate
                            statsStrikeRate = stats.getStrike_rate();
                        }
                }
                // Example: fifties "3" and hundred "1" give "3/1".
                if ((dirtyFlags & 0x40000000L) != 0) {

                        if (stats != null) {
                            // read stats.hundred
                            statsHundred = stats.getHundred();
                            // read stats.fifties
                            statsFifties = stats.getFifties();
                        }
                        // read (stats.fifties) + ('/')
                        statsFiftiesJavaLangStringStats = (statsFifties) + ("/");
                        // read ((stats.fifties) + ('/')) + (stats.hundred)
                        statsFiftiesJavaLangStringStatsHundred = (statsFiftiesJavaLangStringStats) + (statsHundred);
                }
                // Example: fourWickets "2" and fiveWickets "0" give "2/0".
                if ((dirtyFlags & 0x20000000L) != 0) {

                        if (stats != null) {
                            // read stats.fiveWickets
                            statsFiveWickets = stats.getFiveWickets();
                            // read stats.fourWickets
                            statsFourWickets = stats.getFourWickets();
                        }
                        // read (stats.fourWickets) + ('/')
                        statsFourWicketsJavaLangStringStat = (statsFourWickets) + ("/");
                        // read ((stats.fourWickets) + ('/')) + (stats.fiveWickets)
                        statsFourWicketsJavaLangStringStatFiveWickets = (statsFourWicketsJavaLangStringStat) + (statsFiveWickets);
                }
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (stats != null) {
                            // read stats.average
                            statsAverage = stats.getAverage();
                        }
                }
                if ((dirtyFlags & 0x8000L) != 0) {

                        if (stats != null) {
                            // read stats.best
                            statsBest = stats.getBest();
                        }
                }
                if ((dirtyFlags & 0x800L) != 0) {

                        if (stats != null) {
                            // read stats.maidens
                            statsMaidens = stats.getMaidens();
                        }
                }
                if ((dirtyFlags & 0x200000L) != 0) {

                        if (stats != null) {
                            // read stats.wickets
                            statsWickets = stats.getWickets();
                        }
                }
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (stats != null) {
                            // read stats.economy
                            statsEconomy = stats.getEconomy();
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (stats != null) {
                            // read stats.runs
                            statsRuns = stats.getRuns();
                        }
                }
        }
        // Puts batting figures into the variables named after bowling ones. When batting,
        // fifthText gets runs through statsMaidens, inningsText gets strike rate through
        // statsBest, and fourthText keeps average. When bowling, fourthText gets economy through
        // statsAverage, and maidens and best stay as read. battingText gets the milestone string
        // of either kind.
        if ((dirtyFlags & 0x6L) != 0) {

                if (statsIsBatting) {
                        statsMaidens = statsRuns;
                }
                if (!statsIsBatting) {
                        statsAverage = statsEconomy;
                }
                if (statsIsBatting) {
                        statsBest = statsStrikeRate;
                }
                if (statsIsBatting) {
                        statsMilestones = statsFiftiesJavaLangStringStatsHundred;
                }
                else {
                        statsMilestones = statsFourWicketsJavaLangStringStatFiveWickets;
                }
        }
        else {
                statsAverage = null;
                statsBest = null;
                statsMilestones = null;
                statsMaidens = null;
        }
        // Entered only in the batting case, where 0x400000 led to 0x400 or 0x200. Example:
        // highest_score "87" with not out "yes" becomes "87*", otherwise it stays "87".
        if ((dirtyFlags & 0x600L) != 0) {

                if (stats != null) {
                        // read stats.highest_score
                        statsHighestScore = stats.getHighest_score();
                }
                if ((dirtyFlags & 0x400L) != 0) {
                        // read (stats.highest_score) + ('*')
                        statsHighestScoreJavaLangStringStat = (statsHighestScore) + ("*");
                }
        }
        // In the bowling case 0x400000 is unset, so the highest score is nulled. When batting and
        // out, the plain score read above is kept.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (statsHighestScoreNotoutEqualsYes) {
                        statsHighestScore = statsHighestScoreJavaLangStringStat;
                }
        }
        else {
                statsHighestScore = null;
        }
        // Example: a batting row shows "87*" in firstText, while a bowling row shows the wickets
        // string there.
        if ((dirtyFlags & 0x6L) != 0) {
                statsScoreOrWickets = statsIsBatting ? statsHighestScore : statsWickets;
        }
        // secondText shows innings in both modes. thirdText only gets its colour here; its text is
        // set in the next block so that a name change alone can update it.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, statsScoreOrWickets);
            this.firstText.setTextColor(firstTextColor);
            TextViewBindingAdapter.setText(this.secondText, statsInnings);
            this.secondText.setTextColor(secondTextColor);
            TextViewBindingAdapter.setText(this.inningsText, statsBest);
            this.inningsText.setTextColor(inningsTextColor);
            TextViewBindingAdapter.setText(this.battingText, statsMilestones);
            this.battingText.setTextColor(battingTextColor);
            this.thirdText.setTextColor(thirdTextColor);
            TextViewBindingAdapter.setText(this.fourthText, statsAverage);
            this.fourthText.setTextColor(fourthTextColor);
            ViewBindingAdapter.setBackground(this.statsLayout, Converters.convertColorToDrawable(statsLayoutBackgroundColor));
            TextViewBindingAdapter.setText(this.fifthText, statsMaidens);
            this.fifthText.setTextColor(fifthTextColor);
        }
        // 0x7 includes 0x1, so a name change reaches this setter without redoing the rest of the
        // row.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, statsNameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
