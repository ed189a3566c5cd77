package imagepair

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImagePairBinding2

/** One image row of ImageListAdapter's pair mode: imageViewTwo shows the image, imageViewOne the favorite icon. */
class ImagePairViewHolder(val binding: ImagePairBinding2) : RecyclerView.ViewHolder(binding.root)
