/*
 * Static accessor returning whatever the chain b(), e(), i() on sz.a_2 yields.
 */
package app.feed.events;

import oz.a_2;

public final class ComponentProvider {
    public static a_2 provideComponent() {
        return sz.a_2.b().e().i();
    }
}
