/*
 * Builds the about screen: it fills the version text, sets up a two-column grid backed by an
 * initially empty PortalAdapter, starts the supported-portals request and sends a screen-view
 * tracking event. The request callback finds the adapter again through the fragment's current view
 * and hands it the portal list. The loading indicator is shown before the request and hidden on
 * success and on failure. The injected tracking fields must be populated before onCreateView runs,
 * because they are used there.
 */
package ch.cybeno.immoapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.cybeno.common.hf.webservices.SupportedPortalsWebservice;
import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;
import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.adapter.PortalAdapter;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class AboutFragment extends Hilt_AboutFragment {

  @Inject
  TrackingManager trackingManager;

  @Inject
  TrackingHelper trackingHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_about, container, false);

    TextView versionNumber = view.findViewById(R.id.version);
    // Both placeholders are replaced by plain text substitution, so a resource string without
    // %version% or %year% is left unchanged for that part.
    String aboutVersion = ResourceUtil.getString(R.string.about_version).replace("%version%", AppConfigurationHelper.getInstance().getBundleVersion())
        .replace("%year%", TimeUtil.getCurrentYear());
    versionNumber.setText(aboutVersion);

    RecyclerView recyclerView = view.findViewById(R.id.rvwResultList);
    // Two columns per row, laid out top to bottom; the rows grow as the adapter receives data.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    PortalAdapter adapter = new PortalAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
    // The list's size is not fixed because it starts empty and changes once initData fills the
    // adapter.
    recyclerView.setHasFixedSize(false);

    // The view is passed in because getView() is still null while onCreateView runs.
    loadSupportedPortals(view);

    trackingManager.sendEvent(
        new ScreenViewEventModel("/immobilien/more/about", "property market | more page", "more page", trackingHelper.getScreenViewProperties()));
    return view;
  }

  private void loadSupportedPortals(View view) {
    AVLoadingIndicatorView progressBar = view.findViewById(R.id.progressBar);
    // The indicator starts visible, and each callback path hides it once the request ends.
    progressBar.show();

    SupportedPortalsWebservice api = new SupportedPortalsWebservice();
    api.getSupportedPortals(new Callback<SupportedPortalsResponse>() {
      @Override
      public void onResponse(Call<SupportedPortalsResponse> call, Response<SupportedPortalsResponse> response) {
        // After the fragment is detached, the callback returns without touching any views.
        if (!isAdded()) return;
        SupportedPortalsResponse body = response.body();
        // Data is applied only when the response succeeded with a non-null body and portal list
        // and the view still exists; otherwise the adapter stays empty.
        if (response.isSuccessful() && body != null && body.getSupportedPortals() != null && getView() != null) {
          // requireNonNull throws if the list has no adapter.
          PortalAdapter recyclerViewAdapter = (PortalAdapter) Objects.requireNonNull(((RecyclerView) getView().findViewById(R.id.rvwResultList)).getAdapter());
          recyclerViewAdapter.initData(body.getSupportedPortals());
        }

        // The indicator is hidden even when no data was applied, such as after an unsuccessful
        // HTTP status.
        progressBar.hide();
      }

      @Override
      public void onFailure(Call<SupportedPortalsResponse> call, Throwable t) {
        if (!isAdded()) return;
        // A failed request leaves the grid empty and only hides the indicator.
        progressBar.hide();
      }
    });
  }
}
