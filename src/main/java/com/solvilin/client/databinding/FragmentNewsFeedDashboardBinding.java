/*
 * Binds the views of the fragment_news_feed_dashboard layout to typed final fields, one of which
 * is itself a binding for an included section handled by NointernetAndNodataLayoutBinding. Both
 * inflate methods inflate the layout and delegate to bind. bind finds each required child by id in
 * a fixed order, wraps the included section with its own binding, and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout; it
 * is kept privately and returned by getRoot, and the private constructor leaves bind as the only
 * builder.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class FragmentNewsFeedDashboardBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after every child lookup succeeded, so a root of the
   * wrong class surfaces as ClassCastException only when all children are present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ToolBarTextView cmsHomeTitle;

  @NonNull
  public final RelativeLayout headlinePagerLayout;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView myListButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds a binding rather than a view; the included layout's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView revRecentArticleList;

  @NonNull
  public final RecyclerView rvContentTypeList;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final LinearLayout subParentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and several share a type, for example the two RecyclerViews and the
   * four LinearLayouts. bind must pass them in exactly this order, or views are bound to the wrong
   * fields without a compile error.
   */
  private FragmentNewsFeedDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ToolBarTextView cmsHomeTitle,
      @NonNull RelativeLayout headlinePagerLayout, @NonNull TabLayout intoTabLayout,
      @NonNull SwipeRefreshLayout itemsSwipeToRefresh, @NonNull LinearLayout mainLayout,
      @NonNull ImageView myListButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView revRecentArticleList, @NonNull RecyclerView rvContentTypeList,
      @NonNull LinearLayout shimmerLayout, @NonNull LinearLayout subParentLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cmsHomeTitle = cmsHomeTitle;
    this.headlinePagerLayout = headlinePagerLayout;
    this.intoTabLayout = intoTabLayout;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.mainLayout = mainLayout;
    this.myListButton = myListButton;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.revRecentArticleList = revRecentArticleList;
    this.rvContentTypeList = rvContentTypeList;
    this.shimmerLayout = shimmerLayout;
    this.subParentLayout = subParentLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-specific layout parameters; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters built for the root; attaching happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_news_feed_dashboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it holding the failing id; e.g. if
      // backButton is absent the block exits at once with id equal to R.id.backButton.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cmsHomeTitle;
      ToolBarTextView cmsHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmsHomeTitle == null) {
        break missingId;
      }

      id = R.id.headlinePagerLayout;
      RelativeLayout headlinePagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headlinePagerLayout == null) {
        break missingId;
      }

      // The resource id is into_tab_layout while the variable and field are intoTabLayout, so
      // searching the layout for the field name will not find it.
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.myListButton;
      ImageView myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Typed as plain View because it is only needed as the root handed to the nested bind below.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, before
      // the remaining lookups run. A fault inside the included section is therefore reported ahead
      // of any later missing views here.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revRecentArticleList;
      RecyclerView revRecentArticleList = ViewBindings.findChildViewById(rootView, id);
      if (revRecentArticleList == null) {
        break missingId;
      }

      id = R.id.rvContentTypeList;
      RecyclerView rvContentTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTypeList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.subParentLayout;
      LinearLayout subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding, not the raw included view,
      // goes into noInternetNoDataLayout.
      return new FragmentNewsFeedDashboardBinding((RelativeLayout) rootView, backButton,
          cmsHomeTitle, headlinePagerLayout, intoTabLayout, itemsSwipeToRefresh, mainLayout,
          myListButton, nestedScrollView, binding_noInternetNoDataLayout, parentLayout, progressBar,
          revRecentArticleList, rvContentTypeList, shimmerLayout, subParentLayout, toolbar,
          viewPager);
    }
    // Converts the id left by the break into a readable name of the form package:id/entry, for
    // instance ending in id/noInternet_noData_layout when the included section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must expect NullPointerException for a layout mismatch; the message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
