/*
 * Holds typed references to the views of the favorite_instructor_activity layout so callers can
 * reach them without repeated lookups. Each of the two inflate methods inflates the layout and
 * then calls bind, and bind can also be called directly on a root the caller already has; the
 * private constructor is reached only through bind. bind resolves each required view by resource
 * ID below the root and wraps the included no-internet/no-data view in its own nested binding. If
 * a view cannot be found, bind throws with the resource name of the first one missing. Every field
 * is final, so a binding keeps the views it was built with for its whole life.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class FavoriteInstructorActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the given root to
   * RelativeLayout, so the layout must have one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView NoFavoriteInstructors;

  @NonNull
  public final TextView allInstructorTitle;

  @NonNull
  public final RelativeLayout allInstructorsLayout;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageButton crossButton;

  @NonNull
  public final RelativeLayout favoriteInstructorLayout;

  @NonNull
  public final TextView favoriteInstructorMark;

  @NonNull
  public final RecyclerView favoriteInstructorRecyclerView;

  @NonNull
  public final TextView favoriteInstructorTitle;

  @NonNull
  public final ImageView favoriteStarImage;

  @NonNull
  public final LinearLayout favoriteStarImageLayout;

  @NonNull
  public final View favoriteView1;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final LinearLayout instructorsLayout;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout noDateFavoriteLayout;

  @NonNull
  public final RelativeLayout noInstructorSearchLayout;

  @NonNull
  public final TextView noInstructorSearchTitle;

  /**
   * Unlike the other fields, this is a nested binding, not a view: bind finds the included
   * layout's root by ID and hands it to NointernetAndNodataLayoutBinding.bind, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewInstructors;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  /**
   * Private, so a binding can only come from bind, and each argument has already passed its null
   * check by the time it arrives here.
   */
  private FavoriteInstructorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView NoFavoriteInstructors, @NonNull TextView allInstructorTitle,
      @NonNull RelativeLayout allInstructorsLayout, @NonNull RelativeLayout backButton,
      @NonNull ImageButton crossButton, @NonNull RelativeLayout favoriteInstructorLayout,
      @NonNull TextView favoriteInstructorMark,
      @NonNull RecyclerView favoriteInstructorRecyclerView,
      @NonNull TextView favoriteInstructorTitle, @NonNull ImageView favoriteStarImage,
      @NonNull LinearLayout favoriteStarImageLayout, @NonNull View favoriteView1,
      @NonNull ImageView icSearch, @NonNull LinearLayout instructorsLayout,
      @NonNull RelativeLayout mainToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout noDateFavoriteLayout,
      @NonNull RelativeLayout noInstructorSearchLayout,
      @NonNull TextView noInstructorSearchTitle,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewInstructors,
      @NonNull ImageButton searchButton, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchll, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView toolbarTitle) {
    this.rootView = rootView;
    this.NoFavoriteInstructors = NoFavoriteInstructors;
    this.allInstructorTitle = allInstructorTitle;
    this.allInstructorsLayout = allInstructorsLayout;
    this.backButton = backButton;
    this.crossButton = crossButton;
    this.favoriteInstructorLayout = favoriteInstructorLayout;
    this.favoriteInstructorMark = favoriteInstructorMark;
    this.favoriteInstructorRecyclerView = favoriteInstructorRecyclerView;
    this.favoriteInstructorTitle = favoriteInstructorTitle;
    this.favoriteStarImage = favoriteStarImage;
    this.favoriteStarImageLayout = favoriteStarImageLayout;
    this.favoriteView1 = favoriteView1;
    this.icSearch = icSearch;
    this.instructorsLayout = instructorsLayout;
    this.mainToolbar = mainToolbar;
    this.nestedScrollView = nestedScrollView;
    this.noDateFavoriteLayout = noDateFavoriteLayout;
    this.noInstructorSearchLayout = noInstructorSearchLayout;
    this.noInstructorSearchTitle = noInstructorSearchTitle;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewInstructors = recyclerViewInstructors;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.searchll = searchll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, so callers get it without a
   * cast, for example to pass to an activity's setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller decides where the returned root goes.
   */
  @NonNull
  public static FavoriteInstructorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteInstructorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root's own layout
    // attributes. attachToRoot stays false, so inflate returns the inflated root itself rather
    // than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.favorite_instructor_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, bind throws even though the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and builds the binding only when
   * all of them are found, whether rootView came from inflate or from the caller.
   */
  @NonNull
  public static FavoriteInstructorActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by resource name.
    int id;
    // The labelled block lets every null check jump straight to the error path below. Only the
    // return at the end of the block skips that path, so reaching the code after the block means
    // some lookup failed.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if searchll is absent
      // while every view before it exists, the block is left with id set to R.id.searchll, and
      // toolbar and toolbarTitle are never looked up.
      id = R.id.NoFavoriteInstructors;
      TextView NoFavoriteInstructors = ViewBindings.findChildViewById(rootView, id);
      if (NoFavoriteInstructors == null) {
        break missingId;
      }

      id = R.id.allInstructorTitle;
      TextView allInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (allInstructorTitle == null) {
        break missingId;
      }

      id = R.id.allInstructorsLayout;
      RelativeLayout allInstructorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allInstructorsLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crossButton;
      ImageButton crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorLayout;
      RelativeLayout favoriteInstructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorLayout == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorMark;
      TextView favoriteInstructorMark = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorMark == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorRecyclerView;
      RecyclerView favoriteInstructorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorTitle;
      TextView favoriteInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorTitle == null) {
        break missingId;
      }

      id = R.id.favoriteStarImage;
      ImageView favoriteStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImage == null) {
        break missingId;
      }

      id = R.id.favoriteStarImageLayout;
      LinearLayout favoriteStarImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImageLayout == null) {
        break missingId;
      }

      id = R.id.favoriteView1;
      View favoriteView1 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView1 == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.instructorsLayout;
      LinearLayout instructorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDateFavoriteLayout;
      RelativeLayout noDateFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDateFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.noInstructorSearchLayout;
      RelativeLayout noInstructorSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInstructorSearchLayout == null) {
        break missingId;
      }

      id = R.id.noInstructorSearchTitle;
      TextView noInstructorSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInstructorSearchTitle == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View. Only its presence is checked here; its own
      // children are resolved by the nested bind on the next line.
      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates from here directly and does not pass
      // through the missing-ID message at the end of this method.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewInstructors;
      RecyclerView recyclerViewInstructors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstructors == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchll;
      LinearLayout searchll = ViewBindings.findChildViewById(rootView, id);
      if (searchll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      ToolBarTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type would fail
      // here with ClassCastException, and only after every lookup has succeeded.
      return new FavoriteInstructorActivityBinding((RelativeLayout) rootView, NoFavoriteInstructors,
          allInstructorTitle, allInstructorsLayout, backButton, crossButton,
          favoriteInstructorLayout, favoriteInstructorMark, favoriteInstructorRecyclerView,
          favoriteInstructorTitle, favoriteStarImage, favoriteStarImageLayout, favoriteView1,
          icSearch, instructorsLayout, mainToolbar, nestedScrollView, noDateFavoriteLayout,
          noInstructorSearchLayout, noInstructorSearchTitle, binding_noInternetNoDataLayout,
          progressBar, recyclerViewInstructors, searchButton, searchEditText, searchLayout,
          searchll, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, since every field is declared @NonNull and a partly filled
    // binding is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
