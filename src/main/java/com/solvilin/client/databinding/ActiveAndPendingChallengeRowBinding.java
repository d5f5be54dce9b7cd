/*
 * Builds typed references to every view of the active_and_pending_challenge_row layout so callers
 * can reach them without repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind resolves each child id in a fixed sequence and hands
 * the results to the private constructor. The result is either a fully populated, immutable holder
 * or a NullPointerException naming the first absent id. Nothing is shared between instances. Each
 * call to inflate or bind yields a new holder tied to exactly one view tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.solvilin.client.R;

/**
 * Implements ViewBinding, so getRoot is the single entry point to the tree itself. Every other
 * field is a public final child reference assigned once in the constructor. bind rejects null for
 * each of them, so callers may use every field without null checks for the lifetime of the
 * instance.
 */
public final class ActiveAndPendingChallengeRowBinding implements ViewBinding {
  /**
   * The top view of the row. It is private and reached only through getRoot, and bind obtains it
   * by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeChallengeLayout;

  @NonNull
  public final Button assesmentImage;

  @NonNull
  public final TextView assesmentTitle;

  @NonNull
  public final RelativeLayout assesmentTitleLayout;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final TextView awardIconLabelView;

  @NonNull
  public final Button btnAssesment;

  @NonNull
  public final Button btnEditAssesment;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageButton chDetailButton;

  @NonNull
  public final ImageButton chPendingDetailButton;

  @NonNull
  public final TextView challengeDuration;

  @NonNull
  public final ImageButton challengeDurationIcon;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final RelativeLayout challengeStatusLayout;

  @NonNull
  public final TextView contentCount;

  /**
   * Fields with the suffix 1 form a second, parallel set of content views (count, count layout,
   * description, icon, layout, title, view-all). Each has its own id and lookup, so one set can be
   * changed without touching the other.
   */
  @NonNull
  public final TextView contentCount1;

  @NonNull
  public final RelativeLayout contentCountLayout;

  @NonNull
  public final RelativeLayout contentCountLayout1;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final TextView contentDesc1;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final ImageView contentIcon1;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentTitle1;

  @NonNull
  public final TextView contentViewAll;

  @NonNull
  public final TextView contentViewAll1;

  @NonNull
  public final ImageView dailyGoalsIcon;

  @NonNull
  public final TextView dateSeperator1;

  @NonNull
  public final TextView dateSeperator2;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final Button goalButton;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final LinearLayout historyButtonLayout;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final LinearLayout pendingChallengeLayout;

  @NonNull
  public final TextView pendingChallengeName;

