// Replacement for a support Fragment subclass that the app's screens extend (not in the
// tree, nor in the support library): it worked around a child-fragment-manager fault of old
// support releases, which the served support 28.0.0 no longer has, so it adds nothing.
package android.support.v4.app;

public class FixedSupportV4BugFragment extends Fragment {
}
