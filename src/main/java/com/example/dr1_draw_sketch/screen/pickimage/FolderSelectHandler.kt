/*
 * Handles a folder pick from the dropdown: it hides the dropdown, shows the chosen name, and
 * refilters the image list only when permission is granted.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import databinding.FragmentPickImageBinding

class FolderSelectHandler(
    private val binding: FragmentPickImageBinding,
    private val fragment: PickImageFragment
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val name = p2 as String
        fragment.hideDropdown()
        binding.tvFolderName.setText(name)
        val vm = fragment.viewModel
        if (vm.hasPermission.value) {
            vm.setDataByFolderName(name)
        }
    }
}
