/*
 * Shows the search subscriptions screen with a Done menu. It sets the layout and the action bar
 * title, calls setType(1) on the subscriptions fragment when that fragment attaches, and finishes
 * when Done is tapped.
 */
package ch.cybeno.immoapp.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class SearchSubscriptionEditActivity extends Hilt_SearchSubscriptionEditActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_subscription_edit);
    // The action bar may be absent, so the title is set only when it exists.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.tab_search_subscriptions);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_alert_settings, menu);
    return true;
  }

  @Override
  public void onAttachFragment(@NonNull Fragment fragment) {
    super.onAttachFragment(fragment);
    // Only the fragment with this id is configured; other attached fragments are left as they are.
    if (fragment.getId() == R.id.SearchSubscriptionsFragment) {
      ((SearchSubscriptionsFragment) fragment).setType(1);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Done just closes the screen; every other item goes to the superclass.
    if (item.getItemId() == R.id.menuDone) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
