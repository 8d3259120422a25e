// Stand-in for the data-binding runtime's ObservableInt (not served by any registry here): the type only.
package android.databinding;

public class ObservableInt extends BaseObservable {
}
