package com.example.dr1_draw_sketch.screen.pickimage

import databinding.FragmentPickImageBinding

class FolderSelectHandler(
    private val binding: FragmentPickImageBinding,
    private val fragment: PickImageFragment
) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        val name = p2
        fragment.hideDropdown()
        binding.tvFolderName.setText(name)
        val vm = fragment.viewModel
        if (vm.hasPermission.value) {
            vm.setDataByFolderName(name)
        }
    }
}
