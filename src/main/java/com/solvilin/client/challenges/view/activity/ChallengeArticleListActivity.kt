/*
 * Shows the articles of one challenge, with each article's content state, in a list. onCreate
 * reads the challenge from the intent, wires the ViewModel observers, then setupCall requests the
 * articles by id along with package categories taken from cached preferences. When the articles
 * arrive, renderArticleList stores them and asks for the content list; renderContentListData then
 * builds the adapter from both. Error paths either build the list with whatever content state is
 * held or show a retry screen. Returning from an article with the CMS list request code refreshes
 * the content list and makes back navigation report a reload flag to the caller.
 */
package com.solvilin.client.challenges.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.adapters.ChallengeArticlesAdapter
import com.solvilin.client.challenges.viewmodel.ChallengeArticleViewModel
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.CmsPackages
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityChallengeArticleListBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory

class ChallengeArticleListActivity : AppCompatActivity() {

    /**
     * Stays null when the intent lacks the extra, and then no request is made and no adapter is
     * ever built.
     */
    private var myChallengeInfo: MyChallengeInfo? = null
    private var isMore = false

    private lateinit var viewModel: ChallengeArticleViewModel
    private lateinit var binding: ActivityChallengeArticleListBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Latest content state from the ViewModel; it can still be null when an error path builds the
     * list before any content list has arrived.
     */
    private var contentListObj: ContentListInfo? = null

    /**
     * Set when an article screen returns with the CMS list request code; backPressed turns it into
     * a RESULT_OK with a reload flag and clears it.
     */
    private var isBackApi = false

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val articleDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val data = result.data
                    // A missing extra reads as 0.
                    val requestCode = data?.getIntExtra("requestCode", 0)

                    if (requestCode == IntentsConstants.CMS_LIST_REQUEST_CODE) {
                        isBackApi = true
                        binding.progressBar.visibility = View.VISIBLE
                        // The no-argument Handler posts to the current thread's looper, which is
                        // the main thread here; the content list is fetched four seconds later and
                        // arrives through renderContentListData.
                        Handler().postDelayed({
                            viewModel.getContentList()
                        }, 4000)
                    } else {
                        LogEx.d(TAG, "else")
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    private lateinit var challengeArticleAdapter: ChallengeArticlesAdapter
    /**
     * Replaced by reference in renderArticleList, so each adapter holds the list object that was
     * current when it was built.
     */
    private var challengeArticleList: ArrayList<ArticleInfo> = arrayListOf()

    companion object {
        const val TAG = "ChallengeArticleListActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeArticleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The error views are part of the activity layout, so they are bound from the same root
        // instead of being inflated separately.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        // Order matters: setupCall needs myChallengeInfo from setUpIntent and the lateinit
        // viewModel from setUpViewModel.
        setUpIntent()
        setUpUI()
        setUpViewModel()
        setupCall()
    }

    private fun setUpIntent() {
        intent?.let {
            if (it.getSerializableExtra("myChallengeInfo") != null) {
                myChallengeInfo = it.getSerializableExtra("myChallengeInfo") as MyChallengeInfo
            }
            isMore = it.getBooleanExtra("isMoreClicked", false)
        }
    }

    private fun setUpUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(
                this.application
            )
        ).get(
            ChallengeArticleViewModel::class.java)

        viewModel.myContentListLiveData.observe(this, renderContentListData)
        viewModel.onDataSourceLiveDataChallenge.observe(this, renderArticleList)

        viewModel.isMyContentViewLoading.observe(
            this,
            isMyContentViewLoadingObserver
        )
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Builds the request inputs. Ids are joined with commas, so ["12","34"] becomes "12,34".
     * Categories start with "All" and gain one entry for each cached package whose name matches
     * one of the challenge's package names. For example, package_names ["a"] with cached entries
     * a→"X" and b→"Y" gives ["All","X"]. Names with no match add nothing, and duplicate matches
     * add duplicates. No request is sent when the challenge has no articles.
     */
    fun setupCall() {
        myChallengeInfo?.let { info ->
            val articleIdArr: ArrayList<String> = arrayListOf()
            articleIdArr.addAll(info.articles.map { it.id })
            val shared = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // cached CMS packages are stored as a JSON list
            val cmsPackagesJson = shared.getString("cmsPackages", null)
            var cmsPackageObs = arrayListOf<CmsPackages>()
            cmsPackagesJson?.let {
                val packageType = object : TypeToken<ArrayList<CmsPackages>>() {}.type
                // Without the preference key the cached list stays empty, so only "All" is sent.
                cmsPackageObs = Gson().fromJson<Any>(it, packageType) as ArrayList<CmsPackages>
            }
            val packageNames = arrayListOf<String>()
            packageNames.add("All")
            info.package_names.forEach { packageName ->
                cmsPackageObs.forEach {
                    if (packageName == it.packageName) {
                        packageNames.add(it.packageCategory)
                    }
                }
            }
            if (articleIdArr.isNotEmpty()) {
               viewModel.getChallengeArticle(this, articleIdArr.joinToString(","), packageNames)
            }

        }

    }

