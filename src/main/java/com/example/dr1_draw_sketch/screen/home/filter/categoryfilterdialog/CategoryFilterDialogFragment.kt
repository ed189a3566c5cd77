/*
 * Shows a dialog listing categories to filter by, starting from the ids passed in the
 * "selected_category_ids" argument. The Hilt component plumbing is wired by hand: a lazily built
 * FragmentComponentManager, a wrapped context returned from getContext, and a wrapped layout
 * inflater. On attach the wrapper is set up and the component is looked up once. onCreateView then
 * inflates and binds the layout or throws, and onViewCreated pushes the ids into CategoryFilterVM,
 * fills the adapter from categoryFlow's current value and keeps it in step with later emissions.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import app.ui.filter.CategoryFilterAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.databinding.RecyclerRootHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.ScreenClickListener

class CategoryFilterDialogFragment : DialogFragment(),  GeneratedComponentManager<Any>{
	private  var componentContext:android.content.ContextWrapper? = null;
	private var contextInitialized:Boolean = false;
	/**
	 * Volatile so that the unlocked null check in generatedComponent sees a manager fully
	 * published by another thread.
	 */
	@Volatile private  var componentManager:FragmentComponentManager? = null;
	private  val componentManagerLock = Any();
	private var injected:Boolean = false;
	private  var selectedCategoryIds: List<Int> = emptyList();
	private var binding:RecyclerRootHolder? = null;
	private val mainViewModel: MainViewModel by activityViewModels()
	val viewModel: CategoryFilterVM by viewModels()
	/**
	 * A placeholder with no context or actions. onViewCreated replaces it before
	 * setupObserverState runs, because the collector reads this field and not a local.
	 */
	private var adapter = CategoryFilterAdapter(null, null, 1);
	override fun generatedComponent(): Any {
		if (componentManager == null) {
			synchronized(componentManagerLock) {
				// The second check inside the lock stops two threads that both passed the first
				// check from each creating a manager.
				if (componentManager == null) {
					componentManager = FragmentComponentManager(
						this,
					)
				}
			}
		}
		return componentManager!!.generatedComponent()
	}
	private fun ensureComponentManager() : Unit{
		// The wrapper is built once and reused by every later getContext and onAttach call.
		if(componentContext == null){
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext()
				,( this)
			);
			contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	override fun getContext():Context? {
		// Once contextInitialized is true, the wrapper is still returned even after
		// super.getContext() has gone null.
		if((super.getContext() != null)|| contextInitialized){
			ensureComponentManager();
			return componentContext;
		}else {
			return null;
		}
	}
	override fun onAttach(context:Context):Unit {
		super.onAttach(context);
		ensureComponentManager();
		// Both onAttach overloads can run for one attach, so this flag limits the component lookup
		// to a single time.
		if(!injected){
			injected = true;
			// The fragment has no injected members, so only the injector lookup remains.
			generatedComponent()  as CategoryFilterEntryPoint;
		}
	}
	override fun onAttach(activity:Activity):Unit {
		super.onAttach(activity);
		val currentContext = componentContext;
		// A wrapper already exists for a different activity, so attaching to another one is
		// rejected.
		Preconditions.checkState(
			currentContext == null || FragmentComponentManager.findActivity(currentContext) === activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if(!injected){
			injected = true;
			// The fragment has no injected members, so only the injector lookup remains.
			generatedComponent()  as CategoryFilterEntryPoint;
		}
	}
	override val defaultViewModelProviderFactory:ViewModelProvider.Factory get() {
		return DefaultViewModelFactories.getFragmentFactory(this
			,super.defaultViewModelProviderFactory);
	}
	override fun onCreateView(
		inflater:LayoutInflater,
		container:ViewGroup?,
		savedInstanceState:Bundle?):View {
		// Inflation uses the wrapped context from getContext() and no parent.
		val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_category,null, false);
		// Set before each lookup so the exception names the first view not found. For example, if
		// the text view is present but the recycler is absent, this holds R.id.recycler.
		var missingId = R.id.text
		run {
			val text = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.text) as TextView?
			if(text != null) {
				missingId = R.id.recycler
				run {
					val recycler = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
					if (recycler != null) {
						// The layout root must be a LinearLayout, or this cast throws.
						binding = RecyclerRootHolder(
							view as LinearLayout,
							text,
							recycler,
						)
						dialog?.run {
							window?.run {
								setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
							}
						}
						AnalyticsLogger.logScreen("scHome_Filter")
						return binding!!.root
					}
				}
			}
		}
		val missingResourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: "+missingResourceName);
	}

	override fun onGetLayoutInflater(savedInstanceState:Bundle?):LayoutInflater {
		val inflater = super.onGetLayoutInflater(savedInstanceState)
		// Views inflated through the returned inflater receive the component-wrapped context.
		val cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater
			,( this
        )));
		return cloneInContext;
	}
	override fun onViewCreated(view:View, savedInstanceState:Bundle?):Unit {
		super.onViewCreated(view, savedInstanceState);
		// Empty when there are no arguments or the key is absent.
		selectedCategoryIds = arguments?.getIntegerArrayList("selected_category_ids") ?: emptyList();
		this@CategoryFilterDialogFragment.viewModel.updateCategory(selectedCategoryIds)
		val binding = this.binding!!;
		binding.itemRootTitle.setOnClickListener(ScreenClickListener(this
			,12));
		val filterAdapter = CategoryFilterAdapter(requireContext()
			, CategoryFilterDialogActions(this
			,0), 1);
		// Filled from the flow's current value so the list shows before the collector delivers
		// anything.
		filterAdapter.items = this@CategoryFilterDialogFragment.viewModel.categoryFlow.value.toCollection(ArrayList());
		filterAdapter.notifyDataSetChanged();
		adapter = filterAdapter;
		binding.itemRootRecycler.adapter = adapter;
		setupObserverState();
	}
	private fun setupObserverState():Unit {
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED. It is cancelled on stop and
			// restarted on start.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					// collectLatest drops an unfinished update when a newer list arrives. Each
					// list is copied into a new ArrayList and redrawn in full.
					viewModel.categoryFlow.collectLatest { list ->
						adapter.items = list.toCollection(ArrayList())
						adapter.notifyDataSetChanged()
					}
				}
			}
		}
	}
	/** Shows the filter interstitial, then runs onDone whatever the ad result. */
	fun showInterFilterAds(onDone: () -> Unit) {
		AnalyticsLogger.logEvent("scHome_Filter_Select", AdType.INTERSTITIAL, callback = { onDone() })
	}
}
