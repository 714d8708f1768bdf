/*
 * Two direct-message analytics constants, each carrying a lowercase string that both the public
 * field and getValue return.
 */
package app.analytics2;

public enum DirectMessageType {
    SEND_DIRECT_MESSAGE("send_direct_message"),
    RECEIVE_DIRECT_MESSAGE("receive_direct_message");
    
    public final String value;

    private DirectMessageType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
