/*
 * Drawer menu RecyclerView adapter that binds each DrawerItem to the same item layout through data
 * binding and marks one item as selected. Each bound item gets this adapter as its listener, so a
 * tap comes back through onClick with the menu id as a string. onClick then marks the matching
 * item selected and passes its numeric id to the DrawerClickListener, which must be set first with
 * setListener or setDrawerClickListener.
 */
package ui.drawer;

import com.telvora.repository.models.mapped.DrawerItem;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.DataBindingAdapter;
import app.base2.BindingViewHolder;
import app.base2.ClickListener;

import kotlin.UninitializedPropertyAccessException;

public final class DrawerMenuAdapter extends DataBindingAdapter implements ClickListener {
    /**
     * Null until set, and read through getDrawerClickListener, which throws while it is unset.
     */
    public DrawerClickListener drawerClickListener;
    private final List<DrawerItem> menuItems;

    public DrawerMenuAdapter(List<DrawerItem> menuList) {
        super();
        // The caller's list is kept, not copied, so addItems and clearItems change it in place and
        // it must be mutable.
        menuItems = menuList;
    }

    public void addItems(List<DrawerItem> items) {
        menuItems.addAll(items);
        // Redraws every row, since the added range is not reported on its own.
        notifyDataSetChanged();
    }

    public void clearItems() {
        menuItems.clear();
    }

    public final DrawerClickListener getDrawerClickListener() {
        // Throws if read before setListener or setDrawerClickListener. onClick reaches this
        // on a match.
        DrawerClickListener listener = drawerClickListener;
        if (listener != null) {
            return listener;
        }
        throw new UninitializedPropertyAccessException(
                "lateinit property drawerClickListener has not been initialized");
    }

    /**
     * For example, with item ids [3, 5, 5], id 5 gives position 2, while id 9 gives position 0. An
     * empty list throws IndexOutOfBoundsException.
     */
    public final DrawerItem getItemByMenuId(int id) {
        // Last matching position wins; falls back to the first item when nothing matches
        int index = 0;
        int position = 0;
        for (DrawerItem item : menuItems) {
            Integer menuId = item.getMenuId();
            if (menuId != null && menuId == id) {
                index = position;
            }
            position++;
        }
        return menuItems.get(index);
    }

    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // A null item is left unbound and gets no listener.
        Object item = getItem(position);
        if (item != null) {
            ((DrawerItem) item).setListener(this);
            // 49 is the binding variable id of "viewModel"
            if (!holder.getBinding().setVariable(49, item)) {
                throw new IllegalStateException(
                        "Binding " + holder.getBinding() + " viewModel variable name should be 'viewModel'"
                );
            }
        }
    }

    @Override
    public int layoutIdFor(int position) {
        return com.telvora.R.layout.item_drawer_list;
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    /**
     * Clears every item first, so after the loop only items whose id equals menuId are selected,
     * or none if there is no match.
     */
    public final void highlightMenuItem(int menuId) {
        for (DrawerItem item : menuItems) {
            item.isSelected().set(false);
            Integer itemMenuId = item.getMenuId();
            if (itemMenuId != null && itemMenuId == menuId) {
                item.isSelected().set(true);
            }
        }
    }

    public final void setListener(DrawerClickListener callBack) {
        setDrawerClickListener(callBack);
    }

    public final void setDrawerClickListener(DrawerClickListener listener) {
        drawerClickListener = listener;
    }

    @Override
    public void onClick(String menuId) {
        // -1 means no match, so a real menu id of -1 never reaches the listener.
        int id = -1;
        for (DrawerItem item : menuItems) {
            item.isSelected().set(false);
            Integer itemMenuId = item.getMenuId();
            // Parsed once per item, so a non-numeric menuId throws NumberFormatException, but only
            // when the list is not empty.
            int parsedId = Integer.parseInt(menuId);
            if (itemMenuId != null && itemMenuId == parsedId) {
                Integer matchedId = item.getMenuId();
                id = matchedId != null ? matchedId : -1;
                item.isSelected().set(true);
            }
        }
        // The listener is read only on a match. With ids [2, 7] and menuId "7", item 7 is selected
        // and onItemClick(7) is called; with "4", every item is deselected and nothing is called.
        if (id != -1) {
            getDrawerClickListener().onItemClick(id);
        }
    }

    public interface DrawerClickListener {
        void onItemClick(int menuId);
    }
}
