/*
 * Binds the views of the fragment_detail layout to typed, final fields so callers reach each view
 * without their own id lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required id in a fixed order and stops at the first one it cannot find. It either returns a
 * binding with all fields filled or throws naming the missing id, so a returned binding never
 * holds a null view.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.framework.widget.CybenoExpandableTextView;
import ch.cybeno.framework.widget.InnerViewPager;
import ch.cybeno.immoapp.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; because bind checks every
   * lookup for null before constructing, none of these fields is null on a returned binding.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final LinearLayout adBannerContainer;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final TextView adHighLight;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView benecasaServiceLink;

  @NonNull
  public final LinearLayout blockActive;

  @NonNull
  public final LinearLayout blockAddress;

  @NonNull
  public final LinearLayout blockAdvertise;

  @NonNull
  public final LinearLayout blockAvailability;

  @NonNull
  public final LinearLayout blockBenecasaService;

  @NonNull
  public final LinearLayout blockBuildingLaws;

  @NonNull
  public final LinearLayout blockContent;

  @NonNull
  public final LinearLayout blockCrifEntry;

  @NonNull
  public final LinearLayout blockDaysOnMarket;

  @NonNull
  public final LinearLayout blockDescription;

  @NonNull
  public final LinearLayout blockDetailOption;

  @NonNull
  public final LinearLayout blockDetailTitle;

  @NonNull
  public final LinearLayout blockFeatures;

  @NonNull
  public final LinearLayout blockFeaturesOption;

  @NonNull
  public final LinearLayout blockFeaturesTitle;

  @NonNull
  public final FrameLayout blockHeader;

  @NonNull
  public final LinearLayout blockLandArea;

  @NonNull
  public final LinearLayout blockMovingService;

  @NonNull
  public final LinearLayout blockOptionsContent;

  @NonNull
  public final LinearLayout blockOptionsTitle;

  @NonNull
  public final LinearLayout blockPriceDev;

  @NonNull
  public final LinearLayout blockPriceDevOption;

  @NonNull
  public final LinearLayout blockPriceDevTitle;

  @NonNull
  public final LinearLayout blockRating;

  @NonNull
  public final LinearLayout blockRoom;

  @NonNull
  public final TextView buildingLaws;

  @NonNull
  public final TextView builtin;

  @NonNull
  public final TextView crifEntryLink;

  @NonNull
  public final TextView crifEntryTitle;

  @NonNull
  public final TextView daysOnMarket;

  /**
   * The declared type must match the class used for this id in the layout, since the lookup result
   * is assigned here without a checked cast.
   */
  @NonNull
  public final CybenoExpandableTextView description;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final ImageView direction;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ImageView featuresArrow;

  @NonNull
  public final TextView landArea;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView movingServiceLink;

  @NonNull
  public final ImageView noImages;

  @NonNull
  public final TextView optionReport;

  @NonNull
  public final ImageView optionsArrow;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView photos;

  @NonNull
  public final FrameLayout postfinanceBannerContent;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceDevArrow;

  /**
   * Holds the Material circular progress indicator; a different progress widget under this id
   * would fail the implicit cast inside bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView roomArea;

  /**
   * Found by id below the root like every other field, so it is a descendant of the root and not
   * the root LinearLayout itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchSimilar;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView streetView;

  /**
   * Typed as the framework's own pager class, so the layout must declare that exact class (or a
   * subclass) for this id.
   */
  @NonNull
  public final InnerViewPager viewPager;

  /**
   * Reachable only from bind, which supplies all views positionally in field order; many
   * parameters share the type TextView or LinearLayout, so reordering arguments would still
   * compile but attach views to the wrong fields.
   */
  private FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull LinearLayout adBannerContainer, @NonNull TextView adContent,
      @NonNull TextView adHighLight, @NonNull TextView address, @NonNull TextView availability,
      @NonNull TextView benecasaServiceLink, @NonNull LinearLayout blockActive,
      @NonNull LinearLayout blockAddress, @NonNull LinearLayout blockAdvertise,
      @NonNull LinearLayout blockAvailability, @NonNull LinearLayout blockBenecasaService,
      @NonNull LinearLayout blockBuildingLaws, @NonNull LinearLayout blockContent,
      @NonNull LinearLayout blockCrifEntry, @NonNull LinearLayout blockDaysOnMarket,
      @NonNull LinearLayout blockDescription, @NonNull LinearLayout blockDetailOption,
      @NonNull LinearLayout blockDetailTitle, @NonNull LinearLayout blockFeatures,
      @NonNull LinearLayout blockFeaturesOption, @NonNull LinearLayout blockFeaturesTitle,
      @NonNull FrameLayout blockHeader, @NonNull LinearLayout blockLandArea,
      @NonNull LinearLayout blockMovingService, @NonNull LinearLayout blockOptionsContent,
      @NonNull LinearLayout blockOptionsTitle, @NonNull LinearLayout blockPriceDev,
      @NonNull LinearLayout blockPriceDevOption, @NonNull LinearLayout blockPriceDevTitle,
      @NonNull LinearLayout blockRating, @NonNull LinearLayout blockRoom,
      @NonNull TextView buildingLaws, @NonNull TextView builtin, @NonNull TextView crifEntryLink,
      @NonNull TextView crifEntryTitle, @NonNull TextView daysOnMarket,
      @NonNull CybenoExpandableTextView description, @NonNull ImageView detailArrow,
      @NonNull ImageView direction, @NonNull ImageView fav, @NonNull ImageView featuresArrow,
      @NonNull TextView landArea, @NonNull ImageView location,
      @NonNull TextView movingServiceLink, @NonNull ImageView noImages,
      @NonNull TextView optionReport, @NonNull ImageView optionsArrow,
      @NonNull ImageView partnerLogo, @NonNull TextView photos,
      @NonNull FrameLayout postfinanceBannerContent, @NonNull TextView price,
      @NonNull ImageView priceDevArrow, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView rating, @NonNull TextView roomArea, @NonNull ScrollView scrollView,
      @NonNull TextView searchSimilar, @NonNull TextView street, @NonNull TextView streetView,
      @NonNull InnerViewPager viewPager) {
    // Stores the same object that was passed to bind, so getRoot later returns that instance and
    // not a copy.
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerContainer = adBannerContainer;
    this.adContent = adContent;
    this.adHighLight = adHighLight;
    this.address = address;
    this.availability = availability;
    this.benecasaServiceLink = benecasaServiceLink;
    this.blockActive = blockActive;
    this.blockAddress = blockAddress;
    this.blockAdvertise = blockAdvertise;
    this.blockAvailability = blockAvailability;
    this.blockBenecasaService = blockBenecasaService;
    this.blockBuildingLaws = blockBuildingLaws;
    this.blockContent = blockContent;
    this.blockCrifEntry = blockCrifEntry;
    this.blockDaysOnMarket = blockDaysOnMarket;
    this.blockDescription = blockDescription;
    this.blockDetailOption = blockDetailOption;
    this.blockDetailTitle = blockDetailTitle;
    this.blockFeatures = blockFeatures;
    this.blockFeaturesOption = blockFeaturesOption;
    this.blockFeaturesTitle = blockFeaturesTitle;
    this.blockHeader = blockHeader;
    this.blockLandArea = blockLandArea;
    this.blockMovingService = blockMovingService;
    this.blockOptionsContent = blockOptionsContent;
    this.blockOptionsTitle = blockOptionsTitle;
    this.blockPriceDev = blockPriceDev;
    this.blockPriceDevOption = blockPriceDevOption;
    this.blockPriceDevTitle = blockPriceDevTitle;
    this.blockRating = blockRating;
    this.blockRoom = blockRoom;
    this.buildingLaws = buildingLaws;
    this.builtin = builtin;
    this.crifEntryLink = crifEntryLink;
    this.crifEntryTitle = crifEntryTitle;
    this.daysOnMarket = daysOnMarket;
    this.description = description;
    this.detailArrow = detailArrow;
    this.direction = direction;
    this.fav = fav;
    this.featuresArrow = featuresArrow;
    this.landArea = landArea;
    this.location = location;
    this.movingServiceLink = movingServiceLink;
    this.noImages = noImages;
    this.optionReport = optionReport;
    this.optionsArrow = optionsArrow;
    this.partnerLogo = partnerLogo;
    this.photos = photos;
    this.postfinanceBannerContent = postfinanceBannerContent;
    this.price = price;
    this.priceDevArrow = priceDevArrow;
    this.progressBar = progressBar;
    this.rating = rating;
    this.roomArea = roomArea;
    this.scrollView = scrollView;
    this.searchSimilar = searchSimilar;
    this.street = street;
    this.streetView = streetView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root captured at construction; callers add or return this view to show the layout,
   * while the public fields point into its subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout parameters written on the XML root element are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false even when attachToParent is true; the parent is
    // still passed so the root gets layout parameters of the parent's type, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind search the root's own subtree, so running them after the view has been added
    // to the parent gives the same result as before.
    return bind(root);
  }

  /**
   * Walks through the required ids in a fixed order and stops at the first lookup that returns
   * null. For example, if the layout had no adHighLight, the first three lookups would succeed,
   * the fourth would break out with id set to R.id.adHighLight, and the method would throw with
   * that id's resource name.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and can be turned into the error message below.
    int id;
    // A labeled block replaces per-view error handling: any break jumps straight past the final
    // return to the throw at the end of the method.
    missingId: {
      id = R.id.adBanner;
      // findChildViewById searches each direct child's subtree in child order and returns the
      // first match, so the root's own id is never matched, a duplicated id resolves to the
      // earliest child branch, and a root that is not a ViewGroup makes this very first lookup
      // return null.
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a view of another class under this id
      // would raise ClassCastException here instead of a clean missing-id error.
      id = R.id.adBannerContainer;
      LinearLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.adContent;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.adHighLight;
      TextView adHighLight = ViewBindings.findChildViewById(rootView, id);
      if (adHighLight == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.availability;
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.benecasaServiceLink;
      TextView benecasaServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (benecasaServiceLink == null) {
        break missingId;
      }

      id = R.id.blockActive;
      LinearLayout blockActive = ViewBindings.findChildViewById(rootView, id);
      if (blockActive == null) {
        break missingId;
      }

      id = R.id.blockAddress;
      LinearLayout blockAddress = ViewBindings.findChildViewById(rootView, id);
      if (blockAddress == null) {
        break missingId;
      }

      id = R.id.blockAdvertise;
      LinearLayout blockAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (blockAdvertise == null) {
        break missingId;
      }

      id = R.id.blockAvailability;
      LinearLayout blockAvailability = ViewBindings.findChildViewById(rootView, id);
      if (blockAvailability == null) {
        break missingId;
      }

      id = R.id.blockBenecasaService;
      LinearLayout blockBenecasaService = ViewBindings.findChildViewById(rootView, id);
      if (blockBenecasaService == null) {
        break missingId;
      }

      id = R.id.blockBuildingLaws;
      LinearLayout blockBuildingLaws = ViewBindings.findChildViewById(rootView, id);
      if (blockBuildingLaws == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, which keeps id in step with the view being
      // checked so the exception always names the right resource.
      id = R.id.blockContent;
      LinearLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.blockCrifEntry;
      LinearLayout blockCrifEntry = ViewBindings.findChildViewById(rootView, id);
      if (blockCrifEntry == null) {
        break missingId;
      }

      id = R.id.blockDaysOnMarket;
      LinearLayout blockDaysOnMarket = ViewBindings.findChildViewById(rootView, id);
      if (blockDaysOnMarket == null) {
        break missingId;
      }

      id = R.id.blockDescription;
      LinearLayout blockDescription = ViewBindings.findChildViewById(rootView, id);
      if (blockDescription == null) {
        break missingId;
      }

      id = R.id.blockDetailOption;
      LinearLayout blockDetailOption = ViewBindings.findChildViewById(rootView, id);
      if (blockDetailOption == null) {
        break missingId;
      }

      id = R.id.blockDetailTitle;
      LinearLayout blockDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockDetailTitle == null) {
        break missingId;
      }

      id = R.id.blockFeatures;
      LinearLayout blockFeatures = ViewBindings.findChildViewById(rootView, id);
      if (blockFeatures == null) {
        break missingId;
      }

      id = R.id.blockFeaturesOption;
      LinearLayout blockFeaturesOption = ViewBindings.findChildViewById(rootView, id);
      if (blockFeaturesOption == null) {
        break missingId;
      }

      id = R.id.blockFeaturesTitle;
      LinearLayout blockFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockFeaturesTitle == null) {
        break missingId;
      }

      // Unlike the other block containers, this one is declared as a FrameLayout, so the layout
      // must use that class for this id.
      id = R.id.blockHeader;
      FrameLayout blockHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockHeader == null) {
        break missingId;
      }

      id = R.id.blockLandArea;
      LinearLayout blockLandArea = ViewBindings.findChildViewById(rootView, id);
      if (blockLandArea == null) {
        break missingId;
      }

      id = R.id.blockMovingService;
      LinearLayout blockMovingService = ViewBindings.findChildViewById(rootView, id);
      if (blockMovingService == null) {
        break missingId;
      }

      id = R.id.blockOptionsContent;
      LinearLayout blockOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (blockOptionsContent == null) {
        break missingId;
      }

      id = R.id.blockOptionsTitle;
      LinearLayout blockOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockOptionsTitle == null) {
        break missingId;
      }

      id = R.id.blockPriceDev;
      LinearLayout blockPriceDev = ViewBindings.findChildViewById(rootView, id);
      if (blockPriceDev == null) {
        break missingId;
      }

      id = R.id.blockPriceDevOption;
      LinearLayout blockPriceDevOption = ViewBindings.findChildViewById(rootView, id);
      if (blockPriceDevOption == null) {
        break missingId;
      }

      id = R.id.blockPriceDevTitle;
      LinearLayout blockPriceDevTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockPriceDevTitle == null) {
        break missingId;
      }

      id = R.id.blockRating;
      LinearLayout blockRating = ViewBindings.findChildViewById(rootView, id);
      if (blockRating == null) {
        break missingId;
      }

      id = R.id.blockRoom;
      LinearLayout blockRoom = ViewBindings.findChildViewById(rootView, id);
      if (blockRoom == null) {
        break missingId;
      }

      id = R.id.buildingLaws;
      TextView buildingLaws = ViewBindings.findChildViewById(rootView, id);
      if (buildingLaws == null) {
        break missingId;
      }

      id = R.id.builtin;
      TextView builtin = ViewBindings.findChildViewById(rootView, id);
      if (builtin == null) {
        break missingId;
      }

      id = R.id.crifEntryLink;
      TextView crifEntryLink = ViewBindings.findChildViewById(rootView, id);
      if (crifEntryLink == null) {
        break missingId;
      }

      id = R.id.crifEntryTitle;
      TextView crifEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (crifEntryTitle == null) {
        break missingId;
      }

      id = R.id.daysOnMarket;
      TextView daysOnMarket = ViewBindings.findChildViewById(rootView, id);
      if (daysOnMarket == null) {
        break missingId;
      }

      id = R.id.description;
      // Needs the custom CybenoExpandableTextView class in the layout, not a plain TextView. A
      // plain TextView with this id would throw ClassCastException at this assignment.
      CybenoExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailArrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.featuresArrow;
      ImageView featuresArrow = ViewBindings.findChildViewById(rootView, id);
      if (featuresArrow == null) {
        break missingId;
      }

      id = R.id.landArea;
      TextView landArea = ViewBindings.findChildViewById(rootView, id);
      if (landArea == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.movingServiceLink;
      TextView movingServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (movingServiceLink == null) {
        break missingId;
      }

      id = R.id.noImages;
      ImageView noImages = ViewBindings.findChildViewById(rootView, id);
      if (noImages == null) {
        break missingId;
      }

      id = R.id.optionReport;
      TextView optionReport = ViewBindings.findChildViewById(rootView, id);
      if (optionReport == null) {
        break missingId;
      }

      id = R.id.optionsArrow;
      ImageView optionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionsArrow == null) {
        break missingId;
      }

      id = R.id.partnerLogo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.photos;
      TextView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // Held as a FrameLayout container; only its presence is checked here, and any contents it
      // later holds are managed elsewhere.
      id = R.id.postfinanceBannerContent;
      FrameLayout postfinanceBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (postfinanceBannerContent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDevArrow;
      ImageView priceDevArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceDevArrow == null) {
        break missingId;
      }

      // Any class other than the Material circular indicator (or a subclass) under this id fails
      // the implicit cast at this assignment.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.roomArea;
      TextView roomArea = ViewBindings.findChildViewById(rootView, id);
      if (roomArea == null) {
        break missingId;
      }

      // The scroll container is found as a descendant of the root, so the root LinearLayout sits
      // above it in the hierarchy.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchSimilar;
      TextView searchSimilar = ViewBindings.findChildViewById(rootView, id);
      if (searchSimilar == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetView;
      TextView streetView = ViewBindings.findChildViewById(rootView, id);
      if (streetView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; reaching the return below means every required id resolved to a non-null
      // view.
      InnerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a ViewGroup root of the
      // wrong class passes every check and then fails here with ClassCastException.
      return new FragmentDetailBinding((LinearLayout) rootView, adBanner, adBannerContainer,
          adContent, adHighLight, address, availability, benecasaServiceLink, blockActive,
          blockAddress, blockAdvertise, blockAvailability, blockBenecasaService, blockBuildingLaws,
          blockContent, blockCrifEntry, blockDaysOnMarket, blockDescription, blockDetailOption,
          blockDetailTitle, blockFeatures, blockFeaturesOption, blockFeaturesTitle, blockHeader,
          blockLandArea, blockMovingService, blockOptionsContent, blockOptionsTitle, blockPriceDev,
          blockPriceDevOption, blockPriceDevTitle, blockRating, blockRoom, buildingLaws, builtin,
          crifEntryLink, crifEntryTitle, daysOnMarket, description, detailArrow, direction, fav,
          featuresArrow, landArea, location, movingServiceLink, noImages, optionReport, optionsArrow,
          partnerLogo, photos, postfinanceBannerContent, price, priceDevArrow, progressBar, rating,
          roomArea, scrollView, searchSimilar, street, streetView, viewPager);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended, so a broken layout fails at
    // bind time instead of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
