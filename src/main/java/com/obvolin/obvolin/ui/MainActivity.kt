/*
 * Hosts the logged-in screen: a NavController with three top-level tabs, a fourth bottom-bar item
 * that pulls up a bottom-sheet menu, a drawer listing workspaces, projects and teams, and a
 * floating button that opens a quick-add overlay for tasks and events. Nearly all state lives in
 * MainViewModel, and onCreate wires a LiveData observer to each of its outputs. Tab and button
 * handlers do nothing until initialized turns true, which happens when the selected user space,
 * combined with the archived-notes flag, first emits; at that point the navigation graph is
 * inflated. Event creation runs as a chain of dialogs (date, optional repeat, time period, then
 * the add-event dialog), and each step passes the date and repeat choice on through parameters.
 * Drawer long-presses and the toolbar settings icon open context menus that lead to settings
 * activities, favorites, rename dialogs and leave or delete confirmations.
 */
package com.obvolin.obvolin.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.get
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.base.BottomSheetAlertDialog
import com.obvolin.obvolin.core.Event
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.core.dialog.picker.SimpleChooserDialog
import com.obvolin.obvolin.databinding.ActivityMainBinding
import com.obvolin.obvolin.databinding.BottomSheetWorkspacesBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.bottomNavBarHeight
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.doIfBillingOk
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.showRateDialog
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.extensions.transparentStatusAndNavigation
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import com.obvolin.obvolin.ui.drawer.WorkspacesAdapter
import com.obvolin.obvolin.ui.event.AddEventDialog
import com.obvolin.obvolin.ui.information.InformationActivity
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.intro.OfflineActivity
import com.obvolin.obvolin.ui.intro.UpdateAppActivity
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.obvolin.obvolin.ui.people.project.ProjectPeopleActivity
import com.obvolin.obvolin.ui.people.team.TeamPeopleActivity
import com.obvolin.obvolin.ui.project.create.AddProjectDialog
import com.obvolin.obvolin.ui.project.rename.RenameProjectDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.settings.ProfileSettingsActivity
import com.obvolin.obvolin.ui.settings.project.ProjectSettingsActivity
import com.obvolin.obvolin.ui.settings.team.TeamSettingsActivity
import com.obvolin.obvolin.ui.signup.SignupActivity
import com.obvolin.obvolin.ui.support.SupportActivity
import com.obvolin.obvolin.ui.task.AddTaskDialog
import com.obvolin.obvolin.ui.team.rename.RenameTeamDialog
import com.obvolin.obvolin.ui.timezone.TimeZoneChangeDialog
import com.obvolin.obvolin.ui.updates.UpdateAvailableDialog
import com.obvolin.obvolin.ui.updates.UpdateFeatureListDialog
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate only after the login check passes, and the graph is attached later
     * still, once initialized becomes true.
     */
    lateinit var navController: NavController
    /**
     * Lists schedule, tasks and notes as top-level destinations and ties them to the drawer;
     * onSupportNavigateUp reads it.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Set before the login check, so onBackPressed and the dialog helpers can use it even on a run
     * where onCreate returns early.
     */
    lateinit var binding: ActivityMainBinding
    private var menu: Menu? = null
    /**
     * Scoped to this activity by viewModels(), so the dialogs opened from here and the observers
     * in onCreate all work against the same instance.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * True from the moment the quick-add overlay is opened until hideMenu runs; the FAB click
     * handler reads it to decide between opening and closing.
     */
    var isMenuOpen = false
    /**
     * Records which bottom-bar item was checked before the menu item took the check, so that
     * collapsing the sheet can give the check back; when null, schedule is used instead.
     */
    private var latestMenuItem: MenuItem? = null

    /**
     * Field injection happens inside super.onCreate, so these repositories may only be used after
     * that call, as the login check does.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var usersRepository: UsersRepository

    /**
     * The order matters here: the content view first, the login gate, then the toolbar and
     * navigation setup, the observers, and last the workspace load request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends Unit to the viewer subject on every creation of this activity, before the login
        // check runs.
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
        // Fixes the app to the light theme, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When no one is logged in, the user is sent to IntroActivity and this activity finishes;
        // the early return skips all the wiring below, which leaves navController and
        // appBarConfiguration unset.
        if(!loginRepository.isLoggedIn()){
            startActivity(Intent(this,IntroActivity:: class.java))
            finish()
            return
        }

        // This needs setContentView above, because it finds the nav host by view id; the graph
        // itself is attached only later, in the initialized observer.
        navController = findNavController(R.id.nav_host_fragment_content_main)
        transparentStatusAndNavigation()
        setSupportActionBar(binding.appBarMain.toolbar)

        // A tap on the open overlay counts as a FAB tap, and since isMenuOpen is true at that
        // point the tap closes the overlay.
        binding.appBarMain.menuLayout.setOnClickListener {
            binding.appBarMain.fab.performClick()
        }
        // Does nothing before initialization. The block runs through doIfBillingOk on the selected
        // space's workspace, so when no space or workspace is selected, the safe call skips it
        // entirely.
        binding.appBarMain.fab.setOnClickListener {
            if (viewModel.initialized.value != true) return@setOnClickListener
            viewModel.selectedUserSpace.value?.workspace?.doIfBillingOk(this) {
                // Brings the FAB back to full opacity and visibility, in case setUpToolbar faded
                // it out for the archive view.
                binding.appBarMain.fab.animate().alpha(1f)
                binding.appBarMain.fab.visibility = View.VISIBLE
                // isMenuOpen picks the branch: the closed state hands off to MenuClickAction and
                // loads the open animation, while the open state calls hideMenu and loads the
                // close animation.
                val anim = if (!isMenuOpen) {
                    MenuClickAction(this@MainActivity)()
                    AnimationUtils.loadAnimation(this@MainActivity, R.anim.fab_open_animation).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }
                        })
                    }
                } else {
                    hideMenu()
                    AnimationUtils.loadAnimation(
                        this@MainActivity,
                        R.anim.fab_close_animation
                    ).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }
                        })
                    }
                }
            }
        }

        val drawerLayout: DrawerLayout = binding.drawerLayout

        // The fallback listener returns false, so a navigateUp with nowhere to go reports false,
        // and onSupportNavigateUp then falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_schedule, R.id.nav_tasks, R.id.nav_notes
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Each item's own click listener below returns true, which consumes the click before the
        // bottom view's selection handling sees it; navigation and the checked state for these
        // items are therefore managed by hand.
        binding.appBarMain.bottomNavView.setupWithNavController(navController)
        binding.appBarMain.bottomNavView.setOnItemReselectedListener { }
        // The menu order is taken as fixed: 0 schedule, 1 tasks, 2 notes, 3 menu. onBackPressed
        // also reaches the menu item through index 3.
        val scheduleMenuItem = binding.appBarMain.bottomNavView.menu.getItem(0)
        val projectMenuItem = binding.appBarMain.bottomNavView.menu.getItem(1)
        val notesMenuItem = binding.appBarMain.bottomNavView.menu.getItem(2)
        val menuMenuItem = binding.appBarMain.bottomNavView.menu.getItem(3)
        val menuItems = listOf(scheduleMenuItem, projectMenuItem, notesMenuItem, menuMenuItem)

        binding.appBarMain.menuImage.setOnClickListener { showSettingsDialog() }

        // The bottom-sheet menu starts collapsed and is collapsed again on every destination
        // change.
        val behavior = BottomSheetBehavior.from(binding.appBarMain.bottomMenu.root)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        navController.addOnDestinationChangedListener { _, _, _ ->
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet collapses, the check moves from the menu item back to the tab
                // that held it before, or to schedule if nothing was recorded.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    (latestMenuItem ?: scheduleMenuItem).isChecked = true
                }
            }

            // slideOffset runs from 0 when collapsed to 1 when expanded, and it is doubled so the
            // fade finishes halfway up. At 0.25 the FAB is at alpha 0.5 and shifted a quarter of
            // its width to the right, and both dims are at 0.5; at 0.5 the FAB is fully faded.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.appBarMain.fab.alpha = 1 - (slideOffset * 2)
                binding.appBarMain.fab.translationX = (slideOffset * 2) * binding.appBarMain.fab.width / 2
                binding.appBarMain.bottomMenuDim.alpha = (slideOffset * 2)
                // The dims go GONE only when the offset is exactly zero, which means only in the
                // fully collapsed position.
                binding.appBarMain.bottomMenuDim.visibility = if ((slideOffset * 2) == 0f) View.GONE else View.VISIBLE

                binding.appBarMain.toolbarDim.alpha = (slideOffset * 2)
                binding.appBarMain.toolbarDim.visibility = if ((slideOffset * 2) == 0f) View.GONE else View.VISIBLE
            }
        })
        binding.appBarMain.bottomMenuDim.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        // The first press records the checked tab, checks the menu item and expands the sheet; a
        // press while it is checked collapses the sheet, and the collapse callback then restores
        // the recorded tab.
        menuMenuItem.setOnMenuItemClickListener {
            if (!menuMenuItem.isChecked) {
                latestMenuItem = menuItems.firstOrNull { it.isChecked }
                menuMenuItem.isChecked = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            true
        }
        // Ignored before initialization. Comparing against navController.graph needs a graph to be
        // set, and the initialized check ensures that one is.
        scheduleMenuItem.setOnMenuItemClickListener {
            if (viewModel.initialized.value != true) return@setOnMenuItemClickListener true
            val currentDestination = navController.currentDestination
            if (currentDestination == navController.graph[R.id.nav_schedule]) {
                // When the schedule is already shown but unchecked, the menu sheet was open, so
                // the press just takes the check back and collapses the sheet; a second press on
                // the checked item asks the schedule to jump to today.
                if (!scheduleMenuItem.isChecked) {
                    scheduleMenuItem.isChecked = true
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    // Wrapped in an Event so the jump request can be consumed once by whichever
                    // observer handles it.
                    viewModel.navigateToToday.value = Event(Unit)
                }
            } else {
                // launchSingleTop keeps a second copy of the schedule off the stack if it is
                // already on top.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
                navController.navigate(R.id.nav_schedule, null, options)
                // Runs after navigate, because setUpToolbar looks at the current destination
                // through isArchivedNotesOpen.
                setUpToolbar(viewModel.selectedUserSpace.value)
            }
            true
        }
        projectMenuItem.setOnMenuItemClickListener {
            if (viewModel.initialized.value != true) return@setOnMenuItemClickListener true
            val currentDestination = navController.currentDestination
            if (currentDestination == navController.graph[R.id.nav_tasks]) {
                projectMenuItem.isChecked = true
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                // Clearing the dim makes the dim observer hide toolbarDim when leaving the current
                // tab.
                viewModel.dim.value = 0f
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
                navController.navigate(R.id.nav_tasks, null, options)
                setUpToolbar(viewModel.selectedUserSpace.value)
            }
            true
        }
        notesMenuItem.setOnMenuItemClickListener {
            if (viewModel.initialized.value != true) return@setOnMenuItemClickListener true
            val currentDestination = navController.currentDestination
            if (currentDestination == navController.graph[R.id.nav_notes]) {
                notesMenuItem.isChecked = true
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                viewModel.dim.value = 0f
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
                navController.navigate(R.id.nav_notes, null, options)
                binding.appBarMain.menuImage.visibility = View.GONE
                setUpToolbar(viewModel.selectedUserSpace.value)
            }
            true
        }

        // Needs a selected space. The overlay closes and the view model is loaded with the
        // add-task state before the dialog is shown.
        binding.appBarMain.taskButton.setOnClickListener {
            viewModel.selectedUserSpace.value ?: return@setOnClickListener
            hideMenu()
            viewModel.setUpAddTaskState()
            AddTaskDialog().show(supportFragmentManager, "AddTask")
        }
        // Starts the event dialog chain from the date the view model currently shows; the !!
        // throws if dateShown has no value yet.
        binding.appBarMain.eventButton.setOnClickListener {
            viewModel.selectedUserSpace.value ?: return@setOnClickListener
            hideMenu()
            openDatePickerDialog(viewModel.dateShown.value!!)
        }

        val layoutManager = LinearLayoutManager(this)
        binding.drawerRecycler.layoutManager = layoutManager

        // Navigating to the current destination with launchSingleTop replaces the top entry
        // instead of pushing another one. Before the graph is set, currentDestination is null and
        // nothing happens.
        viewModel.recreate.observe(this) {
            if (it.getContentIfNotHandled() != null) {
                navController.currentDestination?.id?.let { destination ->
                    val options = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build()
                    navController.navigate(destination, null, options)
                }
            }
        }
        // MutableLiveData delivers every assignment, even a repeated true. The observer at 422
        // sets initialized on each selected-space emission, so the graph is inflated only on the
        // first true, because setting a graph resets the back stack to its start destination.
        var graphSet = false
        // Inflating the graph makes its start destination current; until this runs, the tab
        // handlers and showSettingsDialog stay blocked by their initialized checks.
        viewModel.initialized.observe(this) {
            if (it && !graphSet) {
                graphSet = true
                val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
                navController.graph = graph
            }
        }

        // Each of the observers below shows its dialog only when getContentIfNotHandled returns a
        // value.
        viewModel.showTimezoneChangeDialog.observe(this) {
            it.getContentIfNotHandled()?.let {
                TimeZoneChangeDialog(it.first, it.second).show(supportFragmentManager, "TimeZoneChange")
            }
        }
        viewModel.showUpdateAvailableDialog.observe(this) {
            it.getContentIfNotHandled()?.let {
                UpdateAvailableDialog(it).show(supportFragmentManager, "UpdateAvailabe")
            }
        }
        viewModel.showBroadcastMessage.observe(this) {
            it.getContentIfNotHandled()?.let {
                // The broadcast message is rendered as HTML through Html.fromHtml, and the single
                // button only closes the sheet.
                BottomSheetAlertDialog(
                    BottomSheetAlertDialog.Configuration(
                        title = it.title,
                        message = Html.fromHtml(it.message),
                        confirmButton = ButtonModel(
                            backgroundColor = Color.parseColor("#0094FF"), text = "Close"
                        ), onConfirmClick = {
                        },
                        showCancelButton = false
                    )
                ).show(supportFragmentManager, "LeaveDialog")
            }
        }
        viewModel.showFeatureUpdates.observe(this) {
            it.getContentIfNotHandled()?.let {
                UpdateFeatureListDialog(it).show(supportFragmentManager, "UpdatesListDialog")
            }
        }

        // Drawer callbacks lead into the view model or to dialogs. Selecting a space closes the
        // drawer; a long press passes the space and a vertical position, it.second, into the team
        // or project context menu, depending on isTeam.
        val drawerAdapter = DrawerAdapter().apply {
            this.onChangeSearch = {
                viewModel.onWorkspaceFilterChanged(it)
            }
            this.setOnElementClick {
                viewModel.selectUserSpace(it)
                binding.drawerLayout.close()
            }
            this.onProjectLongClick = {
                if (it.first.isTeam()) {
                    this@MainActivity.showTeamSettingsContextDialog(it.first, it.second)
                } else {
                    this@MainActivity.showProjectSettingsContextDialog(it.first, it.second)
                }
            }
            // The drawer closes and the add-project state is prepared before the dialog appears.
            this.onCreateProjectClick = {
                binding.drawerLayout.close()
                viewModel.setUpAddProjectState(it)
                AddProjectDialog().show(supportFragmentManager, "AddTask")
            }
            this.onCreateWorkspaceClick = CreateWorkspaceAction(this@MainActivity)
            this.onWorkspaceExpanded = {
                viewModel.onWorkspaceExpanded(it)
            }
        }
        binding.drawerRecycler.adapter = drawerAdapter

        // DrawerFilterAction receives each new value of the workspace filter, and
        // DrawerCloseListener receives drawer events along with the adapter.
        viewModel.workspacesFilter.observe(this, Observer(DrawerFilterAction(drawerAdapter)))
        binding.drawerLayout.addDrawerListener(DrawerCloseListener(drawerAdapter, this))
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // The adapter is rebuilt on every drawer state change except STATE_SETTLING, that is,
            // when the drawer goes idle or starts dragging.
            override fun onDrawerStateChanged(newState: Int) {
                if (newState == DrawerLayout.STATE_SETTLING || newState == DrawerLayout.STATE_SETTLING) return
                drawerAdapter.notifyDataSetChanged()
            }

            // The FAB fades and the toolbar dims in step with the drawer; half open gives alpha
            // 0.5 for both.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                binding.appBarMain.fab.alpha = 1 - (slideOffset * 1)
                binding.appBarMain.toolbarDim.alpha = slideOffset
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.appBarMain.toolbarDim.alpha = 0f
            }

            override fun onDrawerOpened(drawerView: View) {
                binding.appBarMain.toolbarDim.alpha = 1f
            }
        })
        // An empty list opens CreateWorkspaceActivity without finishing this one. A non-empty list
        // that arrives before initialization expands the bottom-sheet menu.
        viewModel.workspaces.observe(this) {
            WorkspacesLoadedAction(drawerAdapter, this, behavior)(it)
            if (it.isEmpty()) {
                startActivity(Intent(this, CreateWorkspaceActivity::class.java))
            } else {
                if (viewModel.initialized.value != true) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // Every emission of either the selected space or the archive flag reruns
        // UserSpaceLoadedAction and sets initialized again; the graphSet guard keeps those
        // repeated trues harmless.
        viewModel.selectedUserSpace.combineWith(viewModel.isArchivedNotesOpen)
            .observe(this) {
                UserSpaceLoadedAction(drawerAdapter, this)(it)
                viewModel.initialized.value = true
            }
        // toolbarDim goes GONE only at exactly 0f, so any positive dim keeps it visible.
        viewModel.dim.observe(this) {
            binding.appBarMain.toolbarDim.alpha = it
            binding.appBarMain.toolbarDim.visibility = if (it == 0f) View.GONE else View.VISIBLE
        }

        viewModel.viewer.observe(this, Observer(ViewerLoadedHandler(drawerAdapter, this)))
        // The event content is consumed, then the session is cleared and IntroActivity opens with
        // FLAG_ACTIVITY_CLEAR_TOP while this activity finishes; the logout button below follows
        // the same steps.
        viewModel.logout.observe(this) {
            it.getContentIfNotHandled()
            viewModel.logout()
            startActivity(Intent(this, IntroActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }
        binding.appBarMain.bottomMenu.logout.setOnClickListener {
            viewModel.logout()
            startActivity(Intent(this, IntroActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }
        binding.appBarMain.bottomMenu.information.setOnClickListener {
            startActivity(Intent(this, InformationActivity::class.java))
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.appBarMain.bottomMenu.support.setOnClickListener {
            // Request code 24675 matches the check in onActivityResult, which shows the success
            // dialog when the result is RESULT_OK.
            startActivityForResult(Intent(this, SupportActivity::class.java), 24675)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.appBarMain.bottomMenu.profileSettings.setOnClickListener {
            startActivity(Intent(this, ProfileSettingsActivity::class.java))
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.appBarMain.bottomMenu.avatar.setOnClickListener { }
        // Requested only after every observer above has been registered.
        viewModel.updateWorkspaces()

        // Starting padding for the drawer list, used until the first window insets arrive.
        binding.drawerRecycler.apply {
            setPadding(
                paddingLeft,
                32.toPx().toInt(),
                paddingRight,
                72.toPx().toInt()
            )
        }
        // Top padding is the larger of 32.toPx() and the top inset, so a small status bar inset
        // leaves it at 32.toPx(). With no bottom inset, the bottom uses bottomNavBarHeight with
        // 72.toPx(); otherwise it is the inset plus 16.toPx(). The insets are returned as
        // received, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.drawerRecycler) { v, insets ->
            v.setPadding(
                v.paddingLeft,
                kotlin.math.max(32.toPx().toInt(), insets.systemWindowInsetTop) ,
                v.paddingRight,
                if (insets.systemWindowInsetBottom == 0) {
                    bottomNavBarHeight(72.toPx().toInt())
                } else {
                    insets.systemWindowInsetBottom + 16.toPx().toInt()
                }
            )
            insets
        }

        // The handler holds the progress dialog shown while a project is deleted or left, so the
        // end of the mutation can close it.
        viewModel.mutationStatus.observe(this, Observer(MutationStatusHandler(this)))
        // Sends the user to SignupActivity for code verification only, passing the stored email,
        // and finishes this activity.
        viewModel.navigateToCodeVerification.observe(this) {
            it.getContentIfNotHandled()
            startActivity(Intent(this, SignupActivity::class.java).also {
                it.putExtra("onlyCodeVerification", true)
                it.putExtra("email", viewModel.userEmail)
            })
            finish()
        }
        // Both this redirect and the offline one below finish this activity, so back cannot return
        // to the main screen.
        viewModel.shouldUpdateApp.observe(this) {
            if (it) {
                startActivity(Intent(this, UpdateAppActivity::class.java))
                finish()
            }
        }
        viewModel.shouldOpenOffline.observe(this) {
            if (it) {
                startActivity(Intent(this, OfflineActivity::class.java))
                finish()
            }
        }
        // Shown on each creation once startCount reaches 4, until the dialog callback reports
        // true. A false result leaves the flag unset, so the dialog appears again on the next
        // creation; at startCount 3 it is never shown.
        if (!viewModel.isRateDialogShown() && viewModel.startCount >= 4) {
            showRateDialog {
                if (it) {
                    viewModel.onRateDialogShown()
                }
            }
        }
    }

    fun setUpToolbar(userSpace: UserSpace?) {
        val isArchivedNotesOpen = isArchivedNotesOpen()
        // The title reads "Archive" only in archived-notes mode; otherwise it is the space title,
        // or empty when the space is null.
        binding.appBarMain.toolbar.title = if (isArchivedNotesOpen) "Archive" else userSpace?.getUserSpaceTitle().orEmpty()

        // The settings icon appears only for a space that is not a workspace, and never for null.
        val showSettingsIcon = userSpace != null && userSpace.isWorkspace().not()
        binding.appBarMain.menuImage.visibility = if (showSettingsIcon) View.VISIBLE else View.GONE

        // The drawer is locked closed while the archive is open, so the back arrow and the back
        // key are the only ways out.
        binding.drawerLayout.setDrawerLockMode(if (isArchivedNotesOpen) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        if (isArchivedNotesOpen) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_22dp)
            // Clearing the flag makes the combined selected-space observer emit again.
            binding.appBarMain.toolbar.setNavigationOnClickListener {
                viewModel.isArchivedNotesOpen.value = false
            }
            // In the archive the FAB fades out and is set GONE at the end of the fade, so it stops
            // taking taps.
            binding.appBarMain.fab.animate().alpha(0f).withEndAction {
                binding.appBarMain.fab.visibility = View.GONE
            }
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger)
            // In normal mode the hamburger icon toggles the drawer directly.
            binding.appBarMain.toolbar.setNavigationOnClickListener {
                if (binding.drawerLayout.isOpen) {
                    binding.drawerLayout.close()
                } else {
                    binding.drawerLayout.open()
                }
            }
            binding.appBarMain.fab.apply {
                visibility = View.VISIBLE
            }.animate().alpha(1f).withEndAction {

            }
        }
    }

    /**
     * True only when the archive flag is set and the notes destination is current. It reads
     * navController.graph, so it must not run before the graph is set.
     */
    private fun isArchivedNotesOpen(): Boolean {
        return (viewModel.isArchivedNotesOpen.value ?: false) &&
                (navController.currentDestination == navController.graph[R.id.nav_notes])
    }

    /**
     * repeat defaults to NEVER and is carried through each dialog by parameter. A date tap
     * dismisses this dialog and opens the period picker with the tapped date; the button uses the
     * picked date, or the starting date when it gets null.
     */
    private fun openDatePickerDialog(date: Calendar, repeat: RepeatTypeDialog.Repeat = RepeatTypeDialog.NEVER) {
        DayPickerDialog(DayPickerDialog.Configuration(
            selectedDate = date,
            title = "Choose event date",
            showDim = true,
            buttonModel = ButtonModel(text = "Continue"),
            selectedRepeatType = repeat,
            showRepeatButton = true,
            onRepeatButtonClick = {
                openRepeatPicker(date, repeat)
            },
            repeatFinishButtonModel = ButtonModel(backgroundColor = Color.parseColor("#0094FF"), textColor = Color.WHITE, text = "Continue"),
            onDateClicked = { value, dialog ->
                openPeriodPickerDialog(value, repeat)
                dialog.dismissAllowingStateLoss()
            },
            onButtonClicked = {
                openPeriodPickerDialog(it ?: date, repeat)
            },
        )).show(supportFragmentManager, "EventDayTimePicker")
    }

    /**
     * The chosen repeat type reopens the date picker with the same start date, which is how the
     * repeat choice returns into the chain.
     */
    private fun openRepeatPicker(startDate: Calendar, repeat: RepeatTypeDialog.Repeat) {
        RepeatTypeDialog(RepeatTypeDialog.Configuration(
            startDate = startDate, selectedItem = repeat, onRepeatItemSelected = {
                openDatePickerDialog(startDate, it)
            }, showDim = true
        )).show(supportFragmentManager, "RepeatPicker")
    }

    /**
     * Back and a tap on the description both return to the date picker with the same date and
     * repeat; only the description path dismisses this dialog itself. Continue passes the chosen
     * start and end on to the event dialog.
     */
    private fun openPeriodPickerDialog(date: Calendar, repeat: RepeatTypeDialog.Repeat) {
        TimePeriodPickerDialog(TimePeriodPickerDialog.Configuration(
            selectedDate = date,
            title = "Choose event time",
            showDim = true,
            leftButtonModel = ButtonModel(text = "Back", backgroundColor = Color.parseColor("#E8EBEF"), textColor = Color.BLACK),
            onLeftButtonClick = { _, _ ->
                openDatePickerDialog(date, repeat)
            },
            rightButtonModel = ButtonModel(text = "Continue"),
            onRightButtonClick = { startDate, endDate ->
                openAddEventDialog(startDate, endDate, repeat)
            },
            onDescriptionClick = { _, dialog ->
                openDatePickerDialog(date, repeat)
                dialog.dismissAllowingStateLoss()
            }
        )).show(supportFragmentManager, "PeriodPicker")
    }

    private fun openAddEventDialog(startDate: Calendar, endDate: Calendar, repeat: RepeatTypeDialog.Repeat) {
        // AddEventDialog receives no arguments, so the view model has to be loaded with the dates
        // and repeat before the dialog is shown.
        viewModel.setUpAddEventState(startDate, endDate, repeat)
        AddEventDialog().show(supportFragmentManager, "AddEvent")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        this.menu = menu
        // The toolbar settings action opens the same options dialog as menuImage does.
        menu.findItem(R.id.action_settings).setOnMenuItemClickListener {
            showSettingsDialog()
            true
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On a top-level destination, navigateUp with this configuration opens the drawer;
        // otherwise it pops the back stack, and if it returns false the call falls to super.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // Passes every resume on to the view model.
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 24675 && resultCode == Activity.RESULT_OK) {
            showSuccessDialog()
        }
    }

    private fun showTeamSettingsContextDialog(userSpace: UserSpace? = null, y: Int) {
        // Uses the given space or else the selected one, and returns without showing anything when
        // neither one has a team.
        val team = (userSpace ?: viewModel.selectedUserSpace.value)?.team ?: return
        val teamId = team.id
        val id = team.id
        // The favorite state is read once when the menu opens, and both the label and the toggle
        // action rely on that snapshot.
        val isFavorite = viewModel.isInFavorites(id)

        // A full-screen dialog with a transparent background; tapping the bottomSheet view outside
        // the content dismisses it.
        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialCalendar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.team_settings_context_menu)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        fun openTeamSettings() {
            startActivity(Intent(this, TeamSettingsActivity::class.java).also {
                it.putExtra("TeamId", teamId)
            })
            dialog.dismiss()
        }
        fun openPeople() {
            dialog.dismiss()
            startActivity(Intent(this, TeamPeopleActivity::class.java).also {
                it.putExtra("TeamId", teamId)
            })
            dialog.dismiss()
        }
        fun favorite() {
            if (isFavorite) {
                viewModel.removeFromFavorites(teamId)
            } else {
                viewModel.addToFavorites(teamId)
            }
            dialog.dismiss()
        }
        fun renameTeam() {
            viewModel.setUpUpdateTeamState(userSpace)
            RenameTeamDialog().show(supportFragmentManager, "UpdateProject")
            dialog.dismiss()
            binding.drawerLayout.close()
        }

        dialog.findViewById<View>(R.id.bottomSheet).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.people).setOnClickListener { openPeople() }
        dialog.findViewById<View>(R.id.profileSettings).apply {
            setOnClickListener { renameTeam() }
            // Rename and settings entries show only when the team's acl grants change_name and
            // change_settings respectively.
            isVisible = team.acl.change_name
        }
        dialog.findViewById<TextView>(R.id.information).apply {
            text = if (isFavorite) "Remove from favorites" else "Add to favorites"
            setOnClickListener { favorite() }
        }
        dialog.findViewById<View>(R.id.projectSettings).apply {
            setOnClickListener { openTeamSettings() }
            isVisible = team.acl.change_settings
        }

        // Moves the menu above the touch point when it would run off the bottom of the screen
        val maxFrameY =
            Resources.getSystem().displayMetrics.heightPixels - 100.toPx()
        val frameHeight = 230.toPx()
        val margin = 70.toPx()
        val frameY = y + frameHeight
        // Take 100.toPx() as 200, 230.toPx() as 460 and 70.toPx() as 140 on a 1600-pixel display,
        // which gives a maxFrameY of 1400. For y = 1000, frameY is 1460, which is over the limit,
        // so the translation is 1000 - 140 - 460 = 400. For y = 600 the content stays at 600.
        val translationY =
            y + if (frameY > maxFrameY) -margin - frameHeight else 0f
        dialog.findViewById<View>(R.id.content).translationY = translationY.toFloat()
        dialog.show()
    }

    private fun showProjectSettingsContextDialog(userSpace: UserSpace? = null, y: Int) {
        // Returns without a menu when neither the given space nor the selected one has a project.
        val project = (userSpace ?: viewModel.selectedUserSpace.value)?.project ?: return
        val projectId = project.id
        val id = project.id
        val isFavorite = viewModel.isInFavorites(id)
        // shared decides the destructive entry: a shared project offers Leave with a leave
        // confirmation, any other offers Delete with a delete confirmation.
        val shared = project.shared

        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialCalendar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.project_settings_context_menu)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        fun openProjectSettings() {
            startActivity(Intent(this, ProjectSettingsActivity::class.java).also {
                it.putExtra("ProjectId", projectId)
            })
            dialog.dismiss()
        }
        fun openPeople() {
            dialog.dismiss()
            startActivity(Intent(this, ProjectPeopleActivity::class.java).also {
                it.putExtra("ProjectId", projectId)
            })
            dialog.dismiss()
        }
        // Rename is prepared with the userSpace argument, not the resolved project, and closes the
        // drawer because the menu is opened from it.
        fun renameProject() {
            viewModel.setUpUpdateProjectState(userSpace)
            RenameProjectDialog().show(supportFragmentManager, "UpdateProject")
            dialog.dismiss()
            binding.drawerLayout.close()
        }
        fun favorite() {
            if (isFavorite) {
                viewModel.removeFromFavorites(projectId)
            } else {
                viewModel.addToFavorites(projectId)
            }
            dialog.dismiss()
        }
        fun leaveOrDelete() {
            if (shared) showLeaveProjectDialog(userSpace) else showDeleteProjectDialog(userSpace)
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.bottomSheet).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.people).setOnClickListener { openPeople() }
        dialog.findViewById<View>(R.id.profileSettings).apply {
            setOnClickListener { renameProject() }
            isVisible = project.acl.change_name
        }
        dialog.findViewById<TextView>(R.id.information).apply {
            text = if (isFavorite) "Remove from favorites" else "Add to favorites"
            setOnClickListener { favorite() }
        }
        dialog.findViewById<TextView>(R.id.support).apply {
            setOnClickListener { leaveOrDelete() }
            text = if (shared) "Leave" else "Delete"
        }
        dialog.findViewById<View>(R.id.projectSettings).apply {
            setOnClickListener { openProjectSettings() }
            isVisible = project.acl.change_settings
        }

        // Moves the menu above the touch point when it would run off the bottom of the screen
        val maxFrameY =
            Resources.getSystem().displayMetrics.heightPixels - 100.toPx()
        val frameHeight = 230.toPx()
        val margin = 70.toPx()
        val frameY = y + frameHeight
        val translationY =
            y + if (frameY > maxFrameY) -margin - frameHeight else 0f
        dialog.findViewById<View>(R.id.content).translationY = translationY.toFloat()
        dialog.show()
    }

    private fun showSettingsDialog(userSpace: UserSpace? = null) {
        // Returns before initialization, since the multi-user filter below reads
        // navController.graph.
        if (viewModel.initialized.value != true) return
        val project = (userSpace ?: viewModel.selectedUserSpace.value)?.project
        val team = (userSpace ?: viewModel.selectedUserSpace.value)?.team
        val id = team?.id ?: project?.id
        // isFavorite is null when the space has neither a team id nor a project id, and then
        // neither favorite item is listed.
        val isFavorite = id?.let { viewModel.isInFavorites(it) }
        val shared = project?.shared ?: false

        // The multi-user toggle is kept only for a team or a non-private project board, and only
        // while the tasks destination is current; its label flips with getEnableMultiuser.
        val multiuserItem = SimpleChooserDialog.Item(title = if (viewModel.getEnableMultiuser(team?.id ?: project?.id ?: "")) "Disable multi-users" else "Enable multi-users", icon = R.drawable.ic_user_16dp)
            .takeIf { team != null || project?.boardViewState != BoardViewState.Private }
            .takeIf { navController.currentDestination == navController.graph[R.id.nav_tasks] }
        val peopleItem = SimpleChooserDialog.Item(title = "People", icon = R.drawable.ic_user_16dp)
        val renameProjectItem = SimpleChooserDialog.Item(title = "Rename project", icon = R.drawable.ic_pencil_18dp).takeIf { project?.acl?.change_name == true }
        val renameTeamItem = SimpleChooserDialog.Item(title = "Rename team", icon = R.drawable.ic_pencil_18dp).takeIf { team?.acl?.change_name == true }
        val addFavoriteItem = SimpleChooserDialog.Item(title = "Add to favorites", icon = R.drawable.ic_star_16dp)
        val removeFavoriteItem = SimpleChooserDialog.Item(title = "Remove from favorites", icon = R.drawable.ic_star_16dp)
        val projectSettingsItem = SimpleChooserDialog.Item(title = "Project settings", icon = R.drawable.ic_profile_settings_18dp).takeIf { project?.acl?.change_settings == true }
        val teamSettingsItem = SimpleChooserDialog.Item(title = "Team settings", icon = R.drawable.ic_profile_settings_18dp).takeIf { team?.acl?.change_settings == true }
        val deleteItem = SimpleChooserDialog.Item(title = if (shared) "Leave project" else "Delete project", color = Color.parseColor("#F94747"), icon = R.drawable.ic_delete_red_17dp).takeIf { project != null }

        // listOfNotNull drops every item a takeIf rejected. For a space with a team, no project,
        // change_name granted, change_settings denied and not a favorite, on the tasks tab, the
        // list is: the multi-user toggle, People, Rename team, Add to favorites.
        val actions = listOfNotNull(
            multiuserItem,
            peopleItem,
            renameProjectItem,
            renameTeamItem,
            addFavoriteItem.takeIf { isFavorite == false },
            removeFavoriteItem.takeIf { isFavorite == true },
            projectSettingsItem,
            teamSettingsItem,
            deleteItem
        )
        SimpleChooserDialog(SimpleChooserDialog.Configuration(
            items = actions,
            title = if (team != null) "Team options" else "Project options",
            showDim = true,
            onItemSelected = SettingsDialogItemHandler(
                peopleItem, project, this, team, deleteItem, shared,
                userSpace ?: viewModel.selectedUserSpace.value ?: return,
                multiuserItem, addFavoriteItem, removeFavoriteItem, renameProjectItem, renameTeamItem,
                projectSettingsItem, teamSettingsItem
            )
        )).show(supportFragmentManager, "ProjectOptions")
    }

    /**
     * Nothing is deleted until the user confirms; a null userSpace is passed to the view model as
     * it is.
     */
    fun showDeleteProjectDialog(userSpace: UserSpace? = null) {
        AlertDialog.Builder(this, R.style.DeleteDialogTheme)
            .setMessage("Project and all data will be deleted")
            .setPositiveButton("Delete") { _, _ ->
                viewModel.deleteProject(userSpace)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    fun showLeaveProjectDialog(userSpace: UserSpace? = null) {
        AlertDialog.Builder(this, R.style.DeleteDialogTheme)
            .setMessage("Are you sure you want to leave from this project?")
            .setPositiveButton("Leave") { _, _ ->
                viewModel.leaveProject(userSpace)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * A small dialog sized to its content, with the soft keyboard kept hidden; OK or a tap outside
     * closes it.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_success)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<View>(R.id.ok).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists the given workspaces in a bottom sheet; WorkspaceSelectionHandler receives the
     * selection callback and the dialog. Create-organisation calls its callback without dismissing
     * the sheet, while the close icon dismisses it.
     */
    fun showWorkspaceBottomSheet(
        workspaces: List<WorkspaceF>,
        onSelected: (WorkspaceF, Int) -> Unit,
        onCreateOrganisation: () -> Unit
    ) {
        val dialog = BottomSheetDialog(this)
        val view: View
        with(BottomSheetWorkspacesBinding.inflate(layoutInflater)) {
            view = this.root
            dialog.setContentView(view)
            val adapter = WorkspacesAdapter(workspaces, WorkspaceSelectionHandler(onSelected, dialog))
            recyclerWorkspaces.layoutManager = LinearLayoutManager(this@MainActivity)
            recyclerWorkspaces.adapter = adapter
            textCreateOrganisation.setOnClickListener {
                onCreateOrganisation()
            }
            imageClose.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    override fun onBackPressed() {
        val menuMenuItem = binding.appBarMain.bottomNavView.menu.getItem(3)
        // The checks run in priority order: the open menu sheet, the drawer, the quick-add
        // overlay, archived notes, then default back. Setting selectedItemId to the checked menu
        // item runs its click listener again, which collapses the sheet.
        if (menuMenuItem.isChecked) {
            binding.appBarMain.bottomNavView.selectedItemId = menuMenuItem.itemId
        } else if(binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
        } else if (binding.appBarMain.menuLayout.visibility == View.VISIBLE) {
            hideMenu()
        } else if (isArchivedNotesOpen()) {
            viewModel.isArchivedNotesOpen.value = false
        } else {
            super.onBackPressed()
        }
    }

    fun showMenu() {
        // Rotates the FAB 45 degrees and fades the overlay in.
        isMenuOpen = true
        binding.appBarMain.fab.animate().rotation(45f)
        binding.appBarMain.menuLayout.visibility = View.VISIBLE
        // The view keeps the same ViewPropertyAnimator between calls, so the listener that
        // hideMenu attached must be cleared here; otherwise the end of this fade-in would set the
        // overlay back to GONE.
        binding.appBarMain.menuLayout.animate().alpha(1f)
            .setListener(null)
    }

    fun hideMenu() {
        // isMenuOpen turns false at once, while the overlay becomes GONE only when its fade-out
        // ends.
        isMenuOpen = false
        binding.appBarMain.fab.animate().rotation(0f)
        binding.appBarMain.menuLayout.animate().alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.appBarMain.menuLayout.visibility = View.GONE
                }
            })
    }
}
