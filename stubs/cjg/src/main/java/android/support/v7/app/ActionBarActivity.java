// Stand-in
package android.support.v7.app;

public class ActionBarActivity extends android.support.v7.app.AppCompatActivity {
}
