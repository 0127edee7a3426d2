/*
 * Shows an add-image tile followed by the picked invoice images in a RecyclerView, and forwards
 * tile taps and remove taps to a listener. Adapter position 0 is the add tile and position n shows
 * images[n-1], so list index and adapter position differ by one throughout. getItemViewType picks
 * the holder kind, onCreateViewHolder inflates the matching binding, and each holder binds itself.
 * setImages swaps in a new list and redraws every row.
 */
package com.wellavel.deliveroo.features.main.suppliers.invoices;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavel.deliveroo.api.ioc.modules.ImageLoader;
import com.wellavel.deliveroo.binding.ImageInvoiceBinding;
import com.wellavel.deliveroo.binding.ItemAddInvoiceBinding;
import com.wellavel.deliveroo.data.model.BitmapData;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, so edits made to that list appear only after the next
     * setImages call.
     */
    private List<BitmapData> images;

    private final UploadImageListener listener;

    public interface UploadImageListener {
        void onAddImageClicked();
        void onRemoveImageClicked(int position);
    }

    public UploadImageAdapter(List<BitmapData> images,
                              UploadImageListener listener) {
        this.listener = listener;
        this.images = images;
        // setImages repeats the assignment and also triggers the initial full rebind.
        setImages(this.images);
    }

    public void setImages(List<BitmapData> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    // One extra item for the add-image tile at position 0
    @Override
    public int getItemCount() {
        // For example, a null or empty list gives 1 (just the tile), and three images give 4.
        if (images != null) {
            if (images.isEmpty()) {
                return 1;
            } else {
                return images.size() + 1;
            }
        } else {
            return 1;
        }
    }

    // 3 is the add-image tile, 2 an image
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type, not the holder class, decides the cast, so this must keep the same 3/2
        // mapping as onCreateViewHolder.
        if (getItemViewType(position) == 3) {
            ((AddImageViewHolder) holder).bind();
        } else {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new AddImageViewHolder(ItemAddInvoiceBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent,false));
        }
        return new ImageViewHolder(ImageInvoiceBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageInvoiceBinding binding;

        ImageViewHolder(ImageInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onRemoveClicked(int adapterPosition, View view) {
            listener.onRemoveImageClicked(adapterPosition);
        }

        public void bind() {
            // Reads the position at bind time and captures it in the remove lambda below.
            final int adapterPosition = getAdapterPosition();
            // Position 0 is the add tile and has no image behind it, so nothing is bound.
            if(adapterPosition <= 0 || adapterPosition > getItemCount()) {
                return;
            }
            // Subtracts one to turn the adapter position into a list index; for example, position
            // 1 shows images[0].
            Bitmap image = images.get(adapterPosition - 1).getBitmap();
            ImageLoader.with(binding.imageView.getContext())
                    .load(image)
                    .centerCrop()
                    .into(binding.imageView);
            // The listener receives the adapter position, not the list index, so the receiver must
            // subtract one itself.
            binding.closeButton.setOnClickListener(view -> onRemoveClicked(adapterPosition, view));
        }
    }

    class AddImageViewHolder extends RecyclerView.ViewHolder {

        private ItemAddInvoiceBinding binding;

        AddImageViewHolder(ItemAddInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onAddClicked(View view) {
            listener.onAddImageClicked();
        }

        public void bind() {
            // The whole tile is the click target, not a single button inside it.
            binding.getRoot().setOnClickListener(this::onAddClicked);
        }
    }
}
