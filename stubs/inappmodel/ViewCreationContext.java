// Stand-in for the MoEngage SDK (not served by any registry): the context an in-app widget is built in; app.inapp.widget.BaseWidget only keeps it for its subclasses.
package inappmodel;

public final class ViewCreationContext {
}
