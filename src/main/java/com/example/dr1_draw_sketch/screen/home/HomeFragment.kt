/*
 * Hosts the home screen: on first display it either forwards a pending image to the detail screen
 * or builds a nine-tab pager, wires the header buttons and schedules three periodic background
 * jobs. The order of the tab list is shared by the pager adapter, the tab titles and the page
 * index that child fragments send back as a result. Back presses go through navigateBack, which
 * uses the backPressedOnce flag and a delayed reset task on the main handler; onDestroy cancels
 * that task. Each job is enqueued under a unique name with KEEP, so later visits leave an already
 * scheduled job unchanged.
 */
package com.example.dr1_draw_sketch.screen.home

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.common.AppConstants
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentHomeBinding
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.example.dr1_draw_sketch.worker.DrawingImagesWorker
import com.example.dr1_draw_sketch.worker.FavoriteImagesWorker
import com.example.dr1_draw_sketch.worker.TrendingImageWorker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.pager.ScreenPagerAdapter

class HomeFragment : HomeHiltFragment<FragmentHomeBinding, HomeDefaultState, MainViewModel>() {
    /**
     * Scoped to this fragment, while mainViewModel is the activity-scoped instance that other
     * fragments of the same activity get from activityViewModels.
     */
    private val vm: HomeDefaultState by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = HomeFragmentInflater
    @JvmField
    var backPressedOnce = false
    /**
     * Index i of this list is both pager page i and tab i; the list stays empty until onViewReady
     * builds it.
     */
    var tabPairs: ArrayList<Pair<TabHome, Fragment>> = arrayListOf()

