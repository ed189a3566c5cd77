package diff

import androidx.recyclerview.widget.DiffUtil
import com.example.dr1_draw_sketch.data.model.LanguageDto

/**
 * Compares two language lists: the same locale is the same item, and equal entries need no
 * rebind.
 */
class LanguageDiffCallback(
    private val oldList: List<LanguageDto>,
    private val newList: List<LanguageDto>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].locale == newList[newItemPosition].locale

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
