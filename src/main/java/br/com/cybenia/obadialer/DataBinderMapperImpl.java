/*
 * Resolves the data binding class for each of this app's 25 binding layouts, plus the reverse
 * lookups the data binding runtime asks a mapper for. In getDataBinder, a layout resource id is
 * turned into a case number through LAYOUT_IDS. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding constructor runs. getLayoutId goes
 * the other way, from a tag string to a layout id, and convertBrIdToString turns BR ids into their
 * names; each reads its own static table, and these tables are filled once and only read
 * afterwards. collectDependencies adds the base adapters library's mapper alongside this one.
 */
package br.com.cybenia.obadialer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.databinding.ContactsSearchActivityBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactsSearchFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.DialerActivityBindingImpl;
import br.com.cybenia.obadialer.databinding.DialerContactItemBindingImpl;
import br.com.cybenia.obadialer.databinding.ChooseActionDialogBindingImpl;
import br.com.cybenia.obadialer.databinding.DialerFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.ChooseActionItemBindingImpl;
import br.com.cybenia.obadialer.databinding.FavoriteItemBindingImpl;
import br.com.cybenia.obadialer.databinding.ConfirmationLayoutBindingImpl;
import br.com.cybenia.obadialer.databinding.FavoriteDetailBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactAddItemBindingImpl;
import br.com.cybenia.obadialer.databinding.FavoritesFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactAddToItemBindingImpl;
import br.com.cybenia.obadialer.databinding.HomeActivityBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactInfoContainerBindingImpl;
import br.com.cybenia.obadialer.databinding.RecentItemBinding;
import br.com.cybenia.obadialer.databinding.ContactItemBinding;
import br.com.cybenia.obadialer.databinding.RecentsDetailBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactDetailBindingImpl;
import br.com.cybenia.obadialer.databinding.RecentsFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.ContactsFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.AddEditContactActivityBindingImpl;
import br.com.cybenia.obadialer.databinding.AddEditContactFragmentBindingImpl;
import br.com.cybenia.obadialer.databinding.AddEditContactNumberItemBindingImpl;
import br.com.cybenia.obadialer.databinding.AddEditContactPhotoMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {


  /**
   * Initial capacity 25 matches the number of entries put below. Because SparseIntArray.get
   * returns 0 for a missing key and every stored value is 1 to 25, a 0 result is how getDataBinder
   * recognises a layout that does not belong to this mapper.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(25);


  static {
    // Keys are R.layout ids and the values 1 to 25 are the case labels in getDataBinder. A new layout needs
    // both an entry here and a matching case, or getDataBinder returns null for it.
    LAYOUT_IDS.put(R.layout.add_edit_contact_activity, 1);
    LAYOUT_IDS.put(R.layout.add_edit_contact_fragment, 2);
    LAYOUT_IDS.put(R.layout.add_edit_contact_number_item, 3);
    LAYOUT_IDS.put(R.layout.add_edit_contact_photo_menu, 4);
    LAYOUT_IDS.put(R.layout.choose_action_dialog_layout, 5);
    LAYOUT_IDS.put(R.layout.choose_action_item, 6);
    LAYOUT_IDS.put(R.layout.confirmation_layout, 7);
    LAYOUT_IDS.put(R.layout.contact_add_item, 8);
    LAYOUT_IDS.put(R.layout.contact_add_to_item, 9);
    LAYOUT_IDS.put(R.layout.contact_info_container, 10);
    LAYOUT_IDS.put(R.layout.contact_item, 11);
    LAYOUT_IDS.put(R.layout.contact_item_detail, 12);
    LAYOUT_IDS.put(R.layout.contacts_fragment, 13);
    LAYOUT_IDS.put(R.layout.contacts_search_activity, 14);
    LAYOUT_IDS.put(R.layout.contacts_search_fragment, 15);
    LAYOUT_IDS.put(R.layout.dialer_activity, 16);
    LAYOUT_IDS.put(R.layout.dialer_contact_item, 17);
    LAYOUT_IDS.put(R.layout.dialer_fragment, 18);
    LAYOUT_IDS.put(R.layout.favorite_item, 19);
    LAYOUT_IDS.put(R.layout.favorite_item_detail, 20);
    LAYOUT_IDS.put(R.layout.favorites_fragment, 21);
    LAYOUT_IDS.put(R.layout.home_activity, 22);
    LAYOUT_IDS.put(R.layout.recent_item, 23);
    LAYOUT_IDS.put(R.layout.recent_item_detail, 24);
    LAYOUT_IDS.put(R.layout.recents_fragment, 25);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next. The list holds the data binding library's
    // own base adapters mapper, so the runtime has a mapper for that library's binding ids besides
    // this module's.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.dialer_fragment gives 18, which selects the case that checks for
    // "layout/dialer_fragment_0". An id that was never put in LAYOUT_IDS gives 0, skips the whole
    // block and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. A null tag fails with a
      // RuntimeException, while a present but wrong tag fails inside the case with an
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in either a return or a throw, so nothing falls through and the order of
      // the cases does not matter. What matters is that each number here matches the value stored
      // for the same layout in LAYOUT_IDS.
      switch(localizedLayoutId) {
        case  1: {
          // The String literal is the receiver of equals, so a tag of any other type, or a
          // different string, simply fails the test. Such a tag reaches the throw and is shown
          // through its toString.
          if ("layout/add_edit_contact_activity_0".equals(tag)) {
            return new AddEditContactActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_contact_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/add_edit_contact_fragment_0".equals(tag)) {
            return new AddEditContactFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_contact_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/add_edit_contact_number_item_0".equals(tag)) {
            return new AddEditContactNumberItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_contact_number_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/add_edit_contact_photo_menu_0".equals(tag)) {
            return new AddEditContactPhotoMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_contact_photo_menu is invalid. Received: " + tag);
        }
        // Binding class names do not always mirror layout names. Here choose_action_dialog_layout
        // builds ChooseActionDialogBindingImpl, so the layout name cannot be used to find the
        // class; follow the constructor named in the case.
        case  5: {
          if ("layout/choose_action_dialog_layout_0".equals(tag)) {
            return new ChooseActionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_action_dialog_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/choose_action_item_0".equals(tag)) {
            return new ChooseActionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_action_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/confirmation_layout_0".equals(tag)) {
            return new ConfirmationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/contact_add_item_0".equals(tag)) {
            return new ContactAddItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_add_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/contact_add_to_item_0".equals(tag)) {
            return new ContactAddToItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_add_to_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/contact_info_container_0".equals(tag)) {
            return new ContactInfoContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_info_container is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/contact_item_0".equals(tag)) {
            // contact_item and recent_item bind to ContactItemBinding and RecentItemBinding, which
            // extend ContactItemBaseBinding and RecentItemBaseBinding instead of carrying the Impl
            // suffix. The tag string and this constructor are what tie them together.
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
        }
        case  12: {
          // Same kind of naming mismatch: contact_item_detail builds ContactDetailBindingImpl. The
          // cases for favorite_item_detail and recent_item_detail likewise build
          // FavoriteDetailBindingImpl and RecentsDetailBindingImpl.
          if ("layout/contact_item_detail_0".equals(tag)) {
            return new ContactDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_detail is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/contacts_fragment_0".equals(tag)) {
            return new ContactsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/contacts_search_activity_0".equals(tag)) {
            return new ContactsSearchActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_search_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/contacts_search_fragment_0".equals(tag)) {
            return new ContactsSearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_search_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialer_activity_0".equals(tag)) {
            return new DialerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialer_activity is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialer_contact_item_0".equals(tag)) {
            return new DialerContactItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialer_contact_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/dialer_fragment_0".equals(tag)) {
            return new DialerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialer_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/favorite_item_0".equals(tag)) {
            return new FavoriteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/favorite_item_detail_0".equals(tag)) {
            return new FavoriteDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item_detail is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/favorites_fragment_0".equals(tag)) {
            return new FavoritesFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/recent_item_0".equals(tag)) {
            return new RecentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recent_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/recent_item_detail_0".equals(tag)) {
            return new RecentsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recent_item_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/recents_fragment_0".equals(tag)) {
            return new RecentsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recents_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0. The LAYOUT_IDS values are exactly 1 to 25 and each has
    // a case, so a positive number always returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard runs before any lookup, so views[0] further down is never read from a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in getDataBinder(View). An absent layout gives 0 and skips the tag check.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the same null-tag exception as in the
      // single-view overload applies.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check above: a root tag "layout/<name>_0" gives R.layout.<name>, and
    // an unknown or null tag gives 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null both for an unknown tag and for a known name with another suffix.
    // Example: "layout/home_activity_0" gives R.layout.home_activity, while
    // "layout/home_activity_1" gives null, which the next line turns into 0 instead of unboxing
    // it.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the six registered in InnerBrLookup, so
    // callers receive null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class: Java initialises it, and runs the static block that fills sKeys, only
   * on its first use, which is the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six put calls below. Keys are BR field values and values are those
     * same field names as strings.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.contact, "contact");
      sKeys.put(BR.flag, "flag");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Also a lazily initialised holder, first loaded when getLayoutId is called with a non-null tag.
   * Its 25 entries must mirror LAYOUT_IDS, or a layout could bind by id but not be found by tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must be exactly the literal tested in the matching getDataBinder case, because
      // getLayoutId and getDataBinder have to agree on the same tag for the same layout.
      sKeys.put("layout/add_edit_contact_activity_0", R.layout.add_edit_contact_activity);
      sKeys.put("layout/add_edit_contact_fragment_0", R.layout.add_edit_contact_fragment);
      sKeys.put("layout/add_edit_contact_number_item_0", R.layout.add_edit_contact_number_item);
      sKeys.put("layout/add_edit_contact_photo_menu_0", R.layout.add_edit_contact_photo_menu);
      sKeys.put("layout/choose_action_dialog_layout_0", R.layout.choose_action_dialog_layout);
      sKeys.put("layout/choose_action_item_0", R.layout.choose_action_item);
      sKeys.put("layout/confirmation_layout_0", R.layout.confirmation_layout);
      sKeys.put("layout/contact_add_item_0", R.layout.contact_add_item);
      sKeys.put("layout/contact_add_to_item_0", R.layout.contact_add_to_item);
      sKeys.put("layout/contact_info_container_0", R.layout.contact_info_container);
      sKeys.put("layout/contact_item_0", R.layout.contact_item);
      sKeys.put("layout/contact_item_detail_0", R.layout.contact_item_detail);
      sKeys.put("layout/contacts_fragment_0", R.layout.contacts_fragment);
      sKeys.put("layout/contacts_search_activity_0", R.layout.contacts_search_activity);
      sKeys.put("layout/contacts_search_fragment_0", R.layout.contacts_search_fragment);
      sKeys.put("layout/dialer_activity_0", R.layout.dialer_activity);
      sKeys.put("layout/dialer_contact_item_0", R.layout.dialer_contact_item);
      sKeys.put("layout/dialer_fragment_0", R.layout.dialer_fragment);
      sKeys.put("layout/favorite_item_0", R.layout.favorite_item);
      sKeys.put("layout/favorite_item_detail_0", R.layout.favorite_item_detail);
      sKeys.put("layout/favorites_fragment_0", R.layout.favorites_fragment);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/recent_item_0", R.layout.recent_item);
      sKeys.put("layout/recent_item_detail_0", R.layout.recent_item_detail);
      sKeys.put("layout/recents_fragment_0", R.layout.recents_fragment);
    }
  }
}
