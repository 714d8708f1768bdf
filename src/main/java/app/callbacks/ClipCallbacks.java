/*
 * Callbacks that report a removed item, a selected item with its position, and a text message.
 */
package app.callbacks;

import app.chat.model.MessageData;

public interface ClipCallbacks {
    void onItemRemoved(MessageData messageData);

    void onItemSelected(MessageData messageData, int position);

    void onMessage(String message);
}
