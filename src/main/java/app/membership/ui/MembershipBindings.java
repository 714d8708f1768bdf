/*
 * Data-binding helpers for the membership screen. Two list binders refill a RecyclerView whose
 * adapter is a MembershipCardAdapter or a MembershipAdapter, one binder inflates bullet rows, and
 * one toggles strike-through on a TextView.
 */
package app.membership.ui;

import app.membership.adapters.MembershipAdapter;
import app.membership.adapters.MembershipCardAdapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class MembershipBindings {

    /**
     * Clears and refills only a MembershipCardAdapter; any other adapter, or none, leaves the list
     * untouched.
     */
    public static final void bindMembershipList(RecyclerView view, List membershipList) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        Intrinsics.checkNotNullParameter(membershipList, "membershipList");

        RecyclerView.Adapter adapter = view.getAdapter();
        MembershipCardAdapter adapter2 = null;
        if (adapter instanceof MembershipCardAdapter) {
            adapter2 = (MembershipCardAdapter) adapter;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (adapter2 == null) {
            return;
        }
        adapter2.setItems(membershipList);
    }

    /**
     * Same clear-then-set flow as bindMembershipList, but for a MembershipAdapter.
     */
    public static final void bindMembershipPlanList(RecyclerView view, List membershipList) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        Intrinsics.checkNotNullParameter(membershipList, "membershipList");

        RecyclerView.Adapter adapter = view.getAdapter();
        MembershipAdapter adapter2 = null;
        if (adapter instanceof MembershipAdapter) {
            adapter2 = (MembershipAdapter) adapter;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (adapter2 == null) {
            return;
        }
        adapter2.setItems(membershipList);
    }

    public static final void addBulletViews(LinearLayout view, List<String> bulletList) {
        Intrinsics.checkNotNullParameter(view, "layout");
        // Unlike the other binders, this one accepts a null bullet list and adds nothing for it.
        // Rows are appended to any that are already present.
        if (bulletList != null) {
            for (String text : bulletList) {
                View inflate = View.inflate(view.getContext(), R.layout.bullet_item, null);
                TextView bulletText = inflate.findViewById(R.id.bullet_desc);
                bulletText.setText(text);
                view.addView(inflate);
            }
        }
    }

    public static final void setStrikeThrough(TextView view, boolean strikeThrough) {
        Intrinsics.checkNotNullParameter(view, "view");

        int strikeThruFlag = view.getPaintFlags();
        int mask = Paint.STRIKE_THRU_TEXT_FLAG;
        // Sets or clears only the strike-through bit and keeps the rest. With flags 17 (anti-alias
        // 1 plus strike 16), false gives 17 & ~16 = 1, and true on 1 gives 17.
        int newFlag = strikeThrough ? (strikeThruFlag | mask) : (strikeThruFlag & ~mask);
        view.setPaintFlags(newFlag);
    }
}
