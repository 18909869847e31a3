/*
 * Maps layout resources to their data-binding classes for three layouts: a location map fragment,
 * a contact form and a contact header. A layout resource id is first turned into a small local
 * code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * text before the matching binding is constructed. InnerLayoutIdLookup gives the reverse path from
 * tag to resource id, and InnerBrLookup turns BR variable ids back into names.
 */
package ch.cybeno.immoapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.databinding.FragmentLocationMapBindingImpl;
import ch.cybeno.immoapp.databinding.ViewContactFormBindingImpl;
import ch.cybeno.immoapp.databinding.ViewContactHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTLOCATIONMAP = 1;

  private static final int LAYOUT_VIEWCONTACTFORM = 2;

  private static final int LAYOUT_VIEWCONTACTHEADER = 3;

  /**
   * Keys are R.layout ids and values are the local codes 1 to 3. Code 0 is kept free because
   * SparseIntArray.get() returns 0 for a key it does not hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.cybeno.immoapp.R.layout.fragment_location_map, LAYOUT_FRAGMENTLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.cybeno.immoapp.R.layout.view_contact_form, LAYOUT_VIEWCONTACTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.cybeno.immoapp.R.layout.view_contact_header, LAYOUT_VIEWCONTACTHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout has no binding here, so the method falls through and returns
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag must equal the text listed for its layout, such as
      // layout/view_contact_form_0. A missing tag ends in RuntimeException and a different tag in
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOCATIONMAP: {
          if ("layout/fragment_location_map_0".equals(tag)) {
            return new FragmentLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTACTFORM: {
          if ("layout/view_contact_form_0".equals(tag)) {
            return new ViewContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_contact_form is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTACTHEADER: {
          if ("layout/view_contact_header_0".equals(tag)) {
            return new ViewContactHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_contact_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. Every path then returns null, so
    // none of these layouts is bound from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is a reverse lookup: a tag such as layout/fragment_location_map_0 yields
    // R.layout.fragment_location_map, and an unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get() returns null for an unlisted id, so any id outside 0 to 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "headerDataViewState");
      sKeys.put(3, "isAddressDirectionVisible");
      sKeys.put(4, "isAdvertiserContactEnabled");
      sKeys.put(5, "isLoading");
      sKeys.put(6, "onAddressDirectionClick");
      sKeys.put(7, "onContactAdvertiserClick");
      sKeys.put(8, "street");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_location_map_0", ch.cybeno.immoapp.R.layout.fragment_location_map);
      sKeys.put("layout/view_contact_form_0", ch.cybeno.immoapp.R.layout.view_contact_form);
      sKeys.put("layout/view_contact_header_0", ch.cybeno.immoapp.R.layout.view_contact_header);
    }
  }
}
