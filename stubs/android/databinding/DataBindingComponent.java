// Stand-in for the data-binding runtime's DataBindingComponent (not served by any registry here).
package android.databinding;

public interface DataBindingComponent {
}
