package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks at a laid-out window the way a user does: the views that show with their size and place, the controls,
 * texts and pictures that are 0 px or lie off the window (a closed drawer aside), taps by touch at a view's
 * centre, and a PNG of the window.
 */
public final class ScreenProbe {
    private ScreenProbe() {
    }

    /** What is wrong with the shown views under the root: 0 px, or off the window outside a scrolling list. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        collect(root, root, window, faults, null);
        return faults;
    }

    /** The texts of the text views at and under the view, in the order they are drawn. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Prints each shown view that matters with its place in the window, and its fault. */
    public static void print(View root) {
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        collect(root, root, window, new ArrayList<>(), "");
    }

    private static void collect(View view, View root, Rect window, List<String> faults, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect place = place(view);
        String fault = null;
        if (matters(view)) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fault = "0 px";
            } else if (!inScroller(view, root) && !window.contains(place)) {
                fault = "off the window";
            }
            if (fault != null) {
                faults.add(describe(view) + " " + place.toShortString() + ": " + fault);
            }
        }
        if (indent != null) {
            System.out.println(indent + describe(view) + " " + place.toShortString() + (fault == null ? "" : "  <-- " + fault));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group instanceof DrawerLayout && ((DrawerLayout.LayoutParams) group.getChildAt(i).getLayoutParams()).gravity != 0
                        && !((DrawerLayout) group).isDrawerVisible(group.getChildAt(i))) {
                    continue;
                }
                collect(group.getChildAt(i), root, window, faults, indent == null ? null : indent + "  ");
            }
        }
    }

    /** A control, a text with words or a picture. */
    private static boolean matters(View view) {
        return view.isClickable()
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    private static boolean inScroller(View view, View root) {
        for (ViewParent parent = view.getParent(); parent instanceof View && parent != root; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager
                    || parent instanceof androidx.viewpager2.widget.ViewPager2
                    || parent instanceof com.google.android.material.tabs.TabLayout) {
                return true;
            }
        }
        return false;
    }

    public static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    public static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String words = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        Object tag = view.getTag();
        return view.getClass().getSimpleName() + id + (tag instanceof String ? "[" + tag + "]" : "") + words;
    }

    /**
     * Taps the view by touch at its centre, through its window's root, and tells whether the touch reached it (a
     * view on top that takes the touch, a place off the window, or a view that lets the press pass to a list
     * behind it keeps it from the view).
     */
    public static boolean tap(View view) {
        View root = view.getRootView();
        Rect place = place(view);
        float x = place.exactCenterX();
        float y = place.exactCenterY();
        // the lift reaches the view when the view, or a control that holds it, took the press
        boolean[] reached = {false};
        List<View> takers = new ArrayList<>();
        takers.add(view);
        for (ViewParent at = view.getParent(); at instanceof View; at = at.getParent()) {
            if (((View) at).isClickable()) {
                takers.add((View) at);
            }
        }
        List<View.OnTouchListener> before = new ArrayList<>();
        for (View taker : takers) {
            View.OnTouchListener own = touchListener(taker);
            before.add(own);
            taker.setOnTouchListener((v, event) -> {
                reached[0] |= event.getActionMasked() == MotionEvent.ACTION_UP;
                return own != null && own.onTouch(v, event);
            });
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        boolean inside = x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
        if (inside) {
            root.dispatchTouchEvent(down);
            root.dispatchTouchEvent(up);
        }
        down.recycle();
        up.recycle();
        for (int i = 0; i < takers.size(); i++) {
            takers.get(i).setOnTouchListener(before.get(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return inside && reached[0];
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves a picture of the window under target/screens/. */
    public static void png(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
