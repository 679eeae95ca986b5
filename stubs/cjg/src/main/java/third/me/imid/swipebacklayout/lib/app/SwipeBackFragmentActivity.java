// Replacement (see SwipeBackLayout): the fragment-activity form of SwipeBackActivity; the
// support AppCompatActivity under it is already a FragmentActivity.
package third.me.imid.swipebacklayout.lib.app;

public class SwipeBackFragmentActivity extends SwipeBackActivity {
}
