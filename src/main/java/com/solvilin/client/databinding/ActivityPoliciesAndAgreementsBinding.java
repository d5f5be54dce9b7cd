/*
 * Binds the views of the activity_policies_and_agreements layout to typed, non-null fields in one
 * pass. The inflate overloads build the view tree and pass its root to bind. bind looks up twenty
 * child ids in a fixed order and constructs the binding only when all of them are found; otherwise
 * it throws, naming the first id that was absent. Instances never change after construction, so
 * callers read the child views straight from the public fields and reach the top-level
 * RelativeLayout through getRoot.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.solvilin.client.view.widgets.CircleImageView;
import com.solvilin.client.view.widgets.ToolBarTextView;

/**
 * Implements ViewBinding, so code that handles bindings generically can get the root view through
 * getRoot.
 */
public final class ActivityPoliciesAndAgreementsBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
     * top element is another type fails there with ClassCastException and the constructor never
     * runs.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds a view found by bind. The constructor is reached only after
     * every lookup returned non-null, so none of these fields is ever null while the binding
     * exists.
     */
    @NonNull
    public final ImageButton blockBackButton;

    @NonNull
    public final ImageView blockImageLoader;

    @NonNull
    public final LinearLayout blockNoInternetLayout;

    @NonNull
    public final Button btnTryagain;

    @NonNull
    public final ImageView imageViewNoData;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CircleImageView noDataImageView;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final TextView noDataSubTitle;

    @NonNull
    public final TextView noDataTextView;

    @NonNull
    public final TextView noInternetDescription;

    @NonNull
    public final LinearLayout noInternetLayout;

    @NonNull
    public final ImageView noInternetLogo;

    @NonNull
    public final TextView noInternetTitle;

    @NonNull
    public final LinearLayout policiesAndAgreementsLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPoliciesAndAgreements;

    @NonNull
    public final ToolBarTextView toolBarTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to create an instance; the constructor just stores
     * references and does no lookups or checks of its own.
     */
    private ActivityPoliciesAndAgreementsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton blockBackButton, @NonNull ImageView blockImageLoader,
            @NonNull LinearLayout blockNoInternetLayout, @NonNull Button btnTryagain,
            @NonNull ImageView imageViewNoData, @NonNull RelativeLayout mainLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull CircleImageView noDataImageView,
            @NonNull LinearLayout noDataLayout, @NonNull TextView noDataSubTitle,
            @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
            @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
            @NonNull TextView noInternetTitle, @NonNull LinearLayout policiesAndAgreementsLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPoliciesAndAgreements,
            @NonNull ToolBarTextView toolBarTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.blockBackButton = blockBackButton;
        this.blockImageLoader = blockImageLoader;
        this.blockNoInternetLayout = blockNoInternetLayout;
        this.btnTryagain = btnTryagain;
        this.imageViewNoData = imageViewNoData;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.noDataImageView = noDataImageView;
        this.noDataLayout = noDataLayout;
        this.noDataSubTitle = noDataSubTitle;
        this.noDataTextView = noDataTextView;
        this.noInternetDescription = noInternetDescription;
        this.noInternetLayout = noInternetLayout;
        this.noInternetLogo = noInternetLogo;
        this.noInternetTitle = noInternetTitle;
        this.policiesAndAgreementsLayout = policiesAndAgreementsLayout;
        this.progressBar = progressBar;
        this.rvPoliciesAndAgreements = rvPoliciesAndAgreements;
        this.toolBarTitle = toolBarTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view that was given to bind, so for an inflated binding it is the layout's
     * own root, not the parent passed to inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the layout_ attributes on the
     * layout's top element are not turned into layout params until some container adds the root.
     */
    @NonNull
    public static ActivityPoliciesAndAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityPoliciesAndAgreementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, because with false the inflater returns
        // the layout's own root rather than parent, and that root is what bind must cast and
        // search. A non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.activity_policies_and_agreements, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing view, the
            // inflated root stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, as long as its top element is a
     * RelativeLayout that contains every required id.
     */
    @NonNull
    public static ActivityPoliciesAndAgreementsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        // The labeled block gives all failures a single exit: any null lookup breaks out past the
        // return and falls through to the throw below, while success returns from inside the
        // block.
        missingId: {
            id = R.id.blockBackButton;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment; a view with this id but of another class throws ClassCastException
            // instead of breaking out.
            ImageButton blockBackButton = ViewBindings.findChildViewById(rootView, id);
            if (blockBackButton == null) {
                break missingId;
            }

            id = R.id.blockImageLoader;
            ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
            if (blockImageLoader == null) {
                break missingId;
            }

            id = R.id.blockNoInternetLayout;
            LinearLayout blockNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockNoInternetLayout == null) {
                break missingId;
            }

            id = R.id.btnTryagain;
            Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryagain == null) {
                break missingId;
            }

            id = R.id.imageViewNoData;
            ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNoData == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.noDataImageView;
            CircleImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
            if (noDataImageView == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first null. If noDataLayout and
            // toolbar were both absent, id is left at R.id.noDataLayout, the ninth lookup, and the
            // eleven lookups after it never run.
            id = R.id.noDataLayout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.noDataSubTitle;
            TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (noDataSubTitle == null) {
                break missingId;
            }

            id = R.id.noDataTextView;
            TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
            if (noDataTextView == null) {
                break missingId;
            }

            id = R.id.noInternetDescription;
            TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
            if (noInternetDescription == null) {
                break missingId;
            }

            id = R.id.noInternetLayout;
            LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.noInternetLogo;
            ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLogo == null) {
                break missingId;
            }

            id = R.id.noInternetTitle;
            TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
            if (noInternetTitle == null) {
                break missingId;
            }

            id = R.id.policiesAndAgreementsLayout;
            LinearLayout policiesAndAgreementsLayout = ViewBindings.findChildViewById(rootView, id);
            if (policiesAndAgreementsLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPoliciesAndAgreements;
            RecyclerView rvPoliciesAndAgreements = ViewBindings.findChildViewById(rootView, id);
            if (rvPoliciesAndAgreements == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            ToolBarTextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. Argument order must match the
            // constructor's parameter order, because each position decides which field a view is
            // stored in.
            return new ActivityPoliciesAndAgreementsBinding((RelativeLayout) rootView, blockBackButton,
                    blockImageLoader, blockNoInternetLayout, btnTryagain, imageViewNoData, mainLayout,
                    nestedScrollView, noDataImageView, noDataLayout, noDataSubTitle, noDataTextView,
                    noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
                    policiesAndAgreementsLayout, progressBar, rvPoliciesAndAgreements, toolBarTitle,
                    toolbar);
        }
        // id still holds the id of the lookup that failed. getResourceName returns the
        // "package:type/entry" form, e.g. "com.solvilin.client:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so the failure surfaces from whichever of inflate or bind was called, after
        // any attachment to parent has already happened.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
