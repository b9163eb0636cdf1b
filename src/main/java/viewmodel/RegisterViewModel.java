/*
 * An empty ViewModel: no state, nothing added to its base.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class RegisterViewModel extends ViewModel {
}
