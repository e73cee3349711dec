/*
 * Maps the item_options layout to ItemOptionsBindingImpl for androidx data binding. A layout
 * resource id is first translated to a local constant, the view's tag is checked, and a binding is
 * built only for the exact expected tag string. Tags map back to layout ids, and variable ids to
 * names, through lazily loaded holder classes.
 */
package com.prireria.uilibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prireria.uilibrary.databinding.ItemOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{

  private static final int LAYOUT_ITEMOPTIONS = 1;

  /**
   * SparseIntArray.get yields 0 for an unknown id, which the > 0 checks below treat as a layout
   * this mapper does not handle.
   */
  private static final SparseIntArray layoutIdToResource = new SparseIntArray(1);

  static
  {
    layoutIdToResource.put(R.layout.item_options, LAYOUT_ITEMOPTIONS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    int localizedLayoutId = layoutIdToResource.get(layoutId);
    if (localizedLayoutId > 0) {
      // A view without a tag is rejected outright; a tag other than "layout/item_options_0" throws
      // IllegalArgumentException, and unknown layouts fall through to null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ITEMOPTIONS: {
          if ("layout/item_options_0".equals(tag)) {
            return new ItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // For multi-view layouts this mapper never builds a binding: it returns null, after throwing
    // if the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToResource.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag)
  {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.layoutIdToResource.get(tag);
    // A null or unknown tag gives 0, the same not-found value used by the lookups above.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId)
  {
    return InnerBrLookup.variableIdToName.get(localId);
  }

  /**
   * Nested holder classes are initialized only on first use, so these tables load when
   * convertBrIdToString or getLayoutId is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> variableIdToName = new SparseArray<String>(2);
    static {
      variableIdToName.put(0, "_all");
      // Id 1 matches BR.option; ids not listed here return null.
      variableIdToName.put(1, "option");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdToResource = new HashMap<String, Integer>(1);
    static {
      layoutIdToResource.put("layout/item_options_0", R.layout.item_options);
    }
  }
}