    /**
     * clear() empties the old list object, which an existing adapter may still show, before the
     * reference is swapped. The adapter is not rebuilt here; that waits until getContentList
     * delivers content state.
     */
    private val renderArticleList = Observer<ArrayList<ArticleInfo>> { articleList ->
        articleList?.let {
            challengeArticleList.clear()
            challengeArticleList = it
            viewModel.getContentList()
        }
    }

    /**
     * Fallback used by the error branches: it shows the articles with whatever contentListObj
     * currently holds, which may be null.
     */
    private fun setArticleFeeds() {
        myChallengeInfo?.let { info ->

            binding.rvCmsList.layoutManager = LinearLayoutManager(this)
            binding.rvCmsList.itemAnimator = DefaultItemAnimator()
            challengeArticleAdapter =
                ChallengeArticlesAdapter(this, challengeArticleList, contentListObj, articleDetailLauncher, info)
            binding.rvCmsList.adapter = challengeArticleAdapter

        }
    }

    /**
     * Every emission rebuilds the layout manager and adapter from the stored articles and the new
     * content state, so item views are recreated instead of updated in place.
     */
    private val renderContentListData = Observer<ContentListInfo?>
    { contentObj ->
        contentObj?.let {
            contentListObj = it
            val contentAddedList = it.contentAdded
            val contentViewedList = it.contentViewed
            val contentCompletedList = it.contentCompleted
            val contentProgressList = it.contentProgress
            LogEx.d("", "contentAddedList=" + contentAddedList)
            LogEx.d("", "contentViewedList=" + contentViewedList)
            LogEx.d("", "contentCompletedList=" + contentCompletedList)
            LogEx.d("", "contentProgressList=" + contentProgressList)

            myChallengeInfo?.let { info ->
                binding.rvCmsList.layoutManager = LinearLayoutManager(this@ChallengeArticleListActivity)
                binding.rvCmsList.itemAnimator = DefaultItemAnimator()
                challengeArticleAdapter =
                    ChallengeArticlesAdapter(this@ChallengeArticleListActivity, challengeArticleList, contentListObj, articleDetailLauncher, info)
                binding.rvCmsList.adapter = challengeArticleAdapter

            }
        }

    }

    /**
     * While loading, the window ignores touches, so no taps can start another request; the flag is
     * cleared when loading ends.
     */
    private val isMyContentViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }}

    /**
     * errorType is used as an ordinal into NetworkErrorType.values(), so 0 selects the first
     * declared constant. A null error returns without doing anything.
     */
    private val onMessageErrorObserver = Observer<NetworkContentErrorInfo?> { error ->
        LogEx.d(TAG, "error $error")
        when (NetworkErrorType.values()[(error ?: return@Observer).errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                binding.mainLayout.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)

                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)

                noInternetNoDataLayoutBinding.btnTryagain.text =
                    resources.getString(R.string.btnTryAgain)

                // Retry restores the main layout and resends the whole article request, not just
                // the content list.
                noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
                    // The list comes back in place of the error view.
                    noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
                    binding.mainLayout.visibility = View.VISIBLE
                    setupCall()
                }
            }
            NetworkErrorType.NoResponse -> {
                LogEx.d("CMSListActivity", error.msg)
                setArticleFeeds()
            }
            NetworkErrorType.NoDataMessage -> {
                LogEx.d("CMSListActivity", error.msg)
                setArticleFeeds()
            }
            NetworkErrorType.ServerError -> {
                // A server error goes to the logout dialog rather than showing the list.
                MethodHelper.logoutDialog(this)
            }
            NetworkErrorType.LogicError -> {
                LogEx.d("CMSListActivity", error.msg)
                setArticleFeeds()
            }
            else -> {
            }
        }
    }

    /**
     * The toolbar home button follows the same result-and-finish path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // backPressed goes first: the caller gets the result that stands when the screen first
        // finishes.
        backPressed()
        super.onBackPressed()
    }

    /**
     * setResult must come before finish so the caller receives it. Without a returned article, no
     * result is set, so the caller gets whatever result was set earlier, if any.
     */
    fun backPressed() {
        if(isBackApi){
            val intent = Intent()
            intent.putExtra("reloadChallengeArticle",true)
            // Cleared so that a later call does not report the reload again.
            isBackApi = false
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        // Called right after finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
