// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app.
// The app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
