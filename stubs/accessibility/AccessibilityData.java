// Stand-in for the MoEngage SDK (not served by any registry): an in-app component's accessibility data; app.component.InAppComponent only keeps and prints it.
package accessibility;

public final class AccessibilityData {
}
