/*
 * List item callbacks: select, open a URL, share a title, or a named action.
 */
package app.base2;

public interface ItemActionListener {
    void onSelect(Object item);

    void onOpen(String url);

    void onShare(String title);

    void onAction(String action, int position, Object item);

}
