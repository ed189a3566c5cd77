/*
 * Shows a screen of five bundled music tracks with a mute switch. setupView fills the RecyclerView
 * with the tracks, with a divider after the first, and copies the index kept in AppPrefs into the
 * view model's selectedIndex. Row taps write to that same selectedIndex. Each musicState emission
 * redraws the list, and the switch writes straight back to AppPrefs.
 */
package com.example.dr1_draw_sketch.screen.music

import databinding.FragmentMusicBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.c_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.SharedViewModel
import kotlinx.coroutines.launch
import prefs.AppPrefs

class MusicFragment : BaseVmFragment<FragmentMusicBinding, MusicViewModel, SharedViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMusicBinding =
        FragmentMusicBinding::inflate

    val viewModel: MusicViewModel by viewModels()

    private val instanceViewModel: SharedViewModel by activityViewModels()

    lateinit var musicAdapter: MusicAdapter

    /**
     * The parent's back handling is not called directly; it is passed as the trailing lambda to
     * c_2.t.
     */
    override fun showBackInterstitial() {
        c_2.t("scMusic_BACK", AdType.INTERSTITIAL) {
            super.showBackInterstitial()
        }
    }

    override fun setupView() {
        c_2.A("scMusic")
        val musicTracks = listOf(
            MusicTrack("baroque_chill", "Baroque Chill", R.raw.baroque_chill),
            MusicTrack("cute_vibes", "Cute Vibes", R.raw.cute_vibes),
            MusicTrack("lofi_chill", "Lofi Chill", R.raw.lofi_chill),
            MusicTrack("lofi_relax", "Lofi Relax", R.raw.lofi_relax),
            MusicTrack("nature", "Nature", R.raw.nature)
        )

        // The adapter is assigned before the binding check, so the collector below can use this
        // lateinit field even when binding is null.
        musicAdapter = MusicAdapter { position ->
            // Chuyển bài nhạc
            viewModel.selectedIndex.value = position
        }

        binding?.let { binding ->
            binding.rvMusic.layoutManager = LinearLayoutManager(context)
            binding.rvMusic.adapter = musicAdapter

            if (musicTracks.isEmpty()) {
                musicAdapter.submitList(emptyList())
            } else {
                // With five tracks this builds seven items: the first track, the divider, then the
                // other four tracks.
                musicAdapter.submitList(buildList {
                    musicTracks.forEachIndexed { index, track ->
                        add(MusicTrackItem(track))
                        // A divider follows the first track when more tracks come after it
                        if (index == 0 && musicTracks.size > 1) {
                            add(MusicDividerItem)
                        }
                    }
                })
            }
        }

        // The stored value is used only when it is a valid track index, 0 to 4 here; otherwise
        // selectedIndex is left as it is.
        val savedIndex = AppPrefs.typesSaveMusic.toInt()
        if (savedIndex >= 0 && savedIndex < musicTracks.size) {
            viewModel.selectedIndex.value = savedIndex
        }

        binding?.switchMusic?.let { switchMusic ->
            switchMusic.isChecked = AppPrefs.isMusicMute
            switchMusic.setOnCheckedChangeListener { _, isChecked ->
                AppPrefs.isMusicMute = isChecked
            }
        }

        // Collection stops when the view falls below STARTED and starts again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.musicState.collect {
                    musicAdapter.notifyDataSetChanged()
                }
            }
        }

        binding?.btnBack?.setOnClickListener {
            showBackInterstitial()
        }

        binding?.adView?.d()
    }
}