    /**
     * Bound to the main looper, so the reset task runs on the UI thread, the same thread as the
     * back-press handling that reads the flag.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val backPressResetTask = Runnable {
        backPressedOnce = false
    }

    /**
     * On any page but the first, back returns to page 0. On page 0, a first press sets the flag,
     * shows a hint and schedules the reset; a second press before the reset opens the exit dialog
     * with navigation actions 1 and 2.
     */
    override fun navigateBack() {
        binding?.also {
            if (it.pager.currentItem == 0) {
                println("handleBackPressTwice: ${backPressedOnce}")
                if (backPressedOnce) {
                    ConfirmExitAppDialog(HomeNavigationAction(this, 1), HomeNavigationAction(this, 2)).show(
                        childFragmentManager,
                        "ConfirmExitAppDialog"
                    )
                } else {
                    backPressedOnce = true
                    Toast.makeText(
                        requireContext(),
                        "Press back again to exit",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Each first press posts its own reset. After 2000 ms without a second press,
                    // the next back press counts as a first press again.
                    handler.postDelayed(backPressResetTask, 2000)
                }
            } else {
                it.pager.setCurrentItem(0)
            }
        }
    }

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scHome")
        // A pending image in the arguments redirects straight to the detail screen; in that case
        // no tabs, listeners or jobs are set up on this pass.
        if (arguments?.getParcelable<ImageModel?>("IMAGE_NAVIGATE") != null) {
            arguments?.getParcelable<ImageModel?>("IMAGE_NAVIGATE")?.also {
                // Removed before navigating, so that when this fragment's view is set up again the
                // redirect does not repeat and the normal branch runs.
                arguments?.remove("IMAGE_NAVIGATE")
                navigate(R.id.detailImageFragment, bundle = bundleOf("IMAGE_NAVIGATE" to it))
            }
        } else {
            // Check Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The notification permission is granted at runtime only from API 33, so older
                // versions skip the request; request code 1 identifies it in the activity's result
                // callback.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
            // Set Base Tab
            tabPairs = arrayListOf(
                TabHome.TOTAL to TotalFragment(),
                TabHome.ANIME to AnimeFragment().also { animeFragment ->
                    animeFragment.arguments = Bundle().apply {
                        // Anime passes category id 3 with the name Anime. The tabs below reuse the
                        // Cartoon and Kpop fragment classes and tell categories apart only by
                        // these same two keys, while TotalFragment and CarFragment get no
                        // arguments.
                        putLong("idCategory", 3)
                        putString("nameCategory", "Anime")
                    }
                },
                TabHome.CARTOON to CartoonFragment().also { it.arguments = bundleOf("idCategory" to 56L, "nameCategory" to "Cartoon") },
                TabHome.GAME to CartoonFragment().also { it.arguments = bundleOf("idCategory" to 69L, "nameCategory" to "Game") },
                TabHome.KPOP to KpopFragment().also { it.arguments = bundleOf("idCategory" to 6L, "nameCategory" to "Kpop") },
                TabHome.TRANSPORTATION to CarFragment(),
                TabHome.MARVEL to KpopFragment().also { it.arguments = bundleOf("idCategory" to 109L, "nameCategory" to "Marvel") },
                TabHome.SPORT to CartoonFragment().also { it.arguments = bundleOf("idCategory" to 102L, "nameCategory" to "Sport") },
                TabHome.HOLIDAY to KpopFragment().also { it.arguments = bundleOf("idCategory" to 116L, "nameCategory" to "Holidays") },
            )

            // The adapter receives the same tabPairs list that supplies the titles below, so page
            // positions and tab positions match.
            val adapter = ScreenPagerAdapter(this, tabPairs)
            binding?.also {
                //Set up ViewPager2 and TabLayout
                it.pager.apply {
                    // Swiping is turned off, so pages change only through tab taps, navigateBack
                    // or the HOME_TAB result.
                    isUserInputEnabled = false
                    this.adapter = adapter
                    // isSaveEnabled lets the pager keep its state across recreation;
                    // offscreenPageLimit 1 keeps one page on each side of the current one created.
                    isSaveEnabled = true
                    offscreenPageLimit = 1
                    canScrollHorizontally(0)
                }

                // Each tab's title is the string resource named by the title id of the TabHome at
                // that position.
                TabLayoutMediator(
                    it.tabs,
                    it.pager
                ) { tab, position ->
                    tab.text = resources.getString(tabPairs[position].first.title)
                }.attach()

                it.tabs.addOnTabSelectedListener(object : OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        println("onTabSelected: mainViewModel?.isNewCategory = true")
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            //Handle event
            binding?.also {
                // Header, badge and icon share one listener class, told apart by codes 0, 1 and 2.
                it.header.setOnClickListener(
                    HomeClickListener(this, 0)
                )
                it.badge.setOnClickListener(
                    HomeClickListener(this, 1)
                )

                it.icon.setOnClickListener(
                    HomeClickListener(this, 2)
                )
            }

            // "More" on the total tab asks for another tab through a fragment result keyed by HOME_TAB.
            childFragmentManager.setFragmentResultListener(AppConstants.HOME_TAB, viewLifecycleOwner) { _, result ->
                binding?.pager?.currentItem = result.getInt(AppConstants.HOME_TAB)
            }

            //Start Work
            val trendingContext = AnalyticsLogger.application()
            // All three jobs pass empty input data and require a connected network, so a run that
            // falls due waits until the device is online.
            val trendingData = Data.Builder().build()
            val trendingConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The trending job waits seven days before its first run and then repeats every seven
            // days.
            val trendingRequest = PeriodicWorkRequestBuilder<TrendingImageWorker>(7, TimeUnit.DAYS)
                .setInputData(trendingData)
                .setConstraints(trendingConstraints)
                .addTag("weekly_image_notification_tag")
                .setInitialDelay(7, TimeUnit.DAYS)
                .build()
            // With KEEP, an existing job of this name stays as scheduled and this request is
            // dropped, so revisiting the home screen never pushes the first run back.
            WorkManager.getInstance(trendingContext).enqueueUniquePeriodicWork(
                "TRENDING_IMAGE_WEEKLY_WORK_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                trendingRequest
            )
            WorkManager.getInstance(trendingContext).getWorkInfosByTagLiveData("weekly_image_notification_tag")

            val favouriteContext = AnalyticsLogger.application()
            val favouriteData = Data.Builder().build()
            val favouriteConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // First run on the first Sunday of this month, or of next month once that has passed
            val favouriteNow = Calendar.getInstance()
            // Midnight on day 1 of the current month.
            val monthStart = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            var firstSunday = Calendar.getInstance()
            firstSunday.timeInMillis = monthStart.timeInMillis
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so 8 - day is the gap to the next
            // Sunday. For example, a month that starts on Wednesday (4) adds 4, giving day 5.
            val monthStartDay = firstSunday.get(Calendar.DAY_OF_WEEK)
            firstSunday.add(
                Calendar.DAY_OF_MONTH,
                if (monthStartDay == Calendar.SUNDAY) 0 else 8 - monthStartDay
            )
            // Any time after midnight of the first Sunday counts as passed, including later on
            // that same Sunday.
            if (favouriteNow.timeInMillis > firstSunday.timeInMillis) {
                // Rebuilt from now, moved one month ahead and set to day 1, then advanced to that
                // month's first Sunday using the same weekday gap.
                firstSunday = Calendar.getInstance()
                firstSunday.timeInMillis = favouriteNow.timeInMillis
                firstSunday.add(Calendar.MONTH, 1)
                firstSunday.set(Calendar.DAY_OF_MONTH, 1)
                val nextMonthStartDay = firstSunday.get(Calendar.DAY_OF_WEEK)
                firstSunday.add(
                    Calendar.DAY_OF_MONTH,
                    if (nextMonthStartDay == Calendar.SUNDAY) 0 else 8 - nextMonthStartDay
                )
            }
            // The delay is kept in milliseconds, so the first run lands on the first Sunday itself.
            val favouriteDelayMillis = firstSunday.timeInMillis - favouriteNow.timeInMillis
            // After the first run the job repeats every 30 days, so later runs need not fall on a
            // Sunday.
            val favouriteRequest = PeriodicWorkRequestBuilder<FavoriteImagesWorker>(30, TimeUnit.DAYS)
                .setInputData(favouriteData)
                .setConstraints(favouriteConstraints)
                .addTag("favourite_wallpaper_tag")
                .setInitialDelay(favouriteDelayMillis, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(favouriteContext).enqueueUniquePeriodicWork(
                "FAVOURITE_IMAGE_WORK_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                favouriteRequest
            )
            WorkManager.getInstance(favouriteContext).getWorkInfosByTagLiveData("favourite_wallpaper_tag")

            val drawingContext = AnalyticsLogger.application()
            val drawingData = Data.Builder().build()
            val drawingConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // First run on the next Wednesday at 20:00
            val drawingNow = Calendar.getInstance()
            val drawingTarget = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 20)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Days to add: before Wednesday, the gap to it (Monday 2 adds 2); on Wednesday before
            // 20:00, none; otherwise 11 - today reaches next week's Wednesday (Friday 6 adds 5,
            // Wednesday evening adds 7).
            val today = drawingNow.get(Calendar.DAY_OF_WEEK)
            drawingTarget.add(
                Calendar.DAY_OF_YEAR,
                if (today < Calendar.WEDNESDAY) {
                    Calendar.WEDNESDAY - today
                } else if (today == Calendar.WEDNESDAY && drawingNow.get(Calendar.HOUR_OF_DAY) < 20) {
                    0
                } else {
                    11 - today
                }
            )
            // drawingTarget already sits at 20:00, so this delay is positive whenever a day is
            // added or it is Wednesday before 20:00.
            val drawingDelayMillis = drawingTarget.timeInMillis - drawingNow.timeInMillis
            // Repeats every seven days after that first Wednesday run.
            val drawingRequest = PeriodicWorkRequestBuilder<DrawingImagesWorker>(7, TimeUnit.DAYS)
                .setInputData(drawingData)
                .setConstraints(drawingConstraints)
                .addTag("drawing_image_tag")
                .setInitialDelay(drawingDelayMillis, TimeUnit.MILLISECONDS)
                .build()
            // KEEP applies here too, so only the target computed at the first enqueue takes
            // effect.
            WorkManager.getInstance(drawingContext).enqueueUniquePeriodicWork(
                "DRAWING_IMAGE_WORK_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                drawingRequest
            )
            WorkManager.getInstance(drawingContext).getWorkInfosByTagLiveData("drawing_image_tag")
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending reset so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(backPressResetTask)
    }
}
