/*
 * Shows the user's favorite ads in a list that can be pulled to refresh. Actions from the
 * FavoritesAdapter go to FavoritesViewModel inputs, and its RxJava outputs are rendered here.
 * Every output stream is observed on the main thread and added to one CompositeDisposable, which
 * onDestroyView clears. Contact requests go to an activity-scoped ContactAdvertiserViewModel, and
 * its LiveData result opens the contact form or shows the success snackbar with the rating prompt,
 * or an error. Showing the fragment again after it was hidden calls the view model's onResume
 * input.
 */
package ch.cybeno.immoapp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ch.cybeno.framework.helpers.AlertUtil
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.webservices.errors.MobileApiError
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.activities.DetailActivity
import ch.cybeno.immoapp.activities.MainActivity
import ch.cybeno.immoapp.adapter.FavoritesAdapter
import ch.cybeno.immoapp.databinding.FragmentFavoritesBinding
import ch.cybeno.immoapp.managers.AppRater
import ch.cybeno.immoapp.managers.AppRaterAlertDialogManager
import ch.cybeno.immoapp.managers.TrackingSourceInfo
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel
import ch.cybeno.immoapp.ui.contactadvertiser.ContactClickSource
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ContactAdvertiserResult
import ch.cybeno.immoapp.ui.contactadvertiser.views.showEnquirySuccessSnackbar
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.immoapp.viewmodels.FavoritesViewModel
import ch.cybeno.tracking.TrackingManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FavoritesFragment : Hilt_FavoritesFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFavoritesBinding

    /**
     * Holds every subscription made in onViewCreated. It is cleared rather than disposed, so it
     * still accepts subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingManager: TrackingManager

    private val viewModel by viewModels<FavoritesViewModel>()
    /**
     * Scoped to the host activity, so its state outlives this fragment's view. The adapter also
     * gets its adContactStateManager.
     */
    private val contactAdvertiserViewModel by activityViewModels<ContactAdvertiserViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before the view is gone stops the streams from touching the binding of a
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarContainer.toolbarAsActionbar.setTitle(R.string.tab_favorites)

        binding.favoritesList.layoutManager = LinearLayoutManager(context)
        // The adapter sends row actions such as open, remove and contact to viewModel.inputs, and
        // they come back as the outputs observed below.
        binding.favoritesList.adapter = FavoritesAdapter(
            viewModel.inputs,
            contactAdvertiserViewModel.adContactStateManager,
        )

        binding.swipeRefresh.setColorSchemeResources(R.color.dark_green_100)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.inputs.didPullToRefresh()
        }

        viewModel.outputs.items()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                val adapter = binding.favoritesList.adapter as FavoritesAdapter
                // itemCount still reflects the old list here. So if 4 items arrive while 3 are
                // shown, the list jumps to position 0 before submitting, and an equal or shorter
                // list keeps its scroll position.
                if (items.size > adapter.itemCount) {
                    binding.favoritesList.layoutManager?.scrollToPosition(0)
                }
                adapter.submitList(items)
            }.also { disposables.add(it) }

        // The refresh spinner follows the view model's loading flag, not just pull gestures.
        viewModel.outputs.isLoading().observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            }.also { disposables.add(it) }

        viewModel.outputs.error()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error ->
                if (!isAdded || !isVisible) {
                    // An event that arrives while the fragment is detached or hidden, for example
                    // behind another tab, is dropped and not shown later.
                    return@subscribe
                }

                when (error) {
                    is MobileApiError.UnknownError,
                    is MobileApiError.WebserviceError,
                    -> {
                        // Both error kinds show a dialog with the error's own message.
                        AlertUtil.dialogError(activity, error.errorMessage, null).show()
                    }

                    is MobileApiError.InternetConnectionError -> {
                        AlertUtil.showInternetConnectionError(context)
                    }
                }
            }.also { disposables.add(it) }

        // Moves MainActivity to tab index 0. The cast throws if the fragment is hosted by any
        // other activity.
        viewModel.outputs.showSearchScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (activity as MainActivity).goToTabIndex(0)
            }.also { disposables.add(it) }

        viewModel.outputs.showDetailsForItem()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { screenData ->
                Intent(context, DetailActivity::class.java).also {
                    // DetailActivity receives all ad ids plus the start index, so it can page
                    // through the whole list.
                    it.putExtra("EXTRA_DETAIL_PAGE_INDEX", screenData.adPositionInList)
                    it.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", screenData.adIdList)
                    (activity as MainActivity).startActivity(it)
                }
            }.also { disposables.add(it) }

        viewModel.outputs.askRemoveFavorite()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { favItem ->
                if (!isAdded || !isVisible) {
                    return@subscribe
                }

                // Confirming calls confirmRemoveFavorite and closes the dialog. Cancelling redraws
                // the row at favItem.position to undo its removal state.
                AlertUtil.showConfirm(
                    activity as MainActivity,
                    getString(R.string.Remove_this_favorite_ad),
                    getString(R.string.Remove_this_favorite_ad_content),
                    null,
                    { dialog, _ ->
                        viewModel.inputs.confirmRemoveFavorite(favItem)
                        dialog.dismiss()
                    },
                ) {
                    // on cancel revert ui state
                    (binding.favoritesList.adapter as FavoritesAdapter).notifyItemChanged(favItem.position)
                }
            }.also { disposables.add(it) }

        viewModel.outputs.showContactForm()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { favItem ->
                if (!isAdded || !isVisible) {
                    return@subscribe
                }
                // Only starts the contact flow and tags it with the favorites source. The outcome
                // arrives through contactAdvertiserResult, observed below.
                contactAdvertiserViewModel.onContactAdvertiserOneClick(ContactClickSource.FAVORITES, favItem.adBase)
            }.also { disposables.add(it) }

        observeContactAdvertiserViewState(view)
    }

    private fun observeContactAdvertiserViewState(view: View) {
        // Bound to viewLifecycleOwner, so this observer stops with the view without using the
        // disposables.
        contactAdvertiserViewModel.contactAdvertiserResult.observe(viewLifecycleOwner) {
            when (it) {
                ContactAdvertiserResult.ShowContactForm -> {
                    ContactAdvertiserView().show(parentFragmentManager, null)
                }

                ContactAdvertiserResult.ShowContactSent -> {
                    showEnquirySuccessSnackbar(view).show()
                    // After a sent enquiry, AppRater records the form submission with this page's
                    // tracking info.
                    AppRater(AppRaterAlertDialogManager(requireActivity(), trackingManager), PreferencesHelper.getInstance())
                        .didSubmitContactForm(TrackingSourceInfo("/immobilien/favourites", "property market | favourites page", "favourites page"))
                }

                ContactAdvertiserResult.NetworkError -> {
                    AlertUtil.showInternetConnectionError(view.context)
                }

                // Other result values fall through to the no-op branch.
                ContactAdvertiserResult.DefaultError -> {
                    AlertUtil.showGeneralError(view.context)
                }

                else -> {
                    // no op
                }
            }
        }
    }

    /**
     * Called when a fragment transaction hides or shows this fragment. Only becoming visible
     * passes onResume to the view model.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            return
        }
        viewModel.inputs.onResume()
    }
}
