/*
 * Abstract base for every published event, holding a screen name that the bus may overwrite when
 * the event is published.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

public abstract class Event {

    private String screenName;

    private List attributes = new ArrayList<>();

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

}
