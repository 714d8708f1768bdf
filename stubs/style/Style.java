// Stand-in for the MoEngage SDK (not served by any registry): the style of an in-app widget component; app.component's components only keep and print it.
package style;

public final class Style {
}
