/*
 * Maps each requested ViewModel class to a constructor call that receives the Application.
 * ViewModelProvider calls create only when no instance exists yet for the owner and key. A screen
 * therefore gets one instance, which outlives configuration changes.
 */
package com.solvilin.client.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solvilin.client.challenges.viewmodel.ChallengeArticleViewModel
import com.solvilin.client.viewmodel.billing.BillingHistoryViewModel
import com.solvilin.client.viewmodel.billing.BillingInfoViewModel
import com.solvilin.client.viewmodel.billing.RedeemGiftCardViewModel
import com.solvilin.client.viewmodel.classes.MyBookingsViewModel
import com.solvilin.client.viewmodel.home.ContactLessCheckInViewModel
import com.solvilin.client.viewmodel.home.StatsViewModel
import com.solvilin.client.viewmodel.more.ChangePassViewModel
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.profile.PropertiesViewModel
import com.solvilin.client.viewmodel.sites.SitesViewModel
import com.solvilin.client.viewmodel.start.CreateNewPassViewModel
import com.solvilin.client.viewmodel.start.LandingViewModel
import com.solvilin.client.viewmodel.start.PolicyViewModel

/**
 * Builds the app's view models by class, each with the application. args is accepted for callers
 * that pass extra arguments; no view model takes any yet.
 */
class MyViewModelFactory(private val application: Application,
                         args: Array<Any> = arrayOf()) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes are matched by exact equality, so a subclass of a listed view model does not
        // match. Any class without a branch reaches the else and throws, which means adding a view
        // model requires adding its branch here.
        val viewModel: ViewModel = when (modelClass) {
            PropertiesViewModel::class.java -> PropertiesViewModel(application)
            CreateNewPassViewModel::class.java -> CreateNewPassViewModel(application)
            ChangePassViewModel::class.java -> ChangePassViewModel(application)
            RedeemGiftCardViewModel::class.java -> RedeemGiftCardViewModel(application)
            BillingHistoryViewModel::class.java -> BillingHistoryViewModel(application)
            BillingInfoViewModel::class.java -> BillingInfoViewModel(application)
            LogOutViewModel::class.java -> LogOutViewModel(application)
            LandingViewModel::class.java -> LandingViewModel(application)
            SitesViewModel::class.java -> SitesViewModel(application)
            MyBookingsViewModel::class.java -> MyBookingsViewModel(application)
            ChallengeArticleViewModel::class.java -> ChallengeArticleViewModel(application)
            PolicyViewModel::class.java -> PolicyViewModel(application)
            ValidCreditViewModel::class.java -> ValidCreditViewModel(application)
            BookingViewModel::class.java -> BookingViewModel(application)
            StatsViewModel::class.java -> StatsViewModel(application)
            ContactLessCheckInViewModel::class.java -> ContactLessCheckInViewModel(application)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The cast cannot be checked at runtime because of erasure. It holds because each branch
        // builds exactly the class that was requested.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
