/*
 * Makes RadioButtons placed anywhere inside this RelativeLayout, at any nesting depth, act as one
 * group where only one can be checked. Each RadioButton added directly, or found by walking an
 * added ViewGroup's subtree, gets the shared childListener. When a button becomes checked, the
 * listener walks the whole tree, unchecks every other RadioButton and records the checked button's
 * id. The updating flag keeps that unchecking pass from re-entering the listener.
 */
package com.telvora.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that holds radio buttons placed freely (the profile and sign-up gender choice):
 * like a RadioGroup, checking one of the RadioButtons inside it, at any depth, unchecks the others.
 */
public class RelativeRadioGroup extends RelativeLayout {

    /**
     * Starts as View.NO_ID and afterwards holds the id of the last button childListener saw
     * becoming checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs, so the setChecked(false) calls it makes return from
     * childListener at once.
     */
    private boolean updating;

    /**
     * Unchecking a button does nothing here; only a button becoming checked starts the pass over
     * the tree.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (updating || !isChecked) {
            return;
        }
        updating = true;
        // The pass starts from the group itself so buttons in nested layouts are reached. For
        // example, with A checked and B tapped, A gets setChecked(false) and B is skipped.
        uncheckOthers(RelativeRadioGroup.this, button);
        updating = false;
        // Set after the pass, so it holds the button that was just checked.
        checkedId = button.getId();
    };

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only direct children come through onViewAdded, so a child that is a layout has its
        // subtree scanned for buttons at this moment.
        listenTo(child);
    }

    /** The id of the checked radio button, or View.NO_ID when none is. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void listenTo(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(childListener);
            // A button that is already checked when added is treated as just checked, so the
            // buttons hooked before it are cleared. If a layout has several checked buttons, the
            // last one hooked stays checked.
            if (button.isChecked()) {
                childListener.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenTo(group.getChildAt(i));
            }
        }
    }

    private static void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The checked button fails the first test, and a RadioButton is not a ViewGroup, so it
            // is left as it is.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
