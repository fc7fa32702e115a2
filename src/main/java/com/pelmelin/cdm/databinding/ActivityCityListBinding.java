/*
 * Gives typed access to the input field, index bar, list and hint text in the activity_city_list
 * layout. inflate builds that layout and hands its root to bind. bind looks each view up by ID
 * beneath the root and wraps the views together with the root. bind is the one place where the
 * layout's required IDs are checked.
 */
package com.pelmelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.widgets.indexbar.widget.IndexBar;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInut;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivityCityListBinding(@NonNull LinearLayout rootView, @NonNull EditText etInut,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rvDataList,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.etInut = etInut;
    this.indexBar = indexBar;
    this.rvDataList = rvDataList;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can give the root layout
    // params suited to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing ID. Lookups
    // run in field order, so with index_bar and rvDataList both absent the message names
    // index_bar.
    missingId: {
      id = R.id.etInut;
      EditText etInut = rootView.findViewById(id);
      if (etInut == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rvDataList;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      return new ActivityCityListBinding((LinearLayout) rootView, etInut, indexBar, rvDataList,
          tvSideBarHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
