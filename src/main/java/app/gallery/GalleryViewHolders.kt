package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImagesBinding
import app.databinding.CardItemBindingBase
import app.databinding.FourLayoutBinding
import app.databinding.ImagePairBinding
import app.databinding.MediaItemBindingBase
import app.databinding.SimpleRootBinding
import app.databinding.TwoImageBinding

// Row holders of the draw-option, explore and result grids; each keeps its row binding.

/** An image card row. */
class ImageCardViewHolder(val binding: TwoImageBinding) : RecyclerView.ViewHolder(binding.root)

/** An image cell of the grid. */
class ImageGridViewHolder(val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.root)

/** A wide image row. */
class ImageHolderWide(val binding: CardImagesBinding) : RecyclerView.ViewHolder(binding.root)

/** A recommended album row. */
class AlbumViewHolder(val binding: CardItemBindingBase) : RecyclerView.ViewHolder(binding.root)

/** The trailing add-more row. */
class AddImageViewHolder(val binding: SimpleRootBinding) : RecyclerView.ViewHolder(binding.root)

/** The leading row of draw options. */
class PaintOptionViewHolder(val binding: FourLayoutBinding) : RecyclerView.ViewHolder(binding.root)

/** The captured photo row of the result screen. */
class CaptureViewHolder(val binding: MediaItemBindingBase) : RecyclerView.ViewHolder(binding.root)
