// Replacement for the support library's ActionBarActivity, which the served support 28.0.0
// no longer carries (it had become a plain subclass of AppCompatActivity, its successor).
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
