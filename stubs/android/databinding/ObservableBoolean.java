// Stand-in for the data-binding runtime's ObservableBoolean (not served by any registry here): the type only.
package android.databinding;

public class ObservableBoolean extends BaseObservable {
}
