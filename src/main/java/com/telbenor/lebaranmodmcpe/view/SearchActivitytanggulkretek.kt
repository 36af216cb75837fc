/*
 * Runs server searches for the text in searchInput and lists the results. The keyboard's action
 * key or a pull sets the view model's query and starts SearchLoadCoroutine. Its results arrive
 * through searchResults and go to the paging adapter, while stateEvents are handled by
 * DetailNavigationObserver.
 */
package com.telbenor.lebaranmodmcpe.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.databinding.ActivitySearchBinding
import com.telbenor.lebaranmodmcpe.view.adapter.SearchAdapter
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import com.telbenor.lebaranmodmcpe.viewmodel.SearchLoadCoroutine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Searches the add-ons by name; a pull or the keyboard's search key runs the query. */
class SearchActivitytanggulkretek : AppCompatActivity() {
    lateinit var binding: ActivitySearchBinding
    val viewModel: ResourceViewModel by viewModel()
    /**
     * The Lazy itself is kept, so UnlockConfirmListener can take the AdManager through value when
     * it needs it.
     */
    val adManagerLazy = inject<AdManager>()
    val pagingAdapter = SearchAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = pagingAdapter
        // Any editor action runs the search, and returning true consumes the action so the default
        // handling does not run as well.
        binding.searchInput.setOnEditorActionListener { _, _, _ -> search(); true }
        binding.swipeRefreshLayout.setOnRefreshListener { search() }
        viewModel.searchResults.observe(this) {
            lifecycleScope.launch {
                submitPagingData(this@SearchActivitytanggulkretek, it)
                // a single page never passes through Loading, so the results end the pull's spinner
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.stateEvents.observe(this, DetailNavigationObserver(this))
        lifecycleScope.launch { collectLoadStates(this@SearchActivitytanggulkretek) }
    }

    fun search() {
        viewModel.query = binding.searchInput.text.toString()
        // Launched in the view model's scope, so the search keeps running and its result is kept
        // if the activity is re-created before the answer arrives.
        viewModel.viewModelScope.launch { SearchLoadCoroutine(viewModel)() }
    }
}
