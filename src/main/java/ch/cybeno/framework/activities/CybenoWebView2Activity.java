/*
 * Runs a login or logout web flow in a toolbar-topped activity and closes every stacked instance
 * once the flow succeeds. start records the URL and modal flag in the intent, and onCreate loads
 * that URL into the layout's fragment. A static flag is reset on each start. A successful login or
 * logout sets the flag and finishes the current instance. Any other instance of this activity that
 * resumes afterwards sees the flag in onResume and finishes too, so the stack unwinds in a
 * cascade.
 */
package ch.cybeno.framework.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ch.cybeno.framework.R;
import ch.cybeno.framework.fragments.CybenoWebView2Fragment;

import java.util.Objects;

public class CybenoWebView2Activity extends AppCompatActivity implements CybenoWebView2Fragment.OnCybenoWebView2FragmentInteractionListener {

    private static final String INITIAL_URL = "ch.cybeno.framework.CybenoWebView2Activity.INITIAL_URL";
    private static final String MODAL = "ch.cybeno.framework.CybenoWebView2Activity.MODAL";

    /**
     * Shared across all instances; onResume reads it and the start overloads reset it to false.
     */
    private static Boolean finishActivities = false;

    public static void start(Context context, String initialUrl) {
        // The three-argument overload resets the flag again, so the reset here is repeated.
        finishActivities = false;
        start(context, initialUrl, false);
    }

    public static void start(Context context, String initialUrl, boolean modal) {
        finishActivities = false;
        Intent intent = new Intent(context, CybenoWebView2Activity.class);
        intent.putExtra(INITIAL_URL, initialUrl);
        intent.putExtra(MODAL, modal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cybeno_web_view2);
        String initialUrl = null;
        boolean modal = false;
        // Missing extras leave the URL null, and the requireNonNull below then throws a
        // NullPointerException.
        if (getIntent() != null && getIntent().getExtras() != null) {
            initialUrl = getIntent().getExtras().getString(INITIAL_URL);
            modal = getIntent().getExtras().getBoolean(MODAL, false);
        }
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().setSystemBarsAppearance(8,8);

        }
        // Status bar colour comes from a colour resource and is applied on every API level.
        window.setStatusBarColor(getResources().getColor(R.color.black_6));


        final Toolbar toolbar = findViewById(R.id.toolbarAsActionbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Modal launches swap the back arrow for a close icon, but the home button behaves the
            // same way either way.
            if (modal) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_green);
            }
            // Starts with a blank title until the fragment reports one through onTitleUpdate.
            getSupportActionBar().setTitle("");
        }

        // Assumes the layout declares this fragment; if it is absent, the listener call below
        // throws a NullPointerException.
        CybenoWebView2Fragment cybenoWebView2Fragment = (CybenoWebView2Fragment)getSupportFragmentManager().findFragmentById(R.id.cybenoWebView2Fragment);
        cybenoWebView2Fragment.setCybenoWebView2FragmentNativeEventListener(new CybenoWebView2Fragment.CybenoWebView2FragmentNativeEventListener() {
            @Override
            public boolean onSuccessfulLoginEvent(String s, String s1) {
                // Setting the flag before finishing makes earlier instances close when they
                // resume.
                finishActivities = true;
                finish();
                return true;
            }

            @Override
            public boolean onSuccessfulLogoutEvent(String s) {
                finishActivities = true;
                finish();
                return true;
            }

            @Override
            public boolean onProcessCompletedEvent(String s) {
                // Returning false here leaves the activity open once the process finishes.
                return false;
            }
        });

        Objects.requireNonNull(initialUrl);
        cybenoWebView2Fragment.loadUrl(getIntent().getExtras().getString(INITIAL_URL));
    }

    @Override
    public void onTitleUpdate(String title) {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the activity and still passes the item to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finishes this instance when a later instance has completed login or logout.
        if (finishActivities) finish();
    }
}