  /**
   * Typed as the charting library's PieChart rather than a plain View. The layout must therefore
   * declare that exact class under R.id.pieChart, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rvChDetails;

  @NonNull
  public final TextView setYourGoals;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDayTitle;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textHourTitle;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textMinuteTitle;

  @NonNull
  public final TextView yourChallengeStartIn;

  /**
   * Only bind calls this constructor, and it passes already-verified non-null views. Parameters
   * follow the same order as the fields, and many neighbours share a type (for example the
   * TextView pairs). Swapping two of them in bind would still compile but would wire the wrong
   * view to a field.
   */
  private ActiveAndPendingChallengeRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeChallengeLayout, @NonNull Button assesmentImage,
      @NonNull TextView assesmentTitle, @NonNull RelativeLayout assesmentTitleLayout,
      @NonNull LinearLayout assessmentLayout, @NonNull TextView awardIconLabelView,
      @NonNull Button btnAssesment, @NonNull Button btnEditAssesment,
      @NonNull LinearLayout buttonLayout, @NonNull ImageButton chDetailButton,
      @NonNull ImageButton chPendingDetailButton, @NonNull TextView challengeDuration,
      @NonNull ImageButton challengeDurationIcon, @NonNull TextView challengeName,
      @NonNull TextView challengeStatus, @NonNull RelativeLayout challengeStatusLayout,
      @NonNull TextView contentCount, @NonNull TextView contentCount1,
      @NonNull RelativeLayout contentCountLayout, @NonNull RelativeLayout contentCountLayout1,
      @NonNull TextView contentDesc, @NonNull TextView contentDesc1, @NonNull ImageView contentIcon,
      @NonNull ImageView contentIcon1, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout contentLayout1, @NonNull TextView contentTitle,
      @NonNull TextView contentTitle1, @NonNull TextView contentViewAll,
      @NonNull TextView contentViewAll1, @NonNull ImageView dailyGoalsIcon,
      @NonNull TextView dateSeperator1, @NonNull TextView dateSeperator2,
      @NonNull RelativeLayout dayLayout, @NonNull Button goalButton,
      @NonNull ImageView historyButton, @NonNull LinearLayout historyButtonLayout,
      @NonNull RelativeLayout hourLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull RelativeLayout minuteLayout,
      @NonNull LinearLayout pendingChallengeLayout, @NonNull TextView pendingChallengeName,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rvChDetails, @NonNull TextView setYourGoals,
      @NonNull TextView textDay, @NonNull TextView textDayTitle, @NonNull TextView textHour,
      @NonNull TextView textHourTitle, @NonNull TextView textMinute,
      @NonNull TextView textMinuteTitle, @NonNull TextView yourChallengeStartIn) {
    // Plain one-to-one assignments with no copying or validation. Validation already happened in
    // bind, so the constructor trusts its arguments.
    this.rootView = rootView;
    this.activeChallengeLayout = activeChallengeLayout;
    this.assesmentImage = assesmentImage;
    this.assesmentTitle = assesmentTitle;
    this.assesmentTitleLayout = assesmentTitleLayout;
    this.assessmentLayout = assessmentLayout;
    this.awardIconLabelView = awardIconLabelView;
    this.btnAssesment = btnAssesment;
    this.btnEditAssesment = btnEditAssesment;
    this.buttonLayout = buttonLayout;
    this.chDetailButton = chDetailButton;
    this.chPendingDetailButton = chPendingDetailButton;
    this.challengeDuration = challengeDuration;
    this.challengeDurationIcon = challengeDurationIcon;
    this.challengeName = challengeName;
    this.challengeStatus = challengeStatus;
    this.challengeStatusLayout = challengeStatusLayout;
    this.contentCount = contentCount;
    this.contentCount1 = contentCount1;
    this.contentCountLayout = contentCountLayout;
    this.contentCountLayout1 = contentCountLayout1;
    this.contentDesc = contentDesc;
    this.contentDesc1 = contentDesc1;
    this.contentIcon = contentIcon;
    this.contentIcon1 = contentIcon1;
    this.contentLayout = contentLayout;
    this.contentLayout1 = contentLayout1;
    this.contentTitle = contentTitle;
    this.contentTitle1 = contentTitle1;
    this.contentViewAll = contentViewAll;
    this.contentViewAll1 = contentViewAll1;
    this.dailyGoalsIcon = dailyGoalsIcon;
    this.dateSeperator1 = dateSeperator1;
    this.dateSeperator2 = dateSeperator2;
    this.dayLayout = dayLayout;
    this.goalButton = goalButton;
    this.historyButton = historyButton;
    this.historyButtonLayout = historyButtonLayout;
    this.hourLayout = hourLayout;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.minuteLayout = minuteLayout;
    this.pendingChallengeLayout = pendingChallengeLayout;
    this.pendingChallengeName = pendingChallengeName;
    this.pieChart = pieChart;
    this.rvChDetails = rvChDetails;
    this.setYourGoals = setYourGoals;
    this.textDay = textDay;
    this.textDayTitle = textDayTitle;
    this.textHour = textHour;
    this.textHourTitle = textHourTitle;
    this.textMinute = textMinute;
    this.textMinuteTitle = textMinuteTitle;
    this.yourChallengeStartIn = yourChallengeStartIn;
  }

  /**
   * Returns the same LinearLayout stored at construction on every call. Callers add it to a screen
   * or return it as the row view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes are therefore
   * not resolved against any container, because LayoutInflater needs a parent to build layout
   * params.
   */
  @NonNull
  public static ActiveAndPendingChallengeRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths share one inflate-then-bind
    // sequence.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for layout params and choose whether the row is added to it.
   * When attachToParent is true, parent must not be null, because addView is then invoked on it
   * directly.
   */
  @NonNull
  public static ActiveAndPendingChallengeRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. Attachment is
    // done explicitly below, so root stays the inflated row itself rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.active_and_pending_challenge_row, parent, false);
    // Adding after inflation keeps the return value pointing at the row. With parent null and
    // attachToParent true, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any externally supplied view. A
    // layout missing an id therefore fails here rather than later.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose descendants include every listed id with a
   * compatible view class. The method does not inflate anything; it only reads the existing tree.
   * A mismatched root type surfaces as a ClassCastException at the final cast, after all lookups
   * have succeeded.
   */
  @NonNull
  public static ActiveAndPendingChallengeRowBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends the lookup with its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception code
    // below. id always holds the last id attempted, so it names the view that was absent. For
    // example, if assesmentTitle is missing, id is left at R.id.assesmentTitle, the lookups after
    // it are never run, and the message names that entry.
    missingId: {
      id = R.id.activeChallengeLayout;
      // findChildViewById searches below rootView and returns a generic type, so the assignment to
      // LinearLayout performs an unchecked cast. A view of another class under this id produces a
      // ClassCastException, not the missing-view exception.
      LinearLayout activeChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeLayout == null) {
        break missingId;
      }

      id = R.id.assesmentImage;
      // The view under R.id.assesmentImage must be a Button or one of its subclasses, because that
      // is the type it is stored as.
      Button assesmentImage = ViewBindings.findChildViewById(rootView, id);
      if (assesmentImage == null) {
        break missingId;
      }

      id = R.id.assesmentTitle;
      TextView assesmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assesmentTitle == null) {
        break missingId;
      }

      id = R.id.assesmentTitleLayout;
      RelativeLayout assesmentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (assesmentTitleLayout == null) {
        break missingId;
      }

      id = R.id.assessmentLayout;
      LinearLayout assessmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLayout == null) {
        break missingId;
      }

      id = R.id.awardIconLabelView;
      TextView awardIconLabelView = ViewBindings.findChildViewById(rootView, id);
      if (awardIconLabelView == null) {
        break missingId;
      }

      id = R.id.btnAssesment;
      Button btnAssesment = ViewBindings.findChildViewById(rootView, id);
      if (btnAssesment == null) {
        break missingId;
      }

      id = R.id.btnEditAssesment;
      Button btnEditAssesment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAssesment == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chDetailButton;
      // chDetailButton and chPendingDetailButton are separate ids, each checked on its own. Both
      // must be present even though the layout holds distinct active and pending sections.
      ImageButton chDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (chDetailButton == null) {
        break missingId;
      }

      id = R.id.chPendingDetailButton;
      ImageButton chPendingDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (chPendingDetailButton == null) {
        break missingId;
      }

      id = R.id.challengeDuration;
      TextView challengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (challengeDuration == null) {
        break missingId;
      }

      id = R.id.challengeDurationIcon;
      // challengeDurationIcon is looked up as an ImageButton, so the layout must use that class or
      // a subclass under this id.
      ImageButton challengeDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeDurationIcon == null) {
        break missingId;
      }

      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challengeStatus;
      TextView challengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatus == null) {
        break missingId;
      }

      id = R.id.challengeStatusLayout;
      RelativeLayout challengeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusLayout == null) {
        break missingId;
      }

      id = R.id.contentCount;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.contentCount1;
      TextView contentCount1 = ViewBindings.findChildViewById(rootView, id);
      if (contentCount1 == null) {
        break missingId;
      }

      id = R.id.contentCountLayout;
      RelativeLayout contentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentCountLayout == null) {
        break missingId;
      }

      id = R.id.contentCountLayout1;
      RelativeLayout contentCountLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentCountLayout1 == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.contentDesc1;
      TextView contentDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc1 == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentIcon1;
      ImageView contentIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon1 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout1;
      LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentTitle1;
      TextView contentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle1 == null) {
        break missingId;
      }

      id = R.id.contentViewAll;
      TextView contentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (contentViewAll == null) {
        break missingId;
      }

      id = R.id.contentViewAll1;
      TextView contentViewAll1 = ViewBindings.findChildViewById(rootView, id);
      if (contentViewAll1 == null) {
        break missingId;
      }

      id = R.id.dailyGoalsIcon;
      ImageView dailyGoalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalsIcon == null) {
        break missingId;
      }

      id = R.id.dateSeperator1;
      TextView dateSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperator1 == null) {
        break missingId;
      }

      id = R.id.dateSeperator2;
      TextView dateSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperator2 == null) {
        break missingId;
      }

      id = R.id.dayLayout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.goalButton;
      Button goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      // historyButton is stored as an ImageView, so any ImageView subclass satisfies the lookup at
      // this id.
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.historyButtonLayout;
      LinearLayout historyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyButtonLayout == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      RelativeLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.pendingChallengeLayout;
      LinearLayout pendingChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingChallengeLayout == null) {
        break missingId;
      }

      id = R.id.pendingChallengeName;
      TextView pendingChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (pendingChallengeName == null) {
        break missingId;
      }

      // The PieChart lookup depends on the charting library's class being on the classpath and
      // declared in the layout under this id.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvChDetails;
      RelativeLayout rvChDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvChDetails == null) {
        break missingId;
      }

      id = R.id.setYourGoals;
      TextView setYourGoals = ViewBindings.findChildViewById(rootView, id);
      if (setYourGoals == null) {
        break missingId;
      }

      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textDayTitle;
      TextView textDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDayTitle == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.textHourTitle;
      TextView textHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHourTitle == null) {
        break missingId;
      }

      id = R.id.textMinute;
      TextView textMinute = ViewBindings.findChildViewById(rootView, id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.textMinuteTitle;
      TextView textMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMinuteTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the listed ids resolved to a
      // non-null view of the expected type.
      id = R.id.yourChallengeStartIn;
      TextView yourChallengeStartIn = ViewBindings.findChildViewById(rootView, id);
      if (yourChallengeStartIn == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all child lookups succeed.
      // The arguments must stay in the constructor's parameter order.
      return new ActiveAndPendingChallengeRowBinding((LinearLayout) rootView, activeChallengeLayout,
          assesmentImage, assesmentTitle, assesmentTitleLayout, assessmentLayout,
          awardIconLabelView, btnAssesment, btnEditAssesment, buttonLayout, chDetailButton,
          chPendingDetailButton, challengeDuration, challengeDurationIcon, challengeName,
          challengeStatus, challengeStatusLayout, contentCount, contentCount1, contentCountLayout,
          contentCountLayout1, contentDesc, contentDesc1, contentIcon, contentIcon1, contentLayout,
          contentLayout1, contentTitle, contentTitle1, contentViewAll, contentViewAll1,
          dailyGoalsIcon, dateSeperator1, dateSeperator2, dayLayout, goalButton, historyButton,
          historyButtonLayout, hourLayout, infoLayout, infoTitle, minuteLayout,
          pendingChallengeLayout, pendingChallengeName, pieChart, rvChDetails, setYourGoals,
          textDay, textDayTitle, textHour, textHourTitle, textMinute, textMinuteTitle,
          yourChallengeStartIn);
    }
    // Reached only through a break, with id set to the missing view. getResourceName turns it into
    // its full package:type/entry form for the message. It throws Resources.NotFoundException
    // instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so the absent
    // view can be identified from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
