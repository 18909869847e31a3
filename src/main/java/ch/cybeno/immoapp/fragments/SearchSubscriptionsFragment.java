/*
 * Shows the user's saved search subscriptions in a pull-to-refresh list and reacts to row actions
 * reported by the adapter: opening results, opening settings, or deleting. The data comes from the
 * SearchSubcriptionsManager singleton. synchronizeSearchSubscriptionList asks it to sync with the
 * server; on success getDataFromLocal loads the manager's local list into the adapter, and
 * dataIsExist switches between the list and the empty state. The isUpdating flag allows only one
 * sync in flight at a time. The type field must be set through setType before onCreateView. It
 * picks either tab mode, with a toolbar, server sync, badge and tooltip, or a toolbar-less mode
 * that reads only local data and finishes the host activity when the list is empty.
 */
package ch.cybeno.immoapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.cybeno.common.hf.events.UserEvent;
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.framework.widget.PopupWindows;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.AlertSettingsActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.activities.SearchSubscriptionEditActivity;
import ch.cybeno.immoapp.adapter.SearchSubscriptionsAdapter;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import dagger.hilt.android.AndroidEntryPoint;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment.class)
public class SearchSubscriptionsFragment extends Hilt_SearchSubscriptionsFragment implements RecyclerView.OnItemTouchListener,
		OnItemClickListener {

	/**
	 * Preference key that records whether the edit tooltip has been shown; showPopupToolTip sets
	 * it to true after the first display, so the tooltip appears at most once.
	 */
	private final static String POPUP_EDIT = "seachsubscription.popup.edit";
	private SearchSubscriptionsAdapter searchSubscriptionsAdapter;
	private int type = 0;//0 for tab, otherwise shown without toolbar
	/**
	 * Last touch position inside the RecyclerView, updated on each intercepted event and used by
	 * showPopup to place the long-press menu.
	 */
	private int posX = 0, posY = 0;
	/**
	 * Set while a sync request is running. onCreateView resets it, so a flag left set by a
	 * callback that ran while the fragment was not added does not block syncing for a new view.
	 */
	private boolean isUpdating = false;
	/**
	 * Follows the last onHiddenChanged value and starts false, so the tooltip cannot show until
	 * the fragment has been un-hidden at least once.
	 */
	private boolean isUserVisible = false;

	@Inject TrackingManager trackingManager;
	@Inject TrackingHelper trackingHelper;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_subscriptions, container, false);

		if (type == 0) {
			Toolbar toolbar = v.findViewById(R.id.toolbarAsActionbar);
			toolbar.setTitle(R.string.tab_search_subscriptions);
			toolbar.inflateMenu(R.menu.menu_search_subscriptions_tab);
			toolbar.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.menuEdit) {
					editClicked();
					return true;
				}

				return false;
			});

		} else {
			v.findViewById(R.id.toolbarAsActionbar).setVisibility(View.GONE);
		}

		((ImageView)v.findViewById(R.id.imageEmpty)).setImageResource(R.drawable.ic_empty_alerts_list);
		TextView tvwTitle = v.findViewById(R.id.titleLarge);
		tvwTitle.setText(ResourceUtil.getString(R.string.save_alert_empty_title));
		tvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.text_size_level_20));
		TextView btnSearch = v.findViewById(R.id.btnSearch);
		btnSearch.setText(R.string.SEARCH_HOUSES);
		btnSearch.setVisibility(View.VISIBLE);
		// The cast assumes the host is MainActivity; tab index 0 is where a new search starts.
		btnSearch.setOnClickListener(v1 -> {
			((MainActivity) mActivity).goToTabIndex(0);
		});

		v.findViewById(R.id.titleFilter).setVisibility(View.INVISIBLE);
		v.findViewById(R.id.tvwNoResultInfor).setVisibility(View.INVISIBLE);

		final SwipeRefreshLayout swipeRefresh = v.findViewById(R.id.swipeRefresh);
		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.dark_green_100));
		// Pull-to-refresh goes through refreshResultList, which decides by type whether to hit the
		// server.
		swipeRefresh.setOnRefreshListener(this::refreshResultList);

		final RecyclerView recyclerView = v.findViewById(R.id.rvwResultList);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		searchSubscriptionsAdapter = new SearchSubscriptionsAdapter(getContext());
		searchSubscriptionsAdapter.setType(type);
		// Single mode lets only one row's swipe layout be open at a time.
		searchSubscriptionsAdapter.setMode(Attributes.Mode.Single);
		searchSubscriptionsAdapter.setOnItemClickListener(this);
		recyclerView.setAdapter(searchSubscriptionsAdapter);
		// Registered so that onInterceptTouchEvent can record every touch position for the popup.
		recyclerView.addOnItemTouchListener(this);
		isUpdating = false;

		// Initial load: tab mode syncs first and fills the list in the success callback; the other
		// mode shows the cached local list at once.
		if (type == 0) {
			synchronizeSearchSubscriptionList(v);
		} else {
			getDataFromLocal();
		}

		// onCreateView can run again while this instance is still registered, and EventBus rejects
		// a second registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return v;
	}

	@Override
	public void onDestroy() {
		// Registration lasts until onDestroy, which outlives the view, so events may arrive with
		// getView() null; onEvent and synchronizeSearchSubscriptionList both guard against that.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		isUserVisible = !hidden;

		if (hidden) {
			return;
		}

		trackingManager.sendEvent(
				new ScreenViewEventModel(
						"/immobilien/searchsubscriptions",
						"property market | search subscription page",
						"search subscription page",
						trackingHelper.getScreenViewProperties()
				)
		);

		// Each time the tab is shown, it redraws from the local cache, then syncs only if the
		// manager reports that local data is out of date.
		if (type == 0) {
			getDataFromLocal();
		}

		if (!SearchSubcriptionsManager.getInstance().isSynchronizedLocal()) {
			synchronizeSearchSubscriptionList(getView());
		}
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

	@Override
	public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
		// Returning false keeps the gesture with the RecyclerView; only the coordinates are
		// recorded.
		posX = (int) e.getX();
		posY = (int) e.getY();
		return false;
	}

	@Override
	public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

	@Override
	public void onItemClicked (ViewGroup parent, View view, Object item, int position, Object fragment) {
		// The last argument carries a String tag naming the action. Non-String values and unknown
		// tags are ignored.
		if (fragment instanceof String) {
			switch ((String) fragment) {
				case "TAG_ONE_CLICK_SUBS_SETTING":
				case "TAG_SWIPE_CLICK_SS_SETTING": {
					if (item != null && item instanceof SearchSubscription) {
						SearchSubscription ss = (SearchSubscription) item;
						if (searchSubscriptionsAdapter != null) {
							// Any open swiped row is closed before leaving for the settings
							// screen.
							searchSubscriptionsAdapter.mItemManger.closeAllItems();
						}
						startAlertSettings(ss);
					}
					break;
				}
				case "TAG_ONE_CLICK_SUBS_DELETE": {
					if (item != null && item instanceof SearchSubscription) {
						final SearchSubscription ss = (SearchSubscription) item;
						// Deletion runs only from the dialog's confirm button, which deletes and
						// then dismisses.
						AlertUtil.showConfirm(mActivity,
								R.string.Alert_this_favorite_ad,
								R.string.Alert_this_favorite_ad_content,
								(dialog, which) -> {
									deleteSS(ss);
									dialog.dismiss();
								});
					}
					break;
				}
				case "TAG_LONG_PRESS_SS_DELETE": {
					if (item != null && item instanceof SearchSubscription) {
						// The popup is placed at posX/posY, the last touch seen by
						// onInterceptTouchEvent.
						showPopup(view, (SearchSubscription) item);
					}
					break;
				}
				case "TAG_SWIPE_CLICK_SS_DELETE": {
					if (item != null && item instanceof SearchSubscription) {
						SearchSubscription ss = (SearchSubscription) item;

						if (parent instanceof SwipeLayout) {
							if (searchSubscriptionsAdapter != null) {
								// The swiped row's layout is dropped from the adapter's open
								// layouts before deletion, so no stale open state remains for that
								// row.
								searchSubscriptionsAdapter.removeShownLayouts((SwipeLayout) parent);
								searchSubscriptionsAdapter.mItemManger.closeAllItems();
							}
						}
						deleteSS(ss);
					}
					break;
				}
				case "SearchSubscriptionViewHolder": {
					// Row taps act only in tab mode. The results screen opens only when criteria
					// exist, but the last-view date is reported either way. A successful report
					// re-syncs the list, and a failure is ignored.
					if (item != null && type == 0 && item instanceof SearchSubscription) {
						//update LastViewDate for alert
						SearchSubscription ss = (SearchSubscription) item;
						if (ss.getSearchCriteria() != null) {
							SearchCriteria searchCriteria = ss.getSearchCriteria();
							Intent intent = new Intent(mActivity, ResultActivity.class);
							intent.putExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON", SearchCriteria.toJson(searchCriteria));
							intent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", true);
							startActivity(intent);
						}

						SearchSubcriptionsManager.getInstance().setSearchSubscriptionLastViewDate(ss, new GetResultListener() {
							@Override
							public void onGetResultSuccess(MobileApiResponseBase restObject) {
								synchronizeSearchSubscriptionList(getView());
							}

							@Override
							public void onGetFailure() {

							}
						});
					}
					break;
				}
			}
		}
	}

	public void setType (int type) {
		this.type = type;
	}

	private void refreshResultList () {
		if (getView() == null) return;
		SwipeRefreshLayout srlRefresh = getView().findViewById(R.id.swipeRefresh);
		// In tab mode the sync callbacks stop the spinner; the local-only path has no callback, so
		// it stops it here.
		if (type == 0) {
			synchronizeSearchSubscriptionList(getView());
		} else {
			getDataFromLocal();
			srlRefresh.setRefreshing(false);
		}
	}
	private void viewResult() {
		if (getView() == null) return;
		getView().findViewById(R.id.blockContent).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.lltNoResult).setVisibility(View.GONE);
		// The edit menu is shown only with a non-empty list, so editClicked cannot be reached from
		// the toolbar when there is nothing to edit.
		if (type == 0) {
			((Toolbar) getView().findViewById(R.id.toolbarAsActionbar)).getMenu().findItem(R.id.menuEdit).setVisible(true);
		}
	}

	private void viewNoResult() {
		if (getView() == null) return;
		getView().findViewById(R.id.blockContent).setVisibility(View.GONE);
		getView().findViewById(R.id.lltNoResult).setVisibility(View.VISIBLE);
		if (type == 0) {
			((Toolbar) getView().findViewById(R.id.toolbarAsActionbar)).getMenu().findItem(R.id.menuEdit).setVisible(false);
		}
	}

	private void synchronizeSearchSubscriptionList(View v) {
		// Callers pass getView(), which is null once the view is destroyed.
		if (isUpdating || v == null) {
			return;
		}

		isUpdating = true;

		// The refresh view is captured from the view passed in, so the callbacks stop the spinner
		// on that view even if getView() changes later.
		final SwipeRefreshLayout swipeRefresh = v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setRefreshing(true);

		SearchSubcriptionsManager.getInstance().synchronizeSearchSubscriptionList(new GetResultListener() {
			@Override
			public void onGetResultSuccess(MobileApiResponseBase restObject) {
				// Callbacks can arrive after the fragment is detached; in that case no view or
				// state is touched, including isUpdating.
				if (isAdded()) {
					getDataFromLocal();
					swipeRefresh.setRefreshing(false);
					isUpdating = false;
				}
			}

			@Override
			public void onGetFailure() {
				if (isAdded()) {
					swipeRefresh.setRefreshing(false);
					// On failure the list keeps whatever the adapter already holds, and only the
					// list or empty state is updated.
					dataIsExist();
					isUpdating = false;
					// The connection error is shown only while the fragment is visible, so a
					// background sync fails silently.
					if (isVisible()) {
						AlertUtil.showInternetConnectionError(getContext());
					}
				}
			}

		});
	}

	private void dataIsExist() {
		if ((searchSubscriptionsAdapter == null) || !isAdded()) {
			return;
		}

		// An empty list shows the empty state in tab mode; in the other mode there is nothing to
		// show, so the host activity is closed.
		if (searchSubscriptionsAdapter.getData().size() == 0) {
			if (type == 0) {
				viewNoResult();
			} else {
				mActivity.finish();
			}
		} else {
			viewResult();
		}
	}

	private void getDataFromLocal() {
		ArrayList<SearchSubscription> data = SearchSubcriptionsManager.getInstance().getAvailableSearchSubcription();
		// A null list from the manager leaves the adapter and views unchanged.
		if (data != null) {
			searchSubscriptionsAdapter.initData(data);
			dataIsExist();

			// The badge and tooltip belong to the tab screen, so they run only in tab mode.
			if (mActivity != null && type == 0) {
				((MainActivity) mActivity).updateBadgeForActiveSearchSubscriptions();
				showPopupToolTip();
			}
		}
	}

	private void showPopup(View view, final SearchSubscription searchSubscription) {
        if (mActivity == null) {
			return;
		}

		final PopupWindows popupWindows = new PopupWindows(mActivity);
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent because it becomes the popup's content.
        View popupView = layoutInflater.inflate(R.layout.holder_menu_setting_delete, null);

        LinearLayout llSetting = popupView.findViewById(R.id.blockSetting);
        llSetting.setOnClickListener((View v) -> {
			popupWindows.dismiss();
			startAlertSettings(searchSubscription);
		});

        LinearLayout lltDelete = popupView.findViewById(R.id.blockRemove);
        lltDelete.setOnClickListener((View v) -> {
			popupWindows.dismiss();
			deleteSS(searchSubscription);
		});

		// The listeners are attached first; without a view the popup is built but never shown.
		if (getView() == null) return;
		popupWindows.setContentView(popupView);
        popupWindows.preShow(getView().findViewById(R.id.blockDim));
		popupWindows.setBackGround(0.5f);
        popupWindows.showAtLocation(view, posX, posY);
	}

	private void startAlertSettings(SearchSubscription ss) {
		Intent intent = new Intent(mActivity, AlertSettingsActivity.class);
		intent.putExtra("EXTRA_SEARCH_SUBSCRIPTION_TO_EDIT", ss);
		// Request code 2000 is matched in onActivityResult to re-sync after the settings screen.
		startActivityForResult(intent, 2000);
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the settings screen triggers a re-sync; cancelling leaves
		// the list as it is.
		if (requestCode == 2000 && resultCode == android.app.Activity.RESULT_OK) {
			synchronizeSearchSubscriptionList(getView());
		}
	}

	public void editClicked () {
		if (!isAdded()) {
			return;
		}

		// Opens the edit screen only when the adapter holds at least one subscription.
		if (searchSubscriptionsAdapter != null && searchSubscriptionsAdapter.getData().size() > 0) {
			startActivity(new Intent(mActivity, SearchSubscriptionEditActivity.class));
		}
	}

	private void deleteSS (SearchSubscription ss) {
		// The status change is made locally through the manager, then the sync sends it and
		// reloads the list.
		SearchSubcriptionsManager.getInstance().updateStatusSearchSubscriptions(ss, SearchSubscriptionStatus.Deleted);
		synchronizeSearchSubscriptionList(getView());
	}

	/**
	 * Delivered on the main thread, so the sync and view updates run there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent (UserEvent e) {
		if (e != null && isAdded()) {
			synchronizeSearchSubscriptionList(getView());
		}
	}

	private void showPopupToolTip () {
		if (getView() == null) {
			return;
		}

		// Null when the toolbar has no laid-out edit item, for example in the toolbar-less mode.
		View view = getView().findViewById(R.id.menuEdit);
		if (searchSubscriptionsAdapter != null && searchSubscriptionsAdapter.getData().size() == 0) {
			return;
		}

		if (!isUserVisible) {
			return;
		}

		if (PreferencesHelper.getInstance().getBoolean(POPUP_EDIT)) {
			return;
		}

		if ((type == 0) && (view != null)) {
			// A modal tooltip below the edit button that ignores outside and inside touches, so
			// only the close icon dismisses it.
			SimpleTooltip tooltip = new SimpleTooltip.Builder(mActivity)
					.anchorView(view)
					.gravity(Gravity.BOTTOM)
					.dismissOnOutsideTouch(false)
					.dismissOnInsideTouch(false)
					.modal(true)
					.arrowColor(ResourceUtil.getColorRes(R.color.dark_green_100))
					.contentView(R.layout.popup_search_subscription)
					.focusable(true)
					.build();

			ImageView imgClose = tooltip.findViewById(R.id.close);
			imgClose.setOnClickListener(view1 -> tooltip.dismiss());
			tooltip.show();
			// Stored right after showing, so later calls return at the preference check.
			PreferencesHelper.getInstance().setBoolean(POPUP_EDIT, true);
		}
	}
}
